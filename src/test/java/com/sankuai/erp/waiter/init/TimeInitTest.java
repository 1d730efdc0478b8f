/*
 * 启动任务 TimeInit 建好时间服务：之后各处 TimeManager.getInstance() 都能取到当前时间
 */
package com.sankuai.erp.waiter.init;

import static org.junit.Assert.assertTrue;

import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeInitTest {

    @Test
    public void timeManagerAnswersAfterTheTaskRan() {
        // AppContext is initialised before TimeInit so that the time service is built with an
        // application context.
        AppContext.init(RuntimeEnvironment.getApplication());
        new TimeInit().init();

        // before is taken after init, so now must not lag the system clock. The window accepts 0
        // to 59,999 ms ahead: with before = 1,000, any now from 1,000 to 60,999 passes.
        long before = System.currentTimeMillis();
        long now = TimeManager.getInstance().currentTimeMillis();
        assertTrue(now >= before && now - before < 60_000L);
    }
}
