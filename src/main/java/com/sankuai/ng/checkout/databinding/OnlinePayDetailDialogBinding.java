/*
 * Defines the typed view holder for the layout ck_dialog_online_pay_detail, which shows a title, a
 * dish name, a payment RecyclerView and a confirm button inside a root LinearLayout. It holds a
 * bindable OnlinePayDetailDialog that the subclass only records. Every static factory resolves to
 * the same layout id through DataBindingUtil.inflate or ViewDataBinding.bind. The owning dialog
 * then writes text and adapters through the public view fields.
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
import com.sankuai.ng.checkout.pad.dialog.OnlinePayDetailDialog;

public abstract class OnlinePayDetailDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView confirmButton;
    /**
     * The list's adapter and layout manager are not set by the binding; the owner must supply both
     * before anything is shown.
     */
    @NonNull
    public final RecyclerView paymentList;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView dishNameText;
    @NonNull
    public final TextView titleText;
    /**
     * Null until setOnlinePayDetailDialog is called. It is returned as is by the getter.
     */
    @Bindable
    protected OnlinePayDetailDialog mOnlinePayDetailDialog;

    /**
     * The view arguments arrive already resolved by the subclass from mapBindings. Their order
     * here fixes the order the subclass must pass.
     */
    protected OnlinePayDetailDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView confirmButton, RecyclerView paymentList, LinearLayout rootLayout, TextView dishNameText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.paymentList = paymentList;
        this.rootLayout = rootLayout;
        this.dishNameText = dishNameText;
        this.titleText = titleText;
    }

    /**
     * The subclass only stores the reference; views are not refreshed.
     */
    public abstract void setOnlinePayDetailDialog(@Nullable OnlinePayDetailDialog onlinePayDetailDialog);

    @Nullable
    public OnlinePayDetailDialog getOnlinePayDetailDialog() {
        return this.mOnlinePayDetailDialog;
    }

    @NonNull
    public static OnlinePayDetailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnlinePayDetailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OnlinePayDetailDialogBinding)DataBindingUtil.inflate(inflater, R.layout.ck_dialog_online_pay_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OnlinePayDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnlinePayDetailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (OnlinePayDetailDialogBinding)DataBindingUtil.inflate(inflater, R.layout.ck_dialog_online_pay_detail, (ViewGroup)null, false, bindingComponent);
    }

    /**
     * Binds an existing view that was inflated from this layout, using the default component.
     */
    public static OnlinePayDetailDialogBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No NonNull guarantee here; the value comes from ViewDataBinding.bind for this layout id.
     */
    public static OnlinePayDetailDialogBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (OnlinePayDetailDialogBinding)bind(bindingComponent, view, R.layout.ck_dialog_online_pay_detail);
    }
}
