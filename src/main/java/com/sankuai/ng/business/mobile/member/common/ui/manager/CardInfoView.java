/*
 * Compound card view that inflates a fixed layout and fills it from a SimpleCardDTO. It shows the
 * member name, type and grade labels, the masked mobile, the card number, the coupon count,
 * balance and points, a benefit tag and a disabled banner. setSimpleCardDTO stores the card, which
 * later drives openCouponDetail and handleJumpResult, so both do little until a card with card
 * info has been set. Coupon-area clicks are wired at construction from the showCouponIcon
 * attribute. setOnCouponClick or either setEnableCouponDetail overload can replace them later, and
 * the last call wins.
 */
package com.sankuai.ng.business.mobile.member.common.ui.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.base.BaseMemberActivity;
import com.sankuai.ng.business.mobile.member.base.constant.enums.CardInfoStatusEnum;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.ViewUtils2;
import com.sankuai.ng.common.widget.mobile.utils.ToastUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.member.verification.sdk.to.BenefitCardAssetTO;
import com.sankuai.ng.member.verification.sdk.to.SimpleAssetsDTO;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;
import com.sankuai.waimai.router.common.i;

import io.reactivex.functions.Consumer;

public class CardInfoView extends FrameLayout {

    private static final String TAG = "CardInfoView";

    //卡券容器
    private LinearLayout couponContainer;
    //礼券的小图标， 点击查看优惠券
    private ImageView couponIcon;
    private TextView couponName;
    //可用的优惠券数
    private TextView couponCount;
    //会员名称
    private TextView memberName;
    //会员卡类型名称
    private TextView cardType;
    //会员卡等级名称
    private TextView cardGrade;
    //展示详情的图标
    private ImageView pointView;
    //卡号
    private TextView cardNumber;
    //绑定的手机号台标
    private TextView phoneTip;
    //绑定的手机号
    private TextView phoneNumber;
    //现金余额
    private TextView moneyText;
    //积分余额
    private TextView pointsText;
    //卡禁用
    private RelativeLayout disableContainer;
    private TextView disableTag;
    //会员权益
    private TextView benefitName;

    /**
     * Last card accepted by setSimpleCardDTO; stays null until a card with non-null card info
     * arrives.
     */
    private SimpleCardDTO cardDTO;

    /**
     * Defaults to true and is overridden only when the view is inflated with the
     * mobile_member_showCouponIcon attribute.
     */
    private boolean showCouponIcon = true;

    private OnClickListener couponClickListener;

    public CardInfoView(Context context) {
        super(context);
        // Code-built instances pass null attrs, so showCouponIcon keeps its default true.
        initViews(context, null, 0);
    }

    public CardInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public CardInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.mobile_member_card_info_view, this, true);
        couponContainer = findViewById(R.id.member_manager_card_coupon_container);
        couponIcon = findViewById(R.id.member_manager_card_coupon_icon);
        couponName = findViewById(R.id.member_manager_card_coupon_name);
        couponCount = findViewById(R.id.member_manager_card_coupon_count);
        memberName = findViewById(R.id.member_manager_member_name);
        cardType = findViewById(R.id.member_manager_card_type);
        pointView = findViewById(R.id.member_manager_card_view_point);
        cardGrade = findViewById(R.id.member_manager_card_grade);
        phoneTip = findViewById(R.id.member_manager_card_phone_number_tip);
        phoneNumber = findViewById(R.id.member_manager_card_phone_number);
        cardNumber = findViewById(R.id.member_manager_card_number);
        moneyText = findViewById(R.id.member_manager_card_money);
        pointsText = findViewById(R.id.member_manager_card_points);
        disableContainer = findViewById(R.id.member_manager_card_disable_container);
        disableTag = findViewById(R.id.member_manager_card_disable_tag);
        benefitName = findViewById(R.id.benefit_name);
        if (attrs != null) {
            // Index 0 in getBoolean refers to the attribute's position in this one-element array,
            // and recycle runs in finally even if reading fails.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                    attrs, new int[]{R.attr.mobile_member_showCouponIcon}, defStyleAttr, 0);
            try {
                showCouponIcon = typedArray.getBoolean(0, true);
            } finally {
                typedArray.recycle();
            }
        }
        // Runs in every constructor, so the icon visibility and the default click handler always
        // start in line with showCouponIcon.
        setEnableCouponDetail(showCouponIcon);
    }

    /**
     * <pre>
     *      优惠券的点击事件
     * </pre>
     */
    public void setOnCouponClick(OnClickListener onClickListener) {
        this.couponClickListener = onClickListener;
        // Replaces any listener installed by setEnableCouponDetail; the coupon icon's visibility
        // is left as it was.
        ViewUtils2.setOnClickListener(couponContainer, couponClickListener);
    }

    /**
     * <pre>
     *      根据会员卡信息刷新展示
     *  </pre>
     *
     */
    public void setSimpleCardDTO(SimpleCardDTO simpleCardDTO) {
        // An invalid card is ignored: both the current display and cardDTO keep their previous
        // values.
        if (simpleCardDTO == null || simpleCardDTO.getCardInfo() == null) {
            Logger2.info(TAG, "cardDTO == null || cardDTO.getCardInfo() == null");
            return;
        }
        cardDTO = simpleCardDTO;
        // 已选中的权益卡数量
        long selectedCount = 0;
        // Counts benefit cards flagged as selected and skips null entries; the benefit tag shows
        // only when at least one is selected.
        if (null != simpleCardDTO && null != simpleCardDTO.getAssets() && null != simpleCardDTO.getAssets().getBenefitCards()) {
            selectedCount = Stream.ofNullable(simpleCardDTO.getAssets().getBenefitCards())
                    .filter(new Predicate<BenefitCardAssetTO>() {
                        @Override
                        public boolean test(BenefitCardAssetTO benefitCardAssetTO) {
                            return isSelectedBenefit(benefitCardAssetTO);
                        }

                        private boolean isSelectedBenefit(BenefitCardAssetTO benefitCardAssetTO) {
                            if (null == benefitCardAssetTO) {
                                return false;
                            }
                            return benefitCardAssetTO.getSelected();
                        }
                    }).count();
        }
        if (selectedCount > 0) {
            benefitName.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the tag's space, so the layout does not shift
            // between cards.
            benefitName.setVisibility(INVISIBLE);
        }
        if (TextUtils.isEmpty(simpleCardDTO.getCardInfo().getMemberName())) {
            // A null or empty name falls back to the localized no-name string.
            memberName.setText(getContext().getResources().getString(R.string.mobile_member_common_no_name));
        } else {
            memberName.setText(simpleCardDTO.getCardInfo().getMemberName());
        }
        // The labels come from buildCardLabels, so a card with both the type and grade ids
        // negative shows blank labels and hides the detail icon.
        CardInfoFormatter.CardLabels labels = CardInfoFormatter.buildCardLabels(simpleCardDTO.getCardInfo());
        cardType.setText(labels.cardType);
        cardGrade.setText(labels.grade);
        pointView.setVisibility(labels.visibility);
        if (TextUtils.isEmpty(simpleCardDTO.getCardInfo().getMobile())) {
            // GONE removes the whole mobile row, unlike the INVISIBLE used for the benefit tag.
            phoneTip.setVisibility(View.GONE);
            phoneNumber.setVisibility(View.GONE);
        } else {
            phoneTip.setVisibility(View.VISIBLE);
            phoneNumber.setVisibility(View.VISIBLE);
            // Shows the masked form, so an 11-character number has its middle four digits replaced
            // by asterisks.
            phoneNumber.setText(CardInfoFormatter.formatMobile(simpleCardDTO.getCardInfo().getMobile()));
        }
        // The card number is shown raw, without formatCardNumber grouping.
        cardNumber.setText(simpleCardDTO.getCardInfo().getCardNo());

        // A missing assets object is replaced by a new SimpleAssetsDTO, so the coupon, balance and
        // points reads below do not dereference null.
        SimpleAssetsDTO assets = simpleCardDTO.getAssets() != null ? simpleCardDTO.getAssets() : new SimpleAssetsDTO();
        String couponNumber = ResourceUtils.getContext().getString(
                R.string.mobile_member_coupon_number, assets.getCoupons());
        couponCount.setText(couponNumber);
        moneyText.setText(MoneyUtils.format(assets.getBalance()));
        pointsText.setText(String.valueOf(assets.getPointsNum()));

        // ACTIVE and VIRTUAL cards hide the banner. Every other status shows it with a reason, and
        // statuses without a dedicated branch fall back to the lost reason.
        if (simpleCardDTO.getCardInfo().getStatus() != CardInfoStatusEnum.ACTIVE.getStatus()
                && simpleCardDTO.getCardInfo().getStatus() != CardInfoStatusEnum.VIRTUAL.getStatus()) {
            disableContainer.setVisibility(VISIBLE);
            if (simpleCardDTO.getCardInfo().getStatus() == CardInfoStatusEnum.DEACTIVE.getStatus()) {
                disableTag.setText(getContext().getString(R.string.mobile_member_common_reason_deactive));
            } else if (simpleCardDTO.getCardInfo().getStatus() == CardInfoStatusEnum.REFUNDED.getStatus()) {
                disableTag.setText(getContext().getString(R.string.mobile_member_common_reason_refunded));
            } else if (simpleCardDTO.getCardInfo().getStatus() == CardInfoStatusEnum.LOST.getStatus()) {
                disableTag.setText(getContext().getString(R.string.mobile_member_common_reason_lost));
            } else if (simpleCardDTO.getCardInfo().getStatus() == CardInfoStatusEnum.OVERDUE.getStatus()) {
                disableTag.setText(getContext().getString(R.string.mobile_member_common_reason_overdue));
            } else if (simpleCardDTO.getCardInfo().getStatus() == CardInfoStatusEnum.DEPRECATED.getStatus()) {
                disableTag.setText(getContext().getString(R.string.mobile_member_common_reason_deprecated));
            } else {
                disableTag.setText(getContext().getString(R.string.mobile_member_common_reason_lost));
            }
        } else {
            disableContainer.setVisibility(GONE);
        }
    }

    public void handleJumpResult(String userName) {
        // The given name is used only when no card name is known and the given name is non-empty,
        // so a name taken from the card is never overwritten.
        if ((cardDTO == null || cardDTO.getCardInfo() == null || TextUtils.isEmpty(cardDTO.getCardInfo().getMemberName())) && !TextUtils.isEmpty(userName)) {
            memberName.setText(userName);
        }
    }

    /**
     * <pre>
     *     点击优惠券进入优惠券详情页
     * </pre>
     */
    public void setEnableCouponDetail(boolean enable) {
        if (enable) {
            couponIcon.setVisibility(VISIBLE);
            // The default handler opens the coupon list for the current card and replaces any
            // listener set by setOnCouponClick.
            ViewUtils2.setOnClickListener(couponContainer, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCouponDetail();
                }
            });
        } else {
            couponIcon.setVisibility(GONE);
            // Clears every listener on the container, including one set by setOnCouponClick.
            couponContainer.setOnClickListener(null);
        }
    }

    /**
     * <pre>
     *     点击优惠券进入优惠券详情页
     * </pre>
     * @param enabled
     * @param listener
     */
    public void setEnableCouponDetail(boolean enabled, OnClickListener listener) {
        if (enabled) {
            couponIcon.setVisibility(VISIBLE);
            // Unlike the one-argument overload, this installs the caller's listener instead of
            // openCouponDetail.
            ViewUtils2.setOnClickListener(couponContainer, listener);
        } else {
            couponIcon.setVisibility(GONE);
            couponContainer.setOnClickListener(null);
        }
    }

    /**
     * <pre>
     *     打开会员卡的优惠券列表页
     * </pre>
     */
    @SuppressLint("CheckResult")
    public void openCouponDetail() {
        if (cardDTO == null) {
            Logger2.error(TAG, "mCardDTO == null");
            return;
        }
        // Navigation happens only when the card has assets with at least one coupon; otherwise the
        // else branch shows a toast.
        if (cardDTO.getAssets() != null && cardDTO.getAssets().getCoupons() > 0) {
            // The jump needs the host activity's fragment navigator, so any other context only
            // logs and returns.
            if (!(getContext() instanceof BaseMemberActivity)) {
                Logger2.error(TAG, "context 不是 BaseMemberActivity");
                return;
            }
            Bundle args = new Bundle();
            // getCardInfo is non-null here, because setSimpleCardDTO stores only cards whose card
            // info is present.
            args.putLong("key_member_id", cardDTO.getCardInfo().getMemberId());
            args.putLong("key_card_id", cardDTO.getCardInfo().getId());
            ((BaseMemberActivity) getContext()).getFragmentsNavigator().navigate(
                    i.c + "/mobile/member/view/coupons",
                    R.id.mobile_member_container_activity,
                    null,
                    args)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean jumpResult) throws Exception {
                            // The navigation outcome is only written to the log.
                            if (jumpResult) {
                                Logger2.info(TAG, "跳转页面成功");
                            } else {
                                Logger2.info(TAG, "跳转页面失败");
                            }
                        }
                    });
        } else {
            ToastUtils.show("");
        }
    }


    public SimpleCardDTO getCardDTO() {
        // Returns null until setSimpleCardDTO has accepted a card.
        return cardDTO;
    }

}
