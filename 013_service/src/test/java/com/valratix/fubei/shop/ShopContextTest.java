/*
 * Checks that the shop Spring context starts and that its MyBatis mappers are complete. One test
 * fetches every bean and makes one facade call against the database. The other matches each
 * select, insert, update and delete id in the mapper XML files against the statements MyBatis
 * built. Both tests share the single context held by ShopTestContext.
 */
package com.valratix.fubei.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.valratix.fubei.shop.facade.IApiConfigService;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactory;
import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

public class ShopContextTest {

    @Test
    public void contextStartsWithEveryBean() throws Exception {
        ApplicationContext context = ShopTestContext.context();
        for (String name : context.getBeanDefinitionNames()) {
            // getBean also creates lazy beans, so a lazy bean that cannot be built fails the test
            // here.
            assertNotNull(name, context.getBean(name));
        }
        // a facade call through a mapper on MariaDB: no ban row in an empty database = trading allowed
        assertEquals(Integer.valueOf(1), context.getBean(IApiConfigService.class).checkTransaction().getReturnValue());
    }

    @Test
    public void myBatisBuildsEveryStatementOfEveryMapperXml() throws Exception {
        Configuration config = ShopTestContext.context().getBean(SqlSessionFactory.class).getConfiguration();
        assertFalse(config.getMappedStatementNames().isEmpty());
        // Incomplete statements, result maps and methods are ones MyBatis could not resolve, for
        // example because a referenced result map is missing.
        assertTrue(config.getIncompleteStatements().isEmpty());
        assertTrue(config.getIncompleteResultMaps().isEmpty());
        assertTrue(config.getIncompleteMethods().isEmpty());
        Pattern namespace = Pattern.compile("<mapper\\s+namespace=\"([\\w.]+)\"");
        // Matches only ids written right after the tag name, as in <select id="find"; an id that
        // comes after another attribute is not checked.
        Pattern statement = Pattern.compile("<(?:select|insert|update|delete)\\s+id=\"(\\w+)\"");
        Resource[] xmls = new PathMatchingResourcePatternResolver().getResources("classpath*:com/valratix/fubei/shop/dao/*.xml");
        assertTrue(xmls.length > 0);
        for (Resource xml : xmls) {
            String text = IOUtils.toString(xml.getInputStream(), StandardCharsets.UTF_8);
            Matcher ns = namespace.matcher(text);
            assertTrue(xml.getFilename(), ns.find());
            for (Matcher id = statement.matcher(text); id.find();) {
                // A statement is looked up by namespace plus id, such as a.b.FooMapper.find, so an
                // id in the XML that MyBatis did not register fails here.
                assertTrue(xml.getFilename() + " " + id.group(1), config.hasStatement(ns.group(1) + "." + id.group(1)));
            }
        }
    }
}
