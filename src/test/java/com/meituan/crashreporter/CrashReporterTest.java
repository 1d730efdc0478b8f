/*
 * A do-nothing default handler is installed before each test, so if init's handler passes a crash
 * on, it reaches only that handler and never the platform one. The test then sends six crashes of
 * one type through the handler init leaves in place, adds a manual report, and reads the crash
 * cache to check the throttle, the order and the extra info. The earlier default handler is
 * restored afterwards, so the test's handler does not outlive the test in the JVM.
 */
package com.meituan.crashreporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meituan.crashreporter.cache.CrashRecordCache;
import com.meituan.crashreporter.crash.CrashInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * 崩溃上报：初始化后，未捕获的崩溃经 snare 的分发和每日限流（每类一天至多 5 条）记入崩溃缓存，
 * 手动上报的异常也记入，附加信息带上配置的 extra JSON 和自定义信息。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashReporterTest {
    private Thread.UncaughtExceptionHandler saved;

    @Before
    public void setUp() {
        saved = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
            }
        });
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(saved);
    }

    @Test
    public void crashesAreThrottledAndCachedWithTheirExtraInfo() throws Exception {
        CrashReporter.getInstance().init(RuntimeEnvironment.getApplication(), new CrashConfig2() {
            @Override
            public String getDeviceId() {
                return "dev-1";
            }

            @Override
            public String getToken() {
                return "";
            }

            @Override
            public String getExtraJson() {
                return "{\"poiId\":\"42\"}";
            }
        });
        // The key and value stored here turn up later as tableNo in the extra info of the cached
        // manual report.
        CrashReporter.reportMessage("tableNo", "A3");

        // After init, the default handler is the reporter's, so calling it directly feeds it a
        // crash without ending the current thread.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Six crashes of one type against a limit of five a day: boom 0 to boom 4 are cached and
        // boom 5 is dropped.
        for (int i = 0; i < 6; i++) {
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom " + i));
        }
        CrashReporter.reportException(new RuntimeException("manual"), CrashReporter.LEVEL_ERROR, "order", false);

        List<CrashInfo> crashes = CrashRecordCache.getRecentCrashes(10);
        // Six entries: the five crashes that passed the limit plus the manual report.
        assertEquals(6, crashes.size());
        // getRecentCrashes lists the newest first: the manual report at index 0, then boom 4 down
        // to boom 0 at index 5.
        assertTrue(crashes.get(0).getLog().contains("manual"));
        assertTrue(crashes.get(1).getLog().contains("boom 4"));
        assertTrue(crashes.get(5).getLog().contains("boom 0"));
        // The uuid comes from getDeviceId of the config given to init.
        assertEquals("dev-1", crashes.get(0).getUuid());
        // The extra info merges three sources: poiId from getExtraJson, tableNo from
        // reportMessage, and option from the fourth argument of reportException.
        JSONObject extra = new JSONObject(crashes.get(0).getExtraInfo());
        assertEquals("42", extra.getString("poiId"));
        assertEquals("A3", extra.getString("tableNo"));
        assertEquals("order", extra.getString("option"));
    }
}
