/*
 * Carries intermediate results shared by the calculators that receive it during one order
 * calculation: the dish and cash voucher pay lists, the auto-oddment amount, a running total of
 * paid amounts and any conflicting discount info.
 */
package com.sankuai.sjst.rms.order.calculator.calculate;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.bo.OrderPayCalcBO;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 订单计算过程中,中间计算结果
 */
@Data
public class OrderCalculateContext implements Serializable {
    /**
     * 菜品抵用券
     */
    private List<OrderPayCalcBO> dishVoucherPayCalcBOs;
    /**
     * 现金抵用券
     */
    private List<OrderPayCalcBO> cashVoucherPayCalcBOs;
    /**
     * 自动抹角
     */
    private long autoOddment;
    /**
     * 已支付金额
     */
    private long autoPayedAmount;

    /**
     * 出错的优惠信息
     */
    private ConflictDiscountDetailInfo errorDiscountInfo;

    /**
     * Adds the pay's payed amount to the total only when its status matches the PAID status. For
     * example, a PAID pay of 500 and a pay of 300 with another status raise the total by 500. The
     * same pay added twice is counted twice.
     */
    public void addAutoPayedAmount(OrderPay orderPay) {
        if (ObjectsUtil.safeEquals(OrderPayStatusEnum.PAID.getStatus(), orderPay.getStatus())) {
            this.autoPayedAmount += orderPay.getPayed();
        }
    }
}
