/*
 * Consumer that carries a presenter, the BaseCommand being run and an rx Action1 callback. It
 * casts each value to Boolean and passes it with those three to
 * BaseCartPresenter.handleCommandResult. Any non-Boolean value throws ClassCastException.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

import com.sankuai.ng.business.shoppingcart.mobile.logic.command.BaseCommand;

import io.reactivex.functions.Consumer;

class CartCommandConsumer implements Consumer {
    private final BaseCartPresenter presenter;
    private final BaseCommand command;
    private final rx.functions.Action1 callback;

    public CartCommandConsumer(final BaseCartPresenter presenter, final BaseCommand command, final rx.functions.Action1 callback) {
        this.presenter = presenter;
        this.command = command;
        this.callback = callback;
    }

    @Override
    public void accept(final Object o) {
        BaseCartPresenter.handleCommandResult(this.presenter, this.command, this.callback, (Boolean) o);
    }
}
