/*
 * Concrete binding for the trade record detail layout. It resolves six views: the root, four
 * id-mapped TextViews and the list. It then passes them to the parent, tags the root with this
 * binding and invalidates. The scheduled pass only clears the dirty flags, because no view
 * expression exists. The dialog setter just keeps the reference for the getter.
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
import com.sankuai.ng.checkout.pad.dialog.TradeRecordDetailDialog;

public class TradeRecordDetailDialogBindingImpl extends TradeRecordDetailDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots: title 1, dish name 2, sub-record title 3, list 4, button 5; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only invalidateAll sets anything here (bit 2), and executeBindings clears it.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_dish_name, 2);
        sViewsWithIds.put(R.id.tv_sub_record_title, 3);
        sViewsWithIds.put(R.id.listPays, 4);
        sViewsWithIds.put(R.id.btnRight, 5);
    }

    public TradeRecordDetailDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 6 slots, one more than the highest mapped index of 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TradeRecordDetailDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is button, list, root, dish name, sub-record title, title, so the slots
        // passed are 5, 4, 0, 2, 3, 1.
        super(bindingComponent, root, 0, (TextView)bindings[5], (RecyclerView)bindings[4], (LinearLayout)bindings[0], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[1]);
        this.mDirtyFlags = -1L;
        // Removes the root's layout tag so that the binding itself can be stored there next.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        // Leaves bindings pending until the first executeBindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single full-invalidate bit. Any earlier value is replaced, not merged.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction or invalidateAll, and false once a pass has run.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Recognises only the dialog variable id and returns false for any other.
        if (BindingVariables.dialog == variableId) {
            this.setTradeRecordDetailDialog((TradeRecordDetailDialog)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setTradeRecordDetailDialog(@Nullable TradeRecordDetailDialog TradeRecordDetailDialog) {
        // Only assigns the field. There is no dirty bit or notification, because no view depends
        // on it.
        this.mTradeRecordDetailDialog = TradeRecordDetailDialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Clears pending bits under the lock. No view is touched, because the layout binds no
            // expressions.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
