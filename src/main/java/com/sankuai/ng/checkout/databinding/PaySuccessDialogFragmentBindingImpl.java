/*
 * Concrete binding for the pay-success layout; it wires the confirm button so that a click
 * dismisses the bound dialog. The views are collected once by mapBindings into a four-slot array,
 * and the constructor passes them to the parent. Two dirty bits track state: bit 1 means the
 * dialog variable changed and bit 2 means everything is invalid. executeBindings takes and clears
 * those bits under the object lock and attaches the shared click listener only when bit 2 is set.
 * The dialog itself is read only when the click arrives, so replacing it needs no re-wiring.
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
import com.sankuai.ng.checkout.generated.callback.IndexedClickListener;
import com.sankuai.ng.checkout.pad.pay.PaySuccessDialogFragment;

/**
 * Implements IndexedClickListener.IndexedClickCallback so that one listener object can route confirm-button
 * clicks back into _internalCallbackOnItemClick.
 */
public class PaySuccessDialogFragmentBindingImpl extends PaySuccessDialogFragmentBinding implements IndexedClickListener.IndexedClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding tag to fixed slots in the array mapBindings returns: the
     * price container goes to slot 2 and the price text to slot 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built once in the constructor with index 1. onItemClick ignores the index and only looks at
     * the current dialog.
     */
    @Nullable
    private final View.OnClickListener mCallback0;
    /**
     * Bit 1 is set by setPaySuccessDialog and bit 2 by invalidateAll. All reads and writes hold
     * the object lock because rebinds may be requested from another thread.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_price_container, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
    }

    public PaySuccessDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 4 slots: slot 0 is the root LinearLayout, slot 1 the tagged confirm button, and
        // slots 2 and 3 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PaySuccessDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor: confirm button, root, price text,
        // price container. Here that is slots 1, 0, 3 and 2.
        super(bindingComponent, root, 0, (TextView)bindings[1], (LinearLayout)bindings[0], (TextView)bindings[3], (LinearLayout)bindings[2]);
        // The -1 is only a starting value; invalidateAll below replaces it with 2.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that the layout placed on these views, so later lookups find
        // only the root tag.
        this.confirmButton.setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        // Stores this binding on the root so that bindView and DataBindingUtil.getBinding can find
        // it from the view.
        this.setRootTag(root);
        this.mCallback0 = new IndexedClickListener(this,1);
        // Forces the first executeBindings to attach the click listener.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites rather than ORs, which drops a pending bit 1. Nothing is lost,
            // because bit 2 alone causes the full rebind.
            this.mDirtyFlags = 2L;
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
        boolean variableSet = true;
        if (BindingVariables.dialog == variableId) {
            this.setPaySuccessDialog((PaySuccessDialogFragment)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setPaySuccessDialog(@Nullable PaySuccessDialogFragment PaySuccessDialog) {
        this.mPaySuccessDialog = PaySuccessDialog;
        synchronized(this) {
            // Example: after the first bind, the flags go from 0 to 1. The next executeBindings
            // sees that 1 & 2 is 0 and leaves the listener in place, which is correct because the
            // listener reads the new dialog on each click.
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers of this binding that the dialog property changed. The rebind follows
        // separately.
        this.notifyPropertyChanged(BindingVariables.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing inside the lock means a change made while the views are being
            // updated sets fresh bits and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PaySuccessDialogFragment paySuccessDialog = this.mPaySuccessDialog;
        // The listener is set only on a full invalidate, which in practice means the first bind
        // after construction.
        if ((dirtyFlags & 2L) != 0L) {
            this.confirmButton.setOnClickListener(this.mCallback0);
        }

    }

    @Override
    public final void _internalCallbackOnItemClick(int position, View instance) {
        // This reads the field at click time. A click before any dialog is set, or after it is set
        // to null, does nothing.
        PaySuccessDialogFragment paySuccessDialog = this.mPaySuccessDialog;
        boolean paySuccessDialogJavaLangObjectNull = paySuccessDialog != null;
        if (paySuccessDialogJavaLangObjectNull) {
            // Uses the state-loss variant so that a click arriving after the host saved its state
            // does not throw.
            paySuccessDialog.dismissAllowingStateLoss();
        }

    }
}
