/*
 * 一次权限查询的结果：当前账号是否拥有该权限。
 */
package com.sankuai.ng.permission;

public final class PermissionResult {

    private final boolean granted;

    public PermissionResult(boolean granted) {
        this.granted = granted;
    }

    public boolean isGranted() {
        return granted;
    }
}
