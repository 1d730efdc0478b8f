/*
 * Gives typed access to the views of the account_login_device_point_unbind_dialog layout. Every
 * inflate overload ends in DataBindingUtil.inflate with that layout, filling a missing parent with
 * null, attach with false and a missing component with DataBindingUtil's default. The bind
 * overloads wrap a view that is already inflated. The concrete subclass supplies the six views
 * through the constructor. Each static method and the constructor first packs its arguments into
 * an Object array and offers the call to PatchProxy, returning the patch result when one is
 * supported.
 */
package com.sankuai.erp.waiter.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public abstract class UnbindDialogBinding extends ViewDataBinding {
    /**
     * The static methods and the constructor here read this class's field; a field of the same
     * name in a subclass hides it rather than replacing it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Like the other five view fields, this is assigned only in the constructor's else branch, so
     * it stays null when a patch takes over construction.
     */
    @NonNull
    public TextView cancelBt;
    @NonNull
    public TextView guideLinkBt;
    @NonNull
    public LinearLayout contentLayout;
    @NonNull
    public LinearLayout guideLinkLayout;
    @NonNull
    public TextView titleText;
    @NonNull
    public TextView unbindContent;

    @NonNull
    public static UnbindDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it can sit in the Object
        // array passed to PatchProxy.
        Object[] args = {inflater, container, new Byte(attachToParent ? (byte) 1 : (byte) 0), bindingComponent};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "753cb08b3db41582ea79c53d106c3dee", 4611686018427387904L))
            return (UnbindDialogBinding) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "753cb08b3db41582ea79c53d106c3dee");
        // With attachToParent true and a non-null container, the inflated root is added to that
        // container.
        return (UnbindDialogBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.account_login_device_point_unbind_dialog, container, attachToParent, bindingComponent);
    }

    @NonNull
    public static UnbindDialogBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] args = {inflater};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c6cab2561503e5eeece8835c5d4718b2", 4611686018427387904L))
            return (UnbindDialogBinding) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "c6cab2561503e5eeece8835c5d4718b2");
        // Chains to the two-argument overload with the default component, which inflates with no
        // parent and does not attach.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnbindDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        Object[] args = {inflater, container, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "bf32cf252e12c40e3383b1c962cbc14a", 4611686018427387904L))
            return (UnbindDialogBinding) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "bf32cf252e12c40e3383b1c962cbc14a");
        return inflate(inflater, container, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnbindDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object[] args = {inflater, bindingComponent};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "29f01d2298eb91323e717b5b77bcda75", 4611686018427387904L))
            return (UnbindDialogBinding) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "29f01d2298eb91323e717b5b77bcda75");
        // A null parent with attach false returns the root on its own; the caller must add it to a
        // view hierarchy itself.
        return (UnbindDialogBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.account_login_device_point_unbind_dialog, null, false, bindingComponent);
    }

    public static UnbindDialogBinding bind(@NonNull View view) {
        Object[] args = {view};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a2a2ecb0ce67541d54641415bf4d3d27", 4611686018427387904L))
            return (UnbindDialogBinding) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "a2a2ecb0ce67541d54641415bf4d3d27");
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static UnbindDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object[] args = {view, bindingComponent};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c062a7f1e0e9cf43e2d37f113d3461c3", 4611686018427387904L))
            return (UnbindDialogBinding) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "c062a7f1e0e9cf43e2d37f113d3461c3");
        // Looks up or creates the binding for a view that was already inflated from this layout
        // id.
        return (UnbindDialogBinding) bind(bindingComponent, view, R.layout.account_login_device_point_unbind_dialog);
    }

    public UnbindDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, TextView cancelBt
            , TextView guideLinkBt, LinearLayout contentLayout, LinearLayout guideLinkLayout, TextView titleText
            , TextView unbindContent) {
        // A Java constructor must call super first, so the base state is always initialised even
        // when a patch handles the rest.
        super(bindingComponent, root, localFieldCount);
        {
            Object[] args = {bindingComponent, root, new Integer(localFieldCount), cancelBt, guideLinkBt, contentLayout, guideLinkLayout, titleText, unbindContent};
            // Instance calls pass this and false where the static methods pass null and true.
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "19245d6a9f4bf66fb3eacc8222d4eb63", 4611686018427387904L))
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "19245d6a9f4bf66fb3eacc8222d4eb63");
            else {
                this.cancelBt = cancelBt;
                this.guideLinkBt = guideLinkBt;
                this.contentLayout = contentLayout;
                this.guideLinkLayout = guideLinkLayout;
                this.titleText = titleText;
                this.unbindContent = unbindContent;
            }
        }
    }

}
