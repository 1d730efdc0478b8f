/*
 * Drives AbstractDiagnosis through a subclass whose runDiagnosis blocks on a latch, so each test
 * controls when a run may end. The shared callback records start, finish, cancel and stop in a
 * list that the tests compare with the expected order. The running latch tells the test that the
 * run has begun. The release latch lets the run go on, after which it either reports finish or
 * reports nothing because it was cancelled.
 */
package com.sankuai.erp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.diagnosis.support.DiagnosisCallback;
import com.sankuai.diagnosis.support.DiagnosisResultVO;
import com.sankuai.erp.core.bean.DiagnosisItemInfo;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverStatus;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * 打印机诊断：重置后可再次诊断；诊断进行中，另一线程的取消能立即生效。
 */
public class AbstractDiagnosisTest {

    /**
     * The list is thread-safe because callbacks can be added from the run and cancel threads while
     * the test thread reads it.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final CountDownLatch running = new CountDownLatch(1);
    private final CountDownLatch release = new CountDownLatch(1);

    private final DiagnosisCallback callback = new DiagnosisCallback() {
        @Override public void onStart(String deviceId) { events.add("start"); }
        @Override public void onDiagnosis(String deviceId, int percentage) { }
        @Override public void onFinish(String deviceId, DiagnosisResultVO result) { events.add("finish"); }
        @Override public void onCancel(String deviceId) { events.add("cancel"); }
        @Override public void onStop(String deviceId) { events.add("stop"); }
    };

    /** 诊断项：等待放行后检查是否已取消，未取消则结束 */
    private class WaitingDiagnosis extends AbstractDiagnosis {
        WaitingDiagnosis() {
            // The driver is a dynamic proxy that answers only getStatus, getBrand2 and getPuid,
            // and returns null for every other Driver2 method.
            super((Driver2) Proxy.newProxyInstance(Driver2.class.getClassLoader(), new Class<?>[]{Driver2.class},
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "getStatus": return DriverStatus.OK;
                            case "getBrand2": return DriverBrand.MTPRT;
                            case "getPuid": return "127.0.0.1:9100";
                            default: return null;
                        }
                    }));
        }

        @Override
        protected void runDiagnosis() {
            running.countDown();
            try {
                // The 5-second bound keeps a test from hanging if release is never counted down;
                // the await result is ignored, so the run goes on either way.
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // When stopIfCancelled returns false the run reports finish itself; otherwise it adds
            // no finish event.
            if (!stopIfCancelled()) {
                callback.onFinish(deviceId, new DiagnosisResultVO());
            }
        }

        @Override
        protected DiagnosisItemInfo createItemInfo() {
            return DiagnosisItemInfo.NETWORK_DIAGNOSIS;
        }
    }

    @Test
    public void diagnosisRunsAgainAfterReset() {
        WaitingDiagnosis diagnosis = new WaitingDiagnosis();
        // Release is opened first so the run started below does not wait. Reset is called before
        // the callback is registered and the run is started.
        release.countDown();
        diagnosis.reset();
        diagnosis.registerDiagnosisCallback(callback);

        diagnosis.startDiagnosis();

        assertEquals(Arrays.asList("start", "finish"), events);
    }

    @Test
    public void cancelFromAnotherThreadTakesEffectDuringTheRun() throws Exception {
        WaitingDiagnosis diagnosis = new WaitingDiagnosis();
        diagnosis.registerDiagnosisCallback(callback);
        // The run gets its own thread because it stays in runDiagnosis until release is counted
        // down.
        Thread run = new Thread(diagnosis::startDiagnosis);
        run.start();
        assertTrue(running.await(5, TimeUnit.SECONDS));

        Thread cancel = new Thread(diagnosis::cancelDiagnosis);
        cancel.start();
        cancel.join(2000);
        // This is captured before release, so it shows whether cancelDiagnosis returned within 2
        // seconds while the run was still blocked.
        boolean cancelReturnedDuringRun = !cancel.isAlive();
        release.countDown();
        run.join(5000);
        cancel.join(5000);

        assertTrue(cancelReturnedDuringRun);
        assertEquals(Arrays.asList("start", "cancel", "stop"), events);
    }
}
