/*
 * 用优惠时的共享关系校验结果：是否可同享，不可同享时每个冲突实体对应的订单支付与订单优惠。
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class CheckSharedRelationUseDiscountResult {

    /**
     * Boxed, so it stays null until a checker sets it, unlike the two maps.
     */
    private Boolean success;

    /**
     * Both maps start empty, so callers can add conflicts or iterate without a null check. Keys
     * are the conflicting shared-relation entities.
     */
    private Map<SharedRelationEntity, List<OrderPay>> conflictRelationMap = new HashMap<>();

    private Map<SharedRelationEntity, List<OrderDiscount>> conflictRelationDiscountMap = new HashMap<>();
}
