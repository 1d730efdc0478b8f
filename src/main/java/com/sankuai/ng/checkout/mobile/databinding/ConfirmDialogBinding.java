/*
 * 数据绑定编译器为 ck_dialog_fragment_confirm 生成的绑定基类：ConfirmDialogFragment 用的名字。
 * 给出两个按钮（btn_cancel、btn_confirm）与一个可绑定变量 fragment；子类 CkDialogFragmentConfirmBindingImpl
 * 把 fragment 的标题、内容与按钮文字这几个可观察字段写进视图。静态 inflate / bindView 只选布局 id。
 */
package com.sankuai.ng.checkout.mobile.databinding;

import android.databinding.Bindable;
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
import com.sankuai.ng.checkout.mobile.dialog.ConfirmDialogFragment;

/**
 * Two public button views plus the fragment variable; CkDialogFragmentConfirmBindingImpl writes
 * the texts.
 */
public abstract class ConfirmDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    /**
     * Null until setFragment; the impl then writes null into all four texts.
     */
    @Bindable
    protected ConfirmDialogFragment mFragment;

    protected ConfirmDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    /**
     * The impl stores the fragment, marks it dirty and requests a rebind.
     */
    public abstract void setFragment(@Nullable ConfirmDialogFragment fragment);

    @Nullable
    public ConfirmDialogFragment getFragment() {
        return this.mFragment;
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the generated class for this layout; the cast relies on it
        // extending this one.
        return (ConfirmDialogBinding)DataBindingUtil.inflate(inflater, R.layout.ck_dialog_fragment_confirm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent with attachToRoot false, so the caller adds the root view itself.
        return (ConfirmDialogBinding)DataBindingUtil.inflate(inflater, R.layout.ck_dialog_fragment_confirm, (ViewGroup)null, false, bindingComponent);
    }

    /**
     * For a view already inflated from ck_dialog_fragment_confirm; uses the default component.
     */
    public static ConfirmDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ConfirmDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding is resolved by layout id, so the view has to come from this layout.
        return (ConfirmDialogBinding)bind(bindingComponent, view, R.layout.ck_dialog_fragment_confirm);
    }
}
