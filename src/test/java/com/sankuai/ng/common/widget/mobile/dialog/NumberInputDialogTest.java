/*
 * Types on NumberInputDialog's keypad by clicking views found by tag, then checks the text in
 * tv_result_price after each run of keys. The tests cover the maximum value and decimal-place
 * limits, the backspace key, the double-zero key and the replacement of a seeded initial value.
 * They also cover NumberPeekLayout opening the dialog from its number view and taking the
 * committed count. Each dialog is shown in a FragmentActivity, and its transactions are flushed
 * and the looper idled before its view is read. Commit passes the value to the ResultListener and
 * removes the dialog.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * 数字键盘弹窗：按键拼出数值，小数位数与最大值受限（超出的按键不生效）；确认把数值交给结果监听并关闭
 */
@RunWith(RobolectricTestRunner.class)
public class NumberInputDialogTest {

    @Test
    public void keysBuildTheValueWithinItsLimitsAndCommitReportsIt() {
        AppContext.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<Double> results = new ArrayList<>();
        NumberInputDialog dialog = new NumberInputDialog();
        dialog.setTitle("修改数量");
        dialog.setCommitText("确定");
        dialog.setMaxDigits(5);
        dialog.setMaxValue(99);
        dialog.setAllowDecimal(true);
        dialog.setDecimalDigits(1);
        // The ResultListener set here receives the committed value; the test keeps only the
        // double.
        dialog.setDismissListener(new NumberInputDialog.ResultListener() {
            @Override
            public void onResult(double value, String numberText, double maxValue) {
                results.add(value);
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "number");
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getView();
        TextView result = root.findViewById(R.id.tv_result_price);

        // With maxValue 99, a third 9 would make 999, so that key is ignored and the text stays
        // 99.
        press(root, "9", "9", "9");
        assertEquals("99", result.getText().toString());
        // Two backspaces clear 99. Then 1, 2, '.' and 5 build 12.5, and the 6 is dropped because
        // decimalDigits is 1.
        press(root, "B", "B", "1", "2", ".", "5", "6");
        assertEquals("12.5", result.getText().toString());
        // Backspace removes only the decimal digit and keeps the point, leaving 12.
        press(root, "B");
        assertEquals("12.", result.getText().toString());
        // Typing 5 after "12." gives 12.5 again, which is the value commit must report.
        press(root, "5");

        root.findViewById(R.id.commit).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        // 0.0001 is the tolerance for comparing the reported double.
        assertEquals(12.5, results.get(0), 0.0001);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aCountPickerWithNoMinimumTakesTheTypedCount() {
        AppContext.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NumberPeekLayout peek = new NumberPeekLayout(activity, null);
        activity.setContentView(peek);
        peek.setCallback(new NumberPeekLayout.NumberPeekCallback() {
            @Override
            public boolean onPlusIntercept(View view, int count) {
                return false;
            }

            @Override
            public boolean onReduceIntercept(View view, int count) {
                return false;
            }

            // With plus and reduce not intercepted and this returning true, the test expects the
            // layout to take the typed count.
            @Override
            public boolean onNumberInput(NumberInputDialog inputDialog, View view, double count) {
                return true;
            }

            @Override
            public void onCountUpdated(View numView, int count) {
            }
        });
        // Seeds the count with 2, which the typed 5 must replace.
        peek.setCount(2);
        shadowOf(Looper.getMainLooper()).idle();

        // checkedPerformClick also fails if the number view cannot actually be clicked, unlike a
        // plain performClick.
        shadowOf(peek.getNumberView()).checkedPerformClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up by the tag NumberPeekLayout shows it under: its class name plus
        // "@NumberInputDialog".
        NumberInputDialog dialog = (NumberInputDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(NumberPeekLayout.class.getName() + "@NumberInputDialog");
        assertNotNull(dialog);
        View root = dialog.getView();
        press(root, "5");
        shadowOf(root.<View>findViewById(R.id.commit)).checkedPerformClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        // After a single 5 and a commit, both the count and the number view's text must read 5.
        assertEquals(5, peek.getCount());
        assertEquals("5", ((TextView) peek.getNumberView()).getText().toString());
    }

    @Test
    public void doubleZeroKeepsTheRulesOfTheZeroKey() {
        AppContext.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NumberInputDialog dialog = new NumberInputDialog();
        dialog.setCommitText("确定");
        dialog.setMaxDigits(6);
        dialog.setMaxValue(9999);
        dialog.setAllowDecimal(true);
        dialog.setDecimalDigits(1);
        dialog.show(activity.getSupportFragmentManager(), "number");
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getView();
        TextView result = root.findViewById(R.id.tv_result_price);

        // With only 0 on display, the double-zero key adds nothing, just as another 0 would, so
        // the text stays "0".
        press(root, "0", "D");
        assertEquals("0", result.getText().toString());
        // 1.5 already uses the one allowed decimal place, so the double-zero key adds no zeros and
        // the text stays 1.5.
        press(root, "1", ".", "5", "D");
        assertEquals("1.5", result.getText().toString());
    }

    @Test
    public void aTooLargeFirstDigitLeavesTheSeededValueToBeReplaced() {
        AppContext.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<Double> results = new ArrayList<>();
        NumberInputDialog dialog = new NumberInputDialog();
        dialog.setCommitText("确定");
        // maxDigits 1 and maxValue 5 allow a single digit no greater than 5, and setInitialValue
        // seeds 3.
        dialog.setMaxDigits(1);
        dialog.setMaxValue(5);
        dialog.setInitialValue(3);
        dialog.setDismissListener(new NumberInputDialog.ResultListener() {
            @Override
            public void onResult(double value, String numberText, double maxValue) {
                results.add(value);
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "number");
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getView();
        TextView result = root.findViewById(R.id.tv_result_price);
        assertEquals("3", result.getText().toString());

        // The 7 exceeds maxValue 5 and is ignored, so the seeded 3 stays. The 4 then replaces that
        // seed instead of being appended, so the text reads 4 and commit reports 4.0.
        press(root, "7", "4");
        assertEquals("4", result.getText().toString());
        shadowOf(root.<View>findViewById(R.id.commit)).checkedPerformClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertEquals(4.0, results.get(0), 0.0001);
    }

    /**
     * Clicks each key under root in order, found by its tag. Keys are tagged with their label,
     * such as "B" for backspace, "D" for double zero and "." for the point. A tag with no view
     * makes findViewWithTag return null, and the click then throws.
     */
    private static void press(View root, String... tags) {
        for (String tag : tags) {
            root.findViewWithTag(tag).performClick();
        }
    }
}
