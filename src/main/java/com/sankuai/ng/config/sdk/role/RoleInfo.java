/*
 * 角色信息；控制类型（2 为不受角色管控）权限配置不带，为 0。
 */
package com.sankuai.ng.config.sdk.role;

/**
 * Role id, name and control type. No constructor sets controlType, so it is 0 unless written by
 * other means.
 */
public class RoleInfo {
    private int id;
    private String name;
    private int controlType;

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

    public int getControlType() {
        return controlType;
    }
}
