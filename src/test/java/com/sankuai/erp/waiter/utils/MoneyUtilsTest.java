/*
 * 元转分（MoneyUtils.roundToCents）：四舍五入到最接近的分，负金额也取最接近的分。
 */
package com.sankuai.erp.waiter.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs under Robolectric so Android classes resolve on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyUtilsTest {

    @Test
    public void negativeYuanRoundsToTheNearestCent() {
        // 1.234 yuan is 123.4 cents, which rounds to 123.
        assertEquals(123L, MoneyUtils.roundToCents(1.234));
        // -1.234 yuan is -123.4 cents, which rounds to -123, the nearest cent, not -124.
        assertEquals(-123L, MoneyUtils.roundToCents(-1.234));
    }
}
