/*
 * Click listener that passes every click to the mobile-login fragment's onFragmentClick, together
 * with the clicked view, so one instance can serve several views.
 */
package com.meituan.epassport.libcore.modules.login;

import android.view.View;

public final class MobileFragmentClickListener implements View.OnClickListener {

    private final EPassportMobileLoginFragment fragment;

    private MobileFragmentClickListener(EPassportMobileLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(EPassportMobileLoginFragment fragment) {
        return new MobileFragmentClickListener(fragment);
    }

    private static View.OnClickListener newInstance(EPassportMobileLoginFragment fragment) {
        return new MobileFragmentClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onFragmentClick(view);
    }
}
