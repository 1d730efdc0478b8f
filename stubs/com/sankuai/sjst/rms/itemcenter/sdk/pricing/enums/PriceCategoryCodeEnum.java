/*
 * 代替品：代替物品中心定价 SDK（该 SDK 不在本项目中）。
 * 价格类目：基础价、会员价、分时价。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.pricing.enums;

import java.util.Arrays;
import java.util.List;

public enum PriceCategoryCodeEnum {
    BASE_PRICE(1),
    MEMBER_PRICE(2),
    TIME_PRICE(3);

    private final int code;

    PriceCategoryCodeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** 基础价类目（基础价与会员价） */
    public static List<Integer> getAllBasePriceCategoryCodes() {
        return Arrays.asList(BASE_PRICE.code, MEMBER_PRICE.code);
    }
}
