/*
 * 代替品：代替物品中心定价 SDK（该 SDK 不在本项目中）。
 * 定价配置：菜品与套餐的价格配置。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.pricing.param;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class GoodsPricingConfig {
    private List<SpuPriceConfig> spuPriceConfigList;
    private List<ComboPriceConfig> comboPriceConfigList;
}
