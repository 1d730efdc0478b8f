/*
 * Checks how AnalysisManager chooses a default client from the debug flag in AnalysisConfig, and
 * how reports reach per-channel event lists with the config's default fields appended. configure
 * installs a fresh config each time it is called. The test first sets debug, then reports through
 * the default client and through a named channel, then switches to non-debug and reads the default
 * client's name again.
 */
package com.sankuai.ng.business.monitor.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.monitor.analysis.android.AndroidAnalysisFactory;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;

/**
 * 埋点：调试环境默认走 techportal 通道、线上走 eco；每个通道一个客户端；事件带上默认字段按类型上报。
 */
public class AnalysisManagerTest {

    /**
     * Replaces the manager's config. AnalysisClient.getInstance() is read again after each call,
     * so the default client follows the latest config.
     */
    private static void configure(final boolean debug) {
        AnalysisManager.getInstance().setConfig(new AnalysisConfig() {
            @Override
            public boolean isDebug() {
                return debug;
            }

            @Override
            public AnalysisFactory getFactory() {
                return new AndroidAnalysisFactory();
            }

            @Override
            public HashMap<String, Object> getCustomDefaultLab() {
                // This map appears as the trailing {poi_id=42} in each recorded event string.
                HashMap<String, Object> lab = new HashMap<>();
                lab.put("poi_id", 42);
                return lab;
            }
        });
    }

    @Test
    public void defaultChannelFollowsEnvironmentAndEventsCarryDefaultLab() {
        configure(true);
        AnalysisClient debugClient = AnalysisClient.getInstance();
        assertEquals("techportal", debugClient.getName());
        assertSame(debugClient, AnalysisManager.getInstance().getReporter("techportal"));

        debugClient.getReporter().reportClick("page", "b_mc", "c_1");
        debugClient.with("rms").report("page", "b_bo", "c_2", null);
        List<String> techportal = AndroidAnalysisFactory.events("techportal");
        // Only the newest entry of each channel's event list is compared.
        assertEquals("MC page b_mc c_1 {poi_id=42}", techportal.get(techportal.size() - 1));
        List<String> rms = AndroidAnalysisFactory.events("rms");
        assertEquals("BO page b_bo c_2 {poi_id=42}", rms.get(rms.size() - 1));

        configure(false);
        assertEquals("eco", AnalysisClient.getInstance().getName());
        // The page key starts with the object's class name followed by "@".
        assertTrue(AnalysisCallbacks.getPageKey(this).startsWith(AnalysisManagerTest.class.getName() + "@"));
    }
}
