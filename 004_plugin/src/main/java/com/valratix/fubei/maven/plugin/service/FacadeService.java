/*
 * Generates test scaffolding for methods referenced as "fully.qualified.Class#method" strings.
 * generator turns a class-only reference into one reference per method found in the class source
 * fetched from GitLab. For each reference it either prints the request parameter map, when the
 * test file already exists, or renders and writes a test class plus a data provider. Sources are
 * fetched through GitlabService and parsed with one shared QDox builder; the request class is the
 * method's first parameter, and its fields become the parameter list. The static generatorType
 * picks the module suffix, the parameter package and the test base class.
 */
package com.valratix.fubei.maven.plugin.service;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.lang.Dict;
import cn.hutool.core.util.ReUtil;
import cn.hutool.core.util.StrUtil;

import com.valratix.fubei.maven.plugin.common.exception.BizException;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.googlejavaformat.java.Formatter;
import com.google.googlejavaformat.java.FormatterException;
import com.thoughtworks.qdox.JavaProjectBuilder;
import com.thoughtworks.qdox.model.JavaAnnotation;
import com.thoughtworks.qdox.model.JavaClass;
import com.thoughtworks.qdox.model.JavaField;
import com.thoughtworks.qdox.model.JavaMember;
import com.thoughtworks.qdox.model.JavaMethod;
import com.thoughtworks.qdox.model.JavaSource;
import com.thoughtworks.qdox.model.JavaType;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.apache.maven.plugin.logging.Log;

public class FacadeService {
    /**
     * Shared by every parse in the process; each addSource call adds one more source to this
     * builder, and only the JavaSource returned by that call is read.
     */
    private static JavaProjectBuilder projectBuilder = new JavaProjectBuilder();

    /**
     * Starts as "facade" and is set to "service" in generator and parseFacadeInfo when a class
     * name lacks "facade". Nothing in this class sets it back, so the value carries over to every
     * later reference in the same process.
     */
    private static String generatorType = "facade";

    /**
     * refenceMethodStr is either "Class#method" or a bare class name. BizExceptions from
     * generatorInit are logged and the loop moves to the next reference, but exceptions from the
     * method lookup or from generatorRequestCode propagate and end the run.
     */
    public static void generator(String refenceMethodStr, String gitlabBaseHost, String gitlabToken, String branchName, String generatorCodePackage, String projectRootPath, Log log) {
        log.info(StrUtil.format("refenceMethodStr = {}, branchName = {}, generatorCodePackage = {}, projectRootPath = {}", refenceMethodStr, branchName, generatorCodePackage, projectRootPath));

        // 处理多个测试块
        List<String> methodNameList = parseMethodsByRefenceMethodStr(refenceMethodStr, gitlabBaseHost, gitlabToken, branchName);

        for (String refenceMethod : methodNameList) {
            // Each entry holds a '#', either given by the caller or appended by
            // parseMethodsByRefenceMethodStr.
            String[] refenceMethodArr = refenceMethod.split("#");
            String facade = refenceMethodArr[0];
            String method = refenceMethodArr[1];

            if (!facade.contains("facade")) {
                generatorType = "service";
            }


            // Test package mirrors the class package with the "com.valratix.lifecircle" prefix
            // swapped, e.g. "com.valratix.lifecircle.pay.facade.PayFacade" with "com.x" gives
            // "com.x.pay.facade.PayFacade".
            String basePackage = facade.replace("com.valratix.lifecircle", generatorCodePackage);

            // Example with '/' as separator: root /p, basePackage com.x.pay.facade.PayFacade and
            // method pay give /p/src/test/java/com/x/pay/facade/PayFacade/TestPay.java, so the
            // class's simple name becomes a directory.
            String generatorFilePath = projectRootPath + TemplateService.OS_FILE_SEPARATOR + StrUtil.join(TemplateService.OS_FILE_SEPARATOR, "src", "test", "java") + TemplateService.OS_FILE_SEPARATOR + StrUtil.replace(basePackage, ".", TemplateService.OS_FILE_SEPARATOR) + TemplateService.OS_FILE_SEPARATOR + "Test" + StrUtil.upperFirst(method) + ".java";

            // An existing test file is never overwritten; only the request map is rendered and
            // printed, with every line trimmed by trimAll.
            if (FileUtil.exist(generatorFilePath)) {
                String request = generatorRequestCode(refenceMethod, gitlabBaseHost, gitlabToken, branchName);
                System.out.println(trimAll(request));
                log.info("测试类[" + refenceMethod + "]已存在，request 类打印并自动复制到粘贴板！");
            } else {
                try {
                    generatorInit(refenceMethod, gitlabBaseHost, gitlabToken, branchName, generatorCodePackage, generatorFilePath);
                } catch (BizException e) {
                    log.error("测试类[" + refenceMethod + "]生成失败，请手动处理！" + e.getMsg(), e);
                    continue;
                }
                log.info("测试类[" + refenceMethod + "]生成成功！");
            }
        }
    }

    /**
     * A reference that already contains '#' is returned as the single entry; otherwise the class
     * source is fetched and each method name becomes "Class#name".
     */
    private static List<String> parseMethodsByRefenceMethodStr(String refenceMethodStr, String gitlabBaseHost, String gitlabToken, String branchName) {
        List<String> methodNameList = Lists.newArrayList(refenceMethodStr);
        if (!refenceMethodStr.contains("#")) {
            // The "#test" suffix only satisfies parseFacadeInfo's two-part check;
            // findMethodNameList does not read the method name.
            FacadeInfo facadeInfo = new FacadeService().parseFacadeInfo(refenceMethodStr + "#test");

            methodNameList = FacadeService.findMethodNameList(facadeInfo, new GitlabService(gitlabBaseHost, gitlabToken), branchName)
                    .stream()
                    .map(it -> refenceMethodStr + "#" + it)
                    .collect(Collectors.toList());
        }
        return methodNameList;
    }

    /**
     * Needs two remote reads, the class source and then the request class source, and renders
     * RequestMap.ftl from the request fields.
     */
    public static String generatorRequestCode(String refenceMethod, String gitlabBaseHost, String gitlabToken, String branchName) {

        FacadeInfo facadeInfo = new FacadeService().parseFacadeInfo(refenceMethod);

        GitlabService gitlabService = new GitlabService(gitlabBaseHost, gitlabToken);
        String fullyQualifiedName = getRequestFullyQualifiedName(facadeInfo, gitlabService, branchName);

        return TemplateService.render("RequestMap.ftl",
                Dict.create().set("paramList", getParamMapList(facadeInfo, gitlabService, fullyQualifiedName, branchName)));
    }

    /**
     * getRequestFullyQualifiedName must run before the Dict is built, because it fills gwApi and
     * methodComment on facadeInfo, which the template values read. Both templates pass through
     * google-java-format before they are written.
     */
    public static void generatorInit(String refenceMethod, String gitlabBaseHost, String gitlabToken, String branchName, String generatorCodePackage, String generatorFilePath) {
        FacadeInfo facadeInfo = new FacadeService().parseFacadeInfo(refenceMethod);

        GitlabService gitlabService = new GitlabService(gitlabBaseHost, gitlabToken);
        String fullyQualifiedName = getRequestFullyQualifiedName(facadeInfo, gitlabService, branchName);
        List<Map<String, Object>> params = getParamMapList(facadeInfo, gitlabService, fullyQualifiedName, branchName);

        String packageStr = facadeInfo.getFacade().replace("com.valratix.lifecircle", generatorCodePackage);

        Dict content = Dict.create()
                .set("dateTime", DateUtil.now())
                .set("testMethod", facadeInfo.getMethod())
                .set("requestClass", fullyQualifiedName)
                .set("package", packageStr)
                .set("facade", facadeInfo.getFacade())
                .set("project", ReUtil.getGroup1("com.fshows.(\\w+).*", packageStr))
                .set("api", facadeInfo.getGwApi())
                .set("methodComment", StrUtil.removeAllLineBreaks(facadeInfo.getMethodComment()))
                .set("paramList", params);

        // Dubbo base for facade mode and gateway base otherwise, chosen by the static
        // generatorType rather than by this reference alone.
        if (generatorType.equals("facade")) {
            content.set("testBase", "TestDubboBase");
        } else {
            content.set("testBase", "TestGwBase");
        }

        try {
            File testFile = FileUtil.newFile(generatorFilePath);
            // A FormatterException, raised when rendered output is not valid Java, becomes a
            // BizException that generator logs. The test file is written first, so a failure on
            // the data provider leaves the test file on disk.
            FileUtil.writeString(new Formatter().formatSource(TemplateService.render("TestClass.ftl", content)), testFile, Charset.defaultCharset());

            // dataprovider
            File dataProviderFile = FileUtil.newFile(generatorFilePath.replace("Test" + StrUtil.upperFirst(facadeInfo.getMethod()) + ".java", "dataprovider") + TemplateService.OS_FILE_SEPARATOR + "Test" + StrUtil.upperFirst(facadeInfo.getMethod()) + "DataProvider.java");
            FileUtil.writeString(new Formatter().formatSource(TemplateService.render("DataProvider.ftl", content)), dataProviderFile, Charset.defaultCharset());
        } catch (FormatterException e) {
            throw BizException.newInstance(e.getMessage());
        }
    }

    /**
     * Turns every field of the first class in the request source, except serialVersionUID, into a
     * map with key, an empty value and, when present, the comment on one line.
     */
    private static List<Map<String, Object>> getParamMapList(FacadeInfo facadeInfo, GitlabService gitlabService, String fullyQualifiedName, String branchName) {

        List<Map<String, Object>> params = Lists.newArrayList();

        // Example: project lifecircle-pay, type facade and request com.a.PayRequest give
        // lifecircle-pay-facade/src/main/java/com/a/PayRequest.java, fetched from the same
        // project.
        String codeStr = gitlabService.getFileContent(facadeInfo.getProjectName(), StrUtil.format("{}-{}/src/main/java/{}.java", facadeInfo.getProjectName(), generatorType, fullyQualifiedName.replaceAll("\\.", "/")), branchName);

        JavaSource javaSource = projectBuilder.addSource(StrUtil.getReader(codeStr));

        List<JavaField> fields = javaSource.getClasses().get(0).getFields();
        for (JavaField field : fields) {
            if (field.getName().equals("serialVersionUID")) {
                continue;
            }
            Map<String, Object> param = Maps.newHashMap();
            if (StrUtil.isNotBlank(field.getComment())) {
                param.put("comment", StrUtil.removeAllLineBreaks(field.getComment()));
            }
            param.put("key", field.getName());
            param.put("value", "");
            params.add(param);
        }
        return params;
    }

    /**
     * Uses the first method with the given name, so later overloads are ignored. It records the
     * gateway API name and the Javadoc on facadeInfo and returns the first parameter's type name.
     * BizException is thrown when no method matches.
     */
    private static String getRequestFullyQualifiedName(FacadeInfo facadeInfo, GitlabService gitlabService, String branchName) {
        String code = gitlabService.getFileContent(facadeInfo.getProjectName(), facadeInfo.getFacadeFilePath(), branchName);

        JavaSource javaSource = projectBuilder.addSource(StrUtil.getReader(code));

        JavaClass javaClass = javaSource.getClasses().get(0);

        JavaMethod javaMethod = null;

        Optional<JavaMethod> javaMethodOptional = javaClass.getMethods().stream().filter(it -> it.getName().equals(facadeInfo.getMethod())).findFirst();
        if (javaMethodOptional.isPresent()) {
            javaMethod = javaMethodOptional.get();

            // 提取 gw api
            List<JavaAnnotation> annotations = javaMethod.getAnnotations();
            if (!(annotations == null || annotations.isEmpty())) {
                Optional<JavaAnnotation> apiAnno = annotations.stream().filter(it -> it.getType().getName().equals("com.valratix.fsframework.core.annotation.LifecircleApi")).findFirst();
                if (apiAnno.isPresent()) {
                    Optional<Object> name = Optional.ofNullable(apiAnno.get().getNamedParameter("name"));
                    // gwApi stays null when the annotation or its name attribute is absent.
                    name.ifPresent(o -> facadeInfo.setGwApi(o.toString()));
                }
            }

            facadeInfo.setMethodComment(javaMethod.getComment());

            List<JavaType> parameterTypes = javaMethod.getParameterTypes();
            // Only the first parameter is treated as the request; a method with no parameters
            // is reported as a BizException here.
            if (parameterTypes.isEmpty()) {
                throw BizException.newInstance("方法没有参数");
            }
            String fullyQualifiedName = parameterTypes.get(0).getFullyQualifiedName();
            // A name not starting with "com" is treated as unresolved, and a wildcard import of
            // the class's request subpackage (param in service mode) is used instead. Example:
            // package a.b, facade mode, the single import a.b.request.pay.* and type PayRequest
            // give a.b.request.pay.PayRequest. With zero or several matching imports, the name is
            // returned unchanged.
            if (!fullyQualifiedName.startsWith("com")) {
                List<String> imports = javaSource.getImports();
                List<String> paramImports = imports.stream()
                        .filter(it -> {
                            String paramPackage = "param";
                            if (generatorType.equals("facade")) {
                                paramPackage = "request";
                            }
                            return ReUtil.isMatch(javaClass.getPackageName() + "\\." + paramPackage + "\\..*" + "\\.\\*", it);
                        })
                        .collect(Collectors.toList());
                if (paramImports.size() == 1) {
                    return paramImports.get(0).replace("*", fullyQualifiedName);
                }
            }
            return fullyQualifiedName;
        }
        throw BizException.newInstance("没有找到方法");
    }

    /**
     * Returns the names of all methods of the first class in the source; an overloaded name
     * appears once per overload.
     */
    private static List<String> findMethodNameList(FacadeInfo facadeInfo, GitlabService gitlabService, String branchName) {
        String code = gitlabService.getFileContent(facadeInfo.getProjectName(), facadeInfo.getFacadeFilePath(), branchName);

        JavaSource javaSource = projectBuilder.addSource(StrUtil.getReader(code));

        return javaSource.getClasses().get(0).getMethods().stream().map(JavaMember::getName).collect(Collectors.toList());
    }

    /**
     * The generatorType switch happens before the project-name regex because that regex ends with
     * the current generatorType, which also names the module directory in the file path.
     */
    private FacadeInfo parseFacadeInfo(String referenceMethod) {
        String[] referenceArr = referenceMethod.split("#");
        if (referenceArr.length != 2) {
            throw BizException.newInstance("方法引用参数不规范");
        }

        String facadeFacadeReference = referenceArr[0];
        String method = referenceArr[1];

        if (!facadeFacadeReference.contains("facade")) {
            generatorType = "service";
        }

        // Project name is the part between "com.valratix." and the last ".<type>", e.g.
        // "com.valratix.lifecircle.pay.facade.PayFacade" gives "lifecircle.pay", later turned into
        // "lifecircle-pay".
        String projectName = ReUtil.getGroup1("com.valratix.(.*)." + generatorType, facadeFacadeReference);

        if (StrUtil.isBlank(projectName)) {
            throw BizException.newInstance("方法引用参数不规范");
        }

        FacadeInfo facadeInfo = new FacadeInfo();
        facadeInfo.setMethod(method);
        facadeInfo.setFacade(facadeFacadeReference);
        facadeInfo.setProjectName(projectName.replace(".", "-"));
        // Source path inside the repository, e.g.
        // "lifecircle-pay-facade/src/main/java/com/valratix/.../PayFacade.java".
        facadeInfo.setFacadeFilePath(StrUtil.format("{}-{}/src/main/java/{}.java", facadeInfo.getProjectName(), generatorType, facadeFacadeReference.replaceAll("\\.", "/")));

        return facadeInfo;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing FacadeService; this is why
     * parseFacadeInfo is an instance method and callers create a new FacadeService first.
     */
    class FacadeInfo {
        private String projectName;
        private String method;
        private String facadeFilePath;
        private String facade;

        /**
         * gwApi and methodComment are filled only by getRequestFullyQualifiedName and stay null
         * until then.
         */
        private String gwApi;
        private String methodComment;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public String getFacadeFilePath() {
            return facadeFilePath;
        }

        public void setFacadeFilePath(String facadeFilePath) {
            this.facadeFilePath = facadeFilePath;
        }

        public String getFacade() {
            return facade;
        }

        public void setFacade(String facade) {
            this.facade = facade;
        }

        public String getGwApi() {
            return gwApi;
        }

        public void setGwApi(String gwApi) {
            this.gwApi = gwApi;
        }

        public String getMethodComment() {
            return methodComment;
        }

        public void setMethodComment(String methodComment) {
            this.methodComment = methodComment;
        }

        @Override
        public String toString() {
            return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
        }
    }

    /**
     * splitTrim trims every line and drops empty ones before they are rejoined with "\n".
     */
    public static String trimAll(String content) {
        List<String> strList = StrUtil.splitTrim(content, "\n");
        StrUtil.trim(strList.toArray(new String[]{}));
        return StrUtil.join("\n", strList);
    }

}
