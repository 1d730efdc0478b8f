/*
 * Runs verification of a group-buying coupon for the current deal order and turns the outcome into
 * dialogs, toasts, reported events and, in before-verify mode, RxBus events. startConsume checks
 * its input and the GroupCouponManager state, then nests three deferred observables:
 * createVerifyObservable wraps RepeatPayHelper, which calls buildConsumeObservable with an
 * operateType, which calls CouponService.consume. Results come back on the main thread through
 * ConsumeSuccessConsumer to handleConsumeResponse, and errors come back through
 * ConsumeErrorConsumer to handleConsumeFailure. The GroupCouponManager singleton is the shared
 * state: its service, coupon info and deal order are read at every stage, so it must be filled
 * (for example by loadConsumeData) before startConsume.
 */
package com.sankuai.ng.checkout.mobile.pay.group.mvp.presenter;

import com.meituan.android.time.ServerClock;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.business.discount.common.bean.CheckDiscountChangeReq;
import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.checkout.bean.CommonDialogParams;
import com.sankuai.ng.checkout.helper.OrderPayHelper;
import com.sankuai.ng.checkout.mobile.BasePresenter;
import com.sankuai.ng.checkout.mobile.pay.base.RepeatPayHelper;
import com.sankuai.ng.checkout.mobile.pay.group.CouponRevokeItem;
import com.sankuai.ng.checkout.mobile.pay.group.GroupCouponManager;
import com.sankuai.ng.checkout.mobile.pay.group.mvp.contract.GroupConsumeContract;
import com.sankuai.ng.checkout.mobile.util.PadCheckoutController;
import com.sankuai.ng.checkout.service.common.exception.pay.PayFlowCancelException;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.groupcoupon.common.bean.BeforeVerifyCouponResult;
import com.sankuai.ng.groupcoupon.common.bean.event.BeforeVerifyEvent;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.sdk.groupcoupon.bean.CouponExceptionCode;
import com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo;
import com.sankuai.ng.sdk.groupcoupon.exception.CouponPayNumChangedException;
import com.sankuai.ng.sdk.groupcoupon.exception.NetDisableException;
import com.sankuai.ng.sdk.groupcoupon.service.CouponService;
import com.sankuai.ng.sdk.groupcoupon.service.bean.ConsumeParam;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.CouponPlatformEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.CouponBaseTO;
import com.sankuai.sjst.rms.ls.order.to.CouponPayRespV2;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

public class GroupCouponPresenter extends BasePresenter<GroupConsumeContract.ConsumeView>
        implements GroupConsumeContract.ConsumePresenter {
    /**
     * Tag for the verification log lines; some error paths log under "BasePresenter" instead.
     */
    private static final String LOG_TAG = "GROUP_PAY";

    /**
     * When true, verification is treated as happening before checkout. It is sent as beforePay in
     * the request, it makes success and failure post BeforeVerifyEvent on RxBus, and it sends
     * errors to handleVerifyError, which shows toasts instead of dialogs. It is read both at
     * request time and when the result arrives, so changing it while a request is in flight
     * changes how that result is handled.
     */
    private boolean beforeVerify = false;

    /** 开始团购券核销
     *
     * @param count 核销数量
     * @param forceUse 是否强制核销
     */
    @Override
    public void startConsume(final int count, boolean forceUse) {
        // Only a count of exactly zero is rejected here, with a toast, before the permission and
        // state checks.
        if (count == 0) {
            ToastUtils.show(ResourceUtils.getString(R.string.nw_checkout_group_count_zero));
            return;
        }
        // Without COUPON_PAY permission the method returns after logging only, so the view gets no
        // loading state and no message.
        if (!PermissionChecker2.getInstance().checkPermission(Permissions.Pay.COUPON_PAY)) {
            Logger2.e("BasePresenter", "[method = consumeGroupCoupon] " + "do not have permission ");
            return;
        }
        CouponService couponService = GroupCouponManager.getInstance().getGroupCouponService();
        GroupCouponInfo groupCouponInfo = GroupCouponManager.getInstance().getCouponInfo();
        // All three manager values must be present: the result handlers later call
        // getDealOrder().getOrderId() without a null check, and buildConsumeObservable reads the
        // coupon info directly.
        if (couponService == null || groupCouponInfo == null || GroupCouponManager.getInstance().getDealOrder() == null) {
            Logger2.info(LOG_TAG, "团购-验券-保护[couponService==null]");
            return;
        }

        // Loading is dismissed first thing in both handleConsumeResponse and handleConsumeFailure,
        // so every result of this subscription ends it.
        getView().showLoading();

        Logger2.info(LOG_TAG, "团购-验券-开始");

        // Server time taken here is carried to every reportEvent and reportFailure call, where
        // elapsedSince turns it into the duration of the verification.
        final long startTime = ServerClock.currentTimeMillis();
        // After handleResponse the stream carries the CouponPayRespV2 itself, which
        // ConsumeSuccessConsumer casts. observeOn moves delivery to the main thread because both
        // handlers touch the view and show toasts.
        Disposable disposable =
                createVerifyObservable(count, forceUse, groupCouponInfo, beforeVerify).compose(ApiTransformers.handleResponse())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ConsumeSuccessConsumer(this, count, groupCouponInfo, startTime),
                                new ConsumeErrorConsumer(this, startTime));
        // The subscription is registered with the presenter through BasePresenter.addDisposable.
        addDisposable(disposable);
    }

    /**
     * Package-private entry used by ConsumeSuccessConsumer; it only reorders the arguments for the
     * private handler.
     */
    void onConsumeResponse(int count, GroupCouponInfo groupCouponInfo, long startTime,
            CouponPayRespV2 respV2) throws Exception {
        handleConsumeResponse(respV2, count, groupCouponInfo, startTime);
    }

    /**
     * Package-private entry used by ConsumeErrorConsumer.
     */
    void onConsumeError(long startTime, Throwable throwable) throws Exception {
        handleConsumeFailure(throwable, startTime);
    }

    @Override
    public void loadConsumeData() {
        // Copies DealOperations' current order into GroupCouponManager; startConsume refuses to
        // run while the manager's deal order is null.
        GroupCouponManager.getInstance().updateOrder(DealOperations.getInstance().getOrder());
    }

    /**
     * @param count 核销数量
     * @param forceUse 是否强制核销
     * @param groupCouponInfo 团购券信息
     * @param beforePay 是否是结账前的核销
     * @return 团购券核销接口返回的observable
     */
    Observable<ApiResponse<CouponPayRespV2>> createVerifyObservable(int count, boolean forceUse, GroupCouponInfo groupCouponInfo, boolean beforePay) {
        // Observable.create defers the work, so nothing is sent until startConsume subscribes, and
        // each subscription starts a new verification.
        return Observable.create(emitter -> subscribeConsumeResult(count, forceUse, groupCouponInfo, beforePay, emitter));
    }

    /**
     * 通过 RepeatPayHelper 执行核销，并把结果发送给 emitter
     * @param count 核销数量
     * @param forceUse 是否强制核销
     * @param groupCouponInfo 团购券信息
     * @param beforePay 是否是结账前的核销
     * @param emitter 接收核销结果的 emitter
     */
    private void subscribeConsumeResult(int count, boolean forceUse, GroupCouponInfo groupCouponInfo, boolean beforePay, ObservableEmitter emitter) throws Exception {

        // RepeatPayHelper gets a factory from operateType to request rather than a ready request,
        // so it decides which operateType each request is built with. Its single response or error
        // is passed on to the outer emitter.
        RepeatPayHelper.executeWithTryWithContext(
                operateType -> buildConsumeObservable(count, forceUse, groupCouponInfo, operateType, beforePay), getView())
                .subscribe(response -> emitResponse(emitter, response), emitter::onError);
    }

    /**
     * Emits exactly one response and completes, so the outer observable yields at most one item.
     */
    private static void emitResponse(final ObservableEmitter emitter, final ApiResponse apiResponse) throws Exception {
        emitter.onNext(apiResponse);
        emitter.onComplete();
    }

    /**
     * 构建并发送团购券核销请求
     * @param count 核销数量
     * @param forceUse 是否强制核销
     * @param groupCouponInfo 团购券信息
     * @param operateType 为 1 时强制操作
     * @param beforePay 是否是结账前的核销
     * @return 团购券核销接口返回的observable
     */
    private Observable<ApiResponse<CouponPayRespV2>> buildConsumeObservable(final int count,
                                                                            boolean forceUse,
                                                                            final GroupCouponInfo groupCouponInfo,
                                                                            int operateType,
                                                                            final boolean beforePay) {
        // The service is read again from the manager here rather than reusing the instance checked
        // in startConsume.
        final CouponService couponService = GroupCouponManager.getInstance().getGroupCouponService();
        final ConsumeParam consumeParam = new ConsumeParam();
        consumeParam.setCount(count);
        consumeParam.setForceUse(forceUse);
        consumeParam.setGroupCouponInfo(groupCouponInfo);
        // Only operateType 1 sets forceOperate; any other value, such as 0, leaves it false.
        consumeParam.setForceOperate(operateType == 1);
        consumeParam.setBeforePay(beforePay);
        // For coupons where isDouYinCoupon is true, the first count encrypted codes are sent and
        // also stored on the manager. For example, count 2 with codes [a, b, c] sends [a, b].
        // get(i) requires at least count codes in the list.
        if (CouponPlatformEnum.isDouYinCoupon(groupCouponInfo.couponInfo.couponPlatform)) {
            List<String> encryptedCodes = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                encryptedCodes.add(groupCouponInfo.couponInfo.encryptedCodes.get(i));
            }
            consumeParam.setEncryptedCodes(encryptedCodes);
            GroupCouponManager.getInstance().setEncryptedCodes(encryptedCodes);
        }

        // Deferred like the outer observable, so consume runs only when RepeatPayHelper
        // subscribes.
        return Observable.create(emitter -> consumeAndEmit(couponService, consumeParam, emitter));

    }

    private void consumeAndEmit(CouponService couponService, ConsumeParam consumeParam, ObservableEmitter emitter) throws Exception {
        couponService.consume(consumeParam)
                .doOnNext(new Consumer<ApiResponse<CouponPayRespV2>>() {
                    @Override
                    public void accept(ApiResponse<CouponPayRespV2> apiResponse) throws Exception {
                        // A response that is successful but carries ORDER_COUPON_TIMEOUT_ERROR is
                        // rethrown as an ApiException with that code. Throwing inside doOnNext
                        // routes it to onError, so the failure handlers show the timeout dialog or
                        // the timeout toast instead of treating it as a result.
                        if (apiResponse.isSuccessful()) {
                            CouponPayRespV2 resp = apiResponse.getData();
                            if (resp != null
                                    && resp.exceptionCode == ExceptionCode.ORDER_COUPON_TIMEOUT_ERROR.getCode()) {
                                throw ApiException.builder()
                                        .errorCode(ExceptionCode.ORDER_COUPON_TIMEOUT_ERROR.getCode())
                                        .errorMsg("访问云端网络超时");
                            }
                        }
                    }
                })
                .subscribe(response -> emitResult(emitter, response), emitter::onError);
    }

    /**
     * Same single-item-then-complete contract as emitResponse, for the inner request observable.
     */
    private static void emitResult(final ObservableEmitter emitter, final ApiResponse apiResponse) throws Exception {
        emitter.onNext(apiResponse);
        emitter.onComplete();
    }

    /**
     * Lists the conflicting payments returned by the server through
     * OrderPayHelper.buildPayDescription. The dialog has only one button, and the verification is
     * not retried from here.
     */
    private void showPayConflictDialog2(List<OrderPay> conflictPays) {
        CommonDialogParams params = new CommonDialogParams.Builder()
                .title("优惠冲突提示")
                .subTitle("此团购券和以下支付方式冲突，如使用团购券，需先撤销以下支付方式：")
                .content(OrderPayHelper.buildPayDescription(conflictPays))
                .rightBtnText("我知道了")
                .build();
        getView().showPayConflictDialog(params);
    }

    /**
     * Sends the current LS order and the server's post-change order to IDiscountCheckService. The
     * user's choice in the resulting dialog decides whether the verification is rerun with
     * forceUse set to true.
     */
    private void showDiscountConflictDialog(final int count, Order orderAfterChange) {
        IDiscountCheckService
                checkService = ServiceLocator.getService(IDiscountCheckService.class);
        // Without the service, a generic failure toast is shown and neither a retry nor a view
        // failure callback happens.
        if (checkService == null) {
            Logger2.e("BasePresenter", "[method = showConflictDialog] service is null");
            ToastUtils.show("团购券核销异常");
            return;
        }

        // The server's order is wrapped with printing turned off and an empty kitchen-operation
        // list, so the check receives a complete OrderTO.
        OrderTO afterChangeOrder = new OrderTO();
        afterChangeOrder.order = orderAfterChange;
        afterChangeOrder.printCheckout = false;
        afterChangeOrder.printOrderKitchen = 2;
        afterChangeOrder.orderPrintKitchenOperateTOs = new ArrayList<>();

        CheckDiscountChangeReq req = new CheckDiscountChangeReq.Builder()
                .setBeforeChangeOrder(getLsOrder())
                .setAfterChangeOrder(afterChangeOrder)
                .setTitle(ResourceUtils.getString(R.string.nw_discount_hint))
                .setSubTitle(ResourceUtils.getString(R.string.nw_checkout_group_conflict_tips))
                .setLeftBtnText(ResourceUtils.getString(R.string.nw_checkout_group_use))
                .setRightBtnText(ResourceUtils.getString(R.string.nw_checkout_group_non_use))
                .build();
        checkService.checkDiscountChange(req).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CheckResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CheckResult checkResult) {
                handleCheckResult(checkResult);
            }

            @Override
            public void onError(Throwable e) {
                Logger2.e("BasePresenter", "团购券-优惠冲突弹框-onError");
                ToastUtils.show("团购券核销异常");
            }

            void handleCheckResult(CheckResult checkResult) {
                // A null result is treated like an error: a toast is shown and there is no retry.
                if (checkResult == null) {
                    Logger2.e("BasePresenter", "团购券-优惠冲突弹框-onSuccess-结果为空");
                    ToastUtils.show("团购券核销异常");
                    return;
                }
                int action = checkResult.getCheckStyle();
                Logger2.info("BasePresenter", "团购券-优惠冲突弹框-onSuccess-action=" + action);
                if (action != 1 && action != 0) {
                    getView().consumeFail("使用优惠券遇到冲突", true, true);
                } else {
                    startConsume(count, true);
                }
            }
        });
    }

    /**
     * Must be set before startConsume, because the request and the later result handling both read
     * it.
     */
    public void setBeforeVerify(boolean beforeVerify) {
        this.beforeVerify = beforeVerify;
    }

    public boolean isBeforeVerify() {
        return beforeVerify;
    }

    /**
     * The response is checked in a fixed order, and the first match wins: null, then conflicting
     * payments, then discount conflict, then an empty coupon list, then the platform-specific
     * result. So a response carrying both conflictPays and hasDiscountConflict only shows the
     * payment dialog. Generic success is reached only when none of these apply.
     */
    private void handleConsumeResponse(CouponPayRespV2 couponPayResp, final int count, final GroupCouponInfo groupCouponInfo, final long startTime) {
        getView().dismissLoading();
        Logger2.info(LOG_TAG, "团购-核销-请求结束：resp={}", couponPayResp);

        // A null response gets only a toast; no event is posted and the view is not told.
        if (couponPayResp == null) {
            ToastUtils.show("核销异常，请重试");
        } else if (!CollectionUtils2.isEmpty(couponPayResp.conflictPays)) {
            showPayConflictDialog2(couponPayResp.conflictPays);
            // 发布核销失败的事件
            postVerifyFailEvent(new ApiException().errorCode(-1).errorMsg("核销团购券和其他优惠冲突。"));
            // Both conflict branches post a failure event and report the server's
            // discountRecombination as JSON together with the elapsed time.
            PadCheckoutController.reportEvent("团购-团购券核销-遇到冲突",
                    GroupCouponManager.getInstance().getDealOrder().getOrderId(), "核销团购券遇到冲突", JsonUtils.toJson(couponPayResp.discountRecombination),
                            PadCheckoutController.elapsedSince(startTime),0);
        } else if (couponPayResp.hasDiscountConflict) {
            showDiscountConflictDialog(count, couponPayResp.order);
            // 发布核销失败的事件
            postVerifyFailEvent(new ApiException().errorCode(-1).errorMsg("核销团购券和其他优惠冲突。"));
            PadCheckoutController.reportEvent("团购-团购券核销-遇到冲突",
                    GroupCouponManager.getInstance().getDealOrder().getOrderId(), "核销团购券遇到冲突", JsonUtils.toJson(couponPayResp.discountRecombination),
                            PadCheckoutController.elapsedSince(startTime),0);
        } else if (CollectionUtils2.isEmpty(couponPayResp.couponInfoList)) {
            // 没有返回核销流水
            Logger2.e("BasePresenter", "couponPayResp.couponInfoList == null is " + (CollectionUtils2.isEmpty(couponPayResp.couponInfoList)));
            // 发布核销失败的事件
            postVerifyFailEvent(new ApiException().errorCode(-1).errorMsg("核销流水为空"));
            ToastUtils.show("核销流水为空");
        } else if (!handleDouYinResult(couponPayResp, count, groupCouponInfo, startTime)) {
            onConsumeSuccess(count, startTime);
        }
    }

    /**
     * Applies only when isDouYinCoupon is true. If every entry is PAID it goes to
     * onConsumeSuccess. Otherwise every entry, paid ones included, becomes a CouponRevokeItem in a
     * result dialog. For example, 3 entries with 2 PAID show a 3-item dialog, and then neither a
     * success nor a failure event is posted and consumeSuccess is not called.
     */
    private boolean handleDouYinResult(CouponPayRespV2 couponPayResp, final int count, final GroupCouponInfo groupCouponInfo, final long startTime) {
        //抖音团购核销部分成功结果展示页面
        if (!(CouponPlatformEnum.isDouYinCoupon(groupCouponInfo.couponInfo.couponPlatform))) {
            return false;
        }

        int successPayStatusCount = 0;
        for (CouponBaseTO couponBaseTO : couponPayResp.couponInfoList) {
            if (couponBaseTO.payStatus == OrderPayStatusEnum.PAID.getStatus().intValue()) {
                successPayStatusCount++;
            }
        }
        if (successPayStatusCount == couponPayResp.couponInfoList.size()) {
            onConsumeSuccess(count, startTime);
        } else {
            List<CouponRevokeItem> list = new ArrayList<>();

            for (CouponBaseTO couponBaseTO : couponPayResp.couponInfoList) {
                CouponRevokeItem item = new CouponRevokeItem.Builder()
                        .couponCode(couponBaseTO.couponCode)
                        .dealType(couponBaseTO.dealType)
                        .payStatus(couponBaseTO.payStatus)
                        .errorMsg(couponBaseTO.couponErrMsg)
                        .dealValue(MoneyUtils.format(couponBaseTO.dealValue))
                        .build();
                list.add(item);
            }

            getView().showDouYinConsumeResultDialog(list);
        }
        return true;
    }

    /**
     * The success event is posted before reporting and before consumeSuccess; it is posted only in
     * before-verify mode.
     */
    private void onConsumeSuccess(final int count, final long startTime) {
        ToastUtils.show("团购券核销成功");
        // 发布核销成功的事件
        postVerifySuccessEvent(count);

        PadCheckoutController.reportEvent("团购-团购券核销-核销成功",
                GroupCouponManager.getInstance().getDealOrder().getOrderId(), "团购券核销成功",
                        "",PadCheckoutController.elapsedSince(startTime),0);
        getView().consumeSuccess();
    }

    private void handleConsumeFailure(Throwable throwable, final long startTime) {
        getView().dismissLoading();

        // A cancelled pay flow, either thrown directly or wrapped as the cause, ends silently
        // after loading is dismissed, with no report, event or message.
        if (throwable instanceof PayFlowCancelException || throwable.getCause() instanceof PayFlowCancelException) {
            // 支付流程已取消
            return;
        }

        // Failure is reported with throwable.getCause(), or with the throwable itself for errors
        // that have no cause.
        PadCheckoutController.reportFailure("团购-团购券核销-核销失败",
                GroupCouponManager.getInstance().getDealOrder().getOrderId(), "团购券核销失败",
                        PadCheckoutController.elapsedSince(startTime),
                        throwable.getCause() != null ? throwable.getCause() : throwable);
        Logger2.e(LOG_TAG, "团购-验券-核销团购券错误", throwable);

        // In before-verify mode handleVerifyError takes over completely; the dialogs below are
        // used only in the regular checkout flow.
        if (beforeVerify) {
            handleVerifyError(throwable);
        } else {
            // Errors that are not ApiException only show their own message as a toast.
            if (!(throwable instanceof ApiException)) {
                ToastUtils.show(throwable.getMessage());
            } else {
                ApiException apiException = (ApiException) throwable;
                Throwable cause = apiException.getCause();
                // An ApiException with a cause shows a dialog whose last flag is false. A disabled
                // network replaces the message, and a changed pay count replaces the title.
                if (cause != null) {
                    String title = ResourceUtils.getString(R.string.nw_checkout_group_consume_fail);
                    String message = apiException.getErrorMsg();
                    if (cause instanceof NetDisableException) {
                        message = ResourceUtils.getString(R.string.nw_warning_network_invalid);
                    } else if (cause instanceof CouponPayNumChangedException) {
                        title = ResourceUtils.getString(R.string.nw_checkout_group_error_cannot_use);
                    }
                    getView().showMessageDialog(title, message, false);
                } else {
                    // Without a cause, the order is refreshed before the error code is examined,
                    // so every branch below runs after the refresh has been requested.
                    syncOrderId();

                    if (apiException.getErrorCode() == ExceptionCode.ORDER_VERSION_ILLEGAL.getCode()) {
                        String title = ResourceUtils.getString(R.string.nw_checkout_group_consume_fail);
                        String message = ResourceUtils.getString(R.string.nw_checkout_group_consume_order_change);
                        getView().showMessageDialog(title, message, true);
                    } else if (CouponExceptionCode.isCouponDegrade(apiException.getErrorCode())) {
                        String message = apiException.getErrorMsg();
                        getView().showMessageDialog("", message, true);
                    } else if (apiException.getErrorCode() == ExceptionCode.UNAUTHORIZED_ACCESS.getCode()
                            && apiException.isHandle()) {
                        // 异常已处理
                    } else if (apiException.getErrorCode() == ExceptionCode.ORDER_COUPON_TIMEOUT_ERROR.getCode()
                            || (apiException.getCause() != null && apiException.getCause() instanceof TimeoutException)) {
                      getView().showConsumeTimeoutDialog();
                    } else {
                        String title = ResourceUtils.getString(R.string.nw_checkout_group_error_cannot_use);
                        String message = apiException.getErrorMsg();
                        getView().showMessageDialog(title, message, true);
                    }
                }
            }
        }
    }

    private void syncOrderId() {
        com.sankuai.ng.deal.data.sdk.bean.order.Order order = GroupCouponManager.getInstance().getDealOrder();
        // The refresh happens only when the deal order exists and has a non-empty id.
        if (order != null && !StringUtils2.isEmpty(order.getOrderId())) {
            refreshOrder(order.getOrderId());
        }
    }

    private void postVerifySuccessEvent(int count) {
        // Posts only in before-verify mode. Goods id and type come from the first goods rule when
        // there is one, and order id and version come from the manager's deal order.
        if (beforeVerify) {
            BeforeVerifyCouponResult.CouponPayInfo couponPayInfo = new BeforeVerifyCouponResult.CouponPayInfo();
            couponPayInfo.setCouponCount(count);

            GroupCouponInfo currentInfo = GroupCouponManager.getInstance().getCouponInfo();
            if (currentInfo != null && !CollectionUtils2.isEmpty(currentInfo.getGoodsRules()) && currentInfo.getGoodsRules().get(0) != null) {
                couponPayInfo.setGoodsId(currentInfo.getGoodsRules().get(0).getGoodsId());
                couponPayInfo.setGoodsType(currentInfo.getGoodsRules().get(0).getGoodsType());
            }

            BeforeVerifyCouponResult result = new BeforeVerifyCouponResult();
            result.setOrderId(GroupCouponManager.getInstance().getDealOrder().getOrderId());
            result.setOrderVersion(GroupCouponManager.getInstance().getDealOrder().getOrderVersion());
            result.setCouponPayInfo(couponPayInfo);

            BeforeVerifyEvent event = new BeforeVerifyEvent(true, result, null);
            RxBus.getInstance().post(event);
        }
    }

    private void postVerifyFailEvent(ApiException apiException) {
        // Posts only in before-verify mode; the event carries an empty CouponPayInfo, the order id
        // and version, and the given error.
        if (beforeVerify) {
            BeforeVerifyCouponResult.CouponPayInfo couponPayInfo = new BeforeVerifyCouponResult.CouponPayInfo();

            BeforeVerifyCouponResult result = new BeforeVerifyCouponResult();
            result.setOrderId(GroupCouponManager.getInstance().getDealOrder().getOrderId());
            result.setOrderVersion(GroupCouponManager.getInstance().getDealOrder().getOrderVersion());
            result.setCouponPayInfo(couponPayInfo);

            BeforeVerifyEvent event = new BeforeVerifyEvent(false, result, apiException);
            RxBus.getInstance().post(event);
        }
    }

    /**
     * 处理验券结果错误
     */
    private void handleVerifyError(Throwable throwable) {
        // An ORDER_VERSION_ILLEGAL error shows the order-changed dialog and posts no event. Other
        // ApiExceptions post a failure event first and then show a toast chosen by cause or code:
        // disabled network, then timeout (by code or TimeoutException cause), then the server
        // message or a fallback text.
        if (throwable != null && throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            if (apiException.getErrorCode() == ExceptionCode.ORDER_VERSION_ILLEGAL.getCode()) {
                getView().showMessageDialog(
                        ResourceUtils.getString(R.string.nw_checkout_group_consume_fail),
                        ResourceUtils.getString(R.string.nw_checkout_group_consume_order_change),
                        true);
            } else {
                postVerifyFailEvent(apiException);
                if (apiException.getCause() != null && apiException.getCause() instanceof NetDisableException) {
                    ToastUtils.show("请确认网络连接/POS连接是否正常");
                } else if (apiException.getErrorCode() == ExceptionCode.ORDER_COUPON_TIMEOUT_ERROR.getCode()
                    || (apiException.getCause() != null && apiException.getCause() instanceof TimeoutException)) {
                    ToastUtils.show("请在结账页确认核销结果");
                } else {
                    ToastUtils.show("核销失败:" + (apiException.getErrorMsg() != null ? apiException.getErrorMsg() : "团购券核销异常"));
                }
            }
        } else {
            // Non-ApiException errors, including null, show a toast and are wrapped in an
            // ApiException with code -1 and the same text, so listeners always receive an
            // ApiException.
            String errorMsg = "核销失败:" + (throwable != null && throwable.getMessage() != null ? throwable.getMessage() : "团购券核销异常");
            ToastUtils.show(errorMsg);
            postVerifyFailEvent(new ApiException().errorCode(-1).errorMsg(errorMsg));
        }
    }

    /**
     * Nothing to release on detach beyond what BasePresenter does.
     */
    @Override
    protected void onDetach() {}

}
