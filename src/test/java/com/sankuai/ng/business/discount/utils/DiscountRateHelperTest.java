/*
 * 自定义折扣的快捷折扣率：默认 9、8、7、6 折；用过的折扣率按次数（同次数时折扣率小的在前）取前四个换进默认值，结果从低到高。
 */
package com.sankuai.ng.business.discount.utils;

import static org.junit.Assert.assertEquals;

import com.sankuai.erp.waiter.init.PreferenceInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DiscountRateHelperTest {

    @Test
    public void mostUsedRatesReplaceTheDefaults() {
        // Preferences are initialized before the helper is created under the name
        // "discount-rate-test".
        new PreferenceInit().init();
        DiscountRateHelper helper = DiscountRateHelper.create("discount-rate-test");
        // Nothing has been saved yet, so the defaults 60, 70, 80, 90 come back in ascending order.
        assertEquals(Arrays.asList(60, 70, 80, 90), helper.getTopDiscountRates());

        for (int rate : new int[]{85, 85, 85, 75, 75, 90}) {
            helper.saveDiscount(rate);
        }
        // The saved rates 85, 75 and 90 (used 3, 2 and 1 times) all appear, joined by the default
        // 60, sorted from low to high.
        assertEquals(Arrays.asList(60, 75, 85, 90), helper.getTopDiscountRates());
    }
}
