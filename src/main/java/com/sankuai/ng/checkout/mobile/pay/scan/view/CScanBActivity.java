/*
 * Shows a payment QR code for a given amount and table so the customer can scan it. The screen
 * closes with RESULT_OK once the presenter reports a successful payment. open packs the table id,
 * the amount in cents and the pay type into the Intent. initView reads them back, binds the views
 * and asks CScanBPresenter for a QR bitmap sized to 230dp. The presenter answers through the IView
 * callbacks, which switch between the QR view and a retry view that shows the error. While the
 * screen is in the foreground, window brightness ramps up to full, and it is restored on pause.
 */
package com.sankuai.ng.checkout.mobile.pay.scan.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.event.bean.EventMsg;
import com.sankuai.ng.checkout.mobile.CheckoutMobileBaseActivity;
import com.sankuai.ng.checkout.mobile.dialog.RepeatPayDialog;
import com.sankuai.ng.checkout.mobile.pay.scan.view.mvp.contract.CScanBContract;
import com.sankuai.ng.checkout.mobile.pay.scan.view.mvp.presenter.CScanBPresenter;
import com.sankuai.ng.checkout.mobile.util.OrderPayHelper2;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.BrightnessUtils;
import com.sankuai.ng.common.utils.StatusBarUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.consants.enums.PayTypeEnum;

import org.reactivestreams.Subscription;

// 顾客扫码B模式支付
public class CScanBActivity
        extends CheckoutMobileBaseActivity<CScanBContract.IPresenter>
        implements CScanBContract.IView {
    private static final String TAG = "CScanBActivity";
    /**
     * Extra keys shared by open and initIntentParams; a key renamed on one side only breaks the
     * hand-off.
     */
    private static final String EXTRA_KEY_TABLE_ID = "table_id";
    private static final String EXTRA_KEY_AMOUNT = "amount";
    private static final String EXTRA_PAY_TYPE = "extra_pay_type";

    /**
     * Request code used by open; the caller gets RESULT_OK with it only after onPayResult(true).
     */
    public static final int REQ_C_SCAN_B_CODE = 100;

    private TextView tvPrice;
    private ImageView ivQrCode;
    private TextView tvRefresh;
    private TextView tvErrorTips;
    private ViewGroup viewQrCode;
    private ViewGroup viewRetry;
    private ViewGroup viewNetworkTips;
    private TextView tvGuide;

    /**
     * System brightness captured in onResume and written back to the window in onPause.
     */
    private float mOriginalLight;
    private String mTableId;
    private Long mAmount;
    private int mPayTypeId;
    /**
     * Main-thread handler that drives the brightness ramp; setActivityMaxBright dereferences it,
     * so initView must run before the first onResume.
     */
    private Handler handler;
    private Subscription mSubscribe;

    /**
     * Starts the screen for a result with REQ_C_SCAN_B_CODE. The amount is in cents and must be
     * positive. tableId may be empty only when the presenter reports it optional; otherwise the
     * screen finishes itself.
     */
    public static void open(Activity activity, String rmsAppId, String tableId, int payTypeId, Long amount) {

        Intent intent = new Intent(activity, CScanBActivity.class);
        intent.putExtra(EXTRA_KEY_TABLE_ID, tableId);
        intent.putExtra(EXTRA_KEY_AMOUNT, amount);
        intent.putExtra(EXTRA_PAY_TYPE, payTypeId);
        activity.startActivityForResult(intent, REQ_C_SCAN_B_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ck_mobile_scan_c_scan_b_activity;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.nw_checkout_scan_title));
        setTitleBarAppearance(R.style.CkTitleBarTitle);
        setTitleBarLeftIcon(R.drawable.nw_icon_back_white);
        setTitleBarBg(getResources().getColor(R.color.NcContentColor));
        // Intent values must be read before the guide text and price label below use mPayTypeId
        // and mAmount.
        initIntentParams();
        if (isFinishing()) {
            return;
        }
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.NcContentColor));
        tvPrice = findViewById(R.id.nw_checkout_c_scan_b_price);
        ivQrCode = findViewById(R.id.nw_checkout_c_scan_b_qrcode);
        tvRefresh = findViewById(R.id.nw_checkout_c_scan_b_refresh);
        tvErrorTips = findViewById(R.id.nw_checkout_c_scan_b_error);
        viewQrCode = findViewById(R.id.nw_checkout_c_scan_b_img_view);
        viewRetry = findViewById(R.id.nw_checkout_c_scan_b_retry_view);
        viewNetworkTips = findViewById(R.id.nw_checkout_c_scan_b_network_tips);
        tvGuide = findViewById(R.id.tv_guide);

        // For pay types where OrderPayHelper2 disables this scan, the guide replaces the layout's
        // default text and tells the customer to scan with WeChat.
        if (OrderPayHelper2.isCcbAliPayScanDisabled(mPayTypeId)) {
            tvGuide.setText("请顾客使用微信扫描\n上面二维码完成支付");
        }

        // Retry reissues the same request with the stored table id and amount.
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPayQrCode();
            }
        });
        tvPrice.setText(MoneyUtils.centToYuan(mAmount));

        handler = new Handler(Looper.getMainLooper());
        // Starts the first load; its result arrives later through onLoadPayQrCode or
        // onLoadPayError.
        loadPayQrCode();
    }

    @Override
    protected boolean needLoadOrder() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mSubscribe is cancelled only when it is set; the presenter is released after the base
        // teardown.
        if (mSubscribe != null) {
            mSubscribe.cancel();
        }
        getPresenter().release();
    }

    private void initIntentParams() {
        Intent intent = getIntent();
        if (intent == null) {
            Logger2.d(TAG, "参数错误,intent==null");
            finish();
            return;
        }
        mTableId = intent.getStringExtra(EXTRA_KEY_TABLE_ID);
        // A missing amount yields -1, which the positivity check below turns into finish(); the
        // pay type falls back to PayTypeEnum.SCAN.
        mAmount = intent.getLongExtra(EXTRA_KEY_AMOUNT, -1);
        mPayTypeId = intent.getIntExtra(EXTRA_PAY_TYPE, PayTypeEnum.SCAN.getTypeId());
        // An empty table id is rejected unless the presenter declares it optional.
        if (!this.getPresenter().isTableIdOptional() && StringUtils2.isEmpty((CharSequence) mTableId)) {
            Logger2.d(TAG, "参数错误");
            finish();
        }
        if (mAmount <= 0) {
            Logger2.d(TAG, "参数错误,mAmount <= 0");
            finish();
        }
    }

    /**
     * 加载支付二维码
     */
    private void loadPayQrCode() {
        // The QR code is requested at the pixel size of 230dp for the current density, for example
        // 690px at density 3.0.
        getPresenter().loadPayQrCode(mTableId, mAmount, ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.dp_230));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops a running ramp and writes the captured system brightness back into the window, so
        // leaving the screen undoes the ramp; onResume starts it again.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        setActivityBright(this, mOriginalLight);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The starting level is read before the ramp begins so that onPause can restore it.
        mOriginalLight = BrightnessUtils.getSystemBrightness();
        setActivityMaxBright(this);

    }

    @Override
    public boolean showTitlebar() {
        return true;
    }

    @Override
    public void onLoadPayQrCode(Bitmap qrcodeImage) {
        // A null bitmap is shown as a failed load with no error text.
        if (qrcodeImage == null) {
            setStatus(false, null);
        } else {
            setStatus(true, null);
            ivQrCode.setImageBitmap(qrcodeImage);
        }
    }

    @Override
    public void onPayResult(boolean isSuccess) {
        // Only success is handled here; a false result leaves the screen as it is.
        if (isSuccess) {
            showToast(R.string.nw_checkout_pay_success);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onLoadPayError(String errorMessage) {
        setStatus(false, errorMessage);
    }

    @Override
    public void onNetworkAvailableChange(boolean available) {
        viewNetworkTips.setVisibility(available ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onMsgOperation(EventMsg msg) {
        // Only messages whose ops value is 4 reach the base handling; all others are dropped.
        if (msg != null && 4 == msg.getOps()) {
            super.onMsgOperation(msg);
        }
    }

    /**
     * Toggles between the QR view and the retry view. On failure the error text is replaced, and a
     * null error clears it.
     */
    private void setStatus(boolean isSuccess, String error) {
        if (isSuccess) {
            viewQrCode.setVisibility(View.VISIBLE);
            viewRetry.setVisibility(View.GONE);
        } else {
            viewQrCode.setVisibility(View.GONE);
            viewRetry.setVisibility(View.VISIBLE);
            tvErrorTips.setText(error);
        }
    }

    /**
     * Sets the window-level brightness override; a missing window is ignored.
     */
    private static void setActivityBright(Activity activity, float brightness) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
    }

    /**
     * Raises window brightness from the current system level in steps of 0.02 every 20 ms until it
     * reaches 1.0. The runnable keeps its own running value and re-posts itself; starting at 0.5,
     * the ramp takes 25 steps, about half a second. Each step first checks whether the activity is
     * finishing or destroyed, and stops if so.
     */
    private void setActivityMaxBright(final Activity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        final float currentBrightness = BrightnessUtils.getSystemBrightness();
        handler.post(new Runnable() {
            float brightness = currentBrightness;

            @Override
            public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                brightness += 0.02f;
                // Clamping makes the last step land exactly on 1.0, which ends the re-posting.
                brightness = Math.min(1.0f, brightness);
                setActivityBright(activity, brightness);
                if (brightness < 1.0f) {
                    handler.postDelayed(this, 20);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes without setResult, so the caller receives RESULT_CANCELED.
        finish();
    }

    /**
     * Builds a RepeatPayDialog whose confirm button dismisses it and reloads the QR code, and
     * whose cancel button only dismisses it; the right button label is fixed.
     */
    @Override
    public void forceConfirm(String cancel, String retry, String title, View.OnClickListener cancelListener,
            View.OnClickListener retryListener) {
        final RepeatPayDialog dialog = new RepeatPayDialog(this);
        dialog.setLeftText(title);
        dialog.setRightText("稍后再试");
        dialog.setMessage(cancel);
        dialog.setTitleText(retry);
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                loadPayQrCode();
            }
        });
        dialog.setCancelListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public CScanBContract.IPresenter createPresenter() {
        return new CScanBPresenter();
    }

    @Override
    public boolean hideSystemUI() {
        return false;
    }

}
