/*
 * A fixed-size dialog shows a QR code for the customer to scan and pay the table's order.
 * newInstance stores table id, amount and pay type and shows the dialog at once. onCreateView
 * validates them, and 100 ms after the view exists the presenter is asked for a code sized to
 * dp_230. The presenter answers through onLoadPayQrCode, onLoadPayError and
 * onNetworkAvailableChange, which switch between the normal and error containers through
 * setQrState. The presenter follows the fragment: resumed and paused with it and destroyed on any
 * dismiss, and any pay result closes the dialog.
 */
package com.sankuai.ng.checkout.pad.pay.scan;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.event.bean.EventMsg;
import com.sankuai.ng.checkout.common.ChangeDialogCallback;
import com.sankuai.ng.checkout.mobile.dialog.RepeatPayDialog;
import com.sankuai.ng.checkout.mobile.pay.scan.view.mvp.contract.CScanBContract;
import com.sankuai.ng.checkout.mobile.pay.scan.view.mvp.presenter.CScanBPresenter;
import com.sankuai.ng.checkout.mobile.util.OrderPayHelper2;
import com.sankuai.ng.checkout.pad.BaseMvpDialogFragment;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.deal.sdk.DealOperations;

/**
 * C扫B二维码展示界面
 */
public class PadCScanBDialogFragment extends BaseMvpDialogFragment implements CScanBContract.IView {

    /**
     * Serves as the fragment tag that newInstance uses to show the dialog.
     */
    private static final String TAG = "OnLinePayDialogFragment";

    private static final String TABLE_KEY_ARG = "params_table_key";
    private static final String AMOUNT_KEY_ARG = "params_amount_key";
    public static final String PAY_TYPE_ARG = "params_pay_type";

    private String tableId;// 需要支付的订单桌台id
    /**
     * Stays null until hasValidArguments sets it from the bundle's long; requestPayQrCode unboxes
     * it.
     */
    private Long amount;// 需要支付的金额
    private int payType;//支付方式

    /**
     * Keeps the layout's hint text unless OrderPayHelper2.isCcbAliPayScanDisabled(payType) is
     * true.
     */
    private TextView footerHint;
    private ImageView qrCodeView;

    // [container]
    private View normalContainer;
    /**
     * After setQrState, exactly one of normalContainer and errorContainer is visible.
     */
    private View errorContainer;

    // [text view]
    private TextView errorMessage;

    @Override
    public MvpPresenter createPresenter() {
        return createQrPresenter();
    }

    public CScanBContract.IPresenter createQrPresenter() {
        return new CScanBPresenter();
    }

    /**
     * Shows the dialog itself, so callers must not call show again. The table id must be non-empty
     * and the amount above zero, or the dialog dismisses itself in onCreateView.
     */
    public static PadCScanBDialogFragment newInstance(FragmentManager manager, String orderId, String tableId, int payType, long amount) {

        PadCScanBDialogFragment c2bDialogFragment = new PadCScanBDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TABLE_KEY_ARG, tableId);
        bundle.putLong(AMOUNT_KEY_ARG, amount);
        bundle.putInt(PAY_TYPE_ARG, payType);
        c2bDialogFragment.setArguments(bundle);
        c2bDialogFragment.show(manager, TAG);
        return c2bDialogFragment;
    }

    @Override
    public boolean isBackgroundDismissible() {
        // Touches outside do not dismiss, so the dialog ends only through the close button, a pay
        // result or a dismissal from validation.
        return false;
    }

    @Override
    public void onResume() {
        // Presenter resume and pause follow the fragment lifecycle, so the presenter is active
        // only while the dialog is in the foreground.
        super.onResume();
        ((CScanBContract.IPresenter) getPresenter()).resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((CScanBContract.IPresenter) getPresenter()).pause();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View dialogView = inflater.inflate(R.layout.ck_dialog_fragment_cscanb, container, false);
        // Invalid arguments dismiss the dialog and return no view, so bindViews never runs and the
        // containers stay null.
        if (!hasValidArguments()) {
            dismissAllowingStateLoss();
            return null;
        }
        bindViews(dialogView);
        return dialogView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first code request is posted with a 100 ms delay on a Handler bound to the current
        // thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestPayQrCode();
            }
        }, 100L);
    }

    @Override
    public void showLoading(int id) {
        // Resolves the string resource and delegates to the text overload; showToast below does
        // the same.
        showLoading(getString(id));
    }

    @Override
    public void showToast(int id) {
        showToast(getString(id));
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showCommonDialog(String title, String content, final String firstText, final String secondText, final ChangeDialogCallback.PayDetailCallback callback) {

        if (getActivity() == null) {
            return;
        }

        // The button layout depends on which texts are present. Both empty shows nothing. Both
        // present gives two buttons (style 1) with firstText as cancel and secondText as confirm.
        // One present gives a single button (style 2); for example, firstText "" and secondText
        // "OK" yield one "OK" button.
        boolean firstEmpty = StringUtils2.isEmpty(firstText);
        boolean secondEmpty = StringUtils2.isEmpty(secondText);

        //两个都为空,不展示弹窗
        if (firstEmpty && secondEmpty) {
            return;
        }

        CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setTitle(title);

        if (!firstEmpty && !secondEmpty) {
            dialog.setButtonMode(1);
            dialog.setCancelText(firstText);
            dialog.setConfirmText(secondText);
            dialog.setCancelListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (callback != null) {
                        // The DismissCallback passed to the callback has an empty onDismiss, so a
                        // request through it to dismiss has no effect from this class.
                        callback.onSelect(firstText, new ChangeDialogCallback.DismissCallback() {
                            @Override
                            public void onDismiss() {
                            }
                        });
                    }
                }
            });
            dialog.setConfirmListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (callback != null) {
                        callback.onSelect(secondText, new ChangeDialogCallback.DismissCallback() {
                            @Override
                            public void onDismiss() {
                            }
                        });
                    }
                }
            });
        } else {
            dialog.setButtonMode(2);
            final String buttonText = firstEmpty ? secondText : firstText;
            dialog.setConfirmText(buttonText);
            dialog.setConfirmListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (callback != null) {
                        callback.onSelect(buttonText, new ChangeDialogCallback.DismissCallback() {
                            @Override
                            public void onDismiss() {
                            }
                        });
                    }
                }
            });
        }

        dialog.setMessage(content);
        dialog.show();
    }

    @Override
    public void onPayResult(boolean isSuccess) {
        // Any result, success or failure, closes the dialog.
        dismissAllowingStateLoss();
    }

    @Override
    public void onLoadPayQrCode(Bitmap qrCodeBitmap) {
        // A null bitmap shows the error state without changing its message and sets the default
        // icon on qrCodeView.
        if (null == qrCodeBitmap) {
            setQrState(false, null);
            qrCodeView.setImageResource(R.drawable.nw_menu_default_icon);
        } else {
            setQrState(true, null);
            // Wraps the bitmap in a RoundedBitmapDrawable; no corner radius is set here.
            RoundedBitmapDrawable roundedDrawable =
                    RoundedBitmapDrawableFactory.create(getResources(), qrCodeBitmap);
            qrCodeView.setImageDrawable(roundedDrawable);
        }
    }

    @Override
    public void onLoadPayError(String errorMessage) {
        // An empty or null message keeps whatever error text is already displayed.
        setQrState(false, errorMessage);
    }

    @Override
    public void onNetworkAvailableChange(boolean isAvailable) {
        // Only a loss of network changes the view; regaining it does not bring back the code,
        // which takes the refresh button or forceConfirm.
        if (!isAvailable) {
            setQrState(false, ResourceUtils.getString(R.string.nw_checkout_c_scan_b_error));
        }
    }

    /**
     * Requires both the amount and table keys, plus a non-empty table id and an amount above zero;
     * for example, table "12" with amount 0 is invalid. The pay type falls back to the SCAN id.
     */
    private boolean hasValidArguments() {
        boolean validParams = false;
        Bundle bundle = getArguments();
        if (bundle != null
                && bundle.containsKey(AMOUNT_KEY_ARG)
                && bundle.containsKey(TABLE_KEY_ARG)) {

            tableId = bundle.getString(TABLE_KEY_ARG);
            amount = bundle.getLong(AMOUNT_KEY_ARG);
            payType = bundle.getInt(PAY_TYPE_ARG, PayTypeEnum.SCAN.getTypeId());
            validParams = !StringUtils2.isEmpty(tableId) && amount > 0;
        }

        return validParams;
    }

    private void bindViews(View dialogView) {

        // The close button uses dismiss, while the validation path uses dismissAllowingStateLoss.
        dialogView.findViewById(R.id.pad_online_pay_close).setOnClickListener(this::onCloseClicked);

        final TextView tvSum = dialogView.findViewById(R.id.pad_online_pay_sum);
        qrCodeView = dialogView.findViewById(R.id.pad_online_pay_qr_code);
        footerHint = dialogView.findViewById(R.id.pad_online_pay_footer_hint);
        if (OrderPayHelper2.isCcbAliPayScanDisabled(payType)) {
            footerHint.setText("请顾客使用微信扫描\n上面二维码完成支付");

        }

        // No currency symbol is added here; the 38 size span covers only the first character of
        // the formatted amount.
        SpannableString ss = new SpannableString(MoneyUtils.format(amount));
        ss.setSpan(new AbsoluteSizeSpan(38), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSum.setText(ss);

        normalContainer = dialogView.findViewById(R.id.pad_online_pay_normal_container);
        // error content
        errorContainer = dialogView.findViewById(R.id.pad_online_pay_error_container);
        errorMessage = dialogView.findViewById(R.id.pad_online_pay_error_msg);
        // Refresh asks for a new code with the same table id and amount; the presenter's answer
        // decides which container is shown.
        dialogView.findViewById(R.id.pad_online_pay_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPayQrCode();
            }
        });
    }

    void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * enable shows the code and hides the error container; otherwise the error container shows,
     * and its text changes only when a non-empty message is given.
     */
    private void setQrState(boolean enable, String errorMessage) {
        if (enable) {
            normalContainer.setVisibility(View.VISIBLE);
            errorContainer.setVisibility(View.GONE);
        } else {
            normalContainer.setVisibility(View.GONE);
            errorContainer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(errorMessage)) {
                this.errorMessage.setText(errorMessage);
            }
        }
    }

    @Override
    protected int getDialogWidth() {
        // The size is fixed at the dp_400 width and dp_527 height dimensions, unlike the
        // full-screen scan dialog.
        return ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.dp_400);
    }

    @Override
    protected int getDialogHeight() {
        return ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.dp_527);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The presenter is destroyed on every dismiss, whether from the close button, a pay result
        // or failed validation.
        super.onDismiss(dialog);
        ((CScanBContract.IPresenter) getPresenter()).destroy();
    }

    @Override
    public void reloadOrder() {
    }

    @Override
    public void reloadLSOrder() {
        ((CScanBContract.IPresenter) getPresenter()).reloadLsOrder(DealOperations.getInstance().getOrderId());
    }

    @Override
    public void onMsgOperation(EventMsg event) {

    }

    @Override
    public void dismissDialogBeforeLoadLSOrder() {

    }

    @Override
    public void forceConfirm(String title, final String content, final String prompt, final View.OnClickListener confirm, final View.OnClickListener cancel) {
        RepeatPayDialog dialog = new RepeatPayDialog(getActivity());
        dialog.setLeftText(prompt);
        dialog.setRightText("稍后再试");
        dialog.setTitleText(title);
        dialog.setMessage(content);
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                requestPayQrCode();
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

    /**
     * Converts the dp_230 dimension to pixels for the code size and unboxes amount, so this must
     * run only after hasValidArguments has succeeded.
     */
    private void requestPayQrCode() {
        ((CScanBContract.IPresenter) getPresenter()).loadPayQrCode(tableId, amount,
                ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.dp_230));
    }
}
