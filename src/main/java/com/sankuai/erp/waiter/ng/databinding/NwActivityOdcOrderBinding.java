/*
 * Binds the views of the nw_activity_odc_order layout to typed public fields and holds an optional
 * OrderViewModel. The static block builds the table of view ids and their slots, and the
 * constructor hands that table to mapBindings and casts each returned slot into its field. The
 * bind factories end in that constructor, and the four-argument inflate goes through
 * DataBindingUtil.inflate. mDirtyFlags is the shared state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings resets it, all under a lock on this. Most
 * members first ask PatchProxy.isSupport and, when it agrees, hand the call to accessDispatch and
 * skip their own body.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.order.model.OrderViewModel;

public class NwActivityOdcOrderBinding extends ViewDataBinding {
    /**
     * The same static value is passed to every isSupport and accessDispatch call in this class,
     * for static factories and instance methods alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null, so mapBindings is told there are no included layouts to resolve.
     */
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array that mapBindings returns. Slots 0 to 2 are not
     * listed here; mapBindings finds those views by their binding tags instead.
     */
    @Nullable
    private static SparseIntArray sViewsWithIds;

    static {
        // When this check dispatches, the table is never built and sViewsWithIds stays null when
        // the constructor passes it to mapBindings.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "56dc0e3503daf3763516563887a81d01", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "56dc0e3503daf3763516563887a81d01", new Class[0], Void.TYPE);
        } else {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            // Slots 3 to 33 are handed out in order, so the highest slot is 33 and the array needs
            // 34 entries, the count given to mapBindings in the constructor. A new view needs both
            // a new slot here and a larger count there.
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
    }

    @NonNull
    public TextView btnAccept;
    @NonNull
    public LinearLayout btnAction;
    @NonNull
    public TextView btnReject;
    @NonNull
    public FrameLayout containerTableComment;
    @NonNull
    public Guideline guideLine;
    @NonNull
    public ImageView imgMember;
    @NonNull
    public RecyclerView lsPays;
    @NonNull
    private FrameLayout rootLayout;
    @NonNull
    private LinearLayout containerInner;
    @NonNull
    public ImageView ivServiceFeeCancel;
    @NonNull
    public RelativeLayout rlServiceFee;
    @NonNull
    public TextView tvAmount;
    @NonNull
    public TextView tvAmountTitle;
    @NonNull
    public TextView tvCancelReason;
    @NonNull
    public TextView tvCustomerCount;
    @NonNull
    public TextView tvGoodsCardCount;
    @NonNull
    public TextView tvOdcOrderNo;
    @NonNull
    public TextView tvOrderSource;
    @NonNull
    public TextView tvOrderTime;
    @NonNull
    public TextView tvPayStatus;
    @NonNull
    public TextView tvRemainTime;
    @NonNull
    public TextView tvServiceFee;
    @NonNull
    public TextView tvStatus;
    @NonNull
    public TextView tvTableName;
    @NonNull
    public TextView tvTableOrderNo;
    @NonNull
    public LinearLayout contentContainer;
    @NonNull
    public LinearLayout viewOdcOrder;
    @NonNull
    public LinearLayout viewOrder;
    @NonNull
    public LinearLayout viewPays;
    @NonNull
    public LinearLayout viewTableOrder;
    @NonNull
    public Space space;
    @Nullable
    public View viewDishes;
    @NonNull
    public View viewGuide;
    @Nullable
    public View viewToolbar;
    /**
     * Set through setViewModel or setVariable and returned by getViewModel; executeBindings does
     * not read it.
     */
    @Nullable
    private OrderViewModel viewModel;
    /**
     * A nonzero value means bindings are pending. Every read and write happens inside
     * synchronized(this).
     */
    private long mDirtyFlags;

    public NwActivityOdcOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // On dispatch the constructor returns at once, so every view field stays null and no root
        // tag is set.
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "a26a546b46187cc24525e58184f4fa42", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "a26a546b46187cc24525e58184f4fa42", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // -1 sets every bit; invalidateAll at the end of the constructor then overwrites it with
        // 2.
        this.mDirtyFlags = -1L;
        // mapBindings walks the tree under root and fills 34 slots: views carrying binding tags,
        // and views whose ids appear in sViewsWithIds. Each cast below assumes the view in that
        // slot has the matching widget type.
        Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.btnAccept = (TextView) bindings[33];
        this.btnAction = (LinearLayout) bindings[31];
        this.btnReject = (TextView) bindings[32];
        this.containerTableComment = (FrameLayout) bindings[13];
        this.guideLine = (Guideline) bindings[7];
        this.imgMember = (ImageView) bindings[9];
        this.lsPays = (RecyclerView) bindings[23];
        // Slots 0, 1 and 2 come from binding tags. Each of those tags is cleared once the view is
        // captured, because it only served to locate the view.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerInner = (LinearLayout) bindings[2];
        this.containerInner.setTag(null);
        this.ivServiceFeeCancel = (ImageView) bindings[20];
        this.rlServiceFee = (RelativeLayout) bindings[17];
        this.tvAmount = (TextView) bindings[16];
        this.tvAmountTitle = (TextView) bindings[15];
        this.tvCancelReason = (TextView) bindings[19];
        this.tvCustomerCount = (TextView) bindings[8];
        this.tvGoodsCardCount = (TextView) bindings[14];
        this.tvOdcOrderNo = (TextView) bindings[28];
        this.tvOrderSource = (TextView) bindings[29];
        this.tvOrderTime = (TextView) bindings[30];
        this.tvPayStatus = (TextView) bindings[22];
        this.tvRemainTime = (TextView) bindings[12];
        this.tvServiceFee = (TextView) bindings[18];
        this.tvStatus = (TextView) bindings[11];
        this.tvTableName = (TextView) bindings[6];
        this.tvTableOrderNo = (TextView) bindings[26];
        this.contentContainer = (LinearLayout) bindings[1];
        this.contentContainer.setTag(null);
        this.viewOdcOrder = (LinearLayout) bindings[27];
        this.viewOrder = (LinearLayout) bindings[24];
        this.viewPays = (LinearLayout) bindings[21];
        this.viewTableOrder = (LinearLayout) bindings[25];
        this.space = (Space) bindings[10];
        // viewDishes and viewToolbar are typed as plain View and marked Nullable, unlike the other
        // slot fields.
        this.viewDishes = (View) bindings[4];
        this.viewGuide = (View) bindings[5];
        this.viewToolbar = (View) bindings[3];
        // Stores this binding on the root view so that the DataBindingUtil lookup methods can find
        // it from the view.
        setRootTag(root);
        // Marks the new binding as pending and requests a first rebind.
        invalidateAll();
    }

    @NonNull
    public static NwActivityOdcOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte holding 1 or 0 in the argument array, while the declared
        // parameter class stays Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "bf123feec9ec6c5064461226c602e6a7", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, NwActivityOdcOrderBinding.class)) {
            return (NwActivityOdcOrderBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "bf123feec9ec6c5064461226c602e6a7", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, NwActivityOdcOrderBinding.class);
        }
        // Uses the process-wide default component from DataBindingUtil; the four-argument overload
        // does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NwActivityOdcOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        Object[] params = {inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent};
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "752591ba2c8e709c3ae3bdc356bc5d4a", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, NwActivityOdcOrderBinding.class)) {
            return (NwActivityOdcOrderBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "752591ba2c8e709c3ae3bdc356bc5d4a", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, NwActivityOdcOrderBinding.class);
        }
        // Inflates by layout id through DataBindingUtil. The cast relies on that layout resolving
        // to this binding class.
        return (NwActivityOdcOrderBinding) DataBindingUtil.inflate(inflater, R.layout.nw_activity_odc_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NwActivityOdcOrderBinding inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, true, "25e5d4b1500f5f49c433dd60d3b49882", 4611686018427387904L, new Class[]{LayoutInflater.class}, NwActivityOdcOrderBinding.class)) {
            return (NwActivityOdcOrderBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, changeQuickRedirect, true, "25e5d4b1500f5f49c433dd60d3b49882", new Class[]{LayoutInflater.class}, NwActivityOdcOrderBinding.class);
        }
        // Delegates to the two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NwActivityOdcOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "4dbc8c446ba1b028be78f6f97a5614f3", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, NwActivityOdcOrderBinding.class)) {
            return (NwActivityOdcOrderBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "4dbc8c446ba1b028be78f6f97a5614f3", new Class[]{LayoutInflater.class, DataBindingComponent.class}, NwActivityOdcOrderBinding.class);
        }
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check below still applies.
        return bind(inflater.inflate(R.layout.nw_activity_odc_order, null, false), bindingComponent);
    }

    @NonNull
    public static NwActivityOdcOrderBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "48d874e70fc6f83888b7341afe7755d5", 4611686018427387904L, new Class[]{View.class}, NwActivityOdcOrderBinding.class)) {
            return (NwActivityOdcOrderBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "48d874e70fc6f83888b7341afe7755d5", new Class[]{View.class}, NwActivityOdcOrderBinding.class);
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NwActivityOdcOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "991f0cbf2624864b1cf7967e3c8dface", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, NwActivityOdcOrderBinding.class)) {
            return (NwActivityOdcOrderBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "991f0cbf2624864b1cf7967e3c8dface", new Class[]{View.class, DataBindingComponent.class}, NwActivityOdcOrderBinding.class);
        }
        // The root must carry this layout's tag. For example, the tag
        // "layout/nw_activity_odc_order_0" passes. A null tag or another layout's tag throws, and
        // the message shows the tag, such as "view tag isn't correct on view:null".
        if (!"layout/nw_activity_odc_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NwActivityOdcOrderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c2ce7bfc056348e2dd779e31658b212", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c2ce7bfc056348e2dd779e31658b212", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // A single bit, 2, replaces whatever was pending. hasPendingBindings then reports true
            // until executeBindings runs.
            this.mDirtyFlags = 2;
        }
        // Called after the lock is released; the ViewDataBinding base schedules the rebind, which
        // ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f6027912bb195592261fae29e241b69", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f6027912bb195592261fae29e241b69", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            // Any nonzero value counts, including the -1 set in the constructor.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "33a3a42ac8a063a2c1404cb96fa83c0b", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "33a3a42ac8a063a2c1404cb96fa83c0b", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        boolean variableSet = true;
        // Only variable id 22 is accepted. Any other id returns false and leaves the binding
        // untouched. A value of the wrong type throws ClassCastException, while null passes the
        // cast and clears the model.
        if (22 == variableId) {
            setViewModel((OrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference. It neither changes mDirtyFlags nor requests a rebind, so
     * hasPendingBindings is unaffected.
     */
    public void setViewModel(@Nullable OrderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public OrderViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Returns false for every field, so a change in an observed field never marks this binding as
     * pending.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60211dc29d91eca7677fecbba6926434", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60211dc29d91eca7677fecbba6926434", new Class[0], Void.TYPE);
            return;
        }
        // Reads and zeroes the flags under the same lock as invalidateAll. After this,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
