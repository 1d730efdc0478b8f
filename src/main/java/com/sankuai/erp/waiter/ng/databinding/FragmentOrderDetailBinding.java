/*
 * Binds the order-detail fragment layout to its Java view fields and wires four clickable views to
 * an OrderDetailActionHandler. bind checks the root view's tag and then runs the constructor. The
 * constructor pulls 48 views out of the inflated tree with mapBindings, stores them in fields,
 * creates one click listener per clickable view and calls invalidateAll. That schedules
 * executeBindings, which attaches the listeners once the full-rebind bit is set. A later click
 * comes back through _internalCallbackOnClick, which calls whatever handler is current at that
 * moment. The shared state is mDirtyFlags, read and written under the binding's own lock. Most
 * methods and the static initializer first offer the call to PatchProxy and skip their own body
 * when it dispatches.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.order.common.databinding.adapter.DataBindingAdapter;
import com.sankuai.erp.rms.waiter.pad.order.detail.handler.OrderDetailActionHandler;
import com.sankuai.erp.waiter.ng.order.model.OrderViewModel;

/**
 * Binding for the nw_pad_fragment_order_detail layout.
 */
public class FragmentOrderDetailBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Redirect object handed to every PatchProxy.isSupport and accessDispatch call in this class,
     * together with the call's arguments and a fixed key string per method.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Stays null because this layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the array mapBindings returns. Slots 5 to 47 are
     * listed here. Slots 0 to 4 are not; the constructor takes those views from tagged layout
     * entries.
     */
    @Nullable
    private static SparseIntArray sViewsWithIds;

    static {
        // When PatchProxy accepts this key, accessDispatch runs in place of the table setup below.
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "69c5df4a44ed248d4f7b88272b76b12f", 4611686018427387904L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "69c5df4a44ed248d4f7b88272b76b12f", new Class[]{}, Void.TYPE);
        } else {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            // Each slot number must stay below the 48 passed to mapBindings and must match the
            // index the constructor casts from. For example, btn_checkout is put at 47, and
            // bindings[47] becomes btnCheckout.
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.tv_toolbar_title, 5);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.ll_order_status, 6);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.tv_order_status, 7);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.tv_order_status_des, 8);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.ll_dish_info, 9);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.ll_normal_dish, 10);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.rv_normal_dish, 11);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.ll_expand, 12);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.img_expand, 13);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.ll_refund_dish, 14);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.rv_refund_dish, 15);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.ll_service_fee, 16);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.rl_service_fee, 17);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.tv_service_fee_title, 18);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.tv_service_fee, 19);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.rl_service_fee_refund, 20);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.tv_service_refund_fee, 21);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.tv_service_refund_fee_reason, 22);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.ll_reduction, 23);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.rl_reduction, 24);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.tv_reduction_title, 25);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.tv_reduction, 26);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.ll_member_reduction, 27);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.rl_member_reduction, 28);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.tv_member_reduction_title, 29);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.tv_member_reduction, 30);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.tv_goods_card_count, 31);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.tv_amount_title, 32);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.tv_amount, 33);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.tv_origin_amount, 34);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.ll_order_info, 35);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.ll_table_name, 36);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.tv_table_name, 37);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.ll_order_time, 38);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.tv_order_time, 39);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.ll_order_other, 40);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.tv_order_other, 41);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.ll_order_extra, 42);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.tv_order_extra, 43);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.ll_checkout, 44);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.tv_checkout_amount, 45);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.tv_checkout_reduction, 46);
            sViewsWithIds.put(com.sankuai.erp.rms.waiter.pad.R.id.btn_checkout, 47);
        }
    }

    // views
    @NonNull
    public TextView btnCheckout;
    @NonNull
    public ImageView imgExpand;
    @NonNull
    public LinearLayout llCheckout;
    @NonNull
    public LinearLayout llDishInfo;
    @NonNull
    public LinearLayout llExpand;
    /**
     * Slot 1, one of the tagged views rather than an id lookup; it receives the listener with
     * source id 1.
     */
    @NonNull
    public LinearLayout llHeader;
    @NonNull
    public LinearLayout llMemberReduction;
    @NonNull
    public LinearLayout llNormalDish;
    @NonNull
    public LinearLayout llOrderExtra;
    @NonNull
    public LinearLayout llOrderInfo;
    @NonNull
    public LinearLayout llOrderOther;
    @NonNull
    public LinearLayout llOrderStatus;
    @NonNull
    public LinearLayout llOrderTime;
    @NonNull
    public LinearLayout llReduction;
    @NonNull
    public LinearLayout llRefundDish;
    @NonNull
    public LinearLayout llServiceFee;
    @NonNull
    public LinearLayout llTableName;
    /**
     * The image view at slot 3 has no public field. It is kept only so executeBindings can attach
     * the listener with source id 3 to it.
     */
    @NonNull
    private ImageView mboundView3;
    @NonNull
    public RelativeLayout rlMemberReduction;
    @NonNull
    public RelativeLayout rlReduction;
    @NonNull
    public RelativeLayout rlServiceFee;
    @NonNull
    public RelativeLayout rlServiceFeeRefund;
    @NonNull
    public RecyclerView rvNormalDish;
    @NonNull
    public RecyclerView rvRefundDish;
    @NonNull
    public TextView tvAmount;
    @NonNull
    public TextView tvAmountTitle;
    @NonNull
    public TextView tvCheckoutAmount;
    @NonNull
    public TextView tvCheckoutReduction;
    @NonNull
    public TextView tvGoodsCardCount;
    @NonNull
    public TextView tvMemberReduction;
    @NonNull
    public TextView tvMemberReductionTitle;
    @NonNull
    public TextView tvOrderExtra;
    @NonNull
    public TextView tvOrderOther;
    @NonNull
    public TextView tvOrderStatus;
    @NonNull
    public TextView tvOrderStatusDes;
    @NonNull
    public TextView tvOrderTime;
    @NonNull
    public TextView tvOriginAmount;
    @NonNull
    public TextView tvReduction;
    @NonNull
    public TextView tvReductionTitle;
    @NonNull
    public TextView tvServiceFee;
    @NonNull
    public TextView tvServiceFeeTitle;
    @NonNull
    public TextView tvServiceRefundFee;
    @NonNull
    public TextView tvServiceRefundFeeReason;
    @NonNull
    public TextView tvTableName;
    /**
     * Slot 2, a tagged view; it receives the listener with source id 2.
     */
    @NonNull
    public TextView tvToolbarAction;
    /**
     * Slot 4, a tagged view; it receives the listener with source id 4.
     */
    @NonNull
    public TextView tvToolbarBack;
    /**
     * Slot 5, found by id; no listener or value is ever bound to it here.
     */
    @NonNull
    public TextView tvToolbarTitle;
    @NonNull
    public LinearLayout llRoot;

    // variables
    @Nullable
    private OrderViewModel mViewModel;
    @Nullable
    private android.view.View.OnClickListener mCallback2;
    /**
     * Read afresh on each click, so replacing it through setHandler changes what clicks do without
     * re-attaching any listener. While it is null, every click is ignored.
     */
    @Nullable
    private com.sankuai.erp.rms.waiter.pad.order.detail.handler.OrderDetailActionHandler mHandler;
    /**
     * Listener with source id 3, attached to mboundView3; its click reaches runThirdAction.
     */
    @Nullable
    private android.view.View.OnClickListener mCallback6;
    // listeners
    @Nullable
    private android.view.View.OnClickListener mCallback4;
    /**
     * Listener with source id 2, attached to tvToolbarAction; its click reaches runFourthAction.
     * mCallback4 above uses source id 1 on llHeader and reaches runFirstAction.
     */
    @Nullable
    private android.view.View.OnClickListener mCallback3;

    /**
     * Expects root to be the top view of the inflated layout. The third super argument is 0, so no
     * observable fields are registered, which is why onFieldChange never has anything to react to.
     */
    public FragmentOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The redirect check runs only after super has returned. When it dispatches, none of the
        // view or listener fields below are assigned by this body.
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, quickRedirect, false, "f3a4ad509ab2d34400cc7905605e613b", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, quickRedirect, false, "f3a4ad509ab2d34400cc7905605e613b", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // -1 sets every bit, so hasPendingBindings reports true while fields are still being
        // filled. invalidateAll at the end narrows this to the full-rebind bit.
        mDirtyFlags = -1L;
        // mapBindings walks root once and returns 48 slots. Views named in sViewsWithIds land at
        // their mapped index, and the tagged views fill slots 0 to 4. Each cast below relies on
        // its slot holding that exact view class; a layout edit that changes a view's type fails
        // here with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds);
        this.btnCheckout = (TextView) bindings[47];
        this.imgExpand = (ImageView) bindings[13];
        this.llCheckout = (LinearLayout) bindings[44];
        this.llDishInfo = (LinearLayout) bindings[9];
        this.llExpand = (LinearLayout) bindings[12];
        this.llHeader = (LinearLayout) bindings[1];
        // Views taken from the tagged slots have their layout tag cleared once captured. This
        // happens for slots 0 to 4, and not for views found by id.
        this.llHeader.setTag(null);
        this.llMemberReduction = (LinearLayout) bindings[27];
        this.llNormalDish = (LinearLayout) bindings[10];
        this.llOrderExtra = (LinearLayout) bindings[42];
        this.llOrderInfo = (LinearLayout) bindings[35];
        this.llOrderOther = (LinearLayout) bindings[40];
        this.llOrderStatus = (LinearLayout) bindings[6];
        this.llOrderTime = (LinearLayout) bindings[38];
        this.llReduction = (LinearLayout) bindings[23];
        this.llRefundDish = (LinearLayout) bindings[14];
        this.llServiceFee = (LinearLayout) bindings[16];
        this.llTableName = (LinearLayout) bindings[36];
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlMemberReduction = (RelativeLayout) bindings[28];
        this.rlReduction = (RelativeLayout) bindings[24];
        this.rlServiceFee = (RelativeLayout) bindings[17];
        this.rlServiceFeeRefund = (RelativeLayout) bindings[20];
        this.rvNormalDish = (RecyclerView) bindings[11];
        this.rvRefundDish = (RecyclerView) bindings[15];
        this.tvAmount = (TextView) bindings[33];
        this.tvAmountTitle = (TextView) bindings[32];
        this.tvCheckoutAmount = (TextView) bindings[45];
        this.tvCheckoutReduction = (TextView) bindings[46];
        this.tvGoodsCardCount = (TextView) bindings[31];
        this.tvMemberReduction = (TextView) bindings[30];
        this.tvMemberReductionTitle = (TextView) bindings[29];
        this.tvOrderExtra = (TextView) bindings[43];
        this.tvOrderOther = (TextView) bindings[41];
        this.tvOrderStatus = (TextView) bindings[7];
        this.tvOrderStatusDes = (TextView) bindings[8];
        this.tvOrderTime = (TextView) bindings[39];
        this.tvOriginAmount = (TextView) bindings[34];
        this.tvReduction = (TextView) bindings[26];
        this.tvReductionTitle = (TextView) bindings[25];
        this.tvServiceFee = (TextView) bindings[19];
        this.tvServiceFeeTitle = (TextView) bindings[18];
        this.tvServiceRefundFee = (TextView) bindings[21];
        this.tvServiceRefundFeeReason = (TextView) bindings[22];
        this.tvTableName = (TextView) bindings[37];
        this.tvToolbarAction = (TextView) bindings[2];
        this.tvToolbarAction.setTag(null);
        this.tvToolbarBack = (TextView) bindings[4];
        this.tvToolbarBack.setTag(null);
        this.tvToolbarTitle = (TextView) bindings[5];
        // Slot 0 is the layout's top view, the same view passed in as root.
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        // Records this binding on the root view so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // listeners
        this.mCallback6 = new OnClickListener(this, 3);
        // Each listener holds this binding and a source id that comes back as sourceId in
        // _internalCallbackOnClick. The mapping is: 1 is llHeader (mCallback4), 2 is
        // tvToolbarAction (mCallback3), 3 is mboundView3 (mCallback6) and 4 is tvToolbarBack
        // (mCallback2). The ids must stay distinct and match the switch cases.
        this.mCallback4 = new OnClickListener(this, 1);
        this.mCallback3 = new OnClickListener(this, 2);
        this.mCallback2 = new OnClickListener(this, 4);
        // Must come after the listeners are created. It sets the full-rebind bit and requests a
        // pass, and that pass attaches the four listener fields built just above.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 instead of OR-ing, so a pending 0x2 bit is dropped.
     * executeBindings takes no action on 0x2 alone, so nothing it would have done is lost.
     */
    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a510ceb533ca72ebca0a3d7199355c1f", 4611686018427387904L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a510ceb533ca72ebca0a3d7199355c1f", new Class[]{}, Void.TYPE);
            return;
        }
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        // Asks the base class for a rebind, which leads to executeBindings running with the 0x4
        // bit set.
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set, for example right after construction (0x4) or after
     * setHandler (0x2), until executeBindings zeroes the flags. No child bindings are consulted
     * because this layout includes none.
     */
    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "8314b2ef4aee41ec66d0970a6c5a948f", 4611686018427387904L, new Class[]{}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "8314b2ef4aee41ec66d0970a6c5a948f", new Class[]{}, Boolean.TYPE);
        }
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter: 22 goes to setViewModel and 3 to setHandler. Each value
     * is cast from Object, so a wrongly typed value for a known id throws ClassCastException. Any
     * other id returns false, telling the caller this binding has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (PatchProxy.isSupport(new Object[]{variableId, variable}, this, quickRedirect, false, "32842f92677679bf5fd58df0b970e9b4", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{variableId, variable}, this, quickRedirect, false, "32842f92677679bf5fd58df0b970e9b4", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
            if (22 == variableId) {
                setViewModel((OrderViewModel) variable);
            }
            else if (3 == variableId) {
                setHandler((com.sankuai.erp.rms.waiter.pad.order.detail.handler.OrderDetailActionHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public OrderViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Stores the handler reference as given, marks bit 0x2 and raises a change for id 3, the same
     * id setVariable maps to the handler. It then requests a rebind. Null is accepted and turns
     * every click into a no-op.
     */
    public void setHandler(@Nullable com.sankuai.erp.rms.waiter.pad.order.detail.handler.OrderDetailActionHandler Handler) {
        if (PatchProxy.isSupport(new Object[]{Handler}, this, quickRedirect, false, "326181f2abeb11cc11ab34f196c095b8", 4611686018427387904L, new Class[]{OrderDetailActionHandler.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Handler}, this, quickRedirect, false, "326181f2abeb11cc11ab34f196c095b8", new Class[]{OrderDetailActionHandler.class}, Void.TYPE);
            return;
        }
        this.mHandler = Handler;
        synchronized (this) {
            // OR keeps a pending 0x4 in place. A handler set before the first pass therefore does
            // not cancel the listener attachment that invalidateAll scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        // Requests a pass even when only 0x2 is set; such a pass just clears the flags.
        super.requestRebind();
    }

    @Nullable
    public com.sankuai.erp.rms.waiter.pad.order.detail.handler.OrderDetailActionHandler getHandler() {
        return mHandler;
    }

    /**
     * Copies the flags and zeroes them in one locked step. A setHandler that lands after the copy
     * leaves its bit set for the next pass instead of losing it. The work depends only on the
     * copy: with 0x4 set the four click listeners are attached. With only 0x2 set no view is
     * touched, since clicks already read mHandler when they happen.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c567edc27aa5535c11e63420aa0f912d", 4611686018427387904L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c567edc27aa5535c11e63420aa0f912d", new Class[]{}, Void.TYPE);
            return;
        }
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailActionHandler handler = mHandler;
        // click listeners are only attached on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            // Each view must get the listener whose source id matches its switch case; swapping
            // two of these lines would swap the actions those views fire.
            DataBindingAdapter.onClick(this.tvToolbarBack, mCallback2);
            DataBindingAdapter.onClick(this.llHeader, mCallback4);
            DataBindingAdapter.onClick(this.mboundView3, mCallback6);
            DataBindingAdapter.onClick(this.tvToolbarAction, mCallback3);
        }
    }

    // Dispatches clicks of the generated listeners by their source id.
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
            // sourceId selects the action, and an id outside 1 to 4 matches no case and does
            // nothing. Each case reads mHandler into a local once and tests that local, so a null
            // handler ignores the click instead of throwing.
            switch(sourceId) {
                // Source id 1 comes from llHeader through mCallback4 and fires runFirstAction.
                case 1: {
                        boolean handlerJavaLangObjectNull = false;
                        com.sankuai.erp.rms.waiter.pad.order.detail.handler.OrderDetailActionHandler handler = mHandler;
                        handlerJavaLangObjectNull = (handler) != (null);
                        if (handlerJavaLangObjectNull) {
                            handler.runFirstAction();
                        }
                    break;
                }
                // Source id 2 comes from tvToolbarAction through mCallback3 and fires
                // runFourthAction.
                case 2: {
                        boolean handlerJavaLangObjectNull = false;
                        com.sankuai.erp.rms.waiter.pad.order.detail.handler.OrderDetailActionHandler handler = mHandler;
                        handlerJavaLangObjectNull = (handler) != (null);
                        if (handlerJavaLangObjectNull) {
                            handler.runFourthAction();
                        }
                    break;
                }
                // Source id 3 comes from mboundView3 through mCallback6 and fires runThirdAction.
                case 3: {
                        boolean handlerJavaLangObjectNull = false;
                        com.sankuai.erp.rms.waiter.pad.order.detail.handler.OrderDetailActionHandler handler = mHandler;
                        handlerJavaLangObjectNull = (handler) != (null);
                        if (handlerJavaLangObjectNull) {
                            handler.runThirdAction();
                        }
                    break;
                }
                // Source id 4 comes from tvToolbarBack through mCallback2 and fires
                // runSecondAction.
                case 4: {
                        boolean handlerJavaLangObjectNull = false;
                        com.sankuai.erp.rms.waiter.pad.order.detail.handler.OrderDetailActionHandler handler = mHandler;
                        handlerJavaLangObjectNull = (handler) != (null);
                        if (handlerJavaLangObjectNull) {
                            handler.runSecondAction();
                        }
                    break;
                }
            }
    }
    // dirty flag: 0x2 = handler changed, 0x4 = full rebind
    private long mDirtyFlags;

    /**
     * Same as the four-argument form, using DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, "5ddbca02aff0eb81bba2cf2a9f4e0061", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentOrderDetailBinding.class)) {
            return (FragmentOrderDetailBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, "5ddbca02aff0eb81bba2cf2a9f4e0061", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentOrderDetailBinding.class);
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, quickRedirect, true, "59c0da64331c69249f3b53e4eb0f524b", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, FragmentOrderDetailBinding.class)) {
            return (FragmentOrderDetailBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, quickRedirect, true, "59c0da64331c69249f3b53e4eb0f524b", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, FragmentOrderDetailBinding.class);
        }
        // DataBindingUtil inflates the layout, adding it to root when attachToRoot is true, and
        // returns the binding for the new views. The cast assumes that layout yields this class.
        return (FragmentOrderDetailBinding) DataBindingUtil.inflate(inflater, com.sankuai.erp.rms.waiter.pad.R.layout.nw_pad_fragment_order_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Same as the two-argument form with the default component; the layout is inflated without a
     * parent.
     */
    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, quickRedirect, true, "14cb27c266d32371f8294648091b9296", 4611686018427387904L, new Class[]{LayoutInflater.class}, FragmentOrderDetailBinding.class)) {
            return (FragmentOrderDetailBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, quickRedirect, true, "14cb27c266d32371f8294648091b9296", new Class[]{LayoutInflater.class}, FragmentOrderDetailBinding.class);
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, quickRedirect, true, "852bcd5529cadd54165d2acb2daf7938", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, FragmentOrderDetailBinding.class)) {
            return (FragmentOrderDetailBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, quickRedirect, true, "852bcd5529cadd54165d2acb2daf7938", new Class[]{LayoutInflater.class, DataBindingComponent.class}, FragmentOrderDetailBinding.class);
        }
        // Inflates with no parent and never attaches, so layout params meant for a container are
        // not applied. The new top view goes straight to bind, so it must carry the tag that bind
        // checks.
        return bind(inflater.inflate(com.sankuai.erp.rms.waiter.pad.R.layout.nw_pad_fragment_order_detail, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOrderDetailBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, quickRedirect, true, "d44a51d9bdcb3b0566b5061ed53efa85", 4611686018427387904L, new Class[]{View.class}, FragmentOrderDetailBinding.class)) {
            return (FragmentOrderDetailBinding) PatchProxy.accessDispatch(new Object[]{view}, null, quickRedirect, true, "d44a51d9bdcb3b0566b5061ed53efa85", new Class[]{View.class}, FragmentOrderDetailBinding.class);
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals this layout's key string. Anything else, including a
     * null tag or the root of a different layout, throws RuntimeException naming the tag found.
     * The component argument is passed to the constructor as given.
     */
    @NonNull
    public static FragmentOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, quickRedirect, true, "3d81d9e2a80e25d32f6cef0a3a19c744", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, FragmentOrderDetailBinding.class)) {
            return (FragmentOrderDetailBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, quickRedirect, true, "3d81d9e2a80e25d32f6cef0a3a19c744", new Class[]{View.class, DataBindingComponent.class}, FragmentOrderDetailBinding.class);
        }
        Object tag = view.getTag();
        if (!"layout/nw_pad_fragment_order_detail_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new FragmentOrderDetailBinding(bindingComponent, view);
    }

    /**
     * Always false: with zero observable fields registered by the constructor, no field change can
     * mark this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
