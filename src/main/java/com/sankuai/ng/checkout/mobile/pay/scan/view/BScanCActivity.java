/*
 * 手机端 B 扫 C：用相机扫顾客的付款码（路由 /checkout/bscanc）。
 * 入参 extra_receivable_money（应收，分，须大于 0）、extra_pay_type（缺省为扫码支付）、extra_show_cscanb
 * （是否显示切到“顾客扫我”）、extra_need_result（只取码不支付）。每次扫到的码以 ScanResult 进入同一条流：
 * 只取码时带着 extra_bscanc_result 以 RESULT_OK 结束（会员充值由此拿到付款码）；否则交给 BScanCPresenter
 * 按当前订单、应收与支付方式发起支付，成功后以 RESULT_OK 结束。与 pad 的 PadBScanCDialogFragment 是同一流程的手机版。
 */
package com.sankuai.ng.checkout.mobile.pay.scan.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.PermissionChecker;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.component.vision.code.core.QRCodeView;
import com.sankuai.erp.component.vision.code.zxing.ZXingView;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.CheckoutMobileBaseActivity;
import com.sankuai.ng.checkout.mobile.dialog.PayingDialog;
import com.sankuai.ng.checkout.mobile.dialog.RepeatPayDialog;
import com.sankuai.ng.checkout.mobile.pay.base.PayFactory;
import com.sankuai.ng.checkout.mobile.pay.scan.OnlineScanPayPresenter;
import com.sankuai.ng.checkout.mobile.pay.scan.OnlineScanPayView;
import com.sankuai.ng.checkout.mobile.pay.scan.view.entity.ScanResult;
import com.sankuai.ng.checkout.mobile.pay.scan.view.mvp.contract.BScanCContract;
import com.sankuai.ng.checkout.mobile.pay.scan.view.mvp.presenter.BScanCPresenter;
import com.sankuai.ng.checkout.mobile.util.MobilePayTypeHelper;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.checkout.service.common.CheckoutConstants;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.widget.mobile.DismissListener;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.deal.sdk.DealOperations;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.subjects.PublishSubject;

// 商家扫顾客付款码支付
public class BScanCActivity extends CheckoutMobileBaseActivity<BScanCContract.IPresenter>
        implements QRCodeView.Delegate, BScanCContract.IView {

    private static final String TAG = "BScanCActivity";
    /**
     * Used for the camera request in initView; a grant is picked up by the permission check in
     * onResume, which then starts scanning.
     */
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 1;

    /**
     * Holds the subscription to mScanResults; it is disposed in onDestroy so the consumer stops
     * calling into this activity.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * 扫到的码依次进入此流，由 ScanResultConsumer 交回 handleScanResult
     */
    private final PublishSubject<ScanResult> mScanResults = PublishSubject.create();

    /**
     * Stays null when initView finishes early on bad parameters, which is why onResume, onPause,
     * onDestroy and restartScanCode check it for null.
     */
    private ZXingView mScanView;
    /**
     * Set to null on every dismiss, so a non-null value is a dialog created by showPayingDialog
     * and not yet dismissed here.
     */
    private PayingDialog mPayingDialog;

    /** 应收金额（分） */
    private long mAmount;
    /**
     * Pay type id, defaulting to the scan type; it is passed to the presenter and to the
     * customer-scans-me page.
     */
    private int mPayType;
    /**
     * Whether to show the switch to customer-scans-me; true when the extra is absent.
     */
    private boolean mShowCScanB;
    /** 只取付款码、不在本页支付 */
    private boolean mNeedResult;
    /**
     * Refreshed in onResume; scanning starts only when this is true.
     */
    private boolean mHasCameraPermission;

    @Override
    public int getLayoutId() {
        return R.layout.ck_mobile_scan_b_scan_c_activity;
    }

    @Override
    protected boolean needLoadOrder() {
        // Returns false; paying and the customer-scans-me switch read the current order from
        // DealOperations instead.
        return false;
    }

    @Override
    public boolean showTitlebar() {
        return true;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.nw_checkout_scan_title));
        // Parameters are checked before any view is set up; on failure the page finishes and
        // returns, leaving mScanView null.
        if (!readIntentParams()) {
            finish();
            return;
        }
        TextView tvAmount = findViewById(R.id.ck_bscanc_amount);
        // The amount in fen is formatted by MoneyUtils and placed after the currency symbol.
        tvAmount.setText(getString(R.string.nw_common_money_symbol) + MoneyUtils.format(mAmount));

        View cScanBEntry = findViewById(R.id.ck_bscanc_switch_cscanb);
        cScanBEntry.setVisibility(mShowCScanB ? View.VISIBLE : View.GONE);
        cScanBEntry.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                openCScanB();
            }
        });

        mScanView = findViewById(R.id.ck_bscanc_scan_view);
        mScanView.setDelegate(this);
        // A PublishSubject drops items sent while nobody is subscribed, so this subscription has
        // to exist before the scan view can call onScanQRCodeSuccess.
        mDisposable.add(mScanResults.subscribe(new ScanResultConsumer(this)));

        int cameraPermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA);
        // Without the permission, a toast shows and the system dialog is requested. Scanning is
        // not started in initView, only in onResume after the check passes.
        mHasCameraPermission = cameraPermission == PackageManager.PERMISSION_GRANTED;
        if (!mHasCameraPermission) {
            ToastUtils.show(getString(R.string.nw_checkout_b_scan_c_qrcode_error));
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    REQUEST_CODE_CAMERA_PERMISSION);
        }
    }

    /**
     * 应收须大于 0；只取码时不需要订单，支付时须有当前订单
     */
    private boolean readIntentParams() {
        Intent intent = getIntent();
        if (intent == null) {
            Logger2.d(TAG, "参数错误,intent==null");
            return false;
        }
        // A missing amount reads as -1, which the check below rejects, as it does 0.
        mAmount = intent.getLongExtra(CheckoutConstants.EXTRA_RECEIVABLE_MONEY, -1L);
        mPayType = intent.getIntExtra(CheckoutConstants.EXTRA_PAY_TYPE, PayTypeEnum.SCAN.getTypeId());
        mShowCScanB = intent.getBooleanExtra(CheckoutConstants.EXTRA_SHOW_CSCANB, true);
        // Absent means false: the page pays by itself instead of returning the code.
        mNeedResult = intent.getBooleanExtra(CheckoutConstants.EXTRA_NEED_RESULT, false);
        if (mAmount <= 0) {
            Logger2.d(TAG, "参数错误,mAmount <= 0");
            return false;
        }
        // Example: amount 500 with need-result true passes even without a current order; with
        // need-result false and no order, this returns false and the page finishes.
        return mNeedResult || DealOperations.getInstance().getOrder() != null;
    }

    private void openCScanB() {
        // Without an order the click is only logged, because the call below dereferences the order
        // for the table id.
        if (DealOperations.getInstance().getOrder() == null) {
            Logger2.e(TAG, "click '顾客扫我' but order is null");
            return;
        }
        // Passes null, the table id as text, and the same pay type and amount, then finishes this
        // page so it is off the back stack.
        CScanBActivity.open(this, null, String.valueOf(DealOperations.getInstance().getOrder().getBase().getTableId()),
                mPayType, mAmount);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on each resume, so a permission granted in the system dialog or in
        // settings starts scanning without reopening the page.
        mHasCameraPermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
        if (mHasCameraPermission && mScanView != null) {
            mScanView.startScan();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mScanView != null) {
            // The camera is released while paused, and scanning starts again in onResume.
            mScanView.stopCamera();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After disposal, codes pushed into mScanResults no longer reach handleScanResult.
        mDisposable.dispose();
        if (mScanView != null) {
            mScanView.destroy();
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Wrapped in ScanResult and pushed into the subject; it reaches handleScanResult through
        // ScanResultConsumer rather than directly.
        mScanResults.onNext(new ScanResult(result));
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only a toast is shown; no retry or finish happens here.
        ToastUtils.show(getString(R.string.nw_checkout_b_scan_c_qrcode_error));
    }

    /**
     * Static bridge that lets ScanResultConsumer reach the private handleScanResult.
     */
    static void accessor$BScanCActivity$lambda0(BScanCActivity activity, ScanResult result) {
        activity.handleScanResult(result);
    }

    private void handleScanResult(ScanResult result) {
        // A null or empty code restarts scanning without paying or returning anything.
        if (result == null || StringUtils2.isEmpty(result.getCode())) {
            restartScanCode();
            return;
        }
        // Need-result mode hands the code back and closes without paying or needing an order.
        if (mNeedResult) {
            Intent data = new Intent();
            data.putExtra(CheckoutConstants.EXTRA_BSCANC_RESULT, result.getCode());
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        // Pays the current order with the scanned code, the intent amount and the pay type; the
        // presenter reports back through the view methods below.
        getPresenter().pay(DealOperations.getInstance().getOrder(), result.getCode(), mAmount, mPayType);
    }

    @Override
    public void onSuccess() {
        // RESULT_OK with no data, so the caller learns only that payment succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(Throwable e) {
        Logger2.e(TAG, "b scan c pay failed: " + e);
        // A failed payment keeps the page open and rescans for another code; the error is only
        // logged here.
        restartScanCode();
    }

    @Override
    public void restartScanCode() {
        if (mScanView != null) {
            mScanView.startScan();
        }
    }

    @Override
    public void showMessage(String message, String confirmText, Action action) {
        // Passes a null title, which showMessageDialog then leaves unset.
        showMessageDialog(null, message, confirmText, action);
    }

    @Override
    public void showMessageDialog(String title, String content, String confirmText, @Nullable Action action) {
        CommonDialog dialog = new CommonDialog(this);
        if (title != null) {
            dialog.setTitle(title);
        }
        dialog.setMessage(content);
        dialog.setConfirmText(confirmText);
        dialog.setButtonMode(2);
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // An exception from the action is caught and logged, so a failing action does not
                // escape the click handler.
                try {
                    if (action != null) {
                        action.run();
                    }
                } catch (Exception e) {
                    Logger2.e(TAG, "[method = showMessageDialog] e = " + e);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void forceConfirm(String title, String content, String confirmText, View.OnClickListener confirmListener,
                             View.OnClickListener cancelListener, DismissListener dialogConfig) {
        RepeatPayDialog dialog = new RepeatPayDialog(this);
        dialog.setTitleText(title);
        dialog.setMessage(content);
        // The confirm text goes on the left button.
        dialog.setLeftText(confirmText);
        // Each plain OnClickListener is wrapped and called only when non-null.
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
        dialog.setCancelListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
        // dialogConfig is used as the dismiss listener.
        dialog.setDismissListener(dialogConfig);
        dialog.show();
    }

    @Override
    public List<PayFactory.PayTypeEntry> getPayFactory() {
        List<PayFactory.PayTypeEntry> entries = new ArrayList<>();
        // One entry: configs accepted by isScanPayType map to OnlineScanPayView with
        // OnlineScanPayPresenter.
        entries.add(new PayFactory.PayTypeEntry(BScanCActivity::isScanPayType, OnlineScanPayView.class, OnlineScanPayPresenter.class));
        return entries;
    }

    private static boolean isScanPayType(PaymentConfig paymentConfig) {
        // A config matches when either helper accepts it.
        return MobilePayTypeHelper.isSupportedPayConfig(paymentConfig) || PayHelper.isMtPayConfig(paymentConfig);
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return this;
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void dismissPayLoading() {
        // Hides both the generic loading indicator and the paying dialog.
        dismissLoading();
        dismissPayingDialog();
    }

    @Override
    public void showPayingDialog(PayingDialogCallback callback) {
        // While a paying dialog is showing, only its callback is replaced, so repeated calls never
        // stack two paying dialogs.
        if (mPayingDialog != null && mPayingDialog.isShowing()) {
            mPayingDialog.setCallback(callback);
            return;
        }
        mPayingDialog = new PayingDialog(this);
        // setCancelable(false) keeps the Back key from dismissing it.
        mPayingDialog.setCancelable(false);
        mPayingDialog.setCallback(callback);
        mPayingDialog.show();
    }

    @Override
    public void dismissPayingDialog() {
        if (mPayingDialog != null && mPayingDialog.isShowing()) {
            mPayingDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next showPayingDialog builds a new
        // dialog.
        mPayingDialog = null;
    }

    @Override
    public BScanCContract.IPresenter createPresenter() {
        // A fresh presenter for each activity instance.
        return new BScanCPresenter();
    }
}
