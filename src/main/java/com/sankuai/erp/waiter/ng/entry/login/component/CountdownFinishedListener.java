/*
 * Relays the countdown button's completion callback to SmsVerifyFragment.updateButtonState, which
 * calls setButtonEnabled on that button once the countdown ends.
 */
package com.sankuai.erp.waiter.ng.entry.login.component;

import com.sankuai.erp.waiter.ng.entry.login.widget.ExtendCountdownButton;

public final class CountdownFinishedListener implements ExtendCountdownButton.CompletionListener {
    private final SmsVerifyFragment fragment;

    public CountdownFinishedListener(SmsVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
        fragment.updateButtonState();
    }

}
