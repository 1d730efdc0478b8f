/*
 * Carries the same order, pay response and SDK parameters as OnlinePayData, plus a trade number,
 * as one object that payment steps pass along. Instances are built through create, which calls the
 * constructor unless a Robust patch takes over. All fields are public and can be reassigned after
 * construction.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan.entity;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayResp;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

/**
 * Description：支付上下文信息类<br>
 */
public final class PayContext {

    /**
     * Robust patch hook that PatchProxy consults in the constructor and in create before the
     * normal code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Trade number supplied by the caller. It is the only value this class holds that
     * OnlinePayData does not.
     */
    public String tradeNo;
    /**
     * 下单的订单信息
     */
    public OrderTO order;
    /**
     * 下单的支付信息
     */
    public OnlinePayResp payResp;
    /**
     * 支付sdk参数
     */
    public OnlinePaySdkParam sdkParam;

    public PayContext(@NonNull final String tradeNo, @NonNull final OrderTO order,
                      @NonNull final OnlinePayResp payResp,
                      @NonNull final OnlinePaySdkParam sdkParam) {
        // If a patch is installed for this constructor, its body runs instead and the return skips
        // every assignment below, leaving the fields as the patch sets them.
        if (PatchProxy.isSupport(new Object[]{tradeNo, order, payResp, sdkParam}, this, changeQuickRedirect, false, "d239ff291769437b42d9b1900267a6d0", 4611686018427387904L, new Class[]{String.class, OrderTO.class, OnlinePayResp.class, OnlinePaySdkParam.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tradeNo, order, payResp, sdkParam}, this, changeQuickRedirect, false, "d239ff291769437b42d9b1900267a6d0", new Class[]{String.class, OrderTO.class, OnlinePayResp.class, OnlinePaySdkParam.class}, Void.TYPE);
            return;
        }
        // Fields take the arguments unchanged. The @NonNull annotations do not check anything at
        // runtime, so a null trade number is stored as null.
        this.tradeNo = tradeNo;
        this.order = order;
        this.payResp = payResp;
        this.sdkParam = sdkParam;
    }

    public static PayContext create(final @NonNull String tradeNo, final @NonNull OrderTO order,
                                    final @NonNull OnlinePayResp payResp,
                                    final @NonNull OnlinePaySdkParam sdkParam) {

        // A patched create may return any value the patch body produces, cast to PayContext.
        if (PatchProxy.isSupport(new Object[]{tradeNo, order, payResp, sdkParam}, null, changeQuickRedirect, true, "0e050a25c41a0ebb8250e615be4df143", 4611686018427387904L, new Class[]{String.class, OrderTO.class, OnlinePayResp.class, OnlinePaySdkParam.class}, PayContext.class)) {
            return (PayContext) PatchProxy.accessDispatch(new Object[]{tradeNo, order, payResp, sdkParam}, null, changeQuickRedirect, true, "0e050a25c41a0ebb8250e615be4df143", new Class[]{String.class, OrderTO.class, OnlinePayResp.class, OnlinePaySdkParam.class}, PayContext.class);
        }
        // Without a patch, each call constructs a distinct PayContext from the four arguments, in
        // the same order as the constructor.
        return new PayContext(tradeNo, order, payResp, sdkParam);
    }
}
