/*
 * Filters and totals an order's payment records. filterInvalidOrderPay sorts records by creation
 * time and keeps pending ones. It pairs each paid record with the cancel records that point at it
 * and keeps a group only while a positive balance remains, writing that balance into the paid
 * record's extra. The pairing key comes from payNo and relatedPayNo, or from per-method fallbacks
 * when any record lacks them. getPayed, getInvoiceMaxAmount and getForeignPayed turn records into
 * signed amounts based on type, status and pay method.
 */
package com.sankuai.sjst.rms.ls.order.util;

import com.google.common.collect.Lists;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.NumberUtils;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 用于订单支付相关的工具类
 */
public class OrderPayUtils {

    /**
     * Extra key where filterInvalidOrderPay stores the paid amount left after cancellations.
     */
    public static String PAY_BALANCE = "_balance";

    /**
     * Sorts the caller's list in place by createdTime. Output: unpaid, paying and refunding
     * records in time order, then each paid group in its paid record's order. Records with unknown
     * status are dropped, as are cancels with no paid record under their key. Example: paid 100
     * with cancels of 30 and 70 leaves 0, so all three are dropped; a single cancel of 30 leaves
     * 70, which is stored as _balance, and both records are kept.
     */
    public static List<OrderPay> filterInvalidOrderPay(List<OrderPay> orderPays) {
        if(isEmpty(orderPays)) {
            return orderPays;
        }
        List<OrderPay> validOrderPays = Lists.newArrayListWithExpectedSize(orderPays.size());

        Collections.sort(orderPays, new Comparator<OrderPay>() {
            @Override
            public int compare(OrderPay o1, OrderPay o2) {
                long times = o1.getCreatedTime() - o2.getCreatedTime();

                if (times > 0) {
                    return 1;
                }
                if (times < 0) {
                    return -1;
                }
                return 0;
            }
        });

        // Insertion-ordered, so paid groups come out in creation-time order; a later paid record
        // with the same key keeps the first one's position.
        Map<String, OrderPay> payNoOrderPayMap = new LinkedHashMap<>();
        Map<String, List<OrderPay>> relatedNoOrderPayMap = new HashMap<>();

        //首先判断payNo和relatedPayNo是否完整
        boolean newPayModel = false;
        // One record without payNo, or one cancel without relatedPayNo, switches the whole list to
        // fallback keys, so every record of the order is grouped the same way.
        for (OrderPay orderPay : orderPays) {
            if (StringUtils.isEmpty(orderPay.getPayNo())) {
                newPayModel = true;
            }
            if (orderPay.getStatus() == OrderPayStatusEnum.CANCEL.getStatus() &&
                    StringUtils.isEmpty(orderPay.getRelatedPayNo())) {
                newPayModel = true;
            }
            if (newPayModel) {
                break;
            }
        }

        for (OrderPay orderPay : orderPays) {

            OrderPayStatusEnum statusEnum = OrderPayStatusEnum.getByStatus(orderPay.getStatus());
            if (statusEnum == null) {
                continue;
            }
            switch (statusEnum) {
                case UNPAID:
                case PAYING:
                case REFUNDING:
                    validOrderPays.add(orderPay);
                    break;
                case PAID:
                case CANCEL:
                    if (newPayModel) {
                        handleSuccessFilter1(payNoOrderPayMap, relatedNoOrderPayMap, orderPay, statusEnum);
                    } else {
                        handleSuccessFilter(payNoOrderPayMap, relatedNoOrderPayMap, orderPay, statusEnum);
                    }
                    break;
                default:
                    break;
            }
        }

        for (Map.Entry<String, OrderPay> entry : payNoOrderPayMap.entrySet()) {
            OrderPay orderPay = entry.getValue();
            List<OrderPay> relationOrderPays = relatedNoOrderPayMap.get(entry.getKey());
            if (relationOrderPays != null) {
                // The balance is the paid amount minus every linked cancel amount; zero or below
                // means the payment was fully reversed.
                long payed = orderPay.getPayed();
                for (OrderPay relationOrderPay : relationOrderPays) {
                    payed -= relationOrderPay.getPayed();
                }
                if (payed > 0) {
                    // Writes into the paid record itself, so the caller's OrderPay object is
                    // changed.
                    orderPay.setExtra(ExtraUtils.setExtra(orderPay.getExtra(), PAY_BALANCE, payed));
                    validOrderPays.add(orderPay);
                    validOrderPays.addAll(relationOrderPays);
                }
            } else {
                validOrderPays.add(orderPay);
            }
        }

        return validOrderPays;
    }

    public static String setExtra(String extra, String key, Object value) {
        return ExtraUtils.setExtra(extra, key, value);
    }

    /**
     * payNo或relatedPayNo不完整时，使用特殊单号关联支付单与取消单
     */
    private static void handleSuccessFilter1(Map<String, OrderPay> payNoOrderPayMap,
                                             Map<String, List<OrderPay>> relatedNoOrderPayMap, OrderPay orderPay, OrderPayStatusEnum statusEnum) {
        String payNo = "";
        PayMethodTypeEnum payMethodTypeEnum = PayMethodTypeEnum.getTypeEnum(orderPay.getPayType());

        // Group-buy records are keyed by couponCode from extra, or by tradeNo when extra parses to
        // no entries, so a paid record and its cancels for one coupon share a key.
        if (PayMethodTypeEnum.MTDP_GROUP == payMethodTypeEnum) {
            // 团购特殊处理
            Map<String, Object> extraMap = GsonUtil.json2Map(orderPay.getExtra(), Object.class);
            if (isNotEmpty(extraMap)) {
                payNo = (String)extraMap.get("couponCode");
            } else {
                payNo = orderPay.getTradeNo();
            }
        } else {
            // Records with a detail type use payNo when paid and relatedPayNo when cancelled;
            // others use tradeNo, or the record id as text when tradeNo is empty.
            if (orderPay.getPayDetailType() > 0) {
                payNo = orderPay.getPayNo();
                if (OrderPayStatusEnum.CANCEL == statusEnum) {
                    payNo = orderPay.getRelatedPayNo();
                }
            } else {
                payNo = orderPay.getTradeNo();
                if (StringUtils.isEmpty(payNo)) {
                    payNo = "" + orderPay.getId();
                }
            }
        }
        // A paid record replaces any earlier one with the same key; cancels collect in a list per
        // key.
        if (OrderPayStatusEnum.PAID == statusEnum) {
            payNoOrderPayMap.put(payNo, orderPay);
        } else {
            if (relatedNoOrderPayMap.get(payNo) == null) {
                relatedNoOrderPayMap.put(payNo, Lists.newArrayList(orderPay));
            } else {
                relatedNoOrderPayMap.get(payNo).add(orderPay);
            }
        }
    }

    /**
     * 已支付单按payNo归集，取消单按relatedPayNo归集
     */
    private static void handleSuccessFilter(Map<String, OrderPay> payNoOrderPayMap, Map<String,
            List<OrderPay>> relatedNoOrderPayMap, OrderPay orderPay, OrderPayStatusEnum statusEnum) {
        String payNo = "";
        if (OrderPayStatusEnum.PAID == statusEnum) {
            payNo = orderPay.getPayNo();
        } else {
            payNo = orderPay.getRelatedPayNo();
        }

        if (OrderPayStatusEnum.PAID == statusEnum) {
            payNoOrderPayMap.put(payNo, orderPay);
        } else {
            if (relatedNoOrderPayMap.get(payNo) == null) {
                relatedNoOrderPayMap.put(payNo, Lists.newArrayList(orderPay));
            } else {
                relatedNoOrderPayMap.get(payNo).add(orderPay);
            }
        }
    }

    /**
     * 按支付类型与状态计算计入的支付金额
     */
    public static long getPayed(OrderPay orderPay) {
        // Cancelled refunds and change records subtract; paid payments, unpaid debtor payments and
        // change cancels add; anything else counts 0. Example: a paid PAY of 500 gives 500, and a
        // cancelled REFUND of 200 gives -200.
        if (OrderPayTypeEnum.REFUND.getCode().equals(orderPay.getType())
                && OrderPayStatusEnum.CANCEL.getStatus().equals(orderPay.getStatus())) {
            return -orderPay.getPayed();
        } else if (OrderPayTypeEnum.PAY.getCode().equals(orderPay.getType())
                && OrderPayStatusEnum.PAID.getStatus() == orderPay.getStatus()) {
            return orderPay.getPayed();
        } else if (isDeptUnpay(orderPay)) {
            return orderPay.getPayed();
        } else if (OrderPayTypeEnum.CHANGE.getCode().equals(orderPay.getType())) {
            return -orderPay.getPayed();
        } else if (OrderPayTypeEnum.CHANGE_CANCEL.getCode().equals(orderPay.getType())) {
            return orderPay.getPayed();
        }
        return 0L;
    }

    /**
     * 挂账未支付
     */
    private static boolean isDeptUnpay(OrderPay orderPay) {
        return OrderPayTypeEnum.PAY.getCode().equals(orderPay.getType())
                && PayMethodTypeEnum.DEBTOR_PAY.getCode() == orderPay.getPayType()
                && OrderPayStatusEnum.UNPAID.getStatus() == orderPay.getStatus();
    }

    /**
     * 集合为空判断
     */
    private static boolean isEmpty(Collection collection) {

        return collection == null || collection.isEmpty();
    }

    /**
     * Map非空判断
     */
    private static boolean isNotEmpty(Map map) {

        return map != null && !map.isEmpty();
    }

    /**
     * A later record with the same payNo overwrites an earlier one.
     */
    public static Map<String, OrderPay> OrderPayListToPayNoMap(List<OrderPay> list) {
        Map<String, OrderPay> orderPayMap = new HashMap<>();
        for (OrderPay pay : list) {
            orderPayMap.put(pay.getPayNo(),pay);
        }
        return orderPayMap;
    }

    /**
     * 获取可开发票的最大金额
     */
    public static long getInvoiceMaxAmount(List<OrderPay> sumPays) {
        // Adds up getReceiveAmount for each record; a null or empty list gives 0.
        long invoiceMaxAmount = 0;
        if (sumPays == null || sumPays.isEmpty()) {
            return invoiceMaxAmount;
        }
        for (OrderPay pay : sumPays) {
            invoiceMaxAmount = invoiceMaxAmount + getReceiveAmount(pay);
        }
        return invoiceMaxAmount;

    }

    /**
     * 获取单笔支付的应收金额
     */
    private static long getReceiveAmount(OrderPay orderPay) {
        // Cancelled refunds and paid payments use actual income from getReceivePay, negated for
        // refunds; all other records fall back to getPayed.
        if (OrderPayTypeEnum.REFUND.getCode().equals(orderPay.getType())
                && OrderPayStatusEnum.CANCEL.getStatus().equals(orderPay.getStatus())) {
            return 0 - getReceivePay(orderPay);
        } else if (OrderPayTypeEnum.PAY.getCode().equals(orderPay.getType())
                && OrderPayStatusEnum.PAID.getStatus() == orderPay.getStatus()) {
            return getReceivePay(orderPay);
        } else {
            return getPayed(orderPay);
        }
    }

    /**
     * 获取实际收入金额
     */
    private static long getReceivePay(OrderPay orderPay) {
        // Income differs by method: stored value reads depositMoney from extra, points count 0,
        // group buy reads couponBuyPrice, offline vouchers read voucherIncome, and everything else
        // uses payed. A missing extra value falls back to 0 through the default argument.
        int payType = orderPay.getPayType();
        if (PayMethodTypeEnum.CRM_STORE_PAY.getCode() == payType) {
            return NumberUtils.getLongValue((Long) ExtraUtils.getExtra(orderPay.getExtra(), "depositMoney"), 0L);
        } else if (PayMethodTypeEnum.CRM_POINT_PAY.getCode() == payType) {
            return 0L;
        } else if (PayMethodTypeEnum.MTDP_GROUP.getCode() == payType) {
            return NumberUtils.getLongValue((Long) ExtraUtils.getExtra(orderPay.getExtra(), "couponBuyPrice"), 0L);
        } else if (isVoucherPay(orderPay)) { // 线下代金券使用券的实际收入金额
            return NumberUtils.getLongValue((Long) ExtraUtils.getExtra(orderPay.getExtra(), "voucherIncome"), 0L);
        } else {
            return orderPay.getPayed();
        }
    }

    /**
     * 是否为线下代金券支付
     * @return true表示代金券支付
     */
    public static boolean isVoucherPay(OrderPay orderPay) {
        // True for either offline voucher detail type, cash or dish; coupon detail types do not
        // count.
        return PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType() == orderPay.getPayDetailType() || PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType() == orderPay.getPayDetailType();
    }

    /**
     * 按外币计的计入金额，正负与 getPayed 相同
     */
    public static long getForeignPayed(OrderPay orderPay) {
        // Only the sign comes from getPayed: zero stays 0, a positive amount returns
        // foreignCurrencyPayed, and a negative one returns it negated. Example: a cancelled refund
        // with a foreign amount of 30 gives -30.
        long payed = getPayed(orderPay);
        if (payed == 0L) {
            return 0L;
        }
        return payed > 0 ? orderPay.getForeignCurrencyPayed() : -orderPay.getForeignCurrencyPayed();
    }
}
