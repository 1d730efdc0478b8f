/*
 * 代替品：代替物品中心定价 SDK（该 SDK 不在本项目中）。
 * 一种类型的价格（分）。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.pricing.param;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class GoodsPrice {
    private int priceType;
    private long price;
}
