/*
 * 按 id 取出的角色，只带名称；按账号取出的角色带该账号的各角色 id。
 */
package com.sankuai.ng.config.sdk.role;

import java.util.Collections;
import java.util.List;

/**
 * Fixed role view holding a name and a role id list. The one-argument constructor supplies an
 * empty list, so getRoleIds is not null on that path.
 */
public class Role {
    private final String name;
    private final List<Long> roleIds;

    public Role(String name) {
        // Collections.emptyList is unmodifiable, so adding to the returned ids throws.
        this(name, Collections.<Long>emptyList());
    }

    public Role(String name, List<Long> roleIds) {
        this.name = name;
        this.roleIds = roleIds;
    }

    public List<Long> getRoleIds() {
        return roleIds;
    }

    public String getName() {
        return name;
    }
}
