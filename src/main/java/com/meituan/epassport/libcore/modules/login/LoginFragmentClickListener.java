/*
 * Click listener that hands every click to EPassportLoginFragment.handleViewClick, together with
 * the fragment it was created for. Because the clicked View is passed along, one instance can
 * serve several views, and the fragment tells them apart.
 */
package com.meituan.epassport.libcore.modules.login;

import android.view.View;

public final class LoginFragmentClickListener implements View.OnClickListener {

    private final EPassportLoginFragment fragment;

    private LoginFragmentClickListener(EPassportLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(EPassportLoginFragment fragment) {
        return new LoginFragmentClickListener(fragment);
    }

    private static View.OnClickListener newInstance(EPassportLoginFragment fragment) {
        return new LoginFragmentClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        EPassportLoginFragment.handleViewClick(this.fragment, v);
    }
}
