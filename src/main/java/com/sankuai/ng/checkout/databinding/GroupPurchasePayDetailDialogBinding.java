/*
 * Defines the typed view holder for the layout ck_dialog_group_purchase_pay_detail. It exposes a
 * confirm button, a RecyclerView for the payment list, the root layout and a title text as final
 * fields, and holds a bindable GroupPurchasePayDetailDialog. All static factories resolve to the
 * same layout id, through either DataBindingUtil.inflate or ViewDataBinding.bind. The owner then
 * fills the views directly through these fields, because the subclass binds no expressions to
 * them.
 */
package com.sankuai.ng.checkout.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.pad.dialog.GroupPurchasePayDetailDialog;

public abstract class GroupPurchasePayDetailDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final RecyclerView paymentList;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    /**
     * This is the only bindable variable in the layout. The getter and the subclass setter share
     * it, and it is null until a dialog is set.
     */
    @Bindable
    protected GroupPurchasePayDetailDialog mGroupPurchaseDialog;

    /**
     * Called only by the subclass, with views already taken from the mapBindings array.
     * _localFieldCount is the number of observable fields this binding tracks.
     */
    protected GroupPurchasePayDetailDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView confirmButton, RecyclerView paymentList, LinearLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.paymentList = paymentList;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    /**
     * Implemented in the subclass as a plain field store. It does not request a rebind.
     */
    public abstract void setGroupPurchasePayDetailDialog(@Nullable GroupPurchasePayDetailDialog groupPurchaseDialog);

    @Nullable
    public GroupPurchasePayDetailDialog getGroupPurchasePayDetailDialog() {
        return this.mGroupPurchaseDialog;
    }

    @NonNull
    public static GroupPurchasePayDetailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupPurchasePayDetailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GroupPurchasePayDetailDialogBinding)DataBindingUtil.inflate(inflater, R.layout.ck_dialog_group_purchase_pay_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GroupPurchasePayDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupPurchasePayDetailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (GroupPurchasePayDetailDialogBinding)DataBindingUtil.inflate(inflater, R.layout.ck_dialog_group_purchase_pay_detail, (ViewGroup)null, false, bindingComponent);
    }

    /**
     * Wraps a view that was inflated from this layout without data binding; the default component
     * is supplied.
     */
    public static GroupPurchasePayDetailDialogBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Not marked NonNull; returns whatever ViewDataBinding.bind yields for this layout id.
     */
    public static GroupPurchasePayDetailDialogBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (GroupPurchasePayDetailDialogBinding)bind(bindingComponent, view, R.layout.ck_dialog_group_purchase_pay_detail);
    }
}
