/*
 * Binds a layout's views to the view fields of OdcOrderBinding, keeping a single dirty bit to
 * track rebinding. The static table gives each view id a slot in a 34-entry array, and the
 * constructors cast those slots into the superclass fields. Construction clears the tags of the
 * root, content and footer views, tags the outer view with this binding, and then calls
 * invalidateAll, which sets the bit and requests a rebind. executeBindings reads and clears that
 * bit under the instance lock but sets no view values. setVariable and onFieldChange take no
 * action on their input.
 */
package com.sankuai.erp.waiter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public class TableOrderBindingImpl extends OdcOrderBinding {
    /**
     * Static hook handed to every PatchProxy.isSupport check in this class; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its index in the bindings array. Indexes 3 to 33 are set here; 0, 1
        // and 2 are not in this table and are read by the constructor instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_toolbar, 3);
        sViewsWithIds.put(R.id.view_dishes, 4);
        sViewsWithIds.put(R.id.viewGuide, 5);
        sViewsWithIds.put(R.id.tvTableName, 6);
        sViewsWithIds.put(R.id.guideLine, 7);
        sViewsWithIds.put(R.id.tvCustomerCount, 8);
        sViewsWithIds.put(R.id.img_member, 9);
        sViewsWithIds.put(R.id.space, 10);
        sViewsWithIds.put(R.id.tv_status, 11);
        sViewsWithIds.put(R.id.tv_remain_time, 12);
        sViewsWithIds.put(R.id.container_table_comment, 13);
        sViewsWithIds.put(R.id.tv_goods_card_count, 14);
        sViewsWithIds.put(R.id.tv_amount_title, 15);
        sViewsWithIds.put(R.id.tv_amount, 16);
        sViewsWithIds.put(R.id.nw_rl_service_fee, 17);
        sViewsWithIds.put(R.id.nw_tv_service_fee, 18);
        sViewsWithIds.put(R.id.nw_tv_cancel_reason, 19);
        sViewsWithIds.put(R.id.nw_iv_service_fee_cancel, 20);
        sViewsWithIds.put(R.id.view_pays, 21);
        sViewsWithIds.put(R.id.pay_status, 22);
        sViewsWithIds.put(R.id.ls_pays, 23);
        sViewsWithIds.put(R.id.view_order, 24);
        sViewsWithIds.put(R.id.view_table_order, 25);
        sViewsWithIds.put(R.id.tv_table_order_no, 26);
        sViewsWithIds.put(R.id.view_odc_order, 27);
        sViewsWithIds.put(R.id.tv_odc_order_no, 28);
        sViewsWithIds.put(R.id.tv_order_source, 29);
        sViewsWithIds.put(R.id.tvOrderTime, 30);
        sViewsWithIds.put(R.id.btn_action, 31);
        sViewsWithIds.put(R.id.btn_reject, 32);
        sViewsWithIds.put(R.id.btn_accept, 33);
    }

    // views
    @NonNull
    public FrameLayout rootLayout;
    @NonNull
    public LinearLayout contentLayout;

    /**
     * Pending-rebind bits. invalidateAll, hasPendingBindings and executeBindings read or write
     * this field only while holding the instance lock.
     */
    public long mDirtyFlags;

    public TableOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree into an array of 34 slots, and the three-argument
        // constructor then does all of the setup.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 34, sIncludes, sViewsWithIds));
        Object[] value = {bindingComponent, view};
        // If PatchProxy.isSupport reports a patch for this constructor, accessDispatch is called
        // with the same arguments.
        if(PatchProxy.isSupport(value, this, changeQuickRedirect, false, "0df88afbf7f71e6df716bbe78f5c14e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(value, this, changeQuickRedirect, false, "0df88afbf7f71e6df716bbe78f5c14e1");
        }
    }

    public TableOrderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each superclass field is filled by casting its slot, so every index here must match
        // sViewsWithIds; a wrong index gives a ClassCastException or the wrong view.
        super(bindingComponent, view, 0
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.FrameLayout) bindings[13]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Space) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.view.View) bindings[3]
            );
        Object[] value = {bindingComponent, view, bindings};
        // When a patch is reported, accessDispatch runs in place of the else branch, and none of
        // the fields below are assigned.
        if(PatchProxy.isSupport(value, this, changeQuickRedirect, false, "8e9280a669e32308ed668255e90afd7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(value, this, changeQuickRedirect, false, "8e9280a669e32308ed668255e90afd7f");
        } else {
            // Starts fully dirty; invalidateAll at the end of this branch then sets the field to
            // 0x1.
            this.mDirtyFlags = -1L;
            this.rootLayout = (FrameLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.contentLayout = (LinearLayout) bindings[2];
            this.contentLayout.setTag(null);
            this.footerLayout.setTag(null);
            // The view tags are cleared first, and then setRootTag tags the outer view with this
            // binding.
            setRootTag(view);
            // Requests the first binding pass only after every view field has been set.
            invalidateAll();
        }
    }

    @Override
    public void invalidateAll() {
        Object[] value = {};
        if(PatchProxy.isSupport(value, this, changeQuickRedirect, false, "221ca8d3ab6fdb263207a43a66833f8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(value, this, changeQuickRedirect, false, "221ca8d3ab6fdb263207a43a66833f8d");
        } else {
            synchronized (this) {
                // Overwrites any earlier bits instead of OR-ing them; 0x1 is the only flag this
                // binding uses.
                mDirtyFlags = 0x1L;
            }
            // Called outside the synchronized block, so the lock is not held while the rebind is
            // requested.
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        Object[] value = {};
        if(PatchProxy.isSupport(value, this, changeQuickRedirect, false, "7e232aeea914dd0df8741c42ad60bd36", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(value, this, changeQuickRedirect, false, "7e232aeea914dd0df8741c42ad60bd36");
        } else {
            synchronized (this) {
                // Any nonzero value counts as pending, including the -1L set during construction.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id, including unknown ones, and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        Object[] value = {};
        if(PatchProxy.isSupport(value, this, changeQuickRedirect, false, "7beb3fa7cd100bb9b849679188c56d63", 4611686018427387904L)) {
            PatchProxy.accessDispatch(value, this, changeQuickRedirect, false, "7beb3fa7cd100bb9b849679188c56d63");
        } else {
            long dirtyFlags = 0;
            synchronized (this) {
                // Copying and then zeroing under the lock means hasPendingBindings returns false
                // after this pass until invalidateAll sets the bit again.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
        }
    }
}
