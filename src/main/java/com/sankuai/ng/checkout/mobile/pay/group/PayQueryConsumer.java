/*
 * Forwards each PayQueryResp item to GroupPayProcessor.handlePayQueryResp, together with the
 * emitter, payment bean and result view captured at construction. It matches GroupPayQueryConsumer
 * field for field; only the target processor method differs.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

class PayQueryConsumer implements Consumer<PayQueryResp> {
    private final ObservableEmitter emitter;

    private final OrderPayBean payBean;

    private final GroupResultContract.GroupResultView callback;

    public PayQueryConsumer(ObservableEmitter emitter, OrderPayBean payBean, GroupResultContract.GroupResultView callback) {
        this.emitter = emitter;
        this.payBean = payBean;
        this.callback = callback;
    }

    @Override
    public void accept(PayQueryResp payQueryResp) throws Exception {
        GroupPayProcessor.handlePayQueryResp(emitter, payBean, callback, payQueryResp);
    }
}
