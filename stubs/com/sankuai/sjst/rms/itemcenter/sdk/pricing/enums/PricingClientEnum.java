/*
 * 代替品：代替物品中心定价 SDK（该 SDK 不在本项目中）。
 * 定价端。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.pricing.enums;

public enum PricingClientEnum {
    POS
}
