/*
 * 按 id 取出的角色，只带名称。
 */
package com.sankuai.ng.config.sdk.role;

public class Role {
    private final String name;

    public Role(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
