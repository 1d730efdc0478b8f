/*
 * 代替品：代替物品中心定价 SDK（该 SDK 不在本项目中）。
 * 菜品的定价结果（各规格）。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.pricing.result;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class GoodsSpuPrice {
    private long spuId;
    private List<GoodsSkuPrice> skuPriceList;
}
