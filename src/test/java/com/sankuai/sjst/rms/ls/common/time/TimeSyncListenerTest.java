/*
 * Checks that the clock singleton is absent until TimeSyncListener.contextInitialized runs, and
 * that DateUtils.getTime then agrees with it to within one second.
 */
package com.sankuai.sjst.rms.ls.common.time;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.sjst.local.server.utils.DateUtils;

import org.junit.Test;

/**
 * 服务启动前没有校时时钟；启动后 TimeManager 可用，DateUtils 的当前时间取自它
 */
public class TimeSyncListenerTest {

    @Test
    public void startCreatesTheClockThatDateUtilsReads() {
        try {
            // This holds only while nothing earlier in the same JVM has started the clock.
            TimeManager.getInstance();
            fail();
        } catch (IllegalStateException expected) {
            // 尚未启动
        }
        TimeSyncListener listener = new TimeSyncListener();
        listener.contextInitialized(null);
        try {
            long before = System.currentTimeMillis();
            long now = DateUtils.getTime();
            assertTrue(Math.abs(TimeManager.getInstance().currentTimeMillis() - now) < 1000);
            assertTrue(now >= before - 1000);
        } finally {
            // Runs even when an assertion fails, so the listener started here is always destroyed.
            listener.contextDestroyed(null);
        }
    }
}
