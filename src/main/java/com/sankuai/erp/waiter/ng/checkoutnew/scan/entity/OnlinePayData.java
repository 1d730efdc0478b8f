/*
 * Bundles the three results of placing an online-pay order into public, mutable fields so that
 * later payment steps can read them together: the order, the pay response and the payment SDK
 * parameters. Callers go through create, which builds a new instance with the constructor unless a
 * Robust patch handles the call.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan.entity;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayResp;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

/**
 * Description：在线支付信息对象<br>
 */
public final class OnlinePayData {

    /**
     * Robust patch hook. Each gated method passes it to PatchProxy, which uses it to decide
     * whether a patch body runs in place of the code after the check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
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

    public OnlinePayData(@NonNull final OrderTO order,
                         @NonNull final OnlinePayResp payResp,
                         @NonNull final OnlinePaySdkParam sdkParam) {
        // When a patch handles this constructor, the early return skips the assignments below. The
        // fields then hold only what the dispatched patch body sets, which is null if it sets
        // nothing.
        if (PatchProxy.isSupport(new Object[]{order, payResp, sdkParam}, this, changeQuickRedirect, false, "bb4005de143156f3bf12b818de16f8b1", 4611686018427387904L, new Class[]{OrderTO.class, OnlinePayResp.class, OnlinePaySdkParam.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order, payResp, sdkParam}, this, changeQuickRedirect, false, "bb4005de143156f3bf12b818de16f8b1", new Class[]{OrderTO.class, OnlinePayResp.class, OnlinePaySdkParam.class}, Void.TYPE);
            return;
        }
        // References are stored as given. @NonNull is only an annotation, so a null argument is
        // not rejected and is simply stored as null.
        this.order = order;
        this.payResp = payResp;
        this.sdkParam = sdkParam;
    }

    public static OnlinePayData create(final @NonNull OrderTO order,
                                       final @NonNull OnlinePayResp payResp,
                                       final @NonNull OnlinePaySdkParam sdkParam) {
        // A patched create returns whatever the patch body gives back, cast to OnlinePayData.
        if (PatchProxy.isSupport(new Object[]{order, payResp, sdkParam}, null, changeQuickRedirect, true, "6773df517ac26ae2cc036f1039e618e2", 4611686018427387904L, new Class[]{OrderTO.class, OnlinePayResp.class, OnlinePaySdkParam.class}, OnlinePayData.class)) {
            return (OnlinePayData) PatchProxy.accessDispatch(new Object[]{order, payResp, sdkParam}, null, changeQuickRedirect, true, "6773df517ac26ae2cc036f1039e618e2", new Class[]{OrderTO.class, OnlinePayResp.class, OnlinePaySdkParam.class}, OnlinePayData.class);
        }
        // Each unpatched call builds a separate instance; nothing is cached or shared.
        return new OnlinePayData(order, payResp, sdkParam);
    }
}
