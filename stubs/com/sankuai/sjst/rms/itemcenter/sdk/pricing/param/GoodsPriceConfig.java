/*
 * 代替品：代替物品中心定价 SDK（该 SDK 不在本项目中）。
 * 一条价格配置：类型、价格、适用的价格类目。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.pricing.param;

import java.util.Set;

import lombok.Data;

@Data
public class GoodsPriceConfig {
    private int priceType;
    private long price;
    private Set<Integer> priceCategoryCodes;
}
