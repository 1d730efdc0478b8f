/*
 * Binds the login agreement layout to its root container and two text views, which are found once
 * by id when the binding is built. The inflate overloads either inflate through DataBindingUtil or
 * inflate the layout directly and hand the view to bind, which checks the root tag before running
 * the constructor. The constructor maps the views, tags the root with this binding and marks
 * everything dirty. Since the layout declares no variables, executeBindings only clears the dirty
 * flags. Each method first asks PatchProxy whether a patch redirect handles it, and if so returns
 * that result instead of running its own body.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public class LoginAgreementBinding extends ViewDataBinding {
    /**
     * Patch redirect that every PatchProxy.isSupport check in this class consults before the
     * method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    public LinearLayout agreementContainer;
    @NonNull
    public TextView legalNoticesView;
    @NonNull
    public TextView privacyPolicyView;

    static {
        // The static setup also goes through PatchProxy first; when a redirect handles it,
        // sIncludes and sViewsWithIds are not assigned here.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8cfd515c0b78c65813e7931868deadc2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8cfd515c0b78c65813e7931868deadc2", new Class[0], Void.TYPE);
        } else {
            sIncludes = null;
            // Maps view ids to slots in the array that mapBindings fills: the legal notices view
            // goes to slot 1 and the privacy policy view to slot 2, with slot 0 kept for the root.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.view_agreement_legal_notices, 1);
            sViewsWithIds.put(R.id.view_agreement_privacy_policy, 2);
        }
    }

    public LoginAgreementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // When a patch handles construction, the method returns before mapping, so the three view
        // fields stay unassigned.
        if (PatchProxy.isSupport(new Object[]{bindingComponent, view}, this, changeQuickRedirect, false, "f06d4039230e933253168ba2ced15773", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, view}, this, changeQuickRedirect, false, "f06d4039230e933253168ba2ced15773", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // All bits are set so that hasPendingBindings reports true from the start; invalidateAll
        // then narrows this to 1.
        this.mDirtyFlags = -1L;
        // Three slots: the root plus the two id-mapped views. The casts below depend on this slot
        // order and on the view types in the layout.
        Object[] mapBindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.agreementContainer = (LinearLayout) mapBindings[0];
        // Clears the root's plain tag, the layout marker that bind checked, once mapping has used
        // it.
        this.agreementContainer.setTag(null);
        this.legalNoticesView = (TextView) mapBindings[1];
        this.privacyPolicyView = (TextView) mapBindings[2];
        // Stores this binding on the root view so the data binding library can find it from the
        // view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4dac4d8205c53700b1fdf0dc75cb463a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4dac4d8205c53700b1fdf0dc75cb463a", new Class[0], Void.TYPE);
            return;
        }
        // The flag is written under the same lock that hasPendingBindings and executeBindings
        // take, while requestRebind runs outside the lock.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48fda6774b335b199a1118cec38b637f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48fda6774b335b199a1118cec38b637f", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            // True whenever any flag bit is set, for example -1 right after construction or 1
            // after invalidateAll, until executeBindings resets the flags to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc3fd15457a50c770de995025fe5cd49", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc3fd15457a50c770de995025fe5cd49", new Class[0], Void.TYPE);
            return;
        }
        // The layout has no bound variables or expressions, so a rebind only takes a snapshot of
        // the flags and resets them to 0; no view is updated.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static LoginAgreementBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ca6c7ae7431f4461ba870f42564d90f7", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LoginAgreementBinding.class)) {
            return (LoginAgreementBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ca6c7ae7431f4461ba870f42564d90f7", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LoginAgreementBinding.class);
        }
        // Uses the process-wide default component, which the four-argument overload accepts even
        // when it is null.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginAgreementBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "87221ce3d0710bb4772b8dffb6bdb37a", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LoginAgreementBinding.class)) {
            return (LoginAgreementBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "87221ce3d0710bb4772b8dffb6bdb37a", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LoginAgreementBinding.class);
        }
        // Delegates to DataBindingUtil, which inflates the layout into viewGroup, attaching it
        // only when attachToParent is true, and returns the binding for that layout.
        return (LoginAgreementBinding) DataBindingUtil.inflate(layoutInflater, (int) R.layout.nw_pad_include_login_agreement, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static LoginAgreementBinding inflate(@NonNull LayoutInflater layoutInflater) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "7555d771301f696e58ebff9f04c69eec", 4611686018427387904L, new Class[]{LayoutInflater.class}, LoginAgreementBinding.class)) {
            return (LoginAgreementBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "7555d771301f696e58ebff9f04c69eec", new Class[]{LayoutInflater.class}, LoginAgreementBinding.class);
        }
        // Same default-component lookup as the parent-taking overload, but the result is not
        // attached to any container.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginAgreementBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, bindingComponent}, null, changeQuickRedirect, true, "742d791af0612a005dfb2220b2e2eaac", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LoginAgreementBinding.class)) {
            return (LoginAgreementBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, bindingComponent}, null, changeQuickRedirect, true, "742d791af0612a005dfb2220b2e2eaac", new Class[]{LayoutInflater.class, DataBindingComponent.class}, LoginAgreementBinding.class);
        }
        // Inflates without a parent, so the root's XML layout params are not resolved against any
        // container, then runs the tag check in bind.
        return bind(layoutInflater.inflate(R.layout.nw_pad_include_login_agreement, null, false), bindingComponent);
    }

    @NonNull
    public static LoginAgreementBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "14f495f7fb58e7f785e42d8ed742a8c0", 4611686018427387904L, new Class[]{View.class}, LoginAgreementBinding.class)) {
            return (LoginAgreementBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "14f495f7fb58e7f785e42d8ed742a8c0", new Class[]{View.class}, LoginAgreementBinding.class);
        }
        // Uses the default component and applies the same tag check as the two-argument overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginAgreementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "289b48d99e5cf099f359c755694944e9", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, LoginAgreementBinding.class)) {
            return (LoginAgreementBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "289b48d99e5cf099f359c755694944e9", new Class[]{View.class, DataBindingComponent.class}, LoginAgreementBinding.class);
        } else if ("layout/nw_pad_include_login_agreement_0".equals(view.getTag())) {
            return new LoginAgreementBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so a change notification never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports success for every variable id and ignores the value, since this binding holds no
        // variables to store.
        return true;
    }
}
