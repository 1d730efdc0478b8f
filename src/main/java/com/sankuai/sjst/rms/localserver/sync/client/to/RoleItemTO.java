/*
 * 配置模块 permission 里的一个权限项：code 与名称。
 */
package com.sankuai.sjst.rms.localserver.sync.client.to;

import java.io.Serializable;

import lombok.Data;

@Data
public class RoleItemTO implements Serializable {

    /**
     * Long, matching the keys of PermissionConfigTO.itemRoles and PermissionTO.itemIds.
     */
    private long code;

    private String name;
}
