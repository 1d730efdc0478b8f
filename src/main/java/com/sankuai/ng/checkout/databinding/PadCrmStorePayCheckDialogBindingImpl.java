/*
 * Concrete binding for the member stored-value payment check layout, with seven slots: the root
 * plus six id-mapped views. The constructor resolves the views, replaces the root's layout tag
 * with this binding and invalidates. The resulting pass only resets the dirty flags, because no
 * view expression exists. The dialog variable is stored only for later reads through the getter.
 */
package com.sankuai.ng.checkout.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.BindingVariables;
import com.sankuai.ng.checkout.pad.dialog.PadCrmStorePayCheckDialog;

public class PadCrmStorePayCheckDialogBindingImpl extends PadCrmStorePayCheckDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots: title 1, deposit tip 2, deposit amount 3, gift tip 4, gift amount 5, button 6; slot 0
     * is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds at most bit 2. The setter leaves it alone, so only invalidateAll makes bindings
     * pending.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_deposit_money_tip, 2);
        sViewsWithIds.put(R.id.tv_deposit_money, 3);
        sViewsWithIds.put(R.id.tv_gift_money_tip, 4);
        sViewsWithIds.put(R.id.tv_gift_money, 5);
        sViewsWithIds.put(R.id.btnRight, 6);
    }

    public PadCrmStorePayCheckDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 7 slots, one more than the highest mapped index of 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PadCrmStorePayCheckDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: depositMoneyText is the parent's third view parameter and receives slot 3
        // (tv_deposit_money), while depositMoneyTipText receives slot 2.
        super(bindingComponent, root, 0, (TextView)bindings[6], (LinearLayout)bindings[0], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[5], (TextView)bindings[4], (TextView)bindings[1]);
        this.mDirtyFlags = -1L;
        // Drops the layout's root tag so that setRootTag can attach this binding to the view.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        // Starts with bindings pending; hasPendingBindings stays true until the first pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces every bit with the full-invalidate bit 2.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // False only between an executeBindings pass and the next invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the dialog id is accepted. A false return tells the caller that the variable does
        // not belong to this layout.
        if (BindingVariables.dialog == variableId) {
            this.setPadCrmStorePayCheckDialog((PadCrmStorePayCheckDialog)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setPadCrmStorePayCheckDialog(@Nullable PadCrmStorePayCheckDialog padCrmStorePayCheckDialog) {
        // Updates the field only. Views are not refreshed and no observers are told.
        this.mCheckDialog = padCrmStorePayCheckDialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields exist, so changes never schedule work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Resets the flags under the lock; nothing else runs because no view is bound to the
            // dialog.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
