/*
 * 一次权限查询或申请的结果：结果码（权限对当前帐号的状态码，见 PermissionStatus）、授权人、是否有权限，
 * 以及门店的权限码是否超出所购版本（需购买、已过期或总部管控）。
 */
package com.sankuai.ng.permission;

/**
 * Immutable: all four values are final and fixed by the constructor.
 */
public final class AuthResult {

    /**
     * Computed by callers separately from hasPermission, so the two can come from different
     * lookups.
     */
    private final int resultCode;

    /**
     * Every construction shown passes null here.
     */
    private final String approverName;

    private final boolean hasPermission;

    /**
     * True only when the SaaS control lookup finds the code outside the purchased version;
     * requestApproveWithSaasControl then also sets hasPermission false.
     */
    private final boolean needAboveSaasControl;

    public AuthResult(int resultCode, String approverName, boolean hasPermission, boolean needAboveSaasControl) {
        this.resultCode = resultCode;
        this.approverName = approverName;
        this.hasPermission = hasPermission;
        this.needAboveSaasControl = needAboveSaasControl;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getApproverName() {
        return approverName;
    }

    public boolean hasPermission() {
        return hasPermission;
    }

    /** 同 hasPermission：申请是否通过 */
    public boolean isSuccess() {
        // Reads the same flag as hasPermission, so the two can never disagree.
        return hasPermission;
    }

    public boolean needAboveSaasControl() {
        return needAboveSaasControl;
    }
}
