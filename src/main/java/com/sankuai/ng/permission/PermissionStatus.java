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

    /** 状态码，同 getStatus：会员页按它判断是否为没有该权限（-1） */
    public int getCode() {
        return status;
    }

    /** 该状态的提示：需购买、已过期、总部管控；其余状态没有提示 */
    public String getMessage() {
        switch (status) {
            case 1:
                return "该权限需购买";
            case 3:
                return "该权限已过期";
            case 4:
                return "该权限由总部管控";
            default:
                return "";
        }
    }
}
