/*
 * Forwards each change of the verification-code LiveData to SmsVerifyFragment.onCodeChanged, which
 * ignores the value and calls notifyInputChanged.
 */
package com.sankuai.erp.waiter.ng.entry.login.component;

import android.arch.lifecycle.Observer;

public final class SmsFragmentObserver implements Observer {
    private final SmsVerifyFragment fragment;

    public SmsFragmentObserver(SmsVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        fragment.onCodeChanged((String) o);
    }
}
