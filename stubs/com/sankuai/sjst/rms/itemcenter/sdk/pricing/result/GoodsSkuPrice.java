/*
 * 代替品：代替物品中心定价 SDK（该 SDK 不在本项目中）。
 * 规格的定价结果。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.pricing.result;

import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.GoodsPrice;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class GoodsSkuPrice {
    private long skuId;
    private List<GoodsPrice> goodsPriceList;
}
