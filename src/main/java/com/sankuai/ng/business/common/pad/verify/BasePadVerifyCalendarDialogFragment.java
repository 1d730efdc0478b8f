/*
 * Provides a four-box numeric code dialog whose entry subclasses compare against today's month and
 * day. onCreateView inflates the layout, and bindViews wires the close button and the
 * PadNumberInputView keypad, which calls back into onDigitInput, onBackspace and onClear. Those
 * callbacks share currentIndex, the count of filled boxes, and keep the keypad's commit key
 * enabled only when all four boxes are filled. Subclasses read the entry with getInputCode,
 * compare it to getTodayDateCode, and override onCommit and isCloseButtonVisible.
 */
package com.sankuai.ng.business.common.pad.verify;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;

import java.util.Calendar;
import java.util.Locale;

public class BasePadVerifyCalendarDialogFragment extends BaseDialogFragment implements PadNumberInputView.OnNumberInputListener {

    PadNumberInputView numberInput;
    protected TextView[] inputViews;
    /**
     * Number of boxes filled so far, which is also the index of the next box to write; it is kept
     * between 0 and CODE_LENGTH, so a value of 4 means the code is complete.
     */
    private int currentIndex = 0;
    private View rootView;
    private static final int CODE_LENGTH = 4; // 验证码长度为4

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.nw_pad_dialog_fragment_change_mode, container);
        bindViews();
        return rootView;
    }

    private void bindViews() {
        View imgClose = rootView.findViewById(R.id.img_close);
        TextView tvInput1 = (TextView) rootView.findViewById(R.id.tv_input1);
        TextView tvInput2 = (TextView) rootView.findViewById(R.id.tv_input2);
        TextView tvInput3 = (TextView) rootView.findViewById(R.id.tv_input3);
        TextView tvInput4 = (TextView) rootView.findViewById(R.id.tv_input4);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        numberInput = (PadNumberInputView) rootView.findViewById(R.id.view_number_input);
        numberInput.setOnNumberInputListener(this);
        // Commit starts disabled because no digit has been entered yet; the dot and double-zero
        // keys are blanked because each box holds a single digit.
        numberInput.setCommitEnabled(false);
        numberInput.setDotEnable(false);
        numberInput.setDoubleZeroEnable(false);

        // isCloseButtonVisible is read while the views are bound, so a subclass must have its
        // value ready before the view is created.
        if (isCloseButtonVisible()) {
            imgClose.setVisibility(View.VISIBLE);
        } else {
            imgClose.setVisibility(View.GONE);
        }

        inputViews = new TextView[]{tvInput1, tvInput2, tvInput3, tvInput4};
    }

    @Override
    public boolean isBackgroundDismissible() {
        return false;
    }

    protected int getDialogWidth() {
        return (int) getResources().getDimension(R.dimen.dp_400);
    }

    private void setCurrentDigit(String digit) {
        // Guards the case where all four boxes are full: currentIndex is then 4, one past the last
        // box, and the extra digit is dropped.
        if (currentIndex >= 0 && currentIndex < inputViews.length) {
            inputViews[currentIndex].setText(digit);
        }
    }

    private void updateCommitState() {
        numberInput.setCommitEnabled(currentIndex == CODE_LENGTH);
    }

    protected boolean isCloseButtonVisible() {
        return false;
    }

    @Override
    public void onClear() {
        for (TextView tvInput : inputViews) {
            tvInput.setText("");
        }
        currentIndex = 0;
        updateCommitState();
    }

    @Override
    public void onDigitInput(String digit) {
        setCurrentDigit(digit);
        // Advancing and then clamping at CODE_LENGTH means a fifth key press writes nothing and
        // leaves the index at 4, so commit stays enabled.
        currentIndex++;
        if (currentIndex > CODE_LENGTH) {
            currentIndex = CODE_LENGTH;
        }
        updateCommitState();
    }

    @Override
    public void onDot() {
    }

    @Override
    public void onBackspace() {
        // Steps back before clearing, so with three digits entered (index 3) the third box, at
        // index 2, is emptied; at index 0 the clamp keeps it at 0 and the first box is cleared
        // again.
        currentIndex--;
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        setCurrentDigit("");
        updateCommitState();
    }

    @Override
    public void onCommit() {

    }

    /**
     * Joins the four box texts in order; while boxes are still empty the result is shorter than
     * four characters, e.g. "12" after two digits.
     */
    protected String getInputCode() {
        StringBuilder sb = new StringBuilder();
        for (TextView tvInput : inputViews) {
            sb.append(tvInput.getText());
        }
        return sb.toString();
    }

    // 当天日期，格式为MMdd
    protected String getTodayDateCode() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1; both parts are zero-padded, so a month field
        // of 2 and a day of 7 yield "0307".
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(Locale.getDefault(), "%02d", month));
        sb.append(String.format(Locale.getDefault(), "%02d", day));
        return sb.toString();
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

}
