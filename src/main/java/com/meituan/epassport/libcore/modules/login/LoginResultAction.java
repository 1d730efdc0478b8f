/*
 * Forwards each emitted item to the fragment's onLoginResult. Void has no instances, so the cast
 * passes only for null items; any other object throws ClassCastException.
 */
package com.meituan.epassport.libcore.modules.login;

import rx.functions.Action1;

public final class LoginResultAction implements Action1 {

    private final EPassportLoginFragment fragment;

    private LoginResultAction(EPassportLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(EPassportLoginFragment fragment) {
        return new LoginResultAction(fragment);
    }

    private static Action1 newInstance(EPassportLoginFragment fragment) {
        return new LoginResultAction(fragment);
    }

    @Override
    public void call(Object data) {
        fragment.onLoginResult((Void) data);
    }
}
