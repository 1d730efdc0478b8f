/*
 * 字体映射：模板中的字体名对应到本机字体文件的路径。
 */
package com.sankuai.erp.core.bean;

/**
 * No setter or constructor argument fills name or path, so both read back null unless the private
 * fields are written some other way.
 */
public class TypefaceMapping {
    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
