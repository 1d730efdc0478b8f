/*
 * Consumer that casts each received event to PayResultEvent and stores it on the wrapped lifecycle
 * fragment through setPayEvent. An event of any other type fails the cast with ClassCastException.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.checkout.mobile.pay.event.PayResultEvent;

import io.reactivex.functions.Consumer;

class LifeCycleEventConsumer implements Consumer {
    private final AbsCrossActivityPayView.LifeCycleListenFragment fragment;

    public LifeCycleEventConsumer(AbsCrossActivityPayView.LifeCycleListenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object event) throws Exception {
        fragment.setPayEvent((PayResultEvent) event);
    }
}
