/*
 * Forwards each emitted item to the fragment's onLoginSwitch. Void cannot be instantiated, so only
 * null items pass the cast; other objects throw ClassCastException.
 */
package com.meituan.epassport.libcore.modules.login;

import rx.functions.Action1;

public final class LoginSwitchAction implements Action1 {

    private final EPassportLoginFragment fragment;

    private LoginSwitchAction(EPassportLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(EPassportLoginFragment fragment) {
        return new LoginSwitchAction(fragment);
    }

    private static Action1 newInstance(EPassportLoginFragment fragment) {
        return new LoginSwitchAction(fragment);
    }

    @Override
    public void call(Object data) {
        fragment.onLoginSwitch((Void) data);
    }
}
