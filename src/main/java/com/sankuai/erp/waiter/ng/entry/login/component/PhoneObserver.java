/*
 * Forwards each phone value from the shared view model's input LiveData to
 * SmsVerifyFragment.onPhoneChanged, cast to String.
 */
package com.sankuai.erp.waiter.ng.entry.login.component;

import android.arch.lifecycle.Observer;

public final class PhoneObserver implements Observer {
    private final SmsVerifyFragment fragment;

    public PhoneObserver(SmsVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        fragment.onPhoneChanged((String) o);
    }
}
