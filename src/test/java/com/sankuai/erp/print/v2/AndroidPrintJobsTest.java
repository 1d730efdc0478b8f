/*
 * Four independent Robolectric tests of the Android print path. Two build an ImageReceiptGenerator
 * with a ReceiptTransform and inspect the bitmap it produces; native graphics mode makes pixels
 * really drawn, so getPixel sees the result. One feeds a two-chunk job through the transmitter
 * with a stub sender whose per-chunk answers come from a queue and a DriverApi that records the
 * reported job status. The last fakes the bound device service with Binder objects carrying
 * dynamic proxies, so the mobile printer service can fetch its printer without hardware.
 */
package com.sankuai.erp.print.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Binder;
import android.os.Looper;

import com.meituan.pos.holygrail.sdk.IDeviceService;
import com.meituan.pos.holygrail.sdk.printer.IPrinter;
import com.sankuai.erp.core.Environment;
import com.sankuai.erp.core.bean.AvailableDriverTypeInfo;
import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.ErrorReason;
import com.sankuai.erp.core.bean.FlowControlParameter;
import com.sankuai.erp.core.bean.FontWidthParameter;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.PrinterConfig;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptTransform;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.CallbackDataSender;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DriverApi;
import com.sankuai.erp.core.driver.DriverTaskEnum;
import com.sankuai.erp.print.image.ImageReceiptGenerator;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

/**
 * 安卓打印：放大的小票里整张 logo 按倍数画出；旋转小票只在转 90/270 度时交换横纵缩放；MTS4 打印机分段发送时前一段失败、后一段完成，任务仍算失败；升腾打印服务连上后从设备服务取打印机，打印机就绪。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AndroidPrintJobsTest {

    @Test
    public void imageOnDoubledReceiptIsDrawnWholeAtTwiceItsSize() {
        // Scale 2 on both axes, so the 20×10 logo should cover 40×20 pixels of the receipt.
        ImageReceiptGenerator generator = new ImageReceiptGenerator(new ReceiptTransform(2, 2));
        generator.init(new ReceiptInitParameter(), 100, 100);
        Bitmap logo = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.BLACK);
        ReceiptImage image = new ReceiptImage();
        image.bitmap = new AndroidBitmap(logo);

        generator.addImage(image, new ReceiptLayout());

        Bitmap receipt = ((AndroidBitmap) generator.getData()).getBitmap();
        // (38,18) lies inside the 40×20 area but outside the unscaled 20×10 one, so it is black
        // only if the whole logo is drawn at double size; (45,25) lies beyond both and must keep
        // the white background.
        assertEquals(Color.BLACK, receipt.getPixel(38, 18));
        assertEquals(Color.WHITE, receipt.getPixel(45, 25));
    }

    @Test
    public void rotatedReceiptSwapsScalesOnlyForAQuarterTurn() {
        // Scales 2 across and 1 down: at 180 degrees a 100×40 init gives 200×40; at 90 degrees the
        // scales swap and give 100×80.
        ImageReceiptGenerator generator = new ImageReceiptGenerator(new ReceiptTransform(2, 1));
        ReceiptInitParameter param = new ReceiptInitParameter();
        param.setRotateDegrees(180);
        generator.init(param, 100, 40);
        // The generator's canvas is read from its private bitmap field through reflection.
        IBitmap halfTurn = ReflectionHelpers.getField(generator, "bitmap");
        assertEquals(200, halfTurn.getWidth());
        assertEquals(40, halfTurn.getHeight());

        // 同一生成器再次按 90 度初始化，缩放仍只交换一次
        param.setRotateDegrees(90);
        // Initialising twice at 90 degrees catches a swap that toggles on each call: a second swap
        // would give back 200×40 and fail the checks below.
        generator.init(param, 100, 40);
        generator.init(param, 100, 40);
        IBitmap quarterTurn = ReflectionHelpers.getField(generator, "bitmap");
        assertEquals(100, quarterTurn.getWidth());
        assertEquals(80, quarterTurn.getHeight());
    }

    @Test
    public void jobWithFailedChunkFailsEvenIfLastChunkIsDone() {
        final Map<String, JobStatus> reported = new HashMap<>();
        // Answers are consumed one per sent chunk: the first chunk is told FAULT, the second DONE.
        final Deque<JobStatus> answers = new ArrayDeque<>(Arrays.asList(JobStatus.FAULT, JobStatus.DONE));
        MTS4Transmitter transmitter = new MTS4Transmitter("MTS4S-PRINTER", null, new Params(),
                null, new ByteArrayJobBuilder(null, null) {
                    @Override
                    public int build(PrintJobWrapper wrapper, ByteArrayCallback callback) throws Exception {
                        callback.write(new byte[]{1});
                        callback.write(new byte[]{2});
                        return 2;
                    }
                }, new PrinterServiceSender(answers), new DriverApi() {
                    @Override
                    public void updateStatus(DriverStatus newStatus) {
                    }

                    @Override
                    public void onJobStatus(String jobId, JobStatus jobStatus) {
                        // Keeps only the latest status per job id, so the assertion sees whatever
                        // was reported last.
                        reported.put(jobId, jobStatus);
                    }

                    @Override
                    public void updateHardWareInfo(DriverHardWareInfo hardWareInfo) {
                    }

                    @Override
                    public void onTask(DriverTaskEnum taskEnum) {
                    }

                    @Override
                    public void onAvailableType(AvailableDriverTypeInfo type) {
                    }
                }, null);
        // The global printer config is set to a default build before transmitting.
        Environment.CONFIG = new PrinterConfig.Builder().build();
        PrintJob job = new PrintJob();
        job.setJobId("job-1");

        // The earlier FAULT must decide the job: onTransmit3 returns false and the last reported
        // status is FAULT despite the DONE on the final chunk.
        assertFalse(transmitter.onTransmit3(new PrintJobWrapper(job)));
        assertEquals(JobStatus.FAULT, reported.get("job-1"));
    }

    @Test
    public void centermServiceTakesThePrinterFromTheDeviceService() {
        // Sets the device model reported through Build before init runs.
        ShadowBuild.setModel("K9");
        AndroidEnvironment.appContext = RuntimeEnvironment.getApplication();
        // attachInterface makes queryLocalInterface with that descriptor return the proxy
        // in-process, so asInterface-style lookups get it without IPC. The proxy returns 0 from
        // int methods, because returning null there would fail on unboxing, and null from any
        // other method.
        Binder printer = new Binder();
        printer.attachInterface((IPrinter) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IPrinter.class},
                (p, m, a) -> m.getReturnType() == int.class ? 0 : null), "com.meituan.pos.holygrail.sdk.printer.IPrinter");
        Binder device = new Binder();
        // The device proxy hands back the printer binder for getPrinterBinder and a fresh Binder
        // for every other call.
        device.attachInterface((IDeviceService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IDeviceService.class},
                (p, m, a) -> m.getName().equals("getPrinterBinder") ? printer : new Binder()), "com.meituan.pos.holygrail.sdk.IDeviceService");
        // Makes a bindService to that component connect with the device binder.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.centerm.mtsdk", "com.centerm.mtsdk.deviceservice.DeviceService"), device);

        CentermMobileService.init();
        // Idling the main looper delivers the service connection callback queued by the bind.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(CentermMobileService.isReady());
        assertEquals(DriverStatus.OK, CentermMobileService.getDriverStatus());
        // destroy releases the statically held service so it does not carry into later tests.
        CentermMobileService.destroy();
    }

    /** 打印服务：每段数据的结果由服务回调给出，回调里抛出的异常留在服务一侧 */
    private static class PrinterServiceSender implements CallbackDataSender {
        private final Deque<JobStatus> answers;

        PrinterServiceSender(Deque<JobStatus> answers) {
            this.answers = answers;
        }

        @Override
        public void send(byte[] bytes, AsyncTransmitter.StatusListener listener) {
            try {
                listener.onStatusChanged(answers.poll());
            } catch (RuntimeException remoteSide) {
                // 回调在服务的线程上抛出，发送方收不到
            }
        }

        @Override
        public void send(byte[] bytes, int pageLength, int interval, AsyncTransmitter.StatusListener listener) {
            // Ignores the paging and interval values and answers like the two-argument send.
            send(bytes, listener);
        }

        @Override
        public void connect(ConnectCallback connectCallback) {
        }

        @Override
        public void release() {
        }

        @Override
        public DriverStatus monitor() {
            return DriverStatus.OK;
        }

        @Override
        public DriverHardWareInfo queryDriverHardWareInfo() {
            return null;
        }

        @Override
        public ErrorReason queryErrorReason() {
            return null;
        }
    }

    /**
     * The same flow control serves both channels; only the job interval is set on the connection
     * parameter.
     */
    private static class Params implements ChannelParamsProvider {
        @Override
        public FlowControlParameter getPrimaryFlowControl() {
            return new FlowControlParameter(1024, 0, 1000);
        }

        @Override
        public FlowControlParameter getSecondaryFlowControl() {
            return new FlowControlParameter(1024, 0, 1000);
        }

        @Override
        public ConnectionParameter getConnectionParameter() {
            return ConnectionParameter.newBuilder().transmitJobInterval(10).build();
        }

        @Override
        public FontWidthParameter getFontWidthParameter() {
            return FontWidthParameter.createDefault();
        }
    }
}
