/*
 * Declares the binding for the pay-calculation dialog layout ck_pad_dialog_fragment_pay. It
 * exposes seven typed views, among them a PadNumberInputView and a PadPriceArrayFlowLayout, plus
 * one bindable PayCalculateDialogFragment variable. The subclass implements setFragment, which
 * stores the fragment and rebinds the texts, the price array visibility and the close click from
 * it. The static inflate and bindView overloads differ only in whether the caller supplies a
 * parent, an attach flag and a DataBindingComponent; all of them use the same layout id.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.pad.verify.PadNumberInputView;
import com.sankuai.ng.checkout.pad.pay.PadPriceArrayFlowLayout;
import com.sankuai.ng.checkout.pad.pay.cash.PayCalculateDialogFragment;

public abstract class DialogPayBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountText;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final PadPriceArrayFlowLayout priceArrayLayout;
    /**
     * Found by its view id rather than by a binding tag, and it is the one view the subclass binds
     * no data to.
     */
    @NonNull
    public final PadNumberInputView numberInput;
    /**
     * Stored here so getFragment needs no subclass code; it is changed only through setFragment.
     */
    @Bindable
    protected PayCalculateDialogFragment fragment;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Implementations must store the fragment and mark it dirty so the views are refreshed from
     * it.
     */
    public abstract void setFragment(@Nullable PayCalculateDialogFragment fragment);

    @Nullable
    public PayCalculateDialogFragment getFragment() {
        return this.fragment;
    }

    /**
     * The parameter order is icon, button layout, title, subtitle, amount, number input, price
     * array. The subclass fills it by position, so both must change together.
     */
    protected DialogPayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, LinearLayout buttonLayout, TextView titleText, TextView subtitleText, TextView amountText, PadNumberInputView numberInput, PadPriceArrayFlowLayout priceArrayLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.buttonLayout = buttonLayout;
        this.iconImage = iconImage;
        this.priceArrayLayout = priceArrayLayout;
        this.numberInput = numberInput;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on this layout id producing a DialogPayBinding.
        return (DialogPayBinding)DataBindingUtil.inflate(inflater, R.layout.ck_pad_dialog_fragment_pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflate: no parent and attachToRoot false.
        return (DialogPayBinding)DataBindingUtil.inflate(inflater, R.layout.ck_pad_dialog_fragment_pay, (ViewGroup)null, false, bindingComponent);
    }

    public static DialogPayBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view that was inflated from ck_pad_dialog_fragment_pay.
     */
    public static DialogPayBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DialogPayBinding)bind(bindingComponent, view, R.layout.ck_pad_dialog_fragment_pay);
    }
}
