/*
 * 权限：权限 id 及其包含的权限项 code。
 */
package com.sankuai.ng.config.sdk.role;

import java.util.List;

/**
 * A permission's id and name, plus the item codes it includes. Fields are set only through the
 * constructor, and the list is kept as passed.
 */
public class RolePermission {
    private int id;
    private String name;
    /**
     * Long item codes, the same type as RoleItem.getCode.
     */
    private List<Long> itemIds;

    public RolePermission() {
    }

    public RolePermission(int id, String name, List<Long> itemIds) {
        this.id = id;
        this.name = name;
        this.itemIds = itemIds;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Long> getItemIds() {
        return itemIds;
    }
}
