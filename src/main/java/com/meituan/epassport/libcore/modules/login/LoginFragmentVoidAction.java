/*
 * Action1 that forwards each emitted item to EPassportLoginFragment.handleVoidEvent, together with
 * the stored fragment.
 */
package com.meituan.epassport.libcore.modules.login;

import rx.functions.Action1;

public final class LoginFragmentVoidAction implements Action1 {
    private final EPassportLoginFragment fragment;

    private LoginFragmentVoidAction(EPassportLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(EPassportLoginFragment fragment) {
        return new LoginFragmentVoidAction(fragment);
    }

    private static Action1 newInstance(EPassportLoginFragment fragment) {
        return new LoginFragmentVoidAction(fragment);
    }

    /**
     * Void has no instances, so this cast succeeds only when the item is null; any other object
     * throws ClassCastException.
     */
    @Override
    public void call(Object aVoid) {
        EPassportLoginFragment.handleVoidEvent(fragment, (Void) aVoid);
    }
}
