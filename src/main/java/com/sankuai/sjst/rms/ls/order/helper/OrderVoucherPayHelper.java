/*
 * Rechecks an order's discounts against dish-voucher payments. Goods are first split and related
 * to dish vouchers, then the discount info is recorded and the discounts are recalculated as after
 * a goods change. The recorded info is put back before the calculator's result is returned.
 */
package com.sankuai.sjst.rms.ls.order.helper;

import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.CheckDishVoucherSplitGoodsParm;
import com.sankuai.sjst.rms.order.calculator.campaign.GoodsActionEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountUpdateByGoodsParam;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;
import com.sankuai.sjst.rms.order.calculator.util.OrderPayUtil;

import java.util.Map;

public class OrderVoucherPayHelper {


    /**
     * The record is taken after the split, so it reflects the split goods. The restore runs after
     * the calculation, so the returned result is the calculator's output and is not read back from
     * the order.
     */
    public static DiscountHandleResult checkPayConflictDiscounts(Order order) {
        // split goods by dish vouchers and relate them
        CheckDishVoucherSplitGoodsParm parm = new CheckDishVoucherSplitGoodsParm();
        parm.setOrder(order);
        parm.setSplitOrdered(true);
        parm.setCanRelateDiscountGoods(true);
        OrderPayUtil.dishVoucherSplitAndRelateGoods(parm);
        // keep the current discount info so it can be restored after recalculation
        Map<String, OrderDiscount> discountRecords = OrderDiscountHelper.recordDiscountInfo(order);
        DiscountUpdateByGoodsParam param = new DiscountUpdateByGoodsParam();
        param.setOrder(order);
        param.setGoodsAction(GoodsActionEnum.CHANGE.getType());
        DiscountHandleResult result = DiscountCalculator.getInstance().updateOrderDiscount(param);
        OrderDiscountHelper.recoveryDiscountInfo(order, discountRecords);
        return result;
    }
}
