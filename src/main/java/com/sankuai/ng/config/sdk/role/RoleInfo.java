/*
 * 角色信息。
 */
package com.sankuai.ng.config.sdk.role;

public class RoleInfo {
    private int id;
    private String name;

    public RoleInfo() {
    }

    public RoleInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
