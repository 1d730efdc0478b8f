/*
 * Binds the result view, an emitter, the order, an item list and a start time at construction. An
 * RxJava error callback receives only the Throwable, so this consumer forwards it together with
 * that captured context to GroupPayProcessor.handleGroupPayError.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

import java.util.List;

class GroupPayErrorConsumer implements Consumer<Throwable> {

    private final GroupResultContract.GroupResultView callback;

    private final ObservableEmitter emitter;

    private final Order order;

    private final List items;

    private final long startTime;

    public GroupPayErrorConsumer(GroupResultContract.GroupResultView callback, ObservableEmitter emitter, Order order, List items, long startTime) {
        this.callback = callback;
        this.emitter = emitter;
        this.order = order;
        this.items = items;
        this.startTime = startTime;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        GroupPayProcessor.handleGroupPayError(callback, emitter, order, items, startTime, throwable);
    }
}
