/*
 * 一次权限查询的结果：当前账号是否拥有该权限，以及该权限对账号的状态。
 */
package com.sankuai.ng.permission;

public final class PermissionResult {

    private final boolean granted;

    private final PermissionStatus status;

    public PermissionResult(boolean granted) {
        this(granted, null);
    }

    public PermissionResult(boolean granted, PermissionStatus status) {
        this.granted = granted;
        this.status = status;
    }

    public boolean isGranted() {
        return granted;
    }

    public PermissionStatus getStatus() {
        return status;
    }
}
