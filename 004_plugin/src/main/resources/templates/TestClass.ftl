<#assign basePackage = package?remove_ending(facade?remove_beginning("com.valratix.lifecircle"))>
package ${package};

<#if basePackage?has_content>
import ${basePackage}.${testBase};
</#if>
import ${package}.dataprovider.Test${testMethod?cap_first}DataProvider;
import java.util.Map;
import org.testng.annotations.Test;

/**
 * ${facade}#${testMethod}: ${methodComment!}
 *
 * <p>request: ${requestClass}, generated at ${dateTime}
 */
public class Test${testMethod?cap_first} extends ${testBase} {

    @Test(dataProvider = "${testMethod}", dataProviderClass = Test${testMethod?cap_first}DataProvider.class)
    public void test${testMethod?cap_first}(Map<String, Object> params) {
        invoke("${facade}", "${testMethod}", "${requestClass}", ${api!"null"}, params);
    }
}
