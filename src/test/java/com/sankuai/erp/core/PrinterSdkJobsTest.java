package com.sankuai.erp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.ExtraParam;
import com.sankuai.erp.core.bean.FlowControlParameter;
import com.sankuai.erp.core.bean.FontWidthParameter;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.PrintType;
import com.sankuai.erp.core.bean.PrinterConfig;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.bean.ReceiptTransform;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.network.NetworkDriver;
import com.sankuai.erp.core.net.Icmp;
import com.sankuai.erp.core.parser.ImageTools;
import com.sankuai.erp.core.parser.PaperRegistry;
import com.sankuai.erp.core.parser.ReceiptElementRegistry;
import com.sankuai.erp.core.parser.calculate.MeasurerRegistry;
import com.sankuai.erp.core.parser.generator.RotatableGenerator;
import com.sankuai.erp.core.parser.instruction.EscPosInstruction;
import com.sankuai.erp.core.parser.instruction.ExtendedEscInstructionSet;
import com.sankuai.erp.core.parser.instruction.TsplCommands;
import com.sankuai.erp.core.parser.parser.ReceiptTemplateParser;
import com.sankuai.erp.core.parser.processor.BitmapJobProcessor;
import com.sankuai.erp.core.standin.PrinterStandIn;
import com.sankuai.erp.core.utils.DbTool;
import com.sankuai.erp.core.utils.ImageToolHolder;
import com.sankuai.erp.core.net.NetworkUtils;
import com.sankuai.erp.core.utils.PrinterConfigRegistry;
import com.sankuai.erp.print.image.AndroidBitmapFactory;
import com.sankuai.erp.print.image.ImageReceiptGenerator;
import com.sankuai.erp.print.v2.AndroidMeasureFactory;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.lang.ref.WeakReference;
import java.net.ServerSocket;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 打印 SDK 的任务：小票模板经排版、ESC 指令化后经网络驱动发到打印机替身；打印机不在线、开钱箱、打印测试页；位图任务报出所画位图的大小。
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterSdkJobsTest {
    /**
     * Receipt text travels as GBK, so received bytes are decoded with it before the text is
     * searched.
     */
    private static final Charset GBK = Charset.forName("GBK");
    /**
     * Latest driver status per puid. The map is never cleared, so a puid reused across tests would
     * still hold its old status.
     */
    private static final Map<String, DriverStatus> statuses = new ConcurrentHashMap<>();
    /**
     * Latest job status per job id; ids are random UUIDs, so entries from different jobs never
     * mix.
     */
    private static final Map<String, JobStatus> jobStatuses = new ConcurrentHashMap<>();
    /**
     * The monitor shared by signal and await.
     */
    private static final Object changed = new Object();

    @BeforeClass
    public static void initSdk() throws Exception {
        PrinterSdk.init(new TestEnvironment());
        // The listeners are registered once for the whole class and feed every test through the
        // two maps.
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
    public void receiptOfTwoDishesReachesThePrinter() throws Exception {
        try (PrinterStandIn printer = new PrinterStandIn()) {
            // connect waits for OK, so the job is only sent once the driver is connected.
            String puid = connect(printer.getPort());
            PrintJob job = escJob(puid, "<print>\n"
                    + "  <div align=\"center\" font=\"WHB\">结账单</div>\n"
                    + "  <line/>\n"
                    + "  <tr><td width=\"20\">宫保鸡丁</td><td width=\"4\">1</td><td width=\"8\">38.00</td></tr>\n"
                    + "  <tr><td width=\"20\">酸辣土豆丝</td><td width=\"4\">2</td><td width=\"8\">24.00</td></tr>\n"
                    + "  <line/>\n"
                    + "  <div align=\"right\">合计：62.00</div>\n"
                    + "</print>");
            PrinterSdk.printJob(job);

            String text = awaitText(printer, "合计：62.00");
            // 每道菜一行：菜名、数量、金额按列排开
            assertTrue(text, text.contains("\n宫保鸡丁            1   38.00\n"));
            assertTrue(text, text.contains("\n酸辣土豆丝          2   24.00\n"));
            // The rows must arrive in template order.
            assertTrue(text, text.indexOf("宫保鸡丁") < text.indexOf("酸辣土豆丝"));
            assertEquals(JobStatus.DONE, awaitJobStatus(job.getJobId(), JobStatus.DONE));
            PrinterSdk.removeDriver(puid);
        }
    }

    @Test
    public void receiptEndingWithQrCodePrintsTheCodeAsRasterImage() throws Exception {
        try (PrinterStandIn printer = new PrinterStandIn()) {
            String puid = connect(printer.getPort());
            PrintJob job = escJob(puid, "<print>\n"
                    + "  <div align=\"right\">应收：62.00</div>\n"
                    + "  <qr>http://127.0.0.1/pay?orderNo=NO1</qr>\n"
                    + "</print>");
            PrinterSdk.printJob(job);

            // 二维码在金额之后，按光栅位图（GS v 0）打出
            byte[] raster = {0x1D, 'v', '0'};
            // The predicate sees the bytes received so far, and waiting stops once the raster
            // header is among them.
            byte[] bytes = printer.awaitReceived(b -> indexOf(b, raster) >= 0, 5000);
            // The amount is searched as GBK bytes because the raster data around it is not text.
            int total = indexOf(bytes, "应收：62.00".getBytes(GBK));
            assertTrue(total >= 0);
            // indexOf finds the first raster header, so this proves that no image was sent before
            // the amount.
            assertTrue(indexOf(bytes, raster) > total);
            assertEquals(JobStatus.DONE, awaitJobStatus(job.getJobId(), JobStatus.DONE));
            PrinterSdk.removeDriver(puid);
        }
    }

    @Test
    public void printerNotConnectedIsReportedDisconnected() throws Exception {
        int closedPort;
        // A port bound and released at once gives a refused connection, so the driver can never
        // reach OK.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String puid = "127.0.0.1:" + closedPort;
        PrinterSdk.createAndConnectDriver(puid, DriverBrand.OTHER.getBrand());
        assertEquals(DriverStatus.DISCONNECT, awaitDriverStatus(puid, DriverStatus.DISCONNECT));

        PrintJob job = escJob(puid, "<print><div>宫保鸡丁</div></print>");
        PrinterSdk.printJob(job);
        // A job for a disconnected printer that still exists ends as FAULT.
        assertEquals(JobStatus.FAULT, awaitJobStatus(job.getJobId(), JobStatus.FAULT));
        PrinterSdk.removeDriver(puid);

        // 已移除（未添加）的打印机：任务回报打印机不存在
        PrintJob orphan = escJob(puid, "<print><div>宫保鸡丁</div></print>");
        // After removeDriver the puid is unknown, so this job gets PRINTER_NOT_EXIST and not
        // FAULT.
        PrinterSdk.printJob(orphan);
        assertEquals(JobStatus.PRINTER_NOT_EXIST, awaitJobStatus(orphan.getJobId(), JobStatus.PRINTER_NOT_EXIST));
    }

    @Test
    public void receiptWhoseTemplateCannotBeReadFailsWithoutPrinting() throws Exception {
        try (PrinterStandIn printer = new PrinterStandIn()) {
            String puid = connect(printer.getPort());
            // The div is never closed, so the template cannot be parsed.
            PrintJob job = escJob(puid, "<print><div>宫保鸡丁</print>");
            PrinterSdk.printJob(job);

            assertEquals(JobStatus.FAULT, awaitJobStatus(job.getJobId(), JobStatus.FAULT));
            // The bytes are read once FAULT has been reported, and the dish name must not be among
            // them.
            assertFalse(new String(printer.getReceived(), GBK).contains("宫保鸡丁"));
            PrinterSdk.removeDriver(puid);
        }
    }

    @Test
    public void printerOutOfPaperIsReportedUntilPaperIsLoaded() throws Exception {
        try (PrinterStandIn printer = new PrinterStandIn()) {
            String puid = connect(printer.getPort());
            // 状态回传第 3 字节的纸尽传感器位
            printer.setStatus(new byte[]{0, 0, 0x0C, 0});
            // The driver's status monitor polls every 200 (TestChannelParams' monitorInterval), so
            // the new answer is reported within the 5-second wait.
            assertEquals(DriverStatus.MISS_PAPER, awaitDriverStatus(puid, DriverStatus.MISS_PAPER));
            // Four zero bytes clear the paper bits, and the driver must return to OK.
            printer.setStatus(new byte[4]);
            assertEquals(DriverStatus.OK, awaitDriverStatus(puid, DriverStatus.OK));
            PrinterSdk.removeDriver(puid);
        }
    }

    @Test
    public void cashBoxJobSendsDrawerKick() throws Exception {
        try (PrinterStandIn printer = new PrinterStandIn()) {
            String puid = connect(printer.getPort());
            PrinterSdk.openCashBox();

            // ESC p m t1 t2: drawer pin 0, with pulse on-time and off-time each 0x10.
            byte[] kick = {0x1B, 'p', 0x00, 0x10, 0x10};
            // awaitReceived stops once the kick bytes arrive, and the outer indexOf confirms that
            // the returned bytes contain them.
            assertTrue(indexOf(printer.awaitReceived(b -> indexOf(b, kick) >= 0, 5000), kick) >= 0);
            PrinterSdk.removeDriver(puid);
        }
    }

    @Test
    public void testPagePrintsAlignedAndStyledLines() throws Exception {
        try (PrinterStandIn printer = new PrinterStandIn()) {
            String puid = connect(printer.getPort());
            // 服务员端打印机自检的测试页模板（WaiterPrintManager.SELF_TEST_TEMPLATE）
            PrinterSdk.printJob(escJob(puid, "<print>\n"
                    + "    <div align=\"center\" font=\"WHB\">打印机测试</div>\n"
                    + "    <line width=\"32\"/>\n"
                    + "    <div align=\"left\">居左指令</div>\n"
                    + "    <div align=\"center\">居中指令</div>\n"
                    + "    <div align=\"right\">居右指令</div>\n"
                    + "    <div font=\"D\">正常字体指令</div>\n"
                    + "    <div font=\"W\">倍宽字体指令</div>\n"
                    + "    <div font=\"H\">倍高字体指令</div>\n"
                    + "    <div font=\"B\">加粗字体指令</div>\n"
                    + "</print>"));

            // The bold line is the template's last, so once it arrives the whole page has been
            // received.
            String text = awaitText(printer, "加粗字体指令");
            byte[] bytes = printer.getReceived();
            assertTrue(text, text.contains("打印机测试"));
            assertTrue(text, text.contains("--------"));
            // ESC a 1 and ESC a 2 are the ESC/POS centre and right justification commands, sent
            // for the centre and right divs.
            assertTrue(indexOf(bytes, new byte[]{0x1B, 'a', 1}) >= 0);
            assertTrue(indexOf(bytes, new byte[]{0x1B, 'a', 2}) >= 0);
            // GS ! 0x11 sets double width and double height together, which matches the WHB title,
            // the only line asking for both.
            assertTrue(indexOf(bytes, new byte[]{0x1D, '!', 0x11}) >= 0);
            PrinterSdk.removeDriver(puid);
        }
    }

    @Test
    public void bitmapJobReturnsTheSizeOfTheBitmapsItDraws() throws Exception {
        // The processor is built by hand: ESC instructions, the parser registered for ESC_XML
        // rendered as a bitmap and then converted to instructions, and a fresh template parser.
        BitmapJobProcessor<ExtendedEscInstructionSet> processor = new BitmapJobProcessor<>(new ExtendedEscInstructionSet(),
                ReceiptElementRegistry.findParser(JobType.ESC_XML, ReceiptRenderType.BITMAP_TO_INSTRUCTION),
                new ReceiptTemplateParser<>());
        PrintJob job = escJob("127.0.0.1:9100", "<print><div>宫保鸡丁</div><div>酸辣土豆丝</div></print>");
        job.setBitmap(true);
        job.setPaper(PaperRegistry.paper58mm);
        // A one-element array, so the anonymous callback can add to it.
        int[] drawn = {0};

        // The second argument is null. Each render call adds width×height, so for example a
        // 384×100 bitmap adds 38400.
        int size = processor.process(new PrintJobWrapper(job), null, new CommonJobBuilder.BitmapCallback() {
            @Override
            public void render(IBitmap bitmap, ReceiptRenderType renderType) {
                drawn[0] += bitmap.getWidth() * bitmap.getHeight();
            }
        });

        assertTrue(drawn[0] > 0);
        // process returns the total pixel area of the bitmaps it drew, so it must equal the
        // callback's sum.
        assertEquals(drawn[0], size);
    }

    /**
     * Wakes every waiter; each one re-checks its own condition, so a single notifyAll covers both
     * maps.
     */
    private static void signal() {
        synchronized (changed) {
            changed.notifyAll();
        }
    }

    /** 等到条件成立或 5 秒到期；驱动或任务状态一变就被唤醒再看 */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is fixed once, and each wait uses only the time left, so wake-ups for other
        // keys do not extend it.
        long end = System.currentTimeMillis() + 5000;
        synchronized (changed) {
            while (!condition.getAsBoolean()) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    // On timeout it returns quietly, and the caller's assertion reports the value
                    // actually seen.
                    return;
                }
                changed.wait(left);
            }
        }
    }

    /**
     * Returns the status stored after waiting, which may differ from expected or be null.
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
     * A plain byte search that returns the first index where part occurs in data, or -1. An empty
     * part matches at 0.
     */
    private static int indexOf(byte[] data, byte[] part) {
        // i stops at the last start position where part still fits inside data.
        for (int i = 0; i + part.length <= data.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }

    private static String connect(int port) throws Exception {
        String puid = "127.0.0.1:" + port;
        PrinterSdk.createAndConnectDriver(puid, DriverBrand.OTHER.getBrand());
        assertEquals(DriverStatus.OK, awaitDriverStatus(puid, DriverStatus.OK));
        return puid;
    }

    private static PrintJob escJob(String puid, String template) {
        PrintJob job = new PrintJob();
        // A random id keeps each job's entry apart in the shared status map.
        job.setJobId(java.util.UUID.randomUUID().toString());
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

    private static String awaitText(PrinterStandIn printer, String last) throws InterruptedException {
        // last should be the template's final line; everything received up to then is returned
        // decoded as GBK.
        return new String(printer.awaitReceived(b -> new String(b, GBK).contains(last), 5000), GBK);
    }

    /** 测试用的运行环境：网络驱动按 puid 连到 127.0.0.1 的打印机（替身），位图、测量与位图小票生成用安卓实现，其余平台能力不提供 */
    static class TestEnvironment extends Environment {
        @Override
        protected void onInit() {
            // Uses a PrinterConfig with the builder's defaults.
            CONFIG = new PrinterConfig.Builder().build();
        }

        @Override
        protected void onDestroy() {
        }

        @Override
        protected NsdPrinterManager.NsdSearchManager getNsdManager() {
            // The NSD manager, ICMP, database, network info and image tool hooks all return null
            // in this environment.
            return null;
        }

        @Override
        protected DriverFactory.DriverCreator getDriverFactory() {
            return new DriverFactory.DriverCreator() {
                @Override
                public Driver2 createDriverByParams(String puid, DriverParams driverParams, DriverType type, ExtraParam extraParam) {
                    // Every puid gets a NetworkDriver regardless of type or extraParam, with
                    // TestChannelParams for the port and an instruction set holding TSPL and
                    // ESC/POS commands.
                    return new NetworkDriver(puid, driverParams, new TestChannelParams(puid), type,
                            new DriverInstructionSet(new TsplCommands(), new EscPosInstruction()));
                }

                @Override
                public Driver2 createDriverByBrand(String puid, DriverBrand brand, PrintType printType, DriverType type, ExtraParam extraParam) {
                    // The brand is mapped to a model with DriverModel.fromBrandForOther before
                    // delegating to createDriverByParams.
                    return createDriverByParams(puid, new DriverParams(brand, DriverModel.fromBrandForOther(brand.getBrand())), type, extraParam);
                }
            };
        }

        @Override
        protected DriverManager.DriverManagerCallback getDriverManager() {
            // Lists no USB, serial or local puids.
            return new AbstractDriverManager() {
                @Override
                public Logger2 getLogger() {
                    return LoggerFactory2.getLogger("TestDriverManager");
                }

                @Override
                public List<String> getUsbPuidList() {
                    return Collections.emptyList();
                }

                @Override
                public List<String> getSerialPuidList() {
                    return Collections.emptyList();
                }

                @Override
                public List<String> getLocalPuidList() {
                    return Collections.emptyList();
                }
            };
        }

        @Override
        protected PrinterService.IPrinterService getPrinterService() {
            return new PrinterService.IPrinterService() {
                @Override
                public void onInit() {
                }

                @Override
                public void onDestroy() {
                }
            };
        }

        @Override
        protected CashBox.PrinterService getCashBox() {
            return new CashBox.PrinterService() {
                @Override
                public void openBox() {
                }

                @Override
                public boolean canOpenBox(Driver2 driver) {
                    // Always allows the box to open, while openBox itself does nothing.
                    return true;
                }
            };
        }

        @Override
        protected Icmp getICMP() {
            return null;
        }

        @Override
        protected DbTool.DbToolProvider getDBTool() {
            return null;
        }

        @Override
        protected NetworkUtils.NetworkInfoProvider getNetworkTool() {
            return null;
        }

        @Override
        protected SearchCenter.SearchService getSearchCenter() {
            // Printer search and plug-and-play are empty no-ops.
            return new SearchCenter.SearchService() {
                @Override
                public void init() {
                }

                @Override
                public void searchPrinters(WeakReference<PrinterSearchListener> wr) {
                }

                @Override
                public void shutdown() {
                }

                @Override
                public void startPlugAndPlay(WeakReference<PrinterSearchListener> wr) {
                }

                @Override
                public void stopPlugAndPlay(WeakReference<PrinterSearchListener> wr) {
                }

                @Override
                public void addSearchListener(WeakReference<PrinterSearchListener> wr) {
                }

                @Override
                public void removeSearchListener(WeakReference<PrinterSearchListener> wr) {
                }
            };
        }

        @Override
        protected PrinterConfigRegistry.PrinterConfigProvider getPrinterInfoTool() {
            // Every puid gets a new default PrinterConfig2.
            return puid -> new PrinterConfigRegistry.PrinterConfig2();
        }

        @Override
        protected ImageToolHolder.ImageTool getImageTool() {
            return null;
        }

        @Override
        protected ImageTools.ImageProvider getBitmapFactory() {
            // These Android implementations run under Robolectric for bitmaps, text measuring and
            // bitmap receipts.
            return new AndroidBitmapFactory();
        }

        @Override
        protected MeasurerRegistry.MeasurerFactory getMeasureFactory() {
            return new AndroidMeasureFactory();
        }

        @Override
        protected RotatableGenerator getBitmapDataConverter(ReceiptTransform mReceipt) {
            return new ImageReceiptGenerator(mReceipt);
        }
    }

    /** 网络打印机的连接参数：数据口与状态监控口都在 puid 的端口上 */
    static class TestChannelParams implements ChannelParamsProvider {
        private final ConnectionParameter connectionParameter;

        TestChannelParams(String puid) {
            // Timeouts of 1000 and a monitor interval of 200 keep connect attempts and status
            // polling short in tests.
            connectionParameter = ConnectionParameter.newBuilder().connectTimeout(1000).monitorReadTimeout(1000)
                    .monitorInterval(200).queryFeedBackTimeout(1000).transmitJobInterval(10).build();
            connectionParameter.setDetectorPort(Integer.parseInt(puid.substring(puid.indexOf(':') + 1)));
        }

        @Override
        public FlowControlParameter getPrimaryFlowControl() {
            // Primary and secondary flow control use the same FlowControlParameter values.
            return new FlowControlParameter(1024, 0, 1000);
        }

        @Override
        public FlowControlParameter getSecondaryFlowControl() {
            return new FlowControlParameter(1024, 0, 1000);
        }

        @Override
        public ConnectionParameter getConnectionParameter() {
            return connectionParameter;
        }

        @Override
        public FontWidthParameter getFontWidthParameter() {
            return FontWidthParameter.createDefault();
        }
    }
}
