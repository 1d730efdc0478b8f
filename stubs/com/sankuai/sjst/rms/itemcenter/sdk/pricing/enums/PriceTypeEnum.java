/*
 * 代替品：代替物品中心定价 SDK（该 SDK 不在本项目中）。
 * 价格类型：售卖价、会员价。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.pricing.enums;

public enum PriceTypeEnum {
    SALE_PRICE(1),
    MEMBER_PRICE(2);

    private final int code;

    PriceTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
