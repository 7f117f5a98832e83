package com.valratix.fubei.shop.common.spring;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Holds the Spring context, so plain code can look a bean up by name.
 */
@Component
public class SpringUtils implements ApplicationContextAware {

    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // Static, so getBean works only after Spring has created this bean. An earlier call throws
        // NullPointerException.
        context = applicationContext;
    }

    public static Object getBean(String name) {
        return context.getBean(name);
    }
}
