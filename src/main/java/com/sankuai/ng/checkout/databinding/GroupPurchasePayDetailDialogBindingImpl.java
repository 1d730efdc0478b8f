/*
 * Concrete binding for the group-purchase payment detail layout. It only locates the views and
 * records the dialog variable. The constructor maps the four views through mapBindings, and then
 * invalidateAll sets the single dirty bit (2) and schedules a rebind. executeBindings merely
 * clears that bit, because no view in this layout is bound to an expression. The views therefore
 * stay as the owner configures them through the public fields.
 */
package com.sankuai.ng.checkout.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.BindingVariables;
import com.sankuai.ng.checkout.pad.dialog.GroupPurchasePayDetailDialog;

public class GroupPurchasePayDetailDialogBindingImpl extends GroupPurchasePayDetailDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the title, list and button their slots (1, 2 and 3) in the array from mapBindings;
     * slot 0 is always the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 2 (full invalidate) is ever set here, since the setter does not touch the flags.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.listPays, 2);
        sViewsWithIds.put(R.id.btnRight, 3);
    }

    public GroupPurchasePayDetailDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 4 slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GroupPurchasePayDetailDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into the parent's parameter order: button 3, list 2, root 0, title 1.
        // Changing sViewsWithIds without changing these indices would cast the wrong views.
        super(bindingComponent, root, 0, (TextView)bindings[3], (RecyclerView)bindings[2], (LinearLayout)bindings[0], (TextView)bindings[1]);
        this.mDirtyFlags = -1L;
        // Removes the root's layout binding tag before setRootTag stores this binding there
        // instead.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        // Leaves hasPendingBindings true until the first executeBindings clears the flags.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // Schedules executeBindings. Here that pass only resets the flags.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or invalidateAll until the next executeBindings, and
            // false after that.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for the dialog variable id; any other id is reported as not set so
        // that the caller can try elsewhere.
        if (BindingVariables.dialog == variableId) {
            this.setGroupPurchasePayDetailDialog((GroupPurchasePayDetailDialog)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setGroupPurchasePayDetailDialog(@Nullable GroupPurchasePayDetailDialog GroupPurchasePayDetailDialog) {
        // Stores the reference without marking dirty or notifying, because no binding expression
        // in this layout reads the dialog.
        this.mGroupPurchaseDialog = GroupPurchasePayDetailDialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The copy and clear run under the lock as in other bindings. The copied bits are then
            // not used, because nothing here depends on them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
