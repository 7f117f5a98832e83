/*
 * Runs GenericReferenceMojo against GitlabStandIn, which serves the facade sources from
 * ../stubs/gitlab/sources on port 9033. The project sits in an empty git repository in a temp
 * folder. Each test types a facade reference at the prompt. The goal writes a test class and its
 * data provider under src/test/java, or writes nothing when a method is missing or takes no
 * request. On a second run an existing test file is left as it is and the request map is printed
 * instead.
 */
package com.valratix.fubei.maven.plugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.ReflectUtil;

import com.valratix.fubei.stubs.gitlab.GitlabStandIn;

import java.io.File;

import org.apache.maven.project.MavenProject;
import org.eclipse.jgit.api.Git;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * request2Map against the GitLab stand-in on 127.0.0.1:9033 (gitlab.example through the hosts file in surefire's argLine).
 */
public class GenericReferenceMojoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private GitlabStandIn gitlab;
    private GenericReferenceMojo mojo = new GenericReferenceMojo();

    @Before
    public void setUp() throws Exception {
        // A new server for every test, stopped in tearDown so port 9033 is free for the next one.
        gitlab = new GitlabStandIn(9033, new File("../stubs/gitlab/sources"));
        // Each test starts from an empty repository, so any files found afterwards were written by
        // this run.
        Git.init().setDirectory(tmp.getRoot()).call().close();
        MavenProject project = new MavenProject();
        project.setFile(new File(tmp.getRoot(), "pom.xml"));
        // Sets the fields Maven would inject; the pom path puts generated sources under the temp
        // root.
        ReflectUtil.setFieldValue(mojo, "project", project);
        ReflectUtil.setFieldValue(mojo, "gitlabToken", "YOUR_GITLAB_TOKEN");
        // With this package and the reference PayFacade#query, the test ends up in package
        // com.valratix.pay.pay.facade.PayFacade, as checked at 930.
        ReflectUtil.setFieldValue(mojo, "generatorCodePackage", "com.valratix.pay");
    }

    @After
    public void tearDown() {
        gitlab.stop();
    }

    @Test
    public void writesTheTestAndItsDataProviderThenPrintsTheRequestMap() throws Exception {
        // The form is facade class, then '#', then method; the newline ends the prompt's answer.
        String reference = "com.valratix.lifecircle.pay.facade.PayFacade#query\n";
        Console.run(reference, mojo::execute);

        // The file is named Test plus the capitalised method, inside a folder named after the
        // facade class.
        File test = new File(tmp.getRoot(), "src/test/java/com/valratix/pay/pay/facade/PayFacade/TestQuery.java");
        String code = FileUtil.readUtf8String(test);
        assertTrue(code.startsWith("package com.valratix.pay.pay.facade.PayFacade;\n\nimport com.valratix.pay.TestDubboBase;"));
        assertTrue(code.contains("public class TestQuery extends TestDubboBase {"));
        // The request class name and the api string pay.order.query are written as arguments of
        // the generated call.
        assertTrue(code.contains("\"com.valratix.lifecircle.pay.facade.request.query.PayQueryRequest\",\n        \"pay.order.query\","));
        String provider = FileUtil.readUtf8String(new File(test.getParentFile(), "dataprovider/TestQueryDataProvider.java"));
        assertTrue(provider.startsWith("package com.valratix.pay.pay.facade.PayFacade.dataprovider;"));
        // Each request field becomes a params.put with an empty value, followed by the field's
        // comment when it has one.
        assertTrue(provider.contains("params.put(\"orderSn\", \"\"); // 订单号\n    params.put(\"storeId\", \"\");"));

        // Second run on an edited file: the file keeps the appended text, and the map is printed
        // without the generated file's indentation.
        FileUtil.appendUtf8String("// edited", test);
        String printed = Console.run(reference, mojo::execute);
        assertTrue(printed.contains("params.put(\"orderSn\", \"\"); // 订单号\nparams.put(\"storeId\", \"\");"));
        assertTrue(FileUtil.readUtf8String(test).endsWith("// edited"));
    }

    @Test
    public void aMethodTheFacadeLacksIsLoggedAndNoFileIsWritten() throws Exception {
        // refund is not on the facade, so the goal logs it and creates nothing under src.
        Console.run("com.valratix.lifecircle.pay.facade.PayFacade#refund\n", mojo::execute);

        assertFalse(new File(tmp.getRoot(), "src").exists());

        // the whole facade: ping, which takes no request, is logged and query still gets its test
        Console.run("com.valratix.lifecircle.pay.facade.PayFacade\n", mojo::execute);
        File tests = new File(tmp.getRoot(), "src/test/java/com/valratix/pay/pay/facade/PayFacade");
        // ping takes no request, so it gets no test while query still gets one.
        assertFalse(new File(tests, "TestPing.java").exists());
        assertTrue(new File(tests, "TestQuery.java").exists());
    }
}
