/*
 * Drives the mobile checkout payment flows as RxJava chains of static steps. startPayFlow builds a
 * PayPresenter with createPayFlow and then passes it through an amount precondition check, a
 * member-benefit check, a service-fee and campaign confirmation and a campaign-timeout check,
 * calling startPay on the main thread only after all of them. payOrder, payOrderResult and
 * cancelOnlinePay reuse createPayFlow and hand an OrderPayBean to the presenter's cancelPay,
 * payOrder or refundPay. The steps read the current order through DealOperations instead of
 * passing it along. Every public chain ends in handlePayError, which shows toasts or opens the
 * member benefit page.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.sankuai.checkout.common.interfaces.CashierSelfService;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.IAppModeService;
import com.sankuai.ng.business.discount.common.bean.CheckCampaignTimeoutParam;
import com.sankuai.ng.business.discount.common.bean.CheckCampaignTimeoutResult;
import com.sankuai.ng.business.mobile.member.common.pay.IMemberComponent;
import com.sankuai.ng.checkout.Interactor.ApplyCampaignOperation;
import com.sankuai.ng.checkout.Interactor.CampaignTimeoutOperation;
import com.sankuai.ng.checkout.Interactor.OrderLoadInteractor;
import com.sankuai.ng.checkout.Interactor.CheckoutPresenter;
import com.sankuai.ng.checkout.helper.ConfigHelper;
import com.sankuai.ng.checkout.mobile.event.MemberBenefitCancelEvent;
import com.sankuai.ng.checkout.mobile.interactor.CheckoutStep;
import com.sankuai.ng.checkout.mobile.interactor.ServiceFeeInteractor;
import com.sankuai.ng.checkout.mobile.manager.MemberCacheManager;
import com.sankuai.ng.checkout.mobile.member.PayStartMemberException;
import com.sankuai.ng.checkout.mobile.pay.helper.PayCheckHelper;
import com.sankuai.ng.checkout.mobile.pay.helper.PayDialogHelper;
import com.sankuai.ng.checkout.mobile.pay.rx.PayRxUtils;
import com.sankuai.ng.checkout.mobile.util.MobilePayTypeHelper;
import com.sankuai.ng.checkout.mobile.util.OrderPayHelper2;
import com.sankuai.ng.checkout.service.common.ICkMobileSelfService;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.checkout.service.common.exception.PayBaseException;
import com.sankuai.ng.checkout.service.common.exception.PayBizException;
import com.sankuai.ng.checkout.service.common.exception.PayCodeException;
import com.sankuai.ng.checkout.service.common.exception.PayUnSupportPayTypeException;
import com.sankuai.ng.checkout.service.common.exception.pay.PayFlowCancelException;
import com.sankuai.ng.checkout.service.common.exception.pay.PayUnknownResultException;
import com.sankuai.ng.checkout.service.common.interfaces.PayContract;
import com.sankuai.ng.checkout.service.common.utils.ErrorUtils;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.SchedulerUtils;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.deal.member.MemberOperation;
import com.sankuai.ng.deal.order.sdk.OrderFacade;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.List;

/**
 * Holds only static steps; the private constructor keeps it from being instantiated, so all state
 * lives in DealOperations, ServiceLocator services and the presenters that are passed between
 * steps.
 */
public final class PayController {
    private static final String TAG = "PayController";
    private static final String COMMON_MODULE = "common";

    private PayController() {
    }


    /**
     * The branch order matters. PayStartMemberException is tested first because it opens a page
     * instead of showing a toast. An ApiException with isHandle() set is only logged. Every other
     * throwable shows at most one toast.
     */
    public static void handlePayError(Throwable throwable) {
        Logger2.info(TAG, "支付结果错误,error={}", throwable);
        if (throwable instanceof PayStartMemberException) {
            PayStartMemberException e = (PayStartMemberException) throwable;
            // Builds a router request from the exception's activity and a path string, attaches
            // the current (cached) order and the exception's isQuickPay flag, and starts it with
            // com.sankuai.waimai.router.b.a.
            com.sankuai.waimai.router.common.c request = new com.sankuai.waimai.router.common.c(
                    e.getFragmentActivity(), "/mobile/member/pay/benefit");
            request.a("key_order", DealOperations.getOrderFacade().getCachedOrder()).a("key_submit_txt", e.isQuickPay());

            com.sankuai.waimai.router.b.a(request);
        } else if (throwable instanceof ApiException && ((ApiException) throwable).isHandle()) {
            //统一处理过，不需要再弹窗。
            Logger2.info(TAG, "isHandle, return");

        } else if (throwable instanceof PayBaseException) {
            // appCode 为 58 时，不提示“已经足额支付”
            if (AppInfo.appCode == 58) {
                // Only this exact PayBizException message is silenced, and only when appCode is
                // 58. Other messages, or other PayBaseException subclasses, still reach the
                // isHasBeenHandle check below.
                if (throwable instanceof PayBizException && "已经足额支付，不用再支付了".equals(throwable.getMessage())) {
                    return;
                }
            }

            PayBaseException payBaseException = (PayBaseException) throwable;
            // A PayBaseException that is already marked as handled produces no toast, so its error
            // is not shown twice.
            if (!payBaseException.isHasBeenHandle()) {
                ToastUtils.show(ErrorUtils.getErrorMessage(throwable));
            }
        } else {
            // Throwables outside the PayBaseException family always get a toast built by
            // ErrorUtils.getErrorMessage.
            ToastUtils.show(ErrorUtils.getErrorMessage(throwable));
        }
    }

    /**
     * Non-quick entry point, the same as startPayFlow with isQuickOrder set to false.
     */
    public static Observable<PayResult> startPay(FragmentActivity context, PaymentConfig cfg, List<PayFactory.PayTypeEntry> pathData) {
        return startPayFlow(context, cfg, pathData, false);
    }


    /**
     * Every flatMap step receives the same PayPresenter and either passes it on or ends the chain.
     * An error from any step goes first through checkRefreshOrderOnError, which may turn a cancel
     * into a PayBizException, and then through handlePayError. Because doOnError sits after
     * onErrorResumeNext, handlePayError sees the converted error.
     */
    public static Observable<PayResult> startPayFlow(FragmentActivity context, PaymentConfig cfg, List<PayFactory.PayTypeEntry> pathData,
                                                     boolean isQuickOrder) {
        // The null check returns before any order preparation, so the caller gets an error
        // Observable rather than an exception that is thrown.
        if (context == null || cfg == null) {
            Logger2.info(TAG, "数据错误，请刷新");
            return Observable.error(new PayBizException("数据错误，请刷新后重试", true, false));
        }

        Logger2.info(TAG, "发起支付");
        // The observeOn before startPay means the presenter's payment UI always starts on the main
        // thread, whatever thread the campaign check finished on. queryPayResult() is the
        // PayContract name under which BasePayPresenter starts the payment through startPay.
        return createPayFlow(context, cfg, pathData)
                .flatMap(payPresenter -> createPaySession(context, cfg, isQuickOrder, payPresenter))
                .flatMap(payPresenter -> createMemberCheckedFlow(context, cfg, pathData, isQuickOrder, payPresenter))
                .flatMap(payPresenter -> confirmPayFlow(payPresenter))
                .flatMap(payPresenter -> checkCampaignBeforePay(cfg, payPresenter))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(payPresenter -> (Observable<PayResult>) payPresenter.queryPayResult())
                .onErrorResumeNext((Throwable throwable) -> checkRefreshOrderOnError(cfg, throwable))
                .doOnError(PayController::handlePayError);
    }

    private static ObservableSource<PayContract.PayPresenter> createPaySession(
            FragmentActivity context,
            PaymentConfig cfg,
            boolean isQuickOrder,
            PayContract.PayPresenter payPresenter) throws Exception {
        // The PaymentConfig sequence is the value that PayHelper and OrderPayHelper2 use to
        // classify the pay type and to sum what was already paid with it.
        return checkPayFlowPrecondition(context, payPresenter, cfg.getSequence(), isQuickOrder);
    }

    private static ObservableSource<PayContract.PayPresenter> createMemberCheckedFlow(
            FragmentActivity context,
            PaymentConfig cfg,
            List<PayFactory.PayTypeEntry> pathData,
            boolean isQuickOrder,
            PayContract.PayPresenter payPresenter) throws Exception {
        return checkMemberBenefits(context, payPresenter, cfg, pathData, isQuickOrder);
    }

    static ObservableSource<PayContract.PayPresenter> confirmPayFlow(PayContract.PayPresenter payPresenter) throws Exception {
        return createPayConfirm(payPresenter);
    }

    private static ObservableSource<PayContract.PayPresenter> checkCampaignBeforePay(
            PaymentConfig cfg,
            PayContract.PayPresenter payPresenter) throws Exception {
        // Forwards cfg.getSequence() so that CRM pay types can skip the campaign check.
        return checkCampaignTimeout(payPresenter, cfg.getSequence());
    }

    private static ObservableSource<PayResult> checkRefreshOrderOnError(
            PaymentConfig cfg,
            Throwable throwable) throws Exception {
        Logger2.info(TAG, "判断是否需要刷新订单");
        // Never recovers. The result is always an error Observable, either the original throwable
        // or a converted one.
        return handlePayCancel(throwable, cfg);
    }

    public static Observable<Boolean> payOrder(FragmentActivity context, OrderPayBean orderPayBean, List<PayFactory.PayTypeEntry> pathData) {
        // The bean and its orderPay are both checked before toPayConfig reads them.
        if (orderPayBean == null || orderPayBean.orderPay == null) {
            return Observable.error(new PayCodeException("数据错误，请重试"));
        }

        // A null config means the bean's pay type cannot be mapped, and the flow stops with
        // PayUnknownResultException before any order preparation.
        PaymentConfig payConfig = MobilePayTypeHelper.toPayConfig(orderPayBean.orderPay);
        if (payConfig == null) {
            Logger2.e(TAG, "不能识别的支付方式，order-{}", orderPayBean);
            return Observable.error(new PayUnknownResultException("不能识别的支付方式"));
        }

        // This chain calls the presenter's cancelPay. Unlike the other public flows it adds its
        // own subscribeOn(Schedulers.io()) and observeOn(main thread) around the whole chain.
        return createPayFlow(context, payConfig, pathData)
                .flatMap(payPresenter -> startOrderPayFlow(orderPayBean, payPresenter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(PayController::handlePayError);
    }

    private static ObservableSource<Boolean> startOrderPayFlow(
            OrderPayBean orderPayBean,
            PayContract.PayPresenter payPresenter) throws Exception {
        return payPresenter.cancelPay(orderPayBean);
    }

    /**
     * The same validation as payOrder, but the result is the PayResult from the presenter's
     * payOrder, with no extra scheduler switch after createPayFlow.
     */
    public static Observable<PayResult> payOrderResult(FragmentActivity context, OrderPayBean orderPayBean, List<PayFactory.PayTypeEntry> pathData) {
        if (orderPayBean == null || orderPayBean.orderPay == null) {
            return Observable.error(new PayCodeException("数据错误，请重试"));
        }

        PaymentConfig payConfig = MobilePayTypeHelper.toPayConfig(orderPayBean.orderPay);
        if (payConfig == null) {
            Logger2.e(TAG, "不能识别的支付方式，order-{}", orderPayBean);
            return Observable.error(new PayUnknownResultException("不能识别的支付方式"));
        }

        return createPayFlow(context, payConfig, pathData)
                .flatMap(payPresenter -> createRefundFlow(orderPayBean, payPresenter))
                .doOnError(PayController::handlePayError);
    }

    private static ObservableSource<PayResult> createRefundFlow(
            OrderPayBean orderPayBean,
            PayContract.PayPresenter payPresenter) throws Exception {
        return payPresenter.payOrder(orderPayBean);
    }

    /**
     * The log message for the null bean is specific to online pay, while the user sees a generic
     * retry message.
     */
    public static Observable<Boolean> cancelOnlinePay(FragmentActivity context, OrderPayBean orderPayBean, List<PayFactory.PayTypeEntry> pathData) {
        if (orderPayBean == null || orderPayBean.orderPay == null) {
            Logger2.info(TAG, "[在线支付-撤销撤销]  NPE异常：{}", orderPayBean);
            return Observable.error(new PayCodeException("发生异常，请刷新订单后重试"));
        }

        PaymentConfig payConfig = MobilePayTypeHelper.toPayConfig(orderPayBean.orderPay);
        if (payConfig == null) {
            Logger2.e(TAG, "不能识别的支付方式，order-{}", orderPayBean);
            return Observable.error(new PayUnknownResultException("不能识别的支付方式"));
        }

        // Routes to the presenter's refundPay. The Boolean it emits is passed to the caller
        // unchanged.
        return createPayFlow(context, payConfig, pathData)
                .flatMap(payPresenter -> createOnlinePayStep(orderPayBean, payPresenter))
                .doOnError(PayController::handlePayError);
    }

    private static ObservableSource<Boolean> createOnlinePayStep(
            OrderPayBean orderPayBean,
            PayContract.PayPresenter payPresenter) throws Exception {
        return payPresenter.refundPay(orderPayBean);
    }

    /**
     * saveOrderToCache runs first, so every presenter is built against an order that has been
     * prepared. The work runs on Schedulers.io() and the presenter is delivered on the main thread.
     */
    public static Observable<PayContract.PayPresenter> createPayFlow(FragmentActivity context, PaymentConfig payConfig, List<PayFactory.PayTypeEntry> pathData) {
        Logger2.info(TAG, "创建PayFlow");
        return DealOperations.getOrderFacade().saveOrderToCache()
                .flatMap(needPay -> buildPayPresenter(context, payConfig, pathData, needPay))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static ObservableSource<PayContract.PayPresenter> buildPayPresenter(
            FragmentActivity context,
            PaymentConfig payConfig,
            List<PayFactory.PayTypeEntry> pathData,
            Boolean needPay) throws Exception {
        // The needPay value from saveOrderToCache does not change what is built here; PayFactory
        // always decides from the config and pathData.
        PayContract.PayPresenter payPresenter = PayFactory.createPayHandler(context, payConfig, pathData);
        Logger2.info(TAG, "创建PayFlow PayPresenter完成，支付方式{}", payConfig.getLegacyCode());
        return Observable.just(payPresenter);
    }

    /**
     * Always fails, so callers get a PayUnSupportPayTypeException through their normal error path.
     */
    public static Observable<Boolean> queryCancelResultUnsupported() {
        return Observable.error(new PayUnSupportPayTypeException("暂时不支持查询撤销结果."));
    }

    /**
     * Only a PayFlowCancelException with member benefits to undo is converted, into a
     * PayBizException that keeps the message and has both flags set to true. Any other throwable,
     * or a cancel with no member benefit in use, is passed through unchanged.
     */
    public static Observable<PayResult> handlePayCancel(Throwable throwable, PaymentConfig payConfig) {
        if (throwable instanceof PayFlowCancelException && isMemberCancelRequired(payConfig)) {
            Logger2.info(TAG, "取消支付，并且需要取消会员权益");
            return Observable.error(new PayBizException(throwable.getMessage(), true, true));
        }

        return Observable.error(throwable);
    }

    public static Observable<PayContract.PayPresenter> checkPayFlowPrecondition(
            final FragmentActivity context,
            final PayContract.PayPresenter payPresenter,
            final int sequence,
            final boolean isQuickOrder) {
        // When PayCheckHelper says the check is skipped, the presenter passes straight through
        // without reading any amounts.
        if (PayCheckHelper.isPayCheckSkipped()) {
            return Observable.just(payPresenter);
        }

        // Observable.create defers the check until subscription, so the amounts are read when the
        // flow actually reaches this step.
        return Observable.create(emitter -> checkPayAmountBeforePay(sequence, isQuickOrder, context, payPresenter, emitter));
    }

    /**
     * Emits the presenter only when payment should go ahead. In each early return the method shows
     * a toast or tip and emits nothing, so no later step of startPayFlow runs for that attempt.
     */
    private static void checkPayAmountBeforePay(
            int sequence,
            boolean isQuickOrder,
            FragmentActivity context,
            PayContract.PayPresenter payPresenter,
            ObservableEmitter<PayContract.PayPresenter> emitter) throws Exception {
        long unPaidAmount = DealOperations.getPayOperation().getPayAmount();
        boolean cashierPayType = PayHelper.isCashierPayType(sequence);
        // Example: unpaid amount 0 with a non-cashier pay type shows the no-need-to-pay tip.
        // Unpaid amount 0 with a cashier pay type and 500 already paid by this sequence falls
        // through and emits.
        if (unPaidAmount <= 0) {
            long payedAmount = OrderPayHelper2.getPayedAmount(DealOperations.getOrderFacade().getCachedOrder(), sequence);
            // A quick order that has paid nothing with this sequence gets the quick-order toast
            // instead of the general tip dialog.
            if (0L == payedAmount && isQuickOrder) {
                ToastUtils.show(ResourceUtils.getString(R.string.nw_quick_no_need_pay));
                return;
            }

            // The condition reduces to: not a cashier type, or a cashier type with nothing paid
            // through this sequence yet.
            if (!cashierPayType || (cashierPayType && payedAmount == 0)) {
                Logger2.info(TAG, "支付检查：已经足额，不用再支付");
                PayDialogHelper.showKnownDialog(context, ResourceUtils.getString(R.string.nw_checkout_no_need_pay_tip), false);
                return;
            }
        } else if (isQuickOrder && cashierPayType && ConfigHelper.getOddmentType() == 1) {
            OrderFacade orderFacade = DealOperations.getOrderFacade();
            // Each link of the chain is null-checked. If the order, base or facade is missing the
            // check is skipped and the presenter is emitted.
            if (orderFacade != null && orderFacade.getCachedOrder() != null && orderFacade.getCachedOrder().getBase() != null
                    && 0 == orderFacade.getCachedOrder().getBase().getAutoOddment()) {
                ToastUtils.show(ResourceUtils.getString(R.string.nw_quick_no_need_pay));
                return;
            }
        }

        PayRxUtils.emitNext(emitter, payPresenter);
    }

    private static Observable<Order> loadCurrentOrder() {
        // Reloads the order by the facade's current order id and delivers it on
        // SchedulerUtils.observeScheduler().
        return DealOperations.getOrderFacade().loadOrder(DealOperations.getOrderFacade().getCurrentOrderId())
                .observeOn(SchedulerUtils.observeScheduler());
    }

    /**
     * True only when an IMemberComponent service exists, it reports a member benefit used on the
     * current order with the cached card info, and the config is not a CRM config.
     */
    private static boolean isMemberCancelRequired(PaymentConfig payConfig) {
        IMemberComponent memberComponent = ServiceLocator.getService(IMemberComponent.class);
        if (memberComponent == null) {
            return false;
        }

        return memberComponent.isMemberBenefitUsed(DealOperations.getOrderFacade().getCachedOrder(), MemberCacheManager.INSTANCE.getCardInfo())
                && !PayHelper.isCrmConfig(payConfig);
    }

    /**
     * Without a member on the order, or with a CRM config, or without the self service, the
     * presenter passes straight through.
     */
    public static Observable<PayContract.PayPresenter> checkMemberBenefits(Activity context, PayContract.PayPresenter payPresenter, PaymentConfig payConfig, List<PayFactory.PayTypeEntry> pathData, boolean isQuickOrder) {
        MemberOperation memberOperation = DealOperations.getMemberOperation();
        if (memberOperation != null && memberOperation.hasVipCard()) {
            if (PayHelper.isCrmConfig(payConfig)) {
                return Observable.just(payPresenter);
            }
            CashierSelfService cashierSelfService = ServiceLocator.getService(ICkMobileSelfService.class);
            if (cashierSelfService == null) {
                return Observable.just(payPresenter);
            }

            // Strategy 1 asks only when a member benefit has to be undone. Strategy 2 asks when
            // the order has member assets that are not all used. Any other strategy value skips
            // the dialog.
            switch (cashierSelfService.getCount()) {
                // The dialog is shown with cancel UI; if isMemberCancelRequired is false the
                // switch breaks and the presenter passes through.
                case 1:
                    if (isMemberCancelRequired(payConfig)) {
                        return showPartialMemberDialog(context, payPresenter, true, pathData, isQuickOrder);
                    }

                    break;

                case 2:
                    Order order = DealOperations.getOrderFacade().getCachedOrder();
                    // Either all member assets already used, or an empty asset list, means there
                    // is nothing partial to ask about.
                    if (cashierSelfService.hasMember(order)
                            || CollectionUtils2.isEmpty((Collection) cashierSelfService.getDiscounts2(order))) {
                        break;
                    }

                    return showPartialMemberDialog(context, payPresenter, false, pathData, isQuickOrder);

                default:
                    break;
            }
        }

        return Observable.just(payPresenter);
    }

    /**
     * Shows a confirm dialog and turns the answer into either a reloaded order and the same
     * presenter, or an error that ends the pay flow.
     */
    private static Observable<PayContract.PayPresenter> showPartialMemberDialog(
            Activity context,
            PayContract.PayPresenter payPresenter,
            boolean showCancelUI,
            List<PayFactory.PayTypeEntry> pathData,
            boolean isQuickOrder) {
        String title = "";
        String content = ResourceUtils.getString(R.string.ck_pay_part_member_content);
        String leftText = ResourceUtils.getString(R.string.ck_pay_continue_use);
        boolean allPayTypeSelected = false;
        CashierSelfService cashierSelfService = ServiceLocator.getService(ICkMobileSelfService.class);
        if (cashierSelfService != null) {
            allPayTypeSelected = cashierSelfService.isMemberEnabled();
        }

        // Example: showCancelUI false with all pay types selected gives the use-member label. With
        // cancel UI, or without all pay types selected, the label is always "取消".
        String rightText = showCancelUI ? "取消" : (allPayTypeSelected ? ResourceUtils.getString(R.string.ck_pay_use_member) : "取消");

        boolean datePicker = false;
        final boolean payTypeSelected = allPayTypeSelected;
        // The flag is true only in the strategy-2 case with all pay types selected, the same case
        // in which a false answer leads to PayStartMemberException.
        return PayDialogHelper.confirmDialog(context, title, content, rightText, leftText, !showCancelUI && allPayTypeSelected, datePicker)
                .flatMap(result -> handleMemberBenefitResult(showCancelUI, payTypeSelected, context, pathData, isQuickOrder, result))
                .flatMap(unUsed -> loadOrderAfterMemberCheck(unUsed))
                .flatMap(order -> updatePriceAfterMember(payPresenter, order));
    }

    /**
     * A true result always posts MemberBenefitCancelEvent and continues. A false result always
     * ends the flow, and only the strategy-2 case with all pay types selected routes to the member
     * benefit page.
     */
    static ObservableSource<Boolean> handleMemberBenefitResult(
            boolean showCancelUI,
            boolean allPayTypeSelected,
            Activity context,
            List<PayFactory.PayTypeEntry> pathData,
            boolean isQuickOrder,
            Boolean result) throws Exception {
        if (showCancelUI) {
            if (result) {
                // The event is posted before the order is reloaded in loadOrderAfterMemberCheck,
                // so the reload can reflect the cancelled benefit.
                RxBus.get().post(new MemberBenefitCancelEvent());
                Logger2.info(TAG, "会员权益检查：全部使用会员资产，用户选择取消会员权益");
                return Observable.just(true);
            } else {
                Logger2.info(TAG, "会员权益检查：全部使用会员资产，用户选择不取消会员权益");
                return Observable.error(new PayFlowCancelException("不撤销会员权益，取消使用其他方式支付"));
            }
        } else {
            if (result) {
                RxBus.get().post(new MemberBenefitCancelEvent());
                return Observable.just(true);
            }

            if (allPayTypeSelected) {
                // handlePayError recognizes this exception and opens the member benefit page with
                // the activity, instead of showing a toast.
                return Observable.error(new PayStartMemberException(context, pathData, isQuickOrder));
            }

            Logger2.info(TAG, "会员权益检查：部分资产核销，当前会员支付方式不可用.");
            // This cancel exception reaches handlePayCancel, which may convert it into a
            // PayBizException if a member benefit is still in use.
            return Observable.error(new PayFlowCancelException("不撤销会员权益，取消使用其他方式支付"));
        }
    }

    /**
     * The dialog's Boolean is ignored; this step just swaps the stream to the freshly loaded
     * order.
     */
    private static ObservableSource<Order> loadOrderAfterMemberCheck(Boolean unUsed) throws Exception {
        return loadCurrentOrder();
    }

    /**
     * Logs and forwards the same presenter; the loaded order only marks that the reload finished.
     */
    private static ObservableSource<PayContract.PayPresenter> updatePriceAfterMember(PayContract.PayPresenter payPresenter, Order order) throws Exception {
        Logger2.info(TAG, "会员权益检查：更新算价结果");
        return Observable.just(payPresenter);
    }

    private static Observable<PayContract.PayPresenter> checkCampaignTimeout(
            PayContract.PayPresenter payPresenter,
            int sequence) {
        // Skipped for dine-in orders or when the sequence is a CRM pay type, in which
        // case no dialog is built.
        if (DealOperations.getOrderFacade().isDineIn() || PayHelper.isCrmPayType(sequence)) {
            return Observable.just(payPresenter);
        }

        boolean cantCancel = false;
        IAppModeService appModeService = ServiceLocator.getService(IAppModeService.class);
        // When direct cancel is enabled, the dialog's left button reads as an acknowledgement
        // instead of a continue-using-campaign choice.
        if (appModeService.isCheckoutAllowed() && appModeService.isCancelCampaignAllowed()) {
            cantCancel = true;
        }

        CampaignTimeoutOperation campaignTimeout = new CampaignTimeoutOperation();
        CheckCampaignTimeoutParam.Builder builder = campaignTimeout.createParamBuilder();
        // The builder takes the current order at this moment. The dialog later uses it to find
        // campaigns that have timed out.
        builder.setCancelDirectly(cantCancel)
                .setOrder(DealOperations.getOrderFacade().getCachedOrder())
                .setSubTitle(ResourceUtils.getString(R.string.ck_campaign_stop_subtitle))
                .setLeftButtonText(cantCancel ? ResourceUtils.getString(R.string.nw_ck_i_know)
                        : ResourceUtils.getString(R.string.ck_campaign_use_continue))
                .setRightButtonText(ResourceUtils.getString(R.string.ck_campaign_cancel));

        // The dialog check starts only when the flow subscribes to this step.
        return Observable.create(emitter -> showCampaignTimeoutDialog(campaignTimeout, builder, payPresenter, emitter));
    }

    private static void showCampaignTimeoutDialog(
            CampaignTimeoutOperation campaignTimeout,
            CheckCampaignTimeoutParam.Builder builder,
            PayContract.PayPresenter payPresenter,
            ObservableEmitter<PayContract.PayPresenter> emitter) throws Exception {
        // Bridges an inner subscription into the outer emitter. Each result is mapped through
        // applyCampaignModification, and errors are forwarded through emitPayError.
        campaignTimeout.checkCampaignTimeout(builder).flatMap(result -> handleCampaignResult(payPresenter, result)).subscribe(
                presenter -> emitPayFlowResult(emitter, payPresenter, presenter), error -> emitPayError(emitter, error));
    }

    private static ObservableSource<PayContract.PayPresenter> handleCampaignResult(
            PayContract.PayPresenter payPresenter,
            CheckCampaignTimeoutResult result) throws Exception {
        return applyCampaignModification(result, payPresenter);
    }

    /**
     * Always emits the original presenter, ignoring the value produced by the campaign step.
     */
    private static void emitPayFlowResult(
            ObservableEmitter<PayContract.PayPresenter> emitter,
            PayContract.PayPresenter payPresenter,
            PayContract.PayPresenter unused) throws Exception {
        PayRxUtils.emitNext(emitter, payPresenter);
    }

    private static Observable<PayContract.PayPresenter> applyCampaignModification(
            CheckCampaignTimeoutResult result,
            PayContract.PayPresenter payPresenter) {
        // Only a modified result applies changes. A null or unmodified result forwards the
        // presenter immediately.
        if (result != null && result.isModified()) {
            ApplyCampaignOperation interactor = new ApplyCampaignOperation(result.getOrder());
            return Observable.create(emitter -> subscribeCampaignModify(interactor, payPresenter, result, emitter));
        }

        return Observable.just(payPresenter);
    }

    private static void subscribeCampaignModify(
            ApplyCampaignOperation interactor,
            PayContract.PayPresenter payPresenter,
            CheckCampaignTimeoutResult result,
            ObservableEmitter<PayContract.PayPresenter> emitter) throws Exception {
        // Applies the campaign change, reruns the campaign confirmation on Schedulers.io(), and
        // then chooses on the main thread whether payment continues.
        interactor.apply()
                .observeOn(Schedulers.io())
                .flatMap(event -> confirmAfterEvent(payPresenter, event))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(source -> handleDiscountChanged(result, emitter, payPresenter, source),
                        error -> emitPayErrorStatic(emitter, error));
    }

    private static ObservableSource<PayContract.PayPresenter> confirmAfterEvent(
            PayContract.PayPresenter payPresenter,
            CampaignApplyEvent event) throws Exception {
        // The CampaignApplyEvent content is not read; the event only triggers the order reload in
        // emitCampaignFlow.
        return createConfirmFlow(payPresenter);
    }

    private static void handleDiscountChanged(
            CheckCampaignTimeoutResult result,
            ObservableEmitter<PayContract.PayPresenter> emitter,
            PayContract.PayPresenter payPresenter,
            PayContract.PayPresenter source) throws Exception {
        // When the discount changed the emitter completes without a value. No presenter then
        // reaches emitPayFlowResult, so startPay does not run for this attempt and the user sees
        // the updated price first.
        if (result.isDiscountChanged()) {
            emitter.onComplete();
        } else {
            PayRxUtils.emitNext(emitter, payPresenter);
        }
    }

    /**
     * Package-private counterpart of emitPayError, used for errors from applying campaign
     * modifications.
     */
    static void emitPayErrorStatic(
            ObservableEmitter<PayContract.PayPresenter> emitter,
            Throwable error) throws Exception {
        PayRxUtils.emitError(emitter, error);
    }

    private static Observable<PayContract.PayPresenter> createPayConfirm(PayContract.PayPresenter payPresenter) {
        // Runs the service-fee step each time this part of the flow is subscribed.
        return Observable.create(emitter -> checkOrderFlowEmit(payPresenter, emitter));
    }

    private static Observable<PayContract.PayPresenter> createConfirmFlow(PayContract.PayPresenter payPresenter) {
        return Observable.create(emitter -> emitPayFlow(payPresenter, emitter));
    }

    /**
     * After service-fee confirmation, a false showCampaign emits the presenter directly, and a
     * true one reloads the order through CheckoutPresenter before emitting.
     */
    private static void checkOrderFlowEmit(PayContract.PayPresenter payPresenter, ObservableEmitter<PayContract.PayPresenter> emitter) throws Exception {
        new ServiceFeeInteractor(new CheckoutStep.CheckoutStepListener() {
            @Override
            public void onResult(boolean showCampaign) {
                if (!showCampaign) {
                    emitter.onNext(payPresenter);
                } else {
                    emitCampaignFlow(payPresenter, emitter);
                }
            }

            @Override
            public void showMessage(String s) {
                // The error path only shows a non-empty message as a toast; the emitter receives
                // neither a value nor an error here.
                if (!TextUtils.isEmpty(s)) {
                    ToastUtils.show(s);
                }
            }
        }).confirm();
    }

    private static void emitPayFlow(PayContract.PayPresenter payPresenter, ObservableEmitter<PayContract.PayPresenter> emitter) throws Exception {
        emitCampaignFlow(payPresenter, emitter);
    }

    /**
     * Loads the order through CheckoutPresenter and emits the presenter whatever hasOrderActivity
     * is. Like the service-fee step, its error callback only shows a toast.
     */
    private static void emitCampaignFlow(PayContract.PayPresenter payPresenter,
                                         final ObservableEmitter<PayContract.PayPresenter> emitter) {
        new CheckoutPresenter(new OrderLoadInteractor.Callback() {
            @Override
            public void onOrderLoaded(boolean hasOrderActivity) {
                emitter.onNext(payPresenter);
            }

            @Override
            public void showMessage(String errorMsg) {
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.show(errorMsg);
                }
            }
        }).loadOrder();
    }

    /**
     * Used for errors from the campaign-timeout check; PayRxUtils.emitError hands them to the
     * flow's error path.
     */
    private static void emitPayError(ObservableEmitter<PayContract.PayPresenter> emitter, Throwable error) throws Exception {
        PayRxUtils.emitError(emitter, error);
    }
}
