/*
 * Adapts AccountManager.requestAccountCheck to an Rx Func1, so a Boolean trigger becomes the
 * account-info request observable.
 */
package com.sankuai.erp.waiter.ng.load;

import rx.functions.Func1;

public final class AccountLoadFunc implements Func1 {

    public AccountLoadFunc() {
        super();
    }

    public static final Func1 instance = new AccountLoadFunc();
    @Override
    public Object call(Object o) {
        return AccountManager.requestAccountCheck((Boolean) o);
    }
}
