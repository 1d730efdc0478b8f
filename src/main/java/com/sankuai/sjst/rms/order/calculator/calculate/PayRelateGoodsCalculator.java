/*
 * Rebuilds how voucher pays relate to goods. The order's pays are split into dish-voucher and
 * cash-voucher lists, both lists are stored in the context, and then the cash vouchers are related
 * to goods, taking the dish vouchers and the order into account.
 */
package com.sankuai.sjst.rms.order.calculator.calculate;

import com.sankuai.sjst.rms.ls.order.bo.OrderPayCalcBOList;
import com.sankuai.sjst.rms.ls.order.util.OrderPayDetailUtils;
import com.sankuai.sjst.rms.order.calculator.util.CalculatePayUtil;

/**
 * 支付方式与商品关联关系重算
 */
public class PayRelateGoodsCalculator implements ICalculator {

    @Override
    public void calculate(OrderCalculateParam orderCalculateParam, OrderCalculateResult orderCalculateResult, OrderCalculateContext orderCalculateContext) {
        //支付方式与商品关系重算
        OrderPayCalcBOList orderPayCalcBOList = OrderPayDetailUtils.convert2OrderPayCalcBOList(orderCalculateParam.getOrder());
        // The context keeps the same list objects that the relating call below receives.
        orderCalculateContext.setDishVoucherPayCalcBOs(orderPayCalcBOList.getDishVoucherPayCalcBOs());
        orderCalculateContext.setCashVoucherPayCalcBOs(orderPayCalcBOList.getCashVoucherPayCalcBOs());
        //抵用券
        CalculatePayUtil.cashVoucherRelateGoods(
                orderPayCalcBOList.getCashVoucherPayCalcBOs(), orderPayCalcBOList.getDishVoucherPayCalcBOs(), orderCalculateParam.getOrder());
    }
}
