/*
 * Binds the coupon layout to a CouponView so that two click targets, the container view and the
 * action text, both toggle that coupon's expanded state. The static block builds a table that maps
 * the resource ids of eleven child views to slots 3 through 13. bind() checks the root's layout
 * tag, and the constructor lets mapBindings fill a 14-slot array, copying each slot into a typed
 * field. mDirtyFlags, guarded by the binding's monitor, holds bit 0x1 for a new coupon and bit 0x2
 * for a full invalidation; executeBindings acts only on 0x2, attaching listeners with source ids 1
 * and 2, and clicks route through _internalCallbackOnClick, which reads mCoupon when the click
 * happens.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.databinding.adapter.DataBindingAdapter;
import com.sankuai.erp.waiter.ng.member.view.CouponView;

public class CouponViewBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Static hook handed to each PatchProxy check in this class; nothing here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left non-final so that the static block can fill it.
     */
    @Nullable
    private static SparseIntArray sViewsWithIds;

    static {
        // Robust hot-patch hook; the id table is only built when no patch takes over
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7ee468c4a6d07817e4897b80fb6bd40c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7ee468c4a6d07817e4897b80fb6bd40c", new Class[0], Void.TYPE);
        } else {
            // Slots 0 to 2 belong to the views found by tag (root, container and action text), so
            // the id-mapped views start at 3.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.coupon_up, 3);
            // For example, R.id.tv_title maps to 4, and the constructor reads bindings[4] into
            // tvTitle.
            sViewsWithIds.put(R.id.tv_title, 4);
            sViewsWithIds.put(R.id.tv_content, 5);
            sViewsWithIds.put(R.id.divider, 6);
            sViewsWithIds.put(R.id.coupon_down, 7);
            sViewsWithIds.put(R.id.fl_extend, 8);
            sViewsWithIds.put(R.id.tv_expiry_date, 9);
            sViewsWithIds.put(R.id.ll_extend, 10);
            sViewsWithIds.put(R.id.img_watch_reason_arrow, 11);
            sViewsWithIds.put(R.id.tv_reasons, 12);
            // 13 is the highest slot, which fixes the array size of 14 passed to mapBindings.
            sViewsWithIds.put(R.id.img_select, 13);
        }
    }

    // variables
    @Nullable
    private CouponView mCoupon;
    /**
     * Pending-rebind bits, 0x1 from setCoupon and 0x2 from invalidateAll; after construction every
     * read and write happens inside synchronized (this).
     */
    private long mDirtyFlags;
    // listeners
    @Nullable
    private View.OnClickListener mCouponContainerAndroidViewViewOnClickListener;
    /**
     * The listener with source id 2, attached to actionText; the field above holds the source id 1
     * listener for the container.
     */
    @Nullable
    private View.OnClickListener mCouponDownandroidActionText1;
    // views
    @NonNull
    public LinearLayout couponDown;
    @NonNull
    public LinearLayout couponUp;
    @NonNull
    public ImageView divider;
    @NonNull
    public FrameLayout flExtend;
    @NonNull
    public ImageView imgSelect;
    @NonNull
    public ImageView imgWatchReasonArrow;
    @NonNull
    public LinearLayout llExtend;
    @NonNull
    public TextView tvContent;
    @NonNull
    public TextView tvExpiryDate;
    @NonNull
    public TextView tvReasons;

    @NonNull
    public TextView tvTitle;
    @NonNull
    public TextView actionText;
    /**
     * Slot 0 is the root; slot 1 below is the container that receives the source id 1 listener.
     */
    @NonNull
    private RelativeLayout mboundView0;
    @NonNull
    private LinearLayout mboundView1;

    /**
     * Expects a view that passed the tag check in bind(); the 0 given to super means no observable
     * fields are tracked, which is why onFieldChange returns false.
     */
    public CouponViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "a575aec2d62ebcef57f42a33c300a3be", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "a575aec2d62ebcef57f42a33c300a3be", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            // When a patch handles the constructor, view mapping and listener creation below are
            // skipped.
            return;
        }
        // -1 marks every bit dirty until invalidateAll narrows the flags to 0x2.
        this.mDirtyFlags = -1;
        // 14 is one more than the highest slot, 13 (img_select); mapBindings places tagged views
        // by tag and the others through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);

        // Each cast must match the view type in the layout, or construction fails with
        // ClassCastException.
        this.couponDown = (LinearLayout) bindings[7];
        this.couponUp = (LinearLayout) bindings[3];
        this.divider = (ImageView) bindings[6];
        this.flExtend = (FrameLayout) bindings[8];
        this.imgSelect = (ImageView) bindings[13];
        this.imgWatchReasonArrow = (ImageView) bindings[11];
        this.llExtend = (LinearLayout) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the tag-found views (slots 0, 1 and 2) have their tags cleared once mapped; the
        // id-mapped views are left alone.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvContent = (TextView) bindings[5];
        this.tvExpiryDate = (TextView) bindings[9];
        this.tvReasons = (TextView) bindings[12];
        this.tvTitle = (TextView) bindings[4];
        this.actionText = (TextView) bindings[2];
        this.actionText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCouponContainerAndroidViewViewOnClickListener = new OnClickListener(this, 1);
        // Source ids 1 and 2 pick the branch in _internalCallbackOnClick; both listeners call back
        // into this binding.
        mCouponDownandroidActionText1 = new OnClickListener(this, 2);
        // Sets 0x2 and requests the first rebind, which attaches both listeners.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "570826f492166c38e83742313ea33a3e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "570826f492166c38e83742313ea33a3e", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Assigns 0x2 outright, so a pending 0x1 is dropped; executeBindings tests only 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2144c8d5e0f2a3700304625036c8394", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2144c8d5e0f2a3700304625036c8394", new Class[0], Boolean.TYPE);
        }
        synchronized (this) {
            // True from any setter or invalidateAll call until the next executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 3; a non-null value that is not a CouponView fails the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "b652aeb5552e4526b071191375d0a0f0", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "b652aeb5552e4526b071191375d0a0f0", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // 3 is the BR id of the bound coupon variable
        if (3 == variableId) {
            setCoupon((CouponView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted, and clicks then do nothing. Property 3 is announced and a rebind
     * requested, but unless 0x2 is also pending that rebind changes no view, because the click
     * callback reads the field itself.
     */
    public void setCoupon(@Nullable CouponView Coupon) {
        if (PatchProxy.isSupport(new Object[]{Coupon}, this, changeQuickRedirect, false, "a4ea02760ba35e256c685c2798c66307", 4611686018427387904L, new Class[]{CouponView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Coupon}, this, changeQuickRedirect, false, "a4ea02760ba35e256c685c2798c66307", new Class[]{CouponView.class}, Void.TYPE);
            return;
        }
        this.mCoupon = Coupon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public CouponView getCoupon() {
        // Null until setCoupon or setVariable supplies a value.
        return mCoupon;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de9770d8237a7e9dadf790354deb165c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de9770d8237a7e9dadf790354deb165c", new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so any change made while binding
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponView coupon = mCoupon;
        // For example, flags of 0x1 from setCoupon alone give 0x1 & 0x2 == 0, so neither listener
        // is re-attached.
        if ((dirtyFlags & 0x2L) != 0) {

            // The container takes the source id 1 listener and the action text the source id 2
            // listener, both handed to DataBindingAdapter.onClick.
            DataBindingAdapter.onClick(this.mboundView1, mCouponContainerAndroidViewViewOnClickListener);
            DataBindingAdapter.onClick(this.actionText, mCouponDownandroidActionText1);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // coupon != null
        boolean couponJavaLangObjectNull = false;
        // Read at click time, so the coupon set most recently is the one toggled.
        CouponView coupon = mCoupon;


        // The source id tells which view was clicked, though both ids currently lead to the same
        // toggle.
        switch (sourceId) {
            case 1: {


                couponJavaLangObjectNull = (coupon) != (null);
                // With no coupon bound, a click on the container is ignored.
                if (couponJavaLangObjectNull) {


                    coupon.toggleExpanded();
                }
                break;
            }
            case 2: {


                couponJavaLangObjectNull = (coupon) != (null);
                // With no coupon bound, a click on the action text is ignored.
                if (couponJavaLangObjectNull) {


                    coupon.toggleExpanded();
                }
                break;
            }
            // Ids other than 1 and 2 are never created here and are ignored.
            default:
                break;
        }
    }

    @NonNull
    public static CouponViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "905eac964e78c5950a4a6b57c453b68d", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, CouponViewBinding.class)) {
            return (CouponViewBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "905eac964e78c5950a4a6b57c453b68d", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, CouponViewBinding.class);
        }
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "51655d20029899ee611d997e806318e7", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, CouponViewBinding.class)) {
            return (CouponViewBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "51655d20029899ee611d997e806318e7", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, CouponViewBinding.class);
        }
        // DataBindingUtil inflates the layout and returns its binding; with attachToRoot true the
        // view is also added to root.
        return (CouponViewBinding) DataBindingUtil.inflate(inflater, R.layout.nw_member_coupon_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CouponViewBinding inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, true, "68edd81f351b48ca7a5dfcd248ff5400", 4611686018427387904L, new Class[]{LayoutInflater.class}, CouponViewBinding.class)) {
            return (CouponViewBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, changeQuickRedirect, true, "68edd81f351b48ca7a5dfcd248ff5400", new Class[]{LayoutInflater.class}, CouponViewBinding.class);
        }
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "8ddea241b0cfd9ed2ae990de45661fb6", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, CouponViewBinding.class)) {
            return (CouponViewBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "8ddea241b0cfd9ed2ae990de45661fb6", new Class[]{LayoutInflater.class, DataBindingComponent.class}, CouponViewBinding.class);
        }
        // With a null parent the view is not attached to anything; bind() then applies the tag
        // check.
        return bind(inflater.inflate(R.layout.nw_member_coupon_view, null, false), bindingComponent);
    }

    @NonNull
    public static CouponViewBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "ca91645f69d0bdb51620034119783d83", 4611686018427387904L, new Class[]{View.class}, CouponViewBinding.class)) {
            return (CouponViewBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "ca91645f69d0bdb51620034119783d83", new Class[]{View.class}, CouponViewBinding.class);
        }
        // Same tag check as below, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "8e8da9a33862c21fd550c6fd3d09dd5d", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, CouponViewBinding.class)) {
            return (CouponViewBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "8e8da9a33862c21fd550c6fd3d09dd5d", new Class[]{View.class, DataBindingComponent.class}, CouponViewBinding.class);
        }
        // Calling equals on the constant also covers a null tag, which produces this exception
        // rather than a NullPointerException; a view from any other layout is rejected.
        if (!"layout/nw_member_coupon_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponViewBinding(bindingComponent, view);
    }
    /**
     * No observable fields are registered, so no field change ever asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
