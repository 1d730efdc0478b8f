/*
 * Binds the views of the nw_activity_order layout into typed fields, so callers can reach them
 * without repeated lookups. The static inflate and bind factories all end in the constructor. The
 * constructor has the base class's mapBindings walk the view tree and fill a slot array, then
 * casts each slot into its field. The only binding variable is an OrderViewModel, set through
 * setVariable or setOrderViewModel. mDirtyFlags is guarded by synchronizing on this and records
 * whether a rebind is pending; invalidateAll sets it and executeBindings clears it. Most methods
 * first offer their call to PatchProxy and return the patched result when the patch handles it.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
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
import com.sankuai.erp.waiter.ng.campaign.view.CampaignTipView;
import com.sankuai.erp.waiter.ng.member.view.MemberLoginView;
import com.sankuai.erp.waiter.ng.order.MemberPriceView;
import com.sankuai.erp.waiter.ng.order.model.OrderViewModel;

public class OrderActivityBinding extends ViewDataBinding {
    /**
     * Passed into every PatchProxy.isSupport and accessDispatch call in this class. PatchProxy
     * decides from it whether a patch takes over a call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public TextView btnActionPrint;
    @NonNull
    public TextView btnAddDish;
    @NonNull
    public TextView btnCheckout;
    @NonNull
    public LinearLayout btnJump;
    @NonNull
    public MemberLoginView cardInfoView;
    @NonNull
    public FrameLayout containerTableComment;
    @NonNull
    public Guideline guideLine;
    @NonNull
    public ImageView serviceFeeCancelIcon;
    @NonNull
    public RelativeLayout serviceFeeLayout;
    @NonNull
    public TextView cancelReasonText;
    @NonNull
    public TextView serviceFeeText;
    @NonNull
    public FrameLayout orderCampaignLayout;
    @NonNull
    public CampaignTipView orderCampaignTip;
    @NonNull
    public Space space;
    @NonNull
    public TextView amountText;
    @NonNull
    public TextView amountTitleText;
    @NonNull
    public TextView customerCountText;
    @NonNull
    public TextView extraText;
    @NonNull
    public TextView goodsCardCountText;
    @NonNull
    public TextView openTimeText;
    @NonNull
    public TextView orderEmployeeText;
    @NonNull
    public TextView orderTimeText;
    @NonNull
    public TextView originAmountText;
    @NonNull
    public TextView tableNameText;
    @NonNull
    public TextView unionFlagText;
    @NonNull
    public TextView unionWarningText;
    @NonNull
    public TextView tvOrderName;
    @NonNull
    public MemberPriceView memberPriceView;
    @NonNull
    public LinearLayout bottomBar;
    @Nullable
    public View dishesView;
    @NonNull
    public LinearLayout extraLayout;
    @NonNull
    public View guideView;
    @NonNull
    public LinearLayout orderLayout;
    @Nullable
    public View refundsDishesView;
    @Nullable
    public View toolbarView;
    /**
     * Only stored and returned by the accessors; executeBindings never reads it, so setting it
     * updates no view here.
     */
    @Nullable
    private OrderViewModel orderViewModel;
    @NonNull
    private FrameLayout rootFrame;
    @NonNull
    private LinearLayout footerLayout;
    /**
     * Set to null in the static block, so mapBindings receives no table of included layouts.
     */
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array. For example, R.id.tv_amount is
     * stored with slot 18, and the constructor later casts bindings[18] to amountText.
     */
    @Nullable
    private static SparseIntArray sViewsWithIds;

    static {
        // Robust hot-patch hook; the normal initialisation runs when no patch handles it
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cf4112c14649edfb092aa2e3a6223163", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // When a patch handles this call, none of the else branch runs, and sViewsWithIds
            // keeps its default of null.
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cf4112c14649edfb092aa2e3a6223163", new Class[0], Void.TYPE);
        } else {
            sIncludes = null;
            // Keys are resource ids and values are slot indices. Each value must be unique and
            // must stay below the slot count passed to mapBindings in the constructor.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.view_toolbar, 3);
            sViewsWithIds.put(R.id.view_dishes, 4);
            sViewsWithIds.put(R.id.view_refunds_dishes, 5);
            sViewsWithIds.put(R.id.viewGuide, 6);
            sViewsWithIds.put(R.id.tvTableName, 7);
            sViewsWithIds.put(R.id.guideLine, 8);
            sViewsWithIds.put(R.id.tvCustomerCount, 9);
            sViewsWithIds.put(R.id.tvUnionFlag, 10);
            sViewsWithIds.put(R.id.space, 11);
            sViewsWithIds.put(R.id.btn_action_print, 12);
            sViewsWithIds.put(R.id.container_table_comment, 13);
            sViewsWithIds.put(R.id.card_info_view, 14);
            sViewsWithIds.put(R.id.tvUnionWarning, 15);
            sViewsWithIds.put(R.id.tv_goods_card_count, 16);
            sViewsWithIds.put(R.id.tv_amount_title, 17);
            sViewsWithIds.put(R.id.tv_amount, 18);
            sViewsWithIds.put(R.id.tv_origin_amount, 19);
            sViewsWithIds.put(R.id.nw_rl_service_fee, 20);
            sViewsWithIds.put(R.id.nw_tv_service_fee, 21);
            sViewsWithIds.put(R.id.nw_tv_cancel_reason, 22);
            sViewsWithIds.put(R.id.nw_iv_service_fee_cancel, 23);
            sViewsWithIds.put(R.id.view_extra, 24);
            sViewsWithIds.put(R.id.tvExtra, 25);
            sViewsWithIds.put(R.id.view_order, 26);
            sViewsWithIds.put(R.id.tvOrderEmployee, 27);
            sViewsWithIds.put(R.id.tvOpenTime, 28);
            sViewsWithIds.put(R.id.tvOrderTime, 29);
            sViewsWithIds.put(R.id.order_campaign_layout, 30);
            sViewsWithIds.put(R.id.order_campaign_tip, 31);
            sViewsWithIds.put(R.id.btnJump, 32);
            sViewsWithIds.put(R.id.btn_add_dish, 33);
            sViewsWithIds.put(R.id.btn_checkout, 34);
            sViewsWithIds.put(R.id.tv_order_name, 35);
            sViewsWithIds.put(R.id.member_price_view, 36);
        }
    }

    /**
     * A value other than zero means a rebind is pending. Outside the constructor it is read and
     * written only inside synchronized (this) blocks.
     */
    private long mDirtyFlags;
    public OrderActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observable local fields. Zero matches onFieldChange,
        // which reports no change for any field.
        super(bindingComponent, root, 0);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "e8e6874795f5654a0875f88e4deb7c8d", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "e8e6874795f5654a0875f88e4deb7c8d", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            // A patched constructor returns before any field is assigned, so all view fields stay
            // null unless the patch sets them.
            return;
        }
        // Setting every bit marks everything dirty at first; the invalidateAll call at the end
        // then replaces this with the single bit 0x2.
        mDirtyFlags = -1L;
        // The 37 must stay one above the highest slot used. Slots 0 to 2 are the tagged root,
        // bottomBar and footerLayout, and slots 3 to 36 come from sViewsWithIds. A new id mapped
        // to 37 needs this count raised to 38, or its slot falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        // Each cast assumes the widget type the layout declares for that id. If a view's type
        // changes in the layout, the matching cast throws ClassCastException here, as the binding
        // is being built.
        this.btnActionPrint = (TextView) bindings[12];
        this.btnAddDish = (TextView) bindings[33];
        this.btnCheckout = (TextView) bindings[34];
        this.btnJump = (LinearLayout) bindings[32];
        this.cardInfoView = (MemberLoginView) bindings[14];
        this.containerTableComment = (FrameLayout) bindings[13];
        this.guideLine = (Guideline) bindings[8];
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the string tag that let mapBindings find this view among the tagged slots. Views
        // located by id in sViewsWithIds keep their tags untouched.
        this.rootFrame.setTag(null);
        this.footerLayout = (LinearLayout) bindings[2];
        this.footerLayout.setTag(null);
        this.serviceFeeCancelIcon = (ImageView) bindings[23];
        this.serviceFeeLayout = (RelativeLayout) bindings[20];
        this.cancelReasonText = (TextView) bindings[22];
        this.serviceFeeText = (TextView) bindings[21];
        this.orderCampaignLayout = (FrameLayout) bindings[30];
        this.orderCampaignTip = (CampaignTipView) bindings[31];
        this.space = (Space) bindings[11];
        this.amountText = (TextView) bindings[18];
        this.amountTitleText = (TextView) bindings[17];
        this.customerCountText = (TextView) bindings[9];
        this.extraText = (TextView) bindings[25];
        this.goodsCardCountText = (TextView) bindings[16];
        this.openTimeText = (TextView) bindings[28];
        this.orderEmployeeText = (TextView) bindings[27];
        this.orderTimeText = (TextView) bindings[29];
        this.originAmountText = (TextView) bindings[19];
        this.tableNameText = (TextView) bindings[7];
        this.unionFlagText = (TextView) bindings[10];
        this.unionWarningText = (TextView) bindings[15];
        this.tvOrderName = (TextView) bindings[35];
        this.memberPriceView = (MemberPriceView) bindings[36];
        this.bottomBar = (LinearLayout) bindings[1];
        // bottomBar fills slot 1, the same way footerLayout fills slot 2. Both are found by tag
        // rather than by id, which is why their tags are cleared as well.
        this.bottomBar.setTag(null);
        this.dishesView = (View) bindings[4];
        this.extraLayout = (LinearLayout) bindings[24];
        this.guideView = (View) bindings[6];
        this.orderLayout = (LinearLayout) bindings[26];
        this.refundsDishesView = (View) bindings[5];
        this.toolbarView = (View) bindings[3];
        // Attaches this binding to the root view's tag, so DataBindingUtil.getBinding on that view
        // returns this object.
        setRootTag(root);
        // Called only after every field is assigned, so the rebind it requests runs against a
        // fully populated binding.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6abf309cf89806b208533003774113b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6abf309cf89806b208533003774113b3", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
                // The value is assigned, not ORed in, so any bits set earlier are replaced by the
                // single bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock. The base class schedules a later pass that runs
        // executeBindings.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68a49cb0593ccccafdbe03b7ddefc892", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68a49cb0593ccccafdbe03b7ddefc892", new Class[0], Boolean.TYPE);
        }
        synchronized (this) {
            // Any set bit counts as pending. After executeBindings zeroes the flags, this returns
            // false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "f8258df300b648b39126beec976e6262", 4611686018427387904L, new Class[]{int.class, Object.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "f8258df300b648b39126beec976e6262", new Class[]{int.class, Object.class}, boolean.class);
        }
        // Only the one id this layout declares returns true; any other id leaves state unchanged
        // and returns false. Callers can use the result to tell whether this binding accepts the
        // variable.
        boolean variableSet = true;
        // variable id of the OrderViewModel binding variable
        if (22 == variableId) {
            // A non-null object of another type throws ClassCastException here, while null passes
            // and clears the model.
            setOrderViewModel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderViewModel(@Nullable OrderViewModel OrderViewModel) {
        // A plain store: it neither sets a dirty bit nor requests a rebind, so hasPendingBindings
        // is unaffected by it.
        this.orderViewModel = OrderViewModel;
    }
    
    @Nullable
    public OrderViewModel getOrderViewModel() {
        return orderViewModel;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be3ba3b6f591b7e5aea0c5f64bf6b66f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be3ba3b6f591b7e5aea0c5f64bf6b66f", new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. An invalidateAll that arrives after
        // this block therefore sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields there is nothing to react to, so this returns false for
        // every input and never triggers a rebind.
        return false;
    }

    @NonNull
    public static OrderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is packed into a Byte, 1 for true and 0 for false, so it fits the Object
        // array handed to PatchProxy.
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a3ff2092c7f191facbcb1de61fc1adf4", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, OrderActivityBinding.class)) {
            return (OrderActivityBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a3ff2092c7f191facbcb1de61fc1adf4", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, OrderActivityBinding.class);
        }
        // Uses the process-wide default DataBindingComponent that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "e67c1e180dfccd781a9c1b50c997ae90", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, OrderActivityBinding.class)) {
            return (OrderActivityBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "e67c1e180dfccd781a9c1b50c997ae90", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, OrderActivityBinding.class);
        }
        // DataBindingUtil inflates the layout and builds its binding through the app's
        // layout-to-binding mapping. The cast holds only while nw_activity_order maps to this
        // class.
        return (OrderActivityBinding)DataBindingUtil.inflate(inflater, R.layout.nw_activity_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, true, "b058447f83088c47ddc570dc43e2fa2e", 4611686018427387904L, new Class[]{LayoutInflater.class}, OrderActivityBinding.class)) {
            return (OrderActivityBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, changeQuickRedirect, true, "b058447f83088c47ddc570dc43e2fa2e", new Class[]{LayoutInflater.class}, OrderActivityBinding.class);
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "ac9d10519f9bc141348cb629c20334d0", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, OrderActivityBinding.class)) {
            return (OrderActivityBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "ac9d10519f9bc141348cb629c20334d0", new Class[]{LayoutInflater.class, DataBindingComponent.class}, OrderActivityBinding.class);
        }
        // Inflates with no parent and without attaching, then routes through bind. The tag check
        // there therefore applies to this path too, unlike the DataBindingUtil path above.
        return bind(inflater.inflate(R.layout.nw_activity_order, null, false), bindingComponent);
    }
    @NonNull
    public static OrderActivityBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "bff590a0e4f29d7691cd52a7ce0b9521", 4611686018427387904L, new Class[]{View.class}, OrderActivityBinding.class)) {
            return (OrderActivityBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "bff590a0e4f29d7691cd52a7ce0b9521", new Class[]{View.class}, OrderActivityBinding.class);
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "542dda5ec0d2e50fd3d5279f02ab635d", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, OrderActivityBinding.class)) {
            return (OrderActivityBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "542dda5ec0d2e50fd3d5279f02ab635d", new Class[]{View.class, DataBindingComponent.class}, OrderActivityBinding.class);
        }
        // The root of this layout must carry exactly this tag. A view from another layout, or one
        // whose tag is null, fails the check, because equals is called on the literal. For
        // example, a root tagged "layout/nw_activity_other_0" throws with that tag in the message.
        if (!"layout/nw_activity_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Reached only after the tag check passes, so the constructor's mapBindings walks a tree
        // inflated from this layout.
        return new OrderActivityBinding(bindingComponent, view);
    }
}
