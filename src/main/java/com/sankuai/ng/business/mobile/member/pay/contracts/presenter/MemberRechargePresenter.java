/*
 * Drives the member top-up screen: it holds the current card, payment method, staff member,
 * recharge plan and gift, and pushes every change to the view. Loading a card (or a relevant
 * config event) reloads payment methods, recharge rules and staff, and each result calls back into
 * the view. Picking a plan or amount recomputes the gift points and amount from the loaded rule
 * details and refreshes the amount panel and gift text. Submitting fetches the rules again. Only
 * if they are unchanged does it validate, maybe ask for confirmation on large amounts, and then
 * run an offline or online recharge command chosen by payment type.
 */
package com.sankuai.ng.business.mobile.member.pay.contracts.presenter;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.mobile.member.base.BasePresenter;
import com.sankuai.ng.business.mobile.member.base.MemberObserver;
import com.sankuai.ng.business.mobile.member.base.utils.MemberCheckUtils;
import com.sankuai.ng.business.mobile.member.pay.api.bean.req.RechargeVO;
import com.sankuai.ng.business.mobile.member.pay.api.bean.resp.CompleteRechargeRuleTO;
import com.sankuai.ng.business.mobile.member.pay.api.bean.resp.RechargeRuleDetailTO;
import com.sankuai.ng.business.mobile.member.pay.api.bean.resp.RechargeRuleResp;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberChargeRuleVO;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberStaffVO;
import com.sankuai.ng.business.mobile.member.pay.command.OfflineRechargeCommand;
import com.sankuai.ng.business.mobile.member.pay.command.OnlineRechargeCommand;
import com.sankuai.ng.business.mobile.member.pay.command.RechargeCommand;
import com.sankuai.ng.business.mobile.member.pay.contracts.MemberChargeContract;
import com.sankuai.ng.business.mobile.member.pay.service.MemberRechargeService;
import com.sankuai.ng.business.mobile.member.pay.service.MemberRechargeServiceImpl;
import com.sankuai.ng.business.mobile.member.pay.utils.MemberConfigUtils;
import com.sankuai.ng.checkout.service.common.ICkCommonMobileService;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.deal.member.MemberResult;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 会员充值
 */
public class MemberRechargePresenter extends BasePresenter<MemberChargeContract.ChargeView> implements MemberChargeContract.ChargePresenter {

    private static final String LOG_TAG = "MemberRechargePresenter";
    /**
     * 充值上限
     */
    private static final long MAX_SINGLE_RECHARGE = 10000000L;
    /**
     * 确认充值金额
     */
    private static final long CONFIRM_RECHARGE_AMOUNT = 1000000L;
    /**
     * Confirm-button labels: UNPAY_TEXT for scan or third-party payment types, CONFIRM_PAY_TEXT
     * for all others; getConfirmButtonText picks between them.
     */
    private static final String CONFIRM_PAY_TEXT = "确认支付";
    private static final String UNPAY_TEXT = "去支付";


    /**
     * Source of recharge rules, created per presenter; both loadRechargeRule and checkRechargeRule
     * query it with the card's type and grade ids.
     */
    private MemberRechargeService rechargeService = new MemberRechargeServiceImpl();

    /**
     * Replaced wholesale by loadStaffList; getStaffList iterates it directly, so it must have been
     * loaded before the view asks for staff.
     */
    private List<MemberStaffVO> mStaffList;
    private MemberStaffVO mSelectedStaff;
    /**
     * Null until the view picks a method; doRecharge and buildRechargeVO dereference it, so they
     * rely on checkDataValid having rejected a null value.
     */
    private PaymentConfig mPayMethod;
    /**
     * Currently selected plan or custom amount, amounts in fen; its gift fields are overwritten by
     * calculateGift, and null means nothing is selected.
     */
    private MemberChargeRuleVO mChargeRule;
    private CompleteCardInfoDTO mCardInfo;
    /**
     * Last rules response applied; checkRechargeRule compares a fresh fetch against it to decide
     * whether submission may proceed.
     */
    private RechargeRuleResp mRechargeRuleResp;
    /**
     * Gift actually offered; once set (by showChargeRule or showGift) it overrides
     * mChargeRule's gift values in the gift text and success message.
     */
    private MemberChargeRuleVO.Gift mGift;
    /**
     * Asset-charge switch value captured when rules were applied; resetState compares it with the
     * current switch to detect a change since then.
     */
    private boolean savedStateFlag;

    /**
     * Stores the card and reloads everything through clearInput; passing null makes clearInput log
     * and do nothing.
     */
    @Override
    public void showCardInfo(final CompleteCardInfoDTO cardInfo) {
        mCardInfo = cardInfo;
        clearInput();
    }

    /**
     * Reload order is payment methods, then the rules request (asynchronous, its result arrives
     * later), then the staff list synchronously.
     */
    @Override
    public void clearInput() {
        if (mCardInfo == null) {
            Logger2.info(LOG_TAG, "会员充值：mCompleteCardInfoDTO == null");
            return;
        }
        loadPayMethods();
        loadRechargeRule();
        loadStaffList();
    }

    /**
     * Takes the staff list from config; an empty list calls onSubmit and stops, otherwise it may
     * preselect a staff member and always ends with showCommissionStaff.
     */
    private void loadStaffList() {
        if (mStaffList == null) {
            mStaffList = new ArrayList<>();
        }
        mStaffList = MemberConfigUtils.getStaffList();
        if (CollectionUtils2.isEmpty(mStaffList)) {
            getView().onSubmit();
            return;
        }
        // 默认员工
        if (MemberConfigUtils.isFastMode()) {
            int shopAccountId = ShopInfoManager.getInstance().getAccountId();
            for (MemberStaffVO staffVO : mStaffList) {
                if (staffVO.getAccountId() == shopAccountId) {
                    showStaff(staffVO);
                    getView().onStaffSelected(staffVO);
                    break;
                }
            }
        }
        getView().showCommissionStaff();
    }

    /**
     * Clears the selection first so the screen shows zero until the asynchronous rules arrive and
     * applyRechargeRule selects a plan.
     */
    private void loadRechargeRule() {
        showChargeRule(null);
        rechargeService.getRechargeRules(mCardInfo.getCardInfo().getCardTypeId(), mCardInfo.getCardInfo().getGradeId()).subscribe(new MemberObserver<RechargeRuleResp>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                MemberRechargePresenter.this.addDisposable(disposable);
            }

            @Override
            public void handleResult(RechargeRuleResp result) {
                applyRechargeRule(result);
                refreshAmountView();
            }

            @Override
            public boolean shouldHandleError(ApiException e) {
                return false;
            }

            @Override
            public void showErrorToast(final ApiException e) {
                if (!e.isHandle()) {
                    ToastUtils.show(e.getErrorMsg());
                }
                // Passes false as the same enable flag refreshAmountView derives from a non-zero
                // amount, so a failed load leaves the button off.
                getView().onPayResult(false, getConfirmButtonText());
            }
        });
    }

    /**
     * Keeps only payment configs with isDcHelperMemberRights true; a missing service, no methods,
     * or nothing left after filtering all call onCancel instead of showing a list.
     */
    private void loadPayMethods() {
        ICkCommonMobileService service = ServiceLocator.getService(ICkCommonMobileService.class);
        if (service == null || CollectionUtils2.isEmpty(service.getPayMethods())) {
            Logger2.info(LOG_TAG, "会员充值：支付方式都为空 就展示空的界面");
            getView().onCancel();
            return;
        }

        List<PaymentConfig> showList = Stream.ofNullable(service.getPayMethods())
                .filter(new Predicate<PaymentConfig>() {
                    @Override
                    public boolean test(PaymentConfig paymentConfig) {
                        return isDcHelperPay(paymentConfig);
                    }

                    public boolean isDcHelperPay(PaymentConfig paymentVO) {
                        return paymentVO.isDcHelperMemberRights();
                    }
                })
                .toList();
        if (CollectionUtils2.isEmpty(showList)) {
            getView().onCancel();
            return;
        }
        getView().onGiftsLoaded(showList);
    }

    /**
     * Turns a rules response into the list of selectable plans: fixed plans become indexed entries
     * with the first preselected, proportional rules show their rule text, and a custom-amount
     * entry is appended except in fixed mode with the asset-charge switch on.
     */
    private void applyRechargeRule(RechargeRuleResp rechargeRuleResp) {
        List<MemberChargeRuleVO> showGiftsList = new ArrayList<>();
        // Recorded before any branch, so even a failed response updates the flag resetState later
        // compares against.
        savedStateFlag = MemberCheckUtils.isAssetChargeSwitchOn();
        mRechargeRuleResp = rechargeRuleResp;
        // A null response, missing status or non-success status counts as failure: toast, button
        // disabled, no plan list sent to the view.
        if (rechargeRuleResp == null || rechargeRuleResp.status == null || !rechargeRuleResp.status.isSuccess()) {
            Logger2.error("Load recharge rule error:" + rechargeRuleResp);
            ToastUtils.show("储值方案获取失败");
            getView().onPayResult(false, getConfirmButtonText());
        } else {
            if (rechargeRuleResp.rechargeRule != null) {
                // Called before the details are read, so the plan order and the later detail
                // lookups use the rearranged list.
                rechargeRuleResp.rechargeRule.reArrange();
                // 展示储值方案
                if (rechargeRuleResp.rechargeRule.giftType == 1 && !CollectionUtils2.isEmpty(rechargeRuleResp.rechargeRule.rechargeRuleDetails)) {
                    // Indices start at 1 and follow list order; showChargeRule treats two
                    // non-custom entries with the same index as the same plan.
                    int index = 1;
                    boolean isFirst = true;
                    for (RechargeRuleDetailTO detail : rechargeRuleResp.rechargeRule.rechargeRuleDetails) {
                        MemberChargeRuleVO vo = new MemberChargeRuleVO();
                        vo.setId(detail.id);
                        vo.setRechargeAmount(detail.lowValue, false);
                        vo.setGiftAmount(detail.giftValue);
                        vo.setGiftPoint(detail.giftPoints);
                        vo.setIndex(index++);
                        vo.buildText();

                        // Only the first detail is marked selected and applied; e.g. details with
                        // low values 10000 and 20000 fen yield indices 1 and 2, with index 1
                        // shown.
                        if (isFirst) {
                            vo.setSelected(isFirst);
                            showChargeRule(vo);
                            isFirst = false;
                        }
                        showGiftsList.add(vo);
                    }
                }

                // Proportional rules (type 2) always get a custom entry, since the gift is
                // computed from whatever amount is entered.
                if (rechargeRuleResp.rechargeRule.giftType == 2) {
                    String text = buildRuleText(rechargeRuleResp.rechargeRule);
                    getView().onCodeEntered(text);
                    showGiftsList.add(MemberChargeRuleVO.createCustomBean());
                } else {
                    getView().onConfirm();
                    if (!MemberCheckUtils.isAssetChargeSwitchOn()) {
                        showGiftsList.add(MemberChargeRuleVO.createCustomBean());
                    }
                }

            } else {
                getView().onConfirm();
                showGiftsList.add(MemberChargeRuleVO.createCustomBean());
            }
            getView().onRulesLoaded(showGiftsList);
            // A non-empty limit text is shown prefixed with an asterisk; an empty one calls
            // hideUpperLimitUsed instead.
            String str = MemberConfigUtils.formatRechargeLimit(rechargeRuleResp.rechargeRule);
            if (StringUtils2.isEmpty(str)) {
                getView().hideUpperLimitUsed();
            } else {
                getView().onInputChanged("*" + str);
            }
            updatePermissionView();
        }
    }

    /**
     * For kind code 2 cards only cash editing is considered: onToggle(true, false) with the cash
     * permission, else onClose. Other cards close when neither permission is granted and otherwise
     * toggle each by its own permission.
     */
    private void updatePermissionView() {
        boolean canEditCash = PermissionChecker2.of(Permissions.Member.EDIT_PRESENT_MONEY).isGranted();
        boolean canEditPoint = PermissionChecker2.of(Permissions.Member.EDIT_PRESENT_POINT).isGranted();
        if (isChargeValid()) {
            if (canEditCash) {
                getView().onToggle(true, false);
            } else {
                getView().onClose();
            }
            return;
        }
        if (!canEditCash && !canEditPoint) {
            getView().onClose();
            return;
        }
        getView().onToggle(canEditCash, canEditPoint);
    }

    /**
     * Choosing the same non-custom plan index again returns early, so the gift already computed or
     * edited for it is kept.
     */
    @Override
    public void showChargeRule(final MemberChargeRuleVO chargeRule) {
        if (mChargeRule != null && chargeRule != null && !chargeRule.isCustom()
                && !mChargeRule.isCustom()
                && mChargeRule.getIndex() == chargeRule.getIndex()) {
            return;
        }
        mChargeRule = chargeRule;
        // Cleared before recalculation so updateGiftText falls back to the rule's freshly computed
        // gift values instead of the previous gift.
        mGift = null;
        if (chargeRule != null) {
            chargeRule.buildText();
            // A custom amount starts with zero gifts; calculateGift may then fill them from the
            // rule details.
            if (chargeRule.isCustom()) {
                chargeRule.setGiftAmount(0L);
                chargeRule.setGiftPoint(0L);
            }
        }

        // 计算充值方案的赠送金额，赠送积分
        calculateGift();

        refreshAmountView();
        updateGiftText();

        // 记录赠送金额，赠送积分
        mGift = new MemberChargeRuleVO.Gift();
        if (chargeRule != null) {
            mGift.setAmount(chargeRule.getGiftAmount());
            mGift.setPoints(chargeRule.getGiftPoint());
        }
    }

    /**
     * Returns null only before the first showChargeRule call, or after showGift(null).
     */
    @Override
    public MemberChargeRuleVO.Gift getSelectedGift() {
        return mGift;
    }

    /**
     * Proportional rules scale the gift by how many times the matched detail's low value fits into
     * the amount. Fixed rules change only custom amounts, and only when the amount exactly equals
     * a plan's low value; otherwise the zeros set in showChargeRule stay.
     */
    private void calculateGift() {
        //定额 -- 充值规则类型{1-方案定额充值 2-按比例充值}
        if (mChargeRule != null) {
            long rechargeAmount = mChargeRule.getRechargeAmount();
            if (getGiftType() == 2) {
                RechargeRuleDetailTO detailTO = findDetailBelowAmount(rechargeAmount);
                if (detailTO != null) {
                    if (detailTO.lowValue == 0) {
                        mChargeRule.setGiftPoint(0);
                        mChargeRule.setGiftAmount(0);
                        return;
                    }
                    // Integer division floors the multiple: amount 35000 fen against low value
                    // 10000 gives 3, so points are giftPoints × 3; an amount below the low value
                    // gives 0 and no gift.
                    int multiple = (int) (rechargeAmount / detailTO.lowValue);
                    mChargeRule.setGiftPoint(detailTO.giftPoints * multiple);
                    mChargeRule.setGiftAmount(multiple * detailTO.getGiftValueForRate());
                } else {
                    mChargeRule.setGiftPoint(0);
                    mChargeRule.setGiftAmount(0);
                }
            }
            if (getGiftType() == 1 && mChargeRule.isCustom()) {
                RechargeRuleDetailTO detailTO = findExactDetail(rechargeAmount);
                if (detailTO != null) {
                    if (detailTO.lowValue == 0) {
                        mChargeRule.setGiftPoint(0);
                        mChargeRule.setGiftAmount(0);
                    } else {
                        mChargeRule.setGiftPoint(detailTO.giftPoints);
                        mChargeRule.setGiftAmount(detailTO.giftValue);
                    }
                }
            }
        }
    }

    /**
     * 找到起充金额与充值金额相等的方案
     */
    private RechargeRuleDetailTO findExactDetail(long rechargeAmount) {
        // Linear scan over the current rule details; returns the first detail whose low value
        // equals the amount, or null when details are absent or none match.
        RechargeRuleDetailTO result = null;
        if (!CollectionUtils2.isEmpty(getRechargeRuleDetails())) {
            for (int i = 0; i < getRechargeRuleDetails().size(); i++) {
                RechargeRuleDetailTO detailTO = getRechargeRuleDetails().get(i);
                if (detailTO.lowValue == rechargeAmount) {
                    result = detailTO;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 找到第一个起充金额小于等于 rechargeAmount 的方案，没有则返回最后一个方案
     */
    private RechargeRuleDetailTO findDetailBelowAmount(long rechargeAmount) {
        // Stops at the first detail whose low value is at or below the amount, else keeps the
        // last one visited. E.g. low values [50000, 10000] with amount 30000 return the 10000
        // detail. With amount 5000 the last (10000) is returned and its multiple becomes 0. Null
        // details return null.
        RechargeRuleDetailTO result = null;
        if (!CollectionUtils2.isEmpty(getRechargeRuleDetails())) {
            for (int i = 0; i < getRechargeRuleDetails().size(); i++) {
                result = getRechargeRuleDetails().get(i);
                if (result.lowValue <= rechargeAmount) {
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Gift source precedence is mGift, then mChargeRule, then zero; amounts are converted from fen
     * to yuan for display.
     */
    private void updateGiftText() {
        String amount;
        String point;
        if (mGift != null) {
            amount = MoneyUtils.boxedFenToYuan(Long.valueOf(mGift.getAmount()));
            point = String.valueOf(mGift.getPoints());
        } else if (mChargeRule != null) {
            amount = MoneyUtils.boxedFenToYuan(Long.valueOf(mChargeRule.getGiftAmount()));
            point = String.valueOf(mChargeRule.getGiftPoint());
        } else {
            amount = MoneyUtils.boxedFenToYuan(Long.valueOf(0L));
            point = "0";
        }
        String msg;
        // Kind code 2 cards show only the gift amount, never points.
        if (isChargeValid()) {
            msg = String.format("赠送：金额%1$s", amount);
        } else {
            msg = String.format("赠送：金额%1$s，积分 %2$s", amount, point);
        }
        getView().onNumberEntered(msg);
    }

    /**
     * True only for a loaded card whose kind code is 2; it drives the amount-only gift text,
     * success message and permission layout.
     */
    @Override
    public boolean isChargeValid() {
        return mCardInfo != null
                && 2 == mCardInfo.getCardInfo().getKindCode();
    }

    /**
     * Third-party "other" payment configs are refused with a dialog naming the current mode and
     * the config code, and the previous method stays selected; anything else, including null, is
     * stored.
     */
    @Override
    public void showPayConfig(final PaymentConfig payMethod) {
        if (payMethod != null && PayHelper.isThirdOtherPayConfig(payMethod)) {
            String pointOfSaleName = MemberCheckUtils.isTabletMode() ? "平板点餐" : "点餐助手";
            String msg = String.format("%s暂不支持%s，请使用其他支付方式", pointOfSaleName, payMethod.getCode());
            getView().submitCharge(msg, "我知道了");
        } else {
            mPayMethod = payMethod;
            refreshAmountView();
        }
    }

    @Override
    public void showStaff(final MemberStaffVO staffVO) {
        mSelectedStaff = staffVO;
    }

    /**
     * 刷新数字面板
     */
    private void refreshAmountView() {
        // Pushes the amount in fen to the view and enables the button only for a non-zero amount;
        // with no rule it shows 0 and disables it.
        if (mChargeRule != null) {
            getView().loadMemberById(mChargeRule.getRechargeAmount());
            getView().onPayResult(mChargeRule.getRechargeAmount() != 0, getConfirmButtonText());
        } else {
            getView().loadMemberById(0);
            getView().onPayResult(false, getConfirmButtonText());
        }
    }

    /**
     * 获取确认按钮展示的文本：去支付 或者 确认支付
     */
    private String getConfirmButtonText() {
        // Recomputed on every refresh, since the label depends on the current payment method.
        return mPayMethod != null && PayHelper.isScanOrThirdPartyPayType(mPayMethod.getSequence())
                ? UNPAY_TEXT : CONFIRM_PAY_TEXT;
    }

    /**
     * Marks as selected exactly those entries whose staff id equals the selected staff's id,
     * clearing all others; with no selection every entry is cleared.
     */
    @Override
    public List<MemberStaffVO> getStaffList() {
        if (mSelectedStaff == null) {
            for (MemberStaffVO staffVO : mStaffList) {
                staffVO.setSelected(false);
            }
            return mStaffList;
        }
        for (MemberStaffVO staffVO : mStaffList) {
            if (staffVO.getStaffId() == mSelectedStaff.getStaffId()) {
                staffVO.setSelected(true);
            } else {
                staffVO.setSelected(false);
            }
        }
        return mStaffList;
    }

    /**
     * If the asset-charge switch changed since rules were applied, it calls onNextPressed instead
     * of submitting; otherwise it rechecks the rules, which may lead to submission.
     */
    @Override
    public void resetState() {
        if (savedStateFlag != MemberCheckUtils.isAssetChargeSwitchOn()) {
            getView().onNextPressed();
        } else {
            checkRechargeRule();
            reportClick("b_eco_zqx3ulsb_mc");
        }
    }

    /**
     * A false result also covers the large-amount path, where doRecharge runs later from the
     * confirmation callback, not from here.
     */
    private void submitRecharge() {
        if (checkDataValid()) {
            doRecharge();
        } else {
            Logger2.info("检测提交参数异常");
        }
    }

    /**
     * 按支付方式提交充值
     */
    private void doRecharge() {
        // The payment service decides the flow: types it allows go through the offline command,
        // types it only has enabled go through the online command, and others are logged without
        // recharging.
        ICkCommonMobileService service = ServiceLocator.getService(ICkCommonMobileService.class);
        if (service == null) {
            Logger2.error("ICkCommonMobileService is null");
            return;
        }
        RechargeVO rechargeVO = buildRechargeVO();
        if (service.isTypeAllowed(mPayMethod.getSequence())) {
            recharge(rechargeVO, mPayMethod, mGift);
        } else if (service.isTypeEnabled(mPayMethod.getSequence())) {
            rechargeByOtherMethod(rechargeVO, mPayMethod, mGift);
        } else {
            Logger2.error("Not found pay method " + mPayMethod);
        }
    }

    /**
     * 线下充值
     *
     * @param paymentVO  支付配置
     * @param gift       赠送
     */
    private void recharge(final RechargeVO rechargeVO, final PaymentConfig paymentVO, final MemberChargeRuleVO.Gift gift) {
        // Loading shows before the command runs; the confirmation callback hides it while asking
        // and restores it only when the user answers true.
        getView().showLoading("充值中...");
        OfflineRechargeCommand rechargeCommand = new OfflineRechargeCommand(rechargeVO,
                paymentVO,
                gift,
                mSelectedStaff,
                new RechargeCommand.ConfirmService() {
                    @Override
                    public Observable<Boolean> confirm(String message, boolean hasCountDown) {
                        getView().dismissLoading();
                        return getView().checkCode(message, hasCountDown)
                                .map(new Function<Boolean, Boolean>() {
                                    @Override
                                    public Boolean apply(Boolean result) throws Exception {
                                        if (result != null && result) {
                                            getView().showLoading("充值中...");
                                        }
                                        return result;
                                    }
                                });
                    }
                });
        subscribeRecharge(rechargeCommand.execute());
    }

    /**
     * 线上充值
     */
    private void rechargeByOtherMethod(final RechargeVO rechargeVO,
                                       final PaymentConfig payConfigVO,
                                       final MemberChargeRuleVO.Gift gift) {

        // Unlike the offline flow, no loading is shown up front. The result source asks the view
        // to fetch the outcome for the current amount and shows loading again on success, before
        // subscribeRecharge sees the result.
        OnlineRechargeCommand command = new OnlineRechargeCommand(rechargeVO, payConfigVO, gift, mSelectedStaff, new RechargeCommand.ConfirmService() {
            @Override
            public Observable<Boolean> confirm(String message, boolean hasCountDown) {
                hideLoadingDialog();
                return getView().checkCode(message, hasCountDown).map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean result) throws Exception {
                        if (result != null && result) {
                            getView().showLoading("充值中...");
                        }
                        return result;
                    }
                });

            }
        });
        command.setResultSource(new OnlineRechargeCommand.ResultSource() {
            @Override
            public Observable<MemberResult<String>> getResult() {
                return getView().fetchBalance(mChargeRule.getRechargeAmount())
                        .map(new Function<MemberResult<String>, MemberResult<String>>() {
                            @Override
                            public MemberResult<String> apply(MemberResult<String> result) throws Exception {
                                hideLoadingDialog();
                                if (result != null && result.isSuccess()) {
                                    getView().showLoading("充值中...");
                                }
                                return result;
                            }
                        });
            }
        });
        subscribeRecharge(command.execute());
    }

    /**
     * 构建充值对象
     */
    private RechargeVO buildRechargeVO() {
        // Gift amount and points come from mChargeRule, while a user-edited gift travels
        // separately as the command's gift argument.
        RechargeVO vo = new RechargeVO();
        // 这里的金额单位为分
        vo.asset = mChargeRule.getRechargeAmount();
        vo.cardId = mCardInfo.getCardInfo().getId();
        // Commission fields stay unset when no staff is selected.
        if (mSelectedStaff != null) {
            vo.commissionId = mSelectedStaff.getStaffId();
            vo.commissionName = mSelectedStaff.getStaffName();
        }
        vo.giftAsset = mChargeRule.getGiftAmount();
        vo.giftPoint = mChargeRule.getGiftPoint();
        vo.payTypeId = mPayMethod.getSequence();
        return vo;
    }

    /**
     * Checks run in order: plan, payment method, upper limit, then the confirmation threshold.
     * Amounts are in fen, so 10000000 is the 100,000-yuan limit in the message and above 1000000
     * (10,000 yuan) needs confirmation.
     */
    private boolean checkDataValid() {
        boolean valid = false;
        if (mChargeRule == null) {
            Logger2.warn(LOG_TAG, "[checkDataValidate] mChargeVO is null");
            ToastUtils.show("请选择充值金额");
        } else if (mPayMethod == null) {
            ToastUtils.show("请选择一种支付方式");
        } else if (mChargeRule.getRechargeAmount() > MAX_SINGLE_RECHARGE) {
            getView().submitCharge("单次充值金额不可大于10万，请重新输入", "我知道了");
        } else if (mChargeRule.getRechargeAmount() <= MAX_SINGLE_RECHARGE
                && mChargeRule.getRechargeAmount() > CONFIRM_RECHARGE_AMOUNT) {
            // 大额充值需二次确认，确认后再提交
            String message = String.format("本次充值金额为：%s元，确认充值吗？", MoneyUtils.fenToYuan(mChargeRule.getRechargeAmount()));
            addDisposable(
                    getView().verifyCode(message)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean result) throws Exception {
                                    // Only an explicit true proceeds; false or null drops the
                                    // recharge silently.
                                    if (result != null && result) {
                                        doRecharge();
                                    }
                                }
                            }));
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Lets the view replace the gift, e.g. after editing it, and updates the text; calling
     * showChargeRule later replaces it again.
     */
    @Override
    public void showGift(MemberChargeRuleVO.Gift gift) {
        mGift = gift;
        updateGiftText();
    }

    /**
     * Joins each detail's text for the rule's gift type, each followed by "；", so two details give
     * "A；B；"; no rule or no details give an empty string.
     */
    private String buildRuleText(CompleteRechargeRuleTO rule) {
        String str = "";

        List<RechargeRuleDetailTO> rechargeRuleDetails = rule != null ? rule.rechargeRuleDetails : null;

        if (rule != null && !CollectionUtils2.isEmpty(rechargeRuleDetails)) {
            StringBuilder builder = new StringBuilder();
            for (RechargeRuleDetailTO rechargeRuleDetailTO : rechargeRuleDetails) {
                builder.append(rechargeRuleDetailTO.getStr(rule.giftType)).append("；");
            }
            str = builder.toString();

        }
        return str;
    }

    /**
     * A null observable means the command produced nothing to run, so nothing is subscribed.
     */
    private void subscribeRecharge(final Observable<MemberResult<String>> resultObservable) {
        if (resultObservable == null) {
            return;
        }
        resultObservable.subscribe(new MemberObserver<MemberResult<String>>() {
            @Override
            public void handleResult(MemberResult<String> result) {
                hideLoadingDialog();
                // Success text uses mGift's values when present, else the rule's; amounts are
                // shown in yuan and kind code 2 cards omit points.
                if (result.isSuccess()) {
                    long amount = mChargeRule.getRechargeAmount();
                    long giftAmount = mChargeRule.getGiftAmount();
                    long giftPoint = mChargeRule.getGiftPoint();
                    if (mGift != null) {
                        giftAmount = mGift.getAmount();
                        giftPoint = mGift.getPoints();
                    }
                    String defaultResult = String.format(Locale.CHINESE, "充值成功，充值金额%s元，赠送金额%s元，赠送积分%d", MoneyUtils.fenToYuan(amount),
                            MoneyUtils.fenToYuan(giftAmount), giftPoint);
                    if (isChargeValid()) {
                        defaultResult = String.format(Locale.CHINESE, "充值成功，充值金额%s元，赠送金额%s元", MoneyUtils.fenToYuan(amount),
                                MoneyUtils.fenToYuan(giftAmount));
                    }
                    getView().onNameEntered(defaultResult);
                    return;
                }
                // Code 1000 returns without any message; other failures show the result's message.
                if (result.getCode() == 1000) {
                    return;
                }
                getView().onPhoneEntered(result.getMessage());

            }

            @Override
            public void onSubscribe(Disposable d) {
                MemberRechargePresenter.this.addDisposable(d);
            }
        });
    }

    /**
     * Returns the selected payment method's sequence, or -1 when none is selected.
     */
    @Override
    public int getChargeCount() {
        return mPayMethod == null ? -1 : mPayMethod.getSequence();
    }

    /**
     * Null when no response or rule has been loaded, so both detail lookups return null.
     */
    private List<RechargeRuleDetailTO> getRechargeRuleDetails() {
        return mRechargeRuleResp != null && mRechargeRuleResp.rechargeRule != null ? mRechargeRuleResp.rechargeRule.rechargeRuleDetails : null;
    }

    /**
     * Defaults to 1 (fixed plans) when no rule is loaded, so calculateGift then only acts on
     * custom amounts.
     */
    private int getGiftType() {
        return mRechargeRuleResp != null && mRechargeRuleResp.rechargeRule != null ? (int) mRechargeRuleResp.rechargeRule.giftType : 1;
    }

    /**
     * 检测储值方案
     */
    public void checkRechargeRule() {
        // Expects a loaded card, since it reads card type and grade ids without a null check.
        showLoadingDialog();
        rechargeService.getRechargeRules(mCardInfo.getCardInfo().getCardTypeId(), mCardInfo.getCardInfo().getGradeId()).subscribe(new MemberObserver<RechargeRuleResp>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                MemberRechargePresenter.this.addDisposable(d);
            }

            @Override
            public void handleResult(RechargeRuleResp rechargeRuleResp) {
                hideLoadingDialog();
                // A limitPoi of 1 stops with the "not supported at this store" toast before any
                // comparison.
                if (rechargeRuleResp != null && rechargeRuleResp.limitPoi == 1) {
                    getView().showToast("此卡在本门店不支持会员充值");
                    return;
                }
                // Equality follows RechargeRuleResp's equals; on a mismatch the view's
                // onNextPressed runs instead of submitting, and the new response is not applied
                // here.
                if (Objects.equals(mRechargeRuleResp, rechargeRuleResp)) {
                    // 如果储值方案没有更新，就走支付流程
                    submitRecharge();
                    return;
                }

                getView().onNextPressed();
            }

            @Override
            public void showErrorToast(final ApiException e) {
                hideLoadingDialog();
                Logger2.exception(LOG_TAG, e);
                if (!e.isHandle()) {
                    ToastUtils.show(e.getErrorMsg());
                }
            }
        });
    }


    @Override
    protected void registerAllObservers() {
        // Config events are handled on the main thread; throttleFirst passes only the first event
        // in each 500 ms window, so a burst triggers one reload.
        addDisposable(RxBus.getInstance().toObservable(ConfigUpdateEvent.class).observeOn(Schedulers.mainThread())
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<ConfigUpdateEvent>() {
                    @Override
                    public void accept(ConfigUpdateEvent event) throws Exception {
                        handleConfigUpdate(event);
                    }
                }));
    }

    /**
     * Only payment, commission-scheme and staff changes reload the screen; other events are
     * ignored.
     */
    @Override
    public void handleConfigUpdate(ConfigUpdateEvent event) {
        if (event == ConfigUpdateEvent.PAY || event == ConfigUpdateEvent.COMMISSION_SCHEME || event == ConfigUpdateEvent.STAFF) {
            Logger2.info(LOG_TAG, "充值页面配置变更");
            clearInput();
        }
    }
}
