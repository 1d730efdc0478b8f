/*
 * 代替品：代替物品中心定价 SDK（该 SDK 不在本项目中）。
 * 待定价的菜品。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.pricing.param;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class PricingSpu {
    private long spuId;
    private List<PricingSku> pricingSkuList = new ArrayList<>();
}
