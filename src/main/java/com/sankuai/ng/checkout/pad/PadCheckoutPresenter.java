/*
 * Drives the pad checkout screen. It reads amounts, discounts and pays from the current order held
 * by BasePayPresenter, formats them and pushes them to a MemberPayView, then decides whether the
 * checkout button is enabled and what it says. initCheckoutView is the single render pass, and it
 * reruns whenever PadCheckoutInteractor2 reports a refresh. The payment flows (showPayItem,
 * confirmPay and the RxBus pay events) end by reloading the order through LoadTask.
 * Two pieces of state link these flows: skipNextOrderLoad, set by a PayEmptyEvent and consumed by
 * the next reload, and OrderIdRegistry, which records orders seen in pay events and later turns a
 * debt into a call-the-waiter prompt in customer mode.
 */
package com.sankuai.ng.checkout.pad;

import com.annimon.stream.Stream;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.IAppModeService;
import com.sankuai.ng.checkout.Interactor.LoadTask;
import com.sankuai.ng.checkout.Interactor.base.TaskBase;
import com.sankuai.ng.checkout.common.ChangeDialogCallback;
import com.sankuai.ng.checkout.helper.ConfigHelper;
import com.sankuai.ng.checkout.mobile.BasePayPresenter;
import com.sankuai.ng.checkout.mobile.adapter.CouponAdapter;
import com.sankuai.ng.checkout.mobile.bean.MemberBean;
import com.sankuai.ng.checkout.mobile.manager.MemberCacheManager;
import com.sankuai.ng.checkout.mobile.manager.OrderIdRegistry;
import com.sankuai.ng.checkout.mobile.pay.base.PayController;
import com.sankuai.ng.checkout.mobile.pay.base.PayFactory;
import com.sankuai.ng.checkout.mobile.table.TableUtil;
import com.sankuai.ng.checkout.mobile.util.MemberCalculateUtils;
import com.sankuai.ng.checkout.mobile.util.MobilePayTypeHelper;
import com.sankuai.ng.checkout.mobile.util.OrderPayHelper;
import com.sankuai.ng.checkout.mobile.util.PayUtils;
import com.sankuai.ng.checkout.pad.constants.CheckoutStatus;
import com.sankuai.ng.checkout.pad.contract.MemberPayContract;
import com.sankuai.ng.checkout.pad.interactor.PadCheckoutInteractor2;
import com.sankuai.ng.checkout.pad.pay.PadPayFactory;
import com.sankuai.ng.checkout.pad.pay.event.PayEmptyEvent;
import com.sankuai.ng.checkout.pad.pay.event.PayResultEvent;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.sjst.rms.ls.order.common.OrderOperateForceExecuteEnum;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.service.OrderDataService;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckResult;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckResultEnum;
import com.sankuai.sjst.rms.order.calculator.util.OrderChangeUtil;
import com.sankuai.sjst.rms.order.calculator.util.point.PointRule;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PadCheckoutPresenter extends BasePayPresenter<MemberPayContract.MemberPayView>
        implements MemberPayContract.MemberPayPresenter {

    private static final String LOG_TAG = "PadCheckoutPresenter";
    /**
     * Set by a PayEmptyEvent and reset only by the next successful reload in onCheckoutEvent, so
     * one empty event makes exactly one later reload skip handleItemSelected.
     */
    private boolean skipNextOrderLoad = false;
    /**
     * Looked up once when the presenter is created; its waiter or customer mode decides which
     * status rules and member features apply.
     */
    private IAppModeService appModeService = ServiceLocator.getService(IAppModeService.class);

    /**
     * Event subscriptions start in the constructor and are registered through addSubscription, so
     * their lifetime follows the base presenter's subscription handling.
     */
    public PadCheckoutPresenter() {
        registerOpEvent();
    }

    @Override
    public void registerOpEvent() {
        // Pay results are moved to the main thread before onCheckoutEvent runs, because that path
        // touches the view and starts interactors.
        addSubscription(RxBus.getDefault().toObservable(PayResultEvent.class)
                .observeOn(Schedulers.mainThread())
                .subscribe(new Consumer<PayResultEvent>() {

                    @Override
                    public void accept(PayResultEvent payResultEvent) throws Exception {
                        Logger2.info(LOG_TAG, "[method = accept]event = " + payResultEvent);
                        onCheckoutEvent(payResultEvent);
                    }
                }));

        // A PayEmptyEvent only raises the flag; the actual skip happens when the next
        // LoadTask finishes in onCheckoutEvent.
        addSubscription(RxBus.getDefault().toObservable(PayEmptyEvent.class)
                .observeOn(Schedulers.mainThread())
                .subscribe(new Consumer<PayEmptyEvent>() {
                    @Override
                    public void accept(PayEmptyEvent checkoutEvent) throws Exception {
                        skipNextOrderLoad = true;
                    }
                })
        );
    }

    /**
     * Full render pass over the current order. If the base record carries any non-empty
     * third-party member card id, a dialog is raised whose button closes the screen, but rendering
     * still continues underneath it. PadCheckoutInteractor2's onRefresh calls this again to redraw
     * after the order changes.
     */
    public void initCheckoutView() {
        if (!StringUtils2.isEmpty(getCurrentOrder().getBase().getThirdVipCardId())) {
            getView().showChoiceDialog(null, "当前桌台已登录第三方会员，请在收银机上操作本订单", null, "我知道了", new ChangeDialogCallback.ChangeChoiceCallback() {
                @Override
                public void onChoice(String s) {
                    getView().hideLoading();
                }
            });
        }

        dismiss();
        showPayableAmount();
        showTableStatus();
        showPrivilegeStatus();
        showDiscountDifference();
        showChangeAmount();
        showDiscountSummary();
        refreshOrderItems();
        showCheckoutAmounts();
        updateCheckoutStatus();
        showPaidNotice();
        refresh();
        // showLockTableTips goes last so its blocking dialog is raised after every value on the
        // screen has been filled in.
        showLockTableTips();

        // The pass ends by switching off CheckoutScrollListener and OrderDataService, which are
        // global switches and not fields of this presenter.
        CheckoutScrollListener.setActive(false);
        OrderDataService.getInstance().setEnabled(false);
    }

    @Override
    public List<PaymentConfig> getPayItems(boolean forceFoldWechat) {
        return PayUtils.getEnabledPayMethods();
    }

    @Override
    public boolean isTrainingAllowed() {
        // 门店配置里没有“训练模式下允许结账”的开关，没有配置即不允许
        return false;
    }

    /**
     * True only in waiter mode, and a missing IAppModeService counts as not enabled. This flag
     * picks the branch in onCheckoutEvent and is also passed to the view and to the interactor.
     */
    @Override
    public boolean isMemberEnabled() {
        return appModeService != null ? appModeService.isWaiterMode() : false;
    }

    /**
     * Returns 0 for an empty order, otherwise the order's lock-table operator id;
     * showLockTableTips passes this value to TableUtil.getOptType and ConfigHelper.getRoleName.
     */
    @Override
    public int getPayCount() {
        return isOrderEmpty() ? 0 : getCurrentOrder().getBase().getLockTableOperatorId();
    }

    /**
     * Does nothing unless the member service holds a positive card id. The card query is observed
     * on the Android main thread, and its disposable is bound to the presenter through
     * bindDisposable.
     */
    @Override
    public void refreshPayState() {
        long cardId = DealOperations.getMemberOperation().getVipCardId();
        if (cardId > 0) {
            DealOperations.getMemberOperation().fetchCardInfo(cardId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CompleteCardInfoDTO>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable disposable) {
                            addSubscription(disposable);
                        }

                        @Override
                        public void onNext(@NonNull CompleteCardInfoDTO completeCardInfoDTO) {
                            // Balance stays 0 when the DTO or its assets are null, and the member
                            // panel is still shown as logged in.
                            long balance = 0L;
                            if (completeCardInfoDTO != null) {
                                if (completeCardInfoDTO.getAssets() != null) {
                                    balance = completeCardInfoDTO.getAssets().getBalance();
                                }
                                // The member cache refreshed here is what refreshOrderItems later
                                // reads for points and the point rule.
                                MemberCacheManager.INSTANCE.refreshMemberData(completeCardInfoDTO);
                            }

                            Logger2.debug(LOG_TAG, "member balance = " + balance);
                            getView().showMemberInfo(new MemberBean(true, balance));
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // A failed query still shows the member as present, with a zero
                            // balance, rather than hiding the panel.
                            getView().showMemberInfo(new MemberBean(true, 0L));
                            Logger2.debug(LOG_TAG, "query member error:" + (e == null ? "throwable is null." : e.getMessage()));
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @Override
    public boolean isPayReady() {
        return !hasCheckoutRecord();
    }

    @Override
    protected int getPayMode() {
        return 2;
    }

    /**
     * 载入当前订单：LoadTask 从本地服务重新取单，完成后在 onLoadComplete 里收起加载框并渲染结账页
     */
    @Override
    public void loadData() {
        showLoading(true);
    }

    @Override
    protected void onLoadComplete() {
        super.onLoadComplete();
        getView().dismissLoading();
        initCheckoutView();
    }

    /**
     * 同步应用模式；锁台不可操作时弹窗提示
     */
    private void showLockTableTips() {
        // The view is told the app mode every time. The blocking dialog appears only in waiter
        // mode, and only when TableUtil reports NOT_OPT for the value from getPayCount.
        boolean payView = isMemberEnabled();
        getView().setAppMode(payView);

        if (payView && TableUtil.getOptType(getPayCount()) == TableUtil.LockOptType.NOT_OPT) {
            String payTitle = getPayTitle();
            String payDesc = getPayDesc();
            // getPayDesc always fills the first placeholder; when getPayTitle is empty, the role
            // name for the same getPayCount value fills the second.
            String text = ResourceUtils.getString(R.string.nw_table_lock_no_enter_tips, payDesc, StringUtils2.isEmpty(payTitle) ? ConfigHelper.getRoleName(getPayCount()) : payTitle);

            // The dialog's only button closes the checkout screen, so a table in this lock state
            // cannot be worked on from here.
            getView().showChoiceDialog("", text,
                    ResourceUtils.getString(R.string.nw_messages_button_i_know), "", new ChangeDialogCallback.ChangeChoiceCallback() {
                        @Override
                        public void onChoice(String type) {
                            getView().hideLoading();
                        }
                    });
        }
    }

    private void showTableStatus() {
        ((MemberPayContract.MemberPayView) getView()).setServiceFees(getServiceFeeList(true));
    }

    private void showPrivilegeStatus() {
        getView().showAutoOddment(getAutoOddment(), isMemberEnabled());
    }

    private void showDiscountDifference() {
        long disparity = getOddment();
        String difference = "";
        // Only a positive oddment is shown, prefixed with a minus; zero or a negative value clears
        // the text. Example: 30 becomes "-" followed by the formatted 30.
        if (disparity > 0) {
            difference = "-" + MoneyUtils.formatWithSymbol(disparity);
        }

        getView().setOddmentText(difference);
    }

    /**
     * Shows three strings: the payable amount (base amount less service fee), a discounted-amount
     * note, and the receivable as the actual amount. Example: base 5000 with fee 800 shows the
     * formatted 4200, while base 500 with fee 800 would go negative, so an error is logged and
     * ¥0.00 is shown. A zero fee shows the base amount unchanged.
     */
    private void showPayableAmount() {
        String discount = "已优惠" + MoneyUtils.formatWithSymbol(getDiscountedAmount()) + "，";
        String actual = MoneyUtils.format(getReceivable());
        long baseAmount = getBaseAmount();
        long serviceFee = getServiceFee();
        String payable;

        if (serviceFee != 0) {
            if (baseAmount - serviceFee < 0) {
                Logger2.error(LOG_TAG, "极端情况菜品优惠满减后小于服务费价格");
                payable = "¥0.00";
            } else {
                payable = MoneyUtils.formatWithSymbol(baseAmount - serviceFee);
            }
        } else {
            payable = MoneyUtils.formatWithSymbol(baseAmount);
        }

        getView().showAmounts(payable, discount, actual);
    }

    /**
     * The sign is flipped for display: a positive member discount total shows with a minus, and a
     * negative one shows as plus its absolute value. Example: -150 becomes "+" followed by the
     * formatted 150, and zero leaves the text empty.
     */
    private void showChangeAmount() {
        long discountAmount = MemberCalculateUtils.getTotalDiscountAmount(getOrderTO().order);
        String change = "";

        if (discountAmount != 0) {
            if (discountAmount > 0) {
                change = "-" + MoneyUtils.formatWithSymbol(discountAmount);
            } else {
                change = "+" + MoneyUtils.formatWithSymbol(Math.abs(discountAmount));
            }
        }

        getView().setMemberDiscountText(change);
    }

    private void showDiscountSummary() {
        // An empty order clears both title and amount, and the method returns before getCurrentOrder's
        // discounts are read.
        if (isOrderEmpty()) {
            getView().setDiscountInfo("", "");
            return;
        }

        // Only campaign and custom discounts count. The title is filled only when exactly one
        // discount matches, and the amounts are summed. Example: 200 and 100 give "- " followed by
        // the formatted 300, while a net -50 gives "+ " followed by the formatted 50.
        List<OrderDiscount> discounts = Stream.of(getCurrentOrder().getDiscounts())
                .filter(CampaignDiscountPredicate.INSTANCE).toList();
        boolean hasReduce = discounts.size() == 1;

        String reduceTitle = "";
        if (hasReduce) {
            reduceTitle = discounts.get(0).getDiscountTitle();
        }

        long reduceAmount = Stream.of(discounts).mapToLong(DiscountAmountFunction.INSTANCE).sum();
        String reduce = "";

        if (reduceAmount > 0) {
            reduce = "- " + MoneyUtils.formatWithSymbol(reduceAmount);
        } else if (reduceAmount < 0) {
            reduce = "+ " + MoneyUtils.formatWithSymbol(Math.abs(reduceAmount));
        }

        getView().setDiscountInfo(reduceTitle, reduce);
    }

    /**
     * Test behind CampaignDiscountPredicate; true for CAMPAIGN or CUSTOM mode only.
     */
    static boolean isCampaignOrCustomDiscount(OrderDiscount discount) {
        return discount.getDiscountMode() == DiscountMode.CAMPAIGN || discount.getDiscountMode() == DiscountMode.CUSTOM;
    }

    /**
     * Amount mapper used through DiscountAmountFunction when showDiscountSummary sums discounts.
     */
    static long getDiscountAmountOf(OrderDiscount discount) {
        return discount.getDiscountAmount();
    }

    /**
     * The main amount is receivable minus paid and goes negative when overpaid. Example:
     * receivable 1000 and paid 1200 show -200, plus an overpay line with 1200 paid and 200 extra.
     * When paid does not exceed receivable, the overpay line is hidden.
     */
    private void showCheckoutAmounts() {
        long originAmount = getReceivable();
        long paidAmount = getPayed();
        long discountedAmount = getDiscountedAmount();
        getView().setCheckoutAmount(MoneyUtils.format(originAmount - paidAmount));
        getView().setCheckoutInfo(ResourceUtils.getString(R.string.nw_pad_order_checkout_pay_tip1, MoneyUtils.format(paidAmount), MoneyUtils.format(discountedAmount)));
        if (originAmount < paidAmount) {
            getView().setCheckoutOverPay(ResourceUtils.getString(R.string.nw_pad_order_checkout_pay_tip4, MoneyUtils.format(paidAmount), MoneyUtils.format(paidAmount - originAmount)));
            getView().setCheckoutEnabled(true);
        } else {
            getView().setCheckoutEnabled(false);
        }
    }

    /**
     * Status comes from comparing paid with receivable: equal gives CAN_CHECKOUT, more gives
     * OVER_PAY, less gives DEBT_PAY. Waiter mode renders it through applyCheckoutStatus and
     * customer mode through applyWaiterStatus; in any other mode the button is left untouched.
     */
    private void updateCheckoutStatus() {
        long templePaid = getPayed();
        long templeOrderAmount = getReceivable();
        CheckoutStatus checkoutStatus;
        if (templePaid == templeOrderAmount) {
            checkoutStatus = CheckoutStatus.CAN_CHECKOUT;
        } else if (templePaid > templeOrderAmount) {
            checkoutStatus = CheckoutStatus.OVER_PAY;
        } else {
            checkoutStatus = CheckoutStatus.DEBT_PAY;
        }

        if (isMemberEnabled()) {
            applyCheckoutStatus(checkoutStatus);
        } else if (appModeService != null && appModeService.isCustomerMode()) {
            applyWaiterStatus(checkoutStatus);
        }
    }

    private void showPaidNotice() {
        // Uses the same check that makes isPayReady false.
        if (hasCheckoutRecord()) {
            getView().showCheckoutRecord();
        }
    }

    private void applyCheckoutStatus(CheckoutStatus checkoutStatus) {
        // The tip and the default label are reset first, so each case only overrides what differs.
        getView().showMessage(null, false);
        getView().setCheckout(ResourceUtils.getString(R.string.nw_pad_order_do_checkout));

        switch (checkoutStatus) {
            case CAN_CHECKOUT:
            case OVER_PAY:
                // Both CAN_CHECKOUT and OVER_PAY enable checkout. The label then depends on
                // OrderChangeUtil's change check over the current order's pays,
                // against the current receivable and paid amounts.
                getView().setCheckout(true);
                long payed = getPayed();
                long receivable = getReceivable();

                List<OrderPay> pays = getCurrentOrder().getPays();
                OrderChangeCheckResult orderChangeCheckResult = OrderChangeUtil.changeCheck(OrderConverter.payConverter().toList(pays), receivable, payed);
                long totalChangeAmount = getPayOperationAmount();
                // CHECKOUT_NO_CHANGE labels with the absolute pay operation amount. The five
                // change-related codes label with paid minus receivable, e.g. paid 1200 and
                // receivable 1000 give 200. NO_NEED_CHANGE, and any other code, keep the default
                // checkout label.
                if (orderChangeCheckResult.getOrderChangeCheckCode() == OrderChangeCheckResultEnum.CHECKOUT_NO_CHANGE.getCode()) {
                    getView().setCheckout(ResourceUtils.getString(R.string.nw_checkout_no_need_change, MoneyUtils.formatNullable(Math.abs(totalChangeAmount))));
                } else if (orderChangeCheckResult.getOrderChangeCheckCode() == OrderChangeCheckResultEnum.BLOCK.getCode()
                        || orderChangeCheckResult.getOrderChangeCheckCode() == OrderChangeCheckResultEnum.GROUP_CHECKOUT.getCode()
                        || orderChangeCheckResult.getOrderChangeCheckCode() == OrderChangeCheckResultEnum.CASH_CHANGE.getCode()
                        || orderChangeCheckResult.getOrderChangeCheckCode() == OrderChangeCheckResultEnum.OTHER_PAY_CHANGE.getCode()
                        || orderChangeCheckResult.getOrderChangeCheckCode() == OrderChangeCheckResultEnum.BLOCK_NO_CHANGE.getCode()
                ) {
                    getView().setCheckout(ResourceUtils.getString(R.string.nw_checkout_complete_need_change, MoneyUtils.formatNullable(payed - receivable)));
                } else if (orderChangeCheckResult.getOrderChangeCheckCode() == OrderChangeCheckResultEnum.NO_NEED_CHANGE.getCode()) {
                    getView().setCheckout(ResourceUtils.getString(R.string.nw_pad_order_do_checkout));
                }
                break;
            case DEBT_PAY:
                // A debt disables checkout and keeps the default label set above.
                getView().setCheckout(false);
                break;
        }
    }

    private void applyWaiterStatus(CheckoutStatus checkoutStatus) {
        // Customer-mode handling. CAN_CHECKOUT enables the button. OVER_PAY shows the tip,
        // disables the button and calls showCallWaiterTip, which adds the waiter prompt only when
        // no checkout record exists. DEBT_PAY switches the label to scan pay.
        switch (checkoutStatus) {
            case CAN_CHECKOUT:
                getView().showMessage(null, false);
                getView().setCheckout(ResourceUtils.getString(R.string.nw_pad_order_do_checkout));
                getView().setCheckout(true);
                break;
            case OVER_PAY:
                getView().showMessage(ResourceUtils.getString(R.string.nw_pad_order_checkout_call_waiter_tip5), true);
                getView().setCheckout(ResourceUtils.getString(R.string.nw_pad_order_do_checkout), false);
                showCallWaiterTip();
                break;
            case DEBT_PAY:
                getView().setCheckout(ResourceUtils.getString(R.string.nw_pad_order_scan_pay));
                // If OrderIdRegistry already holds this order's id (onCheckoutEvent adds it on a
                // non-member pay event), the debt becomes a call-waiter prompt with checkout
                // disabled; otherwise scan pay is enabled.
                if (hasPendingPayment()) {
                    showCallWaiterForDebt();
                } else {
                    getView().showMessage(null, false);
                    getView().setCheckout(true);
                }
                break;
        }
    }

    /**
     * Total is the member discount total plus the campaign and custom discounts. While it does not
     * exceed the base amount it is returned as is: 300 + 200 = 500 against base 10000 gives 500.
     * Above the base, base minus receivable is used instead: total 12000, base 10000 and
     * receivable 9000 give 1000.
     */
    private long getDiscountedAmount() {
        long total = getTotalAmount();
        return total > getBaseAmount() ? getBaseAmount() - getReceivable() : total;
    }

    /**
     * Runs PadCheckoutInteractor2 on the executor with the table and the host activity; the
     * anonymous listener adapts the interactor's callbacks to this presenter and its view.
     * onAcknowledge reruns initCheckoutView, which is how the screen is redrawn after the interactor
     * acts. onCheckoutEvent also calls this method after a reload.
     */
    @Override
    public void handleItemSelected(int forceExecute) {
        executor.execute(new PadCheckoutInteractor2(table, getView().getActivity(), new PadCheckoutInteractor2.PadCheckoutListener() {
            @Override
            public Order getOrder() {
                return getCurrentOrder();
            }

            @Override
            public boolean isKeepAmountEnabled() {
                return isSettled();
            }

            @Override
            public boolean isMemberPay() {
                return isMemberEnabled();
            }

            @Override
            public void showMessage(String s) {
                getView().showLoadingMessage(s);
            }

            @Override
            public void onComplete() {
                getView().dismissLoading();
            }

            @Override
            public void onFailed(String s) {
                showErrorAndDismissLoading(s);
            }

            @Override
            public void onCheckoutFailed() {
                showCallWaiterTip();
            }

            @Override
            public void onAcknowledge() {
                initCheckoutView();
            }

            @Override
            public void onRedirect() {

            }

            @Override
            public void showDialog(String carType, String payType, String payResult, String payDesc, ChangeDialogCallback.PayDetailCallback callback) {
                getView().showPayDialog(carType, payType, payResult, payDesc, callback);
            }

            @Override
            public void onPayConfig(PaymentConfig paymentConfig) {
                getView().showPayInfo(paymentConfig);
            }

            public void onResetPayState() {
                resetPayState();
            }

            @Override
            public void onCashOnly() {
                getView().setPayEnabled(true);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }

            @Override
            public void onCheckoutDone() {
                getView().showLoading4();
            }

            @Override
            public void showOptionDialog(String carType, String payTitle, String payDesc, String text, ChangeDialogCallback.PayDetailCallback callback) {
                getView().showChoiceDialog(carType, payTitle, payDesc, text, callback);
            }
        }));
    }

    private void onCheckoutEvent(PayResultEvent payResultEvent) {
        // In member mode the event is treated as a finished payment through notifyPaySuccess, with
        // no pay config. Otherwise the order is recorded in OrderIdRegistry (read later by
        // hasPendingPayment) and reloaded before the item flow reruns.
        if (isMemberEnabled()) {
            notifyPaySuccess(payResultEvent.getPayResult(), null);
        } else {
            OrderIdRegistry.getInstance().addOrder(getCurrentOrder());
            getView().showLoadingMessage("加载中...");
            executor.execute(new LoadTask(new TaskBase.Callback() {
                @Override
                public void onError(String s) {
                    showErrorAndDismissLoading(s);
                }

                @Override
                public void onComplete() {
                    // A pending PayEmptyEvent suppresses exactly this one rerun, and the flag is
                    // cleared so the next reload behaves normally.
                    if (skipNextOrderLoad) {
                        skipNextOrderLoad = false;
                    } else {
                        handleItemSelected(OrderOperateForceExecuteEnum.NOT_FORCE_EXECUTE.getType());
                    }
                }
            }));
        }
    }

    private void notifyPaySuccess(PayResult payResult, PaymentConfig paymentConfig) {
        // paymentConfig is null when called from onCheckoutEvent, so the log falls back to an
        // empty code.
        Logger2.info(LOG_TAG, "[{}]支付完成", paymentConfig != null ? paymentConfig.getLegacyCode() : "");

        getView().showLoadingMessage("加载中...");
        // showPayResult is reached only after the order reload succeeds; a failed reload just
        // shows the error message.
        executor.execute(new LoadTask(new TaskBase.Callback() {
            @Override
            public void onError(String s) {
                showErrorAndDismissLoading(s);
            }

            @Override
            public void onComplete() {
                onLoadComplete();
                getView().showPayResult(payResult, paymentConfig);
            }
        }));
    }

    private void showCallWaiterTip() {
        // Does nothing when hasCheckoutRecord is true; otherwise it shows the call-waiter prompt
        // and tip and disables checkout.
        if (!hasCheckoutRecord()) {
            getView().showPayError();
            getView().showMessage(ResourceUtils.getString(R.string.nw_pad_order_checkout_call_waiter_tip5), true);
            getView().setCheckout(false);
        }
    }

    private void showCallWaiterForDebt() {
        // Unlike showCallWaiterTip, this has no guard and always shows the debt-specific prompt
        // and tip.
        getView().finishPay();
        getView().showMessage(ResourceUtils.getString(R.string.nw_pad_order_checkout_call_waiter_tip7), true);
        getView().setCheckout(false);
    }

    private long getTotalAmount() {
        // Component sum used only by getDiscountedAmount.
        return getOrderAmount() + getDiscountTotal();
    }

    private long getOrderAmount() {
        // Returns the member discount total from MemberCalculateUtils, the same figure
        // showChangeAmount displays.
        return MemberCalculateUtils.getTotalDiscountAmount(getOrderTO().order);
    }

    private long getDiscountTotal() {
        // Sums campaign and custom discount amounts; an order with no such discounts gives 0.
        return Stream.of(getCurrentOrder().getDiscounts())
                .filter(CampaignDiscountFilter.INSTANCE)
                .mapToLong(OrderDiscountAmountFunction.INSTANCE)
                .sum();
    }

    /**
     * Same test as isCampaignOrCustomDiscount, used through CampaignDiscountFilter in
     * getDiscountTotal.
     */
    static boolean isCampaignOrCustomMode(OrderDiscount discount) {
        return discount.getDiscountMode() == DiscountMode.CAMPAIGN || discount.getDiscountMode() == DiscountMode.CUSTOM;
    }

    /**
     * Amount mapper for the stream in getDiscountTotal.
     */
    static long getDiscountAmountValue(OrderDiscount discount) {
        return discount.getDiscountAmount();
    }

    private boolean hasCheckoutRecord() {
        // True when MobilePayTypeHelper finds an unsupported pay on the order. This blocks
        // isPayReady and the call-waiter prompt, and it triggers the paid notice.
        return MobilePayTypeHelper.findUnsupportedPay(getCurrentOrder()) != null;
    }

    private boolean hasPendingPayment() {
        return OrderIdRegistry.getInstance().containsOrderId(getOrderId());
    }

    private void refreshOrderItems() {
        // Builds pay rows from the order's valid pays, then lets OrderPayHelper add
        // point-deduction rows using the member points and point rule read from
        // MemberCacheManager, which refreshPayState updates.
        List<OrderPayBean> payBeans = PayUtils.filterValidOrderPays(getCurrentOrder());
        long points = MemberCacheManager.INSTANCE.getMemberPointsNumFromCache();
        PointRule pointRule = MemberCacheManager.INSTANCE.getPointRuleFromCache();
        OrderPayHelper.buildPointDeductBeans(payBeans, getOrderTO().order, pointRule, points);

        ((MemberPayContract.MemberPayView) getView()).showOrderPays(payBeans);

        // The pay list is shown when either pay rows or valid coupons exist, and the coupon list
        // is passed either way.
        List<CouponAdapter.CouponItem2> couponBeans = PayUtils.filterValidDiscounts(getCurrentOrder());
        ((MemberPayContract.MemberPayView) getView()).showPayList(
                !CollectionUtils2.isEmpty(payBeans) || !CollectionUtils2.isEmpty(couponBeans), couponBeans);
    }

    @Override
    public void showPayItem(final PaymentConfig paymentConfig) {
        // Starts the chosen payment with the pad pay types. Results are observed on the main
        // thread and go to PayResultConsumer, which holds this presenter and the config; errors go
        // to PayThrowableConsumer. The subscription is tracked through addPayDisposable.
        Observable<PayResult> observable = PayController.startPay(getView().getActivity(), paymentConfig, getPayTypes());

        addSubscription(observable.observeOn(Schedulers.mainThread()).subscribe(new PayResultConsumer(this, paymentConfig),
                new PayThrowableConsumer(this)));
    }

    /**
     * Package-private, so classes in this package can call it. Only a non-null result flagged
     * isRefreshOrder leads to a reload and showPayResult; any other result is only logged.
     */
    void onPaySuccess(PaymentConfig paymentConfig, PayResult payResult) throws Exception {
        Logger2.info(LOG_TAG, "[{}]支付完成", paymentConfig.getLegacyCode());

        if (payResult != null && payResult.isRefreshOrder()) {
            notifyPaySuccess(payResult, paymentConfig);
        }
    }

    void onPayError(Throwable throwable) throws Exception {
        showError(throwable);
    }

    @Override
    public void confirmPay(OrderPayBean payItem) {
        // Same pattern as showPayItem, but for an existing pay item: it calls
        // PayController.payOrderResult and routes to PaySuccessConsumer and PayErrorConsumer.
        Observable<PayResult> observable = PayController.payOrderResult(getView().getActivity(), payItem, getPayTypes());
        addSubscription(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaySuccessConsumer(this), new PayErrorConsumer(this)));
    }

    /**
     * Reloads the order through showLoading(false), with no loading dialog.
     */
    void refreshOrderAfterPay(PayResult payResult) throws Exception {
        showLoading(false);
    }

    void onQueryError(Throwable throwable) throws Exception {
        showError(throwable);
    }

    @Override
    public Observable<Boolean> validatePay(OrderPayBean payItem) {
        // Returns PayController's observable as is; nothing is subscribed here.
        return PayController.payOrder(getView().getActivity(), payItem, getPayTypes());
    }

    @Override
    public Observable<Boolean> checkPayStatus(OrderPayBean payItem) {
        // Returns PayController.cancelOnlinePay for the item; nothing is subscribed here.
        return PayController.cancelOnlinePay(getView().getActivity(), payItem, getPayTypes());
    }

    private List<PayFactory.PayTypeEntry> getPayTypes() {
        // Every pay start and check in this class gets its pay type entries from PadPayFactory
        // through this call.
        return PadPayFactory.getPayTypes();
    }

}
