/*
 * 商品打折计算的入参：订单、参与打折的商品号、统一折扣率（百分比，90 即九折）与按商品的折扣率、
 * 属性价是否参与打折、是否把折后价写回商品的实际金额。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.bo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;
import java.util.Map;

/**
 * A rate of 90 means paying 90% of the price, e.g. 2000 cents becomes 1800; goodsNoDiscountRateMap
 * overrides it per goods number.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CalculateGoodsDiscountParam {

    /**
     * Can be built with the builder or either constructor; the fields are plain data and are not
     * validated here.
     */
    private OrderInfo orderInfo;

    /**
     * 参与打折的商品号
     */
    private List<String> discountGoodsNoList;

    /**
     * 商品号 -> 折扣率，没有的商品用 discountRate
     */
    private Map<String, Integer> goodsNoDiscountRateMap;

    /**
     * 折扣率（百分比）
     */
    private int discountRate;

    /**
     * 属性价是否参与打折
     */
    private boolean attrDiscounted;

    /**
     * 是否把折后金额写回商品实际金额
     */
    private boolean modifyActualPrice;
}
