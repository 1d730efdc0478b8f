/*
 * 共享关系校验的入参：订单已用的支付与优惠、待用的支付、待用优惠的校验参数，以及订单的共享分组配置。
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.UpdateShareGroupParam;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.sharerelation.ShareRelationDiscountParam;

import java.util.List;

import lombok.Data;

@Data
public class CheckSharedRelationParam {

    /**
     * 订单已用的支付
     */
    private List<OrderPay> orderPayList;

    /**
     * 订单已用的优惠
     */
    private List<OrderDiscount> orderDiscountList;

    /**
     * 待用的支付
     */
    private List<OrderPay> unUsedOrderPayList;

    /**
     * 待用的优惠
     */
    private List<ShareRelationDiscountParam> shareRelationDiscountParamList;

    /**
     * 订单的共享关系与共享分组
     */
    private UpdateShareGroupParam shareRelationParamRequest;
}
