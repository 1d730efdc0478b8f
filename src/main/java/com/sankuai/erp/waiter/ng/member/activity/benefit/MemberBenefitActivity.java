/*
 * Shows a member card's benefits for one order and lets staff choose which to apply: member price,
 * member discount, member campaign, coupons, points and stored-value balance. onCreate reads the
 * card and order from the intent, binds the view model and observes its LiveData. When card
 * details load, onCardInfoChanged picks default benefits, recalculates and fills the rows. Every
 * later toggle ends in refresh(), which runs requestRefresh directly or through a throttle.
 * requestRefresh rebuilds the order from the current order, the three checker states and the
 * chosen coupons, and stores the result back on the view model. vipPay checks card status and
 * conflicts, then shows a verification dialog that submits the payment.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.campaign.util.CampaignUtil;
import com.sankuai.erp.waiter.ng.checkoutnew.OrderCalculateHelper;
import com.sankuai.erp.waiter.ng.checkoutnew.OrderCopyUtils;
import com.sankuai.erp.waiter.ng.config.ConfigCenter;
import com.sankuai.erp.waiter.ng.databinding.MemberBenefitBinding;
import com.sankuai.erp.waiter.ng.event.action.CardAction;
import com.sankuai.erp.waiter.ng.member.activity.base.BaseMemberActivity;
import com.sankuai.erp.waiter.ng.member.activity.base.MemberCampaignStatus;
import com.sankuai.erp.waiter.ng.member.activity.change.ChangeMemberCardActivity;
import com.sankuai.erp.waiter.ng.member.activity.coupon.MemberCouponActivity;
import com.sankuai.erp.waiter.ng.member.api.bean.base.MemberRightParams;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteMemberInfoResp;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CompleteCardInfoDTO;
import com.sankuai.erp.waiter.ng.member.api.bean.to.MemberCampaignDTO;
import com.sankuai.erp.waiter.ng.member.api.bean.to.PointsPayRule;
import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;
import com.sankuai.ng.business.mobile.member.base.constant.enums.CardInfoStatusEnum;
import com.sankuai.erp.waiter.ng.member.dialog.MemberVerifyDialog;
import com.sankuai.erp.waiter.ng.member.manager.MemberPayRepository;
import com.sankuai.erp.waiter.ng.member.utils.CouponConverter;
import com.sankuai.erp.waiter.ng.member.utils.MemberCalculateUtils;
import com.sankuai.erp.waiter.ng.member.utils.MemberFormatUtils;
import com.sankuai.erp.waiter.ng.member.utils.MemberLogger;
import com.sankuai.erp.waiter.ng.member.vm.base.ListenerList;
import com.sankuai.erp.waiter.ng.tech.util.LogHelper;
import com.sankuai.erp.waiter.ng.tech.util.ThrottleLatestQueueHelper;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.ng.common.info.UserCenter;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.MatchCampaignResult;
import com.sankuai.rms.promotioncenter.calculatorv2.util.TimeLimitUtil;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyResult;
import com.sankuai.sjst.rms.order.calculator.util.CalculateUtil;
import com.sankuai.sjst.rms.order.calculator.util.point.PointResult;
import com.sankuai.sjst.rms.order.calculator.util.point.PointRule;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignStatus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MemberBenefitActivity extends BaseMemberActivity<MemberBenefitViewModel> {
    /**
     * Buffers refresh requests when the table request buffer config flag is on. setupRefresh
     * subscribes to its throttled stream and resets its count before each refresh it runs.
     */
    public ThrottleLatestQueueHelper mThrottleLatestQueueHelper = new ThrottleLatestQueueHelper(1000);

    public static final String TAG = MemberBenefitActivity.class.getSimpleName();

    /**
     * The view model gets this through stateListeners. On success it puts the new card into
     * cardLiveData, which fires onSimpleCardChanged and reloads the card details. It also stores
     * the returned order version on the view model's order. On failure it only logs and toasts the
     * reason.
     */
    private BaseMemberBenefitViewModel.CardSwitchCallback actionExec = new BaseMemberBenefitViewModel.CardSwitchCallback() {
        @Override
        public void onCardSwitched(SimpleCardDTO cardDTO, int orderVersion) {
            // The log call is wrapped on its own, so an exception from toString or the logger
            // cannot stop the two state updates below.
            try {
                MemberLogger.logFormatted(TAG, "[method = changeSuccess] req:", cardDTO.toString());
            } catch (Exception e) {
                LoganLogger.logThrowable(e);
            }
            viewModel.cardLiveData.setValue(cardDTO);
            viewModel.order.orderVersion = orderVersion;
        }

        @Override
        public void onError(String reason) {
            MemberLogger.logInfo(TAG, "[method = changeFailed] reason:" + reason);
            ToastUtils.show(reason);
        }
    };

    /**
     * Intent extra keys. toMemberBenefit writes both, and onCreate reads both and closes the page
     * if either is missing.
     */
    private static final String KEY_ORDER = "key_order";
    private static final String KEY_CURRENT_CARD = "key_current_card";

    /**
     * Both values go in as Serializable extras, matching the getSerializableExtra reads in
     * onCreate. restartPage also uses this to reopen the page with a freshly queried order.
     */
    public static void toMemberBenefit(Context context, SimpleCardDTO card, Order order) {
        Intent intent = new Intent(context, MemberBenefitActivity.class);
        intent.putExtra(KEY_ORDER, order);
        intent.putExtra(KEY_CURRENT_CARD, card);
        context.startActivity(intent);
    }

    private MemberBenefitBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarColor(getResources().getColor(R.color.NcSelectedBackgroundColor));

        // A missing card or order finishes the activity before the binding exists, so none of the
        // binding-dependent setup below runs.
        SimpleCardDTO cardDTO = (SimpleCardDTO) getIntent().getSerializableExtra(KEY_CURRENT_CARD);
        if (cardDTO == null) {
            finish();
            return;
        }

        Order order = (Order) getIntent().getSerializableExtra(KEY_ORDER);
        if (order == null) {
            finish();
            return;
        }

        // The binding and its checkers must exist before setupRefresh and the observers, because
        // the refresh and observer callbacks read the checker states.
        binding = DataBindingUtil.setContentView(this, R.layout.nw_activity_member_benefit);
        setTitlebarTheme(false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setActivity(this);
        setupRefresh();

        // The order is set before the card, because later calculations read viewModel.order. The
        // card is posted before its observer is attached, but LiveData still delivers the latest
        // value to the new observer once the page is active, so onSimpleCardChanged runs for the
        // starting card.
        viewModel.setCurrentOrder(order);
        viewModel.cardLiveData.setValue(cardDTO);
        viewModel.loadMemberInfo(cardDTO.cardInfo.memberId);
        binding.cardInfoView.setOrder(order);

        viewModel.cardInfoLiveData.observe(this, this::onCardInfoLoaded);
        viewModel.cardLiveData.observe(this, this::onSimpleCardChanged);
        viewModel.couponCount.observe(this, this::onCouponsChanged);
        // A new coupon list is re-checked for usability against whichever member benefits are
        // currently ticked.
        viewModel.couponList.observe(this, couponTOS -> {
            viewModel.refreshCouponUsability(binding.viewPriceChecker.isSelected(), binding.viewDiscountChecker.isSelected(), binding.viewCampaignChecker.isSelected());
        });
        // Each listener posted by the view model receives actionExec, so card-switch results come
        // back to this page.
        viewModel.stateListeners.observe(this, this::registerCardSwitchCallback);
        viewModel.payAmountText.observe(this, this::onReminderChange);

        binding.viewToolbar.setOnBackClickListener(this::onBackClick);
        binding.viewToolbar.setOnRightTitleClickListener(this::onRightTitleClick);
        binding.swMemberSwitch.setOnCheckedChangeListener(this::onMemberSwitchChanged);
        binding.viewPriceChecker.setOnCheckerStatusChangeListener(this::onPriceCheckChanged);
        binding.viewDiscountChecker.setOnCheckerStatusChangeListener(this::onDiscountCheckChanged);
        binding.viewCampaignChecker.setOnCheckerStatusChangeListener(this::onCampaignCheckChanged);

        viewModel.queryPayStatus(false);
        AnalyticsUtils.reportPageEvent(getPageInfoKey(), "", null);

        AnalyticsUtils.reportView(getPageInfoKey(), "", null, "");
        AnalyticsUtils.reportView(getPageInfoKey(), "", null, "");
        // Card events restart the page with the event's card. The subscription joins the refresh
        // subscription in mDisposable.
        mDisposable.add(RxBus.getInstance().toObservable(CardAction.class).subscribe(this::onCardAction));
    }

    /**
     * NewInstanceFactory builds the view model with its no-argument constructor.
     * ViewModelProviders scopes it to this activity, so it outlives configuration changes.
     */
    @Override
    public MemberBenefitViewModel getViewModel() {
        return ViewModelProviders.of(this, new ViewModelProvider.NewInstanceFactory())
                .get(MemberBenefitViewModel.class);
    }

    /**
     * Result code 1 carries a card under key_card_info, which is passed to switchCard; the outcome
     * arrives through actionExec. Result code 10 carries two coupon lists. These are stored, and
     * member rights are re-applied to the current order using the checker states. No refresh runs
     * here, because onResume refreshes after this callback when the page returns to the front.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            if (data != null) {
                SimpleCardDTO cardDTO = (SimpleCardDTO) data.getSerializableExtra("key_card_info");
                viewModel.switchCard(cardDTO);
            }
        } else if (resultCode == 10) {
            if (data != null) {
                // The unselected list is stored as couponsToUse, which calculate adds to the order
                // first so that its conflict types are counted.
                viewModel.selectedCoupons = (List) data.getSerializableExtra("key_select_coupons");
                viewModel.couponsToUse = (List) data.getSerializableExtra("key_unselect_coupons");
                MemberRightParams memberRightParams = new MemberRightParams();
                memberRightParams.setOrder(viewModel.getCurrentOrder());
                memberRightParams.setPriceCheck(binding.viewPriceChecker.isSelected());
                memberRightParams.setDiscountCheck(binding.viewDiscountChecker.isSelected());
                memberRightParams.setDiscountValue(getDiscount());
                memberRightParams.setCampaignCheck(binding.viewCampaignChecker.isSelected());
                memberRightParams.setCampaign(MemberCalculateUtils.getCampaign(viewModel.cardInfoLiveData.getValue()));
                Order order = MemberCalculateUtils.applyMemberRight(memberRightParams);
                viewModel.order = order;
            }
        }
    }

    /**
     * 点击查看优惠券逻辑
     */
    public void chooseCoupon() {
        // With no coupons there is nothing to choose from, so the tap is ignored before any
        // reporting.
        if (viewModel.getCouponCount() <= 0) {
            return;
        }
        AnalyticsUtils.reportEvent(getPageInfoKey(), "", null, "");

        SimpleCardDTO cardDTO = viewModel.cardLiveData.getValue();
        if (cardDTO == null) {
            return;
        }

        AnalyticsUtils.reportView(getPageInfoKey(), "", null, "");
        AnalyticsUtils.reportView(getPageInfoKey(), "", null, "");

        // Passes the order, the three checker states and both coupon lists, so the coupon screen
        // judges coupons against the same benefit state. The lists it hands back are read in
        // onActivityResult under result code 10.
        MemberCampaignStatus memberCampaignStatus = new MemberCampaignStatus();

        memberCampaignStatus.setOrder(viewModel.getCurrentOrder());
        memberCampaignStatus.setPriceCheck(binding.viewPriceChecker.isSelected());
        memberCampaignStatus.setDiscountCheck(binding.viewDiscountChecker.isSelected());
        memberCampaignStatus.setCampaignCheck(binding.viewCampaignChecker.isSelected());
        memberCampaignStatus.setSelectCoupons(viewModel.selectedCoupons);
        memberCampaignStatus.setUnSelectCoupons(viewModel.couponsToUse);

        MemberCouponActivity.toMemberCoupon(this, memberCampaignStatus, viewModel.cardInfoLiveData.getValue());
    }

    /**
     * 点击更换卡的逻辑
     */
    public void changeCard() {
        AnalyticsUtils.reportView(getPageInfoKey(), "", null, "");
        AnalyticsUtils.reportEvent(getPageInfoKey(), "", null, "");

        // Member info arrives asynchronously from loadMemberInfo. Until it is loaded, tapping
        // change card does nothing.
        CompleteMemberInfoResp memberInfoResp = viewModel.memberInfoLiveData.getValue();
        if (null != memberInfoResp) {
            ChangeMemberCardActivity.toCardChange(this, memberInfoResp.memberInfo.id);
        }
    }

    /**
     * 点击立即储值逻辑
     */
    public void vipPay() {
        MemberLogger.logInfo(TAG, "[method = vipPay] ");


        // The card details must be loaded, because the status check, conflict check and verify
        // dialog all use them.
        CompleteCardInfoDTO cardDTO = viewModel.cardInfoLiveData.getValue();
        if (cardDTO == null) {
            return;
        }

        // 判断卡状态
        byte status = cardDTO.cardInfo.status;
        // Only ACTIVE and VIRTUAL cards go on to payment. Each listed inactive status shows its
        // own toast and stops, and any other status stops without a message.
        if (status == CardInfoStatusEnum.ACTIVE.getStatus() || status == CardInfoStatusEnum.VIRTUAL.getStatus()) {
            // 正常

        } else if (status == CardInfoStatusEnum.DEACTIVE.getStatus()) {
            ToastUtils.show(R.string.nw_member_common_deactive);
            return;
        } else if (status == CardInfoStatusEnum.REFUNDED.getStatus()) {
            ToastUtils.show(R.string.nw_member_common_refunded);
            return;
        } else if (status == CardInfoStatusEnum.LOST.getStatus()) {
            ToastUtils.show(R.string.nw_member_common_lost);
            return;
        } else if (status == CardInfoStatusEnum.OVERDUE.getStatus()) {
            ToastUtils.show(R.string.nw_member_common_overdue);
            return;
        } else if (status == CardInfoStatusEnum.DEPRECATED.getStatus()) {
            ToastUtils.show(R.string.nw_member_common_deprecated);
            return;
        } else {
            return;
        }


        // 检查冲突
        String conflictText = checkConflict();
        // calculate runs before the conflict text is tested, so viewModel.order is recomputed even
        // when payment stops. The conflict text from the member rights takes precedence. Any error
        // discount still left in the recalculated order blocks payment as a fallback.
        OrderCalculateResult calculateResult = calculate();

        if (!TextUtils.isEmpty(conflictText)) {
            MemberCalculateUtils.showMemberConflictDialog(MemberBenefitActivity.this, conflictText);
            return;
        } else if (calculateResult.getErrorDiscountInfo() != null) {
            LogHelper.warn(TAG, "提交订单前有冲突,兜底：order={},冲突={}",viewModel.order,calculateResult.getErrorDiscountInfo());
            MemberCalculateUtils.showMemberConflictDialog(MemberBenefitActivity.this, "订单中存在优惠冲突，请撤销后再提交");
            return;
        }

        MemberCalculateUtils.showMemberConflictDialog(MemberBenefitActivity.this, conflictText);

        MemberLogger.logInfo(TAG, "[method = start vip pay] " + viewModel.order.orderId);
        // A recalculation is requested only when the order carries an oddment and recalculating
        // with it would change the receivable. The value is captured now, at tap time, and used
        // after verification.
        boolean needRecalc = viewModel.order.base.oddment > 0 && isReceivableChanged();

        // The dialog verifies the member against this card and order. Only its success callback
        // leads to submitVipPay.
        MemberVerifyDialog.newInstance(cardDTO.cardInfo, viewModel.order.orderId, viewModel,
                () -> onVipPayVerified(needRecalc)).show(getSupportFragmentManager(), TAG);
    }

    private void onVipPayVerified(boolean shouldRecalc) {
        // Submits with the checker states as they are when verification finishes, not when pay was
        // tapped.
        viewModel.submitVipPay(binding.viewPriceChecker.isSelected(), binding.viewDiscountChecker.isSelected(), binding.viewCampaignChecker.isSelected(), shouldRecalc);
    }

    /**
     * 使用积分
     */
    private void updatePoint() {
        // Leaves payAmount holding a number of points, not money; getNeedPayByReminder converts it
        // back into money. With zero points, no receivable left or an unmatched rule, the tip
        // explains why and payAmount is reset to 0.
        try {
            CompleteCardInfoDTO cardInfoDTO = viewModel.cardInfoLiveData.getValue();
            if (cardInfoDTO == null) {
                return;
            }
            long pointsNum = cardInfoDTO.assets.pointsNum;
            if (pointsNum <= 0) {
                binding.tvPointsTip.setText(R.string.nw_member_benefit_points_zero);
                viewModel.payAmount.set(0);
                return;
            }

            // The rule chain is not null-checked. Any exception here is caught below and logged,
            // and the points row keeps its previous text.
            PointsPayRule pointsPayRule = cardInfoDTO.rule.getPointRule().getPointsPayRule();
            if (pointsPayRule != null && pointsPayRule.getPointsAmount() > 0 && pointsPayRule.getAsMoney() > 0) {
                // 支付 >＝ 应收，当前会员积分不可用!
                if (getReceivable() <= 0) {
                    binding.tvPointsTip.setText(R.string.nw_member_benefit_points_not_need);
                    viewModel.payAmount.set(0);

                } else {
                    PointRule pointRule = new PointRule();
                    pointRule.setAsAmount(pointsPayRule.getAsMoney());
                    pointRule.setPointNum(pointsPayRule.getPointsAmount());

                    // matchPoint decides how many of the member's points this order can take and
                    // what they are worth. A null result or a zero money value counts as unusable.
                    PointResult pointResult = CalculateUtil.matchPoint(viewModel.order, pointRule, (int) pointsNum);
                    if (null == pointResult || pointResult.getAsAmount() == 0) {
                        binding.tvPointsTip.setText(R.string.nw_member_benefit_points_can_not_use);
                        viewModel.payAmount.set(0);
                    } else {
                        viewModel.payAmount.set(pointResult.getAvailablePointNum());
                        binding.tvPointsTip.setText(AppUtils.getString(R.string.nw_vip_cast_point, pointResult.getAvailablePointNum(), MoneyUtils.formatCents(pointResult.getAsAmount(), true)));
                    }
                }
                return;
            }
            // Reached only when the pay rule is missing or has a non-positive points count or
            // money value, so the points row is hidden.
            binding.llPoints.setVisibility(View.GONE);
        } catch (Exception ex) {
            MemberLogger.logException(TAG, "[method = onPointsChange] Exception:", ex);
        }
    }

    /**
     * 会员卡详细信息更新
     */
    private void onCardInfoLoaded(CompleteCardInfoDTO cardInfoDTO) {
        // Fills the card view, applies defaults and recalculates, then loads this card's coupons
        // for the updated order. Coupon results come back through the couponCount and couponList
        // observers.
        if (cardInfoDTO == null) {
            return;
        }
        binding.cardInfoView.setSimpleCardDTO(CouponConverter.toSimpleCardDTO(cardInfoDTO));
        onCardInfoChanged(cardInfoDTO);
        viewModel.loadUserCoupons(cardInfoDTO.cardInfo.memberId, cardInfoDTO.cardInfo.id, viewModel.order);
    }

    /**
     * 根据会员卡详细信息刷新界面
     */
    private void onCardInfoChanged(CompleteCardInfoDTO cardInfoDTO) {
        // The order of steps matters. Defaults are applied first, then calculate updates
        // viewModel.order, and only then do coupons, points, receivable and benefit rows read the
        // order.
        MemberLogger.logInfo(TAG, "[method = onCardInfoChanged] ");

        if (cardInfoDTO == null) {
            return;
        }

        // 会员价挑选逻辑
        if (MemberCalculateUtils.isVipPriceCard(cardInfoDTO)) {
            // Ticks member price by default without a conflict dialog, because showConflict is
            // false. A conflict leaves it unticked silently.
            applyMemberPrice(true, false);
        }

        // 会员折扣挑选逻辑
        if (MemberCalculateUtils.isDiscountCard(cardInfoDTO)) {
            applyMemberDiscount(true, false);
        }

        // 会员方案挑选逻辑
        if (MemberCalculateUtils.isCampaignCard(cardInfoDTO)) {
            // The campaign is only re-ticked when the order already carries a member order
            // discount. It is never newly applied by default.
            boolean recoverCampaign = MemberCalculateUtils.hasMemberOrderDiscount(viewModel.order);
            if (recoverCampaign) {
                binding.viewCampaignChecker.setSelected(true);
            }
        }

        calculate();

        // 优惠券
        long coupons = cardInfoDTO.assets.coupons;
        MemberLogger.logInfo(TAG, "[method = onCardInfoChanged] coupons" + coupons);
        updateCoupons();


        // 使用积分
        updatePoint();

        // 储值
        long balance = cardInfoDTO.assets.balance;
        MemberLogger.logInfo(TAG, "[method = onCardInfoChanged] balance" + balance);

        // The stored-value balance is in cents.
        viewModel.pendingAmount.set(balance);
        binding.tvReceivable.setText(getString(R.string.nw_member_benefit_need_pay, MoneyUtils.formatCents(getReceivable(), true)));


        // 会员价、会员折扣、会员方案
        updateMemberPriceReduce(cardInfoDTO);
        updateMemberDiscountReduce(cardInfoDTO);
        updateMemberCampaignDiscount(cardInfoDTO);

        // Refreshes again to fill in the stored-value amount through computeInitReminder, which
        // this method does not call.
        refresh();

    }


    private void onSimpleCardChanged(SimpleCardDTO cardDTO) {

        if (cardDTO == null) {
            return;
        }
        // Coupons chosen for the previous card are dropped before the new card's details load.
        if (!CollectionUtils2.isEmpty(viewModel.selectedCoupons)) {
            viewModel.selectedCoupons.clear();
        }
        binding.cardInfoView.setSimpleCardDTO(cardDTO);

        // Loading the card details fires onCardInfoLoaded through cardInfoLiveData, which
        // recomputes the whole page for this card.
        viewModel.loadCardInfo(cardDTO.cardInfo.id);

    }

    /**
     * 优惠券数量改变时刷新优惠券展示
     */
    private void onCouponsChanged(Integer couponCount) {
        updateCoupons();
    }

    private void registerCardSwitchCallback(ListenerList.Listener listener) {
        // Hands the page's card-switch callback to the listener.
        listener.accept(actionExec);
    }


    /**
     * The text is a money amount in yuan. It is rounded to two decimals, then capped first at the
     * balance and then at what is still due after points. Any setValue on payAmountText runs this
     * observer again with the new text. Parse failures are caught and logged.
     */
    private void onReminderChange(String reminderStr) {
        AnalyticsUtils.reportView(getPageInfoKey(), "", null, "");
        AnalyticsUtils.reportEvent(getPageInfoKey(), "", null, "");
        try {
            double enterAmount = Double.parseDouble(reminderStr);
            double resultAmount = processReminder(enterAmount);
            MemberLogger.logInfo(TAG, "[method = onReminderChange] original:" + enterAmount);
            MemberLogger.logInfo(TAG, "[method = onReminderChange] ret:" + resultAmount);
            if (!NumberUtils.isEqual(enterAmount, resultAmount)) {
                viewModel.payAmountText.setValue(String.format("",resultAmount));
            }


            // 限制不超过余额和剩余应付金额
            CompleteCardInfoDTO cardInfoDTO = viewModel.cardInfoLiveData.getValue();
            if (cardInfoDTO != null) {
                // Balance and due amount are in cents and are divided by 100 to match the yuan
                // input. For example, a balance of 12345 becomes 123.45.
                double balance = cardInfoDTO.assets.balance / 100.0;
                double needPayCharge = getNeedPayByReminder(cardInfoDTO) / 100.0;

                MemberLogger.logInfo(TAG, "[method = onReminderChange] cardDTO.assets.balance:" + cardInfoDTO.assets.balance);

                if (resultAmount > balance) {
                    viewModel.payAmountText.setValue(String.format("",balance));
                } else if (resultAmount > needPayCharge) {
                    viewModel.payAmountText.setValue(String.format("",needPayCharge));
                }
            }
            MemberLogger.logInfo(TAG, "[method = onReminderChange]  viewModel.usedRemainder:" + viewModel.payAmountText.getValue());

        } catch (Exception ex) {
            MemberLogger.logException(TAG, "[method = onReminderChange] ret:", ex);
        }
    }


    /**
     * Scales to cents, adds 0.5 and truncates through the long cast. For example, 12.345 gives
     * 1234.5 + 0.5 = 1235, which is 12.35, and 12.344 gives 1234.9, which truncates to 1234, or
     * 12.34.
     */
    private static double processReminder(double reminder) {
        // +0.5 是四舍五入
        return (double) (long) (reminder * 100 + 0.5) / 100;
    }

    public void onMemberSwitchChanged(CompoundButton view, boolean state) {
        // Records whether stored value is to be used and recomputes.
        viewModel.usePayAmount.setValue(state);
        refresh();
    }

    public void onPriceCheckChanged(boolean state) {
        // A user toggle shows a conflict dialog when member price cannot be applied. The default
        // path in onCardInfoChanged does not.
        applyMemberPrice(state, true);
    }

    public void onDiscountCheckChanged(boolean state) {
        applyMemberDiscount(state, true);
    }

    public void onCampaignCheckChanged(boolean state) {
        // Campaign toggles always show their conflict message on failure.
        applyMemberCampaign(state);
    }

    /**
     * 会员价冲突提示
     */
    private void applyMemberPrice(boolean state, boolean showConflict) {
        // Only the checker state is decided here. The order itself is rebuilt later by calculate
        // from the checker states, which also removes member price when unticked. If the order
        // already uses member price, the box is simply ticked.
        if (state) {
            Order previousOrder = viewModel.order;
            if (MemberCalculateUtils.isMemberPriceUsed(previousOrder)) {
                binding.viewPriceChecker.setSelected(true);
                refresh();
                return;
            }
            DiscountApplyResult discountApplyResult = MemberCalculateUtils.applyMemberPrice2(previousOrder, false);
            if (discountApplyResult.isSuccess()) {
                binding.viewPriceChecker.setSelected(true);
            } else {
                binding.viewPriceChecker.setSelected(false);
                if (showConflict) {
                    String conflictWithOrder = MemberCalculateUtils.buildUnavailableDiscountMessage(discountApplyResult.getHandleResult(), previousOrder);
                    // The short "only" message is used when the handle result yields no
                    // description of a conflicting discount. Otherwise the general member price
                    // conflict message is used.
                    String conflictWithOthers = TextUtils.isEmpty(conflictWithOrder) ?
                            AppUtils.getString(R.string.nw_member_conflict_member_price_only) :
                            AppUtils.getString(R.string.nw_member_conflict_member_price);
                    MemberCalculateUtils.showMemberConflictDialog(this, conflictWithOthers);
                }
            }
        }
        refresh();
    }

    /**
     * 会员折扣冲突提示
     */
    private void applyMemberDiscount(boolean state, boolean needAlertConflict) {
        // Mirrors applyMemberPrice for the card's discount rate. The box is ticked only if the
        // discount already exists or applies cleanly, and calculate does the real apply or cancel.
        if (state) {
            Order order = viewModel.order;
            if (MemberCalculateUtils.hasMemberDiscount(order)) {
                binding.viewDiscountChecker.setSelected(true);
                refresh();
                return;
            }
            DiscountApplyResult discountApplyResult = MemberCalculateUtils.applyMemberDiscount(order, getDiscount(), false);
            if (discountApplyResult.isSuccess()) {
                binding.viewDiscountChecker.setSelected(true);
            } else {
                binding.viewDiscountChecker.setSelected(false);
                if (needAlertConflict) {
                    String conflictWithOrder = MemberCalculateUtils.buildUnavailableDiscountMessage(discountApplyResult.getHandleResult(), order);
                    String conflictWithOthers = TextUtils.isEmpty(conflictWithOrder) ?
                            AppUtils.getString(R.string.nw_member_conflict_member_discount_only) :
                            AppUtils.getString(R.string.nw_member_conflict_member_discount);
                    MemberCalculateUtils.showMemberConflictDialog(this, conflictWithOthers);
                }
            }
        }
        refresh();
    }

    /**
     * 会员方案使用时的冲突提示
     */
    private void applyMemberCampaign(boolean state) {
        // Without a campaign from the card's rights, the box is unticked. If the order already has
        // a member order discount, the box is ticked without matching again.
        if (state) {
            AbstractCampaign campaign = MemberCalculateUtils.getCampaign(viewModel.cardInfoLiveData.getValue());
            if (campaign == null) {
                LoganLogger.warn(TAG, "会员卡或者权益为null");
                binding.viewCampaignChecker.setSelected(false);
                refresh();
                return;
            }
            String conflictCampaignNotify = null;
            Order previousOrder = viewModel.order;
            if (MemberCalculateUtils.hasMemberOrderDiscount(previousOrder)) {
                binding.viewCampaignChecker.setSelected(true);
                refresh();
                return;
            }

            MatchCampaignResult result = CampaignUtil.matchSingleCampaign(previousOrder, campaign);
            // Empty conflict and match lists mean the campaign matched no dish in the order.
            if (CollectionUtils2.isEmpty(result.getConflictCampaignList()) &&
                    CollectionUtils2.isEmpty(result.getCampaignMatchResultList())) {
                //方案匹配不到菜品
                binding.viewCampaignChecker.setSelected(false);
                conflictCampaignNotify = AppUtils.getString(R.string.nw_member_conflict_member_campaign_not_match_dish);
            } else {
                DiscountApplyResult discountApplyResult = MemberCalculateUtils.applyCampaign2(previousOrder, campaign);
                if (discountApplyResult.isSuccess()) {
                    binding.viewCampaignChecker.setSelected(true);
                } else if (discountApplyResult.getHandleResult() == null) {
                    binding.viewCampaignChecker.setSelected(false);
                    conflictCampaignNotify = AppUtils.getString(R.string.nw_member_conflict_member_campaign_only);
                } else {
                    binding.viewCampaignChecker.setSelected(false);
                    String conflictWithOrder = MemberCalculateUtils.buildUnavailableDiscountMessage(discountApplyResult.getHandleResult(), previousOrder);
                    conflictCampaignNotify = AppUtils.getString(R.string.nw_member_conflict_member_campaign, campaign.getTitle(), conflictWithOrder);
                }
            }
            if (!TextUtils.isEmpty(conflictCampaignNotify)) {
                MemberCalculateUtils.showMemberConflictDialog(this, conflictCampaignNotify);
            }
        }
        refresh();
    }

    /**
     * 收到会员卡事件后重启页面
     */
    private void onCardAction(CardAction cardAction) throws Exception {
        // Restarts the page with the card carried by the event, if an event arrives.
        if (cardAction == null) {
            return;
        }
        SimpleCardDTO cardDTO = cardAction.getCard();
        restartPage(cardDTO);

    }


    public void restartPage(@Nullable SimpleCardDTO card) {
        // Shows loading while the order is queried again. On success the page reopens with the
        // fresh order. On error it toasts and closes.
        viewModel.loadingLiveData.setValue(true);
        MemberPayRepository.getInstance().queryOrder(viewModel.order.orderId, true).subscribe(
                (resultTO) -> {
                    this.onRestartSuccess(card, resultTO);
                },
                this::onRestartError
        );
    }

    /**
     * The old page finishes after the new one starts. overridePendingTransition(0, 0) turns off
     * the animation, so the restart looks like an in-place reload.
     */
    public void onRestartSuccess(SimpleCardDTO card, OrderTO orderTO) {
        viewModel.loadingLiveData.setValue(false);
        MemberBenefitActivity.toMemberBenefit(this, card, orderTO.order);
        this.finish();
        this.overridePendingTransition(0, 0);
    }

    public void onRestartError(Throwable t) {
        viewModel.loadingLiveData.setValue(false);
        ToastUtils.show("");
        this.finish();
    }


    private void onBackClick(View v) {
        finish();
    }

    private void onRightTitleClick(View v) {
        AnalyticsUtils.reportEvent(getPageInfoKey(), "", null, "");
        logout();
    }

    private void logout() {
        // Logs the order when there is one, then asks the view model to refresh the order.
        if (viewModel.order != null) {
            MemberLogger.logFormatted(TAG, "[method = logout] order:", viewModel.order);
        }
        AnalyticsUtils.reportEvent(getPageInfoKey(), "", null, "");
        viewModel.refreshOrder();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.reportView(getPageInfoKey(), "", null, "");
        // Also picks up coupon changes written in onActivityResult, which runs just before this.
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 订阅节流后的刷新请求
     */
    private void setupRefresh() {
        // Each throttled emission resets the helper's count and runs one full refresh. It must be
        // set up after the binding exists, because requestRefresh reads the checkers.
        Disposable disposable = mThrottleLatestQueueHelper.getThrottledStream()
                .subscribe(o -> {
                    mThrottleLatestQueueHelper.resetCount();
                    onRefreshRequest(o);
                });
        mDisposable.add(disposable);
    }

    private void onRefreshRequest(Integer o) {
        requestRefresh();
    }

    /**
     * 所有要改变的东西都需要刷新
     */
    private void requestRefresh() {
        MemberLogger.logInfo(TAG, "[method = refresh]");
        // Nothing is refreshed until the card details have loaded.
        CompleteCardInfoDTO cardDTO = viewModel.cardInfoLiveData.getValue();
        if (cardDTO == null) {
            return;
        }

        // Order of steps: calculate first updates viewModel.order. updatePoint sets payAmount
        // before computeInitReminder reads it through getNeedPayByReminder. The member discount
        // and campaign rows are not updated here, only in onCardInfoChanged.
        calculate();
        viewModel.refreshCouponUsability(binding.viewPriceChecker.isSelected(), binding.viewDiscountChecker.isSelected(), binding.viewCampaignChecker.isSelected());

        binding.tvReceivable.setText(getString(R.string.nw_member_benefit_need_pay, MoneyUtils.formatCents(getReceivable(), true)));
        updatePoint();
        computeInitReminder(cardDTO);
        updateCoupons();
        updateMemberPriceReduce(cardDTO);
    }

    private void refresh() {
        // The config flag chooses between throttled and immediate refresh. Both paths end in
        // requestRefresh.
        if (ConfigCenter.getInstance().businessConfig.enableTableRequestBuffer) {
            mThrottleLatestQueueHelper.submitRequest();
        } else {
            requestRefresh();
        }
    }

    /**
     * 计算储值支付的初始金额
     */
    private void computeInitReminder(CompleteCardInfoDTO cardDTO) {
        MemberLogger.logInfo(TAG, "[method = computeInitReminder]");
        if (cardDTO == null) {
            return;
        }
        // The default stored-value amount is the smaller of the balance and what is due after
        // points. For example, with a balance of 5000 and 3280 due, 32.80 is filled in. Writing
        // payAmountText fires onReminderChange. With no balance, the amount text is left
        // unchanged.
        long balance = cardDTO.assets.balance;
        MemberLogger.logInfo(TAG, "[method = computeInitReminder] balance " + balance);
        long receivable = getNeedPayByReminder(cardDTO);
        MemberLogger.logInfo(TAG, "[method = computeInitReminder] receivable " + receivable);

        if (balance > 0) {
            long remainder = Math.min(balance, receivable);
            binding.tvReminderTip.setText(getString(R.string.nw_member_benefit_current_remainder, MoneyUtils.formatCents(balance, true)));
            viewModel.payAmountText.setValue(MoneyUtils.formatCents(remainder, true));
        } else {
            binding.tvReminderTip.setText(getString(R.string.nw_member_benefit_no_balance));
        }
    }

    /**
     * @return 应收金额减去积分抵扣金额
     */
    private long getNeedPayByReminder(CompleteCardInfoDTO cardDTO) {
        MemberLogger.logInfo(TAG, "[method = getNeedPayByReminder]");
        // payAmount holds points, and calculatePointPay turns them into money in cents using the
        // card's rule. The result is the receivable minus that money.
        long pointPayAmount = MemberCalculateUtils.calculatePointPay(cardDTO, viewModel.getPayAmount());
        long ret = getReceivable() - pointPayAmount;
        MemberLogger.logInfo(TAG, "[method = getNeedPayByReminder] return " + ret);
        return ret;
    }

    private long getReceivable() {
        // The receivable minus what is already paid, never below 0. For example, 10000 receivable
        // with 3000 paid gives 7000, and 10000 with 12000 paid gives 0.
        long ret = viewModel.order.base.receivable - viewModel.order.base.payed >= 0 ?
                viewModel.order.base.receivable - viewModel.order.base.payed : 0;
        MemberLogger.logInfo(TAG, "[method = getReceivable] return " + ret);
        return ret;
    }


    @Override
    public void onDetachedFromWindow() {
        // Dismisses any loading indicator before the window detaches, so it does not outlive the
        // page.
        dismissLoading();
        super.onDetachedFromWindow();
    }

    /**
     * 会员折扣计算
     */
    private void updateMemberDiscountReduce(CompleteCardInfoDTO cardDTO) {
        MemberLogger.logFormatted(TAG, "[method = updateMemberDiscountReduce] completeCardInfoDTO", cardDTO);
        // The row is shown only for discount cards. A negative computed reduction hides it instead
        // of showing a figure.
        if (MemberCalculateUtils.isDiscountCard(cardDTO)) {
            binding.llMemberDiscount.setVisibility(View.VISIBLE);
            int discountValue = getDiscount();
            long discountReduce = MemberCalculateUtils.getExactMemberDiscountReduce(viewModel.order, discountValue);
            if (discountReduce >= 0) {
                binding.tvMemberDiscountTitle.setText(getString(R.string.nw_member_benefit_discount, MemberFormatUtils.formatDiscountRate(discountValue)));
                binding.tvMemberDiscountDesc.setText(MoneyUtils.formatCents(discountReduce, true) + "");
            } else {
                // 针对优惠后金额小于0的情况不应该再折扣计算了
                binding.llMemberDiscount.setVisibility(View.GONE);
                MemberLogger.logInfo(TAG, "[method = updateMemberDiscountReduce] 会员折扣大于0，异常！！");
            }
        } else {
            binding.llMemberDiscount.setVisibility(View.GONE);
        }
    }

    /**
     * 计算会员价优惠
     */
    private void updateMemberPriceReduce(CompleteCardInfoDTO cardDTO) {
        MemberLogger.logFormatted(TAG, "[method = updateMemberPriceReduce] completeCardInfoDTO", cardDTO);
        // A negative reduction is shown by its magnitude.
        if (MemberCalculateUtils.isVipPriceCard(cardDTO)) {
            long priceReduce = MemberCalculateUtils.getExactMemberPriceReduce(viewModel.order);
            binding.llMemberPrice.setVisibility(View.VISIBLE);
            binding.tvMemberPriceDesc.setVisibility(View.VISIBLE);
            if (priceReduce >= 0) {
                binding.tvMemberPriceDesc.setText(MoneyUtils.formatCents(priceReduce, true) + "");
            } else {
                binding.tvMemberPriceDesc.setText(MoneyUtils.formatCents(Math.abs(priceReduce), true) + "");
            }
        } else {
            binding.llMemberPrice.setVisibility(View.GONE);
        }
    }

    /**
     * 计算会员方案可用状况
     */
    private void updateMemberCampaignDiscount(CompleteCardInfoDTO cardDTO) {
        MemberLogger.logFormatted(TAG, "[method = updateMemberCampaignDiscount]", cardDTO);
        // Checks run in this order: a campaign rule exists, this store is in its store list, its
        // status is UNDERWAY, and the current time fits its time limit. The first failed check
        // shows its reason through setCampaignCannotUse and stops.
        if (cardDTO == null || cardDTO.right == null || cardDTO.right.getCampaignRule() == null) {
            binding.llMemberCampaign.setVisibility(View.GONE);
            return;
        }
        MemberCampaignDTO campaignDTO = cardDTO.right.getCampaignRule();
        binding.llMemberCampaign.setVisibility(View.VISIBLE);
        binding.tvMemberCampaignTitle.setText(campaignDTO.getTitle());
        // poi中找不到
        if (campaignDTO.getPoiList() == null || !campaignDTO.getPoiList().contains(UserCenter.getInstance().getPoiId())) {
            LoganLogger.info(TAG, "会员权益不适用本门店");
            setCampaignCannotUse(R.string.nw_member_benefit_campaign_shop_out);

            return;
        }

        // 门店折扣的状态为进行中的状态才能使用
        if (!(campaignDTO.status == CampaignStatus.UNDERWAY.getValue())) {
            LoganLogger.info(TAG, "会员方案折活动状态不可用");
            setCampaignCannotUse(R.string.nw_member_benefit_campaign_status_out);
            return;
        }

        // 折扣的时间区间必须可用
        if (!TimeLimitUtil.isCheckTimeAvailable(new Date(ServerTimeUtils.currentTimeMillis()), CouponConverter.toTimeLimit(campaignDTO.getTimeLimit()))) {
            LoganLogger.info(TAG, "会员方案折时间区间不可用");
            setCampaignCannotUse(R.string.nw_member_benefit_campaign_time_out);
            return;
        }

        // 会员方案可用
        AbstractCampaign memberCampaign = MemberCalculateUtils.getCampaign(cardDTO);
        // Even after all checks pass, the row is hidden when the card's campaign cannot be built.
        if (memberCampaign != null) {
            binding.llMemberCampaign.setVisibility(View.VISIBLE);
            binding.tvMemberCampaignHint.setVisibility(View.GONE);

            binding.tvMemberCampaignTitle.setTextColor(AppUtils.getColor(R.color.NcTitleColor));
        } else {
            LogHelper.debug(TAG, "会员方案折异常，出现不应该的type:{}", campaignDTO);
            binding.llMemberCampaign.setVisibility(View.GONE);
        }
    }

    /**
     * 会员方案不可用时的界面表现
     */
    private void setCampaignCannotUse(@StringRes int resId) {

        // Hiding the checker keeps the campaign from being ticked while the hint shows why it
        // cannot be used.
        binding.viewCampaignChecker.setVisibility(View.GONE);
        binding.tvMemberCampaignHint.setVisibility(View.VISIBLE);
        binding.tvMemberCampaignHint.setText(resId);
        binding.tvMemberCampaignTitle.setTextColor(AppUtils.getColor(R.color.np_gray_cc));

    }


    /**
     * 更新优惠券逻辑
     */
    private void updateCoupons() {
        // The coupon discount already on the order is shown when positive. Otherwise the number of
        // available coupons is shown, or the row is hidden when there are none.
        long coupons = viewModel.getCouponCount();
        MemberLogger.logInfo(TAG, "[method = onUsableCouponChange] coupons" + coupons);
        long couponsDiscount = MemberCalculateUtils.getCouponDiscountAmount(viewModel.order);

        binding.llCoupon.setVisibility(View.VISIBLE);
        if (couponsDiscount > 0) {
            binding.tvMemberCouponDesc.setText(MoneyUtils.formatCents(couponsDiscount, true) + "");
        } else {
            // 优惠券不可用，可总金额不满足此优惠券;有优惠券但是总金额不满足
            if (coupons > 0) {
                binding.tvMemberCouponDesc.setText(getString(R.string.nw_member_benefit_coupon_number, coupons));
            } else if (viewModel.getCouponCount() > 0) {
                binding.tvMemberCouponDesc.setText(getString(R.string.nw_member_benefit_coupon_not_can_use));
            } else {
                binding.llCoupon.setVisibility(View.GONE);
                binding.tvMemberCouponDesc.setText(getString(R.string.nw_member_benefit_coupon_not_have));
            }
        }
    }

    private String checkConflict() {
        // Applies the ticked member benefits to the current order through applyMemberRight and
        // returns its conflict message. vipPay treats an empty result as no conflict.
        MemberRightParams memberRightParams = new MemberRightParams();
        memberRightParams.setOrder(viewModel.order);
        memberRightParams.setPriceCheck(binding.viewPriceChecker.isSelected());
        memberRightParams.setDiscountCheck(binding.viewDiscountChecker.isSelected());
        memberRightParams.setDiscountValue(getDiscount());
        memberRightParams.setCampaignCheck(binding.viewCampaignChecker.isSelected());
        memberRightParams.setCampaign(MemberCalculateUtils.getCampaign(viewModel.cardInfoLiveData.getValue()));
        return CampaignUtil.checkConflictMessage(MemberCalculateUtils.applyMemberRight(memberRightParams));
    }

    private int getDiscount() {
        // The card's discount rate, shared by the conflict check, the discount apply and the
        // discount row.
        return MemberCalculateUtils.getDiscountValue2(viewModel.cardInfoLiveData.getValue());
    }

    /**
     * Only tests. It runs the calculation without storing the result, then compares receivables
     * through needReCalculate.
     */
    private boolean isReceivableChanged() {
        OrderCalculateResult result = calculate(false);
        return needReCalculate(result);
    }

    private OrderCalculateResult calculate() {
        // Example: the stored order has receivable 10000 and oddment 50. If a toggle makes the
        // first pass give 9000, the receivables differ, so the calculation is rerun with oddment
        // 0. Either way the result replaces viewModel.order.
        OrderCalculateResult rst = calculate(false);
        if (needReCalculate(rst)) {
            rst = calculate(true);
        }
        viewModel.order = rst.getOrder();
        return rst;
    }

    @NonNull
    private OrderCalculateResult calculate(boolean ignoreOddment) {
        MemberLogger.logFormatted(TAG, "[method = calculate]", viewModel.getCurrentOrder());
        // Each run rebuilds from the current order and the current choices, so benefits turned off
        // are cancelled rather than left over from an earlier run.
        Order order = OrderCopyUtils.copyOrder(viewModel.getCurrentOrder());
        // Gives the apply and cancel helpers below a discount list to work on.
        if (order.discounts == null) {
            order.discounts = new ArrayList<>();
        }

        //添加券，以便将冲突类型计算在内
        if (!CollectionUtils2.isEmpty(viewModel.couponsToUse)) {
            MemberCalculateUtils.addCoupons(order, viewModel.couponsToUse);
        }

        if (binding.viewPriceChecker.isSelected()) {
            DiscountApplyResult discountApplyResult = MemberCalculateUtils.applyMemberPrice2(order, false);
            if (discountApplyResult.isSuccess()) {
                // Only a successful apply replaces the working order. A failed apply leaves the
                // order as it was.
                order = discountApplyResult.getOrder();
            }
        } else if (MemberCalculateUtils.isMemberPriceUsed(order)) {
            MemberCalculateUtils.cancelMemberPrice2(order);
        }
        MemberLogger.logFormatted(TAG, "[method = calculate] 2:", order);
        if (binding.viewDiscountChecker.isSelected()) {
            DiscountApplyResult discountApplyResult = MemberCalculateUtils.applyMemberDiscount(order, MemberCalculateUtils.getDiscountValue2(viewModel.cardInfoLiveData.getValue()), false);
            if (discountApplyResult.isSuccess()) {
                order = discountApplyResult.getOrder();
            }
        } else if (MemberCalculateUtils.hasMemberDiscount(order)) {
            MemberCalculateUtils.cancelMemberDiscount(order);
        }

        AbstractCampaign campaign = MemberCalculateUtils.getCampaign(viewModel.cardInfoLiveData.getValue());
        if (campaign != null) {
            if (binding.viewCampaignChecker.isSelected()) {
                // Existing member order discounts are always removed first, so a ticked campaign
                // is applied once and an unticked one is removed. Cards without a campaign leave
                // these discounts untouched.
                MemberCalculateUtils.cancelMemberOrderDiscounts(order);
                DiscountApplyResult discountApplyResult = MemberCalculateUtils.applyCampaign2(order, campaign);
                if (discountApplyResult.isSuccess()) {
                    order = discountApplyResult.getOrder();
                }
            } else {
                MemberCalculateUtils.cancelMemberOrderDiscounts(order);
            }
        }

        // Totals are recalculated before coupons, so coupons are applied against the
        // benefit-adjusted amounts.
        OrderCalculateHelper.calculateWithReduce(order, 0, false);

        if (!CollectionUtils2.isEmpty(viewModel.selectedCoupons)) {
            for (int i = 0; i < viewModel.selectedCoupons.size(); i++) {
                // Each selected coupon is removed and then re-applied in list order. A
                // recalculation follows each success, so every coupon sees the totals left by the
                // ones before it.
                MemberCalculateUtils.cancelCoupons(order, Collections.singletonList(viewModel.selectedCoupons.get(i)));
                DiscountApplyResult discountApplyResult = MemberCalculateUtils.applyCoupon2(order, viewModel.selectedCoupons.get(i), true);
                if (discountApplyResult.isSuccess()) {
                    order = discountApplyResult.getOrder();
                    OrderCalculateHelper.calculateWithReduce(order, 0, false);
                }
            }
        }

        // The final pass keeps the order's own oddment unless the caller asks to ignore it.
        long oddment = ignoreOddment ? 0 : order.base.oddment;
        OrderCalculateResult result = OrderCalculateHelper.calculateWithReduce(order, oddment, false);
        MemberLogger.logFormatted(TAG, "[method = calculate] result:", result);
        return result;
    }

    private boolean needReCalculate(OrderCalculateResult result) {
        // 原来没有抹零金额，无需再计算
        Order order = viewModel.order;
        // Compares against viewModel.order before calculate() replaces it. Orders with no oddment,
        // and missing results, never trigger a second pass.
        if (order.base.oddment == 0) {
            return false;
        }
        if (result == null) {
            return false;
        }
        Order newOrder = result.getOrder();
        if (newOrder == null) {
            return false;
        }
        return order.base.receivable != newOrder.base.receivable;
    }

}
