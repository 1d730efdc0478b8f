package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sankuai.erp.rms.waiter.pad.R;

/**
 * ButterKnife binding of the dish detail pages (AbsDishDetailFragment; its subclasses have no binding of their
 * own, so ButterKnife binds them through this one): a click on dish_detail_close (@OnClick 2131493155) goes to onClick.
 */
public class AbsDishDetailFragment_ViewBinding implements Unbinder {
    private AbsDishDetailFragment target;

    private View viewDishDetailClose;

    @UiThread
    public AbsDishDetailFragment_ViewBinding(final AbsDishDetailFragment target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.dish_detail_close, "method 'onClick'");
        viewDishDetailClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AbsDishDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewDishDetailClose.setOnClickListener(null);
        viewDishDetailClose = null;
    }
}
