/*
 * A full-screen dialog scans a customer's payment code with the camera, then either pays through
 * the presenter or hands the raw scan text to a ScanResultCallback. Amount, pay type and the mode
 * flags come from the arguments and are read in onCreateView; the order comes from DealOperations.
 * The sub-title area lets the user switch to the customer-scans mode: once RepeatPayHelper reports
 * true, this dialog closes and a PadCScanBDialogFragment is handed to the CheckoutFragment.
 * Scanning starts in onStart and the camera stops in onStop, so each return to the foreground
 * restarts scanning.
 */
package com.sankuai.ng.checkout.pad.pay.scan;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sankuai.erp.component.vision.code.core.QRCodeView;
import com.sankuai.erp.component.vision.code.zxing.ZXingView;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.dialog.PayingDialog;
import com.sankuai.ng.checkout.mobile.dialog.RepeatPayDialog;
import com.sankuai.ng.checkout.mobile.event.ScanCloseEvent;
import com.sankuai.ng.checkout.mobile.pay.base.PayFactory;
import com.sankuai.ng.checkout.mobile.pay.base.RepeatPayHelper;
import com.sankuai.ng.checkout.mobile.pay.scan.OnlineScanPayPresenter;
import com.sankuai.ng.checkout.mobile.pay.scan.view.mvp.contract.BScanCContract;
import com.sankuai.ng.checkout.mobile.pay.scan.view.mvp.presenter.BScanCPresenter;
import com.sankuai.ng.checkout.mobile.util.MobilePayTypeHelper;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.checkout.pad.BaseMvpDialogFragment;
import com.sankuai.ng.checkout.pad.CheckoutActivity;
import com.sankuai.ng.checkout.pad.CheckoutFragment;
import com.sankuai.ng.checkout.service.common.interfaces.PayingDialogHost;
import com.sankuai.ng.checkout.service.common.interfaces.ScanResultCallback;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.widget.mobile.DismissListener;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class PadBScanCDialogFragment extends BaseMvpDialogFragment implements View.OnClickListener,
        QRCodeView.Delegate,
        BScanCContract.IView {

    /**
     * Serves as the log tag and as the fragment-manager tag that showWithCloseListener uses to
     * find an instance that is already showing.
     */
    private static final String TAG = "PadBScanCDialogFragment";
    public static final String AMOUNT_KEY_ARG = "params_amount_key";
    public static final String PAY_TYPE_ARG = "params_pay_type";

    /**
     * Defaults to true, and readArguments overwrites it from "extra_show_cscanb"; it decides
     * whether the switch to customer-scans mode is shown.
     */
    private boolean showCScanB = true;

    /**
     * Must be positive; readArguments rejects zero or negative values, and the dialog then
     * dismisses itself.
     */
    private long amount;// 需要支付的金额
    /**
     * Read from DealOperations rather than from the arguments; a null order also makes the
     * arguments invalid.
     */
    private Order order;//当前订单

    private ZXingView scanView;

    /**
     * Comes from the arguments and falls back to the PayTypeEnum.SCAN id; it is passed to the
     * presenter and on to the customer-scans dialog.
     */
    private int payType;
    /**
     * Holds at most one paying dialog; dismissPayingDialog sets it back to null so the next show
     * builds a new one.
     */
    private PayingDialog payingDialog;

    /**
     * When true and resultCallback is set, a scan result skips payment, and close posts no
     * ScanCloseEvent.
     */
    private boolean needResult = false;
    private ScanResultCallback resultCallback;
    /**
     * Receives the presenter's onSuccess and onError; it is set only by showWithCloseListener.
     */
    private PadBScanCCallback closeListener;

    @Override
    public MvpPresenter createPresenter() {
        return createScanPresenter();
    }

    /**
     * Reuses a dialog already registered under TAG: it shows that dialog again if hidden, restarts
     * its scan and returns it, ignoring amount, paymentConfig and onCloseListener. Otherwise it
     * builds new arguments with paymentConfig.getSequence() as the pay type, showCScanB true and
     * needResult false, so paymentConfig must be non-null only in that branch.
     */
    public static PadBScanCDialogFragment showWithCloseListener(FragmentManager manager, long amount, PaymentConfig paymentConfig, PadBScanCCallback onCloseListener) {
        if (manager == null) {
            throw new IllegalArgumentException("manager can not be null, and must be type of support fragment manager");
        }
        PadBScanCDialogFragment dialog = new PadBScanCDialogFragment();
        Fragment fragment = manager.findFragmentByTag(TAG);
        if (fragment instanceof PadBScanCDialogFragment) {
            if (fragment.isHidden()) {
                ((PadBScanCDialogFragment) fragment).show(manager, TAG);
            }

            ((PadBScanCDialogFragment) fragment).restartScanCode();
            dialog = (PadBScanCDialogFragment) fragment;
        } else {
            Bundle bundle = buildArguments(amount, paymentConfig.getSequence(), false, true, false);
            dialog.setArguments(bundle);
            dialog.setCloseListener(onCloseListener);
            dialog.show(manager, TAG);
        }

        return dialog;
    }

    /**
     * Unlike showWithCloseListener, this always creates and shows a new instance and does not look
     * for one that is already showing under TAG.
     */
    public static void showWithCallback(FragmentManager manager, long amount, int payType, boolean moneyUneditable, boolean showCScanB, boolean needResult, ScanResultCallback callback) {
        if (manager == null) {
            throw new IllegalArgumentException("manager can not be null, and must be type of support fragment manager");
        }
        PadBScanCDialogFragment dialog = new PadBScanCDialogFragment();
        Bundle bundle = buildArguments(amount, payType, moneyUneditable, showCScanB, needResult);
        dialog.setArguments(bundle);
        dialog.setResultCallback(callback);
        dialog.show(manager, TAG);
    }

    /**
     * readArguments reads these keys back; any key missing at read time falls back to that
     * method's defaults.
     */
    private static Bundle buildArguments(long amount, int payType, boolean moneyUneditable, boolean showCScanB, boolean needResult) {
        Bundle bundle = new Bundle();
        bundle.putLong(AMOUNT_KEY_ARG, amount);
        bundle.putInt(PAY_TYPE_ARG, payType);
        bundle.putBoolean("extra_money_uneditable", moneyUneditable);
        bundle.putBoolean("extra_show_cscanb", showCScanB);
        bundle.putBoolean("extra_need_result", needResult);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(true);
    }

    /**
     * createPresenter delegates here, so overriding this method changes the presenter that
     * receives pay calls and the other presenter calls.
     */
    public BScanCContract.IPresenter createScanPresenter() {
        return new BScanCPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are checked after inflation; on failure no views are bound, so scanView stays
        // null and onStart, onStop and onDestroy must null-check it.
        View dialogView = inflater.inflate(R.layout.ck_dialog_fragment_bscanc, container, false);
        if (!readArguments()) {
            dismissAllowingStateLoss();
            return null;
        }
        bindViews(dialogView);
        return dialogView;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // The close button ends the dialog; the sub-title container starts the switch to
        // customer-scans mode.
        if (id == R.id.pad_qr_scan_close) {
            close();
        } else if (id == R.id.pad_qr_scan_sub_title_container) {
            // The order supplies the order id and table id that onPaymentConfirmed needs later.
            if (order == null) {
                Logger2.e(TAG, "click '顾客扫我' but order is null");
                return;
            }
            // The loading indicator stays up until onPaymentConfirmed runs its dismissLoading.
            showLoading();
            RepeatPayHelper.subscribeQrCodeLock(getFragmentActivity(), this::onPaymentConfirmed);
        }
    }

    /**
     * Runs as the RepeatPayHelper consumer and goes on only for Boolean.TRUE; null or false leave
     * this scan dialog open. It closes itself before opening the customer-scans dialog, and it
     * opens that dialog only inside a CheckoutActivity that has a checkout fragment.
     */
    private void onPaymentConfirmed(Boolean hasOrderPayed) throws Exception {
        dismissLoading();
        if (hasOrderPayed == null || !hasOrderPayed) {
            return;
        }
        close();
        FragmentActivity activity = getFragmentActivity();
        if (!(activity instanceof CheckoutActivity)) {
            return;
        }
        CheckoutFragment orderCheckoutFragment = ((CheckoutActivity) activity).getOrderCheckoutFragment();
        if (orderCheckoutFragment != null) {
            // The numeric table id becomes text here; for example, table id 12 is passed as "12"
            // and satisfies the new dialog's non-empty check.
            orderCheckoutFragment.setScanDialog(PadCScanBDialogFragment.newInstance(getFragmentManager(), order.getOrderId(), String.valueOf(order.getBase().getTableId()), payType, amount));
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Callback mode needs both needResult and a non-null callback; needResult with no callback
        // falls through to a normal payment with the scanned text.
        if (needResult && resultCallback != null) {
            resultCallback.onScanResult(result);
            close();
        } else {
            ((BScanCContract.IPresenter) this.getPresenter()).pay(order, result, amount, payType);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only a toast is shown; the dialog stays open and no close event is posted.
        ToastUtils.show(getString(R.string.nw_checkout_b_scan_c_qrcode_error));
    }

    @Override
    public void onSuccess() {
        // Results are forwarded only when a close listener exists, that is, when the dialog was
        // opened through showWithCloseListener.
        if (closeListener != null) {
            closeListener.onSuccess();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (closeListener != null) {
            closeListener.onError(e);
        }
    }

    public void setCloseListener(PadBScanCCallback closeListener2) {
        this.closeListener = closeListener2;
    }

    public void setResultCallback(ScanResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * Valid only if the bundle holds the amount key, the amount is above zero and DealOperations
     * has an order; for example, amount 0 returns false even if the order exists. The other keys
     * fall back to SCAN, true and false.
     */
    private boolean readArguments() {
        boolean validParams = false;
        Bundle bundle = getArguments();
        if (bundle != null
                && bundle.containsKey(AMOUNT_KEY_ARG)) {
            amount = bundle.getLong(AMOUNT_KEY_ARG);
            payType = bundle.getInt(PAY_TYPE_ARG, PayTypeEnum.SCAN.getTypeId());
            showCScanB = bundle.getBoolean("extra_show_cscanb", true);
            needResult = bundle.getBoolean("extra_need_result", false);
            order = DealOperations.getInstance().getOrder();
            validParams = amount > 0 && order != null;
        }

        return validParams;
    }

    private void bindViews(View dialogView) {
        final View closeView = dialogView.findViewById(R.id.pad_qr_scan_close);
        closeView.setOnClickListener(this);

        final FrameLayout subTitleContainer = dialogView.findViewById(R.id.pad_qr_scan_sub_title_container);
        // When showCScanB is false the container is gone, so the onClick branch for it cannot be
        // reached.
        subTitleContainer.setVisibility(showCScanB ? View.VISIBLE : View.GONE);
        subTitleContainer.setOnClickListener(this);

        scanView = dialogView.findViewById(R.id.pad_pad_qr_scan_view);
        // Registering this fragment as the delegate routes scan results and camera errors to
        // onScanQRCodeSuccess and onScanQRCodeOpenCameraError.
        scanView.setDelegate(this);

        TextView tvSum = dialogView.findViewById(R.id.pad_qr_scan_sum);
        // The money symbol resource comes before the formatted amount, and the 38 size span covers
        // only index 0, the first character of that symbol.
        SpannableString ss = new SpannableString(getString(R.string.nw_common_money_symbol) + MoneyUtils.format(amount));
        ss.setSpan(new AbsoluteSizeSpan(38), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSum.setText(ss);
    }

    @Override
    public void showMessage(String message, String confirmText, io.reactivex.functions.Action action) {
        CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setButtonMode(2);
        dialog.setMessage(message);
        dialog.setConfirmText(confirmText);
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                try {
                    action.run();
                } catch (Exception e) {
                    Logger2.e(TAG, "[method = onNoDoubleClick]e = " + e);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void showMessageDialog(String title, String content, String confirmText, @Nullable io.reactivex.functions.Action action) {
        CommonDialog commonDialog = new CommonDialog(getActivity());
        commonDialog.setTitle(title);
        commonDialog.setMessage(content);
        commonDialog.setConfirmText(confirmText);
        commonDialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                try {
                    if (action != null) {
                        action.run();
                    }
                } catch (Exception e) {
                    Logger2.e(TAG, "[method = onNoDoubleClick] e = " + e);
                }
            }
        });
        commonDialog.setButtonMode(2);
        commonDialog.show();
    }


    @Override
    public void restartScanCode() {
        scanView.startScan();
    }

    @Override
    public List<PayFactory.PayTypeEntry> getPayFactory() {
        List<PayFactory.PayTypeEntry> payTypeEntries = new ArrayList<>();
        payTypeEntries.add(new PayFactory.PayTypeEntry(PadBScanCDialogFragment::isScanPayType, PadScanPresenter.class, OnlineScanPayPresenter.class));
        return payTypeEntries;
    }

    private static boolean isScanPayType(PaymentConfig paymentConfig) {
        return MobilePayTypeHelper.isSupportedPayConfig(paymentConfig) || PayHelper.isMtPayConfig(paymentConfig);
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Scanning starts only when the dialog has a window; dim amount 0 leaves the content
        // behind the dialog undarkened.
        final Dialog dialog = getDialog();
        final Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setDimAmount(0F);
            if (scanView != null) {
                scanView.startScan();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The camera is released on every stop; onStart starts scanning again when the dialog
        // comes back.
        if (scanView != null) {
            scanView.stopCamera();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // scanView is null when invalid arguments stopped bindViews from running.
        if (scanView != null) {
            scanView.destroy();
        }
    }

    @Override
    protected int getDialogWidth() {
        // Width and height are both MATCH_PARENT, so the dialog fills the screen.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void close() {
        // ScanCloseEvent is posted on RxBus only when needResult is false;
        // dismissAllowingStateLoss lets close run even after the state has been saved.
        if (!needResult) {
            RxBus.getDefault().post(new ScanCloseEvent());
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void forceConfirm(String title, final String content, final String confirmText, final View.OnClickListener confirmListener,
                             final View.OnClickListener cancelListener, DismissListener dialogConfig) {
        RepeatPayDialog dialog = new RepeatPayDialog(getActivity());
        dialog.setLeftText(confirmText);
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
        dialog.setTitleText(title);
        dialog.setMessage(content);
        dialog.setDismissListener(dialogConfig);
        dialog.show();
    }

    @Override
    public void dismissPayLoading() {
        dismissLoading();
        dismissPayingDialog();
    }

    @Override
    public void showPayingDialog(PayingDialogHost.PayingDialogCallback callback) {
        // A repeat call while the dialog is showing only replaces the callback, so the most recent
        // caller is the one notified.
        if (payingDialog != null && payingDialog.isShowing()) {
            payingDialog.setCallback(callback);
            Logger2.i(TAG, "[method = showPayingDialog] but it`s loading already");
            return;
        }
        payingDialog = new PayingDialog(getFragmentActivity());
        // Not cancelable, so back presses cannot close it; dismissPayingDialog is the path that
        // ends it here.
        payingDialog.setCancelable(false);
        payingDialog.setCallback(callback);
        payingDialog.show();
    }

    @Override
    public void dismissPayingDialog() {
        if (this.payingDialog != null && this.payingDialog.isShowing()) {
            this.payingDialog.dismiss();
        }
        // Set to null even when the dialog was not showing, so the next showPayingDialog always
        // builds a new dialog.
        this.payingDialog = null;
    }
}
