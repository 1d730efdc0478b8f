/*
 * 经营配置的一条记录：配置对象 key、记录 id 与版本、名称及各字段的取值
 */
package com.sankuai.ng.config.sdk.business;

import java.util.List;

/**
 * Holds one business config record. Its Builder's build() returns a fresh copy, so the Builder can
 * keep being set and built again without changing records already returned. The copy is shallow,
 * so the fields list is shared between copies.
 */
public class BusinessRecord {

    long recordId;

    String objectKey;

    String name;

    /**
     * Reads 0 when setDataVersion was never called.
     */
    int dataVersion;

    List<RecordField> fields;

    /**
     * Copies references only, so the fields list is the same object in both records. A null record
     * throws NullPointerException.
     */
    public BusinessRecord(BusinessRecord record) {
        this.recordId = record.recordId;
        this.objectKey = record.objectKey;
        this.name = record.name;
        this.dataVersion = record.dataVersion;
        this.fields = record.fields;
    }

    public BusinessRecord() {
    }

    /**
     * 记录 id
     */
    public long getId() {
        // Returns the same value as getRecordId; both read recordId.
        return recordId;
    }

    public long getRecordId() {
        return recordId;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getName() {
        return name;
    }

    public int getDataVersion() {
        return dataVersion;
    }

    public List<RecordField> getFields() {
        return fields;
    }

    public static class Builder {
        private BusinessRecord record = new BusinessRecord();

        public Builder setRecordId(long recordId) {
            record.recordId = recordId;
            return this;
        }

        public Builder setObjectKey(String objectKey) {
            record.objectKey = objectKey;
            return this;
        }

        public Builder setName(String name) {
            record.name = name;
            return this;
        }

        public Builder setDataVersion(int dataVersion) {
            record.dataVersion = dataVersion;
            return this;
        }

        public Builder setFields(List<RecordField> fields) {
            record.fields = fields;
            return this;
        }

        public BusinessRecord build() {
            return new BusinessRecord(record);
        }
    }
}
