/*
 * 数据绑定编译器为 ck_paying_dialog 生成的绑定基类：布局无变量，只给出计时文字 tv_loading。
 */
package com.sankuai.ng.checkout.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;

/**
 * The layout declares no variables, so subclasses only hold the views.
 */
public abstract class CkPayingDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvLoading;

    /**
     * The impl passes zero local fields, since nothing in this layout is observed.
     */
    protected CkPayingDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLoading = tvLoading;
    }

    @NonNull
    public static CkPayingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CkPayingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the generated class for ck_paying_dialog; the cast relies on that
        // class extending this one.
        return (CkPayingDialogBinding)DataBindingUtil.inflate(inflater, R.layout.ck_paying_dialog, root, attachToRoot, bindingComponent);
    }

    /**
     * For a view already inflated from ck_paying_dialog; uses the default component.
     */
    public static CkPayingDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CkPayingDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding is resolved by layout id, so the view has to come from this layout.
        return (CkPayingDialogBinding)bind(bindingComponent, view, R.layout.ck_paying_dialog);
    }
}
