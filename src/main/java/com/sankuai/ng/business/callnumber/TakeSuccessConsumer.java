/*
 * Stateless consumer shared through INSTANCE. takeNumber attaches it with doOnNext, so each order
 * picked up shows the success toast.
 */
package com.sankuai.ng.business.callnumber;

import com.sankuai.ng.business.callnumber.bean.CNOrder;

import io.reactivex.functions.Consumer;

class TakeSuccessConsumer implements Consumer<CNOrder> {
    public static final TakeSuccessConsumer INSTANCE = new TakeSuccessConsumer();

    @Override
    public void accept(CNOrder order) throws Exception {
        CfnOrderOperator.showTakeSuccess(order);
    }
}
