/*
 * Builds the request and record objects for an online scan payment: SDK parameters that start a
 * payment, and OnlinePayTO payloads that carry a single OrderPay tied to an order's id, version
 * and business type. buildSdkParam and buildSdkParamWithPayNo fill an OnlinePaySdkParam;
 * buildOnlinePayTO records a payment that is still in PAYING status; buildOnlinePayResult turns
 * the parameter returned from the SDK, plus the server response when there is one, into a payment
 * record. Every builder is static and keeps no state, so the builders can be called in any order.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.pay;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.erp.waiter.ng.checkoutnew.utils.PayRuleUtils;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayResp;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayTO;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.ArrayList;
import java.util.List;

public final class OnlinePayFactory {
    public static ChangeQuickRedirect quickRedirect;
    public OnlinePayFactory() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "2fc5629d73d720ca763e0183ff81da42", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "2fc5629d73d720ca763e0183ff81da42", new Class[0], Void.TYPE);
        }
    }

    /**
     * Fills only the client order id and the amount. payed is narrowed to int, so it must fit in
     * an int: 1999 stays 1999, while a value above 2147483647 wraps to a negative number.
     */
    public static OnlinePaySdkParam buildSdkParam(String outOrderId, long payed) {
        if (PatchProxy.isSupport(new Object[]{outOrderId, new Long(payed)}, null, quickRedirect, true, "ec0ce1662aee396172bdbced8eed9b03", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, OnlinePaySdkParam.class)) {
            return (OnlinePaySdkParam) PatchProxy.accessDispatch(new Object[]{outOrderId, new Long(payed)}, null, quickRedirect, true, "ec0ce1662aee396172bdbced8eed9b03", new Class[]{String.class, Long.TYPE}, OnlinePaySdkParam.class);
        }
        OnlinePaySdkParam sdkParam = new OnlinePaySdkParam();
        sdkParam.setOutOrderId(outOrderId); // 客户端订单Id
        sdkParam.setPayed((int) payed);
        return sdkParam;

    }

    /**
     * Creates one OrderPay marked as a PAY entry in PAYING status, with SCAN as its pay type and
     * name. tradeNo is stored as its decimal string, so 12345 becomes "12345". orderTO,
     * orderTO.order and orderTO.order.base must be non-null.
     */
    public static OnlinePayTO buildOnlinePayTO(long payed, long tradeNo, OrderTO orderTO) {
        if (PatchProxy.isSupport(new Object[]{new Long(payed), new Long(tradeNo), orderTO}, null, quickRedirect, true, "13fc265de42730aa57515d2ae33ab69a", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, OrderTO.class}, OnlinePayTO.class)) {
            return (OnlinePayTO) PatchProxy.accessDispatch(new Object[]{new Long(payed), new Long(tradeNo), orderTO}, null, quickRedirect, true, "13fc265de42730aa57515d2ae33ab69a", new Class[]{Long.TYPE, Long.TYPE, OrderTO.class}, OnlinePayTO.class);
        }
        OrderPay orderPay = new OrderPay();
        orderPay.setPayed(payed);
        orderPay.setStatus(OrderPayStatusEnum.PAYING.getStatus()); // 支付中
        orderPay.setType(OrderPayTypeEnum.PAY.getCode()); // 支付
        orderPay.setTradeNo(String.valueOf(tradeNo));
        orderPay.setPayType(PayTypeEnum.SCAN.getTypeId());
        orderPay.setPayTypeName(PayTypeEnum.SCAN.getShowName());
        List<OrderPay> orderPays = new ArrayList<>();
        orderPays.add(orderPay);
        OnlinePayTO onlinePayTO = new OnlinePayTO();
        onlinePayTO.orderPays = orderPays;
        onlinePayTO.orderId = orderTO.order.orderId;
        onlinePayTO.businessType = orderTO.order.base.businessType;
        onlinePayTO.orderVersion = orderTO.order.orderVersion;
        return onlinePayTO;
    }

    /**
     * Works like buildSdkParam but also sets payNo and tradeNo, plus the fixed values 8 for source
     * and 1 for business type. The same int narrowing applies to payed.
     */
    public static OnlinePaySdkParam buildSdkParamWithPayNo(String outOrderId, String payNo, long payed, long tradeNo) {
        if (PatchProxy.isSupport(new Object[]{outOrderId, payNo, new Long(payed), new Long(tradeNo)}, null, quickRedirect, true, "8004436b25f682ecd1b34aa305330472", 4611686018427387904L, new Class[]{String.class, String.class, Long.TYPE, Long.TYPE}, OnlinePaySdkParam.class)) {
            return (OnlinePaySdkParam) PatchProxy.accessDispatch(new Object[]{outOrderId, payNo, new Long(payed), new Long(tradeNo)}, null, quickRedirect, true, "8004436b25f682ecd1b34aa305330472", new Class[]{String.class, String.class, Long.TYPE, Long.TYPE}, OnlinePaySdkParam.class);
        }
        OnlinePaySdkParam sdkParam = new OnlinePaySdkParam();
        sdkParam.setOutOrderId(outOrderId);
        sdkParam.setPayNo(payNo);
        sdkParam.setPayed((int) payed);
        sdkParam.setSource(8);
        sdkParam.setBusinessType(1);
        sdkParam.setTradeNo(tradeNo);
        return sdkParam;
    }

    /**
     * Pay type, amount and status come from sdkParam. When the server response holds a payment,
     * its first entry overrides the trade number and adds the id and the manual flag.
     */
    public static OnlinePayTO buildOnlinePayResult(OrderTO orderTO, OnlinePaySdkParam sdkParam, OnlinePayResp resp) {
        if (PatchProxy.isSupport(new Object[]{orderTO, sdkParam, resp}, null, quickRedirect, true, "bf3c85e7a56e617d8b9daf594217323f", 4611686018427387904L, new Class[]{OrderTO.class, OnlinePaySdkParam.class, OnlinePayResp.class}, OnlinePayTO.class)) {
            return (OnlinePayTO) PatchProxy.accessDispatch(new Object[]{orderTO, sdkParam, resp}, null, quickRedirect, true, "bf3c85e7a56e617d8b9daf594217323f", new Class[]{OrderTO.class, OnlinePaySdkParam.class, OnlinePayResp.class}, OnlinePayTO.class);
        }
        OnlinePayTO onlinePayTO = new OnlinePayTO();
        onlinePayTO.setOrderId(orderTO.order.orderId);
        onlinePayTO.setOrderVersion(orderTO.order.orderVersion);
        onlinePayTO.setBusinessType(orderTO.order.base.businessType);
        OrderPay orderPay = new OrderPay();
        orderPay.setPayType(sdkParam.getPayTypeId());
        final PayTypeEnum payTypeEnum = PayTypeEnum.getPayType(sdkParam.getPayTypeId());
        // Falls back to SCAN's display name when the SDK's pay type id maps to no PayTypeEnum, so
        // the name is never read from a null enum.
        orderPay.setPayTypeName((payTypeEnum == null ? PayTypeEnum.SCAN : payTypeEnum).getShowName());
        orderPay.setPayed(sdkParam.getPayed());
        // PayRuleUtils translates the SDK status into an order pay status; the raw status is not
        // stored.
        orderPay.setStatus(PayRuleUtils.toPayStatus(sdkParam.getStatus()));
        orderPay.setType(OrderPayTypeEnum.PAY.getCode());
        // Trade number taken from the SDK; it is replaced below when the response carries a
        // payment.
        orderPay.setTradeNo(String.valueOf(sdkParam.getTradeNo()));
        // If resp is null or holds no payments, the record keeps sdkParam's values and leaves id
        // and isManual unset. Only element 0 is read; any further payments in the response are
        // ignored.
        if (resp != null && resp.orderPays != null && !resp.orderPays.isEmpty()) {
            OrderPay respPay = resp.orderPays.get(0);
            orderPay.setId(respPay.id);
            orderPay.setTradeNo(respPay.tradeNo);
            orderPay.setIsManual(respPay.isManual);
        }
        List<OrderPay> orderPays = new ArrayList<>();
        orderPays.add(orderPay);
        onlinePayTO.orderPays = orderPays;
        return onlinePayTO;
    }
}
