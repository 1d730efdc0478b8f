/*
 * Numeric keypad dialog for entering a received payment in cents. Key presses go through a
 * PriceInputBuffer, which holds the typed text. After each change its price is copied into inputPrice
 * and its text into inputText. The detail line (change due or amount still owed) is then
 * recomputed and the amount is reported to PayCallback. Quick-amount buttons replace the input
 * wholesale, commit dismisses and passes the final amount to onConfirm, and cancelPay dismisses
 * and calls onCancel. Prices and title must be set before onCreate, which formats the preset
 * input.
 */
package com.sankuai.ng.checkout.pad.pay.cash;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.pad.verify.PadNumberInputView;
import com.sankuai.ng.checkout.databinding.DialogPayBinding;
import com.sankuai.ng.checkout.helper.PriceRounding;
import com.sankuai.ng.checkout.mobile.dialog.BaseCheckoutDialogFragment;
import com.sankuai.ng.checkout.pad.pay.PadPriceArrayFlowLayout;
import com.sankuai.ng.checkout.pad.pay.PriceInputBuffer;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.MoneyUtils;

import java.util.List;

/**
 * 点菜宝-通用支付结账数字键盘对话框
 */
public class PayCalculateDialogFragment extends BaseCheckoutDialogFragment implements
        PadNumberInputView.OnNumberInputListener {

    public static final String TAG = "PayCalculateDialogFragment";
    /**
     * Holds the keypad state. It is not seeded with the preset inputPrice, so the first key press
     * replaces the preset display with the calculator's own text.
     */
    protected PriceInputBuffer calculator = new PriceInputBuffer();
    /**
     * Amount due, in cents. It is compared with inputPrice to choose between the change text and
     * the remaining text.
     */
    protected long receivablePrice;
    /**
     * Order total in cents, used only for display in the detail line.
     */
    protected long totalPrice;
    /**
     * Current entered amount in cents, kept in step with the calculator after every edit.
     */
    protected long inputPrice;

    /**
     * Observable fields, so views bound through setFragment refresh whenever a value is set.
     */
    public final ObservableField<String> titleText = new ObservableField<>();
    public final ObservableField<String> inputText = new ObservableField<>();
    public final ObservableField<String> detailText = new ObservableField<>();
    public final ObservableField<Boolean> allowNegative = new ObservableField<>();

    protected PayCallback callback;
    protected DialogPayBinding binding;

    /**
     * 简易新建收钱数字键盘对话框
     *
     * @param title 对话框标题
     * @return PayCalculateDialogFragment
     */
    public static PayCalculateDialogFragment newInstance(String title,
                                                         long receivablePrice,
                                                         long inputPrice,
                                                         long totalPrice,
                                                         boolean allowNegative) {
        PayCalculateDialogFragment payCalculateDialogFragment = new PayCalculateDialogFragment();
        payCalculateDialogFragment.titleText.set(title);
        payCalculateDialogFragment.allowNegative.set(allowNegative);
        payCalculateDialogFragment.receivablePrice = receivablePrice;
        payCalculateDialogFragment.totalPrice = totalPrice;
        payCalculateDialogFragment.inputPrice = inputPrice;
        return payCalculateDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputText.set(MoneyUtils.format(inputPrice));
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initViews, which registers listeners on its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.ck_pad_dialog_fragment_pay, container, false);
        binding.setFragment(this);
        initViews();
        return binding.getRoot();
    }

    protected void initViews() {
        binding.numberInput.setOnNumberInputListener(this);
        binding.iconImage.setVisibility(View.VISIBLE);
        binding.priceArrayLayout.setOnQuickNumClickListener(new PadPriceArrayFlowLayout.OnQuickNumClickListener() {
            @Override
            public void onClick(String amount) {
                applyQuickAmount(amount);
            }
        });
        // Fills the detail line and commit state for the preset amount before any key is pressed.
        updateDetail();
    }

    /**
     * 设置应收金额
     *
     * @param receivablePrice 对应金额 单位：分
     */
    public void setReceivablePrice(long receivablePrice) {
        this.receivablePrice = receivablePrice;
    }

    /**
     * 设置单号总金额
     *
     * @param totalPrice 对应金额 单位：分
     */
    public void setTotalPrice(long totalPrice) {
        this.totalPrice = totalPrice;
    }


    protected void updateQuickNumbers() {
        // Converts cents to yuan as a float before asking for rounding options; for example, 12345
        // becomes 123.45.
        List<String> prices = PriceRounding.getRoundingOptions(receivablePrice * 0.01f, "");
        binding.priceArrayLayout.setArray(prices);
    }

    public void updateDetail() {
        detailText.set(getDetailText());
        // Commit stays disabled while the entered amount is negative; zero is allowed.
        binding.numberInput.setCommitEnabled(inputPrice >= 0);
    }

    protected String getDetailText() {
        // With receivable 10000, input 12000 shows the total and 2000 as change, and input 8000
        // shows the total and 2000 still owed. Equal amounts take the change branch with zero.
        return inputPrice >= receivablePrice ? ResourceUtils.getString(R.string.nw_pad_checkout_pay_detail, MoneyUtils.format(totalPrice),
                MoneyUtils.format(inputPrice - receivablePrice)) : ResourceUtils.getString(R.string.nw_pad_checkout_pay_detail1, MoneyUtils.format(totalPrice),
                MoneyUtils.format(receivablePrice - inputPrice));
    }

    /**
     * 通知当前输入金额
     */
    public void notifyAmountChanged() {
        // Unlike refreshAndNotify, this does not touch the binding, so it can be called before the
        // view exists.
        if (callback != null) {
            callback.onAmountChanged(inputPrice);
        }
    }

    @Override
    public boolean isBackgroundDismissible() {
        return false;
    }

    @Override
    protected int getDialogHeight() {
        return (int) getResources().getDimension(R.dimen.dp_400);
    }

    @Override
    public void onClear() {
        // Every keypad handler follows the same order: update the calculator, copy its price and
        // text, then refresh and notify. This way the detail line and the callback always see the
        // new amount.
        calculator.clear();
        inputPrice = calculator.toCents();
        inputText.set(calculator.getText());
        refreshAndNotify();
    }

    private void refreshAndNotify() {
        updateDetail();
        if (callback != null) {
            callback.onAmountChanged(inputPrice);
        }

    }

    @Override
    public void onDigitInput(String digit) {
        calculator.appendText(digit);
        inputPrice = calculator.toCents();
        inputText.set(calculator.getText());
        refreshAndNotify();
    }

    @Override
    public void onDot() {
        calculator.appendText(".");
        inputPrice = calculator.toCents();
        inputText.set(calculator.getText());
        refreshAndNotify();
    }

    @Override
    public void onBackspace() {
        calculator.backspace();
        inputPrice = calculator.toCents();
        inputText.set(calculator.getText());
        refreshAndNotify();
    }

    @Override
    public void onCommit() {
        // Dismisses first, then reports. The amount passed is whatever inputPrice held at commit.
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.onConfirm(inputPrice);
        }
    }

    private void applyQuickAmount(String price) {
        // The chosen string is shown as given. The calculator is reset to it so that later digits
        // or backspace continue from the quick amount.
        inputPrice = PriceInputBuffer.parseCents(price);
        inputText.set(price);
        calculator.setValue(price);
        refreshAndNotify();
    }

    public void cancelPay() {
        // The dialog is dismissed even when no callback is set; in that case nothing is reported.
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * onAmountChanged fires after every edit, onConfirm once on commit, and onCancel from
     * cancelPay. All amounts are in cents.
     */
    public interface PayCallback {
        void onCancel();

        void onAmountChanged(long amount);

        void onConfirm(long amount);
    }
}
