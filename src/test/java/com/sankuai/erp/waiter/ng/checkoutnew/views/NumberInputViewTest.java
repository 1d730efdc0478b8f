/*
 * 旧版团购券码输入（NumberInputView）：每框满 4 位自动跳到下一框，末框不限长；空框删除先退回上一框；券码按框顺序拼接。
 */
package com.sankuai.erp.waiter.ng.checkoutnew.views;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NumberInputViewTest {

    @Test
    public void digitsFillTheBoxesInTurnAndDeleteStepsBack() {
        // Called by hand because the view is built with new and not inflated, so the framework
        // never calls onFinishInflate itself.
        NumberInputView view = new NumberInputView(RuntimeEnvironment.application);
        view.onFinishInflate();
        // Thirteen digits typed one at a time fill several boxes in turn, and getInput must join
        // them back in typing order.
        for (char c : "1234567890123".toCharArray()) {
            view.appendDigits(String.valueOf(c));
        }
        assertEquals("1234567890123", view.getInput());

        view.clear();
        for (char c : "12345".toCharArray()) {
            view.appendDigits(String.valueOf(c));
        }
        // From "12345", three deletes remove 5, 4 and 3 across the box boundary, leaving "123".
        view.deleteDigit();
        view.deleteDigit();
        view.deleteDigit();
        assertEquals("123", view.getInput());
    }
}
