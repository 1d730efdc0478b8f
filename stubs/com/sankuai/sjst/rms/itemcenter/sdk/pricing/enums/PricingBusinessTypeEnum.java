/*
 * 代替品：代替物品中心定价 SDK（该 SDK 不在本项目中）。
 * 定价业务类型。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.pricing.enums;

public enum PricingBusinessTypeEnum {
    DINNER, FASTFOOD, BANQUET_TABLE, BANQUET_BOOKING
}
