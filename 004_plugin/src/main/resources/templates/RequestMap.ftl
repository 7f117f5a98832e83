<#list paramList as p>
params.put("${p.key}", "${p.value}");<#if p.comment??> // ${p.comment}</#if>
</#list>
