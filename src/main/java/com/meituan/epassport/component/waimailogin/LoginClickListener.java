/*
 * Forwards every click on the view it is set on to WaimaiLoginView.onLoginClick. It holds only the
 * controller reference, so the login button's handler is a small object.
 */
package com.meituan.epassport.component.waimailogin;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {

    private final WaimaiLoginView controller;

    private LoginClickListener(WaimaiLoginView controller) {
        this.controller = controller;
    }

    public static View.OnClickListener create(WaimaiLoginView controller) {
        return new LoginClickListener(controller);
    }

    private static View.OnClickListener createDefault(WaimaiLoginView controller) {
        return new LoginClickListener(controller);
    }

    @Override
    public void onClick(View v) {
        controller.onLoginClick(v);
    }
}
