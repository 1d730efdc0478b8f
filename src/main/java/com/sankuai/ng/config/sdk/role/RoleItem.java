/*
 * 权限项。
 */
package com.sankuai.ng.config.sdk.role;

/**
 * Permission item with a long code and a name. The no-arg constructor leaves the code at 0 and the
 * name null.
 */
public class RoleItem {
    private long code;
    private String name;

    public RoleItem() {
    }

    public RoleItem(long code, String name) {
        this.code = code;
        this.name = name;
    }

    public long getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
