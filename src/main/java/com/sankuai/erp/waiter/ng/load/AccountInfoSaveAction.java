/*
 * Wraps AccountManager.saveAccountInfo as a stateless RxJava Action1 side effect; each item must
 * be an AccountInfoTO or the cast fails.
 */
package com.sankuai.erp.waiter.ng.load;

import com.sankuai.ng.account.waiter.to.AccountInfoTO;

import rx.functions.Action1;

public final class AccountInfoSaveAction implements Action1 {

    public static final Action1 INSTANCE = new AccountInfoSaveAction();

    @Override
    public void call(final Object o) {
        AccountManager.saveAccountInfo((AccountInfoTO) o);
    }

}
