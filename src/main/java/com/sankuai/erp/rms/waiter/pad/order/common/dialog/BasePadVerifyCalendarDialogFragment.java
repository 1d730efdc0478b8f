/*
 * Dialog base that collects a four-digit code on a keypad, showing one digit per TextView. Keypad
 * callbacks update inputLength and the digit views, and the commit key is enabled only while all
 * four digits are present. A subclass overrides onCommit to compare getInputPassword with
 * getCurrentDatePattern, and showsDigitPanel to show imgBack. The dialog reports false from
 * shouldAllowCancel.
 */
package com.sankuai.erp.rms.waiter.pad.order.common.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.view.PadNumberInputView;
import com.sankuai.erp.waiter.ng.base.WaiterBaseDialogFragment;
import com.sankuai.erp.waiter.ng.databinding.PadDialogFragmentChangeModeBinding;

import java.util.Calendar;

/**
 * 校验PAD当前日期输入框
 *
 */
public class BasePadVerifyCalendarDialogFragment extends WaiterBaseDialogFragment implements PadNumberInputView.NumberInputListener {

    private static final int PIN_LENGTH = 4;
    /**
     * 输入的位数
     */
    private int inputLength = 0;

    /**
     * 密码显示视图
     */
    protected TextView[] digitViews;

    private PadDialogFragmentChangeModeBinding binding;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.nw_pad_dialog_fragment_change_mode, container, false);
        if (binding != null) {
            binding.setDialogFragment(this);
        }
        setupKeypad();
        return binding.getRoot();
    }

    /**
     * Commit, dot and double-zero keys start disabled, so only digits and backspace change the
     * input until four digits are entered. The digitViews order fixes the slot each digit lands
     * in.
     */
    private void setupKeypad() {
        binding.numberInputView.setOnNumberInputListener(this);
        binding.numberInputView.setCommitEnabled(false);
        binding.numberInputView.setDotEnable(false);
        binding.numberInputView.setDoubleZeroEnable(false);
        binding.imgBack.setVisibility(showsDigitPanel() ? View.VISIBLE : View.GONE);

        digitViews = new TextView[PIN_LENGTH];
        digitViews[0] = binding.tvInput1;
        digitViews[1] = binding.tvInput2;
        digitViews[2] = binding.tvInput3;
        digitViews[3] = binding.tvInput4;
    }

    @Override
    public int getDialogWidth() {
        return (int) getResources().getDimension(R.dimen.dp_400);
    }

    /**
     * inputLength is the slot to write; at 4 the write is skipped, so a fifth digit changes
     * nothing on screen.
     */
    private void showDigit(String inputString) {
        if (inputLength >= 0 && inputLength < digitViews.length) {
            digitViews[inputLength].setText(inputString);
        }
    }

    private void refreshConfirmState() {
        binding.numberInputView.setCommitEnabled(inputLength == PIN_LENGTH);
    }

    @Override
    public void onClear() {
        //清空输入
        for (TextView textView : digitViews) {
            textView.setText("");
        }
        inputLength = 0;
        refreshConfirmState();
    }

    @Override
    public void onNumberInput(String inputString) {
        showDigit(inputString);
        // Example: after four digits inputLength is 4. A fifth call writes nothing, and the
        // counter goes to 5 and is then capped back to 4.
        inputLength++;
        if (inputLength > PIN_LENGTH) {
            //按多了，不处理
            inputLength = PIN_LENGTH;
        }
        refreshConfirmState();

    }

    @Override
    public void onDot() {

    }

    @Override
    public void onCommit() {

    }

    @Override
    public void onBackspace() {
        //退格
        inputLength--;
        if (inputLength < 0) {
            inputLength = 0;
        }

        showDigit("");
        refreshConfirmState();

    }

    /**
     * Joins the four digit views in order. Empty slots add nothing, so a partial entry gives a
     * shorter string.
     */
    protected String getInputPassword() {
        StringBuilder builder = new StringBuilder();
        for (TextView textView : digitViews) {
            builder.append(textView.getText());
        }
        return builder.toString();
    }

    /**
     * 当前日期月 + 日期
     *
     * @return 0401
     */
    protected String getCurrentDatePattern() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence +1. Each part is zero-padded to two digits, so 5
        // December gives "1205".
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        return String.format("%02d", month) + String.format("%02d", day);
    }

    @Override
    public boolean shouldAllowCancel() {
        return false;
    }

    /**
     * 安全关闭弹窗
     */
    public void dismissSafely() {
        // Unlike dismiss, dismissAllowingStateLoss does not throw when called after the host's
        // state has been saved.
        dismissAllowingStateLoss();
    }

    /**
     * 是否显示 imgBack 视图
     *
     * @return true：显示 / false：不显示
     */
    protected boolean showsDigitPanel() {
        return false;
    }
}
