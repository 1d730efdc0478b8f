/*
 * Runs the checkout screen for one table. It loads that table's order through the routed
 * LsNgApiService and rejects orders the page cannot handle. Accepted orders go into the shared
 * CheckoutViewModel, and every registered CheckoutObserver (the checkout fragment among them) is
 * told about new orders, calculation results and member card info. Page actions each send one
 * request: offline pays, voucher and member cancellations, member pay, group-coupon and member
 * result queries, manual reduction and the final checkout. A successful action returns to
 * refreshCheckoutOrderInfo, which reloads the order. RxBus events, websocket order messages,
 * network reconnection and scan results also trigger reloads, which can be throttled when business
 * config turns buffering on; failures go through one onError routine.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DialogUtils2;
import com.sankuai.erp.base.service.utils.StatusBarUtils;
import com.sankuai.erp.platform.BasePresenter;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.action.ActionManager;
import com.sankuai.erp.waiter.ng.action.builder.ClearTableAction;
import com.sankuai.erp.waiter.ng.base.BaseMvpView;
import com.sankuai.erp.waiter.ng.base.MsgCompatActivity;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.checkoutnew.OrderCalculateHelper;
import com.sankuai.erp.waiter.ng.checkoutnew.bean.OrderPayBean;
import com.sankuai.erp.waiter.ng.checkoutnew.event.CheckoutEvent2;
import com.sankuai.erp.waiter.ng.checkoutnew.group.GroupPurchaseManager;
import com.sankuai.erp.waiter.ng.checkoutnew.ng.CheckoutViewModel;
import com.sankuai.erp.waiter.ng.checkoutnew.ng.NewCheckoutFragment;
import com.sankuai.erp.waiter.ng.checkoutnew.order.CheckoutOrderService;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.CheckoutPayDialogs;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayResultUtils;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayTypeHelper;
import com.sankuai.erp.waiter.ng.config.ConfigCenter;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.config.ConfigLoader;
import com.sankuai.erp.waiter.ng.event.action.TagAction;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteCardInfoResp;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CompleteCardInfoDTO;
import com.sankuai.ng.checkout.service.common.exception.NotHavePayingException;
import com.sankuai.ng.checkout.service.common.exception.PayTimeoutException;
import com.sankuai.erp.waiter.ng.member.dialog.MemberVerifyDialog;
import com.sankuai.erp.waiter.ng.member.manager.MemberPayRepository;
import com.sankuai.erp.waiter.ng.member.utils.MemberCalculateUtils;
import com.sankuai.erp.waiter.ng.member.utils.MemberDiscountUtils;
import com.sankuai.erp.waiter.ng.member.utils.MemberLogger;
import com.sankuai.erp.waiter.ng.navigate.NavigateMainActivity;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.net.socketio.BroadcastBusinessOperationTO;
import com.sankuai.erp.waiter.ng.tech.net.ws.ConnectionLostExceptionHandler;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.util.DialogUtil;
import com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil;
import com.sankuai.erp.waiter.ng.tech.util.LogHelper;
import com.sankuai.erp.waiter.ng.tech.util.ThrottleLatestQueueHelper;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.WaiterDialogFragment;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.ng.widget.dialog.LeftConfirmDialog;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.JsonUtils;
import com.sankuai.erp.waiter.utils.LocalBroadcastUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObservableTransformers;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponServiceImpl;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayReq;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayResp;
import com.sankuai.sjst.rms.ls.order.to.OfflineVoucherPayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;
import com.sankuai.sjst.rms.ls.order.to.VipPayItem;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import io.reactivex.disposables.Disposable;
import rx.Subscription;

/**
 * 结账页面容器
 */
public class CheckoutActivity extends MsgCompatActivity implements BaseMvpView {
    /**
     * Request code for the scan screen. onActivityResult reloads the order only when this code
     * comes back with RESULT_CODE_PAY_FINISHED or RESULT_CODE_PAY_UNKNOWN; any other pairing
     * leaves the page as it is.
     */
    public static final int REQUEST_CODE_SCAN = 1000;
    public static final int RESULT_CODE_PAY_FINISHED = 16;
    public static final int RESULT_CODE_PAY_UNKNOWN = 17;

    /**
     * Intent extra key that onCreate reads. The TableInfo parcelable stored under it supplies the
     * order id that every request on this page uses.
     */
    public static final String KEY_EXT_TABLE_INFO = "table_info";
    private static final String CONTENT_TAG = "CONTENT_TAG";
    /**
     * Container view that showCheckoutPage adds the NewCheckoutFragment into, under CONTENT_TAG.
     */
    private static final int CONTENT_ID = R.id.frameLayout_container;
    private static final String TAG = CheckoutActivity.class.getName();
    private static final String TAG_UNSUPPORT_DIALOG = "TAG_UNSUPPORT_DIALOG";
    /**
     * Receivers of member, order and calculation updates. Because it is a HashSet, notification
     * order is unspecified and adding the same observer twice has no effect. It is emptied in
     * onDestroy.
     */
    private Set<CheckoutObserver> mObservers = new HashSet<>();
    private NewCheckoutFragment mCheckoutFragment;
    /**
     * Set once in onCreate from the intent. When the extra is missing it stays null and the page
     * only shows an error dialog, which is why several methods check it, or checkoutViewModel,
     * before doing any work.
     */
    protected TableInfo mTableInfo;
    /**
     * Buffers refresh requests when enableTableRequestBuffer is on. observerToRefreshOrder
     * subscribes to its throttled stream, and each emission performs one real order query.
     */
    private ThrottleLatestQueueHelper mThrottleLatestQueueHelper;
    /**
     * Activity-scoped view model. Its checkoutManager holds the current OrderTO, the calculation
     * result and the member card info that the fragment and this class share. It is created only
     * after a valid TableInfo is found, so it stays null on the missing-table path.
     */
    private CheckoutViewModel checkoutViewModel;

    /**
     * 构造器，创建ThrottleLatestQueueHelper
     */
    public CheckoutActivity() {
        // Created in the constructor, before onCreate runs, so observerToRefreshOrder can
        // subscribe to the helper before any refresh is requested.
        mThrottleLatestQueueHelper = new ThrottleLatestQueueHelper(1000);
    }

    /**
     * 生命周期:activity创建
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitlebarTheme(false);
        setContentView(R.layout.nw_activity_container);
        StatusBarUtils.setStatusBarColor(this, this.getResources().getColor(R.color.NcSelectedBackgroundColor));
        // When ConfigLoader.checkLoginState() returns true the activity finishes at once, before
        // any subscription, table info or view model exists.
        if (ConfigLoader.checkLoginState()) {
            finish();
            return;
        }
        // Subscribed before the table check, so the throttled stream is live from the very start.
        // The disposable goes into the inherited mDisposable set together with the RxBus
        // subscriptions.
        observerToRefreshOrder();
        mTableInfo = getIntent().getParcelableExtra(KEY_EXT_TABLE_INFO);
        // Without a table there is no order to load. A dialog whose button closes the page is
        // shown, and the view model, fragment and event subscriptions are never set up.
        if (mTableInfo == null) {
            Logger.error(getClass().getSimpleName(), "[onCreate] mTableInfo == null");
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setProgress(2);
            dialog.setConfirmTextResId(R.string.nw_confirm);
            dialog.setMessageResId(R.string.nw_checkout_init_error);
            dialog.setConfirmListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    finish();
                }
            });
            DialogUtils2.showDialog(dialog);
            return;
        }

        // The view model is scoped to this activity, so the fragment that reads it sees the same
        // checkoutManager and table info set on the next line.
        checkoutViewModel = ViewModelProviders.of(this).get(CheckoutViewModel.class);
        checkoutViewModel.checkoutManager.setTableInfo(mTableInfo);

        // The fragment is attached before any order is loaded; onCreate itself sends no order
        // query, so data reaches observers only through the refresh paths.
        showCheckoutPage();
        registerEvent();
        AnalyticsUtils.reportPageEvent(getPageInfoKey(), "c_eco_r2nay3zv",null);
        AnalyticsUtils.reportView(getPageInfoKey(), "b_eco_y6fbeavk_mv",null,"c_eco_r2nay3zv");
    }

    /**
     * 注册账单刷新相关的事件
     */
    private void registerEvent() {
        // Both subscriptions are kept in mDisposable. A TagAction reloads only when its tag
        // matches this table's order id, while any CheckoutEvent2 reloads unconditionally.
        mDisposable.add(RxBus.getInstance().toObservable(TagAction.class)
                .subscribe(this::onTagEvent));
        mDisposable.add(RxBus.getInstance().toObservable(CheckoutEvent2.class)
                .subscribe(this::onCheckoutEvent));
    }

    /**
     * 收到账单更新消息的处理
     */
    public final void onTagEvent(TagAction event) throws Exception {
        // mTableInfo is non-null here because registerEvent runs only after the null check in
        // onCreate. Example: for order id "A", a TagAction tagged "A" reloads the page and one
        // tagged "B" is ignored.
        if (TextUtils.equals(mTableInfo.getOrderId(), event.tag)) {
            refreshCheckoutDish();
        }
    }

    public final void onCheckoutEvent(CheckoutEvent2 event) throws Exception {
        // Ignores the event's content; every CheckoutEvent2 leads to a full reload with the dialog
        // flag set.
        refreshCheckoutDish();
    }

    /**
     * 重新恢复网络连接
     */
    @Override
    public void onNetReconnect() {
        // After the base class handles the reconnection, the order is reloaded, so the page
        // reflects the server once the connection is back.
        super.onNetReconnect();
        refreshCheckoutDish();
    }

    /**
     * 来自其他界面的返回参数
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A finished and an unknown pay result are treated alike. If an order-change message
        // already arrived, shown by the inherited mOrderHasChanged flag, the reload is skipped so
        // the order is not queried twice.
        if (requestCode == REQUEST_CODE_SCAN && (resultCode == RESULT_CODE_PAY_FINISHED || resultCode == RESULT_CODE_PAY_UNKNOWN)) {
            if (mOrderHasChanged) {
                AppLog.info(TAG, "收到订单变更消息，无需再次刷新");
            } else {
                refreshOrder();
                AppLog.info(TAG, "没有收到订单变更消息，onActivityResult刷新");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 生命周期:activity销毁
     */
    @Override
    public void onDestroy() {
        // Observers are dropped after super.onDestroy, so network callbacks that finish later
        // notify nobody.
        super.onDestroy();
        mObservers.clear();
    }

    /**
     * 刷新订单
     */
    @Override
    public void refreshOrder() {
        // Every refresh path in this class passes true here or through the throttled route, so
        // every successful load is also recalculated.
        refreshCheckoutOrderInfo(true);
    }


    @Override
    public void onFragmentCreate(Fragment fragment) {
    }

    @Override
    public void setPresenter(@NonNull BasePresenter presenter) {
    }

    /**
     * 通过websocket收到订单信息
     */
    @Override
    public void handleOrderMsg(final Message message) {
        // The message body is not read. The call is moved onto the UI thread and handed to the
        // inherited onOrderChanged with false and a fixed message resource.
        AppUtils.runOnUiThread(this::notifyOrderChangedWithoutJump);
    }

    /**
     * 处理收到的订单消息，刷新账单，不跳转
     */
    private void notifyOrderChangedWithoutJump() {
        onOrderChanged(false, R.string.nw_order_msg_change_no_jump);
    }

    /**
     * 当前订单id
     */
    @Override
    public String getOrderId() {
        // Returns null when no table was supplied, so callers must handle a missing id.
        return mTableInfo == null ? null : mTableInfo.getOrderId();
    }

    public void showUnsupportDialog(String message) {
        // Posted to the main looper, so it may be called from any thread. The dialog cannot be
        // cancelled and is marked to finish on dismiss, and its only button dismisses it and opens
        // table navigation.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                WaiterDialogFragment dialog = WaiterDialogFragment.create();
                dialog.setMessage(message);
                dialog.setConfirmText("返回桌台");
                dialog.setCancelable(false);
                dialog.setFinishOnDismiss(true);
                dialog.setPositiveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog.dismissAllowingStateLoss();
                        startActivity(new Intent(CheckoutActivity.this, NavigateMainActivity.class));
                    }
                });
                dialog.show(getSupportFragmentManager(), TAG_UNSUPPORT_DIALOG);
            }
        });
    }

    public void refreshCheckoutDish() {
        // Used by the event, tag and reconnect handlers. It reloads through initCheckoutOrderInfo
        // with the dialog flag set.
        initCheckoutOrderInfo();
    }

    /**
     * 刷新账单信息
     */
    public void initCheckoutOrderInfo() {
        refreshCheckoutOrderInfo(true);
    }

    private void onError(Throwable throwable, boolean isDialogShow) {
        // Central failure handler for every request on this page. Dismissing the loading is
        // wrapped in a try, so a failure there is logged to Logan instead of interrupting the
        // error handling.
        try {
            dismissLoading();
        } catch (Exception e) {
            LoganLogger.logThrowable(e);
        }

        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            MemberLogger.logInfo(TAG, "[method = onError] apiException.getErrorMsg():" + apiException.getErrorMsg());
            // An ApiException already marked as handled is dropped after logging, with no dialog
            // or toast.
            if (apiException.isHandle()) {
                return;
            }

            // With isDialogShow set, a blocking dialog shows the server message; otherwise the
            // same message appears as a toast and the page stays.
            if (isDialogShow) {
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setProgress(2);
                dialog.setCancelable(false);
                dialog.setConfirmTextResId(R.string.nw_messages_button_i_know);
                dialog.setMessage(apiException.getErrorMsg());
                dialog.setConfirmListener(new ThrottledClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        // An expired order version means the local copy is behind the server, so
                        // the button reloads the order. Any other code sends the user to table
                        // navigation and closes this page.
                        if (apiException.getErrorCode() == ExceptionCode.ORDER_VERSION_EXPIRE.getCode()) {
                            refreshCheckoutOrderInfo(true);
                        } else {
                            startNavigateMainActivity();
                        }
                    }
                });
                DialogUtils2.showDialog(dialog);
            } else {
                ToastUtils.show(apiException.getErrorMsg());
            }
        } else {
            // Any throwable that is not an ApiException only logs its message and shows a generic
            // load-failure toast, whatever isDialogShow says.
            MemberLogger.logInfo(TAG, "[method = onError] throwable.getMessage():" + throwable.getMessage());
            ToastUtils.show(R.string.nw_load_fail_retry_later);
        }
    }

    /**
     * 收到结账页面-离线支付的回调
     */
    public void payOfflineSave(OrderPay orderPay) {
        // A null pay is ignored, and without Wi-Fi the request stops after the toast from
        // checkWifiAndShowToast. The request carries the locally held order version; an
        // ORDER_VERSION_EXPIRE reply reaches onError, whose dialog button then reloads.
        if (orderPay == null) {
            return;
        }
        if (!LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }
        // Assumes the view model already holds a loaded order. The same order instance is captured
        // for the success and error logs.
        Order order = checkoutViewModel.checkoutManager.getOrderTo().order;
        AccountingPayReq req = new AccountingPayReq();
        req.orderId = order.orderId;
        req.orderVersion = order.orderVersion;
        req.orderPays = new ArrayList<>();
        req.orderPays.add(orderPay);
        MemberLogger.logFormatted(TAG, "[method = payOfflineSave] 支付发起 req:", req);
        showLoading("加载中...");
        // Server time is taken before sending, so BusinessMonitor can log the elapsed time for
        // both outcomes.
        final long startTime = ServerTimeUtils.currentTimeMillis();
        // doAfterTerminate hides the loading after success or failure. The two transformers turn
        // failed responses and lost connections into errors, the map casts the payload, and the
        // work runs on the io scheduler with callbacks on the main thread.
        WaiterNetworkManager.getRoutedService(LsNgApiService.class)
                .saveOfflinePayment(req)
                .doAfterTerminate(this::hideLoadingOnOfflineSave)
                .compose(RxErrorTransformer.defaultResponseTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .map(CheckoutActivity::extractAccountingPayResp)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(resp -> onOfflineSaveSuccess(order, req, startTime, resp),
                        throwable -> onOfflineSaveError(order, req, startTime, throwable));
    }

    private void hideLoadingOnOfflineSave() {
        dismissLoading();
    }

    /**
     * Casts the payload without a check. A payload of another type throws ClassCastException
     * inside map, which RxJava delivers to the error callback.
     */
    public static final AccountingPayResp extractAccountingPayResp(ApiResponse response) {
        return (AccountingPayResp) response.getData();
    }

    /**
     * The response body is not read. Success reloads the order and logs the serialized request
     * with status 0.
     */
    private void onOfflineSaveSuccess(Order order, AccountingPayReq req, long startTime, AccountingPayResp resp) {
        refreshCheckoutOrderInfo(true);
        BusinessMonitor.logOrderPay("离线支付", order.orderId, JsonUtils.toJson(req), "", BusinessMonitor.elapsedSince(startTime), 0);
    }

    /**
     * Errors show a blocking dialog before the failure is logged with the request and elapsed
     * time.
     */
    private void onOfflineSaveError(Order order, AccountingPayReq req, long startTime, Throwable throwable) {
        onError(throwable, true);
        BusinessMonitor.logOrderPayError("离线支付", order.orderId, JsonUtils.toJson(req), BusinessMonitor.elapsedSince(startTime), throwable);
    }

    public void payVoucherCancel(OrderPayBean bean) {
        // The bean and its pay must both be present, and the view model must already hold an
        // order. Any gap returns silently, with no toast.
        if (bean == null || bean.orderPay == null) {
            return;
        }

        if (checkoutViewModel == null
                || checkoutViewModel.checkoutManager == null
                || checkoutViewModel.checkoutManager.getOrderTo() == null
                || checkoutViewModel.checkoutManager.getOrderTo().getOrder() == null) {
            return;
        }

        if (!LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }

        Order order = checkoutViewModel.checkoutManager.getOrderTo().order;

        OfflineVoucherPayCancelReq req = new OfflineVoucherPayCancelReq();
        req.setOrderId(order.getOrderId());
        req.setOrderVersion(order.getOrderVersion());
        // Only bean.payNoList goes into the request; the bean's OrderPay serves just as a presence
        // check.
        req.setPayNoList(bean.payNoList);
        final long startTime = ServerTimeUtils.currentTimeMillis();
        // There is no doAfterTerminate in this chain, so each callback dismisses the loading
        // itself.
        showLoading("撤销中...");

        WaiterNetworkManager.getRoutedService(LsNgApiService.class)
                .cancelOfflineVoucherPay(req)
                .compose(RxErrorTransformer.defaultResponseTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .map(CheckoutActivity::extractVoucherCancelResult)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> onVoucherCancelSuccess(order, req, startTime, data),
                        throwable -> onVoucherCancelError(order, req, startTime, throwable));
    }

    /**
     * The Integer payload is passed to the success callback, which does not read it.
     */
    public static final Integer extractVoucherCancelResult(ApiResponse response) {
        return (Integer) response.getData();
    }

    /**
     * Dismisses the loading, reloads the order and logs the request with status 0.
     */
    private void onVoucherCancelSuccess(Order order, OfflineVoucherPayCancelReq req, long startTime, Integer data) {
        dismissLoading();
        refreshCheckoutOrderInfo(true);
        BusinessMonitor.logOrderPay("撤销抵用券-代金券", order.orderId, JsonUtils.toJson(req), "", BusinessMonitor.elapsedSince(startTime), 0);
    }

    private void onVoucherCancelError(Order order, OfflineVoucherPayCancelReq req, long startTime, Throwable throwable) {
        dismissLoading();
        // onError calls dismissLoading again inside its own try block after the explicit dismissal
        // above.
        onError(throwable, true);
        BusinessMonitor.logOrderPayError("撤销抵用券-代金券", order.orderId, JsonUtils.toJson(req), BusinessMonitor.elapsedSince(startTime), throwable);
    }

    /**
     * 收到结账页面-取消离线支付的消息
     */
    public void payOfflineCancel(OrderPayBean orderPayBean) {
        // Mirrors payOfflineSave and builds the same request shape, with the bean's pay in a
        // one-element list. It calls cancelOfflinePayment instead and shows a cancelling message
        // while waiting.
        if (orderPayBean == null || orderPayBean.orderPay == null) {
            return;
        }
        if (!LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }
        Order order = checkoutViewModel.checkoutManager.getOrderTo().order;
        AccountingPayReq req = new AccountingPayReq();
        req.orderId = order.orderId;
        req.orderVersion = order.orderVersion;
        req.orderPays = new ArrayList<>();
        req.orderPays.add(orderPayBean.orderPay);
        showLoading("撤销中...");
        final long startTime = ServerTimeUtils.currentTimeMillis();
        MemberLogger.logFormatted(TAG, "[method = payOfflineCancel] 支付发起 req:", req);
        WaiterNetworkManager.getRoutedService(LsNgApiService.class)
                .cancelOfflinePayment(req)
                .doAfterTerminate(this::hideLoadingOnOfflineCancel)
                .compose(RxErrorTransformer.defaultResponseTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .map(CheckoutActivity::extractOfflineCancelResp)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(resp -> onOfflineCancelSuccess(order, req, startTime, resp),
                        throwable -> onOfflineCancelError(order, req, startTime, throwable));
    }

    private void hideLoadingOnOfflineCancel() {
        dismissLoading();
    }

    public static final AccountingPayResp extractOfflineCancelResp(ApiResponse apiResponse) {
        return (AccountingPayResp) apiResponse.getData();
    }

    /**
     * Reloads the order from the server, then logs the request with status 0.
     */
    private void onOfflineCancelSuccess(Order order, AccountingPayReq req, long startTime, AccountingPayResp resp) {
        refreshCheckoutOrderInfo(true);
        BusinessMonitor.logOrderPay("撤销离线支付", order.orderId, JsonUtils.toJson(req), "", BusinessMonitor.elapsedSince(startTime), 0);
    }

    /**
     * Shows the blocking error dialog and logs the failure with the elapsed time.
     */
    private void onOfflineCancelError(Order order, AccountingPayReq req, long startTime, Throwable throwable) {
        onError(throwable, true);
        BusinessMonitor.logOrderPayError("撤销离线支付", order.orderId, JsonUtils.toJson(req), BusinessMonitor.elapsedSince(startTime), throwable);
    }

    /**
     * 处理Activity收到更新减免的消息
     */
    public void updateReductionInfo() {
        // Sends the whole current OrderTO, with whatever the page has changed in it, to
        // CheckoutOrderService.checkout. Loading is hidden when the stream ends either way;
        // without Wi-Fi nothing is sent.
        if (!LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }
        showLoading("加载中...");
        final long startTime = ServerTimeUtils.currentTimeMillis();
        CheckoutOrderService.getInstance()
                .checkout(checkoutViewModel.checkoutManager.getOrderTo())
                .doAfterTerminate(this::hideLoadingOnReduction)
                .subscribe(data -> onReductionUpdateSuccess(startTime, data),
                        throwable -> onReductionUpdateError(startTime, throwable));
    }

    private void hideLoadingOnReduction() {
        dismissLoading();
    }

    /**
     * The orderId and oddment logged are read from the view model just after the reload is
     * requested, so they come from the order it holds at that moment. Logging is skipped when the
     * order or its base is missing.
     */
    private void onReductionUpdateSuccess(long startTime, Integer data) {
        refreshCheckoutOrderInfo(true);
        if (checkoutViewModel.checkoutManager.getOrderTo().getOrder() != null && checkoutViewModel.checkoutManager.getOrderTo().getOrder().getBase() != null) {
            final OrderBase base = checkoutViewModel.checkoutManager.getOrderTo().getOrder().getBase();
            BusinessMonitor.logOrderPay("更新手动减免", base.getOrderId(), String.valueOf(base.getOddment()), "", BusinessMonitor.elapsedSince(startTime), 0);
        }
    }

    /**
     * Shows the error dialog first, then logs the failure, but only when the order and its base
     * are present.
     */
    private void onReductionUpdateError(long startTime, Throwable throwable) {
        onError(throwable, true);
        if (checkoutViewModel.checkoutManager.getOrderTo().getOrder() != null && checkoutViewModel.checkoutManager.getOrderTo().getOrder().getBase() != null) {
            final OrderBase base = checkoutViewModel.checkoutManager.getOrderTo().getOrder().getBase();
            BusinessMonitor.logOrderPayError("更新手动减免", base.getOrderId(), String.valueOf(base.getOddment()), BusinessMonitor.elapsedSince(startTime), throwable);
        }
    }

    /**
     * 发起团购结果查询
     */
    public void queryGroupPurchasePayResult(Order order, final OrderPay orderPay) {

        // Both arguments are required. The coupon code is read from the pay's JSON extra under
        // "couponCode"; without a code nothing is queried and only a warning is logged.
        if (orderPay == null || order == null) {
            LoganLogger.warn("queryGroupPurchasePayResult,数据异常,orderPay == null || order == null");
            return;
        }
        HashMap hashMap = JsonUtils.fromJson(orderPay.getExtra(), HashMap.class);
        String couponCode = (String) hashMap.get("couponCode");

        if (TextUtils.isEmpty(couponCode)) {
            LoganLogger.warn("queryGroupPurchasePayResult,数据异常,coupon==null");
            return;
        }


        // A coupon service is built for this order and asked about a one-element list of codes.
        // The resulting disposable is kept in mDisposable.
        GroupCouponServiceImpl service = GroupPurchaseManager.getInstance().createService(order);
        List<String> couponCodeList = new ArrayList<>();
        couponCodeList.add(couponCode);
        showLoading();
        Disposable disposable = service.queryPayResult(couponCodeList).compose(ApiObservableTransformers.<PayQueryResp>observableTransformer()).subscribe(data -> onGroupPurchaseResult(order, orderPay, data), throwable -> onGroupPurchaseError(order, orderPay, throwable));
        mDisposable.add(disposable);
    }

    /**
     * Hides the loading and passes the reply, with the same order and pay, to handleQueryPayResp.
     */
    private void onGroupPurchaseResult(Order order, OrderPay orderPay, PayQueryResp data) throws Exception {
        dismissLoading();
        handleQueryPayResp(data, order, orderPay);

    }

    /**
     * Any query error hides the loading and shows the pay-unusual dialog. A true answer repeats
     * the whole query with the same order and pay; a false one leaves the page unchanged.
     */
    private void onGroupPurchaseError(Order order, OrderPay orderPay, Throwable throwable) throws Exception {
        dismissLoading();
        CheckoutPayDialogs.payUnusualObservable().subscribe(aBoolean -> onGroupPurchaseRetry(order, orderPay, aBoolean));
    }

    private void onGroupPurchaseRetry(Order order, OrderPay orderPay, Boolean aBoolean) {
        if (aBoolean) {
            queryGroupPurchasePayResult(order, orderPay);
        }
    }

    /**
     * 处理团购券核销的查询结果
     */
    private void handleQueryPayResp(PayQueryResp data, Order order, OrderPay orderPay) {

        // A reply with no pay entries opens the pay-unusual dialog with a retry. Result code 2
        // counts as consumed, giving a toast and a reload; any other code reloads and then shows a
        // failure dialog.
        if (data == null || CollectionUtils2.isEmpty(data.getPayList())) {

            CheckoutPayDialogs.payUnusualObservable().subscribe(aBoolean -> onHandleQueryRetry(order, orderPay, aBoolean));


        } else {
            int resultCode = PayResultUtils.getResultCode(data);
            if (resultCode == 2) {
                //query pass success
                ToastUtils.show(R.string.nw_checkout_group_consume_success);
                refreshOrder();
            } else {

                //query pass fail
                refreshOrder();
                // The failure dialog is built on AppUtils.getTopContext() instead of this
                // activity.
                ConfirmDialog confirmDialog = new ConfirmDialog(AppUtils.getTopContext());
                confirmDialog.setConfirmText(AppUtils.getString(R.string.nw_checkout_group_consume_fail));
                confirmDialog.setMessage(AppUtils.getString(R.string.nw_checkout_group_consume_fail_msg));
                confirmDialog.setChecked(true);
                confirmDialog.setConfirmTextResId(R.string.nw_confirm_vip_ok);
                confirmDialog.setProgress(2);
                confirmDialog.show();

            }
        }
    }

    /**
     * Same retry rule as onGroupPurchaseRetry: only true re-queries, and false does nothing.
     */
    private void onHandleQueryRetry(Order order, OrderPay orderPay, Boolean aBoolean) {
        if (aBoolean) {
            queryGroupPurchasePayResult(order, orderPay);
        }
    }

    /**
     * 发起会员支付结果查询
     */
    public void queryMemberPayResult(Order order, List<String> tradeNos) {
        // Needs Wi-Fi. Each retry path below calls this method again with the same trade numbers
        // and a new start time, so the query repeats for as long as the user keeps confirming.
        if (!LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }
        showLoading("查询中...");
        final long startTime = ServerTimeUtils.currentTimeMillis();
        MemberPayRepository.getInstance()
                .queryPayResult(order, tradeNos)
                .subscribe(resp -> onMemberPayQuerySuccess(order, tradeNos, startTime, resp),
                        throwable -> onMemberPayQueryError(order, tradeNos, throwable));
    }

    /**
     * Routed by PayResultUtils.getResultCode. An empty payList offers a retry. Codes 2, 4 and 3
     * show a toast and reload, and code 1 logs status 1 and offers a retry. Any other code only
     * dismisses the loading. Example: code 3 shows the partial-failure toast, logs, then reloads.
     */
    private void onMemberPayQuerySuccess(Order order, List<String> tradeNos, long startTime, PayQueryResp resp) {
        dismissLoading();
        LogHelper.debug("query_pay_result", "支付查询结果：{}", resp);
        if (CollectionUtils2.isEmpty(resp.payList)) {
            //pass订单未找到
            CheckoutPayDialogs.payUnusualObservable().subscribe(aBoolean -> onMemberPayRetryOne(order, tradeNos, aBoolean));
        } else {
            if (PayResultUtils.getResultCode(resp) == 2) {
                ToastUtils.show(R.string.nw_pay_success);

                //支付成功
                refreshCheckoutOrderInfo(true);
                LoganLogger.info("query_pay_result", "支付查询结果：支付成功");

                BusinessMonitor.logMemberPay("会员支付查询结果-支付成功", order.getOrderId(),
                        JsonUtils.toJson(tradeNos), "", BusinessMonitor.elapsedSince(startTime), 0);
            } else if (PayResultUtils.getResultCode(resp) == 4) {
                //支付失败
                ToastUtils.show(R.string.nw_pay_fail);
                LoganLogger.info("query_pay_result", "支付查询结果：支付失败");

                refreshCheckoutOrderInfo(true);

                BusinessMonitor.logMemberPay("会员支付查询结果-支付失败", order.getOrderId(),
                        JsonUtils.toJson(tradeNos), "", BusinessMonitor.elapsedSince(startTime), 0);
            } else if (PayResultUtils.getResultCode(resp) == 3) {
                //部分支付失败
                ToastUtils.show(R.string.nw_pay_party_fail);
                LoganLogger.info("query_pay_result", "支付查询结果：部分支付失败");

                BusinessMonitor.logMemberPay("会员支付查询结果-部分支付失败", order.getOrderId(),
                        JsonUtils.toJson(tradeNos), "", BusinessMonitor.elapsedSince(startTime), 0);

                refreshCheckoutOrderInfo(true);

            } else if (PayResultUtils.getResultCode(resp) == 1) {
                //支付查询状态未知
                LoganLogger.info("query_pay_result", "支付结果查询失败");

                BusinessMonitor.logMemberPay("会员支付查询结果-支付结果查询失败", order.getOrderId(),
                        JsonUtils.toJson(tradeNos), JsonUtils.toJson(resp),
                        BusinessMonitor.elapsedSince(startTime), 1);

                CheckoutPayDialogs.payUnusualObservable().subscribe(aBoolean -> onMemberPayRetryTwo(order, tradeNos, aBoolean));
            }
        }
    }

    /**
     * The retry handlers share one shape: true queries again with the same trade numbers, and
     * false reloads the order so the page shows what the server holds.
     */
    private void onMemberPayRetryOne(Order order, List<String> tradeNos, Boolean aBoolean) {
        if (aBoolean) {
            queryMemberPayResult(order, tradeNos);
        } else {
            refreshCheckoutOrderInfo(true);
        }
    }

    /**
     * Same behaviour as onMemberPayRetryOne, reached from the unknown-status case.
     */
    private void onMemberPayRetryTwo(Order order, List<String> tradeNos, Boolean aBoolean) {
        if (aBoolean) {
            queryMemberPayResult(order, tradeNos);
        } else {
            refreshCheckoutOrderInfo(true);
        }
    }

    /**
     * NotHavePayingException is reported with a toast and causes no reload. Every other error
     * opens the pay-unusual dialog with a retry.
     */
    private void onMemberPayQueryError(Order order, List<String> tradeNos, Throwable throwable) {
        dismissLoading();
        if (throwable instanceof NotHavePayingException) {
            ToastUtils.show("查询成功，没有支付中的流水");
            LoganLogger.info("query_pay_result", "查询成功，没有支付中的流水");
        } else {
            LoganLogger.info("query_pay_result", "支付结果查询失败");
            CheckoutPayDialogs.payUnusualObservable()
                    .subscribe(aBoolean -> onMemberPayRetryThree(order, tradeNos, aBoolean));
        }
    }

    /**
     * Same rule as the other retry handlers, reached from the query-error path.
     */
    private void onMemberPayRetryThree(Order order, List<String> tradeNos, Boolean aBoolean) {
        if (aBoolean) {
            queryMemberPayResult(order, tradeNos);
        } else {
            refreshCheckoutOrderInfo(true);
        }
    }

    private void observerToRefreshOrder() {
        // Each throttled emission runs onOrderRefreshThrottled; the emitted Integer is not read.
        Disposable disposable = mThrottleLatestQueueHelper.getThrottledStream().subscribe(this::onOrderRefreshThrottled);
        mDisposable.add(disposable);
    }

    private void onOrderRefreshThrottled(Integer value) throws Exception {
        // The helper's count is reset before the query starts, and the refresh always runs with
        // the dialog flag set to true.
        mThrottleLatestQueueHelper.resetCount();
        refreshOrder(true);
    }

    /**
     * 刷新订单信息
     */
    public void refreshCheckoutOrderInfo(boolean isShowDialog) {
        // Does nothing when the page never finished initialising. With enableTableRequestBuffer
        // on, the request only goes to the throttling helper, so isShowDialog is not passed on;
        // otherwise the query starts at once with the given flag.
        if (mTableInfo == null || checkoutViewModel == null) {
            return;
        }
        if (!LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }
        if (ConfigCenter.getInstance().businessConfig.enableTableRequestBuffer) {
            mThrottleLatestQueueHelper.submitRequest();
        } else {
            refreshOrder(isShowDialog);
        }
    }

    /**
     * The query's subscription is stored in mSubscriptions and loading is hidden once the stream
     * ends. Errors reach onError without a dialog, so a failed reload shows only a toast and the
     * previous order stays on the page.
     */
    private void refreshOrder(boolean isShowDialog) {
        showLoading("加载中...");
        LoganLogger.info("ThrottleLatestQueueHelper", "refreshOrder-执行请求");
        Subscription subscription = WaiterNetworkManager.getRoutedService(LsNgApiService.class)
                .queryOrder(mTableInfo.getOrderId(), true)
                .doAfterTerminate(this::hideLoadingOnRefresh)
                .compose(RxErrorTransformer.defaultResponseTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .map(CheckoutActivity::extractOrderTO)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> onRefreshOrderSuccess(isShowDialog, result),
                        this::onRefreshOrderError);

        mSubscriptions.add(subscription);
    }

    private void hideLoadingOnRefresh() {
        dismissLoading();
    }

    /**
     * Casts the Thrift response payload to OrderTO; a mismatched type ends up in
     * onRefreshOrderError.
     */
    public static final OrderTO extractOrderTO(RestThriftResponse data) {
        return (OrderTO) data.getData();
    }

    private void onRefreshOrderSuccess(boolean isShowDialog, OrderTO result) {
        // The order of steps matters. Unplaced items are stripped and online pay states are
        // broadcast before any check. The order is stored only after it passes the campaign,
        // union-table and unsupported-pay checks, so a rejected order leaves the previously stored
        // one in place.
        if (result.getOrder() != null) {
            OrderUtil2.removeUnplacedItems(result.getOrder());
        }

        doOnlineRefund(result);

        MemberLogger.logFormatted(TAG, "[method = refreshCheckoutOrderInfo] 拉到桌台订单信息:", result);

        // isSupportCampaign returns true for a null or empty discount list, so only orders with
        // discounts can reach the unsupported dialog.
        if (result.order != null && !isSupportCampaign(result.order.discounts)) {
            Logger.print(TAG, "[initCheckoutOrderInfo] 不支持优惠功能");
            showUnsupportDialog(getString(R.string.nw_warning_unsupport_campaign));
            return;
        }

        if (result.order != null && result.order.base != null) {
            // A union-table order is not handled here: a toast is shown and the page is replaced
            // by table navigation.
            if (OrderUtil2.isUnion(result.order.base)) {
                Logger.print(TAG, "[initCheckoutOrderInfo] 是联台订单，直接返回桌台页");
                ToastUtils.show(R.string.nw_order_union_warning);
                startNavigateMainActivity();
                return;
            }

            // A pay this page cannot handle blocks checkout, and confirming its dialog closes the
            // activity.
            OrderPay unsupportedPay = PayTypeHelper.findUnsupportedPay(result.getOrder());
            if (unsupportedPay != null) {
                CheckoutPayDialogs.showUnsupportedCheckoutDialog(this, unsupportedPay, new ThrottledClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        finish();
                    }
                });
                return;
            }
        }
        // printCheckout is set on each order that passes the checks, before it is stored and sent
        // to observers.
        result.printCheckout = true;
        checkoutViewModel.checkoutManager.setOrderTo(result);
        // Observers get the order first. When isShowDialog is set, calculate then sends the result
        // and the order again, so observers see the same order twice.
        notifyOrderChange(result);
        if (isShowDialog && result.order != null) {
            calculate(result);
        }
        // Member card info is reloaded after each successful load, so it follows the order's
        // current vipCardId.
        refreshMemberCardInfo();
    }

    private void onRefreshOrderError(Throwable throwable) {
        onError(throwable, false);
    }

    /**
     * 提示订单不支持，确认后关闭页面
     */
    public void showStrikeOrderWarning() {
        // A blocking, non-cancellable dialog whose only button closes the page.
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setProgress(2);
        dialog.setConfirmTextResId(R.string.nw_messages_button_i_know);
        dialog.setCancelable(false);
        dialog.setMessageResId(R.string.nw_checkout_unsupport_strike);
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        DialogUtils2.showDialog(dialog);
    }

    /**
     * 刷新会员信息
     */
    public void refreshMemberCardInfo() {
        // Each missing piece returns quietly. A vipCardId of zero or below counts as no card:
        // observers get null, while the card info already in checkoutManager is not cleared.
        if (!LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }
        OrderTO orderTO = checkoutViewModel.checkoutManager.getOrderTo();
        if (orderTO == null) {
            return;
        }

        if (orderTO.order == null) {
            return;
        }

        if (orderTO.order.base == null) {
            return;
        }

        if (orderTO.order.base.vipCardId <= 0) {
            notifyMemberInfoChange(null);
            return;
        }

        showLoading("加载中...");

        // Loading is hidden after the stream ends. Errors are shown as a toast through onError
        // without a dialog.
        MemberPayRepository.getInstance().queryCardInfo(orderTO.order.base.vipCardId)
                .doAfterTerminate(this::hideLoadingOnMemberCard)
                .subscribe(this::onMemberCardLoaded, this::onMemberCardError);
    }

    private void hideLoadingOnMemberCard() {
        dismissLoading();
    }

    /**
     * Stores resp.card so checkPassportAndPay can read it later, then passes it to observers.
     */
    private void onMemberCardLoaded(CompleteCardInfoResp resp) {
        checkoutViewModel.checkoutManager.setCardInfo(resp.card);
        notifyMemberInfoChange(resp.card);
    }

    private void onMemberCardError(Throwable throwable) {
        onError(throwable, false);
    }

    /**
     * 校验密码并支付
     */
    public void checkPassportAndPay(long payed) {
        // Needs member card info and a loaded order; without either nothing is shown. Payment
        // starts only from the verification dialog's callback, which passes the same amount to
        // vipPay.
        CompleteCardInfoDTO completeCardInfoDTO = checkoutViewModel.checkoutManager.getCardInfo();
        if (completeCardInfoDTO == null) {
            return;
        }
        OrderTO orderTO = checkoutViewModel.checkoutManager.getOrderTo();
        if (orderTO == null) {
            return;
        }
        MemberVerifyDialog.newInstance(completeCardInfoDTO.cardInfo, orderTO.order.orderId, () -> onPassportVerified(payed))
                .show(getSupportFragmentManager(), "Checkout");

    }

    private void onPassportVerified(long payed) {
        vipPay(payed);
    }

    /**
     * 发起支付
     */
    public void vipPay(long payed) {
        // Builds a pre-pay request for the whole current order, with one VipPayItem that holds the
        // amount and has its type set to 4.
        VipPrePayReq req = new VipPrePayReq();
        req.order = checkoutViewModel.checkoutManager.getOrderTo().order;
        req.payList = new ArrayList<>();

        VipPayItem vipPayItem = new VipPayItem();
        vipPayItem.payed = payed;
        vipPayItem.type = 4;
        req.payList.add(vipPayItem);

        showLoading("加载中...");

        MemberLogger.logFormatted(TAG, "[method = vipPay] 发起会员核销 req:", req);
        final long startTime = ServerTimeUtils.currentTimeMillis();
        MemberPayRepository.getInstance()
                .prePay(req)
                .doAfterTerminate(this::hideLoadingOnVipPay)
                .subscribe(data -> onVipPaySuccess(req, payed, startTime, data),
                        throwable -> onVipPayError(req, payed, startTime, throwable));
    }

    private void hideLoadingOnVipPay() {
        dismissLoading();
    }

    /**
     * Success reloads the order and logs the amount with status 0; the Integer reply is not read.
     */
    private void onVipPaySuccess(VipPrePayReq req, long payed, long startTime, Integer data) {
        refreshCheckoutOrderInfo(true);
        BusinessMonitor.logMemberPay("会员支付", req.order.getOrderId(), String.valueOf(payed), "", BusinessMonitor.elapsedSince(startTime), 0);
    }

    private void onVipPayError(VipPrePayReq req, long payed, long startTime, Throwable throwable) {
        // A PayTimeoutException offers a query of the trade numbers it carries; other errors
        // appear as a toast through onError. The failure is logged in both cases.
        if (throwable instanceof PayTimeoutException) {
            CheckoutPayDialogs.payUnusualObservable()
                    .subscribe(aBoolean -> onVipPayRetry(req, throwable, aBoolean));
        } else {
            onError(throwable, false);
        }
        BusinessMonitor.logMemberPayError("会员支付", req.order.getOrderId(), String.valueOf(payed), BusinessMonitor.elapsedSince(startTime), throwable);
    }

    private void onVipPayRetry(VipPrePayReq req, Throwable throwable, Boolean aBoolean) {
        if (aBoolean) {
            // The cast holds because this handler is subscribed only in the timeout branch.
            queryMemberPayResult(req.order, ((PayTimeoutException) throwable).getTradeNos());
        } else {
            refreshCheckoutOrderInfo(true);
        }
    }

    /**
     * 会员反核销
     */
    public void cancelVipPay(final OrderPay orderPay) {
        // Expects a non-null orderPay. Only CRM store-value and point pays are sent for reversal;
        // any other pay type returns with no loading and no message.
        final OrderTO orderTO = checkoutViewModel.checkoutManager.getOrderTo();
        if (orderTO == null) {
            return;
        }

        //只有会员支付才调用此接口进行反核销
        if (orderPay.payType == PayTypeEnum.CRM_STORE_PAY.getTypeId() || orderPay.payType == PayTypeEnum.CRM_POINT_PAY.getTypeId()) {
            showLoading("加载中...");

            MemberLogger.logFormatted(TAG, "[method = cancelVipPay] 会员反核销 OrderPay:", orderPay);

            final long startTime = ServerTimeUtils.currentTimeMillis();
            MemberPayRepository.getInstance()
                    .payBackByOrderPay(orderTO.order, orderPay)
                    .doAfterTerminate(this::hideLoadingOnCancelVipPay)
                    .subscribe(data -> onCancelVipPaySuccess(orderTO, orderPay, startTime, data),
                            throwable -> onCancelVipPayError(orderTO, orderPay, startTime, throwable));
        }
    }

    private void hideLoadingOnCancelVipPay() {
        dismissLoading();
    }

    /**
     * newOrderTO is the order captured before the call, so the id logged is the one the
     * cancellation was sent for, not the reloaded one.
     */
    private void onCancelVipPaySuccess(OrderTO newOrderTO, OrderPay orderPay, long startTime, Integer data) {
        refreshCheckoutOrderInfo(true);
        BusinessMonitor.logMemberPay("撤销会员支付", newOrderTO.getOrder().orderId, JsonUtils.toJson(orderPay), "", BusinessMonitor.elapsedSince(startTime), 0);
    }

    private void onCancelVipPayError(OrderTO newOrderTO, OrderPay orderPay, long startTime, Throwable throwable) {
        onError(throwable, false);
        BusinessMonitor.logMemberPayError("撤销会员支付", newOrderTO.getOrder().orderId, JsonUtils.toJson(orderPay), BusinessMonitor.elapsedSince(startTime), throwable);
    }

    /**
     * 会员反核销优惠券
     */
    public void cancelVipPay(final OrderDiscount orderDiscount) {
        // Discount overload. Its success and failure are logged under the same monitor label as
        // cancelling a member pay.
        final OrderTO orderTO = checkoutViewModel.checkoutManager.getOrderTo();
        if (orderTO == null || orderDiscount == null) {
            return;
        }

        showLoading("加载中...");
        MemberLogger.logFormatted(TAG, "[method = cancelVipPay] 会员反核销 OrderDiscount:", orderDiscount);
        final long startTime = ServerTimeUtils.currentTimeMillis();
        MemberPayRepository.getInstance()
                .payBackByDiscount(orderTO.order, orderDiscount)
                .doAfterTerminate(this::hideLoadingOnCancelDiscount)
                .subscribe(data -> onCancelDiscountSuccess(orderTO, orderDiscount, startTime, data),
                        throwable -> onCancelDiscountError(orderTO, orderDiscount, startTime, throwable));
    }

    private void hideLoadingOnCancelDiscount() {
        dismissLoading();
    }

    private void onCancelDiscountSuccess(OrderTO newOrderTO, OrderDiscount orderDiscount, long startTime, Integer data) {
        refreshCheckoutOrderInfo(true);
        BusinessMonitor.logMemberPay("撤销会员支付", newOrderTO.getOrder().orderId, JsonUtils.toJson(orderDiscount), "", BusinessMonitor.elapsedSince(startTime), 0);
    }

    private void onCancelDiscountError(OrderTO newOrderTO, OrderDiscount orderDiscount, long startTime, Throwable throwable) {
        onError(throwable, false);
        BusinessMonitor.logMemberPayError("撤销会员支付", newOrderTO.getOrder().orderId, JsonUtils.toJson(orderDiscount), BusinessMonitor.elapsedSince(startTime), throwable);
    }

    /**
     * 检查支持优惠变更状态
     */
    private boolean isSupportCampaign(List<OrderDiscount> discounts) {
        // Returns false at the first discount that isSupportCampaigns rejects; a null or empty
        // list counts as supported.
        if (!CollectionUtils.isEmpty(discounts)) {
            for (OrderDiscount discount : discounts) {
                if (!isSupportCampaigns(discount)) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean isSupportCampaigns(OrderDiscount discount) {
        return true;
    }

    public void showCheckoutPage() {
        // A new fragment is created on each call and registered as an observer before it is added,
        // so it is already in mObservers when the first notification is sent.
        mCheckoutFragment = new NewCheckoutFragment();
        mObservers.add(mCheckoutFragment);

        this.addFragment(mCheckoutFragment, CONTENT_ID, CONTENT_TAG);
    }

    /**
     * 进行计算处理
     */
    public void calculate(OrderTO orderTO) {
        // Expects the order and its base to be present. It recalculates using the order's stored
        // oddment, and checkout and processChangeOddment later read the stored result.
        OrderCalculateResult orderCalculateResult = OrderCalculateHelper.calculateWithReduce(orderTO.order, orderTO.order.base.oddment, false);
        checkoutViewModel.checkoutManager.setCalculateResult(orderCalculateResult);
        notifyCheckoutResultChange(orderCalculateResult);
        notifyOrderChange(checkoutViewModel.checkoutManager.getOrderTo());
    }

    /**
     * 确认结账
     */
    public void checkout(boolean isAutoOddment) {
        // Requires an earlier calculate, because the stored result is read without a check.
        // Example with changeOddment 30: auto mode sets keepAmount 0 and records the 30 as a
        // CHANGE pay. Otherwise keepAmount becomes 30 and any CHANGE pays are removed.
        OrderCalculateResult orderCalculateResult = checkoutViewModel.checkoutManager.getCalculateResult();
        if (isAutoOddment) {
            orderCalculateResult.getOrder().getBase().setKeepAmount(0L);
            // 进行抹零支付处理
            processChangeOddment();
        } else {
            orderCalculateResult.getOrder().getBase().setKeepAmount(orderCalculateResult.getChangeOddment());
            // 进行抹零支付处理
            deleteChangeOddmentOrderPay();
        }
        confirmCheckout();
    }

    /**
     * 进行抹零支付处理
     */
    private void processChangeOddment() {
        // Only a positive change oddment adds a pay, and old CHANGE pays are removed first so
        // repeated checkouts do not stack them. With 0, existing CHANGE pays are left untouched.
        if (checkoutViewModel.checkoutManager.getCalculateResult().getChangeOddment() > 0L) {
            deleteChangeOddmentOrderPay();
            addChangeOddmentOrderPays(checkoutViewModel.checkoutManager.getCalculateResult().getChangeOddment());
        }
    }

    /**
     * 删除订单中抹零支付信息
     */
    private void deleteChangeOddmentOrderPay() {
        // Entries are removed through the iterator so the list can change while it is scanned, and
        // null entries are skipped. Example: pays of types [cashier, CHANGE, CHANGE] leave only
        // the cashier pay.
        List<OrderPay> pays = checkoutViewModel.checkoutManager.getOrderTo().order.pays;
        if (CollectionUtils2.isEmpty(pays)) {
            return;
        }
        Iterator<OrderPay> payIt = pays.iterator();
        while (payIt.hasNext()) {
            OrderPay pay = payIt.next();
            if (pay != null && pay.type == OrderPayTypeEnum.CHANGE.getCode().intValue()) {
                payIt.remove();
            }
        }
        MemberLogger.logFormatted(TAG, "[method = deleteChangeOddmentOrderPay] order:", checkoutViewModel.checkoutManager.getOrderTo());
    }

    /**
     * 新加一个抹零支付
     */
    private void addChangeOddmentOrderPays(long payed) {
        // Zero or negative amounts add nothing, and the pay list is created if it is missing. The
        // new pay is a cashier pay already marked PAID and typed CHANGE, so
        // deleteChangeOddmentOrderPay can find it again.
        if (payed <= 0) {
            return;
        }
        if (checkoutViewModel.checkoutManager.getOrderTo().order.pays == null) {
            checkoutViewModel.checkoutManager.getOrderTo().order.pays = new ArrayList<>();
        }
        OrderPay orderPay = new OrderPay();
        orderPay.payType = PayTypeEnum.CASHIER.getTypeId();
        orderPay.payed = payed;
        orderPay.payTypeName = PayTypeEnum.CASHIER.getShowName();
        orderPay.status = OrderPayStatusEnum.PAID.getStatus();
        orderPay.type = OrderPayTypeEnum.CHANGE.getCode();
        checkoutViewModel.checkoutManager.getOrderTo().order.pays.add(orderPay);
        MemberLogger.logFormatted(TAG, "[method = addChangeOddmentOrderPays] order:", checkoutViewModel.checkoutManager.getOrderTo());
    }

    /**
     * 确认结账的动作
     */
    private void confirmCheckout() {
        // Checks run in this order: member over-pay, coupon conflicts, then Wi-Fi. The first
        // failing check stops checkout, and the first two also report the same view event.
        OrderTO orderTO = checkoutViewModel.checkoutManager.getOrderTo();
        if (orderTO == null) {
            return;
        }
        MemberLogger.logFormatted(TAG, "[method = confirmCheckout] order:", orderTO);
        if (checkMemberPayOverPay(orderTO)) {
            AnalyticsUtils.reportView(getPageInfoKey(), "b_eco_y6fbeavk_mv", null, "c_eco_r2nay3zv");
            return;
        }

        if (checkCouponConflict(orderTO)) {
            AnalyticsUtils.reportView(getPageInfoKey(), "b_eco_y6fbeavk_mv", null, "c_eco_r2nay3zv");
            return;
        }

        if (!LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }

        showLoading("加载中...");
        final long startTime = ServerTimeUtils.currentTimeMillis();

        // OrderUtil2.applyOddment produces the object that is sent, while later handlers read the
        // view model's copy.
        OrderTO preparedTo = OrderUtil2.applyOddment(checkoutViewModel.checkoutManager.getOrderTo());

        WaiterNetworkManager.getRoutedService(LsNgApiService.class)
                .checkoutDinnerOrder(preparedTo)
                .doAfterTerminate(this::hideLoadingOnConfirm)
                .compose(RxErrorTransformer.defaultResponseTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .map(CheckoutActivity::extractConfirmResult)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> onConfirmCheckoutResult(startTime, data), throwable -> onConfirmCheckoutError(startTime, throwable));
    }

    private void hideLoadingOnConfirm() {
        dismissLoading();
    }

    /**
     * Casts the payload to Boolean; the success callback unboxes it directly.
     */
    public static final Boolean extractConfirmResult(ApiResponse response) {
        return (Boolean) response.getData();
    }

    private void onConfirmCheckoutResult(long startTime, Boolean data) {
        // True goes to onCheckoutSuccess, and logging is skipped if the order is gone. False
        // reports a view event, removes the CHANGE pays that checkout added, shows a failure toast
        // and logs status -1.
        if (data) {
            onCheckoutSuccess();
            if (checkoutViewModel.checkoutManager.getOrderTo().getOrder() != null) {
                BusinessMonitor.logOrderPay("确认结账", checkoutViewModel.checkoutManager.getOrderTo().getOrder().orderId, "结账成功", "", BusinessMonitor.elapsedSince(startTime), 0);
            }
        } else {
            AnalyticsUtils.reportView(getPageInfoKey(), "b_eco_t9izsh4e_mv",null,"c_eco_r2nay3zv");
            deleteChangeOddmentOrderPay();
            ToastUtils.show(R.string.nw_checkout_checkout_fail);
            BusinessMonitor.logOrderPay("确认结账", checkoutViewModel.checkoutManager.getOrderTo().getOrder().orderId, "结账失败", "结账失败", BusinessMonitor.elapsedSince(startTime), -1);
        }
    }

    /**
     * An error shows the blocking dialog and removes the added CHANGE pays, so the local order no
     * longer carries them before the next attempt.
     */
    private void onConfirmCheckoutError(long startTime, Throwable throwable) {
        onError(throwable, true);
        deleteChangeOddmentOrderPay();
        BusinessMonitor.logOrderPayError("确认结账", checkoutViewModel.checkoutManager.getOrderTo().getOrder().orderId, "结账失败", BusinessMonitor.elapsedSince(startTime), throwable);
    }

    /**
     * 判断优惠券的是否存在冲突
     */
    private boolean checkCouponConflict(OrderTO orderTO) {
        // Scans the coupon discounts from MemberDiscountUtils. Each coupon in PLACE_INVALID status
        // adds a line naming its discountInfo, so two invalid coupons give two lines in one
        // dialog. Returns true when at least one was found.
        boolean hasConflict = false;
        List<OrderDiscount> orderDiscounts = MemberDiscountUtils.getCouponDiscounts(orderTO.order);

        StringBuilder sb = new StringBuilder();
        if (!CollectionUtils2.isEmpty(orderDiscounts)) {
            for (OrderDiscount orderDiscount : orderDiscounts) {
                if (orderDiscount.status == OrderDiscountStatusEnum.PLACE_INVALID.getStatus()) {
                    sb.append("【优惠券").append(orderDiscount.discountInfo).append("】").append("不可用，请撤销\n");
                    hasConflict = true;
                }
            }
        }
        MemberLogger.logInfo(TAG, "[method = checkCouponConflict] 优惠券冲突:" + sb.toString());
        if (hasConflict) {
            LeftConfirmDialog confirmDialog = new LeftConfirmDialog(this);
            confirmDialog.setProgress(2);
            confirmDialog.setConfirmTextResId(R.string.nw_member_ok);
            confirmDialog.setMessage(getString(R.string.nw_member_checkout_orderchange_title) + sb.toString());
            DialogUtils2.showDialog(confirmDialog);
        }

        return hasConflict;
    }

    /**
     * 检查是否有权益超付
     */
    private boolean checkMemberPayOverPay(OrderTO orderTO) {
        // Point and balance pays are each compared with receivable; the total is checked only when
        // neither exceeded it. Example: receivable 1000 with point 600 and balance 600 passes both
        // single checks, but the total of 1200 shows the general message. With point 1200 and
        // balance 500, only the point message appears.
        boolean hasConflict = false;
        OrderBase base = orderTO.order.base;
        long receivable = base.receivable;

        long pointPay = MemberCalculateUtils.getMemberPointPay(orderTO.order);
        long balancePay = MemberCalculateUtils.getMemberBalancePay(orderTO.order);
        long totalPay = MemberCalculateUtils.getMemberPayTotal(orderTO.order);

        StringBuilder sb = new StringBuilder();
        if (pointPay > receivable) {
            sb.append(getString(R.string.nw_checkout_member_no_need_pay_point));
            hasConflict = true;
        }
        if (balancePay > receivable) {
            // A newline separates the point and balance messages when both apply.
            if (hasConflict) {
                sb.append("\n");
            }
            sb.append(getString(R.string.nw_checkout_member_no_need_pay_balance));
            hasConflict = true;
        }
        if (!hasConflict && totalPay > receivable) {
            sb.append(getString(R.string.nw_checkout_member_no_need_pay));
            hasConflict = true;
        }

        MemberLogger.logInfo(TAG, "[method = checkMemberPayOverPay] 会员支付冲突:" + sb.toString());

        if (hasConflict) {
            LeftConfirmDialog confirmDialog = new LeftConfirmDialog(this);
            confirmDialog.setProgress(2);
            confirmDialog.setConfirmTextResId(R.string.nw_member_ok);
            confirmDialog.setMessage(getString(R.string.nw_member_checkout_orderchange_title) + sb.toString());
            DialogUtils2.showDialog(confirmDialog);
        }

        return hasConflict;
    }

    /**
     * 确认结账成功的调用
     */
    private void onCheckoutSuccess() {
        // With automatic table clearing on, the page goes straight to table navigation. Otherwise
        // a dialog offers to clear the table now or just leave, and both choices leave the page.
        ToastUtils.show(R.string.nw_checkout_checkout_complete);
        MemberLogger.logInfo(TAG, "[method = onCheckoutSuccess] ");
        if (ConfigCenter2.getInstance().isAutoCleanTable()) {
            startNavigateMainActivity();
        } else {
            AnalyticsUtils.reportView(getPageInfoKey(), "b_eco_vco4f1di_mv",null,"c_eco_r2nay3zv");
            //显示是否清台
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setMessageResId(R.string.nw_checkout_if_clear_table);
            confirmDialog.setCancelTextResId(R.string.nw_checkout_not_clear_table);
            confirmDialog.setConfirmTextResId(R.string.nw_checkout_now_clear_table);
            // The dialog is shown before its listeners are attached, so the listeners are set on a
            // dialog that is already visible.
            confirmDialog.show();
            confirmDialog.setConfirmListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_4xvfr186_mc", null, "c_eco_r2nay3zv");
                    performClearTable();
                }
            });
            confirmDialog.setCancelListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_pbhmbi82_mc", null, "c_eco_r2nay3zv");
                    startNavigateMainActivity();
                }
            });
        }
    }

    /**
     * Every exit to table navigation goes through here: the new screen is started and this
     * activity then finishes.
     */
    private void startNavigateMainActivity() {
        startActivity(new Intent(this, NavigateMainActivity.class));
        finish();
    }

    /**
     * 执行清台
     */
    private void performClearTable() {
        // The data callback and the message callback both navigate away, so the page closes
        // whichever one the clear-table action reports.
        ActionManager.start(new ClearTableAction(mTableInfo) {
            @Override
            public void onData(Boolean data) {
                super.onData(data);
                startNavigateMainActivity();
            }

            @Override
            public void showMessage(String msg) {
                super.showMessage(msg);
                startNavigateMainActivity();
            }
        });
    }

    /**
     * Passes the card, or null when no card is bound, to each observer in set order.
     */
    private void notifyMemberInfoChange(CompleteCardInfoDTO dto) {
        for (CheckoutObserver observer : mObservers) {
            observer.onMemberInfoUpdated(dto);
        }
    }

    /**
     * Sends the same OrderTO instance to each observer, so observers share the view model's
     * object.
     */
    private void notifyOrderChange(OrderTO orderTO) {
        for (CheckoutObserver observer : mObservers) {
            observer.onOrderUpdated(orderTO);
        }
    }

    /**
     * Sends the stored calculation result to each observer.
     */
    private void notifyCheckoutResultChange(OrderCalculateResult data) {
        for (CheckoutObserver observer : mObservers) {
            observer.onCheckoutResultUpdated(data);
        }
    }

    /**
     * 显示模态化loading
     */
    @Override
    public void showLoading(@NonNull String msg) {
        // Delegates to the inherited two-argument showLoading with false as the second argument.
        showLoading(msg, false);
    }

    /**
     * 显示模态化loading
     */
    @Override
    public void showLoading() {
        // Uses the same default loading text as the rest of this class.
        showLoading("加载中...");
    }


    /**
     * 显示网络无连接弹框
     */
    @Override
    public void showWifiNoConnectDialog(DialogInterface.OnClickListener onClickListener) {
        DialogUtil.showNoWifiDialog(this, getSupportFragmentManager(), onClickListener);
    }

    private void doOnlineRefund(OrderTO orderTO) {
        // Only the first pay with status 4 or 3 causes a broadcast, and then the loop stops.
        // Example: statuses [2, 3, 4] send only the paying broadcast. A null order or an empty pay
        // list sends nothing.
        List<OrderPay> orderPays = orderTO.order == null ? null : orderTO.order.pays;
        if (orderPays == null || orderPays.isEmpty()) {
            return;
        }

        for (OrderPay orderPay : orderPays) {
            if (orderPay.status == 4) {
                // 在线退款
                BroadcastBusinessOperationTO onlineRefundTO = BroadcastBusinessOperationTO.createOnlineRefundTO(mTableInfo.getOrderId());
                LocalBroadcastUtils.sendBroadcastWithParcelable("action.socket.io", "key_broadcast_message", onlineRefundTO);
                break;
            } else if (orderPay.status == 3) {
                // 在线支付中
                BroadcastBusinessOperationTO onlinePayingTO = BroadcastBusinessOperationTO.createOnlinePayingTO(mTableInfo.getOrderId());
                LocalBroadcastUtils.sendBroadcastWithParcelable("action.socket.io", "key_broadcast_message", onlinePayingTO);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When no fragment can be popped, the page finishes with result 3. The auto-oddment update
        // is sent in both branches.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            setResult(3);
            finish();
        }
        updateAutoOddment();
    }

    /**
     * 尝试更新自动抹零
     */
    private void updateAutoOddment() {
        // Returns early when there is no loaded order, including the missing-table path.
        OrderTO orderTO = generateAutoOddmentOrder();
        if (orderTO == null) {
            return;
        }

        MemberLogger.logFormatted(TAG, "退出结账页面，尝试更新自动抹零:\n", orderTO);
        final long startTime = ServerTimeUtils.currentTimeMillis();
        // The subscription is not stored, and its callbacks are static methods that use only the
        // captured orderTO and start time, so they touch no activity state.
        WaiterNetworkManager.getRoutedService(LsNgApiService.class)
                .updateAutoOddment(orderTO)
                .compose(RxErrorTransformer.defaultResponseTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .subscribe(resp -> onAutoOddmentSuccess(orderTO, startTime, resp), throwable -> onAutoOddmentError(orderTO, startTime, throwable));
    }

    /**
     * The response data is logged as the new order version, and the success is recorded with
     * status 0.
     */
    private static void onAutoOddmentSuccess(OrderTO orderTO, long startTime, ApiResponse resp) {
        if (resp != null) {
            MemberLogger.logInfo(TAG, "更新自动抹零成功，新的订单版本号为:" + resp.getData());
        }
        BusinessMonitor.logOrderPay("更新自动抹零-成功", orderTO.getOrder().orderId, JsonUtils.toJson(resp), "", BusinessMonitor.elapsedSince(startTime), 0);
    }

    /**
     * Logs only when a throwable is present.
     */
    private static void onAutoOddmentError(OrderTO orderTO, long startTime, Throwable throwable) {
        if (throwable != null) {
            LoganLogger.error(TAG, "更新自动抹零失败" + throwable.getMessage());
            BusinessMonitor.logOrderPayError("更新自动抹零-失败", orderTO.getOrder().orderId, "", BusinessMonitor.elapsedSince(startTime), throwable);
        }
    }

    private OrderTO generateAutoOddmentOrder() {
        // 页面未完成初始化（如缺少桌台信息）时没有账单
        if (checkoutViewModel == null) {
            return null;
        }
        OrderTO orderTO = checkoutViewModel.checkoutManager.getOrderTo();
        if (orderTO == null || orderTO.getOrder() == null || orderTO.getOrder().getBase() == null) {
            return null;
        }

        // Copies only the ids, the version, autoOddment and strikeCount into a fresh OrderTO, so
        // no other field of the held order goes into the update.
        OrderTO newOrderTO = new OrderTO();
        final Order order = new Order();
        order.orderId = orderTO.getOrder().orderId;
        order.orderVersion = orderTO.getOrder().orderVersion;
        order.base = new OrderBase();
        order.base.orderId = orderTO.getOrder().base.orderId;
        order.base.autoOddment = orderTO.getOrder().base.autoOddment;
        order.base.strikeCount = orderTO.getOrder().base.strikeCount;
        newOrderTO.setOrder(order);
        return newOrderTO;
    }

    /**
     * Contract for the screens that show checkout data. NewCheckoutFragment is registered as one
     * in showCheckoutPage, and each method receives the value this class has just stored in
     * checkoutManager, or null for an unbound card.
     */
    public interface CheckoutObserver {
        void onMemberInfoUpdated(CompleteCardInfoDTO cardInfo);

        void onOrderUpdated(OrderTO orderTO);

        void onCheckoutResultUpdated(OrderCalculateResult result);
    }
}
