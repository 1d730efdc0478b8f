/*
 * Forwards each PayQueryResp from an RxJava subscription to
 * GroupPayProcessor.handleGroupPayQueryResp, along with the emitter, payment bean and result view
 * fixed at construction. It differs from PayQueryConsumer only in which processor method receives
 * the response.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

/**
 * 查询接口成功时的消费方法
 */
class GroupPayQueryConsumer implements Consumer<PayQueryResp> {
    private final ObservableEmitter emitter;

    private final OrderPayBean payBean;

    private final GroupResultContract.GroupResultView callback;

    public GroupPayQueryConsumer(ObservableEmitter emitter, OrderPayBean payBean, GroupResultContract.GroupResultView callback) {
        this.emitter = emitter;
        this.payBean = payBean;
        this.callback = callback;
    }

    @Override
    public void accept(PayQueryResp payQueryResp) throws Exception {
        GroupPayProcessor.handleGroupPayQueryResp(emitter, payBean, callback, payQueryResp);
    }
}
