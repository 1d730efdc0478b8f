/*
 * Fragment counterpart of the state activity: when useState returns true, onCreateView wraps the
 * view from the superclass in a StateView with normal, error and empty states. The show methods
 * switch that StateView and do nothing until it exists. getStateView throws when state support is
 * off.
 */
package com.sankuai.ng.common.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.StateView;

/**
 * 支持正常、错误、空三种状态切换的Mvp Fragment基类，使用StateView包裹内容视图
 */
public abstract class BaseMvpStateFragment<P extends Presenter> extends BaseMvpFragment<P> implements StateMvpView<P> {


    protected StateView stateView;

    /**
     * Same values as in BaseMvpStateActivity, so both bases use the same state keys.
     */
    protected static final int NORMAL_STATE = 0x1001;
    protected static final int ERROR_STATE = 0x1002;
    protected static final int EMPTY_STATE = 0x1003;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When useState is true, the superclass view is wrapped and the StateView becomes the
        // fragment's root view.
        View mView = super.onCreateView(inflater, container, savedInstanceState);

        if (useState()) {
            // configStateView builds with getContext(), which is available because onCreateView
            // runs while the fragment is attached.
            stateView = configStateView(mView, new StateView.StateViewBuilder());
            return stateView;
        }

        // With state support off, the superclass view is returned unchanged and stateView stays
        // null.
        return mView;
    }

    public boolean useState() {
        return false;
    }

    public StateView configStateView(View view, StateView.StateViewBuilder builder) {
        return builder
                .withView(NORMAL_STATE, view)
                .withLayout(EMPTY_STATE, R.layout.base_state_view)
                .withLayout(ERROR_STATE, R.layout.base_state_view)
                .withDefaultState(NORMAL_STATE)
                .build(getContext());
    }

    @Override
    public void showNormal() {
        // The null check makes these calls do nothing before onCreateView has run or when useState
        // is false.
        if (stateView != null) {
            stateView.switchState(NORMAL_STATE);
        }
    }

    @Override
    public void showError() {
        if (stateView != null) {
            stateView.switchState(ERROR_STATE);
        }
    }

    @Override
    public void showEmpty() {
        if (stateView != null) {
            stateView.switchState(EMPTY_STATE);
        }
    }

    /**
     * Returns null until onCreateView has run with useState true.
     */
    public StateView getStateView() {
        if (!useState()) {
            throw new RuntimeException("if you want to getStateView, you must override useState() and return true");
        }
        return stateView;
    }
}
