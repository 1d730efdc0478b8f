/*
 * Binds the order screen's root LinearLayout and its three FrameLayout panes (left, center and
 * right) to typed fields, so callers reach them without view lookups. The static block builds a
 * table from view id to slot, the constructor passes it to mapBindings and casts each slot, and
 * every inflate and bind factory ends in that constructor once the root view's tag has been
 * checked. A long of dirty flags, guarded by synchronizing on the instance, records whether a
 * rebind is pending; executeBindings only clears it, since no variable feeds any view. Each method
 * first asks PatchProxy whether a replacement is registered on changeQuickRedirect and, if so,
 * returns that result instead.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public class ActivityOrderBinding extends ViewDataBinding {
    @Nullable
    private static ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static SparseIntArray viewsWithIds;
    @NonNull
    public FrameLayout viewCenter;
    @NonNull
    public FrameLayout viewLeft;
    @NonNull
    public FrameLayout viewRight;
    /**
     * Consulted by PatchProxy.isSupport at the top of every method; when a replacement is
     * reported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private LinearLayout rootLayout;
    /**
     * Nonzero means bindings are pending; written only while holding this instance's lock.
     */
    private long dirtyFlags;

    static {
        // If a replacement runs here, includes and viewsWithIds keep their default null values.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3e35f15ea0dbb6efaefd1ad8b23d2ae3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3e35f15ea0dbb6efaefd1ad8b23d2ae3", new Class[0], Void.TYPE);
        } else {
            includes = null;
            viewsWithIds = new SparseIntArray();
            // The panes take slots 1 to 3 and the root takes slot 0, which is why the constructor
            // asks mapBindings for 4 slots.
            viewsWithIds.put(R.id.view_left, 1);
            viewsWithIds.put(R.id.view_center, 2);
            viewsWithIds.put(R.id.view_right, 3);
        }
    }

    public ActivityOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The super call must come first in a Java constructor, so the patch check follows it; the
        // 0 says no observable fields are tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "951a6ea06e47587d5ffe498ed6d8bf53", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "951a6ea06e47587d5ffe498ed6d8bf53", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        this.dirtyFlags = -1L;
        // Fills slots from the id table: for example, the view with id view_center lands in
        // bindings[2] and becomes viewCenter, while the root itself is bindings[0].
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag has been used by the lookup above, so it is cleared; setRootTag
        // then attaches this binding to the root so DataBindingUtil can find it from the view
        // later.
        this.rootLayout.setTag(null);
        this.viewCenter = (FrameLayout) bindings[2];
        this.viewLeft = (FrameLayout) bindings[1];
        this.viewRight = (FrameLayout) bindings[3];
        setRootTag(root);
        // Resets the flags from -1 to 1 and schedules a rebind, so hasPendingBindings is true
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8223947aca46dc7f5c5c7d476bfc4461", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8223947aca46dc7f5c5c7d476bfc4461", new Class[0], Void.TYPE);
            return;
        }
        // The same lock is used by hasPendingBindings and executeBindings, so a read never sees a
        // write half done from another thread.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f4b36bc2ad2fa890882922a9b10e2f3", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f4b36bc2ad2fa890882922a9b10e2f3", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            // Right after construction the flags are 1, giving true; once executeBindings has set
            // them to 0 this gives false.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored and true is returned for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1fa07cbdf39c00c2339e0af8b5af007e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1fa07cbdf39c00c2339e0af8b5af007e", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Clearing the flags under the lock is what turns hasPendingBindings false; no view is
            // updated because none depends on a variable.
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte of 1 or 0 so it fits the Object[] argument list passed to
        // PatchProxy.
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ba37f1c5c4878d059217ccb7d2c9a55e", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityOrderBinding.class)) {
            return (ActivityOrderBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ba37f1c5c4878d059217ccb7d2c9a55e", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityOrderBinding.class);
        }
        // Fills in the default component from DataBindingUtil and defers to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "2c2a8affe402192d34dbf5b588859342", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityOrderBinding.class)) {
            return (ActivityOrderBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "2c2a8affe402192d34dbf5b588859342", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityOrderBinding.class);
        }
        // DataBindingUtil inflates the layout and builds its binding; the cast relies on that
        // layout resolving to this class.
        return (ActivityOrderBinding) DataBindingUtil.inflate(inflater, R.layout.nw_pad_activity_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, true, "211a9bc9bb3a3cfd83c98323a116ce65", 4611686018427387904L, new Class[]{LayoutInflater.class}, ActivityOrderBinding.class)) {
            return (ActivityOrderBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, changeQuickRedirect, true, "211a9bc9bb3a3cfd83c98323a116ce65", new Class[]{LayoutInflater.class}, ActivityOrderBinding.class);
        }
        // Fills in the default component and defers to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "f4e19618e73b29c81c145096b9e8e0bc", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityOrderBinding.class)) {
            return (ActivityOrderBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "f4e19618e73b29c81c145096b9e8e0bc", new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityOrderBinding.class);
        }
        // Inflates with no parent and no attachment, so no parent's layout params are applied,
        // then checks the tag through bind.
        return bind(inflater.inflate(R.layout.nw_pad_activity_order, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "e25db8522c7cf86ffea652c606fab03c", 4611686018427387904L, new Class[]{View.class}, ActivityOrderBinding.class)) {
            return (ActivityOrderBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "e25db8522c7cf86ffea652c606fab03c", new Class[]{View.class}, ActivityOrderBinding.class);
        }
        // Fills in the default component and defers to the tag-checking overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "0c4c774ff1fbf54ba8206d5f9ebcab15", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, ActivityOrderBinding.class)) {
            return (ActivityOrderBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "0c4c774ff1fbf54ba8206d5f9ebcab15", new Class[]{View.class, DataBindingComponent.class}, ActivityOrderBinding.class);
        }
        // Only a root tagged "layout/nw_pad_activity_order_0" is accepted; a view with any other
        // tag, or none, fails here and the message shows the tag it found, such as "null".
        if (!"layout/nw_pad_activity_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderBinding(bindingComponent, view);
    }
}
