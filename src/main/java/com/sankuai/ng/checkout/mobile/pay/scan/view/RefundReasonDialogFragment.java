/*
 * Collects a refund amount and reason for an online payment and hands them to an OnRefundListener
 * as CancelData. The static factories set the listeners, paid amount and OrderPay on a new
 * instance before showing it. onViewCreated then fills the views, decides from the pay type
 * whether the amount is editable, and wires the buttons. The confirm button is enabled only while
 * an amount is entered and, when config requires a reason, a preset reason is selected or text is
 * typed. On confirm the amount is checked against the paid amount and the refund permission, and a
 * non-empty reason must pass a sensitive-text check first.
 */
package com.sankuai.ng.checkout.mobile.pay.scan.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.sensitive.SensitiveTextChecker;
import com.sankuai.ng.business.common.sensitive.bean.CheckTextContentBean;
import com.sankuai.ng.business.common.sensitive.bean.SensitiveCheckResult;
import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.checkout.helper.ConfigHelper;
import com.sankuai.ng.checkout.mobile.bean.CancelData;
import com.sankuai.ng.checkout.mobile.dialog.BaseCheckoutDialogFragment;
import com.sankuai.ng.common.utils.KeyboardUtils;
import com.sankuai.ng.checkout.mobile.util.MobilePayTypeHelper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.utils.SpecialCharFilter;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.MaxLengthInputFilter;
import com.sankuai.ng.common.widget.mobile.view.FlowAdapter;
import com.sankuai.ng.common.widget.mobile.view.FlowLayout;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.common.posui.widgets.label.CommentEnum;
import com.sankuai.ng.config.sdk.business.PaymentItemConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.permission.Permissions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RefundReasonDialogFragment extends BaseCheckoutDialogFragment {
    private static final String TAG = "RefundReasonDialogFragm";
    /**
     * Payment being refunded; its pay type picks the tips text and whether the amount can be
     * edited, so it must be set before the view is created.
     */
    private OrderPay mOrderPay;
    private TextView mEditView;
    private TextView mConfirmButton;
    private OnRefundListener mRefundListener;
    private OnCancelListener mCancelListener;
    private FlowLayout mReasonFlowLayout;
    /**
     * Upper bound in cents for the refund amount, and the value pre-filled in the amount input.
     */
    private long mPaidAmount = 0;
    private EditText mAmountInput;
    private EditText mReasonInput;
    private static final int REFUND_REQUEST_CODE = 1117;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Shows the dialog without a cancel callback.
     */
    public static void showRefundDialog(FragmentActivity fragment, OrderPay orderPay, long paidAmount,
                                        OnRefundListener listener, boolean closeable) {
        showRefundDialogWithCancel(fragment, orderPay, paidAmount, listener, null, closeable);
    }

    /**
     * Fields are assigned directly on the new instance before show, so they are in place when
     * onViewCreated runs. cancelListener may be null, but listener is invoked on confirm without a
     * null check.
     */
    public static void showRefundDialogWithCancel(FragmentActivity fragment, OrderPay orderPay, long paidAmount,
                                                  OnRefundListener listener, OnCancelListener cancelListener, boolean closeable) {
        RefundReasonDialogFragment d = new RefundReasonDialogFragment();
        d.mRefundListener = listener;
        d.mCancelListener = cancelListener;
        d.mPaidAmount = paidAmount;
        d.mOrderPay = orderPay;
        d.setCloseable(closeable);
        d.show(fragment.getSupportFragmentManager(), "RefundReasonDialogFragment");
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isDimBehind() {
        return true;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ck_mobile_dialog_refund_reason, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back press and outside touches do not dismiss the dialog; it closes only through its
        // buttons.
        setCancelable(false);
        setTextById(R.id.pay_type_view, MobilePayTypeHelper.getPayDisplayNameOf(mOrderPay));
        mEditView = (TextView) view.findViewById(R.id.edit_view);
        mAmountInput = (EditText) view.findViewById(R.id.input_view);
        // The paid amount is written before the filter and the text watchers are attached, so this
        // initial text bypasses DecimalInputFilter and does not trigger updateConfirmButton.
        mAmountInput.setText(MoneyUtils.centToYuan(mPaidAmount));
        mAmountInput.setFilters(new InputFilter[]{new DecimalInputFilter()});
        mReasonInput = (EditText) view.findViewById(R.id.refund_reason);
        // The typed reason passes SpecialCharFilter and is capped at 80 by MaxLengthInputFilter.
        mReasonInput.setFilters(new InputFilter[]{new SpecialCharFilter(), new MaxLengthInputFilter(80)});
        TextView tvWaiterReasonStar = view.findViewById(R.id.tv_waiter_reason_star);
        tvWaiterReasonStar.setVisibility(isReasonRequired() ? View.VISIBLE : View.INVISIBLE);
        final boolean isQrCode = PayHelper.isQrCodePayType(mOrderPay.getPayType());
        boolean isBankPayType = PayHelper.isNonUnionPayType(mOrderPay.getPayType());
        // The amount is fixed at the full paid amount for bank-card payments not taken on a smart
        // POS, and for any pay type that PayHelper does not class as non-union. In that case the
        // edit icon is hidden, the input is disabled and its right padding is set to 15dp.
        // Otherwise the amount stays editable, and only the tips differ between QR-code and other
        // types.
        if ((PayHelper.isBankCardPayType(mOrderPay.getPayType()) && !MobilePayTypeHelper.isSmartPosPayType(mOrderPay.getPayType()))
                || !isBankPayType) {
            setTextById(R.id.refund_tips, getString(R.string.nw_cancel_pay_tips2));
            mEditView.setVisibility(View.GONE);
            mAmountInput.setEnabled(false);
            int dpPaddingRight = dp2px(getContext(), 15f);
            mAmountInput.setPadding(mAmountInput.getPaddingLeft(), mAmountInput.getPaddingTop(),
                    dpPaddingRight, mAmountInput.getPaddingBottom());
        } else if (isQrCode) {
            setTextById(R.id.refund_tips, getString(R.string.nw_cancel_pay_tips));
        } else {
            setTextById(R.id.refund_tips, getString(R.string.nw_cancel_pay_only_once_tips));
        }

        // Cancel dismisses first, then notifies the optional cancel listener.
        findViewByIdSafe(R.id.btnLeft).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                if (mCancelListener != null) {
                    mCancelListener.onCancel();
                }
            }
        });

        mConfirmButton = findViewByIdSafe(R.id.btnRight);
        mConfirmButton.setOnClickListener(new ViewClickListener(1000) {
            @Override
            public void onViewClick(View v) {
                // The yuan text is converted to cents, so "12.50" becomes 1250. The reason joins
                // each selected preset, followed by a comma, with the typed text: presets A and B
                // plus "late" give "A,B,late".
                final long amount = MoneyUtils.yuanToCent(getTextById(R.id.input_view).toString());
                final String reason = getSelectedReasons(mReasonFlowLayout) + getTextById(R.id.refund_reason);
                // Zero, and amounts above the paid amount, are rejected with a toast, and the
                // dialog stays open.
                if (amount == 0) {
                    ToastUtils.show("退款金额不能为0");
                    return;

                } else if (amount > mPaidAmount) {
                    ToastUtils.show("退款金额不能超过当前已支付的金额");
                    return;
                }
                // Without the online refund permission the click is only logged; no toast is shown
                // and the dialog stays open.
                if (!PermissionChecker2.getInstance().checkPermission(Permissions.Pay.ONLINE_PAYMENT_REFUND)) {
                    Logger2.e(TAG, "[method = onNoDoubleClick] do not have permission ");
                    return;
                }
                // A non-empty reason goes through the sensitive-text check. An empty one, possible
                // only when reasons are not required, confirms at once.
                if (!StringUtils2.isEmpty(reason)) {
                    checkAndSubmitCancel(reason, amount);

                } else {
                    dismiss();
                    mRefundListener.onRefundConfirmed(new CancelData(amount, reason));
                }
            }
        });

        // Selects the whole amount so that typing replaces it; that full replacement is the case
        // DecimalInputFilter lets through without checking.
        mEditView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EditText editText = findViewByIdSafe(R.id.input_view);
                editText.selectAll();
                editText.requestFocus();
                KeyboardUtils.showSoftInput(editText);
            }
        });

        setupReasonViews();
    }

    /**
     * Sends the reason as a single text to SensitiveTextChecker on the Schedulers.io() scheduler
     * and handles the result on the main thread. A pass or a check timeout confirms the refund. A
     * rejection shows the checker's message, or a default one when that is empty, and keeps the
     * dialog open. An API error also confirms, with the same amount and reason. The subscription
     * is handed to addDisposable.
     */
    private void checkAndSubmitCancel(final String reason, final long amount){
        CheckTextContentBean bean = new CheckTextContentBean();
        List<String> checkList = new ArrayList<>();
        checkList.add(reason);
        bean.setTexts(checkList);
        SensitiveTextChecker.getInstance().checkText(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<SensitiveCheckResult>(){
                    @Override
                    public void onNext(final SensitiveCheckResult bean) {
                        if(bean.isPass() || bean.isTimeOut()){
                            dismiss();
                            mRefundListener.onRefundConfirmed(new CancelData(amount, reason));
                        } else {
                            ToastUtils.show(StringUtils2.isEmpty(bean.getErrInfo()) ? "您输入的文字信息疑似违反《互联网信息服务管理办法》，请修改" : bean.getErrInfo());
                        }
                    }


                    @Override
                    public void onApiError(ApiException e) {
                        dismiss();
                        mRefundListener.onRefundConfirmed(new CancelData(amount, reason));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RefundReasonDialogFragment.this.addDisposable(d);
                    }
                });
    }

    /**
     * Fills the reason layout from config, sizes the FlowLayout recycler bin to the number of
     * reasons, and, when a context is available, spaces items 10dp apart horizontally and 5dp
     * vertically. Both inputs refresh the confirm button on every change, and the final call sets
     * the initial state; this works because mConfirmButton is assigned in onViewCreated before
     * this method runs.
     */
    private void setupReasonViews() {
        mReasonFlowLayout = (FlowLayout) findViewByIdSafe(R.id.flowlayout);
        FlowLayout.RecyclerViewBin bin = new FlowLayout.RecyclerViewBin(getCancelReasons().size());
        mReasonFlowLayout.setRecyclerViewBin(bin);
        ReasonAdapter adapter = new ReasonAdapter();
        adapter.setItems(getCancelReasons());
        mReasonFlowLayout.setAdapter(adapter);
        if (getContext() != null) {
            int paddingHorizontal = dp2px(getContext(), 10f);
            int paddingVertical = dp2px(getContext(), 5f);
            mReasonFlowLayout.setVSpaceing(paddingVertical);
            mReasonFlowLayout.setHSpaceing(paddingHorizontal);
        }
        mAmountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mReasonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateConfirmButton();
    }

    /**
     * Selection state lives on the child views, toggled by ReasonAdapter.onItemClick, so this
     * scans the children for any selected one.
     */
    private boolean hasSelectedReason() {
        int count = mReasonFlowLayout.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View childView = mReasonFlowLayout.getChildAt(i);
                if (childView != null && childView.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns an empty string when the dialog has no view or the view is missing, so callers can
     * use length or toString without a null check.
     */
    private CharSequence getTextById(int resId) {
        TextView textView = findViewByIdSafe(resId);
        if (textView == null) {
            return "";
        }
        return textView.getText();
    }

    /**
     * Rejects edits that would leave more than two digits after the decimal point in the current
     * text. The check runs for deletions and for inserts that do not replace the whole text. With
     * "1.5", typing 5 is allowed (3 - 1 = 2); with "12.34", any further insert is refused (5 - 2 =
     * 3), even before the point. Returning "" for a deletion still deletes, and replacing the
     * entire text skips the check.
     */
    public static class DecimalInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.length() <= 0 || dest.length() != dend - dstart) {
                String destStr = dest.toString();
                if (destStr.contains(".")) {
                    int index = destStr.indexOf(".");
                    if (destStr.length() - index >= 3) {//小数点后两位
                        return "";
                    }
                }
            }
            //不做操作
            return null;
        }
    }

    /**
     * Limits text to maxlen display units, counting characters in the wide range as two and all
     * others as one. Only pure insertions (dstart == dend) are checked, and an insert that would
     * pass the limit is dropped whole. With 38 units present, "ab" fits at 40, but "abc" at 41 is
     * rejected. Replacing a selection is not checked.
     */
    public static class LengthInputFilter implements InputFilter {
        int maxlen = 40;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int dendLength = getDisplayLength(dest);
            int sourceLength = getDisplayLength(source);
            return dstart == dend && dendLength + sourceLength > maxlen ? "" : null;
        }

        /**
         * 判断是否宽字符
         *
         * @param c 待判断的字符
         * @return 如果是宽字符, 返回boolean.TRUE. 否则返回boolean.FALSE.
         */
        private boolean isWideChar(char c) {
            return c >= 0x0391 && c <= 0xFFE5;
        }

        /**
         * 判断是否窄字符
         *
         * @param c 待判断的字符
         * @return 如果是窄字符, 返回boolean.TRUE. 否则返回boolean.FALSE.
         */
        private boolean isNarrowChar(char c) {
            return c >= 0x0000 && c <= 0x00ff;
        }

        /**
         * 返回字符串中的显示长度. 规则为: 宽字符(0x0391 - 0xFFE5)每个算两个字符, 其余每个算一个字符.
         *
         * @param src 源字符串
         * @return 字符串的显示长度.
         */
        private int getDisplayLength(CharSequence src) {
            int wideCharNum = 0;
            int len = src.length();
            for (int i = 0; i < len; i++) {
                if (isWideChar(src.charAt(i))) {
                    wideCharNum += 2;
                } else {
                    wideCharNum += 1;
                }
            }
            return wideCharNum;
        }
    }

    /**
     * Rounds to the nearest pixel: 15dp at density 2.75 gives 41.25 + 0.5, which is truncated to
     * 41.
     */
    private int dp2px(Context context, float value) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the base dismiss, while the view and its focused child
        // still exist.
        hideKeyboard();
        super.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // onDismiss runs for every dismissal of the dialog, including ones not started by
        // dismiss(), so the keyboard is hidden here as well.
        hideKeyboard();
        super.onDismiss(dialog);
    }

    private void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    public void onDestroyView() {
        mDisposables.clear();
        super.onDestroyView();
    }

    private void hideKeyboard() {
        View rootView = getView();
        if (rootView == null) {
            return;
        }
        View focusView = rootView.findFocus();
        KeyboardUtils.hideSoftInput(getContext(), focusView);
    }

    public interface OnRefundListener {
        void onRefundConfirmed(CancelData cancelData);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * The button is enabled when the amount field is non-empty and at least one of these holds:
     * reasons are optional, a preset is selected, or reason text is typed. The disabled state uses
     * the border color, and the call does nothing while mConfirmButton is unset.
     */
    private void updateConfirmButton() {
        boolean hasContent = !isReasonRequired() || hasSelectedReason() || getTextById(R.id.refund_reason).length() > 0;
        boolean enabled = hasContent && getTextById(R.id.input_view).length() > 0;
        if (mConfirmButton != null) {
            mConfirmButton.setEnabled(enabled);
            mConfirmButton.setTextColor(ResourceUtils.getColor(enabled ? R.color.NcAssistOrange : R.color.NcBorderColor));
        }
    }

    private List<String> getCancelReasons() {
        return ConfigHelper.getOperationComments(CommentEnum.OPERATION_ONLINE_PAY_CANCEL_REASON);
    }

    /**
     * Appends the text of every selected child followed by a comma, so the result ends with a
     * comma whenever anything is selected. Every child must be a TextView, or the cast fails.
     */
    private String getSelectedReasons(ViewGroup viewGroup) {
        if (viewGroup.getChildCount() == 0) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            TextView childView = (TextView) viewGroup.getChildAt(i);
            if (childView.isSelected()) {
                buffer.append(childView.getText()).append(",");
            }
        }
        return buffer.toString();
    }

    private boolean isReasonRequired() {
        PaymentItemConfig operationCommentsConfig = ConfigHelper.getOperationCommentsConfig(CommentEnum.OPERATION_ONLINE_PAY_CANCEL_REASON.getType());
        // Reasons count as required when no config entry exists.
        return operationCommentsConfig != null ? operationCommentsConfig.isRequired() : true;
    }

    /**
     * Adapter for the reason layout. Item views come from ck_item_reason, and a click toggles the
     * view's selected state and refreshes the confirm button.
     */
    private class ReasonAdapter extends FlowAdapter {
        private List<Integer> selectedPositions = new ArrayList<>();

        @Override
        protected View createItemView(Context context) {
            return View.inflate(context, R.layout.ck_item_reason, null);
        }

        @Override
        public void onItemClick(View view, Object item, int position) {
            // Routes the untyped callback to the String overload below, which holds the selection
            // logic.
            onItemClick(view, (String) item, position);
        }

        /**
         * Binding and onItemSelected lead only to empty hooks, so only plain clicks change
         * selection.
         */
        @Override
        public void bindItem(Object item, int position) {
            onReasonLongClicked((String) item, position);
        }

        @Override
        public void onItemSelected(Object item, int position) {
            onReasonClicked((String) item, position);
        }

        @Override
        public String getItemText(int position) {
            return getReasonAt(position);
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        public void onReasonLongClicked(String reason, int position) {

        }

        public void onReasonClicked(String reason, int position) {

        }

        public void onItemClick(View reasonLayout, String reason, int position) {
            super.onItemClick(reasonLayout, reason, position);
            reasonLayout.setSelected(!reasonLayout.isSelected());
            updateConfirmButton();
        }

        /**
         * Returns an empty string for an empty list, a position past the end, a null entry or a
         * non-String entry.
         */
        private String getReasonAt(int position) {
            Collection reasons = getItems();
            if (CollectionUtils2.isEmpty(reasons)) {
                return "";
            }
            Object[] array = reasons.toArray();
            if (position < array.length && array[position] != null) {
                if (String.class.isInstance(array[position])) {
                    return array[position].toString();
                }
            }
            return "";
        }
    }

    private void setTextById(int resId, String value) {
        TextView textView = findViewByIdSafe(resId);
        if (textView != null) {
            textView.setText(value);
        }
    }

    /**
     * Returns null before the view exists or when the id is absent. The cast is unchecked, so the
     * caller's target type must match the view.
     */
    private <T extends View> T findViewByIdSafe(int id) {
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(id);
    }
}
