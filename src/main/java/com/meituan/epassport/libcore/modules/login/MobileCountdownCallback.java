/*
 * Adapter that lets a CountdownButton notify the mobile-login fragment: each onCallback call
 * becomes a call to the fragment's onCountdownCallback. It holds a strong reference to the
 * fragment for as long as the button keeps this callback.
 */
package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.core.view.CountdownButton;

public final class MobileCountdownCallback implements CountdownButton.Callback {

    private final EPassportMobileLoginFragment fragment;

    private MobileCountdownCallback(EPassportMobileLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static CountdownButton.Callback create(EPassportMobileLoginFragment fragment) {
        return new MobileCountdownCallback(fragment);
    }

    private static CountdownButton.Callback newInstance(EPassportMobileLoginFragment fragment) {
        return new MobileCountdownCallback(fragment);
    }

    @Override
    public void onCallback() {
        fragment.onCountdownCallback();
    }
}
