/*
 * Scans a customer's payment QR code with a ZXing camera view and hands it to ScanPayViewModel,
 * which runs the payment and reports back through named events. The order and amount arrive as
 * intent extras; initArguments copies them into the view model's live data, and initViewModel
 * turns each event into a toast, dialog, loading indicator or finish. The activity finishes with
 * result 16 when the payment is complete and with result 17 when the cashier must finish it on the
 * POS. Scanning runs only between onResume and onPause. The title bar's right text opens the
 * customer-scans-merchant flow, and the money row opens a number-input popup that changes the
 * amount to collect. The deprecated gotoPay path still drives the SDK and server calls directly,
 * sharing state through the payTradeNo, onlinePayResp and payResult fields.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.erp.base.service.utils.NetUtils;
import com.sankuai.erp.component.vision.code.core.QRCodeView;
import com.sankuai.erp.component.vision.code.zxing.ZXingView;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DialogUtils2;
import com.sankuai.erp.ng.paysdk.OnlinePaySdkManager;
import com.sankuai.erp.ng.paysdk.contants.ReturnBackEnum;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.platform.util.UiUtil;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.app.PopupWindowFragment;
import com.sankuai.erp.waiter.ng.base.NamedValue;
import com.sankuai.erp.waiter.ng.base.NullableObserver;
import com.sankuai.erp.waiter.ng.base.WaiterBaseActivity;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.OnlinePayFactory;
import com.sankuai.erp.waiter.ng.checkoutnew.scan.entity.ErrorDesc;
import com.sankuai.erp.waiter.ng.checkoutnew.scan.entity.OnlinePayData;
import com.sankuai.erp.waiter.ng.checkoutnew.scan.entity.PayContext;
import com.sankuai.erp.waiter.ng.checkoutnew.scan.vm.ScanPayViewModel;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.net.ws.ConnectionLostExceptionHandler;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil;
import com.sankuai.erp.waiter.ng.tech.util.LogHelper;
import com.sankuai.erp.waiter.ng.widget.ConfirmDialogUtils;
import com.sankuai.erp.waiter.ng.widget.LoadingDialogManager;
import com.sankuai.erp.waiter.ng.widget.PayNumberInputPopupWindowFragment;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.service.actions.pay.PayNumberInputConfigs;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.erp.waiter.utils.JsonUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentTO;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayResp;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayTO;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements the scanner delegate for scan callbacks, the popup visibility listener to highlight
 * the money row, and the pay listener to take an edited amount.
 */
public class QrScanPlusActivity extends WaiterBaseActivity implements QRCodeView.Delegate,
        PopupWindowFragment.OnVisibleChangeListener, PayNumberInputPopupWindowFragment.PayListener {
    private static final String TAG = "QrScanPlusActivity";
    /**
     * Read as a long in cents, into both the deprecated fields and the view model's payAmount and
     * receivableAmount; defaults to 0.
     */
    public static final String EXTRA_RECEIVABLE_MONEY = "extra_receivable_money";
    public static final String EXTRA_ORDER = "extra_order";
    /**
     * Written by open from payMethod.getNo().
     */
    public static final String EXTRA_PAY_TYPE = "extra_pay_type";

    /**
     * Elapsed-time limit in milliseconds for a FAILED SDK result: a failure returned 16000 ms
     * after startTime shows the go-to-POS dialog instead of the failure reason.
     */
    private static final long PAY_OVERTIME = 15_000L;

    /**
     * Set by fetchPayTradeNo; its trade number is read later by preOnlinePayObservable and
     * createOnlinePayParam, so the chain must fetch it first.
     */
    public OnlinePaySdkParam payTradeNo;

    /**
     * Set by handlePayResult and sent to the server by processOnlinePay; before the first result
     * it is null and is logged as such.
     */
    public OnlinePaySdkParam payResult;

    /**
     * Pre-pay response stored by onlinePayObservable, combined with payResult in processOnlinePay.
     */
    public OnlinePayResp onlinePayResp;

    /**
     * Tapping this row opens modifyMoney; its selected state follows the popup's visibility.
     */
    @BindView(R.id.nw_layout_money_input)
    public LinearLayout mInputRelativeLayout;

    @BindView(R.id.tv_put_money_input)
    public TextView mEtMoneyInput;

    /**
     * Camera scanner: started in onResume, stopped in onPause, released in onDestroy, and
     * restarted after a no-network scan or a DISMISS_ONLY error.
     */
    @BindView(R.id.nw_zXing_view)
    public ZXingView mZXingView;
    /**
     * Created in onCreate before initView, because initArguments and initViewModel write to and
     * observe it.
     */
    private ScanPayViewModel viewModel;

    /**
     * Amount the cashier last submitted in cents; 0 tells the deprecated pay chain to fall back to
     * mReceivableMoney.
     */
    @Deprecated
    private long mSubmitMoney;
    @Deprecated
    private long mReceivableMoney;
    @Deprecated
    private OrderTO mOrderTO;

    public QrScanPlusActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view model is fetched before binding so initView can use it, and ButterKnife.bind
        // must follow setContentView so the bound views exist.
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(ScanPayViewModel.class);
        setContentView(R.layout.nw_scan_activity_plus);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public boolean showTitlebar() {
        // Enables the title bar that initView configures.
        return true;
    }

    public void initView() {
        mZXingView.setDelegate(this);
        UiUtil.setStatusBarColor(this, getResources().getColor(R.color.NcContentColor));
        setTitlebarTitle(R.string.nw_checkout_scan_title);
        setTitlebarRightText(R.string.nw_checkout_c_scan_b);
        setTitlebarBackgroundColor(R.color.NcContentColor);
        setTitleTextColor(R.color.NcWhite);
        setTitlebarLeftIcon(R.drawable.nw_ic_title_bar_back_light);
        mTvToolbarRightText.setTextColor(AppUtils.getColor(R.color.NcWhite));

        // Fills the deprecated fields from the same extras the view model uses; mSubmitMoney
        // starts equal to the receivable amount.
        if (getIntent() != null) {
            mReceivableMoney = getIntent().getLongExtra(EXTRA_RECEIVABLE_MONEY, 0);
            mSubmitMoney = mReceivableMoney;
            mOrderTO = (OrderTO) getIntent().getSerializableExtra(EXTRA_ORDER);
        }
        
        initArguments();
        initViewModel();

        mInputRelativeLayout.setOnClickListener(v -> modifyMoney());

        //跳转C扫B
        setTitlebarRightTextClickListener(v -> CScanBActivity.open(this, mOrderTO.getOrder(), mSubmitMoney));
        // The dialog's button reruns all of initView, so extras are read again and the wifi check
        // repeats, bringing the dialog back while wifi stays down.
        if (!LocalServerUtil.isWifiConnected()) {
            showWifiNoConnectDialog((dialog, which) -> {
                initView();
                dialog.dismiss();
            });
        }
    }

    /**
     * The order is stored only if the extra really is an OrderTO. payAmount stays as the baseline
     * that onPaySubmit compares against, while receivableAmount is the editable, displayed amount;
     * both start at the extra, or 0 if it is missing.
     */
    private void initArguments() {
        final Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        final Serializable orderObject = intent.getSerializableExtra(EXTRA_ORDER);
        if (orderObject instanceof OrderTO) {
            viewModel.order.setValue((OrderTO) orderObject);
        }
        viewModel.payAmount.setValue(intent.getLongExtra(EXTRA_RECEIVABLE_MONEY, 0L));
        viewModel.receivableAmount.setValue(intent.getLongExtra(EXTRA_RECEIVABLE_MONEY, 0L));
    }

    private void initViewModel() {
        // Routes view-model events by name; unknown names are ignored, and typed events whose
        // value has the wrong class are dropped without any dialog.
        viewModel.observeEvent(this, new NullableObserver<NamedValue>() {
            @Override
            public void onValue(@NonNull NamedValue wrapper) {
                switch (wrapper.name) {
                    case "toast_succeed":
                        ToastUtils.showSuccess(String.valueOf(wrapper.value));
                        break;
                    case "toast_failed":
                        ToastUtils.showError(String.valueOf(wrapper.value));
                        break;
                    case "error_dialog":
                        if (wrapper.value instanceof ErrorDesc) {
                            onErrorDialogAction((ErrorDesc) wrapper.value);
                        }
                        break;
                    case "retry_query_status_dialog":
                        if (wrapper.value instanceof OnlinePayData) {
                            onRetryQueryDialog((OnlinePayData) wrapper.value);
                        }
                        break;
                    case "retry_query_over_times_dialog":
                        onRetryOverTimesDialog();
                        break;
                    case "goto_pos_dialog":
                        showOvertimeDialog();
                        break;
                    case "pay_failed_dialog":
                        if (wrapper.value instanceof PayContext) {
                            onPayFailedDialog((PayContext) wrapper.value);
                        }
                        break;
                    case "loading_dialog_show":
                        LoadingDialogManager.postShowLoading("正在获取支付结果中，请稍候...");
                        break;
                    case "loading_dialog_dismiss":
                        LoadingDialogManager.postDismissDialogs();
                        break;
                    case "pay_complete":
                        onPayComplete();
                        break;
                    default:
                        break;
                }
            }
        });
        // Each change to the amount to collect, including onPaySubmit's edits, redraws the money
        // field.
        viewModel.receivableAmount.observe(this, new NullableObserver<Long>() {
            @Override
            public void onValue(@NonNull Long aLong) {
                mEtMoneyInput.setText(MoneyUtils.formatCents(aLong, true));
            }
        });
    }

    private void onRetryOverTimesDialog() {
        // Confirming finishes with the complete result, leaving the rest to the cashier's POS.
        ConfirmDialogUtils.showDialog(50, "没有获得支付结果，请到收银机上处理", v -> onPayComplete());
    }
    
    private void onPayFailedDialog(@NonNull PayContext context) {
        // Shows the trade number as the message; confirming resubmits the order pay with the
        // order, pay response and SDK parameter held in the PayContext.
        ConfirmDialogUtils.showDialog(50, context.tradeNo,
                v -> viewModel.submitOrderPay(context.order, context.payResp, context.sdkParam));
    }
    
    /**
     * Confirm repeats the status query with the same pay data; cancel finishes with the complete
     * result. Both listeners are throttled so double taps act once.
     */
    private void onRetryQueryDialog(@NonNull OnlinePayData payData) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setProgress(1);
        dialog.setTitleText("没有获取支付结果");
        dialog.setMessage("若确认顾客已经支付成功可在收银机上处理此笔支付");
        dialog.setConfirmText("查询支付结果");
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                viewModel.queryPayResult(payData);
            }
        });
        dialog.setCancelText("暂不处理");
        dialog.setCancelListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onPayComplete();
            }
        });
        DialogUtils2.showDialog(dialog);
    }

    private void onErrorDialogAction(ErrorDesc errorDesc) {
        // Events with an empty message show nothing.
        if (TextUtils.isEmpty(errorDesc.message)) {
            return;
        }
        ConfirmDialogUtils.showDialog(50, errorDesc.message, v -> {
            // DISMISS_ONLY resumes scanning for another try, DISMISS_AND_FINISH finishes with the
            // complete result, and any other type does nothing more.
            switch (errorDesc.type) {
                case DISMISS_ONLY:
                    mZXingView.startScan();
                    break;
                case DISMISS_AND_FINISH:
                    onPayComplete();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Builds the popup from the deprecated order: e.g. receivable 10000 with 3000 already paid
     * gives required 7000, payable total 10000, and the current mSubmitMoney as the starting
     * value. The activity is passed as the visibility listener.
     */
    private void modifyMoney() {
        if (this.mOrderTO == null) {
            ToastUtils.show("订单状态异常，请退出页面重试！");
            return;
        }

        long payableTotal = mOrderTO.order.base.receivable;
        long required = payableTotal - mOrderTO.order.base.payed;
        long submitMoney = mSubmitMoney;

        PayNumberInputPopupWindowFragment payNumberInputFragment = new PayNumberInputPopupWindowFragment();
        payNumberInputFragment.setTheme(new PayNumberInputConfigs.SpecialCashPayConfig(this, required,
                payableTotal, submitMoney, new ArrayList<>(), false, "扫码支付"));
        payNumberInputFragment.setDismissListener(this);
        payNumberInputFragment.showDialog(getSupportFragmentManager());
    }

    /**
     * Starts the scan page for result with request code 1000. It shows a toast and does nothing
     * when the order is missing, the caller is finishing, or there is no network.
     */
    public static void open(Activity activity, long money, PosPaymentTO payMethod, OrderTO orderTO) {
        if (orderTO == null) {
            ToastUtils.show("订单数据为空，请刷新重试");
            LoganLogger.error(TAG, "订单数据为空，请刷新重试");
            return;
        }
        
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (!NetUtils.isConnected(activity)) {
            ToastUtils.show(R.string.nw_checkout_no_network);
            return;
        }

        Intent intent = new Intent(activity, QrScanPlusActivity.class);
        intent.putExtra(EXTRA_PAY_TYPE, payMethod.getNo());
        intent.putExtra(EXTRA_RECEIVABLE_MONEY, money);
        intent.putExtra(EXTRA_ORDER, orderTO);
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the camera held by the scanner view.
        mZXingView.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning runs only while the page is in the foreground; onPause stops it.
        mZXingView.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mZXingView.stopScan();
    }
    
    @Override
    public void onScanQRCodeSuccess(String result) {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.show(R.string.nw_checkout_no_network);
            mZXingView.startScan();
            return;
        }
        
        if (!isLegalQrCode(result)) {
            showErrorDialog();
            return;
        }
        
        viewModel.scanPay(result);
    }
    
    private void showErrorDialog() {
        // Confirming finishes without setting a result.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setProgress(2);
        dialog.setMessageResId(R.string.nw_code_illegal);
        dialog.setConfirmTextResId(R.string.nw_vip_info_exit);
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        DialogUtils2.showDialog(dialog);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    /**
     * Sequence: get a trade number from the SDK, reject a missing or non-positive one, pre-pay on
     * the server, then call the SDK with the scanned auth code. The blocking steps run on the io
     * scheduler and results arrive on the main thread. Loading is dismissed after success or
     * error, and startTime feeds both the elapsed-time logs and the overtime check.
     */
    @Deprecated
    @SuppressLint("CheckResult")
    private void gotoPay(String code) {
        // 优先判断wifi
        if (!LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }
        long startTime = ServerTimeUtils.currentTimeMillis();

        showLoading();
        Logger.debug("CheckoutLog", "authCode: ***");

        rx.Observable.fromCallable(() -> fetchPayTradeNo(startTime))
                .doOnNext(sdkParam -> checkPayTradeNo(startTime, sdkParam))
                .flatMap(sdkParam -> preOnlinePayObservable(sdkParam))
                .compose(RxErrorTransformer.defaultResponseTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .map(QrScanPlusActivity::extractOnlinePayResp)
                .flatMap(resp -> onlinePayObservable(startTime, code, resp))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> dismissLoadingAction())
                .subscribe(sdkParamResult -> handlePayResult(startTime, sdkParamResult),
                        throwable -> onGotoPayError(startTime, throwable));
    }

    /**
     * Pays mSubmitMoney, or mReceivableMoney when it is 0, and stores the SDK's answer in
     * payTradeNo before returning it to the chain.
     */
    protected OnlinePaySdkParam fetchPayTradeNo(long startTime) throws Exception {
        OnlinePaySdkParam sdkParam = OnlinePayFactory.buildSdkParam(mOrderTO.order.orderId,
                mSubmitMoney == 0 ? mReceivableMoney : mSubmitMoney);
        payTradeNo = OnlinePaySdkManager.getInstance().getPayTradeNo(sdkParam);
        LogHelper.warn("CheckoutLog", "OnlinePay getPayTradeNo:{} ", new Object[]{payTradeNo});
        BusinessMonitor.logOrderPay("扫码支付-1获取流水号", mOrderTO.order.orderId, JsonUtils.toJson(payResult),
                "", BusinessMonitor.elapsedSince(startTime), 0);
        return payTradeNo;
    }

    /**
     * Throws inside doOnNext so the chain ends in onGotoPayError: a null answer gives code -1, and
     * a trade number of 0 or less gives the SDK's own error code and reason.
     */
    protected void checkPayTradeNo(long startTime, OnlinePaySdkParam payTradeNo) {
        if (payTradeNo == null) {
            PayException payException = new PayException(-1, "无法获取支付流水号");
            BusinessMonitor.logOrderPayError("扫码支付-1获取流水号", mOrderTO.order.orderId, JsonUtils.toJson(payResult),
                    BusinessMonitor.elapsedSince(startTime), payException);
            throw payException;
        }
        if (payTradeNo.getTradeNo() <= 0L) {
            PayException payException = new PayException(payTradeNo.getErrorCode(), payTradeNo.getFailReason());
            BusinessMonitor.logOrderPayError("扫码支付-1获取流水号", mOrderTO.order.orderId, JsonUtils.toJson(payResult),
                    BusinessMonitor.elapsedSince(startTime), payException);
            throw payException;
        }
    }

    /**
     * Builds the request from the payTradeNo field rather than the argument; they are the same
     * object because fetchPayTradeNo stores what it returns.
     */
    protected rx.Observable<RestThriftResponse<OnlinePayResp>> preOnlinePayObservable(OnlinePaySdkParam sdkParam) {
        OnlinePayTO onlinePayTO = OnlinePayFactory.buildOnlinePayTO(
                mSubmitMoney == 0 ? mReceivableMoney : mSubmitMoney, payTradeNo.getTradeNo(), mOrderTO);
        return WaiterNetworkManager.getRoutedService(LsNgApiService.class).preOnlinePay(onlinePayTO);
    }


    /**
     * Unchecked cast of the response data; any other data type throws ClassCastException into the
     * chain's error handler.
     */
    public static final OnlinePayResp extractOnlinePayResp(RestThriftResponse response) {
        return (OnlinePayResp) response.getData();
    }

    /**
     * Keeps the pre-pay response for processOnlinePay, then runs the blocking SDK pay call on the
     * io scheduler.
     */
    protected rx.Observable<OnlinePaySdkParam> onlinePayObservable(long startTime, String code, OnlinePayResp onlinePayResp) {
        this.onlinePayResp = onlinePayResp;
        BusinessMonitor.logOrderPay("扫码支付-2预支付", mOrderTO.order.orderId, JsonUtils.toJson(payResult),
                "", BusinessMonitor.elapsedSince(startTime), 0);
        return rx.Observable.fromCallable(() -> createOnlinePayParam(code)).subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * Combines order id, scanned auth code, amount (with the same 0 fallback) and the trade number
     * from the earlier step into one SDK pay call.
     */
    protected OnlinePaySdkParam createOnlinePayParam(String code) throws Exception {
        OnlinePaySdkParam sdkParam =
                OnlinePayFactory.buildSdkParamWithPayNo(mOrderTO.order.orderId,
                        code, mSubmitMoney == 0 ? mReceivableMoney : mSubmitMoney, payTradeNo.getTradeNo());
        OnlinePaySdkParam sdkParamResult = OnlinePaySdkManager.getInstance().onlinePay(sdkParam);
        LogHelper.warn("CheckoutLog", "OnlinePay onlinePay: {}", new Object[]{sdkParamResult});
        return sdkParamResult;
    }


    protected void dismissLoadingAction() {
        dismissLoading();
    }

    protected void handlePayResult(long startTime, OnlinePaySdkParam sdkParamResult) {
        // SUCCESS records the payment on the server. FAILED shows its reason, or a default text
        // when the reason is empty, or the overtime dialog after PAY_OVERTIME. PAYING always shows
        // the overtime dialog. Any other status stores the result and shows nothing.
        payResult = sdkParamResult;
        
        if (payResult.getStatus() == ReturnBackEnum.SUCCESS.getType()) {
            ToastUtils.showSuccess("支付成功");
            processOnlinePay();
            BusinessMonitor.logOrderPay("扫码支付-3更新支付流水", mOrderTO.order.orderId, JsonUtils.toJson(payResult),
                    "", BusinessMonitor.elapsedSince(startTime), 0);
        } else if (payResult.getStatus() == ReturnBackEnum.FAILED.getType()) {
            String failReason = TextUtils.isEmpty(payResult.getFailReason()) ? "支付失败"
                    : payResult.getFailReason();
            if (ServerTimeUtils.currentTimeMillis() - startTime > PAY_OVERTIME) {
                showOvertimeDialog();
            } else {
                showPayErrorDialog(failReason);
            }
            BusinessMonitor.logOrderPay("扫码支付-3更新支付流水", mOrderTO.order.orderId, JsonUtils.toJson(payResult),
                    failReason, BusinessMonitor.elapsedSince(startTime), payResult.getStatus());
        } else if (payResult.getStatus() == ReturnBackEnum.PAYING.getType()) {
            showOvertimeDialog();
            BusinessMonitor.logOrderPay("扫码支付-3更新支付流水", mOrderTO.order.orderId, JsonUtils.toJson(payResult),
                    "", BusinessMonitor.elapsedSince(startTime), 0);
        }
    }


    protected void onGotoPayError(long startTime, Throwable throwable) {
        // Shows the error in a dialog that exits on confirm; an ApiException already marked as
        // handled shows nothing but is still logged.
        onError(throwable, true);
        BusinessMonitor.logOrderPayError("扫码支付", mOrderTO.order.orderId, JsonUtils.toJson(payResult),
                BusinessMonitor.elapsedSince(startTime), throwable);
    }

    /**
     * Confirming finishes with result 17, telling the caller to finish the payment on the POS.
     */
    private void showOvertimeDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setProgress(2);
        dialog.setMessageResId(R.string.nw_checkout_online_overtime);
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent();
                setResult(17, intent);
                finish();
            }
        });
        DialogUtils2.showDialog(dialog);
    }

    /**
     * Confirming posts the current payResult to the server through processOnlinePay, even when it
     * is a failure.
     */
    private void showPayErrorDialog(String error) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setProgress(2);
        dialog.setMessage(error);
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                processOnlinePay();
            }
        });
        DialogUtils2.showDialog(dialog);
    }

    /**
     * Confirming finishes without setting a result.
     */
    private void showOtherErrorDialog(String error) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setProgress(2);
        dialog.setMessage(error);
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        DialogUtils2.showDialog(dialog);
    }

    /**
     * Needs the order, payResult and onlinePayResp set by the earlier steps. Success finishes with
     * the complete result; any error falls back to the overtime dialog.
     */
    private void processOnlinePay() {
        if (!LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }

        this.showLoading();
        long startTime = ServerTimeUtils.currentTimeMillis();

        WaiterNetworkManager.getRoutedService(LsNgApiService.class).payOnline(OnlinePayFactory.buildOnlinePayResult(
                this.mOrderTO, this.payResult, this.onlinePayResp))
                .compose(RxErrorTransformer.defaultResponseTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .map(QrScanPlusActivity::extractPayOnlineResp)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> dismissLoading())
                .subscribe(resp -> onPayOnlineSuccess(startTime, resp),
                        throwable -> onPayOnlineError(startTime, throwable));
    }

    public static final OnlinePayResp extractPayOnlineResp(RestThriftResponse response) {
        return (OnlinePayResp) response.getData();
    }

    /**
     * Finishes first and logs afterwards, so logging time does not delay closing the page.
     */
    protected void onPayOnlineSuccess(long startTime, OnlinePayResp resp) {
        onPayComplete();
        BusinessMonitor.logOrderPay("扫码支付-4扣款支付", mOrderTO.order.orderId, JsonUtils.toJson(resp),
                "", BusinessMonitor.elapsedSince(startTime), 0);
    }

    protected void onPayOnlineError(long startTime, Throwable throwable) {
        showOvertimeDialog();
        BusinessMonitor.logOrderPayError("扫码支付-4扣款支付", mOrderTO.order.orderId, JsonUtils.toJson(payResult),
                BusinessMonitor.elapsedSince(startTime), throwable);
    }

    /**
     * The message comes from the ApiException or PayException if there is one, otherwise from a
     * generic retry-later string. isDialog picks a dialog that exits on confirm, or a toast.
     */
    private void onError(Throwable throwable, boolean isDialog) {
        String errorMsg;

        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            errorMsg = apiException.getErrorMsg();
            if (apiException.isHandle()) {
                LoganLogger.warn("该异常已经被处理过了，此处无需单独处理");
                return;
            }
        } else if (throwable instanceof PayException) {
            PayException payException = (PayException) throwable;
            errorMsg = payException.getErrorMsg();
        } else {
            errorMsg = getResources().getString(R.string.nw_load_fail_retry_later);
        }

        if (isDialog) {
            showOtherErrorDialog(errorMsg);
        } else {
            ToastUtils.showError(errorMsg);
        }
    }

    private void onPayComplete() {
        // Result 16 tells the caller the payment is complete.
        setResult(16, new Intent());
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies count; request code 100 is treated as a successful
        // customer-scans-merchant payment.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 100:
                LoganLogger.info(TAG, "onActivityResult-C扫B支付成功");
                onPayComplete();
                break;
            default:
                break;
        }
    }

    /**
     * A code must be non-empty, pass NumberUtils.isNumeric and be at least 16 characters long: a
     * 15-digit code fails on length alone.
     */
    private boolean isLegalQrCode(String code) {
        return !TextUtils.isEmpty(code) && NumberUtils.isNumeric(code) && code.length()
                        >= 16;
    }

    @Override
    public void onPaySubmit(long money, String moneyStr) {
        Logger.error(TAG, "onPaySubmit::" + money);
        mSubmitMoney = money;
        if (money <= 0) {
            money = viewModel.getPayAmount();
        }
        if (money < viewModel.getPayAmount()) {
            long orderFee = viewModel.getPayAmount() - money;
            showPrompt(orderFee);
        }
        viewModel.receivableAmount.setValue(money);
    }

    @Override
    public void onPayPriceChange(long price, String priceStr) {
        LoganLogger.debug("QrScanPlusActivity", "value=" + price + ",priceStr=" + priceStr);
    }

    /**
     * Informational only: the confirm listener adds no action, and the amount set by onPaySubmit
     * stands.
     */
    private void showPrompt(long orderFee) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setProgress(2);
        dialog.setConfirmTextResId(R.string.nw_confirm);
        dialog.setMessage(getString(R.string.nw_checkout_online_pay_not_enough,
                NumberUtils.formatMoney(orderFee)));
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {

            }
        });
        DialogUtils2.showDialog(dialog);
    }

    @Override
    public void showLoading() {
        showLoading("收款中...", false);
    }

    @Deprecated
    public static class PayException extends RuntimeException {

        private int errorCode;

        private String errorMsg;

        public PayException(int errorCode, String errorMsg) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }

    @Override
    public void onPopupWindowVisibleChange(boolean visible, PopupWindowFragment popupWindow) {
        mInputRelativeLayout.setSelected(visible);
    }
}
