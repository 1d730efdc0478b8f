/*
 * Binds the nw_member_label_item_view layout to one TextView, exposed as labelView, with no
 * variables and no expressions to evaluate. Callers get an instance through the static inflate and
 * bind factories. Each path ends in DataBindingUtil.inflate or in bind(View,
 * DataBindingComponent), which checks the root's layout tag before the constructor takes the view
 * from mapBindings. Pending-work state lives in mDirtyFlags under synchronized(this):
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it. Each patched
 * method first asks PatchProxy.isSupport whether to redirect the call, and if so runs
 * PatchProxy.accessDispatch and skips its own body.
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
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MemberLabelItemViewBinding extends ViewDataBinding {

    /**
     * When PatchProxy.isSupport reports a redirect for a call through this field, the method hands
     * its arguments to PatchProxy.accessDispatch and returns that result instead of running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null, so mapBindings is told the layout includes no other layouts.
     */
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null, so no view is located by id; the single TextView is found through its binding
     * tag and lands in slot 0.
     */
    @Nullable
    private static SparseIntArray sViewsWithIds;
    public TextView labelView;

    /**
     * Bit 0x1 is the only flag and stands for a full rebind; zero means nothing is pending.
     */
    private long mDirtyFlags;

    static {
        // The redirect check runs during class initialisation as well; when it applies, both
        // static tables keep their default null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "704ac943ef75a0068f6b8dcee2c7a0ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "704ac943ef75a0068f6b8dcee2c7a0ff", new Class[0], Void.TYPE);
        } else {
            sIncludes = null;
            sViewsWithIds = null;
        }
    }

    public MemberLabelItemViewBinding(final DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "89ea588823323edaa0f30b154eaf4a82", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "89ea588823323edaa0f30b154eaf4a82", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }

        // Starts with every bit set, so hasPendingBindings reports true until invalidateAll
        // narrows the value to 0x1.
        this.mDirtyFlags = -1L;
        // Asks for an array of one slot. The TextView is read from slot 0, so the cast fails with
        // ClassCastException if that view is not a TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.labelView = (TextView) bindings[0];
        // Clears the binding tag the layout used to locate this view, now that the view has been
        // found.
        this.labelView.setTag(null);
        // Stores this binding on the root view, so later lookups on that view can find it.
        this.setRootTag(root);
        // Schedules the first binding pass; with no expressions, that pass only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92ae8c883c5e584792968a957c08e790", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92ae8c883c5e584792968a957c08e790", new Class[0], Void.TYPE);
            return;
        }

        // The same lock guards hasPendingBindings and executeBindings, so reads and writes of the
        // flags from different threads never interleave.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfb82f86bc563ab1b4b5a39d551230d8", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfb82f86bc563ab1b4b5a39d551230d8", new Class[0], Boolean.TYPE);

        }

        synchronized (this) {
            // Any non-zero value counts as pending, including the -1 set in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "655d03429fe7f38eac41b6e02d153cc6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "655d03429fe7f38eac41b6e02d153cc6", new Class[0], Void.TYPE);
            return;
        }

        // Takes a copy of the flags and resets them to zero under the lock; no view in this layout
        // depends on them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for any field id; the constructor passed 0 local field observers to the
        // superclass, so no field change is tracked.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any variableId and stores nothing, so setting a variable here gives no
        // error and has no effect.
        boolean variableSet = true;
        return variableSet;
    }

    @NonNull
    public static MemberLabelItemViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // The boolean reaches the redirect as a Byte, 1 for true and 0 for false, because the
        // argument array holds objects.
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ab73bf8c42377e7663b03a495bf498b1", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, MemberLabelItemViewBinding.class)) {
            return (MemberLabelItemViewBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ab73bf8c42377e7663b03a495bf498b1", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, MemberLabelItemViewBinding.class);
        }

        // Supplies the default DataBindingComponent and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberLabelItemViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "595cf40ab254ba210153542e25491356", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, MemberLabelItemViewBinding.class)) {
            return (MemberLabelItemViewBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "595cf40ab254ba210153542e25491356", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, MemberLabelItemViewBinding.class);
        }

        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding typed as this class.
        return DataBindingUtil.<MemberLabelItemViewBinding>inflate(inflater, com.sankuai.erp.rms.waiter.pad.R.layout.nw_member_label_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MemberLabelItemViewBinding inflate(@NonNull final LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, true, "35d082eb79899ec4d04d828d384043a4", 4611686018427387904L, new Class[]{LayoutInflater.class}, MemberLabelItemViewBinding.class)) {
            return (MemberLabelItemViewBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, changeQuickRedirect, true, "35d082eb79899ec4d04d828d384043a4", new Class[]{LayoutInflater.class}, MemberLabelItemViewBinding.class);
        }

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberLabelItemViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "bafc672320e2ed4e04ca99ee0e4b2b4f", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, MemberLabelItemViewBinding.class)) {
            return (MemberLabelItemViewBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "bafc672320e2ed4e04ca99ee0e4b2b4f", new Class[]{LayoutInflater.class, DataBindingComponent.class}, MemberLabelItemViewBinding.class);
        }

        // Inflates with no parent and without attaching, then passes the new root to bind, which
        // checks its tag.
        return bind(inflater.inflate(com.sankuai.erp.rms.waiter.pad.R.layout.nw_member_label_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static MemberLabelItemViewBinding bind(@NonNull final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "303f597642feddec0dedc48af20a3ca4", 4611686018427387904L, new Class[]{View.class}, MemberLabelItemViewBinding.class)) {
            return (MemberLabelItemViewBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "303f597642feddec0dedc48af20a3ca4", new Class[]{View.class}, MemberLabelItemViewBinding.class);
        }

        // Supplies the default component; the tag check happens in the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberLabelItemViewBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "a6d424983e9eaf16a4aa17e6fc6e7164", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, MemberLabelItemViewBinding.class)) {
            return (MemberLabelItemViewBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "a6d424983e9eaf16a4aa17e6fc6e7164", new Class[]{View.class, DataBindingComponent.class}, MemberLabelItemViewBinding.class);
        }

        // Only a root tagged exactly "layout/nw_member_label_item_view_0" passes. The literal's
        // equals returns false for a null tag, so an untagged view, or a view from another layout,
        // raises a RuntimeException that names the tag found.
        if (!"layout/nw_member_label_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new MemberLabelItemViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
