/*
 * Turns an order's payment records into calculation objects, each pairing an OrderPay with a typed
 * detail parsed from its payDetail JSON. The class for that detail is chosen by payDetailType
 * through static tables filled once at class load. Payments first go through
 * OrderPayUtils.filterInvalidOrderPay and then a status filter in getValidOrderPay. The remaining
 * coupon and offline voucher payments are converted and split into dish and cash lists.
 * sortOrderPayCalcBOByRank then orders converted objects by rank, time and payNo.
 */
package com.sankuai.sjst.rms.ls.order.util;

import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.CouponCashPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.CouponCashPayRule;
import com.sankuai.sjst.rms.ls.order.bo.CouponDishPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.CouponDishPayRule;
import com.sankuai.sjst.rms.ls.order.bo.OfflineVoucherCashPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.OfflineVoucherCashPayRule;
import com.sankuai.sjst.rms.ls.order.bo.OfflineVoucherDishPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.OfflineVoucherDishPayRule;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.bo.OrderPayCalcBO;
import com.sankuai.sjst.rms.ls.order.bo.OrderPayCalcBOList;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OrderPayDetailUtils {

    /**
     * Maps a PayDetailTypeEnum code to the AbstractOrderPayDetail subclass that Gson should build;
     * only the four coupon and offline voucher types are registered.
     */
    private static Map<Integer, Class> orderPayDetailMap = new HashMap<>();

    /**
     * Parallel table keyed by the same four type codes, pointing at the matching rule classes.
     */
    private static Map<Integer, Class> orderPayRuleMap = new HashMap<>();

    static {
        orderPayDetailMap.put(PayDetailTypeEnum.COUPON_CASH.getType(), CouponCashPayDetail.class);
        orderPayDetailMap.put(PayDetailTypeEnum.COUPON_DISH.getType(), CouponDishPayDetail.class);
        orderPayDetailMap.put(PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType(), OfflineVoucherCashPayDetail.class);
        orderPayDetailMap.put(PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType(), OfflineVoucherDishPayDetail.class);

        orderPayRuleMap.put(PayDetailTypeEnum.COUPON_CASH.getType(), CouponCashPayRule.class);
        orderPayRuleMap.put(PayDetailTypeEnum.COUPON_DISH.getType(), CouponDishPayRule.class);
        orderPayRuleMap.put(PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType(), OfflineVoucherCashPayRule.class);
        orderPayRuleMap.put(PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType(), OfflineVoucherDishPayRule.class);
    }

    /**
     * Null when the payment has no detail JSON or its detail type is not positive; otherwise the
     * JSON is parsed into the class registered for that type.
     */
    public static AbstractOrderPayDetail getOrderPayDetail(OrderPay orderPay) {
        if (!StringUtils.isEmpty(orderPay.getPayDetail())) {
            if (orderPay.getPayDetailType() > 0) {
                return (AbstractOrderPayDetail) GsonUtil.json2T(orderPay.getPayDetail(), orderPayDetailMap.get(orderPay.getPayDetailType()));
            }
        }
        return null;
    }

    /**
     * Same rules as getOrderPayDetail, but the detail string and type are passed in directly
     * instead of being read from an OrderPay.
     */
    public static AbstractOrderPayDetail parseOrderPayDetail(String payDetail, int payDetailType) {
        if (!StringUtils.isEmpty(payDetail)) {
            if (payDetailType > 0) {
                return (AbstractOrderPayDetail) GsonUtil.json2T(payDetail, orderPayDetailMap.get(payDetailType));
            }
        }
        return null;
    }

    /**
     * Sorts in place, ascending by detail rank, then by payment creation time, then by payNo. When
     * either payNo is null the pair counts as equal, and the stable Collections.sort keeps their
     * input order. Example: equal ranks with times 100 and 90 put the time-90 entry first. Every
     * element needs a non-null detail, which convert2OrderPayCalcBO provides.
     */
    public static void sortOrderPayCalcBOByRank(List<OrderPayCalcBO> orderPayCalcBOS) {
        Collections.sort(orderPayCalcBOS, new Comparator<OrderPayCalcBO>() {
            @Override
            public int compare(OrderPayCalcBO o1, OrderPayCalcBO o2) {
                if (o1.getAbstractOrderPayDetail().getRank() != o2.getAbstractOrderPayDetail().getRank()) {
                    return o1.getAbstractOrderPayDetail().getRank() - o2.getAbstractOrderPayDetail().getRank();
                }
                // The long difference is reduced to -1, 0 or 1 instead of being cast to int, so
                // large time gaps keep their sign.
                long difTime = o1.getOrderPay().getCreatedTime() - o2.getOrderPay().getCreatedTime();
                if (difTime > 0) {
                    return 1;
                }
                if (difTime < 0) {
                    return -1;
                }
                if (o1.getOrderPay().getPayNo() != null && o2.getOrderPay().getPayNo() != null) {
                    return o1.getOrderPay().getPayNo().compareTo(o2.getOrderPay().getPayNo());
                }
                return 0;
            }
        });
    }

    /**
     * Returns null rather than a half-filled object when no detail can be parsed; callers here
     * skip such payments.
     */
    public static OrderPayCalcBO convert2OrderPayCalcBO(OrderPay orderPay) {
        OrderPayCalcBO orderPayCalcBO = new OrderPayCalcBO();
        orderPayCalcBO.setOrderPay(orderPay);
        AbstractOrderPayDetail abstractOrderPayDetail = getOrderPayDetail(orderPay);
        if (abstractOrderPayDetail == null) {
            return null;
        }
        orderPayCalcBO.setAbstractOrderPayDetail(abstractOrderPayDetail);
        return orderPayCalcBO;
    }

    /**
     * Splits valid payments into dish (coupon dish, offline voucher dish) and cash (coupon cash,
     * offline voucher cash) lists and keeps their filtered order; other types are ignored. With no
     * valid payments, the object comes back with neither list set.
     */
    public static OrderPayCalcBOList convert2OrderPayCalcBOList(Order order) {
        OrderPayCalcBOList orderPayCalcBOList = new OrderPayCalcBOList();
        List<OrderPay> orderPays = getValidOrderPay(order);
        if (CollectionUtils.isEmpty(orderPays)) {
            return orderPayCalcBOList;
        }
        List<OrderPayCalcBO> voucherDishPayList = new ArrayList<>();
        List<OrderPayCalcBO> voucherCashPayList = new ArrayList<>();
        for (OrderPay orderPay : orderPays) {
            if (orderPay.getPayDetailType() == PayDetailTypeEnum.COUPON_DISH.getType() || orderPay.getPayDetailType() == PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType()) {
                OrderPayCalcBO dishPayCalcBO = convert2OrderPayCalcBO(orderPay);
                if (dishPayCalcBO != null) {
                    voucherDishPayList.add(dishPayCalcBO);
                }
                continue;
            }
            if (orderPay.getPayDetailType() == PayDetailTypeEnum.COUPON_CASH.getType() || orderPay.getPayDetailType() == PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType()) {
                OrderPayCalcBO cashPayCalcBO = convert2OrderPayCalcBO(orderPay);
                if (cashPayCalcBO != null) {
                    voucherCashPayList.add(cashPayCalcBO);
                }
            }
        }
        orderPayCalcBOList.setDishVoucherPayCalcBOs(voucherDishPayList);
        orderPayCalcBOList.setCashVoucherPayCalcBOs(voucherCashPayList);
        return orderPayCalcBOList;
    }

    /**
     * Runs filterInvalidOrderPay, then uses the iterator to remove entries whose status is zero or
     * below and entries still refunding. The filter's list is edited in place, and removing
     * through the iterator avoids ConcurrentModificationException.
     */
    public static List<OrderPay> getValidOrderPay(Order order) {
        List<OrderPay> orderPays = OrderPayUtils.filterInvalidOrderPay(order.getPays());
        // A null or empty result from the filter is handed back unchanged.
        if (CollectionUtils.isEmpty(orderPays)) {
            return orderPays;
        }
        Iterator<OrderPay> iterator = orderPays.iterator();
        while (iterator.hasNext()) {
            OrderPay orderPay = iterator.next();
            if (orderPay.getStatus() <= 0 || orderPay.getStatus() == OrderPayStatusEnum.REFUNDING.getStatus().intValue()) {
                iterator.remove();
            }
        }
        return orderPays;
    }

    /**
     * Dish-only version of convert2OrderPayCalcBOList; it returns an empty list, not null, when
     * nothing qualifies.
     */
    public static List<OrderPayCalcBO> convert2DishOrderPayCalcBO(Order order) {
        List<OrderPayCalcBO> orderPayCalcBOList = new ArrayList<>();
        List<OrderPay> orderPays = getValidOrderPay(order);
        if (CollectionUtils.isEmpty(orderPays)) {
            return orderPayCalcBOList;
        }

        for (OrderPay orderPay : orderPays) {
            if (orderPay.getPayDetailType() == PayDetailTypeEnum.COUPON_DISH.getType() || orderPay.getPayDetailType() == PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType()) {
                OrderPayCalcBO orderPayCalcBO = convert2OrderPayCalcBO(orderPay);
                if (orderPayCalcBO != null) {
                    orderPayCalcBOList.add(orderPayCalcBO);
                }
            }
        }
        return orderPayCalcBOList;
    }
}
