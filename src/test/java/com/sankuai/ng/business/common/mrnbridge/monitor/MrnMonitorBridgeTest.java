/*
 * Verifies that business monitoring reports from an RN page, sent through the synchronous
 * invokeSync entry of MEPNativeMrnBridge, reach the monitor manager's reporter, and that a report
 * without an action is not sent. setUp installs the app context and a local-time clock. It gives
 * the monitor manager a custom reporter that pushes each analysis message into a blocking queue,
 * registers the monitoring bridge methods once, and builds an RN host from MrnPackage. The test
 * sends reports with report(...) and reads the queue with a ten-second timeout, so a delayed send
 * is still seen.
 */
package com.sankuai.ng.business.common.mrnbridge.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.standin.ReactInstance;
import com.sankuai.erp.waiter.sdk.monitor.MonitorInfoProvider;
import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.business.common.monitor.config.MonitorConfig2;
import com.sankuai.ng.business.common.monitor.log.CustomLogger;
import com.sankuai.ng.business.common.monitor.reporter.MonitorReporter;
import com.sankuai.ng.business.common.mrnbridge.api.ApiRegistry;
import com.sankuai.ng.business.common.mrnbridge.nativemodule.MrnPackage;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.time.TimeProvider;
import com.sankuai.ng.common.utils.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * RN 页面的监控桥：监控的四个桥方法登记后，RN 页面经 MEPNativeMrnBridge 上报的业务监控交给监控管理器，
 * 由上报器发出；缺动作的业务监控不合规，不发出
 */
@RunWith(RobolectricTestRunner.class)
public class MrnMonitorBridgeTest {

    /**
     * Collects the msg of every reportAnalysis call. A blocking queue lets the test wait for each
     * send with poll and a timeout, rather than checking once.
     */
    private final BlockingQueue<String> reported = new LinkedBlockingQueue<>();

    private ReactInstance host;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Installs a TimeManager clock that returns the local time; initialize and shutdown do
        // nothing.
        TimeManager.createInstance(new TimeProvider() {
            @Override
            public void initialize() {
            }

            @Override
            public void shutdown() {
            }

            @Override
            public long currentTimeMillis() {
                return System.currentTimeMillis();
            }
        });
        // 监控管理器带上记下所发内容的上报器（上报 SDK 在这里不可得）
        RmsMonitorManager.getInstance().init(new MonitorInfoProvider(), new MonitorConfig2() {
            @Override
            public CustomLogger getCustomLogger() {
                return null;
            }

            @Override
            public MonitorReporter getCustomReporter() {
                // Only reportAnalysis records anything; the log and cat reports are dropped.
                return new MonitorReporter() {
                    @Override
                    public void reportLog(String filePath) {
                    }

                    @Override
                    public void reportCat(String method, String reqData) {
                    }

                    @Override
                    public void reportAnalysis(String msg, String action, String value, String extra) {
                        // Only the message is kept, and the assertions look for the action name
                        // inside it.
                        reported.add(msg);
                    }
                };
            }

            @Override
            public boolean isDebug() {
                return false;
            }
        });
        // Registration is guarded by a lookup of monitorReport, so repeated setUp calls in one
        // process do not register the monitoring bridge methods twice.
        if (ApiRegistry.INSTANCE.find("monitorReport") == null) {
            MrnMonitorRegistrar.INSTANCE.register();
        }
        // Each test gets a fresh RN host that exposes the native modules from MrnPackage.
        host = new ReactInstance(new ReactApplicationContext(RuntimeEnvironment.getApplication()), new MrnPackage());
    }

    /**
     * Builds a synchronous return-type request for monitorReport, with the JSON params string
     * under args and fixed innerArgs and metrics. It returns the response map from invokeSync.
     */
    private JavaOnlyMap report(String params) {
        JavaOnlyMap map = new JavaOnlyMap();
        map.putString("scope", "mrn");
        map.putString("type", "return");
        map.putString("name", "monitorReport");
        map.putString("callbackId", "cb-monitor");
        JavaOnlyMap args = new JavaOnlyMap();
        args.putString("params", params);
        map.putMap("args", args);
        JavaOnlyMap innerArgs = new JavaOnlyMap();
        innerArgs.putString("taskId", "task-1");
        innerArgs.putString("bundleName", "rms-waiter");
        map.putMap("innerArgs", innerArgs);
        JavaOnlyMap metrics = new JavaOnlyMap();
        metrics.putString("feStartTime", "1");
        map.putMap("metrics", metrics);
        return (JavaOnlyMap) host.callSync("MEPNativeMrnBridge", "invokeSync", map);
    }

    @Test
    public void aBusinessReportFromAnRnPageIsSentAndOneWithoutActionIsNot() throws Exception {
        JavaOnlyMap answer = report("{\"monitorType\":1,\"moduleType\":3,\"action\":\"mrn_page_open\",\"businessId\":\"b-1\"}");
        assertEquals(200, answer.getInt("code"));
        String sent = reported.poll(10, TimeUnit.SECONDS);
        assertNotNull(sent);
        assertTrue(sent, sent.contains("mrn_page_open"));

        // A report without action still answers 200, but nothing may be queued for it.
        assertEquals(200, report("{\"monitorType\":1,\"moduleType\":3,\"businessId\":\"b-2\"}").getInt("code"));
        // If the actionless report had been sent, the next poll would return it instead of this
        // mrn_page_close report, and the contains check would fail.
        report("{\"monitorType\":1,\"moduleType\":3,\"action\":\"mrn_page_close\"}");
        sent = reported.poll(10, TimeUnit.SECONDS);
        assertTrue(sent, sent.contains("mrn_page_close"));
    }
}
