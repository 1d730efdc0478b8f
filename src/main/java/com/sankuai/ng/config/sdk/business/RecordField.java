/*
 * 经营配置记录里的一个字段：字段 key 与取值（多选时为逗号分隔的取值）
 */
package com.sankuai.ng.config.sdk.business;

public class RecordField {

    /**
     * Both fields are set only by the constructor; nothing here splits a multi-valued fieldValue,
     * so callers split on commas themselves.
     */
    String fieldKey;

    String fieldValue;

    public RecordField(String fieldKey, String fieldValue) {
        this.fieldKey = fieldKey;
        this.fieldValue = fieldValue;
    }

    public String getFieldKey() {
        return fieldKey;
    }

    public String getFieldValue() {
        return fieldValue;
    }
}
