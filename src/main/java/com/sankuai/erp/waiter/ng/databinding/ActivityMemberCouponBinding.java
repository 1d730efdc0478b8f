/*
 * Binds the member coupon screen layout to a MemberCouponActivity. Static factories inflate or
 * wrap the layout view, the constructor pulls the root, confirm button, toolbar and coupon list
 * out of the view tree, and the activity is supplied later through setCouponActivity or
 * setVariable. Changes are tracked in a dirty-flag bitmask: setters and invalidateAll raise it,
 * and executeBindings reads and clears it. The only binding work is attaching one click listener
 * to the confirm button, which forwards taps to the activity's onConfirmClicked.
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
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.databinding.adapter.DataBindingAdapter;
import com.sankuai.erp.waiter.ng.member.activity.coupon.MemberCouponActivity;
import com.sankuai.erp.waiter.ng.member.view.MemberToolbar;
import com.sankuai.ng.common.widget.mobile.view.RadiusButton;

/**
 * nw_activity_member_coupon 布局的数据绑定类
 */
public class ActivityMemberCouponBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Shared by every PatchProxy check in this class. When isSupport answers true, accessDispatch
     * runs instead of the normal body, and its result is returned as is.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static SparseIntArray sViewsWithIds;
    @NonNull
    public RadiusButton confirmButton;
    @NonNull
    private LinearLayout contentLayout;
    @Nullable
    private View.OnClickListener clickListener;
    @NonNull
    public RecyclerView couponList;
    /**
     * Bitmask guarded by synchronized(this). Bit 1 means the activity variable changed, and bit 2
     * means a full rebind is needed. A value of zero means nothing is pending.
     */
    private long mDirtyFlags;
    @Nullable
    private MemberCouponActivity couponActivity;
    @NonNull
    public MemberToolbar toolbar;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "39f910618a54661cf9c1370bf8985d5a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "39f910618a54661cf9c1370bf8985d5a", new Class[0], Void.TYPE);
        } else {
            sIncludes = null;
            // Slots 0 and 1 (root layout and confirm button) are not listed here, so they are
            // found through their binding tags.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.view_toolbar, 2);
            sViewsWithIds.put(R.id.rv_coupon_list, 3);
        }
    }

    public ActivityMemberCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, view}, this, changeQuickRedirect, false, "363e041853868e46cecdc96cd16d6cbd", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, view}, this, changeQuickRedirect, false, "363e041853868e46cecdc96cd16d6cbd", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        this.mDirtyFlags = -1;
        // Requests 4 slots, which cover indices 0 to 3. Each cast below must match the view type
        // at that slot in the layout.
        Object[] mapBindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.confirmButton = (RadiusButton) mapBindings[1];
        // Clears the binding tag once the view is captured so it isn't mistaken for a binding slot
        // later.
        this.confirmButton.setTag(null);
        this.contentLayout = (LinearLayout) mapBindings[0];
        this.contentLayout.setTag(null);
        this.couponList = (RecyclerView) mapBindings[3];
        this.toolbar = (MemberToolbar) mapBindings[2];
        // Marks the root so later lookups on this view find this binding object.
        setRootTag(view);
        // Source id 1 is passed back to _internalCallbackOnClick. The callback ignores it because
        // only one clickable view exists.
        this.clickListener = new OnClickListener(this, 1);
        // Must run after clickListener is created, because the rebind it schedules attaches that
        // listener.
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a6d5c0c9925026b843da46e667f4fde9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a6d5c0c9925026b843da46e667f4fde9", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs, so any pending bit 1 is dropped. executeBindings ignores
            // bit 1 anyway.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e95c180ca5fa97004c8198f21a8d7bd0", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e95c180ca5fa97004c8198f21a8d7bd0", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            // Any nonzero bit counts. For example, after only setCouponActivity the flags are 1
            // and this still returns true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object obj) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), obj}, this, changeQuickRedirect, false, "6fd26adc62e7d44f13fac77e0b9bcba9", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), obj}, this, changeQuickRedirect, false, "6fd26adc62e7d44f13fac77e0b9bcba9", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        boolean handled = true;
        // Only variable id 3 (the coupon activity) is known. Any other id returns false so the
        // caller can tell it was not applied.
        if (3 == variableId) {
            setCouponActivity((MemberCouponActivity) obj);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setCouponActivity(@Nullable MemberCouponActivity memberCouponActivity) {
        if (PatchProxy.isSupport(new Object[]{memberCouponActivity}, this, changeQuickRedirect, false, "22f61dc27255c4d84f53ac34e0ce3fdb", 4611686018427387904L, new Class[]{MemberCouponActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{memberCouponActivity}, this, changeQuickRedirect, false, "22f61dc27255c4d84f53ac34e0ce3fdb", new Class[]{MemberCouponActivity.class}, Void.TYPE);
            return;
        }
        // Stored before the flag is raised, so a rebind triggered by the flag sees the new
        // activity.
        this.couponActivity = memberCouponActivity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the same id 3 that setVariable accepts, so observers of that property are told
        // about the change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public MemberCouponActivity getCouponActivity() {
        return this.couponActivity;
    }

    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ffc9d3e07e289a0a49f8f7ddcb7b9488", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ffc9d3e07e289a0a49f8f7ddcb7b9488", new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and zeroed under the lock, so changes made after this point
            // trigger a later pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        MemberCouponActivity memberCouponActivity = this.couponActivity;
        // The listener is attached only on a full rebind. Construction leaves flags at 2, so the
        // first pass attaches it. A later setCouponActivity leaves flags at 1, and 1 & 2 is 0, so
        // the listener is not attached again. That is not needed, because the listener reads
        // couponActivity at click time.
        if ((dirtyFlags & 2) != 0) {
            DataBindingAdapter.onClick(this.confirmButton, this.clickListener);
        }
    }

    /**
     * Called by clickListener for every tap on the confirm button. If no activity has been set
     * yet, the tap does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View view) {
        boolean hasActivity;
        MemberCouponActivity memberCouponActivity = this.couponActivity;
        if (memberCouponActivity != null) {
            hasActivity = true;
        } else {
            hasActivity = false;
        }
        if (hasActivity) {
            memberCouponActivity.onConfirmClicked();
        }
    }

    @NonNull
    public static ActivityMemberCouponBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "f7c48c6bd6f1bcaaa698c1622ad6ba02", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityMemberCouponBinding.class)) {
            return (ActivityMemberCouponBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "f7c48c6bd6f1bcaaa698c1622ad6ba02", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityMemberCouponBinding.class);
        }
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberCouponBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "05cd4cc11032fc44693cb57d20ac389f", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityMemberCouponBinding.class)) {
            return (ActivityMemberCouponBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "05cd4cc11032fc44693cb57d20ac389f", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityMemberCouponBinding.class);
        }
        // Inflates R.layout.nw_activity_member_coupon through DataBindingUtil, which creates the
        // binding for the new root view. The cast assumes that layout maps to this class.
        return (ActivityMemberCouponBinding) DataBindingUtil.inflate(layoutInflater, R.layout.nw_activity_member_coupon, viewGroup, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMemberCouponBinding inflate(@NonNull LayoutInflater layoutInflater) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "5c1e97e70f805d3d88fd04c62e8cb9ce", 4611686018427387904L, new Class[]{LayoutInflater.class}, ActivityMemberCouponBinding.class)) {
            return (ActivityMemberCouponBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "5c1e97e70f805d3d88fd04c62e8cb9ce", new Class[]{LayoutInflater.class}, ActivityMemberCouponBinding.class);
        }
        // Inflates with no parent, delegating with the default binding component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberCouponBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, bindingComponent}, null, changeQuickRedirect, true, "758482526258591cb70f63a4825c7c95", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityMemberCouponBinding.class)) {
            return (ActivityMemberCouponBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, bindingComponent}, null, changeQuickRedirect, true, "758482526258591cb70f63a4825c7c95", new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityMemberCouponBinding.class);
        }
        // Inflates with a null parent and no attachment, then checks and wraps the root through
        // bind.
        return bind(layoutInflater.inflate(R.layout.nw_activity_member_coupon, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMemberCouponBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "2b7d5e2d5408cca2111a428fe788f602", 4611686018427387904L, new Class[]{View.class}, ActivityMemberCouponBinding.class)) {
            return (ActivityMemberCouponBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "2b7d5e2d5408cca2111a428fe788f602", new Class[]{View.class}, ActivityMemberCouponBinding.class);
        }
        // Wraps an already inflated view using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "ed8184d1613091f0d9fb7e17ea34d186", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, ActivityMemberCouponBinding.class)) {
            return (ActivityMemberCouponBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "ed8184d1613091f0d9fb7e17ea34d186", new Class[]{View.class, DataBindingComponent.class}, ActivityMemberCouponBinding.class);
        } else if ("layout/nw_activity_member_coupon_0".equals(view.getTag())) {
            return new ActivityMemberCouponBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    /**
     * Always returns false because this binding registers no observable fields, so no field change
     * can require a rebind.
     */
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
