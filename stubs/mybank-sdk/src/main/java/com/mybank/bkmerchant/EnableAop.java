/*
 * Stand-in for the MyBank merchant SDK's EnableAop annotation (vendor jar, served by no registry):
 * marks a service method, with an optional description, as 011 and 013 use it.
 */
package com.mybank.bkmerchant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EnableAop {
    String desc() default "";
}
