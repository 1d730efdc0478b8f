/*
 * 代替品：代替物品中心售卖规则 SDK（该 SDK 不在本项目中）。
 * 售卖规则的开关配置。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.sale.param;

public class SaleRuleConfig {
}
