/*
 * 校验一项权限：check(permission) 只查当前帐号是否有该权限及其状态，不弹框；of(permission) 得到校验器，
 * isGranted 同样只查，check 申请该权限（没有时弹出无权限提示，见 PermissionRequest），并可带上业务单据（setBiz）
 * 与业务值（金额、折扣率）。门店角色配置里没有按角色的金额、折扣率上限，业务单据与业务值不改变结果：结果由当前帐号
 * 是否有该权限决定（PermissionVerifier）。
 */
package com.sankuai.ng.permission;

import io.reactivex.Single;

public final class PermissionChecker2 {

    private PermissionChecker2() {
    }

    public static PermissionResult check(Permission permission) {
        PermissionVerifier verifier = PermissionVerifier.create(permission);
        // Both the flag and the status come from one verifier, so they describe the same lookup.
        return new PermissionResult(verifier.hasPermission(), verifier.getStatus());
    }

    public static Builder of(Permission permission) {
        return new Builder(permission);
    }

    public static final class Builder {
        private final Permission permission;

        Builder(Permission permission) {
            this.permission = permission;
        }

        public boolean isGranted() {
            // Creates a new verifier on each call, so the answer reflects the role at call time,
            // with no dialog.
            return PermissionVerifier.create(permission).hasPermission();
        }

        public Single<AuthResult> check() {
            // Delegates to the Kotlin PermissionRequest.requestApprove, which may prompt, so this
            // result is deferred as a Single.
            return PermissionRequestKt.request(permission).requestApprove();
        }

        public Builder setBiz(PermissionBizType bizType, String bizId) {
            // Returns this unchanged; bizType and bizId are discarded.
            return this;
        }

        public Builder addBizValue(BizValueType type, long value) {
            return this;
        }

        /**
         * For example, addAmountAndRate(1500, 80) chains two calls that store nothing, so the
         * builder is left as it was; rate is widened to long.
         */
        public Builder addAmountAndRate(long amount, int rate) {
            return addBizValue(BizValueType.AMOUNT, amount).addBizValue(BizValueType.RATE, rate);
        }

        public Single<AuthResult> checkValues() {
            // Same as checkPermission, so any business values added earlier do not change it.
            return checkPermission();
        }

        public Single<AuthResult> checkPermission() {
            final PermissionVerifier verifier = PermissionVerifier.create(permission);
            // Resolves immediately with the current state: no dialog, approver null and the SaaS
            // control flag false.
            return Single.just(new AuthResult(verifier.getStatus().getCode(), null, verifier.hasPermission(), false));
        }
    }
}
