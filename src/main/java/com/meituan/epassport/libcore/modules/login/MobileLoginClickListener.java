/*
 * Click listener that passes the clicked view to the mobile-login fragment's onMobileLoginClick;
 * it holds the fragment for as long as the view keeps the listener.
 */
package com.meituan.epassport.libcore.modules.login;

import android.view.View;

public final class MobileLoginClickListener implements View.OnClickListener {

    private final EPassportMobileLoginFragment fragment;

    private MobileLoginClickListener(EPassportMobileLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(EPassportMobileLoginFragment fragment) {
        return new MobileLoginClickListener(fragment);
    }

    private static View.OnClickListener newInstance(EPassportMobileLoginFragment fragment) {
        return new MobileLoginClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onMobileLoginClick(view);
    }
}
