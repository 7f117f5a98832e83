package ${package}.dataprovider;

import java.util.HashMap;
import java.util.Map;
import org.testng.annotations.DataProvider;

public class Test${testMethod?cap_first}DataProvider {

    @DataProvider(name = "${testMethod}")
    public static Object[][] ${testMethod}() {
        Map<String, Object> params = new HashMap<>();
<#list paramList as p>
        params.put("${p.key}", "${p.value}");<#if p.comment??> // ${p.comment}</#if>
</#list>
        return new Object[][] {{params}};
    }
}
