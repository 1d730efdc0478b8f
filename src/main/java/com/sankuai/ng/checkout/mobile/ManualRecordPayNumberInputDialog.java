/*
 * Bottom-sheet dialog where a waiter enters a discount and a surcharge for a manually recorded
 * payment on an in-layout numeric keyboard, and sees the resulting amount to record.
 * setManualRecordInputParams must be called after construction: it stores the params, builds one
 * input processor per field and fills the views. Key presses go through handleKeyClick to
 * whichever field has focus. Every discount edit reruns getRealPayMoney, which subtracts the
 * discount from the receivable amount in cents, refreshes the shown amount and enables confirm
 * only when the result is not negative. Confirm passes the pay, discount and fee amounts to the
 * registered listener.
 */
package com.sankuai.ng.checkout.mobile;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.bean.ManualRecordInputParams;
import com.sankuai.ng.checkout.mobile.util.ManualCursorInputProcessor;
import com.sankuai.ng.checkout.mobile.view.WaiterNormalKeyboard;
import com.sankuai.ng.common.base.BaseDialog;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.posui.widgets.keyboard.CustomKeyboardHelper;
import com.sankuai.ng.common.posui.widgets.keyboard.InputProcessor;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;

/**
 * 人工记录金额输入弹窗
 */

public class ManualRecordPayNumberInputDialog extends BaseDialog {

    private static final String TAG = "ManualRecordPayNumberInputLayout";

    private static final int MAX_INPUT_LENGTH = 11;
    private static final int DECIMAL_DIGITS = 2;

    private TextView titleView;
    private TextView moneyShowView;
    private AppCompatEditText discountInput;
    private AppCompatEditText feeInput;

    private ImageView closeButton;
    private WaiterNormalKeyboard keyboard;

    private InputProcessor discountProcessor;
    private InputProcessor feeProcessor;

    private OnPayNumberConfirmListener onPayNumberConfirmListener;

    /**
     * Set only through setManualRecordInputParams; while it is null, getRealPayMoney returns -1
     * and initDialogData does nothing.
     */
    private ManualRecordInputParams inputParams;

    /**
     * Set by setDiscountMoney to whether the prefilled discount is positive.
     */
    private boolean discountApplied;

    public interface OnPayNumberConfirmListener {
        /**
         * 该方法会传递三个信息
         *
         * @param payNumber      实际记录金额 (应收金额 - 优惠金额)
         * @param discountNumber 优惠金额，未输入时为 -1
         * @param feeNumber      附加费金额，未输入时为 -1
         */
        void onPayNumberConfirm(long payNumber, long discountNumber, long feeNumber);
    }

    public ManualRecordPayNumberInputDialog(Context context) {
        super(context);
        setDialogStyle(1);
        // The owner activity is taken from the context chain when one exists; findActivity throws
        // for a null or Application context, so such a dialog fails during construction.
        Activity activity = findActivity(context);
        if (activity != null) setOwnerActivity(activity);
        setContentView(R.layout.ck_waiter_layout_manual_record);
        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.tv_input_title);
        moneyShowView = findViewById(R.id.money_show);
        discountInput = findViewById(R.id.et_discount_input);
        feeInput = findViewById(R.id.et_fee_input);
        closeButton = findViewById(R.id.iv_input_close);
        keyboard = findViewById(R.id.waiter_normal_keyboard);

        setCancelable(true);
        // With this flag the window does not interact with the system input method, so focusing
        // the edit texts does not bring up the soft keyboard; input comes from the keyboard view
        // in the layout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        closeButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                onCloseDialog();
            }
        });
        // Every key from the on-screen keyboard is routed through handleKeyClick by its integer
        // code.
        keyboard.setOnKeyClickListener(key ->
                handleKeyClick(key)
        );
        // Both listeners are attached before any text is set, so the prefill in initDialogData
        // already triggers the discount watcher.
        bindDiscountWatcher();
        bindFocusListeners();
    }

    /**
     * 监听优惠输入框，修改实际记录金额
     * 
     */
    private void bindDiscountWatcher() {
        discountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every discount change, including setText. Example: receivable 10000
                // cents with discount 20.00 gives 8000. With discount 120.00 the result is -2000,
                // so the shown amount keeps its last value, a toast appears and confirm is
                // disabled.
                long payMoney = getRealPayMoney();
                if (payMoney >= 0) {
                    setReceivableMoney(payMoney);
                } else {
                    ToastUtils.show("优惠金额大于应收金额，请修改！");
                }
                setConfirmEnabled(payMoney >= 0);
            }
        });
    }

    /**
     * 绑定优惠和附加费输入框的聚焦事件,聚焦时打开键盘
     * 
     */
    private void bindFocusListeners() {
        discountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    CustomKeyboardHelper.showKeyboard(getContext(),discountInput);
                }
            }
        });
        feeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    CustomKeyboardHelper.showKeyboard(getContext(), feeInput);
                }
            }
        });
    }

    /**
     * 处理键盘按键：12 清空，13 确认，其余按键输入到当前聚焦的输入框
     */
    private void handleKeyClick(int key) {
        switch (key) {
            case 12:
                clearFocusedInput();
                break;
            case 13:
                submit();
                break;
            default:
                inputKey(key);
        }
    }

    private void clearFocusedInput() {
        // Only the focused field is cleared; with neither field focused the key does nothing. The
        // processors exist only after setManualRecordInputParams, so key handling assumes that
        // call has happened.
        if (discountInput.hasFocus()) {
            discountProcessor.clear();
        } else if (feeInput.hasFocus()) {
            feeProcessor.clear();
        }
    }

    private void submit() {
        // Checked again here because the watcher reacts only to discount edits; a negative result
        // blocks the callback even if the confirm key was pressed.
        if (getRealPayMoney() < 0) {
            ToastUtils.show("优惠金额大于应收金额，请修改！");
            return;
        }
        if (onPayNumberConfirmListener != null) {
            // An empty field is reported as -1 so the listener can tell "not entered" from zero;
            // the discount is converted with MoneyUtils.toCents and the fee with
            // MoneyUtils.parseCents.
            long discountNum = StringUtils2.isEmpty(discountInput.getText().toString()) ? -1 : MoneyUtils.toCents(discountInput.getText().toString());
            long feeNum = StringUtils2.isEmpty(feeInput.getText().toString()) ? -1 : MoneyUtils.parseCents(feeInput.getText().toString());
            onPayNumberConfirmListener.onPayNumberConfirm(getRealPayMoney(), discountNum, feeNum);
        }
    }

    private void inputKey(int key) {
        if (discountInput.hasFocus()) {
            // The keyboard turns the key code into its label, and the processor inserts it within
            // its length, decimal and value limits.
            discountProcessor.input(keyboard.getKeyText(key));
        } else if (feeInput.hasFocus()) {
            feeProcessor.input(keyboard.getKeyText(key));
        }
    }

    public void setManualRecordInputParams(ManualRecordInputParams params) {

        if (params == null) {
            Logger2.error(TAG, "[method = setManualRecordInputParams]: params is null");
            return;
        }
        inputParams = params;
        // The discount is capped at the receivable amount converted from cents to units:
        // receivableMoney 12345 gives a maximum of 123.45. The fee processor has no such cap.
        discountProcessor = ManualCursorInputProcessor.create(discountInput, new ManualCursorInputProcessor.Options.Builder2()
                .setMaxLength(MAX_INPUT_LENGTH)
                .setAllowDecimal(true)
                .setMaxDecimalPlaces(DECIMAL_DIGITS)
                .setClearLeadingZero(true)
                .setMaxValue(inputParams.receivableMoney / 100.0)
                .build());
        feeProcessor = ManualCursorInputProcessor.create(feeInput, new ManualCursorInputProcessor.Options.Builder2()
                .setMaxLength(MAX_INPUT_LENGTH)
                .setAllowDecimal(true)
                .setMaxDecimalPlaces(DECIMAL_DIGITS)
                .setClearLeadingZero(true)
                .build());
        // Prefill runs after both processors exist, so the views and the processors start from the
        // same params.
        initDialogData();
    }

    private void initDialogData() {
        if (inputParams == null) {
            Logger2.error(TAG, "[method = initDialogData]: invalid variable mManualRecordInputParams");
            return;
        }
        if (!StringUtils2.isEmpty(inputParams.title)) {
            titleView.setText(inputParams.title);
        }
        // A zero or negative discount leaves the field empty, while a fee of zero is still written
        // as text.
        if (inputParams.discountMoney > 0) {
            setDiscountMoney(inputParams.discountMoney);
        }
        if (inputParams.fee >= 0) {
            setFeeMoney(inputParams.fee);
        }
        if (inputParams.receivableMoney >= 0) {
            // Shows the receivable amount minus the prefilled discount, e.g. 10000 - 1500 formats
            // 8500 cents; a negative receivable leaves the shown amount untouched.
            setReceivableMoney(inputParams.receivableMoney - inputParams.discountMoney);
        }
        // The confirm state comes from the field text, so it matches what the watcher computes on
        // later edits.
        setConfirmEnabled(getRealPayMoney() >= 0);
    }

    private void setDiscountMoney(long money) {
        String amountStr = MoneyUtils.formatCents(money);
        discountInput.setText(amountStr);
        // A prefilled discount is fully selected; otherwise the cursor goes to the end of the
        // text.
        discountApplied = money > 0;
        if (discountApplied) {
            discountInput.selectAll();
        } else {
            discountInput.setSelection(discountInput.getText().length());
        }
    }

    private void setFeeMoney(long money) {
        String amountStr = MoneyUtils.formatCents(money);
        feeInput.setText(amountStr);
    }

    /**
     * 设置实际记录金额的数值
     */
    private void setReceivableMoney(long money) {
        String amountStr = MoneyUtils.formatCents(money);
        moneyShowView.setText(amountStr);
    }

    /**
     * 实际记录金额 = 应收金额 - 优惠金额，参数未设置时返回 -1
     * 
     */
    private long getRealPayMoney() {
        long payMoney = 0L;
        if (inputParams == null) {
            Logger2.error(TAG, "[method = getRealPayMoney]: invalid variable mManualRecordInputParams");
            return -1;
        }

        // The discount is read from the field text on every call, so the result follows the latest
        // keystroke rather than the params' discountMoney.
        long discountMoney = MoneyUtils.toCents(discountInput.getText().toString());
        payMoney = inputParams.receivableMoney - discountMoney;
        return payMoney;
    }

    /**
     * Walks down ContextWrapper base contexts recursively until it finds an Activity; a context
     * that is neither an Activity nor a wrapper yields null.
     */
    private Activity findActivity(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("You cannot show a dialog on a null Context");
        } else if (context instanceof Application) {
            throw new IllegalArgumentException("You cannot show a dialog on a Application Context");
        }
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    private void onCloseDialog() {
        Logger2.info(TAG, "CheckoutMultiInputDialog.onCloseDialog");
        // dismiss is wrapped so that a failure while closing is logged as a warning instead of
        // propagating.
        try {
            this.dismiss();
        } catch (Exception e) {
            Logger2.warn(TAG, "dismiss Exception ex = " + e.getMessage());
        }
    }

    @Override
    public void show() {
        // The window is stretched to full width and pinned to the bottom after super.show().
        super.show();
        Window w = getWindow();
        if (w != null && w.getAttributes() != null) {
            WindowManager.LayoutParams l = w.getAttributes();
            l.width = ViewGroup.LayoutParams.MATCH_PARENT;
            l.gravity = Gravity.BOTTOM;
            w.setAttributes(l);
        }
    }

    /**
     * Public, so callers can also toggle the keyboard's confirm key; the watcher and
     * initDialogData pass whether the pay amount is not negative.
     */
    public void setConfirmEnabled(boolean enabled) {
        setKeyboardConfirmEnable(keyboard, enabled);
    }

    private void setKeyboardConfirmEnable(WaiterNormalKeyboard keyboard, boolean enable) {
        keyboard.setConfirmEnable(enable);

    }

    /**
     * A close request from BaseDialog takes the same logged, guarded dismiss path as the close
     * button.
     */
    @Override
    protected void onCloseRequested() {
        onCloseDialog();
    }

    public void setOnPayNumberConfirmListener(OnPayNumberConfirmListener onPayNumberConfirmListener) {
        this.onPayNumberConfirmListener = onPayNumberConfirmListener;
    }

}
