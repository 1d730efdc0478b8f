/*
 * Binds the login agreement layout (R.layout.nw_include_login_agreement) to typed fields: a
 * LinearLayout root and two TextViews for legal notices and the privacy policy. Callers get an
 * instance through the inflate overloads, which end either in DataBindingUtil.inflate or in bind,
 * and bind accepts only a view whose tag carries this layout's marker. The constructor pulls the
 * three views out of the inflated tree using the static id table, then marks the binding dirty. No
 * variables are bound, so a rebind pass only clears the dirty flags. Most methods first offer the
 * call to PatchProxy and, when it reports a replacement, return the dispatched result instead of
 * running their own body.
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

public class LoginAgreementBinding2 extends ViewDataBinding {
    /**
     * Passed, together with a per-method key, to every PatchProxy check in this class to decide
     * whether that method's call is dispatched.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static SparseIntArray sViewsWithIds;
    @NonNull
    public LinearLayout agreementLayout;
    @NonNull
    public TextView legalNoticesView;
    @NonNull
    public TextView privacyPolicyView;
    /**
     * Nonzero means a rebind is pending. Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags;

    public LoginAgreementBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // When a replacement is dispatched, the view fields below stay unset.
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "2cc4a911177b25f4adcccad0bd26c961", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "2cc4a911177b25f4adcccad0bd26c961", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // -1 marks every bit dirty until invalidateAll narrows it at the end of the constructor.
        this.mDirtyFlags = -1;
        // The count 3 sizes the array for the root plus the two id-mapped TextViews.
        Object[] mapped = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.agreementLayout = (LinearLayout) mapped[0];
        // The root's plain tag held the layout marker that bind checked; it is cleared once the
        // view is mapped.
        this.agreementLayout.setTag((Object) null);
        this.legalNoticesView = (TextView) mapped[1];
        this.privacyPolicyView = (TextView) mapped[2];
        // Stores this binding on the root, so DataBindingUtil can return it later for the same
        // view.
        setRootTag(root);
        // Leaves the flags at 1 and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b69bf7c32b5c27f3307be690a524ac1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b69bf7c32b5c27f3307be690a524ac1", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // A single dirty bit is enough because the layout binds no variables.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9386b1752bb23564562fee4786ecc579", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9386b1752bb23564562fee4786ecc579", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            // True from construction until executeBindings zeroes the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03d0161337dc20ca4211198929b01237", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03d0161337dc20ca4211198929b01237", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Resetting the flags to 0 under the lock is the whole pass; with no bound
            // expressions, nothing is written to the views.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LoginAgreementBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "4eeefcd0174c7fed518d6d7b14b1fa8c", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LoginAgreementBinding2.class)) {
            return (LoginAgreementBinding2) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "4eeefcd0174c7fed518d6d7b14b1fa8c", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LoginAgreementBinding2.class);
        }
        // Uses the default component, which may be null; the four-argument overload accepts null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginAgreementBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "06f9f37f70a9e728d7ed1bd08fd41ee1", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LoginAgreementBinding2.class)) {
            return (LoginAgreementBinding2) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "06f9f37f70a9e728d7ed1bd08fd41ee1", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LoginAgreementBinding2.class);
        }
        // DataBindingUtil.inflate picks the binding class registered for this layout, and the cast
        // relies on that being this class. When attachToRoot is true and root is non-null, the
        // inflated view is added to root.
        return (LoginAgreementBinding2) DataBindingUtil.inflate(inflater, R.layout.nw_include_login_agreement, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoginAgreementBinding2 inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, true, "ef884cac775c49866cb3292a4453be68", 4611686018427387904L, new Class[]{LayoutInflater.class}, LoginAgreementBinding2.class)) {
            return (LoginAgreementBinding2) PatchProxy.accessDispatch(new Object[]{inflater}, null, changeQuickRedirect, true, "ef884cac775c49866cb3292a4453be68", new Class[]{LayoutInflater.class}, LoginAgreementBinding2.class);
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginAgreementBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "01f6cd76aae94062ec48691477a88978", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LoginAgreementBinding2.class)) {
            return (LoginAgreementBinding2) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "01f6cd76aae94062ec48691477a88978", new Class[]{LayoutInflater.class, DataBindingComponent.class}, LoginAgreementBinding2.class);
        }
        // Inflates with no parent, then goes through bind, so the layout-marker tag is still
        // checked.
        return bind(inflater.inflate(R.layout.nw_include_login_agreement, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static LoginAgreementBinding2 bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "b740c535c1eeb692b3630e9ccf43ad42", 4611686018427387904L, new Class[]{View.class}, LoginAgreementBinding2.class)) {
            return (LoginAgreementBinding2) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "b740c535c1eeb692b3630e9ccf43ad42", new Class[]{View.class}, LoginAgreementBinding2.class);
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginAgreementBinding2 bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "057f007f9f42fcbe7d481e56de800be0", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, LoginAgreementBinding2.class)) {
            return (LoginAgreementBinding2) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "057f007f9f42fcbe7d481e56de800be0", new Class[]{View.class, DataBindingComponent.class}, LoginAgreementBinding2.class);
        } else if ("layout/nw_include_login_agreement_0".equals(view.getTag())) {
            return new LoginAgreementBinding2(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never schedule a rebind.
        return false;
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8fefb169ba55b2fae9c13e0c07e5a0fa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8fefb169ba55b2fae9c13e0c07e5a0fa", new Class[0], Void.TYPE);
        } else {
            // Runs once at class load, before any constructor calls mapBindings, so the table is
            // ready for the first instance.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.view_agreement_legal_notices, 1);
            sViewsWithIds.put(R.id.view_agreement_privacy_policy, 2);
        }
    }
}
