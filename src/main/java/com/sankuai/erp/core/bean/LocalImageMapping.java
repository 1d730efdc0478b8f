/*
 * 本地图片映射：模板中的图片（mappingId）对应到本机文件地址（url）。
 */
package com.sankuai.erp.core.bean;

/**
 * An immutable pairing of a template image id with a local file location; both values are fixed in
 * the constructor, and toString prints them quoted.
 */
public class LocalImageMapping {
    private final String mappingId;
    private final String url;

    public LocalImageMapping(String mappingId, String url) {
        this.mappingId = mappingId;
        this.url = url;
    }

    public String getMappingId() {
        return mappingId;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "LocalImageMapping{mappingId='" + mappingId + "', url='" + url + "'}";
    }
}
