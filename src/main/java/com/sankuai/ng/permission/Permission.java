/*
 * 一项权限：权限 id（角色配置里的权限码）与它的描述。
 */
package com.sankuai.ng.permission;

public interface Permission {

    /**
     * The id is used to look up the configured name and the permission code status.
     */
    int getId();

    String getDescription();
}
