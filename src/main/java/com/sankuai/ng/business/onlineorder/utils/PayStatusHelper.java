/*
 * Derives a payment status text for an online order. An order whose action includes payment is
 * always "已支付". Otherwise no payments means "未支付", and a payment total at or above the receivable
 * means "已支付", with anything lower giving "部分支付".
 */
package com.sankuai.ng.business.onlineorder.utils;

import com.sankuai.ng.business.onlineorder.consts.OrderActionEnum;
import com.sankuai.ng.business.onlineorder.to.orderdetail.OdcOrderDetailTO;
import com.sankuai.ng.business.onlineorder.to.orderdetail.OrderBase;
import com.sankuai.ng.business.onlineorder.to.orderdetail.OrderPay;
import com.sankuai.ng.commonutils.CollectionUtils2;

import java.util.Arrays;
import java.util.Collection;

/**
 *  支付状态辅助工具
 */
public final class PayStatusHelper {
    private PayStatusHelper(){

    }

    /**
     * 计算支付状态
     * @param orderDetailTO 数据源
     */
    public static String resolvePayStatus(OdcOrderDetailTO orderDetailTO){
        String payStatus;
        // orderDetailTO must be non-null; only its orderBase may be missing.
        OrderBase orderBase = orderDetailTO.orderBase;
        // Arrays.binarySearch gives a reliable answer only when the three action codes are in
        // ascending order in this array.
        if (orderBase != null && Arrays.binarySearch(new int[]{OrderActionEnum.ORDER_AND_PAY.getCode(), OrderActionEnum.ADD_DISH_AND_PAY.getCode(), OrderActionEnum.PAY.getCode()}, orderBase.orderAction) >= 0) {
            payStatus = "已支付";
        } else if (CollectionUtils2.isEmpty((Collection<?>) orderDetailTO.orderPays)) {
            payStatus = "未支付";
        } else {
            // Without an order base, the receivable is taken as 0, so any non-empty payment list
            // counts as fully paid.
            long receivable = orderBase != null ? orderBase.receivable : 0;
            long totalPayed = 0;

            for (OrderPay orderPay : orderDetailTO.orderPays) {
                totalPayed += orderPay.payed;
            }
            // For example, a receivable of 1000 with payments of 300 and 500 totals 800, which is
            // short, giving "部分支付".
            if (totalPayed >= receivable) {
                payStatus = "已支付";
            } else {
                payStatus = "部分支付";
            }
        }
        return payStatus;
    }
}
