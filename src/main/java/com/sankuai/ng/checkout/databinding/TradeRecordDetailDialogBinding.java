/*
 * Defines the typed view holder for the layout ck_dialog_trade_record_detail, which holds a title,
 * a dish name, a sub-record title, a payment RecyclerView and a confirm button in a root
 * LinearLayout. It also carries a bindable TradeRecordDetailDialog that the subclass only records.
 * All static factories resolve to the same layout id through DataBindingUtil.inflate or
 * ViewDataBinding.bind. The owner fills the views through the public fields.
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
import com.sankuai.ng.checkout.pad.dialog.TradeRecordDetailDialog;

public abstract class TradeRecordDetailDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView confirmButton;
    /**
     * This binding sets neither an adapter nor a layout manager on the list; the owner supplies
     * both.
     */
    @NonNull
    public final RecyclerView paymentList;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView dishNameText;
    /**
     * A separate heading between the dish name and the list, filled by the owner like the other
     * texts.
     */
    @NonNull
    public final TextView subRecordTitleText;
    @NonNull
    public final TextView titleText;
    /**
     * Null until setTradeRecordDetailDialog runs, and returned as is by the getter.
     */
    @Bindable
    protected TradeRecordDetailDialog mTradeRecordDetailDialog;

    /**
     * The subclass resolves the views from mapBindings and passes them in this exact order.
     */
    protected TradeRecordDetailDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView confirmButton, RecyclerView paymentList, LinearLayout rootLayout, TextView dishNameText, TextView subRecordTitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.paymentList = paymentList;
        this.rootLayout = rootLayout;
        this.dishNameText = dishNameText;
        this.subRecordTitleText = subRecordTitleText;
        this.titleText = titleText;
    }

    /**
     * The subclass stores the value without scheduling a rebind.
     */
    public abstract void setTradeRecordDetailDialog(@Nullable TradeRecordDetailDialog tradeRecordDetailDialog);

    @Nullable
    public TradeRecordDetailDialog getTradeRecordDetailDialog() {
        return this.mTradeRecordDetailDialog;
    }

    @NonNull
    public static TradeRecordDetailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TradeRecordDetailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TradeRecordDetailDialogBinding)DataBindingUtil.inflate(inflater, R.layout.ck_dialog_trade_record_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TradeRecordDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TradeRecordDetailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (TradeRecordDetailDialogBinding)DataBindingUtil.inflate(inflater, R.layout.ck_dialog_trade_record_detail, (ViewGroup)null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static TradeRecordDetailDialogBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Not annotated NonNull; the result comes from ViewDataBinding.bind for this layout id.
     */
    public static TradeRecordDetailDialogBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (TradeRecordDetailDialogBinding)bind(bindingComponent, view, R.layout.ck_dialog_trade_record_detail);
    }
}
