/*
 * Adapts AccountManager.applyAccountInfo into an RxJava Func1 that casts each emitted item to
 * AccountInfoTO; the shared INSTANCE keeps no state.
 */
package com.sankuai.erp.waiter.ng.load;

import com.sankuai.ng.account.waiter.to.AccountInfoTO;

import rx.functions.Func1;

public final class AccountInfoMapper implements Func1 {

    public static final Func1 INSTANCE = new AccountInfoMapper();

    @Override
    public Object call(final Object o) {
        return AccountManager.applyAccountInfo((AccountInfoTO) o);
    }

}
