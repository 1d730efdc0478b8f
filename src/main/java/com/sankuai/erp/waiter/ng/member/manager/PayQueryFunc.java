/*
 * Maps each incoming OrderTO to the result of MemberPayRepository.requestPayQuery, paired with the
 * PayQueryReq captured at construction.
 */
package com.sankuai.erp.waiter.ng.member.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.PayQueryReq;

import rx.functions.Func1;

/**
 * 把支付查询请求和订单交给 MemberPayRepository 处理的函数。
 */
public final class PayQueryFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The same request object is reused for every value, so changes made to it after construction
     * show up in later calls.
     */
    private final PayQueryReq payQueryReq;

    public PayQueryFunc(PayQueryReq payQueryReq) {
        super();
        this.payQueryReq = payQueryReq;
    }

    @Override
    public Object call(Object order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "c611d267f53baa3faf1cd1bb8aae2517", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "c611d267f53baa3faf1cd1bb8aae2517", new Class[]{Object.class}, Object.class);
        }
        // Input that is not an OrderTO throws ClassCastException here.
        return MemberPayRepository.requestPayQuery(payQueryReq, (OrderTO) order);
    }
}
