/*
 * Passes every value emitted by the observed LiveData to PasswordFragment.onPasswordChanged as a
 * String, so the observed source must carry strings.
 */
package com.sankuai.erp.waiter.ng.entry.login.component;

import android.arch.lifecycle.Observer;

/**
 * 该类用于监听数据变化。每当数据变化的时候，fragment方法被触发，由该fragment自行处理数据
 */
public final class PasswordFragmentObserver implements Observer {
    private final PasswordFragment fragment;

    public PasswordFragmentObserver(PasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        fragment.onPasswordChanged((String) o);
    }
}
