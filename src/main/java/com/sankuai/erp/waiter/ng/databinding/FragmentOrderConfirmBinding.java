/*
 * Binds the order-confirmation layout to its views and routes their clicks to an
 * OrderConfirmHandler. The constructor resolves 44 views through mapBindings and keeps the ones in
 * slots 0 to 7 as click targets. It then creates one OnClickListener per click source id and calls
 * invalidateAll, which sets dirty bit 4 and requests a rebind; executeBindings then attaches those
 * listeners. Each click comes back through _internalCallbackOnClick, which reads the current
 * handler at click time, so a handler set later with setHandler takes effect without reattaching
 * listeners. The static inflate and bind factories build instances, and bind rejects views lacking
 * the expected layout tag.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.databinding.adapter.DataBindingAdapter;
import com.sankuai.erp.rms.waiter.pad.order.confirm.handler.OrderConfirmHandler;
import com.sankuai.erp.rms.waiter.pad.order.confirm.vm.OrderConfirmViewModel;

/**
 * Implements the OnClickListener.Listener callback so that each listener the constructor creates
 * with this instance calls back into _internalCallbackOnClick here.
 */
public class FragmentOrderConfirmBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Redirect target passed to each PatchProxy.isSupport check in this class. When a check
     * passes, its method hands the call to PatchProxy.accessDispatch and returns that result, or
     * just returns, without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Left null, so mapBindings is told this layout has no included sub-layouts to bind.
     */
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 8 to 43. Slots 0 to 7 are not listed here; the
     * constructor reads those slots from the same array and clears their tags.
     */
    @Nullable
    private static SparseIntArray sViewsWithIds;

    static {
        // When the redirect takes the static initializer, the else branch does not run, so this
        // block builds neither sIncludes nor the id table.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "9d7d6d0804c36b69808bdb1791663b3a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "9d7d6d0804c36b69808bdb1791663b3a", new Class[0], Void.TYPE);
        } else {
            sIncludes = null;
            // Slot numbers here must match the indices the constructor reads. For example,
            // tv_amount goes to slot 29, which the constructor casts to TextView and stores as
            // amountText.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.tv_toolbar_title, 8);
            sViewsWithIds.put(R.id.ll_dish_info, 9);
            sViewsWithIds.put(R.id.ll_normal_dish, 10);
            sViewsWithIds.put(R.id.rv_normal_dish, 11);
            sViewsWithIds.put(R.id.ll_service_fee, 12);
            sViewsWithIds.put(R.id.rl_service_fee, 13);
            sViewsWithIds.put(R.id.tv_service_fee_title, 14);
            sViewsWithIds.put(R.id.tv_service_fee, 15);
            sViewsWithIds.put(R.id.rl_service_fee_refund, 16);
            sViewsWithIds.put(R.id.tv_service_refund_fee, 17);
            sViewsWithIds.put(R.id.tv_service_refund_fee_reason, 18);
            sViewsWithIds.put(R.id.ll_reduction, 19);
            sViewsWithIds.put(R.id.rl_reduction, 20);
            sViewsWithIds.put(R.id.tv_reduction_title, 21);
            sViewsWithIds.put(R.id.tv_reduction, 22);
            sViewsWithIds.put(R.id.ll_member_reduction, 23);
            sViewsWithIds.put(R.id.rl_member_reduction, 24);
            sViewsWithIds.put(R.id.tv_member_reduction_title, 25);
            sViewsWithIds.put(R.id.tv_member_reduction, 26);
            sViewsWithIds.put(R.id.tv_goods_card_count, 27);
            sViewsWithIds.put(R.id.tv_amount_title, 28);
            sViewsWithIds.put(R.id.tv_amount, 29);
            sViewsWithIds.put(R.id.tv_origin_amount, 30);
            sViewsWithIds.put(R.id.ll_comments, 31);
            sViewsWithIds.put(R.id.tv_comments_title, 32);
            sViewsWithIds.put(R.id.ll_other_info, 33);
            sViewsWithIds.put(R.id.tv_other_info_title, 34);
            sViewsWithIds.put(R.id.tv_other_info_tip1, 35);
            sViewsWithIds.put(R.id.tv_other_info_tip2, 36);
            sViewsWithIds.put(R.id.ll_ordered_dish, 37);
            sViewsWithIds.put(R.id.rv_ordered_dish, 38);
            sViewsWithIds.put(R.id.ll_expand, 39);
            sViewsWithIds.put(R.id.img_expand, 40);
            sViewsWithIds.put(R.id.ll_checkout, 41);
            sViewsWithIds.put(R.id.tv_checkout_amount, 42);
            sViewsWithIds.put(R.id.tv_checkout_reduction, 43);
        }
    }

    /**
     * Slot 29 view. Views in slots 8 and above get no listener or bound value from
     * executeBindings; they are only exposed as fields.
     */
    @NonNull
    public TextView amountText;
    @NonNull
    public TextView amountTitleText;
    @NonNull
    public ImageView arrowIcon;
    /**
     * Slot 3 view, kept private; executeBindings attaches arrowClickListener to it.
     */
    @NonNull
    private ImageView arrowImage;
    @NonNull
    public LinearLayout bottomBar;
    @NonNull
    public TextView checkoutAmountText;
    @NonNull
    public LinearLayout checkoutLayout;
    @NonNull
    public TextView checkoutReductionText;
    @NonNull
    public LinearLayout commentsLayout;
    @NonNull
    public TextView commentsTitleText;
    @NonNull
    public LinearLayout dishInfoLayout;
    /**
     * Dirty bits guarded by synchronized(this). Bit 4 comes from invalidateAll and bit 2 from
     * setHandler; executeBindings acts only on bit 4 and clears all bits on each pass.
     */
    private long dirtyFlags;
    /**
     * Carries click source id 5, which dispatches to showCommentDialog. executeBindings attaches
     * it to cancelButton, whose slot is also 5.
     */
    @Nullable
    private View.OnClickListener nextClickListener;
    @NonNull
    public RelativeLayout serviceFeeRow;
    @NonNull
    public LinearLayout expandLayout;
    @NonNull
    public ImageView expandIcon;
    @NonNull
    public TextView goodsCardCountText;
    @NonNull
    public LinearLayout memberReductionLayout;
    /**
     * Stored by setViewModel and returned by getViewModel. Nothing in executeBindings reads it,
     * and setting it marks no dirty bit and requests no rebind.
     */
    @Nullable
    private com.sankuai.erp.rms.waiter.pad.order.confirm.vm.OrderConfirmViewModel viewModel;
    /**
     * Read at click time by _internalCallbackOnClick; while it is null, each click is ignored.
     */
    @Nullable
    private com.sankuai.erp.rms.waiter.pad.order.confirm.handler.OrderConfirmHandler handler;
    @NonNull
    public TextView memberReductionText;
    @NonNull
    public TextView memberReductionTitleText;
    @NonNull
    public LinearLayout normalDishLayout;
    @NonNull
    public TextView originAmountText;
    @NonNull
    public LinearLayout orderedDishLayout;
    @NonNull
    public TextView otherInfoTip1Text;
    @NonNull
    public TextView otherInfoTip2Text;
    @NonNull
    public TextView otherInfoTitleText;
    @NonNull
    public LinearLayout otherInfoLayout;
    /**
     * Source id 6; executeBindings attaches it to backButton, and its click calls onBackClick.
     */
    @Nullable
    private android.view.View.OnClickListener backClickListener;
    /**
     * Carries click source id 4, which dispatches to toggleExpand. executeBindings attaches
     * it to nextButton, whose slot is also 4.
     */
    @Nullable
    private android.view.View.OnClickListener cancelClickListener;
    /**
     * Source id 1; attached to arrowIcon, and its click calls onCloseClick.
     */
    @Nullable
    private android.view.View.OnClickListener arrowIconClickListener;
    /**
     * Source id 7; attached to submitButton, and its click calls onSubmitOrder.
     */
    @Nullable
    private android.view.View.OnClickListener submitClickListener;
    /**
     * Source id 3; attached to arrowImage, and its click calls onOrderInfoClick.
     */
    @Nullable
    private android.view.View.OnClickListener arrowClickListener;
    @NonNull
    public TextView reductionText;
    @NonNull
    public TextView reductionTitleText;
    @NonNull
    public RelativeLayout reductionRow;
    @NonNull
    public LinearLayout reductionLayout;
    @NonNull
    public LinearLayout serviceFeeLayout;
    @NonNull
    public TextView serviceFeeText;
    @NonNull
    public TextView serviceFeeTitleText;
    @NonNull
    public TextView serviceRefundFeeText;
    @NonNull
    public TextView serviceRefundReasonText;
    @NonNull
    public RelativeLayout serviceRefundRow;
    @NonNull
    public TextView backButton;
    @NonNull
    public TextView submitButton;
    @NonNull
    public LinearLayout rootLayout;
    /**
     * Source id 2; attached to bottomBar, and its click calls onMenuAction.
     */
    @Nullable
    private android.view.View.OnClickListener bottomBarClickListener;
    @NonNull
    public TextView toolbarTitleText;
    @NonNull
    public RecyclerView normalDishList;
    @NonNull
    public RecyclerView orderedDishList;
    @NonNull
    public RelativeLayout memberReductionRow;
    @NonNull
    public TextView nextButton;

    public FragmentOrderConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 as the local field count, which matches onFieldChange tracking no observable
        // fields.
        super(bindingComponent, root, 0);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, patchRedirect, false, "744e5873dc0f4eb5df006a92c8f483f2", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, patchRedirect, false, "744e5873dc0f4eb5df006a92c8f483f2", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // -1 sets every bit, but invalidateAll at the end of the constructor replaces this value
        // with 4.
        this.dirtyFlags = -1;
        // Walks the inflated hierarchy into a 44-slot array: slots 8 to 43 come through
        // sViewsWithIds and the rest from the layout's binding tags. Each cast below must agree
        // with the view type in that slot, or construction throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds);
        this.amountText = (TextView) bindings[29];
        this.amountTitleText = (TextView) bindings[28];
        this.arrowIcon = (ImageView) bindings[1];
        // Slots 0 to 7 have their tags cleared once they are picked up, so those views carry no
        // binding tag after construction.
        this.arrowIcon.setTag(null);
        this.arrowImage = (ImageView) bindings[3];
        this.arrowImage.setTag(null);
        this.backButton = (TextView) bindings[6];
        this.backButton.setTag(null);
        this.bottomBar = (LinearLayout) bindings[2];
        this.bottomBar.setTag(null);
        this.checkoutAmountText = (TextView) bindings[42];
        this.checkoutLayout = (LinearLayout) bindings[41];
        this.checkoutReductionText = (TextView) bindings[43];
        this.commentsLayout = (LinearLayout) bindings[31];
        this.dishInfoLayout = (LinearLayout) bindings[9];
        this.expandIcon = (ImageView) bindings[40];
        this.expandLayout = (LinearLayout) bindings[39];
        this.goodsCardCountText = (TextView) bindings[27];
        this.memberReductionLayout = (LinearLayout) bindings[23];
        this.memberReductionRow = (RelativeLayout) bindings[24];
        this.memberReductionText = (TextView) bindings[26];
        this.memberReductionTitleText = (TextView) bindings[25];
        this.normalDishLayout = (LinearLayout) bindings[10];
        this.normalDishList = (RecyclerView) bindings[11];
        this.nextButton = (TextView) bindings[4];
        this.nextButton.setTag(null);
        this.originAmountText = (TextView) bindings[30];
        this.orderedDishLayout = (LinearLayout) bindings[37];
        this.orderedDishList = (RecyclerView) bindings[38];
        this.otherInfoLayout = (LinearLayout) bindings[33];
        this.otherInfoTip1Text = (TextView) bindings[35];
        this.otherInfoTip2Text = (TextView) bindings[36];
        this.otherInfoTitleText = (TextView) bindings[34];
        this.reductionLayout = (LinearLayout) bindings[19];
        this.reductionRow = (RelativeLayout) bindings[20];
        this.reductionText = (TextView) bindings[22];
        this.reductionTitleText = (TextView) bindings[21];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.serviceFeeLayout = (LinearLayout) bindings[12];
        this.serviceFeeRow = (RelativeLayout) bindings[13];
        this.serviceFeeText = (TextView) bindings[15];
        this.serviceFeeTitleText = (TextView) bindings[14];
        this.serviceRefundFeeText = (TextView) bindings[17];
        this.serviceRefundReasonText = (TextView) bindings[18];
        this.serviceRefundRow = (RelativeLayout) bindings[16];
        this.submitButton = (TextView) bindings[7];
        this.submitButton.setTag(null);
        this.toolbarTitleText = (TextView) bindings[8];
        this.commentsTitleText = (TextView) bindings[32];
        this.cancelButton = (TextView) bindings[5];
        this.cancelButton.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later find the binding from
        // that root.
        setRootTag(root);
        // Each listener calls back into _internalCallbackOnClick with its source id. They are
        // created once here and reused by every bind pass.
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        this.cancelClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.submitClickListener = new android.databinding.generated.callback.OnClickListener(this, 7);
        this.nextClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.bottomBarClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.arrowClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.arrowIconClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets dirty bit 4 and requests a rebind, so the first executeBindings attaches the
        // listeners created above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "36c58934c01d1974fe82e25828433851", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "36c58934c01d1974fe82e25828433851", new Class[0], Void.TYPE);
            return;
        }
        // Assigns rather than ORs, so a pending bit 2 from setHandler is overwritten. Nothing
        // depends on that bit, because executeBindings acts only on bit 4.
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // Schedules executeBindings to run later rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b84324e57dbd02875a42c3f83b993b92", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b84324e57dbd02875a42c3f83b993b92", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            // True while any dirty bit is set, including bit 2 alone after setHandler, even though
            // executeBindings does nothing for that bit.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, "e5bda6970d30dd4bc80c18a66d41f89d", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, "e5bda6970d30dd4bc80c18a66d41f89d", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        // Accepts exactly two variable ids: 22 goes to setViewModel and 3 to setHandler. Any other
        // id returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (22 == variableId) {
            // A non-null value of another type makes this cast throw ClassCastException; null
            // passes through and clears the view model.
            setViewModel((com.sankuai.erp.rms.waiter.pad.order.confirm.vm.OrderConfirmViewModel) variable);
        } else if (3 == variableId) {
            setHandler((com.sankuai.erp.rms.waiter.pad.order.confirm.handler.OrderConfirmHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderConfirmViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public OrderConfirmViewModel getViewModel() {
        return this.viewModel;
    }

    public void setHandler(@Nullable OrderConfirmHandler handler) {
        if (PatchProxy.isSupport(new Object[]{handler}, this, patchRedirect, false, "0d2d69d8eeef82bec3e5f09ba56b98e0", 4611686018427387904L, new Class[]{OrderConfirmHandler.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{handler}, this, patchRedirect, false, "0d2d69d8eeef82bec3e5f09ba56b98e0", new Class[]{OrderConfirmHandler.class}, Void.TYPE);
            return;
        }
        // The field is written before the dirty bit and the rebind request, so any click after
        // this call reaches the new handler even before executeBindings runs.
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Notifies observers of property id 3, the same id setVariable routes to setHandler.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public OrderConfirmHandler getHandler() {
        return this.handler;
    }

    /**
     * Reports no change for every field because this binding registers no observable fields.
     * Changes inside the view model or handler therefore never trigger a rebind from here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "85d94925f281d55d4e00623fc62e058f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "85d94925f281d55d4e00623fc62e058f", new Class[0], Void.TYPE);
            return;
        }
        // The flags are copied and cleared under the lock, so a bit set by another thread after
        // this point survives for the next pass.
        long dirtyFlags2 = 0;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderConfirmHandler handler2 = this.handler;
        // Listeners are attached only on passes that follow invalidateAll. A pass caused by
        // setHandler alone skips this block, which is enough because the listeners look up the
        // handler when clicked.
        if ((dirtyFlags2 & 4) != 0) {
            DataBindingAdapter.onClick(this.backButton, this.backClickListener);
            DataBindingAdapter.onClick(this.submitButton, this.submitClickListener);
            DataBindingAdapter.onClick(this.arrowIcon, this.arrowIconClickListener);
            DataBindingAdapter.onClick(this.bottomBar, this.bottomBarClickListener);
            DataBindingAdapter.onClick(this.arrowImage, this.arrowClickListener);
            // Source id 4 belongs to slot 4 (nextButton) and dispatches to toggleExpand.
            // Source id 5 belongs to slot 5 (cancelButton) and dispatches to showCommentDialog.
            DataBindingAdapter.onClick(this.nextButton, this.cancelClickListener);
            DataBindingAdapter.onClick(this.cancelButton, this.nextClickListener);
        }
    }

    // Each click source id matches the binding index of the view it is attached to.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each call starts with hasHandler false, and only the matched case can set it. No case
        // uses callbackArg_0, the clicked view.
        boolean hasHandler = false;
        switch (sourceId) {
            case 1:
                // The field is read fresh on every click, so the handler current at that moment is
                // used. With no handler, the click is dropped without error.
                OrderConfirmHandler handler = this.handler;
                if (handler != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    handler.onCloseClick();
                    return;
                }
                return;
            case 2:
                OrderConfirmHandler handler2 = this.handler;
                if (handler2 != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    handler2.onMenuAction();
                    return;
                }
                return;
            case 3:
                OrderConfirmHandler handler3 = this.handler;
                if (handler3 != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    handler3.onOrderInfoClick();
                    return;
                }
                return;
            case 4:
                OrderConfirmHandler handler4 = this.handler;
                if (handler4 != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    handler4.toggleExpand();
                    return;
                }
                return;
            case 5:
                OrderConfirmHandler handler5 = this.handler;
                if (handler5 != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    handler5.showCommentDialog();
                    return;
                }
                return;
            case 6:
                OrderConfirmHandler handler6 = this.handler;
                if (handler6 != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    handler6.onBackClick();
                    return;
                }
                return;
            case 7:
                OrderConfirmHandler handler7 = this.handler;
                if (handler7 != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    handler7.onSubmitOrder();
                    return;
                }
                return;
            // Any other source id is ignored; the constructor creates listeners only for ids 1 to
            // 7.
            default:
                return;
        }
    }

    @NonNull
    public static FragmentOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, null, patchRedirect, true, "c883e90d3b276d71f619acaf82541f49", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentOrderConfirmBinding.class)) {
            return (FragmentOrderConfirmBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, null, patchRedirect, true, "c883e90d3b276d71f619acaf82541f49", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentOrderConfirmBinding.class);
        }
        // Uses the default DataBindingComponent and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, patchRedirect, true, "167968d155d4e5ccc779a92a23628357", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, FragmentOrderConfirmBinding.class)) {
            return (FragmentOrderConfirmBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, patchRedirect, true, "167968d155d4e5ccc779a92a23628357", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, FragmentOrderConfirmBinding.class);
        }
        // DataBindingUtil.inflate creates the binding for this layout. root may be null, and the
        // view is attached to root only when attachToRoot is true.
        return (FragmentOrderConfirmBinding) DataBindingUtil.inflate(inflater, R.layout.nw_pad_fragment_order_confirm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, patchRedirect, true, "97333647589185ed6ba0b774c328d2b9", 4611686018427387904L, new Class[]{LayoutInflater.class}, FragmentOrderConfirmBinding.class)) {
            return (FragmentOrderConfirmBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, patchRedirect, true, "97333647589185ed6ba0b774c328d2b9", new Class[]{LayoutInflater.class}, FragmentOrderConfirmBinding.class);
        }
        // Uses the default DataBindingComponent and defers to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, patchRedirect, true, "f926b41d377221e467d1b4d89a0e8e04", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, FragmentOrderConfirmBinding.class)) {
            return (FragmentOrderConfirmBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, patchRedirect, true, "f926b41d377221e467d1b4d89a0e8e04", new Class[]{LayoutInflater.class, DataBindingComponent.class}, FragmentOrderConfirmBinding.class);
        }
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        // The result then goes through bind, which checks its tag.
        return bind(inflater.inflate(R.layout.nw_pad_fragment_order_confirm, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOrderConfirmBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, patchRedirect, true, "769ae14e6b69a840e5b8c3d4bef187e8", 4611686018427387904L, new Class[]{View.class}, FragmentOrderConfirmBinding.class)) {
            return (FragmentOrderConfirmBinding) PatchProxy.accessDispatch(new Object[]{view}, null, patchRedirect, true, "769ae14e6b69a840e5b8c3d4bef187e8", new Class[]{View.class}, FragmentOrderConfirmBinding.class);
        }
        // Uses the default DataBindingComponent and defers to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderConfirmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, patchRedirect, true, "87f6a015bc0663331cc226c51eb295c4", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, FragmentOrderConfirmBinding.class)) {
            return (FragmentOrderConfirmBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, patchRedirect, true, "87f6a015bc0663331cc226c51eb295c4", new Class[]{View.class, DataBindingComponent.class}, FragmentOrderConfirmBinding.class);
        } else if ("layout/nw_pad_fragment_order_confirm_0".equals(view.getTag())) {
            return new FragmentOrderConfirmBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    /**
     * Assigned from slot 5 in the constructor. Its click goes through source id 5 to
     * showCommentDialog.
     */
    @NonNull
    public TextView cancelButton;
}
