/*
 * 一项可读写的配置开关的值（SettingService 按配置类型从 SettingRegistry 取出后读写它）。
 */
package com.sankuai.ng.service;

public interface SettingValue {

    void setValue(Object value);

    Object getValue();
}
