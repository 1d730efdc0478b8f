/*
 * RxJava Action1 that forwards each emitted CompleteCardInfoResp to the DishCart given at
 * construction.
 */
package com.sankuai.erp.waiter.ng.dish.menu.manager;

import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteCardInfoResp;

import rx.functions.Action1;

public final class CompleteCardInfoAction implements Action1 {

    public CompleteCardInfoAction(final DishCart handler) {
        this.handler = handler;
    }

    @Override
    public void call(final Object data) {
        // The raw cast throws ClassCastException for any other emitted type.
        handler.applyCardInfo((CompleteCardInfoResp) data);
    }

    private final DishCart handler;
}
