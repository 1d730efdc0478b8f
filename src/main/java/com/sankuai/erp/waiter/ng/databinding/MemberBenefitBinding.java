/*
 * Binds the member-benefit screen layout to a MemberBenefitViewModel and a MemberBenefitActivity:
 * it inflates or wraps the layout, caches its views in fields, and keeps visibility and text in
 * step with five observables on the view model. Setting a variable or any observed value ORs a bit
 * into mDirtyFlags and requests a rebind, and executeBindings later takes and clears those bits
 * and refreshes only the views whose mask matches, re-registering observers as it reads each
 * observable. Data also flows back: edits in etInput are written to payAmountText, and four click
 * sources are routed by id through _internalCallbackOnClick to the activity or view model. Most
 * methods first let PatchProxy take over the call.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.databinding.adapter.DataBindingAdapter;
import com.sankuai.erp.waiter.ng.member.activity.benefit.MemberBenefitActivity;
import com.sankuai.erp.waiter.ng.member.activity.benefit.MemberBenefitViewModel;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteMemberInfoResp;
import com.sankuai.erp.waiter.ng.member.view.CardInfoView;
import com.sankuai.erp.waiter.ng.member.view.CheckerView;
import com.sankuai.erp.waiter.ng.member.view.MemberToolbar;
import com.sankuai.ng.common.widget.mobile.view.RadiusButton;

import java.util.Map;

/**
 * The constructor caches views and listeners and ends with invalidateAll, so a new binding always
 * has the full-rebind bit set and fills every bound view on its first executeBindings pass.
 */
public class MemberBenefitBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Passed to every PatchProxy.isSupport check in this class; whenever a check returns true,
     * PatchProxy.accessDispatch runs in place of the method body and its result is returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public static MemberBenefitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b074f8d4290e95e8c7ee7646d09ebe76", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, MemberBenefitBinding.class)) {
            return (MemberBenefitBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b074f8d4290e95e8c7ee7646d09ebe76", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, MemberBenefitBinding.class);
        }
        // Uses the default DataBindingComponent, then goes through the four-argument inflate
        // below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberBenefitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "02b6a25688163357905a4bdd41db6919", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, MemberBenefitBinding.class)) {
            return (MemberBenefitBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "02b6a25688163357905a4bdd41db6919", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, MemberBenefitBinding.class);
        }
        // DataBindingUtil inflates nw_activity_member_benefit under root, attaching only when
        // attachToRoot is true, and returns the binding for it; the cast holds because that layout
        // binds to this class.
        return (MemberBenefitBinding)DataBindingUtil.inflate(inflater, R.layout.nw_activity_member_benefit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MemberBenefitBinding inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, true, "bfc23b9ba2bac7e36b534b93fa5bfc2d", 4611686018427387904L, new Class[]{LayoutInflater.class}, MemberBenefitBinding.class)) {
            return (MemberBenefitBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, changeQuickRedirect, true, "bfc23b9ba2bac7e36b534b93fa5bfc2d", new Class[]{LayoutInflater.class}, MemberBenefitBinding.class);
        }
        // Same as the two-argument variant with the default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "6269bc3b4a4287d29c1cc2e587b54796", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, MemberBenefitBinding.class)) {
            return (MemberBenefitBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "6269bc3b4a4287d29c1cc2e587b54796", new Class[]{LayoutInflater.class, DataBindingComponent.class}, MemberBenefitBinding.class);
        }
        // Inflates with no parent and without attaching, then goes through bind so the root tag
        // check still runs.
        return bind(inflater.inflate(R.layout.nw_activity_member_benefit, null, false), bindingComponent);
    }

    @NonNull
    public static MemberBenefitBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "1a41fd2a7c0b12960706b1190ea5ff72", 4611686018427387904L, new Class[]{View.class}, MemberBenefitBinding.class)) {
            return (MemberBenefitBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "1a41fd2a7c0b12960706b1190ea5ff72", new Class[]{View.class}, MemberBenefitBinding.class);
        }
        // Delegates with the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberBenefitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "07fbb391fdb79014e3e60784a35a222d", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, MemberBenefitBinding.class)) {
            return (MemberBenefitBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "07fbb391fdb79014e3e60784a35a222d", new Class[]{View.class, DataBindingComponent.class}, MemberBenefitBinding.class);
        }
        // The root view must carry the tag of this layout; a view inflated from any other layout,
        // or with no tag, fails here with a RuntimeException naming the tag it found.
        if (!"layout/nw_activity_member_benefit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MemberBenefitBinding(bindingComponent, view);
    }
    /**
     * Left null in the static block, so no included layouts are mapped by mapBindings.
     */
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; these are views found by id, in slots 11
     * to 31, after the tagged views in slots 0 to 10.
     */
    @Nullable
    private static SparseIntArray sViewsWithIds;
    static {
        // On a PatchProxy redirect the two static tables are never filled here; otherwise
        // sIncludes stays null and each id-only view gets its fixed slot.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a56d24204109b08d451693c64c00490b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a56d24204109b08d451693c64c00490b", new Class[0], Void.TYPE);
        } else {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            // Slot numbers must match the casts in the constructor, for example slot 11 is read
            // back as the MemberToolbar in viewToolbar.
            sViewsWithIds.put(R.id.view_toolbar, 11);
            sViewsWithIds.put(R.id.card_info_view, 12);
            sViewsWithIds.put(R.id.ll_member_price, 13);
            sViewsWithIds.put(R.id.tv_member_price_desc, 14);
            sViewsWithIds.put(R.id.view_price_checker, 15);
            sViewsWithIds.put(R.id.ll_member_discount, 16);
            sViewsWithIds.put(R.id.tv_member_discount_title, 17);
            sViewsWithIds.put(R.id.tv_member_discount_desc, 18);
            sViewsWithIds.put(R.id.view_discount_checker, 19);
            sViewsWithIds.put(R.id.ll_member_campaign, 20);
            sViewsWithIds.put(R.id.tv_member_campaign_title, 21);
            sViewsWithIds.put(R.id.tv_member_campaign_hint, 22);
            sViewsWithIds.put(R.id.view_campaign_checker, 23);
            sViewsWithIds.put(R.id.ll_coupon, 24);
            sViewsWithIds.put(R.id.tv_member_coupon_desc, 25);
            sViewsWithIds.put(R.id.coupon_more, 26);
            sViewsWithIds.put(R.id.tv_receivable, 27);
            sViewsWithIds.put(R.id.ll_points, 28);
            sViewsWithIds.put(R.id.tv_points_tip, 29);
            sViewsWithIds.put(R.id.ll_reminder, 30);
            sViewsWithIds.put(R.id.tv_reminder_tip, 31);
        }
    }
    // views
    @NonNull
    public RadiusButton btnVipPay;
    @NonNull
    public CardInfoView cardInfoView;
    @NonNull
    public ImageView couponMore;
    @NonNull
    public LinearLayout llMemberCard;
    @NonNull
    public LinearLayout llCoupon;
    @NonNull
    public LinearLayout llMemberCampaign;
    @NonNull
    public LinearLayout llMemberDiscount;
    @NonNull
    public LinearLayout llMemberPrice;
    @NonNull
    public LinearLayout llPoints;
    @NonNull
    public LinearLayout llReminder;
    /**
     * The private views are reached only from executeBindings and the click and text listeners, so
     * their state is driven wholly by the bound variables.
     */
    @NonNull
    private LinearLayout rootLayout;
    @NonNull
    private TextView tvCardCharge;
    @NonNull
    private LinearLayout llChooseCoupon;
    @NonNull
    private View viewDivider;
    @NonNull
    private EditText etInput;
    @NonNull
    private ImageView ivClear;
    @NonNull
    private TextView tvInputHint;
    @NonNull
    private View viewDivider2;
    @NonNull
    public TextView tvMemberCampaignHint;
    @NonNull
    public TextView tvMemberCampaignTitle;
    @NonNull
    public TextView tvMemberCouponDesc;
    @NonNull
    public TextView tvMemberDiscountDesc;
    @NonNull
    public TextView tvMemberDiscountTitle;
    @NonNull
    public TextView tvMemberPriceDesc;
    @NonNull
    public TextView tvPointsTip;
    @NonNull
    public TextView tvReceivable;
    @NonNull
    public TextView tvReminderTip;
    @NonNull
    public Switch swMemberSwitch;
    @NonNull
    public CheckerView viewCampaignChecker;
    @NonNull
    public CheckerView viewDiscountChecker;
    @NonNull
    public CheckerView viewPriceChecker;
    @NonNull
    public MemberToolbar viewToolbar;
    // variables
    @Nullable
    private MemberBenefitViewModel viewModel;
    /**
     * Read only when a click arrives, so replacing it needs no view refresh; executeBindings never
     * looks at its dirty bit.
     */
    @Nullable
    private MemberBenefitActivity activity;
    // listeners
    private InverseBindingListener inputChangeListener;
    /**
     * Each of these listeners carries a source id from the constructor that
     * _internalCallbackOnClick uses to pick the action.
     */
    @Nullable
    private View.OnClickListener onClickClearInput;
    @Nullable
    private View.OnClickListener onClickVipPay;
    @Nullable
    private View.OnClickListener onClickCardCharge;
    @Nullable
    private View.OnClickListener onClickChooseCoupon;
    /*
     * dirty flags:
     * 0x1 vm.loading, 0x2 vm.amount, 0x4 vm.memberInfo, 0x8 vm.count, 0x10 vm.input,
     * 0x20 viewModel, 0x40 activity, 0x80 full rebind;
     * 0x100 - 0x8000 hold the results of the visibility conditions
     */
    private long mDirtyFlags;

    /**
     * The 5 given to the superclass is the number of observable slots, localFieldId 0 to 4, used
     * by onFieldChange and the register calls in executeBindings.
     */
    public MemberBenefitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "f024d72989cdd4d5f93f269477b15441", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "f024d72989cdd4d5f93f269477b15441", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // writes the edited text back into vm.input
        inputChangeListener = new InverseBindingListener() {
            // Separate redirect field for the anonymous listener, checked in onChange.
            public static ChangeQuickRedirect changeQuickRedirect;

            // Runs after each text change in etInput once executeBindings has installed this
            // listener through setTextWatcher.
            @Override
            public void onChange() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "301ed7d91a2c963f64dbf377417bf0b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "301ed7d91a2c963f64dbf377417bf0b3", new Class[0], Void.TYPE);
                    return;
                }
                // Reads the current EditText content as a String.
                String text = TextViewBindingAdapter.getTextString(etInput);
                // Read at change time, so the text goes to whichever view model is bound when the
                // user types.
                MemberBenefitViewModel viewModel = MemberBenefitBinding.this.viewModel;
                // With no view model, or with a null payAmountText, the edit is dropped and
                // nothing is written back.
                if (viewModel != null) {
                    MutableLiveData<String> input = viewModel.payAmountText;
                    if (input != null) {
                        // Setting the value makes the binding observe its own write through
                        // onInputChanged, which marks 0x10 and later sets the same string back
                        // into etInput.
                        input.setValue(text);
                    }
                }
            }
        };
        // Nonzero until invalidateAll replaces it with the full-rebind bit at the end of the
        // constructor.
        mDirtyFlags = -1L;
        // Walks the view tree under root and fills a 32-slot array, tagged views in slots 0 to 10
        // and the ids from sViewsWithIds in slots 11 to 31.
        Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        btnVipPay = (RadiusButton) bindings[10];
        // Views with a binding tag have it cleared after mapping; views found by id keep their
        // tags.
        btnVipPay.setTag(null);
        cardInfoView = (CardInfoView) bindings[12];
        couponMore = (ImageView) bindings[26];
        llMemberCard = (LinearLayout) bindings[1];
        llMemberCard.setTag(null);
        llCoupon = (LinearLayout) bindings[24];
        llMemberCampaign = (LinearLayout) bindings[20];
        llMemberDiscount = (LinearLayout) bindings[16];
        llMemberPrice = (LinearLayout) bindings[13];
        llPoints = (LinearLayout) bindings[28];
        llReminder = (LinearLayout) bindings[30];
        // Slot 0 is the root of the layout.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        tvCardCharge = (TextView) bindings[2];
        tvCardCharge.setTag(null);
        llChooseCoupon = (LinearLayout) bindings[3];
        llChooseCoupon.setTag(null);
        viewDivider = (View) bindings[5];
        viewDivider.setTag(null);
        etInput = (EditText) bindings[6];
        etInput.setTag(null);
        ivClear = (ImageView) bindings[7];
        ivClear.setTag(null);
        tvInputHint = (TextView) bindings[8];
        tvInputHint.setTag(null);
        viewDivider2 = (View) bindings[9];
        viewDivider2.setTag(null);
        tvMemberCampaignHint = (TextView) bindings[22];
        tvMemberCampaignTitle = (TextView) bindings[21];
        tvMemberCouponDesc = (TextView) bindings[25];
        tvMemberDiscountDesc = (TextView) bindings[18];
        tvMemberDiscountTitle = (TextView) bindings[17];
        tvMemberPriceDesc = (TextView) bindings[14];
        tvPointsTip = (TextView) bindings[29];
        tvReceivable = (TextView) bindings[27];
        tvReminderTip = (TextView) bindings[31];
        swMemberSwitch = (Switch) bindings[4];
        swMemberSwitch.setTag(null);
        viewCampaignChecker = (CheckerView) bindings[23];
        viewDiscountChecker = (CheckerView) bindings[19];
        viewPriceChecker = (CheckerView) bindings[15];
        viewToolbar = (MemberToolbar) bindings[11];
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Ids here are matched in _internalCallbackOnClick: 1 changeCard, 2 chooseCoupon, 3
        // clearPayInput, 4 vipPay.
        onClickClearInput = new OnClickListener(this, 3);
        onClickVipPay = new OnClickListener(this, 4);
        onClickCardCharge = new OnClickListener(this, 1);
        onClickChooseCoupon = new OnClickListener(this, 2);
        // Marks every view for the first bind; the listeners above must exist first because the
        // full-rebind branch installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e378f22a7c9eb1065d2663dee1219e1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e378f22a7c9eb1065d2663dee1219e1", new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // Overwrites rather than ORs, which loses no work because 0x80 is part of every
                // mask tested in executeBindings.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }
    /**
     * True while any dirty bit, including only the activity bit 0x40, is still waiting for
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d08ca6d90b2a34cd56ae9af27755b01", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d08ca6d90b2a34cd56ae9af27755b01", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id; the ids are the same ones setViewModel and setActivity pass to
     * notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        Object[] objArr = {new Integer(variableId), variable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eb35d38e51e1bb75b4c365ef31ee4724", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect2, false, "eb35d38e51e1bb75b4c365ef31ee4724", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        boolean variableSet = true;
        // A variable of the wrong type for its id fails the cast with a ClassCastException.
        if (22 == variableId) {
            setViewModel((MemberBenefitViewModel) variable);
        }
        else if (3 == variableId) {
            setActivity((MemberBenefitActivity) variable);
        }
        else {
            // Any other id leaves the binding unchanged and reports false so callers can tell it
            // was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null; every view-model read in executeBindings then falls back to null, so all four
     * visibility rules compute GONE and etInput gets null text.
     */
    public void setViewModel(@Nullable MemberBenefitViewModel viewModel) {
        if (PatchProxy.isSupport(new Object[]{viewModel}, this, changeQuickRedirect, false, "56b0ba222d9601c3643fecd4a02536c5", 4611686018427387904L, new Class[]{MemberBenefitViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewModel}, this, changeQuickRedirect, false, "56b0ba222d9601c3643fecd4a02536c5", new Class[]{MemberBenefitViewModel.class}, Void.TYPE);
            return;
        }
        // Stored before the dirty bit is set so the rebind already sees the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 is in the masks for all five observables, so a new view model re-reads and
            // re-registers each of them.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the viewModel property changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public MemberBenefitViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Only stores the activity and requests a rebind; no view depends on it because the click
     * callbacks read the field at click time.
     */
    public void setActivity(@Nullable MemberBenefitActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "9a0de94c015b24b7fcd8dca1b713b8d3", 4611686018427387904L, new Class[]{MemberBenefitActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "9a0de94c015b24b7fcd8dca1b713b8d3", new Class[]{MemberBenefitActivity.class}, Void.TYPE);
            return;
        }
        // Bit 0x40 lies outside the 0xbf mask, so an activity change alone refreshes no view.
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that the activity property changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public MemberBenefitActivity getActivity() {
        return activity;
    }

    /**
     * Called when one of the registered observables changes; returning true makes the base class
     * schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, "8da389221eed0d4d461b0da5cb54ac00", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, "8da389221eed0d4d461b0da5cb54ac00", new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration: 0
        // loadingLiveData, 1 pendingAmount, 2 memberInfoLiveData, 3 payAmount, 4 payAmountText.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onAmountChanged((ObservableField<Long>) object, fieldId);
            case 2 :
                return onMemberInfoChanged((MutableLiveData<CompleteMemberInfoResp>) object, fieldId);
            case 3 :
                return onCountChanged((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onInputChanged((MutableLiveData<String>) object, fieldId);
        }
        // An unknown slot asks for no rebind.
        return false;
    }
    /**
     * Slot 0: loadingLiveData, which drives the two divider views.
     */
    private boolean onLoadingChanged(LiveData<Boolean> loading, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{loading, new Integer(fieldId)}, this, changeQuickRedirect, false, "5de80a075498360f91dfa0de55a945ec", 4611686018427387904L, new Class[]{LiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{loading, new Integer(fieldId)}, this, changeQuickRedirect, false, "5de80a075498360f91dfa0de55a945ec", new Class[]{LiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Only a fieldId of 0 marks the flag; any other id returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: pendingAmount, which drives etInput, ivClear and tvInputHint visibility.
     */
    private boolean onAmountChanged(ObservableField<Long> amount, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{amount, new Integer(fieldId)}, this, changeQuickRedirect, false, "cc14b5fc35e373f1e0cbd70921ef292f", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{amount, new Integer(fieldId)}, this, changeQuickRedirect, false, "cc14b5fc35e373f1e0cbd70921ef292f", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: memberInfoLiveData, which drives llMemberCard visibility and the tvCardCharge text.
     */
    private boolean onMemberInfoChanged(MutableLiveData<CompleteMemberInfoResp> memberInfo, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{memberInfo, new Integer(fieldId)}, this, changeQuickRedirect, false, "933b1509a2ff5820ee4def61e5f7542d", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{memberInfo, new Integer(fieldId)}, this, changeQuickRedirect, false, "933b1509a2ff5820ee4def61e5f7542d", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: payAmount, which drives swMemberSwitch visibility.
     */
    private boolean onCountChanged(ObservableField<Integer> count, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{count, new Integer(fieldId)}, this, changeQuickRedirect, false, "3ebbb9e1dc63d6f3091951da315cb14a", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{count, new Integer(fieldId)}, this, changeQuickRedirect, false, "3ebbb9e1dc63d6f3091951da315cb14a", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: payAmountText, which drives the etInput text.
     */
    private boolean onInputChanged(MutableLiveData<String> input, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{input, new Integer(fieldId)}, this, changeQuickRedirect, false, "538f321fb0cde962436742062035df28", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{input, new Integer(fieldId)}, this, changeQuickRedirect, false, "538f321fb0cde962436742062035df28", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Refreshes views from the snapshot of dirty bits; each observable is read and re-registered
     * only when its own bit, 0x20 or 0x80 is set, and each view is written under the same mask.
     */
    @Override
    public void executeBindings() {
        // Starts at 0, which is View.VISIBLE, and is applied only under the 0xa8 mask where it is
        // always recomputed.
        int switchVisibility = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c721f44fda0a164eb341ceca38a82fad", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c721f44fda0a164eb341ceca38a82fad", new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // for a later rebind and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to locals so the whole pass works against one view model even if setViewModel
        // runs meanwhile.
        MemberBenefitViewModel viewModel = this.viewModel;
        MemberBenefitActivity activity = this.activity;
        int dividerVisibility;
        int inputVisibility;
        int cardVisibility;
        String vmInputGetValue;
        String cardChargeText;

        // 0xbf covers the five observable bits, 0x20 and 0x80; with only 0x40 set nothing is read
        // and only the 0x80 branch below could run.
        if ((dirtyFlags & 0xbfL) != 0) {
            // 0xa1 is loading 0x1, viewModel 0x20 and full rebind 0x80.
            long loadingDirty = dirtyFlags & 0xa1L;
            if (loadingDirty != 0) {
                LiveData<Boolean> vmLoading;
                if (viewModel != null) {
                    // read vm.loading
                    vmLoading = viewModel.loadingLiveData;
                } else {
                    vmLoading = null;
                }
                // Moves the observer to this LiveData, or drops it when null, so a replaced view
                // model's old LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, vmLoading);
                // A null LiveData or null value unboxes to false, so the dividers become GONE.
                boolean vmLoadingGetValue = ViewDataBinding.safeUnbox(vmLoading != null ? vmLoading.getValue() : null);
                if (loadingDirty != 0) {
                    // Records the branch taken in the high bits; no later mask in this method
                    // tests those bits.
                    dirtyFlags = vmLoadingGetValue ? dirtyFlags | 0x8000L : dirtyFlags | 0x4000L;
                }
                // read vm.loading.getValue() ? View.VISIBLE : View.GONE
                dividerVisibility = vmLoadingGetValue ? View.VISIBLE : View.GONE;
            } else {
                // Placeholder only; the divider views are written under the same 0xa1 mask, so
                // this value never reaches them.
                dividerVisibility = 0;
            }

            // 0xa2 is pendingAmount 0x2 plus 0x20 and 0x80.
            long amountDirty = dirtyFlags & 0xa2L;
            if (amountDirty != 0) {
                ObservableField<Long> vmAmount;
                if (viewModel != null) {
                    // read vm.amount
                    vmAmount = viewModel.pendingAmount;
                } else {
                    vmAmount = null;
                }
                // Registered as an observable field rather than LiveData, in slot 1.
                updateRegistration(1, vmAmount);
                // read vm.amount.get() > 0
                boolean hasAmount = ViewDataBinding.safeUnbox(vmAmount != null ? vmAmount.get() : null) > 0L;
                if (amountDirty != 0) {
                    // A null or non-positive amount counts as no amount, e.g. 0 gives GONE and 150
                    // gives VISIBLE for the input row.
                    dirtyFlags = hasAmount ? dirtyFlags | 0x800L : dirtyFlags | 0x400L;
                }
                inputVisibility = hasAmount ? View.VISIBLE : View.GONE;
            } else {
                inputVisibility = 0;
            }

            // 0xa4 is memberInfoLiveData 0x4 plus 0x20 and 0x80.
            long memberInfoDirty = dirtyFlags & 0xa4L;
            if (memberInfoDirty != 0) {
                MutableLiveData<CompleteMemberInfoResp> vmMemberInfo;
                if (viewModel != null) {
                    // read vm.memberInfo
                    vmMemberInfo = viewModel.memberInfoLiveData;
                } else {
                    vmMemberInfo = null;
                }
                // LiveData registration in slot 2; a null here unregisters the previous one.
                updateLiveDataRegistration(2, vmMemberInfo);
                CompleteMemberInfoResp vmMemberInfoGetValue;
                if (vmMemberInfo != null) {
                    vmMemberInfoGetValue = vmMemberInfo.getValue();
                } else {
                    vmMemberInfoGetValue = null;
                }
                Map<Long, String> cards;
                if (vmMemberInfoGetValue != null) {
                    // read vm.memberInfo.getValue().cards
                    cards = vmMemberInfoGetValue.cards;
                } else {
                    cards = null;
                }
                int cardCount;
                // A missing member info or a null cards map counts as zero cards.
                if (cards != null) {
                    cardCount = cards.size();
                } else {
                    cardCount = 0;
                }
                // The charge label is formatted from the card count, e.g. 3 entries in cards give
                // the argument 3, and no member info gives 0.
                cardChargeText = tvCardCharge.getResources().getString(R.string.nw_member_card_charge, Integer.valueOf(cardCount));
                // read vm.memberInfo.getValue().cards.size() > 1
                boolean hasManyCards = cardCount > 1;
                if (memberInfoDirty != 0) {
                    // Only more than one card shows llMemberCard: 1 card gives GONE, 2 cards give
                    // VISIBLE.
                    dirtyFlags = hasManyCards ? dirtyFlags | 0x2000L : dirtyFlags | 0x1000L;
                }
                cardVisibility = hasManyCards ? View.VISIBLE : View.GONE;
            } else {
                cardVisibility = 0;
                // Both values are placeholders; they are written only under the 0xa4 mask, where
                // they are always computed.
                cardChargeText = null;
            }

            // 0xa8 is payAmount 0x8 plus 0x20 and 0x80.
            long countDirty = dirtyFlags & 0xa8L;
            if (countDirty != 0) {
                ObservableField<Integer> vmCount;
                if (viewModel != null) {
                    // read vm.count
                    vmCount = viewModel.payAmount;
                } else {
                    vmCount = null;
                }
                // Registered as an observable field in slot 3.
                updateRegistration(3, vmCount);
                // read vm.count.get() > 0
                boolean hasCount = ViewDataBinding.safeUnbox(vmCount != null ? vmCount.get() : null) > 0;
                if (countDirty != 0) {
                    // A null payAmount unboxes to 0 and hides the switch; any positive count, e.g.
                    // 1, shows it.
                    dirtyFlags = hasCount ? dirtyFlags | 0x200L : dirtyFlags | 0x100L;
                }
                switchVisibility = hasCount ? View.VISIBLE : View.GONE;
            }

            // 0xb0 is payAmountText 0x10 plus 0x20 and 0x80; here the mask is tested directly
            // instead of through a local.
            if ((dirtyFlags & 0xb0L) != 0) {
                MutableLiveData<String> vmInput;
                if (viewModel != null) {
                    // read vm.input
                    vmInput = viewModel.payAmountText;
                } else {
                    vmInput = null;
                }
                // LiveData registration in slot 4, the same LiveData that inputChangeListener
                // writes to.
                updateLiveDataRegistration(4, vmInput);
                if (vmInput != null) {
                    // read vm.input.getValue()
                    vmInputGetValue = vmInput.getValue();
                } else {
                    // With no LiveData the text pushed into etInput is null.
                    vmInputGetValue = null;
                }
            } else {
                vmInputGetValue = null;
            }
        } else {
            // No observable or view-model bit set, so these defaults are never written to views.
            dividerVisibility = 0;
            inputVisibility = 0;
            cardVisibility = 0;
            vmInputGetValue = null;
            cardChargeText = null;
        }
        // Only a full rebind installs the listeners, which then stay on the views; they read the
        // current activity and view model at event time.
        if ((dirtyFlags & 0x80L) != 0) {
            DataBindingAdapter.onClick(this.btnVipPay, onClickVipPay);
            DataBindingAdapter.onClick(this.tvCardCharge, onClickCardCharge);
            DataBindingAdapter.onClick(this.llChooseCoupon, onClickChooseCoupon);
            // Hooks inputChangeListener as the after-change callback so each edit is written back
            // to payAmountText.
            TextViewBindingAdapter.setTextWatcher(this.etInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputChangeListener);
            DataBindingAdapter.onClick(this.ivClear, onClickClearInput);
        }
        // Card row visibility and label change together, both from memberInfoLiveData.
        if ((dirtyFlags & 0xa4L) != 0) {
            this.llMemberCard.setVisibility(cardVisibility);
            TextViewBindingAdapter.setText(this.tvCardCharge, cardChargeText);
        }
        // Both dividers share one visibility from loadingLiveData.
        if ((dirtyFlags & 0xa1L) != 0) {
            this.viewDivider.setVisibility(dividerVisibility);
            this.viewDivider2.setVisibility(dividerVisibility);
        }
        // Also runs after the user's own edit echoes back through payAmountText, passing etInput
        // the same string.
        if ((dirtyFlags & 0xb0L) != 0) {
            TextViewBindingAdapter.setText(this.etInput, vmInputGetValue);
        }
        // Input field, clear button and hint are shown or hidden together by pendingAmount.
        if ((dirtyFlags & 0xa2L) != 0) {
            this.etInput.setVisibility(inputVisibility);
            this.ivClear.setVisibility(inputVisibility);
            this.tvInputHint.setVisibility(inputVisibility);
        }
        // The switch follows payAmount, not pendingAmount.
        if ((dirtyFlags & 0xa8L) != 0) {
            this.swMemberSwitch.setVisibility(switchVisibility);
        }
    }

    /**
     * Receives every click from the four listeners made in the constructor, told apart by the id
     * each was built with.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                MemberBenefitActivity activity = this.activity;
                if (activity != null) {
                    // Clicking tvCardCharge; with no activity set the click does nothing.
                    activity.changeCard();
                }
                break;
            }
            case 2: {
                MemberBenefitActivity activity = this.activity;
                if (activity != null) {
                    // Clicking llChooseCoupon; ignored while activity is null.
                    activity.chooseCoupon();
                }
                break;
            }
            case 3: {
                MemberBenefitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Clicking ivClear goes to the view model rather than the activity, and is
                    // ignored while no view model is set.
                    viewModel.clearPayInput();
                }
                break;
            }
            case 4: {
                MemberBenefitActivity activity = this.activity;
                if (activity != null) {
                    // Clicking btnVipPay; ignored while activity is null.
                    activity.vipPay();
                }
                break;
            }
            // Any other source id is ignored.
            default:
                break;
        }
    }
}
