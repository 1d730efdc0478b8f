/*
 * Stand-in for the maker's app-init library (com.sankuai.erp.component.appinit): marks a SimpleAppInit with the
 * processes it runs in and its order (smaller priority first).
 */
package com.sankuai.erp.component.appinit.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AppInit {
    Process process();

    int priority();
}
