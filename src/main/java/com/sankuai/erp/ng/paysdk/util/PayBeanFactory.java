/*
 * Builds the online pay SDK's request beans from one OnlinePaySdkParam: payment, cancel, refund,
 * and trade-number or refund-number lookup. Each static method first asks PatchProxy whether it
 * should handle the call, and if so returns whatever PatchProxy.accessDispatch gives back.
 * Otherwise it creates a fresh bean and copies a fixed subset of the param's fields into it. No
 * state is kept between calls, so the methods can be called in any order.
 */
package com.sankuai.erp.ng.paysdk.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.ng.paysdk.param.CancelBean;
import com.sankuai.erp.ng.paysdk.param.GetRefundNoBean;
import com.sankuai.erp.ng.paysdk.param.GetTradeNoBean;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.erp.ng.paysdk.param.PayBean;
import com.sankuai.erp.ng.paysdk.param.RefundBean;

public final class PayBeanFactory {
    /**
     * Passed to every PatchProxy call in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When PatchProxy reports support, construction is handed to PatchProxy.accessDispatch and
     * returns early; otherwise the constructor does nothing.
     */
    public PayBeanFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "554b36854a4ce9b019529796f5ed8daa",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "554b36854a4ce9b019529796f5ed8daa",
                    new Class[0], void.class);
            return;
        }
    }

    public static PayBean toPayBean(OnlinePaySdkParam param){
        // The same check-then-dispatch guard opens every method below. A true result skips the
        // field copying entirely, so the copy steps after it run only when PatchProxy declines the
        // call.
        if (PatchProxy.isSupport(new Object[]{param}, null, changeQuickRedirect, true, "178c09a1518ae4395fdf868465e99148",
                4611686018427387904L, new Class[]{OnlinePaySdkParam.class}, PayBean.class)) {
            return (PayBean) PatchProxy.accessDispatch(new Object[]{param}, null, changeQuickRedirect, true,
                    "178c09a1518ae4395fdf868465e99148", new Class[]{OnlinePaySdkParam.class}, PayBean.class);
        }
        // A null param fails with NullPointerException on the first getter. The param's pay number
        // becomes the auth code, and the paid amount from getPayed becomes the total fee.
        PayBean payBean = new PayBean();
        payBean.setAuthCode(param.getPayNo());
        payBean.setTotalFee(param.getPayed());
        payBean.setTradeNo(param.getTradeNo());
        payBean.setOutOrderId(param.getOutOrderId());
        payBean.setSource(param.getSource());
        payBean.setMerchantSource(param.getMerchantSource());
        payBean.setSubject(param.getSubject());
        payBean.setBody(param.getBody());
        payBean.setBusinessType(param.getBusinessType());
        return payBean;
    }

    public static CancelBean toCancelBean(OnlinePaySdkParam param){
        if (PatchProxy.isSupport(new Object[]{param}, null, changeQuickRedirect, true, "51f5228d21f3347c83894a396e6f2809",
                4611686018427387904L, new Class[]{OnlinePaySdkParam.class}, CancelBean.class)) {
            return (CancelBean) PatchProxy.accessDispatch(new Object[]{param}, null, changeQuickRedirect, true,
                    "51f5228d21f3347c83894a396e6f2809", new Class[]{OnlinePaySdkParam.class}, CancelBean.class);
        }
        // Only two fields are carried over, and the refund reason doubles as the cancel reason.
        CancelBean cancelBean = new CancelBean();
        cancelBean.setReason(param.getRefundReason());
        cancelBean.setTradeno(param.getTradeNo());
        return cancelBean;
    }

    public static RefundBean toRefundBean(OnlinePaySdkParam param){
        if (PatchProxy.isSupport(new Object[]{param}, null, changeQuickRedirect, true, "249a28a1e09ab9f42b74b807b836abb7",
                4611686018427387904L, new Class[]{OnlinePaySdkParam.class}, RefundBean.class)) {
            return (RefundBean) PatchProxy.accessDispatch(new Object[]{param}, null, changeQuickRedirect, true,
                    "249a28a1e09ab9f42b74b807b836abb7", new Class[]{OnlinePaySdkParam.class}, RefundBean.class);
        }
        // The paid amount becomes the refund amount, so a bean built here asks for the whole paid
        // sum. The refund trade number and the original trade number are both set.
        RefundBean refundBean = new RefundBean();
        refundBean.setAmount(param.getPayed());
        refundBean.setReason(param.getRefundReason());
        refundBean.setRefundno(param.getRefundTradeNo());
        refundBean.setTradeno(param.getTradeNo());
        return refundBean;
    }

    public static GetTradeNoBean toGetTradeNoBean(OnlinePaySdkParam param) {
        if (PatchProxy.isSupport(new Object[]{param}, null, changeQuickRedirect, true, "9f2b2d4f3c1788baf52f566abbdb914a",
                4611686018427387904L, new Class[]{OnlinePaySdkParam.class}, GetTradeNoBean.class)) {
            return (GetTradeNoBean) PatchProxy.accessDispatch(new Object[]{param}, null, changeQuickRedirect, true,
                    "9f2b2d4f3c1788baf52f566abbdb914a", new Class[]{OnlinePaySdkParam.class}, GetTradeNoBean.class);
        }
        // Unlike toPayBean, the fee here comes from getTotalFee rather than getPayed, so the two
        // beans can carry different amounts for the same param.
        GetTradeNoBean getTradeNoBean = new GetTradeNoBean();
        getTradeNoBean.setOutOrderId(param.getOutOrderId());
        getTradeNoBean.setTotalFee(param.getTotalFee());

        return getTradeNoBean;
    }

    public static GetRefundNoBean toGetRefundNoBean(OnlinePaySdkParam param) {
        if (PatchProxy.isSupport(new Object[]{param}, null, changeQuickRedirect, true, "20af1e8649365bb935971007a2e68180",
                4611686018427387904L, new Class[]{OnlinePaySdkParam.class}, GetRefundNoBean.class)) {
            return (GetRefundNoBean) PatchProxy.accessDispatch(new Object[]{param}, null, changeQuickRedirect, true,
                    "20af1e8649365bb935971007a2e68180", new Class[]{OnlinePaySdkParam.class}, GetRefundNoBean.class);
        }
        // The refund fee is taken from getPayed, the same amount toRefundBean uses.
        GetRefundNoBean getRefundNoBean = new GetRefundNoBean();
        getRefundNoBean.setTradeno(param.getTradeNo());
        getRefundNoBean.setRefundFee(param.getPayed());
        return getRefundNoBean;
    }
}
