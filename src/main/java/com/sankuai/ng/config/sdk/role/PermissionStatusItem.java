/*
 * 单个权限码的状态。
 */
package com.sankuai.ng.config.sdk.role;

/**
 * Pairs a permission code with its status. The no-arg constructor leaves the code at 0 and the
 * status null, and this class offers no way to change them later.
 */
public class PermissionStatusItem {
    private int code;
    private PermissionCodeStatus status;

    public PermissionStatusItem() {
    }

    public PermissionStatusItem(int code, PermissionCodeStatus status) {
        this.code = code;
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public PermissionCodeStatus getStatus() {
        return status;
    }
}
