/*
 * Concrete binding for the online payment detail layout. It maps five views into the parent's
 * fields and keeps no view expressions. The constructor calls mapBindings with 5 slots, clears the
 * root tag and re-tags the root with this binding. invalidateAll then marks bit 2 dirty and
 * schedules a pass that only clears the flags. Setting the dialog variable stores it and nothing
 * more.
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
import com.sankuai.ng.checkout.pad.dialog.OnlinePayDetailDialog;

public class OnlinePayDetailDialogBindingImpl extends OnlinePayDetailDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns title 1, dish name 2, list 3 and button 4 in the mapBindings array. Slot 0 is the
     * root, which makes 5 slots in total.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 2 is ever set, by invalidateAll; executeBindings resets it to 0.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_dish_name, 2);
        sViewsWithIds.put(R.id.listPays, 3);
        sViewsWithIds.put(R.id.btnRight, 4);
    }

    public OnlinePayDetailDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must be one more than the highest index in sViewsWithIds, here 4 + 1 = 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OnlinePayDetailDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is button, list, root, dish name, title, so the slots passed are 4, 3, 0,
        // 2, 1.
        super(bindingComponent, root, 0, (TextView)bindings[4], (RecyclerView)bindings[3], (LinearLayout)bindings[0], (TextView)bindings[2], (TextView)bindings[1]);
        this.mDirtyFlags = -1L;
        // Clears the layout tag on the root so that the next line can store the binding itself
        // there.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with the single invalidate bit; there are no per-variable bits
            // here.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the dialog variable id. Any other id returns false and leaves the binding
        // unchanged.
        if (BindingVariables.dialog == variableId) {
            this.setOnlinePayDetailDialog((OnlinePayDetailDialog)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setOnlinePayDetailDialog(@Nullable OnlinePayDetailDialog OnlinePayDetailDialog) {
        // Marks nothing dirty, because no part of executeBindings depends on the dialog.
        this.mOnlinePayDetailDialog = OnlinePayDetailDialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Clears any pending bits. No view is updated, because the layout binds no
            // expressions.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
