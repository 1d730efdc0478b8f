/*
 * Shows one member's detail screen. It starts with a card and an order passed as intent extras,
 * hands both to MemberDetailViewModel, and then redraws its views each time the view model's
 * LiveData fields emit. A card change, whether from start-up, a switch result or the switch
 * callback, flows through cardLiveData to onSimpleCardChanged, which fills card number and phone
 * and asks for card info. Loaded card info fills the privilege tags and the card view, while
 * member info fills name, birthday, times, address and portrait tags and seeds the label-edit
 * dialog. Most methods first offer their call to PatchProxy and skip their own body when it is
 * dispatched there.
 */
package com.sankuai.erp.waiter.ng.member.activity.detail;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.databinding.MemberDetailBinding;
import com.sankuai.erp.waiter.ng.member.activity.base.BaseMemberActivity;
import com.sankuai.erp.waiter.ng.member.activity.benefit.BaseMemberBenefitViewModel;
import com.sankuai.erp.waiter.ng.member.activity.change.ChangeMemberCardActivity;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteMemberInfoResp;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CompleteCardInfoDTO;
import com.sankuai.erp.waiter.ng.member.api.bean.to.GradeRightDTO;
import com.sankuai.erp.waiter.ng.member.api.bean.to.LabelDTO;
import com.sankuai.erp.waiter.ng.member.api.bean.to.MemberLabelDTO;
import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;
import com.sankuai.erp.waiter.ng.member.dialog.MemberEditLabelDialog;
import com.sankuai.erp.waiter.ng.member.utils.CouponConverter;
import com.sankuai.erp.waiter.ng.member.utils.MemberFormatUtils;
import com.sankuai.erp.waiter.ng.member.view.LabelItemView;
import com.sankuai.erp.waiter.ng.member.vm.base.ListenerList;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.widget.FlowLayout;
import com.sankuai.erp.waiter.widget.flowlayout.TagAdapter;
import com.sankuai.ng.common.posui.widgets.toast.ToastUtil;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds the data binding and one CardSwitchCallback for its whole lifetime; viewModel is not
 * declared here and comes from BaseMemberActivity.
 */
public class MemberDetailActivity extends BaseMemberActivity<MemberDetailViewModel> {
    /**
     * Read by each PatchProxy.isSupport guard in this class; when a guard reports support, the
     * call goes to accessDispatch and the method body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until onCreate inflates the layout; if onCreate returns early for a missing card it
     * stays null, so no handler that touches binding may run in that case.
     */
    private MemberDetailBinding binding;

    /**
     * Intent extra key for the starting SimpleCardDTO; it is read back with getSerializableExtra,
     * so the card must be Serializable.
     */
    private static final String KEY_CURRENT_CARD = "key_current_card";
    /**
     * Intent extra key for the Order; when it is absent, onCreate passes null on to the view model
     * and to the card view.
     */
    private static final String KEY_ORDER = "key_order";
    /**
     * One callback instance handed to every listener emitted by stateListeners, so all switch
     * outcomes arrive at the same handlers.
     */
    private BaseMemberBenefitViewModel.CardSwitchCallback actionExec;

    public MemberDetailActivity() {
        // When this guard dispatches, the constructor returns before actionExec is created.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db988d413e1e1c835c0c34cb62db345a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db988d413e1e1c835c0c34cb62db345a", new Class[0], Void.TYPE);
            return;
        }
        // Built in the constructor so it already exists when onCreate starts observing
        // stateListeners.
        actionExec = new BaseMemberBenefitViewModel.CardSwitchCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCardSwitched(SimpleCardDTO simpleCardDTO, int orderVersion) {
                if (PatchProxy.isSupport(new Object[]{simpleCardDTO, new Integer(orderVersion)}, this, changeQuickRedirect, false, "ff63814895e9c402a771ec52a64aa2cb", 4611686018427387904L, new Class[]{SimpleCardDTO.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{simpleCardDTO, new Integer(orderVersion)}, this, changeQuickRedirect, false, "ff63814895e9c402a771ec52a64aa2cb", new Class[]{SimpleCardDTO.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Setting the card re-enters onSimpleCardChanged through the observer, which
                // redraws card number and phone and reloads card info.
                viewModel.cardLiveData.setValue(simpleCardDTO);
                // Stores the order version returned with the switch; this requires viewModel.order
                // to be non-null at that point.
                viewModel.order.orderVersion = orderVersion;
            }

            @Override
            public void onError(String message) {
                if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "48672e19f1577bcb83bc13122c85cd62", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "48672e19f1577bcb83bc13122c85cd62", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // A failed switch is only shown as a toast; cardLiveData keeps the current card.
                ToastUtils.show(message);
            }
        };
    }

    /**
     * Entry point that packs the card and order under KEY_CURRENT_CARD and KEY_ORDER; a null card
     * makes onCreate stop right after setting the status bar color.
     */
    public static void toMemberDetail(Context context, SimpleCardDTO simpleCardDTO, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, simpleCardDTO, order}, null, changeQuickRedirect, true, "253f25ba3db618c7aa975fadac940e52", 4611686018427387904L, new Class[]{Context.class, SimpleCardDTO.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, simpleCardDTO, order}, null, changeQuickRedirect, true, "253f25ba3db618c7aa975fadac940e52", new Class[]{Context.class, SimpleCardDTO.class, Order.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(context, MemberDetailActivity.class);
        intent.putExtra(KEY_ORDER, order);
        intent.putExtra(KEY_CURRENT_CARD, simpleCardDTO);
        context.startActivity(intent);
    }

    @Override
    public MemberDetailViewModel getViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e053a97f7b7ccbee868d596d070c5b8", 4611686018427387904L, new Class[0], MemberDetailViewModel.class)) {
            return (MemberDetailViewModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e053a97f7b7ccbee868d596d070c5b8", new Class[0], MemberDetailViewModel.class);
        }
        // NewInstanceFactory builds the view model through its no-argument constructor; the
        // provider keeps one instance per activity, so repeated calls, as in showLabelEditDialog,
        // reach the same object.
        return ViewModelProviders.of(this, new ViewModelProvider.NewInstanceFactory())
                .get(MemberDetailViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b970a6950f42ae4d0fc8c8063ec8dab9", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b970a6950f42ae4d0fc8c8063ec8dab9", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setStatusBarColor(getResources().getColor(R.color.NcSelectedBackgroundColor));
        // Without a card the screen stops here: no layout is set, nothing loads and no observers
        // are added.
        SimpleCardDTO simpleCardDTO = (SimpleCardDTO) getIntent().getSerializableExtra(KEY_CURRENT_CARD);
        if (simpleCardDTO == null) {
            return;
        }
        Order order = (Order) getIntent().getSerializableExtra(KEY_ORDER);
        // The layout is bound before any observer is registered, so the handlers below always find
        // their views.
        binding = DataBindingUtil.setContentView(this, R.layout.nw_activity_member_detail);
        // Lets LiveData used in the layout's binding expressions update the views while this
        // activity is active.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setActivity(this);

        //保存订单信息
        viewModel.setCurrentOrder(order);
        // The card is set before observing; LiveData hands its latest value to an observer when it
        // becomes active, so onSimpleCardChanged still runs for this first card and triggers
        // loadCardInfo.
        viewModel.cardLiveData.setValue(simpleCardDTO);
        // Member info is loaded by the member id on the card, while card info is loaded by the
        // card's own id in onSimpleCardChanged.
        viewModel.loadMemberInfo(simpleCardDTO.cardInfo.memberId);
        viewModel.notifyLogout();
        // The card view receives the order directly, which is null when no order extra was passed.
        binding.cardInfoView.setOrder(order);

        // Observers are tied to this activity's lifecycle, so LiveData stops delivering to them
        // once it is destroyed.
        viewModel.cardLiveData.observe(this, this::onSimpleCardChanged);
        viewModel.memberInfoLiveData.observe(this, this::onMemberInfoLoaded);
        viewModel.cardInfoLiveData.observe(this, this::onCardInfoLoaded);
        // Each listener emitted here receives actionExec through registerListener.
        viewModel.stateListeners.observe(this, this::registerListener);
        binding.toolbar.setOnBackClickListener(this::onBackClick);
        binding.toolbar.setOnRightTitleClickListener(this::onRightTitleClick);

        // Page and exposure events are reported under fixed analytics ids for this page.
        AnalyticsUtils.reportPageEvent(getPageInfoKey(), "c_eco_awwmj67m", null);

        AnalyticsUtils.reportView(getPageInfoKey(), "b_eco_v0lijvs3_mv", null, "c_eco_awwmj67m");

        AnalyticsUtils.reportView(getPageInfoKey(), "b_eco_c6kacmtq_mv", null, "c_eco_awwmj67m");

        AnalyticsUtils.reportView(getPageInfoKey(), "b_eco_v0lijvs3_mv", null, "c_eco_awwmj67m");
    }

    /**
     * Runs for the initial card and for every later switch delivered through cardLiveData.
     */
    public final void onSimpleCardChanged(SimpleCardDTO cardDTO) {
        if (PatchProxy.isSupport(new Object[]{cardDTO}, this, changeQuickRedirect, false, "7375e94211f237cf3605706e1018f763", 4611686018427387904L, new Class[]{SimpleCardDTO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cardDTO}, this, changeQuickRedirect, false, "7375e94211f237cf3605706e1018f763", new Class[]{SimpleCardDTO.class}, Void.TYPE);
            return;
        }
        // A null posted to cardLiveData is ignored and leaves the previous card on screen.
        if (cardDTO == null) {
            return;
        }
        //更新卡信息
        binding.cardInfoView.setSimpleCardDTO(cardDTO);
        // Card number and phone go through MemberFormatUtils, which formats the number and masks
        // the phone before they are placed into the string templates.
        binding.tvCardNumber.setText(getString(R.string.nw_member_detail_card_number, MemberFormatUtils.formatCardNumber(cardDTO.cardInfo.cardNo)));
        binding.tvPhoneNumber.setText(getString(R.string.nw_member_detail_phone_number, MemberFormatUtils.maskPhone(cardDTO.cardInfo.mobile)));
        //刷新权益值信息
        viewModel.loadCardInfo(cardDTO.cardInfo.id);
    }

    public final void onMemberInfoLoaded(CompleteMemberInfoResp completeMemberInfoResp) {
        if (PatchProxy.isSupport(new Object[]{completeMemberInfoResp}, this, changeQuickRedirect, false, "eb060e7d0419a54182c871416412e3bf", 4611686018427387904L, new Class[]{CompleteMemberInfoResp.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{completeMemberInfoResp}, this, changeQuickRedirect, false, "eb060e7d0419a54182c871416412e3bf", new Class[]{CompleteMemberInfoResp.class}, Void.TYPE);
            return;
        }
        // Thin observer target; all field rendering happens in onMemberInfoChange.
        onMemberInfoChange(completeMemberInfoResp);
    }

    public final void onCardInfoLoaded(CompleteCardInfoDTO cardInfoDTO) {
        if (PatchProxy.isSupport(new Object[]{cardInfoDTO}, this, changeQuickRedirect, false, "a37054939bf0c55ae4409a4769318e01", 4611686018427387904L, new Class[]{CompleteCardInfoDTO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cardInfoDTO}, this, changeQuickRedirect, false, "a37054939bf0c55ae4409a4769318e01", new Class[]{CompleteCardInfoDTO.class}, Void.TYPE);
            return;
        }
        onCardInfoChange(cardInfoDTO);
        // Only the card view gets the converted card; cardLiveData is left alone, because setting
        // it would run onSimpleCardChanged and loadCardInfo again in a loop.
        binding.cardInfoView.setSimpleCardDTO(CouponConverter.toSimpleCardDTO(cardInfoDTO));
    }

    public final void registerListener(ListenerList.Listener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "ac42981942918a45242dd9597322e015", 4611686018427387904L, new Class[]{ListenerList.Listener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "ac42981942918a45242dd9597322e015", new Class[]{ListenerList.Listener.class}, Void.TYPE);
            return;
        }
        // The listener decides how to use the callback; this method only supplies the shared
        // actionExec.
        listener.accept(actionExec);
    }

    public final void onBackClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "cc29320c2014144c01f421a5cf106af5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "cc29320c2014144c01f421a5cf106af5", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Back just closes the screen and sets no result for the caller.
        finish();
    }

    public final void onRightTitleClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "695c4c8f87bc03781f801893653a461f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "695c4c8f87bc03781f801893653a461f", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Reports the tap first, then asks the view model to refresh the order.
        AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_v0lijvs3_mc", null, "c_eco_awwmj67m");

        viewModel.refreshOrder();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e33f863bedb1616a24919098138be3b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e33f863bedb1616a24919098138be3b", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();

        // Reported on every resume, so coming back from another screen is counted again.
        AnalyticsUtils.reportView(getPageInfoKey(), "b_eco_exv40jd6_mv", null, "c_eco_awwmj67m");
    }

    private void onCardInfoChange(CompleteCardInfoDTO completeCardInfoDTO) {
        if (PatchProxy.isSupport(new Object[]{completeCardInfoDTO}, this, changeQuickRedirect, false, "454b7edb6b159eb66278bed94d54d753", 4611686018427387904L, new Class[]{CompleteCardInfoDTO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{completeCardInfoDTO}, this, changeQuickRedirect, false, "454b7edb6b159eb66278bed94d54d753", new Class[]{CompleteCardInfoDTO.class}, Void.TYPE);
            return;
        }
        // right may be null, in which case no tags are built and the privilege section is hidden.
        GradeRightDTO gradeRightDTO = completeCardInfoDTO.right;
        // Set whenever a tag is added, so hasRight is true exactly when rightStringList is
        // non-empty.
        boolean hasRight = false;

        List<String> rightStringList = new ArrayList<>();
        if (gradeRightDTO != null) {
            // Each check adds one tag on its own; for example vipPrice 1, discountType 1 with
            // discount info, and a non-empty other text give three tags in that order.
            if (gradeRightDTO.getVipPrice() == 1) {
                rightStringList.add(getString(R.string.nw_member_vip_price));
                hasRight = true;
            }

            // A discount of type 1 without discountInfo adds no tag instead of formatting a
            // missing value.
            if (gradeRightDTO.getDiscountType() == 1 && gradeRightDTO.getDiscountInfo() != null) {
                rightStringList.add(getString(R.string.nw_member_vip_discount, MemberFormatUtils.formatDiscountRate(gradeRightDTO.getDiscountInfo().getDiscountValue())));
                hasRight = true;
            }

            if (!TextUtils.isEmpty(gradeRightDTO.getOther())) {
                rightStringList.add(gradeRightDTO.getOther());
                hasRight = true;
            }
        }
        if (hasRight) {
            binding.llPrivilegeTitle.setVisibility(View.VISIBLE);
            binding.flPrivilege.setVisibility(View.VISIBLE);
            // A new adapter is built on every load and replaces the previous tag set in the flow
            // layout.
            StringTagAdapter tagAdapter = new StringTagAdapter(rightStringList);
            binding.flPrivilege.setAdapter(tagAdapter);
        } else {
            // Title and flow layout are hidden together, so an empty privilege section leaves no
            // heading.
            binding.llPrivilegeTitle.setVisibility(View.GONE);
            binding.flPrivilege.setVisibility(View.GONE);
        }
    }

    /**
     * Renders one member-info response and expects portraitInfo, memberInfo and otherInfo to be
     * present, since each is read without a null check. Most optional rows are shown only when
     * their value exists and are hidden otherwise, so a later load that lacks a value does not
     * leave the old row visible.
     */
    private void onMemberInfoChange(CompleteMemberInfoResp completeMemberInfoResp) {
        if (PatchProxy.isSupport(new Object[]{completeMemberInfoResp}, this, changeQuickRedirect, false, "7a14b3812a89cce020f246e771c6e320", 4611686018427387904L, new Class[]{CompleteMemberInfoResp.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{completeMemberInfoResp}, this, changeQuickRedirect, false, "7a14b3812a89cce020f246e771c6e320", new Class[]{CompleteMemberInfoResp.class}, Void.TYPE);
            return;
        }
        // 更新用户画像的标签
        MemberLabelTagAdapter labelTagAdapter = new MemberLabelTagAdapter(completeMemberInfoResp.portraitInfo.memberLabels);
        // The portrait tags are replaced only here, so they change only when memberInfoLiveData
        // emits again.
        binding.flPicture.setAdapter(labelTagAdapter);

        if (TextUtils.isEmpty(completeMemberInfoResp.memberInfo.name)) {
            binding.tvName.setVisibility(View.GONE);
        } else {
            binding.tvName.setVisibility(View.VISIBLE);
            // sex 2 uses the nw_member_detail_name_male template and 1 the female one; any other
            // value leaves the row visible with whatever text it already held.
            if (completeMemberInfoResp.memberInfo.sex == 2) {
                binding.tvName.setText(getString(R.string.nw_member_detail_name_male, completeMemberInfoResp.memberInfo.name));
            } else if (completeMemberInfoResp.memberInfo.sex == 1) {
                binding.tvName.setText(getString(R.string.nw_member_detail_name_female, completeMemberInfoResp.memberInfo.name));
            }
        }

        // Age and constellation both come from the birthday and share its visibility; lunar == 2
        // is passed as the lunar flag to getBirthdayText together with the stored age.
        if (completeMemberInfoResp.memberInfo.birthday != null) {
            binding.tvAge.setVisibility(View.VISIBLE);
            binding.tvConstellation.setVisibility(View.VISIBLE);
            binding.tvAge.setText(MemberFormatUtils.getBirthdayText(completeMemberInfoResp.memberInfo.birthday, completeMemberInfoResp.memberInfo.lunar == 2, completeMemberInfoResp.memberInfo.age));
            binding.tvConstellation.setText(getString(R.string.nw_member_constellation, MemberFormatUtils.getConstellation(completeMemberInfoResp.memberInfo.birthday)));
        } else {
            binding.tvAge.setVisibility(View.GONE);
            binding.tvConstellation.setVisibility(View.GONE);
        }

        // Times are long values formatted as yyyy/MM/dd HH:mm; a value of zero or less hides the
        // row.
        if (completeMemberInfoResp.portraitInfo.lastConsumedTime > 0L) {
            binding.tvLatestConsumeTime.setVisibility(View.VISIBLE);
            binding.tvLatestConsumeTime.setText(getString(R.string.nw_member_last_consume_time, DateUtils.format(completeMemberInfoResp.portraitInfo.lastConsumedTime, "yyyy/MM/dd HH:mm")));
        } else {
            binding.tvLatestConsumeTime.setVisibility(View.GONE);
        }

        if (completeMemberInfoResp.otherInfo.admissionTime > 0L) {
            binding.tvJoinTime.setVisibility(View.VISIBLE);
            binding.tvJoinTime.setText(getString(R.string.nw_member_join_time, DateUtils.format(completeMemberInfoResp.otherInfo.admissionTime, "yyyy/MM/dd HH:mm")));
        } else {
            binding.tvJoinTime.setVisibility(View.GONE);
        }

        if (completeMemberInfoResp.otherInfo.admissionTime > 0L) {
            binding.tvSendCardTime.setVisibility(View.VISIBLE);
            binding.tvSendCardTime.setText(getString(R.string.nw_member_make_card_time, DateUtils.format(completeMemberInfoResp.otherInfo.admissionTime, "yyyy/MM/dd HH:mm")));
        } else {
            binding.tvSendCardTime.setVisibility(View.GONE);
        }

        // A null or empty address hides the row.
        if (TextUtils.isEmpty(completeMemberInfoResp.otherInfo.address)) {
            binding.tvAddress.setVisibility(View.GONE);
        } else {
            binding.tvAddress.setVisibility(View.VISIBLE);
            binding.tvAddress.setText(getString(R.string.nw_member_address, completeMemberInfoResp.otherInfo.address));
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c405d141fca0b33e6ca1112bf19cf2c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c405d141fca0b33e6ca1112bf19cf2c3", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "d29b5888a71d4f2912b58028a73c3e3c", 4611686018427387904L, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "d29b5888a71d4f2912b58028a73c3e3c", new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with a data intent switches cards; the card read from the
        // key_card_info extra is handed to switchCard as it is.
        if (resultCode == 1 && data != null) {
            SimpleCardDTO simpleCardDTO = (SimpleCardDTO) data.getSerializableExtra("key_card_info");
            viewModel.switchCard(simpleCardDTO);
        }
    }

    public void changeCard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1083820930961c5702f247ce18eabe8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1083820930961c5702f247ce18eabe8", new Class[0], Void.TYPE);
            return;
        }
        // Needs member info to have loaded already, because memberInfo.id is read from the current
        // LiveData value without a check.
        ChangeMemberCardActivity.toCardChange(this, viewModel.memberInfoLiveData.getValue().memberInfo.id);
    }

    public void showLabelEditDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6dc1dae73d4c47fc68deee4e6c8859a1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6dc1dae73d4c47fc68deee4e6c8859a1", new Class[0], Void.TYPE);
            return;
        }
        // Without the full label list from the view model the dialog cannot be built, so the user
        // only gets a toast.
        if (getViewModel().labels.getValue() == null) {
            ToastUtil.showToast(R.string.nw_tags_pull_error);
            return;
        }
        // The dialog receives every available label plus the ids the member currently carries, as
        // gathered by getMemberCurrentLabels.
        MemberEditLabelDialog dialog = MemberEditLabelDialog.newInstance(getViewModel().labels.getValue(), getMemberCurrentLabels());
        dialog.setOnLabelEditListener(new MemberEditLabelDialog.OnLabelEditListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLabelsEdited(List<LabelDTO> labels) {
                if (PatchProxy.isSupport(new Object[]{labels}, this, changeQuickRedirect, false, "845a9eeae55741ca93b005fa48fbf5cb", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{labels}, this, changeQuickRedirect, false, "845a9eeae55741ca93b005fa48fbf5cb", new Class[]{List.class}, Void.TYPE);
                    return;
                }
                // Edited labels go straight to the view model; the portrait tags on screen redraw
                // only when memberInfoLiveData emits again.
                getViewModel().updateMemberLabels(labels);
            }

            // Cancelling changes nothing.
            @Override
            public void onCancel() {
            }
        });
        dialog.show(getSupportFragmentManager(), "MemberEditLabelDialog");
    }

    /**
     * Collects label ids from the current member info in list order, keeping duplicates; any
     * missing link in the chain (no info, no portrait, no labels) yields a fresh empty list, so
     * the result is never null.
     */
    private List<Long> getMemberCurrentLabels() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f850c38fac7d9bc6cd9280ad95d751ab", 4611686018427387904L, new Class[0], List.class)) {
            return (List<Long>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f850c38fac7d9bc6cd9280ad95d751ab", new Class[0], List.class);
        }
        if (getViewModel().memberInfoLiveData.getValue() == null) {
            return new ArrayList<>();
        }
        if (getViewModel().memberInfoLiveData.getValue().portraitInfo == null) {
            return new ArrayList<>();
        }
        if (getViewModel().memberInfoLiveData.getValue().portraitInfo.memberLabels == null) {
            return new ArrayList<>();
        }
        List<MemberLabelDTO> memberLabels = getViewModel().memberInfoLiveData.getValue().portraitInfo.memberLabels;
        List<Long> currentLabels = new ArrayList<>();
        // An empty label list returns the still-empty currentLabels.
        if (CollectionUtils.isEmpty((Collection) memberLabels)) {
            return currentLabels;
        }
        for (MemberLabelDTO dto : memberLabels) {
            currentLabels.add(dto.labelId);
        }
        return currentLabels;
    }

    /**
     * Renders each privilege string as one label item view inside the flow layout.
     */
    private static class StringTagAdapter extends TagAdapter<String> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public StringTagAdapter(List<String> datas) {
            super(datas);
            // super must come first in a constructor, so this guard runs only after TagAdapter has
            // already received the list.
            if (PatchProxy.isSupport(new Object[]{datas}, this, changeQuickRedirect, false, "90ba9d4faee59d0993455fecc9c0b0de", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{datas}, this, changeQuickRedirect, false, "90ba9d4faee59d0993455fecc9c0b0de", new Class[]{List.class}, Void.TYPE);
                return;
            }
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(position), s}, this, changeQuickRedirect, false, "55dc77dd0f35e5e0186ca01dc69ca7b0", 4611686018427387904L, new Class[]{FlowLayout.class, Integer.TYPE, String.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{parent, new Integer(position), s}, this, changeQuickRedirect, false, "55dc77dd0f35e5e0186ca01dc69ca7b0", new Class[]{FlowLayout.class, Integer.TYPE, String.class}, View.class);
            }
            // attachToRoot is false, so the view is returned unattached and parent only supplies
            // layout params; the layout's root must be a LabelItemView for the cast to hold.
            LabelItemView textView = (LabelItemView) LayoutInflater.from(parent.getContext()).inflate(R.layout.nw_member_detail_label_item, parent, false);
            textView.setText(s);
            return textView;
        }
    }

    /**
     * Uses the same label item layout as StringTagAdapter, but shows each member label's name.
     */
    private static class MemberLabelTagAdapter extends TagAdapter<MemberLabelDTO> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MemberLabelTagAdapter(List<MemberLabelDTO> datas) {
            super(datas);
            if (PatchProxy.isSupport(new Object[]{datas}, this, changeQuickRedirect, false, "2de7cc6f961b39f38abf8796c01600f6", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{datas}, this, changeQuickRedirect, false, "2de7cc6f961b39f38abf8796c01600f6", new Class[]{List.class}, Void.TYPE);
                return;
            }
        }

        @Override
        public View getView(FlowLayout parent, int position, MemberLabelDTO memberLabelDTO) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(position), memberLabelDTO}, this, changeQuickRedirect, false, "dc53e9032734ac23edd73e80e03944c9", 4611686018427387904L, new Class[]{FlowLayout.class, Integer.TYPE, MemberLabelDTO.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{parent, new Integer(position), memberLabelDTO}, this, changeQuickRedirect, false, "dc53e9032734ac23edd73e80e03944c9", new Class[]{FlowLayout.class, Integer.TYPE, MemberLabelDTO.class}, View.class);
            }
            LabelItemView textView = (LabelItemView) LayoutInflater.from(parent.getContext()).inflate(R.layout.nw_member_detail_label_item, parent, false);
            // Only the name is shown here; the labelId is used through getMemberCurrentLabels when
            // the edit dialog opens.
            textView.setText(memberLabelDTO.name);
            return textView;
        }
    }
}
