/*
 * Failure counterpart of CartCommandConsumer, built from the same presenter, BaseCommand and rx
 * Action1 callback. It casts each value to Throwable and passes it with those three to
 * BaseCartPresenter.handleCommandError.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

import com.sankuai.ng.business.shoppingcart.mobile.logic.command.BaseCommand;

import io.reactivex.functions.Consumer;

class CartCommandErrorConsumer implements Consumer {
    private final BaseCartPresenter presenter;
    private final BaseCommand command;
    private final rx.functions.Action1 callback;

    public CartCommandErrorConsumer(final BaseCartPresenter presenter, final BaseCommand command, final rx.functions.Action1 callback) {
        this.presenter = presenter;
        this.command = command;
        this.callback = callback;
    }

    @Override
    public void accept(final Object o) {
        BaseCartPresenter.handleCommandError(this.presenter, this.command, this.callback, (Throwable) o);
    }
}
