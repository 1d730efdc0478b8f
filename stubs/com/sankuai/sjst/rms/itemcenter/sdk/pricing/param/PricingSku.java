/*
 * 代替品：代替物品中心定价 SDK（该 SDK 不在本项目中）。
 * 待定价的规格及其默认价格。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.pricing.param;

import java.util.List;

import lombok.Data;

@Data
public class PricingSku {
    private long spuId;
    private long skuId;
    private List<GoodsPrice> defaultGoodsPriceList;
}
