/*
 * 满额特价活动的一档：金额门槛与特价菜品。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class GoodsFullSpecialElementRuleConfig {
    /**
     * A boxed amount; no unit or sign check is made here.
     */
    private Long threshold;
    private List<GoodsSpecialPriceRule> goodsPriceList;
}
