/*
 * States of a deposit operation record, with codes 0 to 3.
 */
package com.sankuai.ng.business.deposit.common.constants;

public enum RecordStatus {

    /**
     * 订金操作记录状态
     */
    WAITING(0, "待执行"),

    EXECUTING(1, "进行中"),

    SUCCESS(2, "成功"),

    FAILED(3, "失败");

    private int value;

    private String name;

    RecordStatus(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * Takes a boxed code, so a missing value returns null instead of failing when it is unboxed.
     * Codes outside 0 to 3 also return null.
     */
    public static RecordStatus fromValue(Integer value) {
        if (value != null) {
            for (RecordStatus paymentRecordStatus : values()) {
                // The comparison unboxes value, which the null check above guarantees is present.
                if (paymentRecordStatus.value == value) {
                    return paymentRecordStatus;
                }
            }
        }
        return null;
    }
}
