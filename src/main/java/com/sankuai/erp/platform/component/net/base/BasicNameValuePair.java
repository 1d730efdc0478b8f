/*
 * Immutable NameValueEntry: both fields are final and set once in the constructor, so one instance
 * can be reused across requests. Neither argument is checked for null.
 */
package com.sankuai.erp.platform.component.net.base;

/**
 * 参数名与参数值的简单实现，建好后不再改变。
 */
public class BasicNameValuePair implements NameValueEntry {
    private final String name;
    private final String value;

    public BasicNameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
