/*
 * Renders FreeMarker templates from the classpath into strings. One static Configuration is set up
 * once in a static initializer and shared by every call.
 */
package com.valratix.fubei.maven.plugin.service;

import cn.hutool.core.lang.Dict;

import com.valratix.fubei.maven.plugin.common.exception.BizException;

import freemarker.template.Configuration;
import freemarker.template.TemplateException;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;

/**
 * Renders the FreeMarker templates under templates/ on the classpath.
 */
public class TemplateService {
    public static final String OS_FILE_SEPARATOR = File.separator;

    private static final Configuration CONFIGURATION = new Configuration(Configuration.VERSION_2_3_33);

    static {
        // Template names given to render are resolved relative to /templates on the classpath of
        // this class.
        CONFIGURATION.setClassForTemplateLoading(TemplateService.class, "/templates");
        // Templates are read as UTF-8 whatever the platform's default charset is.
        CONFIGURATION.setDefaultEncoding("UTF-8");
    }

    /**
     * Private constructor: the class is used only through its static method.
     */
    private TemplateService() {
    }

    /**
     * A missing template or a processing error is rethrown as BizException carrying that
     * exception's message; otherwise the fully rendered text is returned.
     */
    public static String render(String template, Dict data) {
        StringWriter out = new StringWriter();
        try {
            CONFIGURATION.getTemplate(template).process(data, out);
        } catch (IOException | TemplateException e) {
            throw BizException.newInstance(e.getMessage());
        }
        return out.toString();
    }
}
