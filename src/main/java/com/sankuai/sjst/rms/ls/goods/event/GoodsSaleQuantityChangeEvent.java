/*
 * Carries a stock change as an event: the sale plans of the affected goods, the poiId and a
 * sell-out reason type. Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.sankuai.sjst.rms.ls.goods.event;

import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlan;

import java.util.List;

import lombok.Data;

@Data
public class GoodsSaleQuantityChangeEvent {

    /**
     * 库存变更影响到的商品
     */
    private List<GoodsSalePlan> goodsSalePlanList;

    /**
     * poiId
     */
    private int poiId;

    /**
     * 沽清的原因类型
     */
    private Integer sellingOffType;



}
