/*
 * Holds the views of the nw_member_card_info_view layout and ties a click on clickLayout to a
 * CardInfoView. A factory method (inflate or bind) checks the root view's tag and calls the
 * constructor. The constructor pulls 17 views out of the layout by slot through mapBindings and
 * schedules a full rebind. setCardInfoView and invalidateAll set bits in dirtyFlags under the
 * object lock and request a rebind; executeBindings later takes and clears those bits and, on a
 * full rebind, attaches the click callback. A click then reaches _internalCallbackOnClick, which
 * forwards to the current CardInfoView if one is set, and most methods first let PatchProxy take
 * over the call when it reports support.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import com.sankuai.erp.waiter.ng.member.view.CardInfoView;

/**
 * 描述:会员信息单元
 */
public class MemberCardInfoViewBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Shared by all instances. Each guarded method passes it to PatchProxy.isSupport; when that
     * returns true, the call goes to PatchProxy.accessDispatch, the method's own body is skipped,
     * and whatever the dispatch returns is returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static SparseIntArray sViewsWithIds;
    @Nullable
    private View.OnClickListener mCallback1;
    @NonNull
    public LinearLayout cardInfoLayout;
    @NonNull
    public LinearLayout clickLayout;
    @NonNull
    private FrameLayout frameLayout;
    @NonNull
    public RelativeLayout rlDisable;
    @NonNull
    public TextView tvCardGrade;
    @NonNull
    public TextView tvCardNumber;
    @NonNull
    public TextView tvCardType;
    @NonNull
    public ImageView ivCouponIcon;
    @NonNull
    public TextView tvCouponName;
    @NonNull
    public TextView tvCouponNumber;
    @NonNull
    public TextView tvMoney;
    @NonNull
    public TextView tvName;
    @NonNull
    public TextView tvNoUseTip;
    @NonNull
    public TextView tvPhoneNumber;
    @NonNull
    public TextView tvPhoneNumberTitle;
    @NonNull
    public TextView tvPoints;
    @NonNull
    public ImageView ivViewPoint;
    /**
     * Pending-change bits, touched only under the object lock: bit 1 means cardInfoView was set,
     * and bit 2 means a full rebind. executeBindings reads and zeroes the value in one step.
     */
    private long dirtyFlags;
    @Nullable
    private CardInfoView cardInfoView;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9296ff1b281a56837c48de26a487043b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9296ff1b281a56837c48de26a487043b", new Class[0], Void.TYPE);
        } else {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            // Slots 2 to 16 are found by view id. Slot 0 (the root FrameLayout) and slot 1
            // (clickLayout) are not listed, so mapBindings finds them by their tags, which the
            // constructor clears afterwards.
            sViewsWithIds.put(R.id.tv_name, 2);
            sViewsWithIds.put(R.id.card_info_ll, 3);
            sViewsWithIds.put(R.id.tv_card_type, 4);
            sViewsWithIds.put(R.id.view_point, 5);
            sViewsWithIds.put(R.id.tv_card_grade, 6);
            sViewsWithIds.put(R.id.tv_phone_number_title, 7);
            sViewsWithIds.put(R.id.tv_phone_number, 8);
            sViewsWithIds.put(R.id.tv_card_number, 9);
            sViewsWithIds.put(R.id.tv_coupon_number, 10);
            sViewsWithIds.put(R.id.tv_coupon_name, 11);
            sViewsWithIds.put(R.id.tv_coupon_icon, 12);
            sViewsWithIds.put(R.id.tv_money, 13);
            sViewsWithIds.put(R.id.tv_points, 14);
            sViewsWithIds.put(R.id.rl_disable, 15);
            sViewsWithIds.put(R.id.tv_no_use_tip, 16);
        }
    }

    public MemberCardInfoViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, view}, this, changeQuickRedirect, false, "95af6d58de14dbfe7b050d6a71c0a0c4", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, view}, this, changeQuickRedirect, false, "95af6d58de14dbfe7b050d6a71c0a0c4", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with bit 2 alone.
        this.dirtyFlags = -1L;
        // 17 is the slot count, covering slots 0 to 16 as used below. Each cast below must match
        // the view type at that slot in the layout, or it throws ClassCastException.
        Object[] mapBindings = mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds);
        this.cardInfoLayout = (LinearLayout) mapBindings[3];
        this.clickLayout = (LinearLayout) mapBindings[1];
        // Clears the tag mapBindings used to find this view, which leaves the tag free for other
        // use. Only the slot-0 and slot-1 views carry such a tag.
        this.clickLayout.setTag(null);
        this.frameLayout = (FrameLayout) mapBindings[0];
        this.frameLayout.setTag(null);
        this.rlDisable = (RelativeLayout) mapBindings[15];
        this.tvCardGrade = (TextView) mapBindings[6];
        this.tvCardNumber = (TextView) mapBindings[9];
        this.tvCardType = (TextView) mapBindings[4];
        this.ivCouponIcon = (ImageView) mapBindings[12];
        this.tvCouponName = (TextView) mapBindings[11];
        this.tvCouponNumber = (TextView) mapBindings[10];
        this.tvMoney = (TextView) mapBindings[13];
        this.tvName = (TextView) mapBindings[2];
        this.tvNoUseTip = (TextView) mapBindings[16];
        this.tvPhoneNumber = (TextView) mapBindings[8];
        this.tvPhoneNumberTitle = (TextView) mapBindings[7];
        this.tvPoints = (TextView) mapBindings[14];
        this.ivViewPoint = (ImageView) mapBindings[5];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Built before invalidateAll so that the first executeBindings has a listener to attach.
        this.mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, which is where the click listener gets attached.
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c18e93e04e7472de8077cf5653258a6d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c18e93e04e7472de8077cf5653258a6d", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Replaces all pending bits with bit 2, the bit executeBindings tests before it
            // attaches the click callback.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "038b028dbbd487bf5b4a44bda31ffbbd", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "038b028dbbd487bf5b4a44bda31ffbbd", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again after each
            // setter or invalidateAll until the next pass runs.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean handled = true;
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), obj}, this, changeQuickRedirect, false, "b211401e6b96b42d3219d42aea8214c7", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), obj}, this, changeQuickRedirect, false, "b211401e6b96b42d3219d42aea8214c7", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        // Only variable id 3 belongs to this binding, and any other id returns false so the caller
        // knows the value was not taken. A null passes the cast; an object of another type throws
        // ClassCastException.
        if (3 == variableId) {
            setCardInfoView((CardInfoView) obj);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setCardInfoView(@Nullable CardInfoView cardInfoView) {
        if (PatchProxy.isSupport(new Object[]{cardInfoView}, this, changeQuickRedirect, false, "d17db7e1015721ff04c5cada379209ab", 4611686018427387904L, new Class[]{CardInfoView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cardInfoView}, this, changeQuickRedirect, false, "d17db7e1015721ff04c5cada379209ab", new Class[]{CardInfoView.class}, Void.TYPE);
            return;
        }
        // The field is written before the bit is set, so a rebind that sees bit 1 also sees the
        // new value. Null is accepted and makes later clicks do nothing.
        this.cardInfoView = cardInfoView;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies property observers with the same id 3 that setVariable accepts, then asks for a
        // rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public CardInfoView getCardInfoView() {
        return this.cardInfoView;
    }

    @Override // android.databinding.ViewDataBinding
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b239bfd0c223258c8e24df4a6c5c4701", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b239bfd0c223258c8e24df4a6c5c4701", new Class[0], Void.TYPE);
            return;
        }
        long dirty;
        synchronized (this) {
            // Reading and zeroing the bits in one locked block means a setter running meanwhile
            // leaves its bit for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardInfoView cardInfo = this.cardInfoView;
        // the click listener is only bound on a full rebind
        if ((2 & dirty) != 0) {
            // Example: after construction dirty is 2, 2 & 2 is non-zero, and the callback is
            // attached. A later setCardInfoView alone gives dirty 1, and 2 & 1 is 0. The callback
            // attached earlier still works because it reads cardInfoView at click time.
            DataBindingAdapter.onClick(this.clickLayout, this.mCallback1);
        }
    }

    @Override // android.databinding.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is not checked; mCallback1, with id 1, is the only source. The field is copied
        // once, so the null check and the call use the same object.
        CardInfoView cardInfo = this.cardInfoView;
        if (cardInfo != null) {
            cardInfo.openCouponDetail();
        }
    }

    @NonNull
    public static MemberCardInfoViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "a58b0351dcdb90939029b96f23014da4", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, MemberCardInfoViewBinding.class)) {
            return (MemberCardInfoViewBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "a58b0351dcdb90939029b96f23014da4", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, MemberCardInfoViewBinding.class);
        }
        // Uses the default component and leaves the inflation to the four-argument overload.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberCardInfoViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, "9fe0e1c1db5618d8544ed207d2b24e81", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, MemberCardInfoViewBinding.class)) {
            return (MemberCardInfoViewBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, "9fe0e1c1db5618d8544ed207d2b24e81", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, MemberCardInfoViewBinding.class);
        }
        // DataBindingUtil inflates the layout and returns its binding, attaching it to viewGroup
        // only when attachToParent is true.
        return (MemberCardInfoViewBinding) DataBindingUtil.inflate(layoutInflater, R.layout.nw_member_card_info_view, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static MemberCardInfoViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "2192a468f68a832dbf99b4c6cfe72332", 4611686018427387904L, new Class[]{LayoutInflater.class}, MemberCardInfoViewBinding.class)) {
            return (MemberCardInfoViewBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "2192a468f68a832dbf99b4c6cfe72332", new Class[]{LayoutInflater.class}, MemberCardInfoViewBinding.class);
        }
        // Uses the default component and leaves the work to the two-argument overload below.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberCardInfoViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, bindingComponent}, null, changeQuickRedirect, true, "c64fb81a0587046dd472445082b5f785", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, MemberCardInfoViewBinding.class)) {
            return (MemberCardInfoViewBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, bindingComponent}, null, changeQuickRedirect, true, "c64fb81a0587046dd472445082b5f785", new Class[]{LayoutInflater.class, DataBindingComponent.class}, MemberCardInfoViewBinding.class);
        }
        // Inflates with no parent and no attachment, then goes through bind, which checks the root
        // tag.
        return bind(layoutInflater.inflate(R.layout.nw_member_card_info_view, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static MemberCardInfoViewBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "a05d8038c5ad8ae58fcb65a052d25e67", 4611686018427387904L, new Class[]{View.class}, MemberCardInfoViewBinding.class)) {
            return (MemberCardInfoViewBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "a05d8038c5ad8ae58fcb65a052d25e67", new Class[]{View.class}, MemberCardInfoViewBinding.class);
        }
        // Uses the default component; the two-argument bind does the tag check.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberCardInfoViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "0cd50ef24b9f5a87acab2ad03259f1b2", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, MemberCardInfoViewBinding.class)) {
            return (MemberCardInfoViewBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "0cd50ef24b9f5a87acab2ad03259f1b2", new Class[]{View.class, DataBindingComponent.class}, MemberCardInfoViewBinding.class);
        } else if ("layout/nw_member_card_info_view_0".equals(view.getTag())) {
            // Reached only when the root's tag equals this layout's marker string. A null or
            // different tag falls to the exception below, whose message shows the tag it found.
            return new MemberCardInfoViewBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }
}
