/*
 * A read-only name and value pair; BasicNameValuePair is the immutable implementation.
 */
package com.sankuai.erp.platform.component.net.base;

/**
 * 一个请求参数：参数名与参数值。
 */
public interface NameValueEntry {
    String getName();

    String getValue();
}
