/*
 * Static helpers that build and filter an order's payment records. buildOnlinePay turns a
 * payment-result message into one paid record, wrapped for its order. buildOrderPayRefund derives
 * a refunding record from an existing payment and links it back by pay number. The list helpers
 * pick out unsettled change records and offline pay-type payments. getNoCancelPaidPay nets paid
 * entries against cancellations for each trade key. No state is shared; each method works only on
 * its arguments, and removeNotSettledChangePays edits the list it is given.
 */
package com.sankuai.sjst.rms.ls.order.helper;

import com.google.common.collect.Lists;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.message.PayResultMsg;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayTO;
import com.sankuai.sjst.rms.ls.order.util.FieldSetUtil;
import com.sankuai.sjst.rms.ls.order.util.OrderUtils;
import com.sankuai.sjst.rms.ls.order.util.PayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 订单支付相关帮助类
 *
 */
public class OrderPayHelper {

    /**
     * 线上支付的结果构建
     *
     * @param request 支付
     * @return 在线支付信息
     */
    public static OnlinePayTO buildOnlinePay(PayResultMsg request,int receiptFlag) {
        OrderPay orderPay = new OrderPay();

        // extra starts as null, so the first setExtra call builds from nothing.
        String extra = null;

        // The result of the first setExtra call is passed into the second, so both calls build on
        // the same extra value.
        orderPay.setExtra(FieldSetUtil.setExtra(extra,"receiptFlag",receiptFlag));
        orderPay.setExtra(FieldSetUtil.setExtra(orderPay.getExtra(),"qrType",request.getQrType()));
        // Status and type are always PAID and PAY, whatever the message holds; the paid amount is
        // the message's totalFee, and no pay number is set here.
        orderPay.setTradeNo(request.getTradeno())
            .setPayType(request.getPayType())
            .setPayTypeName(request.getPayTypeName())
            .setStatus(OrderPayStatusEnum.PAID.getStatus())
            .setType(OrderPayTypeEnum.PAY.getCode())
            .setPayed(request.getTotalFee())
            .setCreatedTime(request.getCreatedTime());

        OnlinePayTO pay = new OnlinePayTO();
        // The order id comes from the message's out order id, and the record is wrapped in a
        // one-element list.
        pay.setOrderId(request.getOutOrderId()).setOrderPays(Lists.newArrayList(orderPay));
        return pay;
    }

    /**
     * 获取未结账的找零记录
     * @param orderPays 订单支付记录
     * @return OrderPay
     */
    public static OrderPay getNotSettledChangePay(List<OrderPay> orderPays) {
        // Returns the first unsettled CHANGE record in list order, or null for a null or empty
        // list or when none matches; safeEquals keeps a record with a null type from matching.
        if(CollectionUtils.isNotEmpty(orderPays)) {
            for (OrderPay orderPay : orderPays) {
                if(ObjectsUtil.safeEquals(OrderPayTypeEnum.CHANGE.getCode(), orderPay.getType()) && ! orderPay.isSettled()) {
                    return orderPay;
                }
            }
        }
        return null;
    }

    /**
     * 构建退款记录
     * @param orderPayDO 支付记录
     * @param reason 退款原因
     * @param operator 操作人姓名
     * @param operatorId 人员id
     * @return OrderPayDO
     */
    public static OrderPayDO buildOrderPayRefund(OrderPayDO orderPayDO,String reason,String operator,Integer operatorId) {
        // The refund copies the order, pay type, trade number, amount and extra from the original,
        // takes a freshly generated pay number, and points relatedPayNo at the original's pay
        // number.
        OrderPayDO refundPay = new OrderPayDO();
        refundPay.setOrderId(orderPayDO.getOrderId());
        refundPay.setPayNo(OrderUtils.generatePayNo());
        refundPay.setPayType(orderPayDO.getPayType());
        refundPay.setPayTypeName(orderPayDO.getPayTypeName());
        refundPay.setTradeNo(orderPayDO.getTradeNo());
        refundPay.setRelatedPayNo(orderPayDO.getPayNo());
        refundPay.setStatus(OrderPayStatusEnum.REFUNDING.getStatus());
        refundPay.setType(OrderPayTypeEnum.REFUND.getCode());
        refundPay.setPayed(orderPayDO.getPayed());
        refundPay.setReason(reason);
        refundPay.setExtra(orderPayDO.getExtra());
        // operatorId is stored as text, and a null Integer becomes the string "null" through
        // String.valueOf.
        refundPay.setOperator(String.valueOf(operatorId));
        refundPay.setOperatorName(operator);
        refundPay.setCreatedTime(DateUtils.getTime());
        // Copying createdTime gives both fields one identical timestamp instead of two reads of
        // the clock.
        refundPay.setModifyTime(refundPay.getCreatedTime());
        return refundPay;
    }

    /**
     * 获取线下支付方式
     * @param orderPays 订单支付集合
     * @return list
     */
    public static List<OrderPay> getOfflinePays(List<OrderPay> orderPays) {
        // A new list is always returned, empty for null or empty input, never null.
        List<OrderPay> payList = Lists.newArrayList();
        if(CollectionUtils.isEmpty(orderPays)) {
            return payList;
        }

        for (OrderPay orderPay : orderPays) {
            // Keeps only PAY-type records whose pay type PayUtil does not count as online, so
            // change and refund records are dropped.
            if(! PayUtil.isOnlinePay(orderPay.getPayType()) && ObjectsUtil.safeEquals(OrderPayTypeEnum.PAY.getCode(),orderPay.getType())) {
                payList.add(orderPay);
            }
        }
        return payList;
    }

    /**
     * 移除未结算的找零
     * @param orderPays 订单支付集合
     */
    public static void removeNotSettledChangePays(List<OrderPay> orderPays) {
        if(CollectionUtils.isEmpty(orderPays)) {
            return;
        }

        // Removing through the iterator avoids ConcurrentModificationException; the caller's list
        // must support remove.
        Iterator<OrderPay> iterator = orderPays.iterator();
        while (iterator.hasNext()) {
            OrderPay orderPay = iterator.next();
            if(ObjectsUtil.safeEquals(OrderPayTypeEnum.CHANGE.getCode(), orderPay.getType()) && !orderPay.isSettled()) {
                iterator.remove();
            }
        }
    }

    /**
     * 选择最新的一笔没撤销的支付记录
     * 相同单号的合并或者相抵消，使得转换成支付成功的原始订单
     * @param orderPays 订单支付集合
     * @param payMethodType 支付方式
     * @return 支付记录列表
     */
    public static List<OrderPay> getNoCancelPaidPay(List<OrderPay> orderPays, PayMethodTypeEnum payMethodType) {
        Map<String,OrderPay> keyPayMap = new HashMap<>();
        Map<String,Integer> payCntMap = new HashMap<>();
        List<OrderPay> ret = new ArrayList<>();

        if(CollectionUtils.isEmpty(orderPays)) {
            return ret;
        }

        for (OrderPay item : orderPays) {
            OrderPayStatusEnum payStatus = OrderPayStatusEnum.getByStatus(item.getStatus());
            // Only PAID or CANCEL records of the requested method are counted; any other status,
            // or an unknown one, is ignored.
            if ((payStatus != null &&
                (OrderPayStatusEnum.PAID.equals(payStatus) || OrderPayStatusEnum.CANCEL.equals(payStatus)))
                && (item.getPayType() == payMethodType.getCode())) {
                //获取交易号
                String tradeNo;
                PayMethodTypeEnum payMethodTypeEnum = PayMethodTypeEnum.getTypeEnum(item.getPayType());
                //团购支付：extra 不为空时使用其中的券码
                if (PayMethodTypeEnum.MTDP_GROUP == payMethodTypeEnum) {
                    Map<String, Object> map = GsonUtil.json2Map(item.getExtra(), Object.class);
                    if (CollectionUtils.isNotEmpty(map)) {
                        tradeNo = (String) map.get("couponCode");
                    }else {
                        tradeNo = item.getTradeNo();
                    }
                } else {
                    tradeNo = item.getTradeNo();
                    if (StringUtils.isEmpty(tradeNo)) {
                        // An empty trade number falls back to the record id, so such records are
                        // each netted on their own.
                        tradeNo = "" + item.getId();
                    }
                }
                if (payCntMap.get(tradeNo) == null) {
                    payCntMap.put(tradeNo, 0);
                }
                // PAID adds one and overwrites the kept record, so the last paid record in list
                // order wins; CANCEL subtracts one. Example: PAID, CANCEL, PAID on one key nets to
                // 1 and keeps the second PAID; PAID then CANCEL nets to 0 and is dropped.
                if (OrderPayStatusEnum.PAID == payStatus) {
                    keyPayMap.put(tradeNo, item);
                    Integer cnt = payCntMap.get(tradeNo);
                    payCntMap.put(tradeNo, ++cnt);
                } else {
                    Integer cnt = payCntMap.get(tradeNo);
                    payCntMap.put(tradeNo, --cnt);

                }
            }
        }

        Set<Map.Entry<String, OrderPay>> sets = keyPayMap.entrySet();

        // Only keys that had a PAID record appear here, and output order follows HashMap
        // iteration, not input order.
        for (Map.Entry<String, OrderPay> entry : sets) {
            if (payCntMap.get(entry.getKey()) > 0) {
                ret.add(entry.getValue());
            }
        }

        return ret;
    }

}
