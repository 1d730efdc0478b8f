/*
 * Forwards each emitted item to the fragment's onLoginRetry. The cast to Void works only for null;
 * a non-null item of another type throws ClassCastException.
 */
package com.meituan.epassport.libcore.modules.login;

import rx.functions.Action1;

public final class LoginRetryAction implements Action1 {

    private final EPassportLoginFragment fragment;

    private LoginRetryAction(EPassportLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(EPassportLoginFragment fragment) {
        return new LoginRetryAction(fragment);
    }

    private static Action1 newInstance(EPassportLoginFragment fragment) {
        return new LoginRetryAction(fragment);
    }

    @Override
    public void call(Object data) {
        fragment.onLoginRetry((Void) data);
    }
}
