/*
 * 最近服务员（RecentWaitersUtil）：已存满十位时再选排在第一位的服务员，存下的十位一位不少，第十位仍在。
 */
package com.sankuai.ng.mobile.table.util;

import static org.junit.Assert.assertEquals;

import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecentWaitersUtilTest {

    @Test
    public void choosingTheFirstWaiterAgainKeepsAllTen() {
        // The application context is set first so that PreferenceInit and the shop info have a
        // context to store preferences under.
        AppContext.init(RuntimeEnvironment.getApplication());
        new PreferenceInit().init();
        ShopInfoManager.getInstance().setPoiId(9);
        // Adding 服务员10 first and 服务员1 last fills the list to ten, newest first, so it reads 服务员1
        // through 服务员10.
        for (int i = 10; i >= 1; i--) {
            RecentWaitersUtil.addWaiter("服务员" + i);
        }

        // Re-adding the name that is already first must not push 服务员10, the oldest entry, out of a
        // full list.
        RecentWaitersUtil.addWaiter("服务员1");

        List<String> recent = RecentWaitersUtil.getRecentWaiters();
        assertEquals(10, recent.size());
        assertEquals("服务员1", recent.get(0));
        assertEquals("服务员10", recent.get(9));
    }
}
