/*
 * Audit status values, each with a numeric code. SensitiveTextChecker compares reply codes against
 * VERIFY_FAILED's code.
 */
package com.sankuai.ng.business.common.sensitive.bean;

public enum SensitiveVerifyStatus {
    WAITING_VERIFY(1, "待审核"),
    VERIFY_SUCCESS(2, "审核通过"),
    VERIFY_FAILED(3, "审核不过");

    int verifyCode;
    String des;

    SensitiveVerifyStatus(int verifyCode, String des) {
        this.verifyCode = verifyCode;
        this.des = des;
    }

    public int getVerifyCode() {
        return verifyCode;
    }

    public String getDes() {
        return des;
    }

    /**
     * Scans values() in order and returns null for a code no constant has, such as 0 or 4.
     */
    SensitiveVerifyStatus statusForCode(int verifyCode) {
        for (SensitiveVerifyStatus status : SensitiveVerifyStatus.values()) {
            if (status.verifyCode == verifyCode) {
                return status;
            }
        }
        return null;
    }
}
