/*
 * Sends PrinterSdk jobs through network drivers built by
 * DefaultDriverFactory.createNetworkDriverV2, using a factory subclass that routes every creation
 * request there with TestChannelParams aimed at the puid's port. Driver and job status listeners
 * store the latest status per key and wake waiters on a shared monitor. The await helpers block on
 * that monitor until the expected value appears or 5 seconds pass. One test prints to a local
 * PrinterStandIn and checks the GBK text it receives; the other targets a closed port and expects
 * DISCONNECT and FAULT.
 */
package com.sankuai.erp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.ExtraParam;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.PrintType;
import com.sankuai.erp.core.parser.instruction.EscPosInstruction;
import com.sankuai.erp.core.standin.PrinterStandIn;

import java.net.ServerSocket;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 网络打印机的 V2 驱动（DefaultDriverFactory.createNetworkDriverV2 按品牌选出）：MT 打印机收到小票，连不上的打印机报断开、任务失败。
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkDriverV2JobsTest {
    /**
     * Received bytes are decoded as GBK before the Chinese text is searched.
     */
    private static final Charset GBK = Charset.forName("GBK");
    private static final Map<String, DriverStatus> statuses = new ConcurrentHashMap<>();
    private static final Map<String, JobStatus> jobStatuses = new ConcurrentHashMap<>();
    /**
     * A monitor that the listeners notify and await waits on; it holds no state itself.
     */
    private static final Object changed = new Object();

    @BeforeClass
    public static void initSdk() throws Exception {
        PrinterSdk.init(new PrinterSdkJobsTest.TestEnvironment() {
            @Override
            protected DriverFactory.DriverCreator getDriverFactory() {
                return new DefaultDriverFactory() {
                    @Override
                    public Driver2 createDriverByParams(String puid, DriverParams params, DriverType type, ExtraParam extraParam) {
                        // type and extraParam are ignored, so every driver, whatever its brand,
                        // comes from createNetworkDriverV2.
                        return createNetworkDriverV2(puid, params, new PrinterSdkJobsTest.TestChannelParams(puid));
                    }

                    @Override
                    public Driver2 createDriverByBrand(String puid, DriverBrand brand, PrintType printType, DriverType type, ExtraParam extraParam) {
                        // Brand-based creation becomes params with the NETWORK type, ESC thermal
                        // printing and an EscPosInstruction, which then go through
                        // createDriverByParams.
                        return createDriverByParams(puid, new DriverParams(brand, DriverType.NETWORK, PrintType.ESC_THERMAL,
                                new EscPosInstruction()), type, extraParam);
                    }
                };
            }
        });
        // The status is stored before the signal, so a woken waiter that re-checks its condition
        // sees the new value.
        PrinterSdk.registerDriverStatusListener((puid, status) -> {
            statuses.put(puid, status);
            signal();
        });
        PrinterSdk.registerJobStatusListener((jobId, status) -> {
            jobStatuses.put(jobId, status);
            signal();
        });
    }

    @AfterClass
    public static void destroySdk() {
        PrinterSdk.destroy();
    }

    @Test
    public void mtPrinterReceivesReceiptThroughV2Driver() throws Exception {
        try (PrinterStandIn printer = new PrinterStandIn()) {
            // The puid is host:port, and TestChannelParams parses the port after the colon.
            String puid = "127.0.0.1:" + printer.getPort();
            PrinterSdk.createAndConnectDriver(puid, DriverBrand.MTPRT.getBrand());
            assertEquals(DriverStatus.OK, awaitDriverStatus(puid, DriverStatus.OK));

            PrintJob job = escJob(puid, "<print><div>宫保鸡丁</div><div align=\"right\">合计：38.00</div></print>");
            PrinterSdk.printJob(job);
            // Waits until the bytes contain the total, which is the template's last line, then
            // decodes them as GBK.
            String text = new String(printer.awaitReceived(b -> new String(b, GBK).contains("合计：38.00"), 5000), GBK);
            // The two divs must arrive in template order.
            assertTrue(text, text.indexOf("宫保鸡丁") < text.indexOf("合计：38.00"));
            assertEquals(JobStatus.DONE, awaitJobStatus(job.getJobId(), JobStatus.DONE));
            PrinterSdk.removeDriver(puid);
        }
    }

    @Test
    public void unreachablePrinterIsDisconnectedAndItsJobFails() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket at once gives a port that nothing listens on, so
        // the connect attempt is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String puid = "127.0.0.1:" + closedPort;
        PrinterSdk.createAndConnectDriver(puid, DriverBrand.OTHER.getBrand());
        assertEquals(DriverStatus.DISCONNECT, awaitDriverStatus(puid, DriverStatus.DISCONNECT));

        PrintJob job = escJob(puid, "<print><div>宫保鸡丁</div></print>");
        PrinterSdk.printJob(job);
        assertEquals(JobStatus.FAULT, awaitJobStatus(job.getJobId(), JobStatus.FAULT));
        PrinterSdk.removeDriver(puid);
    }

    /**
     * One notifyAll serves every waiter, because each waiter re-checks its own condition.
     */
    private static void signal() {
        synchronized (changed) {
            changed.notifyAll();
        }
    }

    /**
     * Re-checks the condition after each wake-up and recomputes the time left, so wake-ups for
     * other keys do not extend the 5-second limit. On timeout it simply returns and leaves the
     * verdict to the caller's assertion.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        synchronized (changed) {
            while (!condition.getAsBoolean()) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return;
                }
                changed.wait(left);
            }
        }
    }

    /**
     * Returns the stored status after waiting, so a mismatch reaches assertEquals with the actual
     * value, which may be null.
     */
    private static DriverStatus awaitDriverStatus(String puid, DriverStatus expected) throws InterruptedException {
        await(() -> statuses.get(puid) == expected);
        return statuses.get(puid);
    }

    private static JobStatus awaitJobStatus(String jobId, JobStatus expected) throws InterruptedException {
        await(() -> jobStatuses.get(jobId) == expected);
        return jobStatuses.get(jobId);
    }

    /**
     * Builds an ESC_XML job with a random UUID id, so its status cannot collide with another job's
     * entry in the map that is never cleared.
     */
    private static PrintJob escJob(String puid, String template) {
        PrintJob job = new PrintJob();
        job.setJobId(UUID.randomUUID().toString());
        job.setPuid(puid);
        job.setType(JobType.ESC_XML);
        job.setWidth(58);
        job.setTemplate(template);
        job.setSource("waiter");
        // With bitmap off, the template goes down the instruction path instead of being rendered
        // as an image.
        job.setBitmap(false);
        return job;
    }
}
