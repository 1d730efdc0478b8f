/*
 * Forwards each value emitted by an observed LiveData to the fragment's onTextChanged, cast to
 * String, so the fragment handles the change itself.
 */
package com.sankuai.erp.waiter.ng.entry.login.component;

import android.arch.lifecycle.Observer;

/**
 * 该类用于监听数据变化。每当数据变化的时候，fragment方法被触发，由该fragment自行处理数据
 */
public final class BaseFragmentObserver implements Observer {

    private final BaseLoginFragment fragment;

    public BaseFragmentObserver(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        fragment.onTextChanged((String) o);
    }

}
