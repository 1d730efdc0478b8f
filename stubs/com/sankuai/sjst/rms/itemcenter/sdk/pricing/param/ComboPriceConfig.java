/*
 * 代替品：代替物品中心定价 SDK（该 SDK 不在本项目中）。
 * 套餐的价格配置。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.pricing.param;

import java.util.List;

import lombok.Data;

@Data
public class ComboPriceConfig {
    private long comboId;
    private List<GoodsPriceConfig> goodsPriceConfigList;
}
