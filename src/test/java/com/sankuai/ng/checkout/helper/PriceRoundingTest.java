/*
 * 现金支付的快捷金额：收银弹窗以 receivablePrice * 0.01f（分转元）取整建议。
 */
package com.sankuai.ng.checkout.helper;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class PriceRoundingTest {

    /**
     * Passes an empty unit, so the options come back as bare numbers.
     */
    private static java.util.List<String> optionsForCents(long receivablePrice) {
        // 与 PayCalculateDialogFragment.updateQuickNumbers 相同的换算
        return PriceRounding.getRoundingOptions(receivablePrice * 0.01f, "");
    }

    @Test
    public void fractionalAmountStartsWithItsCeiling() {
        // 23.40 starts with its ceiling of 24, followed by 30, 50 and 100; 79.50 gives 80 and 100.
        assertEquals(Arrays.asList("24", "30", "50", "100"), optionsForCents(2340));
        assertEquals(Arrays.asList("80", "100"), optionsForCents(7950));
    }

    @Test
    public void wholeAmountSkipsItself() {
        // A whole amount is not offered as its own option; at 200, which is above 100, no option
        // is left.
        assertEquals(Arrays.asList("30", "50", "100"), optionsForCents(2300));
        assertEquals(Arrays.asList("50", "100"), optionsForCents(2000));
        assertEquals(Collections.singletonList("100"), optionsForCents(9500));
        assertEquals(Collections.<String>emptyList(), optionsForCents(20000));
    }

    @Test
    public void currencyUnitPrefixesEveryOption() {
        // 123 gives 130, 150 and 200, each prefixed with the unit.
        assertEquals(Arrays.asList("¥130", "¥150", "¥200"), PriceRounding.getRoundingOptions(123, "¥"));
    }
}
