/*
 * 配置模块 permission 里的一项权限：id、名称与它包含的权限项 code。
 */
package com.sankuai.sjst.rms.localserver.sync.client.to;

import java.util.List;

import java.io.Serializable;

import lombok.Data;

@Data
public class PermissionTO implements Serializable {

    private int id;

    private String name;

    /**
     * Item codes, typed long like RoleItemTO.code, so they can be matched against items and
     * itemRoles keys.
     */
    private List<Long> itemIds;
}
