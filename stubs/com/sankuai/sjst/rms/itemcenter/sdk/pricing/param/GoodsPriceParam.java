/*
 * 代替品：代替物品中心定价 SDK（该 SDK 不在本项目中）。
 * 定价入参：菜品与套餐。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.pricing.param;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class GoodsPriceParam {
    private List<PricingSpu> goodsSpuList;
    private List<PricingCombo> comboList;
}
