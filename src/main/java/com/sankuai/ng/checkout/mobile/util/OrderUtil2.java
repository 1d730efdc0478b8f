/*
 * Helpers over the order business object: a submitted-status test, in-place removal of goods and
 * discounts still in their temp or storage states, and a check on the time-based service fee. The
 * removal helpers edit the order's own lists through their iterators, so the change is seen by
 * every holder of that order. The service fee check reads only the first time-based fee in the
 * list.
 */
package com.sankuai.ng.checkout.mobile.util;

import android.support.annotation.NonNull;

import com.sankuai.sjst.rms.order.calculator.common.ServiceFeeTypeEnum;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.bo.TimeServiceFeeInput;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.util.OrderServiceFeeUtils;

import java.util.Iterator;
import java.util.List;

public final class OrderUtil2 {

    private static final String LOG_TAG = "OrderUtil";

    public static final int FLAG_ON = 1;

    public static final int FLAG_OFF = 0;

    private OrderUtil2() {
    }

    public static boolean isOrderSubmitted(@NonNull OrderBase orderBaseInfo) {
        // Despite the annotation, a null base returns false. Any status other than created and
        // ordered counts as submitted.
        return orderBaseInfo != null && orderBaseInfo.getStatus() != OrderStatusEnum.CREATED.getStatus() && orderBaseInfo.getStatus() != OrderStatusEnum.ORDERED.getStatus();
    }

    /**
     * 移除未下单商品及优惠
     */
    public static void removeTempItems(Order order) {
        // Goods are removed first, then discounts. The two steps don't depend on each other, so
        // their order doesn't change the result.
        removeTempGoods(order);
        removeStorageDiscounts(order);
    }

    /**
     * 移除未下单优惠
     */
    public static void removeStorageDiscounts(Order order) {
        if (order == null) {
            return;
        }
        if (!CollectionUtils2.isEmpty(order.getDiscounts())) {
            // Iterator.remove drops entries during the scan without a
            // ConcurrentModificationException. The list must support removal.
            Iterator<OrderDiscount> iterator = order.getDiscounts().iterator();
            while (iterator.hasNext()) {
                OrderDiscount item = iterator.next();
                if (item != null && item.getStatus() == OrderDiscountStatusEnum.STORAGE.getStatus()) {
                    Logger2.info(LOG_TAG, "移除未下单优惠:" + item.getDetail());
                    iterator.remove();
                }
            }
        }
    }

    private static void removeTempGoods(Order order) {
        if (order == null) {
            return;
        }
        if (!CollectionUtils2.isEmpty(order.getGoods())) {
            Iterator<OrderGoods> iterator = order.getGoods().iterator();
            while (iterator.hasNext()) {
                OrderGoods item = iterator.next();
                // Only goods in the TEMP status are removed; null entries are kept.
                if (item != null && item.getStatus() == GoodsStatusEnum.TEMP.getType()) {
                    Logger2.info(LOG_TAG, "移除未下单商品:" + item.getName());
                    iterator.remove();
                }
            }
        }
    }

    public static boolean hasNonStopTimeServiceFee(List<OrderServiceFee> serviceFeeList) {

        if (CollectionUtils2.isEmpty(serviceFeeList)) {
            return false;
        }

        OrderServiceFee timeGoodsService = null;

        // Stops at the first fee whose rule type is time-based, so later time-based fees are never
        // looked at. Entries with a null fee or a null rule are skipped.
        for (OrderServiceFee orderServiceFee : serviceFeeList) {

            if (orderServiceFee == null || orderServiceFee.getRule() == null) {
                continue;
            }
            if (orderServiceFee.getRule().getType() == ServiceFeeTypeEnum.TIME_BASED.getType()) {
                timeGoodsService = orderServiceFee;
                break;
            }
        }
        boolean hasStopGoodsServiceFee = false;
        // A missing or invalid time-based fee leaves the result false.
        if (timeGoodsService != null && timeGoodsService.isValid()) {

            // The rule's input is cast to TimeServiceFeeInput, so a time-based rule must yield
            // that type or null.
            TimeServiceFeeInput timeServiceFeeInput = (TimeServiceFeeInput) OrderServiceFeeUtils.getInputFromRule(timeGoodsService.getRule());

            if (timeServiceFeeInput == null) {
                Logger2.error(LOG_TAG, "hasNonStopTimeServiceFee timeServiceFeeInput 为空！");
                return hasStopGoodsServiceFee;
            }

            // True only when no stop value is set (null or 0) and the fee's manual flag is 0. For
            // example, stop null with manual 0 gives true, while manual 1 gives false.
            hasStopGoodsServiceFee = (timeServiceFeeInput.getStop() == null || timeServiceFeeInput.getStop() == 0) &&
                    timeGoodsService.getManual() == 0;
        }

        return hasStopGoodsServiceFee;

    }

}
