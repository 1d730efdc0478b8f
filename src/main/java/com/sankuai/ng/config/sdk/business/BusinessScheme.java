/*
 * 经营配置的方案（配置对象的定义）：对象 key 与其字段定义
 */
package com.sankuai.ng.config.sdk.business;

import java.util.List;

/**
 * Pairs an object key with its field definitions. Both are fixed at construction, and the list is
 * kept as passed rather than copied.
 */
public class BusinessScheme {

    String objectKey;

    List<SchemeField> fields;

    public BusinessScheme(String objectKey, List<SchemeField> fields) {
        this.objectKey = objectKey;
        this.fields = fields;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public List<SchemeField> getFields() {
        return fields;
    }
}
