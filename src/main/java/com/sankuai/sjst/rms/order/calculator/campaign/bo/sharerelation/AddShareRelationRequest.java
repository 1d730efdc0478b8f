/*
 * Holds the discount and voucher records for adding a sharing relation, split into those that take
 * the updated stacking or sharing relation and those that do not. It also holds the order-level
 * and whole-order share-group updates.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo.sharerelation;

import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.UpdateShareGroupParam;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import lombok.Data;

import java.util.List;

/**
 * Every list and param starts as null, so callers must set what they need.
 */
@Data
public class AddShareRelationRequest {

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

    /**
     * 全单叠加关系
     */
    private UpdateShareGroupParam allShareGroupParam;

}
