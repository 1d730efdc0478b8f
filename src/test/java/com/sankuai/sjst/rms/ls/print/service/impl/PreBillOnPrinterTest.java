/*
 * Follows a pre-bill from the print service to the bytes a network printer receives.
 * PrintServices, backed by a PrintTestDb in a temporary folder, creates a job and passes it to a
 * MessageSender that queues the schedule message. The test then acts as the cashier device: it
 * connects the printer SDK to a PrinterStandIn on a local port and submits the message's template
 * as an ESC XML job. SDK listeners, registered once for the class, record the driver and job
 * status, and once the job is DONE its code is fed back to the job service, which must mark the
 * job printed.
 */
package com.sankuai.sjst.rms.ls.print.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.erp.core.PrinterSdk;
import com.sankuai.erp.core.PrinterSdkJobsTest;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.standin.PrinterStandIn;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterBindTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterSaveReq;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterTO;
import com.sankuai.sjst.rms.ls.print.common.JobEnum;
import com.sankuai.sjst.rms.ls.print.common.PrintEnum;
import com.sankuai.sjst.rms.ls.print.common.PrinterBindEnum;
import com.sankuai.sjst.rms.ls.print.common.msg.MessageSender;
import com.sankuai.sjst.rms.ls.print.interfaced.bo.PrintContext;
import com.sankuai.sjst.rms.ls.print.push.msg.JobScheduleMsg;
import com.sankuai.sjst.rms.ls.print.push.msg.JobStatusMsg;
import com.sankuai.sjst.rms.ls.print.template.OrderTemplate;
import com.sankuai.sjst.rms.ls.print.template.bo.Item;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 预结单打到打印机：本地服务出票生成任务推给收银设备，设备按收到的任务（同 WaiterPrintManager.printTemplate）
 * 交给打印 SDK，经网络驱动打到打印机替身；设备回报完成后本地服务的任务为打印成功
 */
@RunWith(RobolectricTestRunner.class)
public class PreBillOnPrinterTest {

    /**
     * The printed Chinese text is checked by decoding the received bytes as GBK.
     */
    private static final Charset GBK = Charset.forName("GBK");
    /**
     * Written by the SDK status callbacks and read by the polling test thread, so the maps are
     * concurrent; each holds the latest status per key.
     */
    private static final Map<String, DriverStatus> drivers = new ConcurrentHashMap<>();
    private static final Map<String, JobStatus> jobs = new ConcurrentHashMap<>();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void initSdk() throws Exception {
        // SDK setup is shared with PrinterSdkJobsTest and done once per class, with both status
        // listeners added right after.
        PrinterSdkJobsTest.initSdk();
        PrinterSdk.registerDriverStatusListener((puid, status) -> drivers.put(puid, status));
        PrinterSdk.registerJobStatusListener((jobId, status) -> jobs.put(jobId, status));
    }

    @AfterClass
    public static void destroySdk() {
        PrinterSdkJobsTest.destroySdk();
    }

    @After
    public void tearDown() {
        MasterPosContext.reset();
    }

    @Test
    public void preBillPrintsOnThePrinterStandIn() throws Exception {
        final LinkedBlockingQueue<JobScheduleMsg> pushed = new LinkedBlockingQueue<>();
        PrintTestDb db = new PrintTestDb(tmp.getRoot());
        // Only job schedules are captured; status and printer-list pushes are ignored.
        PrintServices services = new PrintServices(db, new MessageSender() {
            @Override
            public void sendJobSchedule(int deviceId, JobScheduleMsg msg) {
                pushed.offer(msg);
            }

            @Override
            public void sendJobStatus(JobStatusMsg msg) {
            }

            @Override
            public void sendPrinterList() {
            }
        });
        try (PrinterStandIn printer = new PrinterStandIn()) {
            // The puid is host:port of the local printer, which is what the SDK driver connects
            // to.
            String puid = "127.0.0.1:" + printer.getPort();
            PrinterTO printerTO = new PrinterTO();
            printerTO.setName("前台");
            printerTO.setPuid(puid);
            // A 58 mm printer owned by device 5. Binding device 5's ORDER_PREPAY receipt straight
            // to it routes the pre-bill here.
            printerTO.setDeviceIdOwn(5);
            printerTO.setWidth(58);
            PrinterSaveReq req = new PrinterSaveReq();
            req.setPrinter(printerTO);
            int printerId = services.printerService.add(req);
            db.printerExtraService().updateBind(5, Collections.singletonList(new PrinterBindTO(printerId,
                    ReceiptEnum.ORDER_PREPAY.getCode(), PrinterBindEnum.BindType.PRINTER.getValue())));

            // Printed as master POS device 5 for order NO1; the resulting job arrives through
            // sendJobSchedule.
            services.printInterface.print(new PrintContext(DeviceType.MASTER_POS, 5, "NO1"), PrintEnum.ORDER_PREPAY, preBill());

            // 收银设备收到任务，连上打印机并按 ESC 票据 XML 打印
            JobScheduleMsg msg = pushed.poll(5, TimeUnit.SECONDS);
            // Connects to the puid given in the message, then waits up to 5 s for the driver to
            // report OK.
            PrinterSdk.createAndConnectDriver(msg.getPuid(), DriverBrand.OTHER.getBrand());
            await(() -> drivers.get(puid) == DriverStatus.OK);
            // The job copies id, puid, width and template data from the message and uses the ESC
            // XML type without bitmap rendering.
            PrintJob job = new PrintJob();
            job.setJobId(msg.getJobId());
            job.setPuid(msg.getPuid());
            job.setType(JobType.ESC_XML);
            job.setWidth(msg.getWidth());
            job.setTemplate(msg.getData());
            job.setSource("waiter");
            job.setBitmap(false);
            PrinterSdk.printJob(job);

            // 62.00 is the receivable of 6200 cents. Waiting for that line gives the rest of the
            // receipt time to arrive before it is checked.
            await(() -> new String(printer.getReceived(), GBK).contains("应收：62.00"));
            String text = new String(printer.getReceived(), GBK);
            assertTrue(text, text.contains("预结单"));
            assertTrue(text, text.contains("桌台：A1"));
            // On 58 mm paper a row is the name padded to 20 columns, then the count in 4 and the
            // price in 8. Here the four double-width characters plus 12 spaces fill the 20
            // columns, and 3800 prints as 38.00.
            assertTrue(text, text.contains("\n宫保鸡丁            1   38.00\n"));
            assertTrue(text, text.contains("\n酸辣土豆丝          2   24.00\n"));

            // 设备回报打印驱动的任务状态
            await(() -> jobs.get(msg.getJobId()) == JobStatus.DONE);
            // Sends the SDK's DONE code back as the device would; the stored job must then be
            // PRINTED.
            services.jobService.callback(msg.getJobId(), jobs.get(msg.getJobId()).getCode());
            assertEquals(JobEnum.Status.PRINTED.getValue(), (int) db.jobDao.queryById(msg.getJobId()).getStatus());
            // The driver is removed before the try block closes the printer.
            PrinterSdk.removeDriver(puid);
        }
    }

    /**
     * Table A1 with two items: 3800 + 2400 = 6200, matching both the amount and the receivable.
     */
    private static OrderTemplate preBill() {
        OrderTemplate order = new OrderTemplate();
        order.setPoiName("一号店");
        order.setTable(new OrderTemplate.Table(1L, "A1", 2, "大厅", null, "NO1"));
        order.setItems(Arrays.asList(item("宫保鸡丁", 1, 3800L), item("酸辣土豆丝", 2, 2400L)));
        order.setPriceAmount(6200L);
        order.setPriceReceive(6200L);
        return order;
    }

    /**
     * priceTotal is in cents.
     */
    private static Item item(String name, int count, long priceTotal) {
        Item item = new Item();
        item.setName(name);
        item.setCount(new BigDecimal(count));
        item.setPriceTotal(priceTotal);
        return item;
    }

    private interface Condition {
        boolean holds();
    }

    /**
     * Polls every 20 ms for up to 5 s, then asserts the condition so that a timeout fails the
     * test.
     */
    private static void await(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.holds() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(condition.holds());
    }
}
