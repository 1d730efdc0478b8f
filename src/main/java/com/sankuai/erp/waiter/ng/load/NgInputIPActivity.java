/*
 * Lets the user type a server IP address, connects to it, and binds the device that answers.
 * Committing an IP from the input layout starts the connection. A loading dialog is shown while it
 * subscribes, and the returned device info is bound before the success handler sets RESULT_OK and
 * finishes. Failures are sorted by exception type and error code into RxBus events or dialogs. The
 * keyboard hooks keep the input panel visible by shifting the root layout, and every back path
 * leaves with RESULT_CANCELED.
 */
package com.sankuai.erp.waiter.ng.load;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.sankuai.common.utils.NetworkUtils;
import com.sankuai.erp.base.service.utils.StatusBarUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.WaiterBaseActivity;
import com.sankuai.erp.waiter.ng.event.action.ClearAction;
import com.sankuai.erp.waiter.ng.event.action.DevicePointUnbindEvent;
import com.sankuai.erp.waiter.ng.event.action.ResetAction;
import com.sankuai.erp.waiter.ng.event.action.TextAction;
import com.sankuai.erp.waiter.ng.load.helper.LoadHelper;
import com.sankuai.erp.waiter.ng.scanbind.ConnectPosManager;
import com.sankuai.erp.waiter.ng.scanbind.ConnectionException;
import com.sankuai.erp.waiter.ng.scanbind.ScanBindManager;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.tech.util.ConnectDialogUtils;
import com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil;
import com.sankuai.erp.waiter.ng.widget.ConfirmDialogUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.LoadingDialog2;
import com.sankuai.erp.waiter.service.actions.scan.DeviceInfo;
import com.sankuai.erp.waiter.service.actions.scan.ScanAction;
import com.sankuai.erp.waiter.service.actions.views.IpInputLayout;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.widget.NoChildTouchListener;
import com.sankuai.erp.waiter.service.core.widget.NoStateLinearLayout;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.rxbus.RxBus;

public class NgInputIPActivity extends WaiterBaseActivity implements
        ScanAction, IpInputLayout.OnInputIpCallback, NoChildTouchListener {
    private static final String TAG = "NgInputIPActivity";

    private NoStateLinearLayout mNoStateLinearLayout = null;
    private IpInputLayout mIpInputLayout = null;
    /**
     * Created once in onCreate and reused for every connect attempt; onStop also dismisses it so
     * it cannot outlive the visible page.
     */
    private LoadingDialog2 mConnectLoadingDialog = null;

    /**
     * Its measured height is the amount onKeyBoardMove tries to keep uncovered above the keyboard.
     */
    private View mPanel = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nw_waiter_activity_input_ip);
        StatusBarUtils.setStatusBarColor(this, -1);

        mConnectLoadingDialog = new LoadingDialog2(this);
        mConnectLoadingDialog.setMessage("正在连接中");

        mNoStateLinearLayout = (NoStateLinearLayout) findViewById(R.id.root);
        // Touches that no child handles go to onNoChildDispatchTouch, which hides the keyboard.
        mNoStateLinearLayout.setNoChildDispatcherCallback(this);

        mIpInputLayout = (IpInputLayout) findViewById(R.id.ip_input_layout);
        mIpInputLayout.setOnInputIpCallback(this);
        mPanel = findViewById(R.id.panel);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackButtonClick);
        onNewIntent(getIntent());
    }

    public final void onBackButtonClick(View view) {
        onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Show the keyboard shortly after the page becomes visible
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mIpInputLayout.showKeyboard();
            }
        }, 10);
        AnalyticsUtils.reportPageEvent(getPageInfoKey(), "c_eco_7s57uldm", null);
        LoadHelper.logWarnDetailed();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onNoChildDispatchTouch() {
        mIpInputLayout.hideKeyboard();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press only closes an open keyboard and consumes the event; only when
            // hideKeyboard returns false does the default path reach onBackPressed and cancel the
            // page.
            if (mIpInputLayout.hideKeyboard()) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCanConnectStatusChange(boolean canConnect) {
    }

    @Override
    public void onInputOver() {

    }

    @Override
    public void onCommit(String ip) {
        startConnectToPos(ip);
        AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_di7sns4j_mc", null, "c_eco_7s57uldm");
        LoganLogger.info(TAG, String.format("try manual ip connect. input ip: %s", ip));
        LoganLogger.info(TAG, String.format("local ip: %s, network status: %s", NetworkUtils.getLocalIpAddress(),
                LocalServerUtil.isWifiConnected()));
    }

    @Override
    public void onKeyBoardMove(float startY, float endY) {
        // Example: root height 1000, panel 300, startY 600, endY 800 gives a distance of 200,
        // which is under 300, and a scale of 200/800 = 0.25, so the root shifts up by (300 - 200)
        // * 0.25 = 25 pixels.
        int panelHeight = mPanel.getHeight();

        float actualDistance = (mNoStateLinearLayout.getHeight() - endY);
        // If the space below endY already exceeds the panel height, the current translation is
        // left as it is.
        if (actualDistance > panelHeight) {
            return;
        }

        float moveScale = (endY - startY) / endY;
        mNoStateLinearLayout.setTranslationY(-(panelHeight - actualDistance) * moveScale);
    }

    private void startConnectToPos(String ip) {
        // Without Wi-Fi the method returns before the keyboard is hidden and before any dialog is
        // shown.
        if (!LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }

        mIpInputLayout.hideKeyboard();
        // The order of operators matters. The dialog opens on subscribe, and doOnNext binds the
        // device before onConnectSuccess finishes the page. doAfterTerminate closes the dialog
        // only after the success or failure callback has run.
        ConnectPosManager.getInstance().connect(ip, true)
                .doOnSubscribe(this::showConnectingDialog)
                .doAfterTerminate(this::dismissConnectingDialog)
                .doOnNext(NgInputIPActivity::bindDeviceInfo)
                .subscribe(SubscriberFactory.create(this::onConnectSuccess, error -> onConnectFailure(ip, error)));
    }

    /**
     * 展示连接对话框
     */
    public final void showConnectingDialog() {
        mConnectLoadingDialog.show();
    }

    /**
     * 收起连接对话框
     */
    public final void dismissConnectingDialog() {
        mConnectLoadingDialog.dismiss();
    }

    /**
     * 绑定设备
     *
     * @param deviceInfo 设备信息
     */
    public final static void bindDeviceInfo(DeviceInfo deviceInfo) {
        // Runs inside the Rx chain for each emitted device, before the subscriber's success
        // callback.
        ScanBindManager.getInstance().bindPosDevice(deviceInfo);
    }

    /**
     * 连接成功
     *
     * @param deviceInfo 设备信息
     */
    public final void onConnectSuccess(DeviceInfo deviceInfo) {
        LoganLogger.info(TAG, String.format("connect success: %s", deviceInfo));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 连接设备失败
     *
     * @param ip    input ip
     * @param error error
     */
    public final void onConnectFailure(String ip, Throwable error) {
        LoganLogger.e(TAG, "connect failed", error);
        // ConnectionException codes 1 to 3 each end handling here, and code 3 is silently ignored.
        // Any other code falls through to the ApiException checks and then to the generic failure
        // dialog.
        if (error instanceof ConnectionException) {
            switch (((ConnectionException) error).code) {
                case 1:
                    RxBus.getInstance().post(new ResetAction());
                    return;
                case 2:
                    ConnectDialogUtils.showConnectIpFailDialog(this, getSupportFragmentManager());
                    return;
                case 3:
                    return;
                default:
                    break;
            }
        }

        // Each recognised ApiException code triggers one action and returns. Code 606 posts a
        // TextAction carrying the entered IP, and 607 posts the same ResetAction as connection
        // code 1. Unlisted codes reach the generic dialog below.
        if (error instanceof ApiException) {
            ApiException apiException = (ApiException) error;
            if (apiException.getErrorCode() == 7008) {
                ConfirmDialogUtils.showDialog(10,
                        apiException.getErrorMsg("门店信息有误"), null);
                return;
            } else if (apiException.getErrorCode() == 606) {
                RxBus.getInstance().post(new TextAction(ip));
                return;
            } else if (apiException.getErrorCode() == 607) {
                RxBus.getInstance().post(new ResetAction());
                return;
            } else if (apiException.getErrorCode() == 12002) {
                RxBus.getInstance().post(new DevicePointUnbindEvent(DevicePointUnbindEvent.Type.CODE_TRY_LOGIN,
                        RxErrorTransformer.getErrorMessage(error, "该门店点位不足"), false));
                return;
            } else if (((ApiException) error).getErrorCode() == 608) {
                RxBus.getInstance().post(new ClearAction());
                return;
            }
        }
        // Shared fallback for any other exception type and for unhandled codes. It is the same
        // dialog as ConnectionException code 2.
        ConnectDialogUtils.showConnectIpFailDialog(this, getSupportFragmentManager());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the dialog and keyboard when the page is no longer visible, even if a connection
        // is still in flight.
        mConnectLoadingDialog.dismiss();
        mIpInputLayout.hideKeyboard();
    }
}
