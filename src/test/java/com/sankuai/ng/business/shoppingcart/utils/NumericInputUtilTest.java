/*
 * 称重/数量小键盘的输入规则：拼接数字和小数点、删到只剩 0、小数位数和上下限的校验。
 */
package com.sankuai.ng.business.shoppingcart.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NumericInputUtilTest {

    /**
     * Feeds keys one at a time through appendInput, starting from an empty string as a keypad
     * would, and returns the final text.
     */
    private static String type(String... keys) {
        String value = "";
        for (String key : keys) {
            value = NumericInputUtil.appendInput(value, key);
        }
        return value;
    }

    @Test
    public void typingAWeight() {
        assertEquals("0.5", type("0", ".", "5"));
        // A leading 0 followed by a digit is replaced, giving 5 rather than 05.
        assertEquals("5", type("0", "5"));
        // The second "." is ignored, so the keys 1 . 2 . 5 give 1.25.
        assertEquals("1.25", type("1", ".", "2", ".", "5"));
        assertEquals("1.2", NumericInputUtil.deleteLastChar("1.25"));
        // Deleting the only digit leaves 0 rather than an empty string.
        assertEquals("0", NumericInputUtil.deleteLastChar("7"));
        // Cuts the value to three decimals without rounding: 1.23456 becomes 1.234, not 1.235.
        assertEquals("1.234", NumericInputUtil.truncateDecimals("1.23456"));
    }

    @Test
    public void limitsOnDecimalsAndRange() {
        assertTrue(NumericInputUtil.isDecimalWithinLimit("1.2", "3", 2));
        // 1.23 already has two decimals, so appending 4 would make three, which is over the limit
        // of 2.
        assertFalse(NumericInputUtil.isDecimalWithinLimit("1.23", "4", 2));
        assertTrue(NumericInputUtil.isDecimalWithinLimit("12", "3", 0));
        assertTrue(NumericInputUtil.isValueAtMost("9", "9", 99));
        // Appending 9 to 99 would give 999, which is above the maximum of 99; appending 9 to "9"
        // gives exactly 99 and passes.
        assertFalse(NumericInputUtil.isValueAtMost("99", "9", 99));
        // Empty input counts as below the minimum of 0.01.
        assertFalse(NumericInputUtil.isAtLeast("", 0.01));
        assertTrue(NumericInputUtil.isMultipleOf("7", 1, 3));
        assertFalse(NumericInputUtil.isMultipleOf("8", 1, 3));
    }
}
