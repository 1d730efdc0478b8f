/*
 * Binds the toolbar layout nw_member_toolbar to typed view fields. Callers obtain an instance
 * through one of the static inflate or bind methods; these check the root's layout tag and then
 * call the constructor, which pulls the views out of the inflated hierarchy with mapBindings. The
 * dirty-flag field, guarded by synchronizing on the instance, links invalidateAll,
 * hasPendingBindings and executeBindings. Every method first asks PatchProxy whether a replacement
 * is registered on changeQuickRedirect, and if so forwards the call and skips the local body.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public class MemberToolbarBinding extends ViewDataBinding {
    /**
     * Hook checked at the top of every method; while PatchProxy.isSupport reports a replacement
     * for a call, that call's arguments are passed to PatchProxy.accessDispatch instead of running
     * the code below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public ImageView imgBack;
    @NonNull
    public LinearLayout contentLayout;
    /**
     * Nonzero while a rebind is pending; only read or written inside synchronized (this) blocks.
     */
    private long mDirtyFlags;
    @NonNull
    public TextView tvToolbarRightTitle;
    @NonNull
    public TextView tvToolbarTitle;
    @NonNull
    public RelativeLayout viewBack;

    /**
     * Expects a root that carries the nw_member_toolbar layout tag; the static bind method checks
     * this before calling here.
     */
    public MemberToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "4c734bcc1f52c3ca19d7e8f6935ffe00", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "4c734bcc1f52c3ca19d7e8f6935ffe00", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        this.mDirtyFlags = -1;
        // Five slots: slot 0 is the root, and slots 1 to 4 come from the ids registered in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imgBack = (ImageView) bindings[2];
        this.viewBack = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root view; setRootTag below then attaches this binding to
        // the root.
        this.viewBack.setTag(null);
        this.tvToolbarRightTitle = (TextView) bindings[4];
        this.tvToolbarTitle = (TextView) bindings[3];
        this.contentLayout = (LinearLayout) bindings[1];
        setRootTag(root);
        // Overwrites the -1 set above with 1 and schedules a rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b5d07207f4bbcc6f8c5f6d8f9cea0903", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b5d07207f4bbcc6f8c5f6d8f9cea0903", new Class[0], Void.TYPE);
            // With a dispatched initializer no id table exists, and mapBindings receives null for
            // it.
            sViewsWithIds = null;
        } else {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.view_back, 1);
            sViewsWithIds.put(R.id.img_back, 2);
            sViewsWithIds.put(R.id.tv_toolbar_title, 3);
            sViewsWithIds.put(R.id.tv_toolbar_right_title, 4);
        }
    }

    /**
     * Marks the binding dirty under the instance lock and then asks the framework to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47cb0f420e54c69d05b960dedc0cd839", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47cb0f420e54c69d05b960dedc0cd839", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports true from construction or invalidateAll until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34cfaec5fbd8f1e833762287661b4bc0", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34cfaec5fbd8f1e833762287661b4bc0", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts every variable id and stores nothing, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields are bound, so no field change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and resets the dirty flags under the lock; no view properties are set here, so a run
     * only clears the pending state.
     */
    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bdabdf2775290ff5e817659c734cb996", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bdabdf2775290ff5e817659c734cb996", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MemberToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean attachToRoot is boxed as a Byte of 1 or 0 to fit the Object[] argument list
        // that PatchProxy receives.
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f4a23a7aba0535a07d2f5e46f745c8ef", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, MemberToolbarBinding.class)) {
            return (MemberToolbarBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f4a23a7aba0535a07d2f5e46f745c8ef", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, MemberToolbarBinding.class);
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through DataBindingUtil.inflate, which inflates R.layout.nw_member_toolbar into root
     * (attaching it only when attachToRoot is true) and returns the binding created for that
     * layout.
     */
    @NonNull
    public static MemberToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "e0477d4c33a199e2ab391a453b26bbd2", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, MemberToolbarBinding.class)) {
            return (MemberToolbarBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "e0477d4c33a199e2ab391a453b26bbd2", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, MemberToolbarBinding.class);
        }
        return (MemberToolbarBinding) DataBindingUtil.inflate(inflater, R.layout.nw_member_toolbar, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and the default binding component; the caller must attach the
     * returned root view itself.
     */
    @NonNull
    public static MemberToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, true, "9aab30be4d50ab5890feea6c11d58b58", 4611686018427387904L, new Class[]{LayoutInflater.class}, MemberToolbarBinding.class)) {
            return (MemberToolbarBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, changeQuickRedirect, true, "9aab30be4d50ab5890feea6c11d58b58", new Class[]{LayoutInflater.class}, MemberToolbarBinding.class);
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "ddec15246408262ba9fb5b4de6f69044", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, MemberToolbarBinding.class)) {
            return (MemberToolbarBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "ddec15246408262ba9fb5b4de6f69044", new Class[]{LayoutInflater.class, DataBindingComponent.class}, MemberToolbarBinding.class);
        }
        // Inflates with a null parent and attachToRoot false, then runs the inflated view through
        // bind so the layout tag check still applies.
        return bind(inflater.inflate(R.layout.nw_member_toolbar, null, false), bindingComponent);
    }

    /**
     * Wraps an already-inflated view using the default DataBindingComponent.
     */
    @NonNull
    public static MemberToolbarBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "5876e086a5c6ce0add0e1a339b9da916", 4611686018427387904L, new Class[]{View.class}, MemberToolbarBinding.class)) {
            return (MemberToolbarBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "5876e086a5c6ce0add0e1a339b9da916", new Class[]{View.class}, MemberToolbarBinding.class);
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of nw_member_toolbar, carrying the tag layout/nw_member_toolbar_0;
     * any other tag, including null, leads to a RuntimeException.
     */
    @NonNull
    public static MemberToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "fcb76909935e28ce197860e94e9ff827", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, MemberToolbarBinding.class)) {
            return (MemberToolbarBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "fcb76909935e28ce197860e94e9ff827", new Class[]{View.class, DataBindingComponent.class}, MemberToolbarBinding.class);
        } else if ("layout/nw_member_toolbar_0".equals(view.getTag())) {
            // A fresh binding is built on each call; the constructor maps the views and marks the
            // binding dirty.
            return new MemberToolbarBinding(bindingComponent, view);
        } else {
            // The message includes the actual tag so a view from the wrong layout can be
            // identified.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
