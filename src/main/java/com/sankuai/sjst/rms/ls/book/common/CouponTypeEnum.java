/*
 * Lists coupon sources, each with a numeric code from 1 to 5 in declaration order and a display
 * label, plus one check over a list of them.
 */
package com.sankuai.sjst.rms.ls.book.common;

import java.util.List;

public enum CouponTypeEnum {

    MT_COUPON(1, "美团团购券"),

    VOUCHER(2, "抵用券"),

    KB_COUPON(3, "口碑团购券"),

    DY_COUPON(4, "抖音团购券"),

    KS_COUPON(5, "快手团购卷"),

    ;

    int code;
    String description;

    CouponTypeEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * 是否使用CouponUseRecord的count字段统计
     */
    public static boolean isUseRecordCount2Stats(List<CouponTypeEnum> couponTypeList) {
        // Returns true only when the list holds MT_COUPON, so an empty list gives false and a null
        // list throws NullPointerException.
        return couponTypeList.contains(MT_COUPON);
    }
}
