/*
 * Extends the MVP activity with a StateView that swaps the content between normal, empty and error
 * layouts. When a subclass returns true from useState, setContentView(View) wraps the given view
 * in a StateView built by configStateView and installs that instead. showNormal, showEmpty and
 * showError then switch it, and do nothing when no StateView was built.
 */
package com.sankuai.ng.common.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.StateView;

/**
 * 支持正常、错误、空三种状态切换的Mvp Activity基类，使用StateView包裹内容视图
 */
public abstract class BaseMvpStateActivity<P extends Presenter> extends BaseMvpActivity<P> implements StateMvpView<P> {

    /**
     * Keys under which configStateView registers each state with the builder and later switches to
     * it.
     */
    protected static final int EMPTY_STATE = 0x1003;
    protected static final int NORMAL_STATE = 0x1001;
    protected static final int ERROR_STATE = 0x1002;

    protected StateView stateView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(View view) {
        // Only this View overload wraps the content; the other setContentView overloads are not
        // overridden here.
        if (useState()) {
            stateView = configStateView(view, new StateView.StateViewBuilder());
            view = stateView;
        }

        super.setContentView(view);
    }

    public boolean useState() {
        return false;
    }

    public StateView configStateView(View view, StateView.StateViewBuilder builder) {
        // Empty and error share the base_state_view layout, while normal shows the given view and
        // is the default state.
        return builder
                .withView(NORMAL_STATE, view)
                .withLayout(EMPTY_STATE, R.layout.base_state_view)
                .withLayout(ERROR_STATE, R.layout.base_state_view)
                .withDefaultState(NORMAL_STATE)
                .build(this);
    }

    @Override
    public void showNormal() {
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

    public StateView getStateView() {
        // Throws instead of returning null when state support is off.
        if (!useState()) {
            throw new RuntimeException("if you want to getStateView, you must override useState() and return true");
        }
        return stateView;
    }

}
