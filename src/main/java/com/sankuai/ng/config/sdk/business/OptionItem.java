/*
 * 经营配置方案里可选的一项：取值 value（记录里按它选中）、操作 key、展示名称与扩展信息
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Immutable holder of four strings set in the constructor. The argument order is value, key, name,
 * extra, and swapping value and key would compile without any error.
 */
public class OptionItem {

    String value;

    String key;

    String name;

    String extra;

    public OptionItem(String value, String key, String name, String extra) {
        this.value = value;
        this.key = key;
        this.name = name;
        this.extra = extra;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getExtra() {
        return extra;
    }
}
