/*
 * Defines the typed view holder for the layout ck_pad_dialog_fragment_pay_suc. It exposes the
 * confirm button, root layout, price text and price container as final fields, and holds one
 * bindable PaySuccessDialogFragment variable. Callers get an instance from one of the static
 * inflate or bindView overloads, which all pass the same layout id to DataBindingUtil or
 * ViewDataBinding.bind, and then call setPaySuccessDialog. The concrete subclass decides how that
 * variable reaches the views.
 */
package com.sankuai.ng.checkout.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.pad.pay.PaySuccessDialogFragment;

public abstract class PaySuccessDialogFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final LinearLayout priceContainer;
    /**
     * The subclass reads this only when the confirm button is clicked, so it may stay null until
     * setPaySuccessDialog runs. The getter returns it unchanged.
     */
    @Bindable
    protected PaySuccessDialogFragment mPaySuccessDialog;

    protected PaySuccessDialogFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView confirmButton, LinearLayout rootLayout, TextView priceText, LinearLayout priceContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.priceText = priceText;
        this.priceContainer = priceContainer;
    }

    /**
     * The subclass stores the value, marks it dirty and schedules a rebind. Null is accepted.
     */
    public abstract void setPaySuccessDialog(@Nullable PaySuccessDialogFragment paySuccessDialog);

    @Nullable
    public PaySuccessDialogFragment getPaySuccessDialog() {
        return this.mPaySuccessDialog;
    }

    @NonNull
    public static PaySuccessDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaySuccessDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PaySuccessDialogFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.ck_pad_dialog_fragment_pay_suc, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PaySuccessDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaySuccessDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (PaySuccessDialogFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.ck_pad_dialog_fragment_pay_suc, (ViewGroup)null, false, bindingComponent);
    }

    public static PaySuccessDialogFragmentBinding bindView(@NonNull View view) {
        // For a view already inflated from the same layout, for example a dialog's content view;
        // the default component is filled in.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Unlike the inflate overloads, this one carries no NonNull annotation. The result comes
     * straight from ViewDataBinding.bind for this layout id.
     */
    public static PaySuccessDialogFragmentBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (PaySuccessDialogFragmentBinding)bind(bindingComponent, view, R.layout.ck_pad_dialog_fragment_pay_suc);
    }
}
