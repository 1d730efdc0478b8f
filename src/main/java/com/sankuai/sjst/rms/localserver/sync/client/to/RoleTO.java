/*
 * 配置模块 permission 里的一个角色：id 与名称。
 */
package com.sankuai.sjst.rms.localserver.sync.client.to;

import java.io.Serializable;

import lombok.Data;

@Data
public class RoleTO implements Serializable {

    /**
     * Int, matching the role ids in the value lists of PermissionConfigTO.itemRoles.
     */
    private int id;

    private String name;
}
