/*
 * 旧版数字键盘（菜品详情的称重/时价输入）：不允许为空时空输入不能确认；库存不足被校验拒绝时键盘显示可点数量，
 * 下一次按键替换它。
 */
package com.sankuai.erp.waiter.ng.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WaiterNumberInputPopupWindowFragmentTest {

    /**
     * Shows the pad on a fresh activity's fragment manager and runs pending transactions, so
     * getView is ready as soon as this returns.
     */
    private FragmentManager show(WaiterNumberInputPopupWindowFragment pad) {
        AppUtils.init(RuntimeEnvironment.application);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        pad.showDialog(fm);
        fm.executePendingTransactions();
        return fm;
    }

    /**
     * Keys are located by their tag, which is the key's text; an unknown tag would make this throw
     * NullPointerException.
     */
    private static void press(WaiterNumberInputPopupWindowFragment pad, String key) {
        pad.getView().findViewWithTag(key).performClick();
    }

    @Test
    public void emptyEntryCannotBeCommittedWhenEmptyIsNotAllowed() {
        WaiterNumberInputPopupWindowFragment pad = new WaiterNumberInputPopupWindowFragment();
        pad.setUseInputBuffer(true);
        pad.setAllowEmpty(false);
        pad.setShowKeyboard(true);
        show(pad);
        View commit = pad.getView().findViewById(R.id.commit);
        // With nothing typed, commit starts disabled; a single digit is enough to enable it.
        assertFalse(commit.isEnabled());
        assertEquals(View.VISIBLE, pad.getView().findViewById(R.id.keyboard).getVisibility());

        press(pad, "5");
        assertTrue(commit.isEnabled());
    }

    @Test
    public void rejectedAmountIsReplacedByTheAvailableOneAndTheNextKeyReplacesIt() {
        final WaiterNumberInputPopupWindowFragment pad = new WaiterNumberInputPopupWindowFragment();
        final List<Double> committed = new ArrayList<>();
        // Max 99999 and length 9 are far above the input, so 5 is refused only by the validator,
        // not by these limits.
        pad.setMaxValue(99999d);
        pad.setMaxLength(9);
        pad.setDefaultValue(1);
        pad.setFirstInput(true);
        pad.setDismissListener((value, text, max) -> committed.add(value));
        // 库存只剩 3：超出即拒绝，并把可点数量放进键盘（菜品详情的 numberInputCheckListener 的做法）
        pad.setValidator(v -> {
            if (v > 3) {
                pad.setAvailableValue(3);
                return false;
            }
            return true;
        });
        show(pad);
        TextView entry = (TextView) pad.getView().findViewById(R.id.tv_result_price);

        press(pad, "5");
        // 5 fails validation: nothing is committed, and the entry now shows the available 3.
        pad.getView().findViewById(R.id.commit).performClick();
        assertTrue(committed.isEmpty());
        assertEquals("3", entry.getText().toString());

        // The next key starts a new entry, giving 2 rather than 32. 2 passes the validator and is
        // committed exactly once.
        press(pad, "2");
        assertEquals("2", entry.getText().toString());
        pad.getView().findViewById(R.id.commit).performClick();
        assertEquals(1, committed.size());
        assertEquals(2d, committed.get(0), 0.0001);
    }
}
