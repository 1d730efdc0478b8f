/*
 * Action1 that forwards each item to the fragment's onLoginStep. The cast to Void accepts only
 * null items; anything else throws ClassCastException.
 */
package com.meituan.epassport.libcore.modules.login;

import rx.functions.Action1;

public final class LoginStepAction implements Action1 {

    private final EPassportLoginFragment fragment;

    private LoginStepAction(EPassportLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(EPassportLoginFragment fragment) {
        return new LoginStepAction(fragment);
    }

    private static Action1 newInstance(EPassportLoginFragment fragment) {
        return new LoginStepAction(fragment);
    }

    @Override
    public void call(Object data) {
        fragment.onLoginStep((Void) data);
    }
}
