/*
 * Concrete binding for the pay-success layout. It finds the root LinearLayout and the view with id
 * ll_change_mode once, at construction. It has no variables or observable fields, so a rebind only
 * clears the pending flag.
 */
package com.sankuai.ng.checkout.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.erp.rms.waiter.pad.R;

public class OrderPaySuccessBindingImpl extends OrderPaySuccessBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ll_change_mode, 1);
    }

    public OrderPaySuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for two slots, matching the indices 0 and 1 read in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private OrderPaySuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because nothing observable is watched.
        super(bindingComponent, root, 0, (LinearLayout)bindings[1]);
        this.rootLayout = (LinearLayout)bindings[0];
        // Clearing the tag drops the marker used during view lookup, and setRootTag then tags the
        // root with this binding.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only one dirty bit is used here; any non-zero value makes hasPendingBindings return
            // true.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to store, and every id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from data, so the flags are only read and reset to zero, which ends the
        // pending state.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
