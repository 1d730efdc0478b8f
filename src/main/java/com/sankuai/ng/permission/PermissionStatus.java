/*
 * 一项权限对当前账号的状态：-1 账号没有该权限；否则为门店权限码的状态（1 需购买，2 有效期内，3 已过期，4 总部管控）。
 */
package com.sankuai.ng.permission;

public final class PermissionStatus {

    /**
     * 当前账号没有该权限
     */
    public static final int NO_PERMISSION = -1;

    private final int status;

    public PermissionStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
