/*
 * 经营配置方案里的一个字段：字段 key、取值类型（12 为从 options 中选择）、默认值与可选项
 */
package com.sankuai.ng.config.sdk.business;

import java.util.List;

public class SchemeField {

    String fieldKey;

    int valueType;

    /**
     * A raw string; for option-type fields nothing here checks it against options.
     */
    String defaultValue;

    /**
     * Stored by reference, so changes to the caller's list show through getOptions; it may be null
     * even when valueType is 12.
     */
    List<OptionItem> options;

    public SchemeField(String fieldKey, int valueType, String defaultValue, List<OptionItem> options) {
        this.fieldKey = fieldKey;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
        this.options = options;
    }

    public String getFieldKey() {
        return fieldKey;
    }

    public int getValueType() {
        return valueType;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public List<OptionItem> getOptions() {
        return options;
    }
}
