/*
 * Routes a Throwable from an RxJava stream to GroupPayProcessor.handlePayQueryFailure, together
 * with the result view and emitter captured at construction. The consumer holds no other state.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

class GroupPayFailureConsumer implements Consumer<Throwable> {
    private final GroupResultContract.GroupResultView callback;

    private final ObservableEmitter emitter;

    public GroupPayFailureConsumer(GroupResultContract.GroupResultView callback, ObservableEmitter emitter) {
        this.callback = callback;
        this.emitter = emitter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        GroupPayProcessor.handlePayQueryFailure(callback, emitter, throwable);
    }
}
