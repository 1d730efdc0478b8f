/*
 * Builds the request beans for pay, cancel, refund, trade-number and refund-number calls from one
 * OnlinePaySdkParam by copying selected fields. Each method is static, keeps no state and returns
 * a new bean, so they can be called in any order. A null param fails at its first getter with a
 * NullPointerException.
 */
package com.sankuai.erp.ng.paysdk.util;

import com.sankuai.erp.ng.paysdk.param.BatchTradeNoReq;
import com.sankuai.erp.ng.paysdk.param.CancelBean;
import com.sankuai.erp.ng.paysdk.param.GetRefundNoBean;
import com.sankuai.erp.ng.paysdk.param.GetTradeNoBean;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.erp.ng.paysdk.param.PayBean;
import com.sankuai.erp.ng.paysdk.param.RefundBean;

/**
 * 支付参数转换类
 */
public final class PaySdkParamMapper {

    public static PayBean toPayBean(OnlinePaySdkParam param) {

        PayBean payBean = new PayBean();
        // The auth code on the pay request comes from the param's pay number.
        payBean.setAuthCode(param.getPayNo());
        payBean.setTotalFee(param.getPayed());
        payBean.setTradeNo(param.getTradeNo());
        payBean.setOutOrderId(param.getOutOrderId());
        // The same out-order id fills both outOrderId and orderno.
        payBean.setOrderno(param.getOutOrderId());
        payBean.setSource(param.getSource());
        payBean.setMerchantSource(param.getMerchantSource());
        payBean.setSubject(param.getSubject());
        payBean.setBody(param.getBody());
        payBean.setBusinessType(param.getBusinessType());

        return payBean;

    }

    public static CancelBean toCancelBean(OnlinePaySdkParam param) {

        CancelBean params = new CancelBean();
        // Cancellation reuses the refund reason as its reason.
        params.setReason(param.getRefundReason());
        params.setTradeno(param.getTradeNo());

        return params;
    }

    public static RefundBean toRefundBean(OnlinePaySdkParam param) {

        RefundBean params = new RefundBean();
        // The refund amount is the paid amount, so a refund built here covers the whole payment.
        params.setAmount(param.getPayed());
        params.setReason(param.getRefundReason());
        params.setRefundno(param.getRefundTradeNo());
        params.setTradeno(param.getTradeNo());

        return params;
    }

    public static GetTradeNoBean toGetTradeNoBean(OnlinePaySdkParam param) {

        GetTradeNoBean getTradeNoBean = new GetTradeNoBean();
        getTradeNoBean.setOutOrderId(param.getOutOrderId());
        // This uses totalFee, while the pay, refund and refund-number beans take their amounts
        // from payed.
        getTradeNoBean.setTotalFee(param.getTotalFee());

        return getTradeNoBean;
    }

    public static BatchTradeNoReq toBatchTradeNoReq(OnlinePaySdkParam param) {
        BatchTradeNoReq req = new BatchTradeNoReq();
        // Only the requested count of trade numbers is copied.
        req.setTradeNoSize(param.getTradeNoSize());

        return req;
    }

    public static GetRefundNoBean toGetRefundNoBean(OnlinePaySdkParam param) {
        GetRefundNoBean req = new GetRefundNoBean();
        req.setTradeno(param.getTradeNo());
        // The refund fee is the paid amount, as in toRefundBean.
        req.setRefundFee(param.getPayed());
        return req;
    }

}
