/*
 * Wraps CfnOrderOperator.startCallVoice as an RxJava function, so that a switchMap can chain voice
 * and take handling after a server call or temporary-order creation returns an order.
 */
package com.sankuai.ng.business.callnumber;

import com.sankuai.ng.business.callnumber.bean.CNOrder;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class CallOrderMapper implements Function<CNOrder, ObservableSource<CNOrder>> {

    private final CfnOrderOperator operator;

    public CallOrderMapper(CfnOrderOperator operator) {
        this.operator = operator;
    }

    @Override
    public ObservableSource<CNOrder> apply(@io.reactivex.annotations.NonNull CNOrder callOrder) {
        return operator.startCallVoice(callOrder);
    }
}
