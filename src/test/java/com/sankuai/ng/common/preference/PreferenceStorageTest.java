/*
 * Runs the PreferenceInit startup task with AppInfo.context set, then stores and reads a time
 * price through the TimePricePreference singleton. A sku with no stored price reads -1. The stored
 * value is also read straight from the SharedPreferences file named by PREFERENCE_NAME, under the
 * sku written as a decimal string, to show where it lands.
 */
package com.sankuai.ng.common.preference;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.deal.common.sdk.goods.TimePricePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 偏好存储：启动任务 PreferenceInit 设好存储后，时价按 sku 存入各自的偏好文件并可读回；未存过的读到 -1
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceStorageTest {

    @Test
    public void timePriceIsStoredInItsOwnFileAfterPreferenceInit() {
        AppInfo.context = RuntimeEnvironment.getApplication();
        // Runs before the first TimePricePreference use, since the storage is set up in this call.
        new PreferenceInit().init();

        TimePricePreference timePrice = TimePricePreference.getInstance();
        assertEquals(-1L, timePrice.getTimePrice(7L));
        timePrice.setTimePrice(7L, 1250L);

        assertEquals(1250L, timePrice.getTimePrice(7L));
        // Reads the file directly with 0 as the default; a missing key would give 0, not 1250, so
        // this proves the value sits under the key "7".
        assertEquals(1250L, RuntimeEnvironment.getApplication()
                .getSharedPreferences(TimePricePreference.PREFERENCE_NAME, Context.MODE_PRIVATE).getLong("7", 0L));
        // Another sku is unaffected and still reads -1.
        assertEquals(-1L, timePrice.getTimePrice(8L));
    }
}
