/*
 * Holds the same split of discount and voucher records as the add request, for deleting a sharing
 * relation. It carries only the order-level share-group update and has no whole-order group.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo.sharerelation;

import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.UpdateShareGroupParam;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import lombok.Data;

import java.util.List;

/**
 * Lombok builds getters, setters, equals and hashCode over all five fields.
 */
@Data
public class DeleteShareRelationRequest {

    /**
     * 更新的叠加同享关系关联的优惠记录
     */
    private List<OrderDiscount> applySharedRelationDiscountEntityList;

    /**
     * 不应用叠加同享关系的优惠记录
     */
    private List<OrderDiscount> noApplySharedRelationDiscountEntityList;

    /**
     * 更新的叠加同享关系关联的代金券记录
     */
    private List<OrderPay> applySharedRelationPayEntityList;

    /**
     * 不应用叠加同享关系的代金券记录
     */
    private List<OrderPay> noApplySharedRelationPayEntityList;

    /**
     * 订单同享关系
     */
    private UpdateShareGroupParam orderShareGroupParam;

}
