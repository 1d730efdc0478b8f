/*
 * Gives typed access to the pay-success layout ck_pad_activity_order_pay_success through a binding
 * object that holds the one view callers need, changeModeLayout. Every factory goes through
 * DataBindingUtil or the inherited bind call with that same layout id, so the concrete subclass
 * registered for the layout does the view lookup. The overloads that take no DataBindingComponent
 * fill in the default component before delegating.
 */
package com.sankuai.ng.checkout.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sankuai.erp.rms.waiter.pad.R;

public abstract class OrderPaySuccessBinding extends ViewDataBinding {
    /**
     * Assigned once by the subclass from its mapped view array and not reassigned, so callers can
     * use it directly after construction.
     */
    @NonNull
    public final LinearLayout changeModeLayout;

    protected OrderPaySuccessBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout changeModeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeModeLayout = changeModeLayout;
    }

    @NonNull
    public static OrderPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false the inflated view is not added to root, and root only supplies
     * layout params.
     */
    @NonNull
    public static OrderPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OrderPaySuccessBinding)DataBindingUtil.inflate(inflater, R.layout.ck_pad_activity_order_pay_success, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OrderPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false, so the returned root view is detached.
     */
    @NonNull
    public static OrderPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (OrderPaySuccessBinding)DataBindingUtil.inflate(inflater, R.layout.ck_pad_activity_order_pay_success, (ViewGroup)null, false, bindingComponent);
    }

    public static OrderPaySuccessBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that is already inflated instead of inflating; the view is expected to come
     * from the ck_pad_activity_order_pay_success layout.
     */
    public static OrderPaySuccessBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (OrderPaySuccessBinding)bind(bindingComponent, view, R.layout.ck_pad_activity_order_pay_success);
    }
}
