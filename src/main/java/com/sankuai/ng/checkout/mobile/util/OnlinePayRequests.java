/*
 * Builds request objects for online payment flows from the deal SDK's order and pay beans. A
 * cancel request wraps a single system refund record. The SDK parameters carry the outside order
 * id and the amount, and one variant adds a source code chosen by app type. The OnlinePayTO
 * builders copy the order id, version and business type from the order, and convert a one-element
 * pay list to transfer form through the order pay converter. toOrderPayStatus maps SDK result
 * codes to order pay statuses when a finished SDK result becomes a pay record. The builders keep
 * no state and never change the order.
 */
package com.sankuai.ng.checkout.mobile.util;

import com.sankuai.erp.ng.paysdk.contants.ReturnBackEnum;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.ng.checkout.AppTypeUtils;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.converter.pay.PayConfigWrapper;
import com.sankuai.ng.deal.data.sdk.converter.pay.PayWrapperProvider;
import com.sankuai.ng.deal.data.sdk.transfer.OrderPayExtraHelper;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.RefundWayEnum;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayResp;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayTO;
import com.sankuai.sjst.rms.ls.order.to.OrderOnlineRefundTO;
import com.sankuai.sjst.rms.ls.order.to.PayCancelReq;

import java.util.ArrayList;
import java.util.List;

public final class OnlinePayRequests {
    
    /**
     * Builds a cancel request holding exactly one refund record. The refund way is always SYSTEM
     * and the caller's status is copied as given. The order must be non-null, since its id and
     * version are read directly.
     */
    public static PayCancelReq buildPayCancelReq(Order order, int status, long refundAmount, String refundReason, long orderPayId, String tradeNo, String refundNo) {
        PayCancelReq payCancelReq = new PayCancelReq();
        payCancelReq.setOrderId(order.getOrderId());
        payCancelReq.setOrderVersion(order.getOrderVersion());
        List<OrderOnlineRefundTO> orderOnlineRefundTOList = new ArrayList<>();
        OrderOnlineRefundTO orderOnlineRefundTO = new OrderOnlineRefundTO();
        orderOnlineRefundTO.setAmount(refundAmount);
        orderOnlineRefundTO.setRefundReason(refundReason);
        orderOnlineRefundTO.setOrderPayId(orderPayId);
        orderOnlineRefundTO.setTradeNo(tradeNo);
        orderOnlineRefundTO.setRefundWay(RefundWayEnum.SYSTEM.getType());
        orderOnlineRefundTO.setRefundNo(refundNo);
        orderOnlineRefundTO.setStatus(status);
        orderOnlineRefundTOList.add(orderOnlineRefundTO);
        payCancelReq.setOrderOnlineRefundTOs(orderOnlineRefundTOList);
        
        return payCancelReq;
    }
    
    /**
     * The amount is narrowed from long to int when it is stored in the SDK parameter.
     */
    public static OnlinePaySdkParam buildOnlinePaySdkParam(String outOrderId, long payed) {
        OnlinePaySdkParam onlinePaySdkParam = new OnlinePaySdkParam();
        onlinePaySdkParam.setOutOrderId(outOrderId);
        onlinePaySdkParam.setPayed((int) payed);
        return onlinePaySdkParam;
    }
    
    /**
     * 构建扫码支付请求参数实体
     *
     * @param cacheOrder 订单实体
     * @param tradeNo    订单号
     * @param payed      支付金额
     * @param payTypeId  支付类型ID
     * @return 在线支付订单参数
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    public static OnlinePayTO buildScanOnlinePayTO(long payed, long tradeNo, Order cacheOrder, int payTypeId) {
        // The new pay record starts as a PAYING pay entry, with the trade number stored as text.
        OrderPay orderPay = new OrderPay();
        orderPay.setPayed(payed);
        orderPay.setStatus(OrderPayStatusEnum.PAYING);
        orderPay.setType(OrderPayTypeEnum.PAY);
        orderPay.setTradeNo(String.valueOf(tradeNo));
        OrderPayExtraHelper.OnlinePayExtra onlinePayExtra = new OrderPayExtraHelper.OnlinePayExtra();
        PayConfigWrapper wrapper = PayWrapperProvider.getInstance().getWrapper(payTypeId);

        // Every branch sets the pay type to SCAN; only the display name and the first level code
        // differ. A configured wrapper with its primary switch on wins first, then the ICBC check,
        // then the SPDB check. Anything else falls back to the plain scan name and code.
        if (wrapper != null && wrapper.isPrimaryEnabled()) {
            orderPay.setPayType(PayTypeEnum.SCAN.getTypeId());
            orderPay.setPayTypeName(wrapper.getPayIcon());
            onlinePayExtra.setFirstLevelCode(wrapper.getPayChannel());
        } else if (PayHelper.isIcbcPayType(payTypeId)) {
            orderPay.setPayType(PayTypeEnum.SCAN.getTypeId());
            orderPay.setPayTypeName(PayTypeEnum.ICBC_SCAN.getPayName());
            onlinePayExtra.setFirstLevelCode(PayTypeEnum.ICBC_SCAN.getFirstLevelCode());
        } else if (PayHelper.isSpdbPayType(payTypeId)) {
            orderPay.setPayType(PayTypeEnum.SCAN.getTypeId());
            orderPay.setPayTypeName(PayTypeEnum.SPDB_SCAN.getPayName());
            onlinePayExtra.setFirstLevelCode(PayTypeEnum.SPDB_SCAN.getFirstLevelCode());
        } else {
            orderPay.setPayType(PayTypeEnum.SCAN.getTypeId());
            orderPay.setPayTypeName(PayTypeEnum.SCAN.getPayName());
            onlinePayExtra.setFirstLevelCode(PayTypeEnum.SCAN.getFirstLevelCode());
        }

        // The extra block is stored as JSON on the pay record, so the chosen first level code goes
        // with it.
        orderPay.setExtra(JsonUtils.toJson(onlinePayExtra));
        List<OrderPay> orderPays = new ArrayList<>();
        orderPays.add(orderPay);
        OnlinePayTO onlinePayTO = new OnlinePayTO();
        onlinePayTO.orderPays = OrderConverter.payConverter().toList(orderPays);
        onlinePayTO.setOrderId(cacheOrder.getOrderId());
        // cacheOrder, its base and its business type must all be non-null, because they are
        // dereferenced without checks.
        onlinePayTO.setBusinessType(cacheOrder.getBase().getBusinessType().getType());
        onlinePayTO.setOrderVersion(cacheOrder.getOrderVersion());
        return onlinePayTO;
    }
    
    /**
     * Works like buildOnlinePaySdkParam, but also sets the pay number, the trade number, the snack
     * flag from DealOperations and a fixed business type of 1.
     */
    public static OnlinePaySdkParam buildOnlinePaySdkParamWithPayNo(String outOrderId, String payNo, long payed, long tradeNo) {
        OnlinePaySdkParam saasOnlinePaySdkParam = new OnlinePaySdkParam();
        saasOnlinePaySdkParam.setOutOrderId(outOrderId);
        saasOnlinePaySdkParam.setPayNo(payNo);
        saasOnlinePaySdkParam.setPayed((int) payed);
        int source;
        // 按应用类型选择支付来源
        switch (AppTypeUtils.getAppType()) {
            case 2:
                source = 141;
                break;
            case 3:
                source = 135;
                break;
            default:
                source = 131;
        }
        saasOnlinePaySdkParam.setSource(source);
        saasOnlinePaySdkParam.setBusinessType(1);
        saasOnlinePaySdkParam.setTradeNo(tradeNo);
        saasOnlinePaySdkParam.setSnack(DealOperations.getInstance().isSnack());
        return saasOnlinePaySdkParam;
    }
    
    /**
     * 构建在线支付请求参数实体
     * 
     * @param currentOrder 缓存订单
     * @param orderPay 支付项
     * @return 在线支付订单参数
     */
    public static OnlinePayTO buildOnlinePayTO(Order currentOrder, OrderPay orderPay) {
        // Unlike the scan builder, this puts the caller's pay record into the request unchanged.
        OnlinePayTO onlinePayTO = new OnlinePayTO();
        onlinePayTO.setOrderId(currentOrder.getOrderId());
        onlinePayTO.setOrderVersion(currentOrder.getOrderVersion());
        onlinePayTO.setBusinessType(currentOrder.getBase().getBusinessType().getType());
        List<OrderPay> orderPays = new ArrayList<>();
        orderPays.add(orderPay);
        onlinePayTO.orderPays = OrderConverter.payConverter().toList(orderPays);
        return onlinePayTO;
    }
    
    /**
     * 构建在线支付结果，只存放payTypeId，sn, amount 等数据，用于获取在线支付结果后的一次请求交易的参数对象
     *
     * @param currentOrder {@link Order}
     * @param result 在线支付sdk请求参数
     * @return 在线支付订单参数
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    public static OnlinePayTO buildOnlinePayResultTO(Order currentOrder, OnlinePaySdkParam result, OnlinePayResp onlinePayResp) {
        OnlinePayTO onlinePayTO = new OnlinePayTO();
        onlinePayTO.setOrderId(currentOrder.getOrderId());
        onlinePayTO.setOrderVersion(currentOrder.getOrderVersion());
        onlinePayTO.setBusinessType(currentOrder.getBase().getBusinessType().getType());
        // Rebuilds the pay record from the SDK result. The type, display name, amount and pTradeno
        // come from the result, and its status code passes through toOrderPayStatus.
        OrderPay orderPay = new OrderPay();
        orderPay.setPayType(result.getPayTypeId());
        orderPay.setPayTypeName(PayHelper.getDisplayPayTypeName(result.getPayTypeId()));
        orderPay.setPayed(result.getPayed());
        orderPay.setStatus(toOrderPayStatus(result.getStatus()));
        orderPay.setType(OrderPayTypeEnum.PAY);
        orderPay.setTradeNo(String.valueOf(result.getTradeNo()));
        orderPay.setpTradeno(result.getpTradeno());
        orderPay.setPaySceneName(result.getPaySceneName());
        // When the server response holds pay records, the first one's id and trade number replace
        // the SDK values and the record is marked non-manual. A null or empty response keeps the
        // SDK trade number.
        if (onlinePayResp != null) {
            List<OrderPay> orderPays = OrderConverter.payConverter().fromList(onlinePayResp.orderPays);
            if (orderPays != null && !orderPays.isEmpty()) {
                OrderPay pay = orderPays.get(0);
                orderPay.setId(pay.getId());
                orderPay.setTradeNo(pay.getTradeNo());
                orderPay.setManual(false);
            }
        }
        List<OrderPay> orderPays = new ArrayList<>();
        orderPays.add(orderPay);
        onlinePayTO.orderPays = OrderConverter.payConverter().toList(orderPays);
        return onlinePayTO;
    }
    
    /**
     * Maps SUCCESS to PAID and FAILED to PAY_FAIL, and maps REFUNDING and PAYING to the statuses
     * of the same names. Any other code, including an unknown one, becomes UNPAID.
     */
    public static OrderPayStatusEnum toOrderPayStatus(int status) {
        if (status == ReturnBackEnum.SUCCESS.getType()) {
            return OrderPayStatusEnum.PAID;
        } else if (status == ReturnBackEnum.FAILED.getType()) {
            return OrderPayStatusEnum.PAY_FAIL;
        } else if (status == ReturnBackEnum.REFUNDING.getType()) {
            return OrderPayStatusEnum.REFUNDING;
        } else if (status == ReturnBackEnum.PAYING.getType()) {
            return OrderPayStatusEnum.PAYING;
        } else {
            return OrderPayStatusEnum.UNPAID;
        }
    }
}
