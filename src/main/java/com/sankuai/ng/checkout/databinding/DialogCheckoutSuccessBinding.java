/*
 * Declares the binding for the checkout success dialog layout ck_pad_dialog_fragment_checkout_suc.
 * It gives callers five typed views and one bindable variable, a CheckoutSuccessDialogFragment.
 * The subclass supplies setFragment, which stores the fragment and schedules a rebind that copies
 * the fragment's observable fields into the text views. The static inflate and bindView overloads
 * only pick the layout id and, when none is given, the default DataBindingComponent.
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
import com.sankuai.ng.checkout.pad.pay.CheckoutSuccessDialogFragment;

public abstract class DialogCheckoutSuccessBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountText;
    /**
     * Kept in the base class so getFragment works without subclass code; it is written only
     * through setFragment, which also marks it dirty.
     */
    @Bindable
    protected CheckoutSuccessDialogFragment fragment;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView titleText;

    /**
     * Implementations must also flag a rebind, because storing the field alone would leave the
     * views showing old values.
     */
    public abstract void setFragment(@Nullable CheckoutSuccessDialogFragment fragment);

    @Nullable
    public CheckoutSuccessDialogFragment getFragment() {
        return this.fragment;
    }

    /**
     * Views arrive in the order confirm, title, content, amount, detail, which differs from the
     * field order. The subclass passes them by position, so reordering these parameters would
     * assign the wrong views.
     */
    protected DialogCheckoutSuccessBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView confirmText, TextView titleText, LinearLayout contentLayout, TextView amountText, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.contentLayout = contentLayout;
        this.confirmText = confirmText;
        this.detailText = detailText;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on this layout id producing a DialogCheckoutSuccessBinding.
     */
    @NonNull
    public static DialogCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogCheckoutSuccessBinding)DataBindingUtil.inflate(inflater, R.layout.ck_pad_dialog_fragment_checkout_suc, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and attachToRoot false.
        return (DialogCheckoutSuccessBinding)DataBindingUtil.inflate(inflater, R.layout.ck_pad_dialog_fragment_checkout_suc, (ViewGroup)null, false, bindingComponent);
    }

    public static DialogCheckoutSuccessBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view that was inflated from ck_pad_dialog_fragment_checkout_suc.
     */
    public static DialogCheckoutSuccessBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DialogCheckoutSuccessBinding)bind(bindingComponent, view, R.layout.ck_pad_dialog_fragment_checkout_suc);
    }
}
