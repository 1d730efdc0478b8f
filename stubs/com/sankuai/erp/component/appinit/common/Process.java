/*
 * Stand-in for the maker's app-init library (com.sankuai.erp.component.appinit): the processes an @AppInit runs in.
 */
package com.sankuai.erp.component.appinit.common;

public enum Process {
    ALL, MAIN
}
