/*
 * 营销活动的优惠方式：是否支持动态条件商品（条件商品随订单中其他优惠而变）。
 */
package com.sankuai.rms.promotioncenter.calculatorv3.bo;

import lombok.Data;

/**
 * Because the field is a primitive boolean, it defaults to false, which Promotion reads as no
 * dynamic condition goods.
 */
@Data
public class Preferential {

    /**
     * 是否支持动态条件商品
     */
    private boolean supportDynamicConditionGoodsList;
}
