/*
 * Shows one member's details: the card summary, personal fields, portrait labels and the
 * privileges of the selected card. initViews reads a card summary or a card id from the arguments,
 * finds the views and asks the MemberDetailPresenter to select that card. The presenter then calls
 * back showCardSummary, showMemberInfo, showCardInfo and the label methods to fill the views.
 * Changing card goes out through navigateInContainer with request code 200 and returns through
 * onResultData. Label editing goes through MemberEditLabelDialog, whose confirmed labels go back
 * to the presenter.
 */
package com.sankuai.ng.business.mobile.member.manager.ui.detail;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.meituan.metrics.speedmeter.SpeedMeter;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.base.BaseMemberFragment;
import com.sankuai.ng.business.mobile.member.base.utils.MemberCheckUtils;
import com.sankuai.ng.business.mobile.member.common.ui.manager.CardInfoFormatter;
import com.sankuai.ng.business.mobile.member.common.ui.manager.CardInfoView;
import com.sankuai.ng.business.mobile.member.manager.contracts.CardInfoContract;
import com.sankuai.ng.business.mobile.member.manager.contracts.presenter.MemberDetailPresenter;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.view.FlowLayout;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.CompleteMemberInfoResp;
import com.sankuai.ng.member.verification.sdk.to.DiscountDTO;
import com.sankuai.ng.member.verification.sdk.to.GradeRightDTO;
import com.sankuai.ng.member.verification.sdk.to.LabelDTO;
import com.sankuai.ng.member.verification.sdk.to.MemberLabelDTO;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.permission.PermissionNameResolver;
import com.sankuai.ng.permission.PermissionStatus;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.waimai.router.annotation.RouterPage;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

@RouterPage(path = "/mobile/member/detail")
public class MemberDetailFragment extends BaseMemberFragment<CardInfoContract.CardInfoPresenterOps> implements CardInfoContract.CardInfoView2 {
    private static final int REQUEST_CODE_DEFAULT = 100;
    /**
     * Sentinel for no id: the default when the key_card_id argument is absent, and the value
     * getMemberId is compared against before the change-card page opens.
     */
    private static final long NO_CARD_ID = -1;

    private CardInfoView cardInfoView;
    private TextView phoneNumberView;
    private TextView cardNumberView;
    private TextView userNameView;
    private FlowLayout pictureLayout;
    private FlowLayout privilegeLayout;
    private TextView ageView;
    private TextView constellationView;
    private TextView latestConsumeTimeView;
    private TextView joinTimeView;
    private TextView sendCardTimeView;
    private TextView addressView;
    private TextView changeCardView;
    private TextView editTagsView;
    private LinearLayout privilegeTitleLayout;
    private LinearLayout changeCardLayout;
    /**
     * Started in onCreate and reported in onDetailLoaded, which checks it for null first.
     */
    private SpeedMeter loadTimer;

    @Override
    public CardInfoContract.CardInfoPresenterOps createPresenter() {
        // Delegates to newPresenter, which builds a new MemberDetailPresenter.
        return newPresenter();
    }

    @Override
    public CharSequence getRightButtonText() {
        // The label is the detail_title_logout string from getLogoutText; the click behaviour comes
        // from getRightClickListener.
        return getLogoutText();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mobile_member_page_detail;
    }

    @Override
    public void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        // The timer is created before super.onCreate, so its first step is recorded before the
        // base class starts its own setup.
        loadTimer = SpeedMeter.newInstance("会员详情页面加载时间");
        loadTimer.recordStep("会员页面开始创建");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // Either a serialized SimpleCardDTO or a bare id may be passed. Both go to
        // selectCardWithId, so the summary may be null and the id may be NO_CARD_ID.
        SimpleCardDTO cardSummary = (SimpleCardDTO) getArgumentsOrEmpty().getSerializable("key_current_card");
        long memberId = getArgumentsOrEmpty().getLong("key_card_id", NO_CARD_ID);
        // With neither argument, no view is looked up and no request is made, so every view field
        // stays null. The show methods use the views without null checks and so depend on this
        // branch having run.
        if (cardSummary != null || memberId != NO_CARD_ID) {
            cardInfoView = (CardInfoView) findView(R.id.mobile_member_manager_card_info_view);
            phoneNumberView = (TextView) findView(R.id.mobile_member_detail_phone_number);
            cardNumberView = (TextView) findView(R.id.mobile_member_detail_card_number);
            userNameView = (TextView) findView(R.id.mobile_member_detail_user_name);
            pictureLayout = (FlowLayout) findView(R.id.mobile_member_detail_picture);
            ageView = (TextView) findView(R.id.mobile_member_detail_age);
            constellationView = (TextView) findView(R.id.mobile_member_detail_constellation);
            latestConsumeTimeView = (TextView) findView(R.id.mobile_member_detail_latest_consume_time);
            joinTimeView = (TextView) findView(R.id.mobile_member_detail_join_time);
            sendCardTimeView = (TextView) findView(R.id.mobile_member_detail_send_card_time);
            addressView = (TextView) findView(R.id.mobile_member_detail_address);
            privilegeTitleLayout = (LinearLayout) findView(R.id.mobile_member_detail_privilege_title);
            privilegeLayout = (FlowLayout) findView(R.id.mobile_member_detail_privilege);
            changeCardView = (TextView) findView(R.id.mobile_member_detail_change_card);
            editTagsView = (TextView) findView(R.id.mobile_member_detail_edit_tags);
            changeCardLayout = (LinearLayout) findView(R.id.ll_change_card);
            // The change-card row runs openCardChange, which checks for a member id before navigating.
            changeCardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCardChange();
                }
            });
            // Edit tags runs checkEditLabelPermission, the permission check in front of the label
            // editor.
            editTagsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkEditLabelPermission();
                }
            });
            getPresenter().selectCardWithId(cardSummary, memberId);
        }
    }

    /**
     * Checks EDIT_MEMBER_TAG. When MemberCheckUtils.hasPermission returns true for the result, the
     * message dialog is shown; otherwise showEditLabelDialog opens the label editor.
     */
    private void checkEditLabelPermission() {
        PermissionStatus status = PermissionChecker2.check(Permissions.Member.EDIT_MEMBER_TAG).getStatus();
        if (MemberCheckUtils.hasPermission(status)) {
            showPermissionDialog(status);
        } else {
            showEditLabelDialog();
        }
    }

    /**
     * A single-button CommonDialog in style 2. Its text is the result's own message, or for code
     * -1 a string that embeds the permission's display name.
     */
    private void showPermissionDialog(PermissionStatus status) {
        CommonDialog commonDialog = new CommonDialog(requireContext());
        commonDialog.setConfirmText(R.string.mobile_member_confirm_vip_ok);
        commonDialog.setButtonMode(2);
        String payName = PermissionNameResolver.getInstance().getPermissionName(Permissions.Member.EDIT_MEMBER_TAG);
        // code -1 has no message of its own, so a generic one is shown
        commonDialog.setMessage(status.getCode() == -1 ? ResourceUtils.getString(R.string.mobile_member_manage_recharge_control_info, payName) : status.getMessage());
        commonDialog.show();
    }

    /**
     * Returns a new MemberDetailPresenter on every call.
     */
    public CardInfoContract.CardInfoPresenterOps newPresenter() {
        return new MemberDetailPresenter();
    }

    @Override
    public void showCardSummary(SimpleCardDTO cardSummary) {
        // A null summary leaves every field unchanged.
        if (cardSummary != null) {
            cardInfoView.setSimpleCardDTO(cardSummary);
            // getCardInfo() is read without a null check, so a non-null summary must carry card
            // info.
            cardNumberView.setText(getString(R.string.mobile_member_detail_card_number, CardInfoFormatter.formatCardNumber(cardSummary.getCardInfo().getCardNo())));
            phoneNumberView.setText(getString(R.string.mobile_member_detail_phone_number, CardInfoFormatter.formatMobile(cardSummary.getCardInfo().getMobile())));
            // Member type 5 hides edit tags and the privilege title. Nothing in this class shows
            // edit tags again, while showCardInfo may show the privilege title again.
            if (cardSummary.memberType == 5) {
                editTagsView.setVisibility(View.GONE);
                privilegeTitleLayout.setVisibility(View.GONE);
            }
            // A start date of 0 or less hides the row; any other value is formatted as yyyy/MM/dd
            // HH:mm.
            if (cardSummary.getCardInfo().getStartDate() > 0) {
                sendCardTimeView.setVisibility(View.VISIBLE);
                sendCardTimeView.setText(getString(R.string.mobile_member_make_card_time, DateUtils.format(cardSummary.getCardInfo().getStartDate(), "yyyy/MM/dd HH:mm")));
            } else {
                sendCardTimeView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showMemberInfo(CompleteMemberInfoResp memberInfo) {
        // Replaces the portrait label adapter outright; showMemberLabels does the same after a
        // label edit.
        MemberLabelAdapter memberAdapter = new MemberLabelAdapter(memberInfo.getPortraitInfo().getMemberLabels());
        pictureLayout.setAdapter(memberAdapter);
        if (TextUtils.isEmpty(memberInfo.getMemberInfo().getName())) {
            userNameView.setVisibility(View.GONE);
        } else {
            userNameView.setVisibility(View.VISIBLE);
            // Sex code 2 picks the _male format string and 1 the _female one; any other value uses
            // the plain name string.
            if (memberInfo.getMemberInfo().getSex() == 2) {
                userNameView.setText(getString(R.string.mobile_member_detail_name_male, memberInfo.getMemberInfo().getName()));
            } else if (memberInfo.getMemberInfo().getSex() == 1) {
                userNameView.setText(getString(R.string.mobile_member_detail_name_female, memberInfo.getMemberInfo().getName()));
            } else {
                userNameView.setText(getString(R.string.mobile_member_detail_name, memberInfo.getMemberInfo().getName()));
            }
        }

        // A birthday of 0 hides both age and constellation. Otherwise a lunar value of 2 is passed
        // as true, together with the server-supplied age.
        if (memberInfo.getMemberInfo().getBirthday() != 0) {
            ageView.setVisibility(View.VISIBLE);
            constellationView.setVisibility(View.VISIBLE);
            ageView.setText(BirthdayUtil.formatBirthday(memberInfo.getMemberInfo().getBirthday(), memberInfo.getMemberInfo().getLunar() == 2, memberInfo.getMemberInfo().getAge()));
            constellationView.setText(getString(R.string.mobile_member_constellation, BirthdayUtil.getConstellation(memberInfo.getMemberInfo().getBirthday())));
        } else {
            ageView.setVisibility(View.GONE);
            constellationView.setVisibility(View.GONE);
        }
        // Timestamps of 0 or less hide their rows, the same rule used for the card start date.
        if (memberInfo.getPortraitInfo().getLastConsumedTime() > 0) {
            latestConsumeTimeView.setVisibility(View.VISIBLE);
            latestConsumeTimeView.setText(getString(R.string.mobile_member_last_consume_time, DateUtils.format(memberInfo.getPortraitInfo().getLastConsumedTime(), "yyyy/MM/dd HH:mm")));
        } else {
            latestConsumeTimeView.setVisibility(View.GONE);
        }
        if (memberInfo.getOtherInfo().getAdmissionTime() > 0) {
            joinTimeView.setVisibility(View.VISIBLE);
            joinTimeView.setText(getString(R.string.mobile_member_join_time, DateUtils.format(memberInfo.getOtherInfo().getAdmissionTime(), "yyyy/MM/dd HH:mm")));
        } else {
            joinTimeView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(memberInfo.getOtherInfo().getAddress())) {
            addressView.setVisibility(View.GONE);
        } else {
            addressView.setVisibility(View.VISIBLE);
            addressView.setText(getString(R.string.mobile_member_address, memberInfo.getOtherInfo().getAddress()));
        }
        // The change-card text embeds the total number of cards in the response, e.g. 3 cards
        // gives that string formatted with 3.
        changeCardView.setText(getString(R.string.mobile_member_card_charge, memberInfo.getCards().size()));
        if (memberInfo.getMemberInfo() != null) {
            cardInfoView.handleJumpResult(memberInfo.getMemberInfo().getName());
        }
        // Set again on every call; a tap writes the coupon click event before opening the coupon
        // detail.
        cardInfoView.setOnCouponClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeMC("b_eco_c6kacmtq_mc");
                cardInfoView.openCouponDetail();
            }
        });

    }

    @Override
    public void showCardInfo(final CompleteCardInfoDTO cardInfo) {
        // privileges collects the labels and showPrivilege decides whether the section shows at
        // all. The branches are tested in order, so a card with the together flag that is both VIP
        // price and campaign discount takes the first branch and never reaches the mixed one.
        boolean showPrivilege = false;
        GradeRightDTO gradeRights = cardInfo.getRight();
        List<String> privileges = new ArrayList<>();
        if (gradeRights != null) {
            showPrivilege = true;
            // Combined case: the VIP price label first, then every non-empty campaign discount
            // name, e.g. [benefit price, A, B].
            if (isVipPriceCombined(cardInfo)) {
                privileges.add(getString(R.string.mobile_member_benefit_price));
                privileges.addAll(getDiscountNames(cardInfo));
            } else if (MemberCheckUtils.isVipPriceCard(cardInfo) &&
                (
                    MemberCheckUtils.isCampaignDiscountCard(cardInfo) ||
                    MemberCheckUtils.isDiscountCardType(cardInfo))
                ) {
                // 会员折扣和会员价
                privileges.add(getString(R.string.mobile_member_benefit_price));
                // The mixed branch always adds the VIP price label. It then adds campaign names
                // when the list is non-empty on a campaign card, and the single discount name when
                // set on a discount-type card. E.g. a VIP price discount card named X yields
                // [benefit price, X].
                if (!CollectionUtils2.isEmpty(gradeRights.getDiscountInfos()) && (MemberCheckUtils.isCampaignDiscountCard(cardInfo))) {
                    privileges.addAll(getDiscountNames(cardInfo));
                }
                if (gradeRights.getDiscountInfo() != null && !StringUtils2.isEmpty(gradeRights.getDiscountInfo().getDiscountName()) && MemberCheckUtils.isDiscountCardType(cardInfo)) {
                    privileges.add(gradeRights.getDiscountInfo().getDiscountName());
                }
            } else if (MemberCheckUtils.isVipPriceCard(cardInfo)) {
                privileges.add(getString(R.string.mobile_member_benefit_price));
            } else if (MemberCheckUtils.isDiscountCardType(cardInfo)) {
                // Reached only by a discount type without VIP price. The discount value goes
                // through formatTenths, and getDiscountInfo() is read without a null check.
                privileges.add(getString(R.string.mobile_member_vip_discount, CardInfoFormatter.formatTenths(gradeRights.getDiscountInfo().getDiscountValue())));
            } else if (MemberCheckUtils.isCampaignDiscountCard(cardInfo)) {
                //营销卡的会员折扣
                privileges.addAll(getDiscountNames(cardInfo));
            } else {
                // No known card kind matched, so the section is off unless the other right below
                // turns it back on.
                showPrivilege = false;
            }
            // A non-empty other right is always added last and forces the section on, even after
            // the branch above turned it off. E.g. a plain card whose other right is "free
            // parking" shows just that label.
            if (!TextUtils.isEmpty(gradeRights.getOther())) {
                showPrivilege = true;
                privileges.add(gradeRights.getOther());
            }
        } else {
            showPrivilege = false;
        }

        // Hiding changes only visibility; the previous adapter stays attached.
        if (showPrivilege) {
            privilegeTitleLayout.setVisibility(View.VISIBLE);
            privilegeLayout.setVisibility(View.VISIBLE);
            StringLabelAdapter privilegeAdapter = new StringLabelAdapter(privileges);
            privilegeLayout.setAdapter(privilegeAdapter);
        } else {
            privilegeTitleLayout.setVisibility(View.GONE);
            privilegeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called only when getRight() is non-null, because every caller sits inside that check or
     * passed isVipPriceCombined. The predicate keeps DTOs with a non-empty discount name and the
     * function maps each to that name, so blank names produce no label.
     */
    private List<String> getDiscountNames(CompleteCardInfoDTO cardInfo) {
        return Stream.ofNullable(cardInfo.getRight().getDiscountInfos())
            .filter(new Predicate<DiscountDTO>() {
                @Override
                public boolean test(DiscountDTO dto) {
                    return !StringUtils2.isEmpty(dto.getDiscountName());
                }
            })
            .map(new Function<DiscountDTO, String>() {
                @Override
                public String apply(DiscountDTO dto) {
                    return dto.getDiscountName();
                }
            })
            .toList();
    }

    /**
     * True only when the right exists, its VIP-price-discount-together flag is set, and the card
     * is both VIP price and campaign discount. A null card or right yields false before any
     * MemberCheckUtils call.
     */
    private boolean isVipPriceCombined(CompleteCardInfoDTO cardInfo) {
        boolean vipPriceDiscountCombined = cardInfo != null && cardInfo.getRight() != null ?
                cardInfo.getRight().isVipPriceDiscountTogether() : false;
        return vipPriceDiscountCombined && MemberCheckUtils.isVipPriceCard(cardInfo) && MemberCheckUtils.isCampaignDiscountCard(cardInfo);
    }

    @Override
    public CharSequence getTitleText() {
        return getString(R.string.mobile_member_detail_title);
    }

    public String getLogoutText() {
        return getString(R.string.mobile_member_detail_title_logout);
    }


    @Override
    public View.OnClickListener getRightClickListener() {
        // A new listener is built on each call. The click writes its event and asks the presenter
        // to log the member out.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                writeMC("b_eco_v0lijvs3_mc");
                getPresenter().logout();
            }
        };
    }

    @Override
    public String getCid() {
        return "c_eco_awwmj67m";
    }

    @Override
    public void onStart() {
        super.onStart();
        // All three view events are written on every onStart, so returning to the page logs them
        // again.
        writeMV("b_eco_v0lijvs3_mv");
        writeMV("b_eco_c6kacmtq_mv");
        writeMV("b_eco_exv40jd6_mv");
    }

    /**
     * Shows a toast and stops when the presenter has no member id. Otherwise it puts getMemberId under
     * key_member_id and getCardId under key_card_id, and navigates with 200, the code that
     * onResultData checks.
     */
    private void openCardChange() {
        if (getPresenter().getMemberId() == NO_CARD_ID) {
            ToastUtils.show("无登录会员");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("key_member_id", getPresenter().getMemberId());
        bundle.putLong("key_card_id", getPresenter().getCardId());
        navigateInContainer("/mobile/member/change/card", bundle, 200);
    }

    @Override
    protected void onResultData(@NonNull int resultCode, @NonNull Bundle data) {
        // Only result code 200 with a non-null bundle is handled. The key_card_info summary, which
        // may be null, goes to selectCard.
        if (200 == resultCode && data != null) {
            SimpleCardDTO cardSummary = (SimpleCardDTO) data.getSerializable("key_card_info");
            getPresenter().selectCard(cardSummary);
        }
    }

    /**
     * A null getLabels counts as a failed label pull and shows the error toast instead of the
     * dialog. Otherwise the dialog gets the full label list and the member's label ids to preselect.
     * Confirm hands the chosen LabelDTOs to the presenter's changeMemberLabels, and cancel does nothing.
     */
    public void showEditLabelDialog() {
        if (getPresenter().getLabels() == null) {
            ToastUtils.show(getString(R.string.mobile_member_tags_pull_error));
            return;
        }
        MemberEditLabelDialog memberEditLabelDialog =
            MemberEditLabelDialog.newInstance(
                getPresenter().getLabels(),
                getPresenter().getMemberLabelIds()
            );
        memberEditLabelDialog.setListener(new MemberEditLabelDialog.LabelEditListener() {
            @Override
            public void onConfirm(List<LabelDTO> labels) {
                getPresenter().changeMemberLabels(labels);
            }

            @Override
            public void onCancel() {

            }
        });
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        memberEditLabelDialog.show(getChildFragmentManager(), "MemberEditLabelDialog");
    }

    @Override
    public void showMemberLabels(List<MemberLabelDTO> labels) {
        MemberLabelAdapter memberAdapter = new MemberLabelAdapter(labels);
        pictureLayout.setAdapter(memberAdapter);
    }

    @Override
    public void closeWithResultOk() {
        // The host activity's result is set to OK before leaving the page.
        requireActivity().setResult(Activity.RESULT_OK);
        goBack();
    }

    @Override
    public void hideChangeCard() {
        // Only hides the change-card row.
        changeCardLayout.setVisibility(View.GONE);
    }

    @Override
    public void closePage() {
        goBack();
    }

    @Override
    public void onDetailLoaded() {
        // The report is sent each time this is called while the timer exists.
        if (loadTimer != null) {
            loadTimer.recordStep("会员详情页加载完成").report();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    /**
     * getView inflates a new TextView for every position and ignores convertView, so no view is
     * recycled.
     */
    private static class StringLabelAdapter extends ObjectListAdapter<String> {

        public StringLabelAdapter(List<String> objects) {
            super(objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mobile_member_label_item_view, parent, false);
            textView.setText(getItemAt(position));
            return textView;
        }
    }

    /**
     * Same inflation as StringLabelAdapter, but each row shows a MemberLabelDTO's name.
     */
    private static class MemberLabelAdapter extends ObjectListAdapter<MemberLabelDTO> {

        public MemberLabelAdapter(List<MemberLabelDTO> objects) {
            super(objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mobile_member_label_item_view, parent, false);
            textView.setText(getItemAt(position).getName());
            return textView;
        }
    }

}
