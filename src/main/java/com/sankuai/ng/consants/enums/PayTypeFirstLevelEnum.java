/*
 * 支付方式配置的一级编码（配置的 name）：收银、抵用券、自定义线下、折扣自定义线下、第三方其他支付、建行。
 * VOUCHER 与本地服务 PayMethodTypeEnum.VOURCHER_FIRST_CODE 相同；其余编码在树中没有出处，是选定的。
 */
package com.sankuai.ng.consants.enums;

public enum PayTypeFirstLevelEnum {
    CASHIER("CASHIER"),
    VOUCHER("VOUCHER"),
    CUSTOM_OFFLINE("CUSTOM_OFFLINE"),
    DISCOUNT_CUSTOM_OFFLINE("DISCOUNT_CUSTOM_OFFLINE"),
    THIRD_OTHER_PAY("THIRD_OTHER_PAY"),
    THIRD_PARTY_CCB("THIRD_PARTY_CCB");

    /**
     * Each code equals its constant's name(). None of PayTypeEnum's non-null first-level codes
     * (SCAN, ICBC_SCAN, SPDB_SCAN) appears among these constants.
     */
    private final String firstLevelCode;

    PayTypeFirstLevelEnum(String firstLevelCode) {
        this.firstLevelCode = firstLevelCode;
    }

    public String getFirstLevelCode() {
        return firstLevelCode;
    }
}
