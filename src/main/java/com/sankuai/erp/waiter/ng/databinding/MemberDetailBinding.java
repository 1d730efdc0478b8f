/*
 * Binds the member detail layout to a MemberDetailViewModel and a MemberDetailActivity.
 * Construction maps the inflated view tree into typed fields. After that, each setter or LiveData
 * change ORs a bit into dirtyFlags and requests a rebind, and executeBindings later reads and
 * clears those bits and refreshes only the views they cover. The card count from the view model's
 * member info LiveData decides whether the charge row is shown and fills the change-card text,
 * while two click listeners route taps back to the activity by source id. Each method except the
 * getters and the click callback first asks PatchProxy whether a replacement exists; if so, the
 * call is dispatched there and the body is skipped.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.databinding.adapter.DataBindingAdapter;
import com.sankuai.erp.waiter.ng.member.activity.detail.MemberDetailActivity;
import com.sankuai.erp.waiter.ng.member.activity.detail.MemberDetailViewModel;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteMemberInfoResp;
import com.sankuai.erp.waiter.ng.member.view.CardInfoView;
import com.sankuai.erp.waiter.ng.member.view.MemberToolbar;
import com.sankuai.erp.waiter.widget.flowlayout.TagFlowLayout;

/**
 * Implementing OnClickListener.Listener lets the two OnClickListener objects built in the
 * constructor call back into _internalCallbackOnClick with their source id.
 */
public class MemberDetailBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Passed to every PatchProxy check in this class; those checks decide whether a method's own
     * body runs or the call is dispatched elsewhere.
     */
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static SparseIntArray sViewsWithIds;
    @NonNull
    public CardInfoView cardInfoView;
    @NonNull
    public TagFlowLayout flPicture;
    @NonNull
    public TagFlowLayout flPrivilege;
    @NonNull
    public LinearLayout llCharge;
    @NonNull
    public LinearLayout llPrivilegeTitle;
    @NonNull
    private LinearLayout llRoot;
    @NonNull
    private TextView tvChangeCard;
    @NonNull
    private TextView tvLabelEdit;
    @NonNull
    public TextView tvAddress;
    @NonNull
    public TextView tvAge;
    @NonNull
    public TextView tvCardNumber;
    @NonNull
    public TextView tvConstellation;
    @NonNull
    public TextView tvJoinTime;
    @NonNull
    public TextView tvLatestConsumeTime;
    @NonNull
    public TextView tvName;
    @NonNull
    public TextView tvPhoneNumber;
    @NonNull
    public TextView tvSendCardTime;
    @NonNull
    public MemberToolbar toolbar;
    @Nullable
    private View.OnClickListener changeCardListener;
    @Nullable
    private MemberDetailViewModel viewModel;

    @Nullable
    private MemberDetailActivity activity;

    @Nullable
    private View.OnClickListener labelEditListener;

    /**
     * Bit set of pending work: 1 means the member info LiveData changed, 2 a new view model, 4 a
     * new activity, 8 a full invalidate. Outside the constructor it is read and written only
     * inside synchronized (this).
     */
    private long dirtyFlags;

    static {
        // Static setup also goes through the patch check; without a redirect it fills the
        // id-to-slot table.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "715f1dc22e894c5afcead1860d4d9893", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "715f1dc22e894c5afcead1860d4d9893", new Class[0], Void.TYPE);
        } else {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.view_toolbar, 4);
            sViewsWithIds.put(R.id.card_info_view, 5);
            sViewsWithIds.put(R.id.ll_privilege_title, 6);
            sViewsWithIds.put(R.id.fl_privilege, 7);
            sViewsWithIds.put(R.id.fl_picture, 8);
            sViewsWithIds.put(R.id.tv_card_number, 9);
            sViewsWithIds.put(R.id.tv_name, 10);
            sViewsWithIds.put(R.id.tv_phone_number, 11);
            sViewsWithIds.put(R.id.tv_age, 12);
            sViewsWithIds.put(R.id.tv_constellation, 13);
            sViewsWithIds.put(R.id.tv_latest_consume_time, 14);
            sViewsWithIds.put(R.id.tv_join_time, 15);
            sViewsWithIds.put(R.id.tv_send_card_time, 16);
            sViewsWithIds.put(R.id.tv_address, 17);
        }
    }

    /**
     * Constructor
     *
     * @param bindingComponent the binding component
     * @param root             the root view
     */
    public MemberDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class that this binding observes one local field, the LiveData
        // registered at index 0 in executeBindings.
        super(bindingComponent, root, 1);
        // Same patch pattern as the other methods: when PatchProxy reports a replacement, the call
        // goes there and returns before the normal body.
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, patchRedirect, false, "6a211cdca5ea391bbc87884bdd0a0d4d", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, patchRedirect, false, "6a211cdca5ea391bbc87884bdd0a0d4d", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // All bits are set while fields are assigned; invalidateAll at the end replaces this value
        // with 8.
        this.dirtyFlags = -1L;
        // Walks root and fills an 18-slot array: slots 0 to 3 hold the views tagged for binding,
        // and slots 4 to 17 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.cardInfoView = (CardInfoView) bindings[5];
        this.flPicture = (TagFlowLayout) bindings[8];
        this.flPrivilege = (TagFlowLayout) bindings[7];
        this.llCharge = (LinearLayout) bindings[1];
        // Each tagged view (slots 0 to 3) has its binding tag cleared once it is mapped; the
        // id-only views keep their tags.
        this.llCharge.setTag(null);
        this.llPrivilegeTitle = (LinearLayout) bindings[6];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvChangeCard = (TextView) bindings[2];
        this.tvChangeCard.setTag(null);
        this.tvLabelEdit = (TextView) bindings[3];
        this.tvLabelEdit.setTag(null);
        this.tvAddress = (TextView) bindings[17];
        this.tvAge = (TextView) bindings[12];
        this.tvCardNumber = (TextView) bindings[9];
        this.tvConstellation = (TextView) bindings[13];
        this.tvJoinTime = (TextView) bindings[15];
        this.tvLatestConsumeTime = (TextView) bindings[14];
        this.tvName = (TextView) bindings[10];
        this.tvPhoneNumber = (TextView) bindings[11];
        this.tvSendCardTime = (TextView) bindings[16];
        this.toolbar = (MemberToolbar) bindings[4];
        // Stores this binding on root so the view can lead back to it.
        setRootTag(root);
        // changeCardListener carries source id 2, which _internalCallbackOnClick routes to
        // showLabelEditDialog; labelEditListener carries id 1, which it routes to changeCard.
        this.changeCardListener = new OnClickListener(this, 2);
        this.labelEditListener = new OnClickListener(this, 1);
        // Schedules the first full pass with bit 8, so text, visibility and click handlers are set
        // at least once even before any variable is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c54bf4c575e07d751a0fc9094cb92f8e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c54bf4c575e07d751a0fc9094cb92f8e", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // This overwrites rather than ORs: pending bits are replaced by 8, which still passes
            // both the & 11 and & 8 tests in executeBindings.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cfe40964a45b111c425a89edb063a50f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cfe40964a45b111c425a89edb063a50f", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            // True while any pending bit remains; executeBindings resets the field to 0 at the
            // start of each pass.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, "65049bf7ee68ed068d55bad4f70f289e", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, "65049bf7ee68ed068d55bad4f70f289e", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        boolean variableSet = true;
        // Only the two variable ids this binding knows are accepted; any other id returns false so
        // the caller can tell the variable was ignored.
        if (22 == variableId) {
            setViewModel((MemberDetailViewModel) variable);
        } else if (3 == variableId) {
            setActivity((MemberDetailActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MemberDetailViewModel ViewModel) {
        if (PatchProxy.isSupport(new Object[]{ViewModel}, this, patchRedirect, false, "7c092f7ef0fea9431dbf60a843b8cf18", 4611686018427387904L, new Class[]{MemberDetailViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ViewModel}, this, patchRedirect, false, "7c092f7ef0fea9431dbf60a843b8cf18", new Class[]{MemberDetailViewModel.class}, Void.TYPE);
            return;
        }
        // The reference is stored before the dirty bit is set, so the next pass reads the new
        // model; a null model is allowed and leads to a card count of 0.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(22);
        // Bit 2 makes the next pass read memberInfoLiveData again and move the observer onto it.
        super.requestRebind();
    }

    @Nullable
    public MemberDetailViewModel getViewModel() {
        return viewModel;
    }

    public void setActivity(@Nullable MemberDetailActivity Activity) {
        if (PatchProxy.isSupport(new Object[]{Activity}, this, patchRedirect, false, "4c66cf95522750ced0f33241c576db09", 4611686018427387904L, new Class[]{MemberDetailActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Activity}, this, patchRedirect, false, "4c66cf95522750ced0f33241c576db09", new Class[]{MemberDetailActivity.class}, Void.TYPE);
            return;
        }
        this.activity = Activity;
        synchronized (this) {
            // Bit 4 is not tested in executeBindings; the activity is read only when a click
            // arrives, so a new activity takes effect on the next tap.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public MemberDetailActivity getActivity() {
        return activity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, "35332d8297c666e37384168c1a453ca7", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, "35332d8297c666e37384168c1a453ca7", new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Local field 0 is the member info LiveData registered in executeBindings; no other field
        // is observed, so other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLiveData((MutableLiveData<CompleteMemberInfoResp>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLiveData(MutableLiveData<CompleteMemberInfoResp> ViewModelLiveData, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{ViewModelLiveData, new Integer(fieldId)}, this, patchRedirect, false, "187a7496b870a8637cc5fb682d2e7aa3", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ViewModelLiveData, new Integer(fieldId)}, this, patchRedirect, false, "187a7496b870a8637cc5fb682d2e7aa3", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Only fieldId 0 marks the binding dirty. Returning true lets the base class schedule a
        // rebind, while false leaves the views unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {

        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1f9bf4e31c8f28a49f89120b702f1f75", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1f9bf4e31c8f28a49f89120b702f1f75", new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags;
        CompleteMemberInfoResp VmL;
        boolean hasCards = false;
        String charge = null;
        int cardCount = 0;
        // Snapshot and clear under the lock, so a setter or LiveData change arriving during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MemberDetailViewModel viewModel = this.viewModel;
        MemberDetailActivity activity = this.activity;
        // Mask 11 covers bits 1, 2 and 8: a LiveData value change, a new view model or a full
        // invalidate. A new activity alone (bit 4) skips this block.
        if ((dirtyFlags & 11) != 0) {
            MutableLiveData<CompleteMemberInfoResp> memberInfo = viewModel != null ? viewModel.memberInfoLiveData : null;
            // Moves the observation at index 0 to the current LiveData, or drops it when
            // memberInfo is null, so a replaced model's LiveData no longer reaches onFieldChange.
            updateLiveDataRegistration(0, memberInfo);

            // A null view model, a null LiveData, an unset value or null cards each leave
            // cardCount at 0.
            VmL = memberInfo != null ? memberInfo.getValue() : null;
            if (VmL != null) {
                if(VmL.cards != null) {
                    cardCount = VmL.cards.size();
                }
            }
            // Formats the charge text with the count; for example, three cards give the string
            // formatted with 3. The resources are reached through tvChangeCard.
            charge = this.tvChangeCard.getResources().getString(R.string.nw_member_card_charge, cardCount);
            // The row needs more than one card: a count of 3 shows llCharge, while a count of 1 or
            // 0 hides it with GONE.
            hasCards = cardCount > 1;
            if ((dirtyFlags & 11) != 0) {
                if (hasCards) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
        }

        if ((dirtyFlags & 11) != 0) {
            // Visibility and text are applied together under the same mask, so they always reflect
            // the same card count.
            this.llCharge.setVisibility(hasCards ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.tvChangeCard, charge);
        }
        // Click handlers are attached only on a full invalidate, because the listener objects are
        // created once in the constructor and never replaced.
        if ((dirtyFlags & 8) != 0) {
            // tvChangeCard is paired with labelEditListener (source id 1), which ends in
            // activity.changeCard(); tvLabelEdit is paired with changeCardListener (id 2), which
            // ends in showLabelEditDialog().
            DataBindingAdapter.onClick(this.tvChangeCard, this.labelEditListener);
            DataBindingAdapter.onClick(this.tvLabelEdit, this.changeCardListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callBackArg) {

        // The activity is read at click time, so taps before setActivity is called, or after it is
        // set to null, do nothing.
        switch(sourceId) {
            case 1: {
                MemberDetailActivity activity = this.activity;
                if (activity != null) {
                    activity.changeCard();
                }
                break;
            }
            case 2: {
                MemberDetailActivity activity = this.activity;
                if (activity != null) {
                    activity.showLabelEditDialog();
                }
                break;
            }
            default:
                break;
        }
    }


    @NonNull
    public static MemberDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent and delegates to the four-argument overload,
        // which inflates through DataBindingUtil.
        return PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "bb4d992705553656bf797f71d1e53f5d", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, MemberDetailBinding.class) ? (MemberDetailBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "bb4d992705553656bf797f71d1e53f5d", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, MemberDetailBinding.class) : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the member detail layout and returns the binding attached to
        // its root.
        return PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, patchRedirect, true, "6565fa9163d05676f209de614d8fb112", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, MemberDetailBinding.class) ? (MemberDetailBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, patchRedirect, true, "6565fa9163d05676f209de614d8fb112", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, MemberDetailBinding.class) : (MemberDetailBinding) DataBindingUtil.inflate(inflater, R.layout.nw_activity_member_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default DataBindingComponent to the two-argument overload.
        return PatchProxy.isSupport(new Object[]{inflater}, null, patchRedirect, true, "a22fdbc4ac551cd158160fa8de34627f", 4611686018427387904L, new Class[]{LayoutInflater.class}, MemberDetailBinding.class) ? (MemberDetailBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, patchRedirect, true, "a22fdbc4ac551cd158160fa8de34627f", new Class[]{LayoutInflater.class}, MemberDetailBinding.class) : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to check the root
        // tag.
        return PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, patchRedirect, true, "42be426ef0cbdc15b69c16da2e967e0f", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, MemberDetailBinding.class) ? (MemberDetailBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, patchRedirect, true, "42be426ef0cbdc15b69c16da2e967e0f", new Class[]{LayoutInflater.class, DataBindingComponent.class}, MemberDetailBinding.class) : bind(inflater.inflate(R.layout.nw_activity_member_detail, null, false), bindingComponent);
    }

    @NonNull
    public static MemberDetailBinding bind(@NonNull View view) {
        // Supplies the default DataBindingComponent to the two-argument bind.
        return PatchProxy.isSupport(new Object[]{view}, null, patchRedirect, true, "45c0e5028451e011d26d3016848f7ea4", 4611686018427387904L, new Class[]{View.class}, MemberDetailBinding.class) ? (MemberDetailBinding) PatchProxy.accessDispatch(new Object[]{view}, null, patchRedirect, true, "45c0e5028451e011d26d3016848f7ea4", new Class[]{View.class}, MemberDetailBinding.class) : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, patchRedirect, true, "4c656fc59b29de9a801feaea138cc127", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, MemberDetailBinding.class)) {
            return (MemberDetailBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, patchRedirect, true, "4c656fc59b29de9a801feaea138cc127", new Class[]{View.class, DataBindingComponent.class}, MemberDetailBinding.class);
        }
        // The root must carry this layout's tag; a view from any other layout fails here with a
        // RuntimeException that names the tag it actually has.
        if ("layout/nw_activity_member_detail_0".equals(view.getTag())) {
            return new MemberDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
