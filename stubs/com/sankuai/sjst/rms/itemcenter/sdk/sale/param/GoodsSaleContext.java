/*
 * 代替品：代替物品中心售卖规则 SDK（该 SDK 不在本项目中）。
 * 售卖规则的上下文：调用端、当前时间、规则配置。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.sale.param;

import com.sankuai.sjst.rms.itemcenter.sdk.sale.enums.SaleClientEnum;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class GoodsSaleContext {
    private SaleClientEnum saleClientEnum;
    private long currentTimeMillis;
    private SaleRuleConfig saleRuleConfig;
}
