/*
 * Defines the typed view holder for the layout ck_dialog_fragment_crm_store_pay. It holds a title,
 * paired tip and amount texts for deposit money and gift money, a confirm button and the root
 * layout, plus a bindable PadCrmStorePayCheckDialog. Every static factory funnels into
 * DataBindingUtil.inflate or ViewDataBinding.bind with that one layout id. The owner writes the
 * amounts and tips straight into the public TextView fields, since the subclass binds nothing to
 * them.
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
import com.sankuai.ng.checkout.pad.dialog.PadCrmStorePayCheckDialog;

public abstract class PadCrmStorePayCheckDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * The deposit amount and its tip are separate views. The subclass passes them from different
     * mapBindings slots (3 and 2), so keep the two paired when the layout changes.
     */
    @NonNull
    public final TextView depositMoneyText;
    @NonNull
    public final TextView depositMoneyTipText;
    /**
     * The same pairing applies to the gift money views, which come from slots 5 and 4.
     */
    @NonNull
    public final TextView giftMoneyText;
    @NonNull
    public final TextView giftMoneyTipText;
    @NonNull
    public final TextView titleText;
    /**
     * This holds the checking dialog once it is set; before that it is null. Nothing in the
     * binding reads it.
     */
    @Bindable
    protected PadCrmStorePayCheckDialog mCheckDialog;

    /**
     * Parameter order is fixed by the subclass, which passes the views already cast from the
     * mapBindings array.
     */
    protected PadCrmStorePayCheckDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView confirmButton, LinearLayout rootLayout, TextView depositMoneyText, TextView depositMoneyTipText, TextView giftMoneyText, TextView giftMoneyTipText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.depositMoneyText = depositMoneyText;
        this.depositMoneyTipText = depositMoneyTipText;
        this.giftMoneyText = giftMoneyText;
        this.giftMoneyTipText = giftMoneyTipText;
        this.titleText = titleText;
    }

    /**
     * Implemented as a bare field store: no dirty bit and no rebind request.
     */
    public abstract void setPadCrmStorePayCheckDialog(@Nullable PadCrmStorePayCheckDialog checkDialog);

    @Nullable
    public PadCrmStorePayCheckDialog getPadCrmStorePayCheckDialog() {
        return this.mCheckDialog;
    }

    @NonNull
    public static PadCrmStorePayCheckDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PadCrmStorePayCheckDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PadCrmStorePayCheckDialogBinding)DataBindingUtil.inflate(inflater, R.layout.ck_dialog_fragment_crm_store_pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PadCrmStorePayCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PadCrmStorePayCheckDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (PadCrmStorePayCheckDialogBinding)DataBindingUtil.inflate(inflater, R.layout.ck_dialog_fragment_crm_store_pay, (ViewGroup)null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view from this layout using the default component.
     */
    public static PadCrmStorePayCheckDialogBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Not annotated NonNull; this returns the result of ViewDataBinding.bind for this layout id.
     */
    public static PadCrmStorePayCheckDialogBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (PadCrmStorePayCheckDialogBinding)bind(bindingComponent, view, R.layout.ck_dialog_fragment_crm_store_pay);
    }
}
