/*
 * Lists member-benefit kinds with integer codes and titles; codes 8, 9 and 10 are the same as
 * PayDiscountType's CRM_POINT_PAY, CRM_STORE_MONEY and CRM_GIFT_MONEY.
 */
package com.sankuai.sjst.rms.promotioncenter.constant.vipbenefits;

public enum VipBenefitsType {
    MEMBER_PRICE(1,"会员价"),
    CRM_POINT(8,"积分"),
    CRM_STORE_MONEY(9,"储值余额"),
    CRM_GIFT_MONEY(10,"赠送余额"),
    ;

    private int value;
    private String title;

    VipBenefitsType(int value, String title) {
        this.value = value;
        this.title = title;
    }

    VipBenefitsType() {}

    public int getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }
}
