/*
 * Forwards every click to WaimaiLoginView.onSwitchClick, which flips between account and mobile
 * login. WaimaiLoginView.onAttach puts it on the switch-method button through create.
 */
package com.meituan.epassport.component.waimailogin;

import android.view.View;

public final class SwitchMethodClickListener implements View.OnClickListener {

    private final WaimaiLoginView controller;

    private SwitchMethodClickListener(WaimaiLoginView controller) {
        this.controller = controller;
    }

    public static View.OnClickListener create(WaimaiLoginView controller) {
        return new SwitchMethodClickListener(controller);
    }

    private static View.OnClickListener createDefault(WaimaiLoginView controller) {
        return new SwitchMethodClickListener(controller);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed along, but onSwitchClick does not use it.
        controller.onSwitchClick(v);
    }
}
