/*
 * Shows a payment QR code for one order and amount so a customer can scan it, then closes with
 * RESULT_OK once a websocket message reports that order as paid. open starts the screen for a
 * result. onCreate reads and checks the intent extras, binds the views and calls loadPayQrCode.
 * loadPayQrCode requests the code content off the main thread, turns it into a bitmap, and reports
 * back on the main thread through onQrCodeLoaded or onQrCodeError. A successful load starts a
 * one-second poll that shows a tip while the push connection is down, and onRefreshClick requests
 * the code again. Screen brightness is raised while the screen is resumed and restored on pause.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.time.ServerTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.component.vision.code.zxing.BarcodeBitmaps;
import com.sankuai.erp.platform.util.UiUtil;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.MsgCompatActivity;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.net.ws.LocalServerPushManager;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.util.LogHelper;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.utils.JsonUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.posui.widgets.toast.ToastUtil;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.common.BroadcastDataTO;
import com.sankuai.sjst.rms.ls.order.to.CreateQrCodeReq;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * C扫B Activity
 */
public class CScanBActivity extends MsgCompatActivity {
    /**
     * Hot-patch redirect checked at the top of each method except showTitlebar. When
     * PatchProxy.isSupport reports a patch, PatchProxy.accessDispatch runs instead and the body
     * that follows is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "CScanBActivity";
    /**
     * Request code that open passes to startActivityForResult. The caller gets RESULT_OK under it
     * only when handleData sees this order's payment result.
     */
    public static final int REQ_C_SCAN_B_CODE = 100;
    private static final String EXTRA_KEY_ORDER = "order";
    private static final String EXTRA_KEY_AMOUNT = "amount";

    private TextView tvPrice;
    private ImageView ivQrCode;
    private TextView tvRefresh;
    private TextView tvErrorTips;
    private ViewGroup viewQrCode;
    private ViewGroup viewRetry;
    private ViewGroup viewNetworkTips;

    /**
     * Set only from the intent in initIntentParams. Its order id goes into the QR request, is
     * matched against push messages, and is written to the monitoring logs.
     */
    private Order mOrder;
    /**
     * Read with a default of -1, so a missing extra fails the positive-amount check and closes the
     * screen.
     */
    private Long mAmount;
    /**
     * Poll started by checkSocket; together with the QR request subscription below, it is released
     * in onDestroy.
     */
    private Subscription mSubscribe;
    private Subscription mQrCodeSubscribe;
    /**
     * Server time when the latest QR bitmap was shown. handleData uses it to log how long the
     * payment took after display.
     */
    private long mQrShownTime;
    /**
     * Captured in onResume and written back to the window in onPause.
     */
    private float mOriginalLight;

    public CScanBActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "788039dbdf8a36f93eb0dfc026c71367", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "788039dbdf8a36f93eb0dfc026c71367", new Class[0], void.class);
        }
    }

    /**
     * 打开C扫B
     *
     * @param activity 来自哪个界面
     * @param order    订单
     * @param amount   要收款的金额
     */
    public static void open(Activity activity, Order order, Long amount) {
        if (PatchProxy.isSupport(new Object[]{activity, order, amount}, null, changeQuickRedirect, true, "8cc080d7f7514b218b60b00ccf75cf6b", 4611686018427387904L, new Class[]{Activity.class, Order.class, Long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{activity, order, amount}, null, changeQuickRedirect, true, "8cc080d7f7514b218b60b00ccf75cf6b", new Class[]{Activity.class, Order.class, Long.class}, void.class);
            return;
        }
        // The order travels as a Serializable extra and the amount as a Long extra, under the keys
        // that initIntentParams reads back.
        Intent intent = new Intent(activity, CScanBActivity.class);
        intent.putExtra(EXTRA_KEY_ORDER, order);
        intent.putExtra(EXTRA_KEY_AMOUNT, amount);
        activity.startActivityForResult(intent, REQ_C_SCAN_B_CODE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "692abe0018e67dbc6c40428cad169786", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "692abe0018e67dbc6c40428cad169786", new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nw_scan_c_scan_b_activity);
        // Must run before initView, which formats mAmount, and before loadPayQrCode, which reads
        // mOrder.
        initIntentParams();
        // 参数错误时界面已关闭，不再初始化
        if (isFinishing()) {
            return;
        }
        initView();
        loadPayQrCode();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5a04e47603dc9f8e07099406527e7f0", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5a04e47603dc9f8e07099406527e7f0", new Class[0], void.class);
            return;
        }
        //改标题栏颜色与中间内容栏颜色统一
        UiUtil.setStatusBarColor(this, getResources().getColor(R.color.NcContentColor));
        tvPrice = (TextView) findViewById(R.id.nw_checkout_c_scan_b_price);
        ivQrCode = (ImageView) findViewById(R.id.nw_checkout_c_scan_b_qrcode);
        tvRefresh = (TextView) findViewById(R.id.nw_checkout_c_scan_b_refresh);
        tvErrorTips = (TextView) findViewById(R.id.nw_checkout_c_scan_b_error);
        viewQrCode = (ViewGroup) findViewById(R.id.nw_checkout_c_scan_b_img_view);
        viewRetry = (ViewGroup) findViewById(R.id.nw_checkout_c_scan_b_retry_view);
        viewNetworkTips = (ViewGroup) findViewById(R.id.nw_checkout_c_scan_b_network_tips);
        //标题栏
        setTitlebarTitle(R.string.nw_checkout_scan_title);
        setTitlebarLeftIcon(R.drawable.nw_ic_title_bar_back_light);
        setTitlebarBackgroundColor(R.color.NcContentColor);
        setTitleTextColor(R.color.NcWhite);
        //刷新
        tvRefresh.setOnClickListener(new CScanBViewClickListener(this));
        //实收
        tvPrice.setText(MoneyUtils.formatCents(mAmount, true));
    }

    public final void onRefreshClick(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2eb9173f2394d1e06662682b60591113", 4611686018427387904L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2eb9173f2394d1e06662682b60591113", new Class[]{View.class}, void.class);
        } else {
            // Builds a new request, for example after a failure has left the retry view showing.
            loadPayQrCode();
        }
    }

    private void checkSocket() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0bc6052cf031af983f02a7629754d89b", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0bc6052cf031af983f02a7629754d89b", new Class[0], void.class);
        } else {
            // Ticks every second on the main thread, and the first tick arrives one second after
            // subscribing. The network tip keeps its layout visibility until then.
            mSubscribe = Observable.interval(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new CheckSocketAction(this));
        }

    }

    public final void onSocketTick(final Long v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7749941f5b85d7b9ecda8b6ddb44e879", 4611686018427387904L, new Class[]{Long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7749941f5b85d7b9ecda8b6ddb44e879", new Class[]{Long.class}, void.class);
        } else {
            // Because this is polled, the tip tracks drops and reconnects of the push connection
            // within about a second.
            boolean connected = LocalServerPushManager.isConnected();
            this.viewNetworkTips.setVisibility(connected ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b97fbbd5fb6281533928deaa3a3642c", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b97fbbd5fb6281533928deaa3a3642c", new Class[0], void.class);
            return;
        }
        super.onDestroy();
        // Unsubscribing stops the poll from touching viewNetworkTips, and drops a pending QR
        // result, after the screen is destroyed.
        if (mSubscribe != null) {
            mSubscribe.unsubscribe();
        }
        if (mQrCodeSubscribe != null) {
            mQrCodeSubscribe.unsubscribe();
        }
    }

    private void initIntentParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8cd16668344a4c00cc66b9f145df215f", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8cd16668344a4c00cc66b9f145df215f", new Class[0], void.class);
            return;
        }
        Intent intent = getIntent();
        // finish only schedules the close and does not end onCreate. That is why onCreate checks
        // isFinishing after this call.
        if (intent == null) {
            LoganLogger.error(TAG, "参数错误,intent==null");
            finish();
            return;
        }
        mOrder = (Order) intent.getSerializableExtra(EXTRA_KEY_ORDER);
        mAmount = intent.getLongExtra(EXTRA_KEY_AMOUNT, -1);
        // The order check does not return, so the amount check still runs and both errors can be
        // logged. Either way, onCreate's isFinishing check stops any further setup.
        if (mOrder == null) {
            LoganLogger.error(TAG, "参数错误,mOrder==null");
            finish();
        }
        // For example, an amount of 0 or a missing extra (read as -1) both end up here and close
        // the screen.
        if (mAmount <= 0) {
            LoganLogger.error(TAG, "参数错误,mAmount <= 0");
            finish();
        }
    }

    private void loadPayQrCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bab875c123076c24ae7929b0644efa61", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bab875c123076c24ae7929b0644efa61", new Class[0], void.class);
            return;
        }
        // Taken from the server clock and passed to both callbacks, so the success and error logs
        // can report the elapsed request time.
        final long startTime = ServerTimeUtils.currentTimeMillis();
        // The loading dialog is dismissed in both onQrCodeLoaded and onQrCodeError.
        this.showLoading(AppUtils.getString(R.string.nw_checkout_c_scan_b_loading));
        final CreateQrCodeReq req = new CreateQrCodeReq();
        req.setOrderId(mOrder.getOrderId());
        req.setAmount(mAmount);
        // The table id is sent as text; for example, id 12 becomes "12".
        req.setTableNum(String.valueOf(mOrder.getBase().getTableId()));
        req.setQrType(25);
        LogHelper.debug(TAG, "请求C扫B二维码:{}", req);
        //网络请求二维码
        mQrCodeSubscribe = WaiterNetworkManager.getRoutedService(LsNgApiService.class).createOrderQrCodeUrl(req)
                .compose(RxErrorTransformer.defaultResponseTransformer())
                .compose(LoadPayQrCodeFunc.INSTANCE)
                .map(LoadPayQrCodeResponseFunc.INSTANCE)
                .flatMap(PayQrCodeStringFunc.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadPayQrCodeBitmapAction(this, req, startTime), new LoadPayQrCodeErrorAction(this, req, startTime));
    }

    public static final Observable timeoutOrderQrCode(final Observable apiResponseE) {
        if (PatchProxy.isSupport(new Object[]{apiResponseE}, null, changeQuickRedirect, true, "d1a58c8d0d03561f5d435a5faee33f14", 4611686018427387904L, new Class[]{Observable.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{apiResponseE}, null, changeQuickRedirect, true, "d1a58c8d0d03561f5d435a5faee33f14", new Class[]{Observable.class}, Observable.class);
        }
        // Fails the stream with a timeout error if no item arrives within 15 seconds. It takes and
        // returns an Observable, which is the shape of a compose step.
        return apiResponseE.timeout(15L, TimeUnit.SECONDS);
    }

    public static final String extractQrContent(final ApiResponse apiResponse) {
        if (PatchProxy.isSupport(new Object[]{apiResponse}, null, changeQuickRedirect, true, "86592898bd87eeee5bff10d4e20e91e2", 4611686018427387904L, new Class[]{ApiResponse.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{apiResponse}, null, changeQuickRedirect, true, "86592898bd87eeee5bff10d4e20e91e2", new Class[]{ApiResponse.class}, String.class);
        }
        // Casts the response's data to String, the text to be encoded in the QR code.
        return (String) apiResponse.getData();
    }

    public static final Observable encodeQrCode(final String qrCode) {
        if (PatchProxy.isSupport(new Object[]{qrCode}, null, changeQuickRedirect, true, "4e47ea66f4a90d03069b50ec6d6bfca2", 4611686018427387904L, new Class[]{String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{qrCode}, null, changeQuickRedirect, true, "4e47ea66f4a90d03069b50ec6d6bfca2", new Class[]{String.class}, Observable.class);
        }
        // The bitmap is built when this method is called, on the calling thread, because
        // Observable.just takes the finished value. Its size comes from the dp_230 dimension, and
        // wrapping it in an Observable fits a flatMap step.
        return Observable.just(BarcodeBitmaps.createQrCode(qrCode, UiUtils.getDimenPixelOffset(R.dimen.dp_230)));
    }

    public final void onQrCodeLoaded(final CreateQrCodeReq req, final long startTime, final Bitmap qrBitmap) {
        if (PatchProxy.isSupport(new Object[]{req, new Long(startTime), qrBitmap}, this, changeQuickRedirect, false, "9e0f68fdaf32f40d7d8ed1406b2af20f", 4611686018427387904L, new Class[]{CreateQrCodeReq.class, long.class, Bitmap.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{req, new Long(startTime), qrBitmap}, this, changeQuickRedirect, false, "9e0f68fdaf32f40d7d8ed1406b2af20f", new Class[]{CreateQrCodeReq.class, long.class, Bitmap.class}, void.class);
        } else {
            this.dismissLoading();
            // The bitmap is set before the views are switched, so the QR container never appears
            // empty.
            this.ivQrCode.setImageBitmap(qrBitmap);
            // Reset on every successful load, so a refreshed code restarts the payment-time
            // measurement.
            mQrShownTime = ServerTimeUtils.currentTimeMillis();
            this.setStatus(true, "");
            LoganLogger.info(TAG, "请求C扫B二维码成功，显示二维码");
            // The connection poll starts only after the first successful load, not when the screen
            // opens.
            this.checkSocket();
            BusinessMonitor.logOrderPay("C扫B支付码", this.mOrder.getOrderId(), JsonUtils.toJson(req), "", BusinessMonitor.elapsedSince(startTime), 0);
        }
    }

    public final void onQrCodeError(final CreateQrCodeReq req, final long startTime, final Throwable e) {
        if (PatchProxy.isSupport(new Object[]{req, new Long(startTime), e}, this, changeQuickRedirect, false, "646ee0dbc0f1fd9c53acbc831856130c", 4611686018427387904L, new Class[]{CreateQrCodeReq.class, long.class, Throwable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{req, new Long(startTime), e}, this, changeQuickRedirect, false, "646ee0dbc0f1fd9c53acbc831856130c", new Class[]{CreateQrCodeReq.class, long.class, Throwable.class}, void.class);
        } else {
            this.dismissLoading();
            // Generic text is the default; an ApiException replaces it with the server's error
            // message.
            String errorMsg = AppUtils.getString(R.string.nw_checkout_c_scan_b_error);
            if (e instanceof ApiException) {
                errorMsg = ((ApiException) e).getErrorMsg();
            }
            this.setStatus(false, errorMsg);
            LoganLogger.info(TAG, "请求二维码异常：" + errorMsg);
            BusinessMonitor.logOrderPayError("C扫B支付码", this.mOrder.getOrderId(), JsonUtils.toJson(req), BusinessMonitor.elapsedSince(startTime), e);
        }
    }

    /**
     * 设置界面显示状态
     *
     * @param successful true:显示二维码
     * @param message    错误信息提示语
     */
    private void setStatus(final boolean successful, final String message) {
        if (PatchProxy.isSupport(new Object[]{new Byte(successful ? (byte) 1 : (byte) 0), message}, this, changeQuickRedirect, false, "ac86ed1cb7edc41458c00fa1eae8e4c1", 4611686018427387904L, new Class[]{boolean.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(successful ? (byte) 1 : (byte) 0), message}, this, changeQuickRedirect, false, "ac86ed1cb7edc41458c00fa1eae8e4c1", new Class[]{boolean.class, String.class}, void.class);
            return;
        }
        // On success the retry view is hidden and tvErrorTips is left unchanged. On failure the QR
        // container is hidden and the message is shown in the retry view.
        if (successful) {
            viewQrCode.setVisibility(View.VISIBLE);
            viewRetry.setVisibility(View.GONE);
        } else {
            viewQrCode.setVisibility(View.GONE);
            viewRetry.setVisibility(View.VISIBLE);
            tvErrorTips.setText(message);
        }
    }

    @Override
    public void onOrderChanged(boolean succ, int errorCode) {
        if (PatchProxy.isSupport(new Object[]{new Byte(succ ? (byte) 1 : (byte) 0), new Integer(errorCode)}, this, changeQuickRedirect, false, "e631e9e08c3c1e735ad839528df2f37f", 4611686018427387904L, new Class[]{boolean.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(succ ? (byte) 1 : (byte) 0), new Integer(errorCode)}, this, changeQuickRedirect, false, "e631e9e08c3c1e735ad839528df2f37f", new Class[]{boolean.class, int.class}, void.class);
        } else if (succ) {
            super.onOrderChanged(succ, errorCode);
        }
    }

    @Override
    public void handleData(Message msg, BroadcastDataTO data) {
        if (PatchProxy.isSupport(new Object[]{msg, data}, this, changeQuickRedirect, false, "55bddbc5eda70e894339ddb614269218", 4611686018427387904L, new Class[]{Message.class, BroadcastDataTO.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{msg, data}, this, changeQuickRedirect, false, "55bddbc5eda70e894339ddb614269218", new Class[]{Message.class, BroadcastDataTO.class}, void.class);
        } else if (TextUtils.equals(msg.msgType, MessageEnum.ORDER_PAY_C_SCAN_B_RESULT.getType()) && TextUtils.equals(data.getOrderId(), getOrderId())) {
            LoganLogger.info(TAG, "C扫B支付成功");
            ToastUtil.showToast(R.string.nw_pay_success);
            // setResult runs before finish so the caller's onActivityResult receives RESULT_OK
            // with REQ_C_SCAN_B_CODE. The log call after finish still runs because finish returns
            // immediately.
            this.setResult(RESULT_OK);
            this.finish();
            BusinessMonitor.logOrderPay("C扫B支付码", data.getOrderId(), "C扫B支付成功", "", BusinessMonitor.elapsedSince(mQrShownTime), 0);
        } else {
            super.handleData(msg, data);
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e6fdde98d65c517fb73fdfafd2d8561", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e6fdde98d65c517fb73fdfafd2d8561", new Class[0], void.class);
            return;
        }
        super.onPause();
        /* 重置为初始屏幕亮度 */
        setActivityBright(this, mOriginalLight);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7a6e9822dc3e1b6e4b28612523f4cf5", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7a6e9822dc3e1b6e4b28612523f4cf5", new Class[0], void.class);
            return;
        }
        super.onResume();
        /* 保存初始屏幕亮度 */
        mOriginalLight = UiUtils.getScreenBrightness();
        // Called after the current brightness is saved, so onPause can restore the value that was
        // in effect before the increase.
        UiUtils.increaseBrightnessGradually(this);
    }

    /**
     * 设置当前activity的屏幕亮度,范围[0f, 1.0f];传入 {@link WindowManager.LayoutParams#BRIGHTNESS_OVERRIDE_NONE}(-1)则使用用户设置的亮度
     *
     * @param brightness screen brightness
     */
    private static void setActivityBright(final Activity activity, final float brightness) {
        if (PatchProxy.isSupport(new Object[]{activity, new Float(brightness)}, null, changeQuickRedirect, true, "3a966da18703c4eff1f2c55d21bee6af", 4611686018427387904L, new Class[]{Activity.class, float.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Float(brightness)}, null, changeQuickRedirect, true, "3a966da18703c4eff1f2c55d21bee6af", new Class[]{Activity.class, float.class}, void.class);
            return;
        }
        Window mWindow = activity.getWindow();
        // Without a window there is nothing to change, so the call does nothing.
        if (mWindow == null) {
            return;
        }
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        // Values run from 0f to 1.0f, where 1.0f is full brightness and -1 hands control back to
        // the user's setting.
        attributes.screenBrightness = brightness;
        mWindow.setAttributes(attributes);
    }

    @Override
    public void refreshOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8a348b08d8bafe0a2b914587d38efaf", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8a348b08d8bafe0a2b914587d38efaf", new Class[0], void.class);
        } else {
            // Only logs the change. The code and amount shown stay as they were when the screen
            // opened.
            LoganLogger.info(TAG, "订单发生变化...");
        }
    }

    @Override
    public String getOrderId() {
        // Reads the order id from mOrder; handleData compares incoming payment results against
        // this value.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6728ba4b7f7127a07a13d8ca879e6b5", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6728ba4b7f7127a07a13d8ca879e6b5", new Class[0], String.class) : mOrder.getOrderId();
    }

    @Override
    public boolean showTitlebar() {
        // Always true, so the base class shows the title bar that initView styles.
        return true;
    }
}
