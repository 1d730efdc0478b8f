/*
 * Shared consumer that forwards each AccountStatusEvent from the RxBus subscription to
 * LoganInitHelper.onLoginEvent.
 */
package com.sankuai.erp.waiter.init.loganlog;

import com.sankuai.ng.account.common.event.AccountStatusEvent;

import io.reactivex.functions.Consumer;

public class LoginEventConsumer implements Consumer<AccountStatusEvent> {

    public static final LoginEventConsumer INSTANCE = new LoginEventConsumer();

    @Override
    public void accept(AccountStatusEvent event) {
        LoganInitHelper.onLoginEvent(event);
    }
}
