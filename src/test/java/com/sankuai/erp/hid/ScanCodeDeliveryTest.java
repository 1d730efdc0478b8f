/*
 * Feeds key events from KeyboardScanner into KeyEventHandler2, which assembles them into a barcode
 * and passes it to DeviceInputDispatcher, whose registered listener records the result. The
 * Recorder latch is released only by the three-argument onScanFinish, so the tests wait on it
 * instead of sleeping; the two-argument overload does nothing. The cases cover a code ended by
 * Enter and a code without Enter that is submitted after the scanning delay. A third case checks
 * that keys pass through unconsumed when the handler is not enabled or when the source device is
 * not a scan gun.
 */
package com.sankuai.erp.hid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sankuai.erp.hid.bean.ExtendInfo;
import com.sankuai.erp.hid.bean.HIDevice;
import com.sankuai.erp.hid.callback.ScanFinishListener;
import com.sankuai.erp.hid.constants.HIDeviceType;
import com.sankuai.erp.hid.standin.KeyboardScanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 扫码枪输入经按键处理器拼成条码，由 DeviceInputDispatcher 交给监听者（KeyEventService 的装配方式）。
 */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeDeliveryTest {

    /**
     * The fields are volatile because the callbacks may run on a thread other than the test's;
     * countDown after the writes also makes them visible once await returns.
     */
    private static class Recorder implements ScanFinishListener {
        final CountDownLatch done = new CountDownLatch(1);
        volatile String content;
        volatile HIDevice device;
        volatile ExtendInfo info;
        /**
         * Set by onDeviceFound, which the first test expects to receive the same gun that
         * onScanFinish reports.
         */
        volatile HIDevice found;

        @Override
        public void onDeviceFound(HIDevice device) {
            found = device;
        }

        @Override
        public void onScanFinish(String content, HIDevice device) {
        }

        @Override
        public void onScanFinish(String content, HIDevice device, ExtendInfo info) {
            this.content = content;
            this.device = device;
            this.info = info;
            done.countDown();
        }
    }

    private static HIDevice scanGun() {
        // A SCAN_GUN device, which the third test contrasts with a DEFAULT device whose keys are
        // not consumed.
        return new HIDevice.Builder().withPuid("/1234/5678").withType(HIDeviceType.SCAN_GUN).build();
    }

    @Test
    public void scannedCodeReachesListener() throws Exception {
        DeviceInputDispatcher dispatcher = new DeviceInputDispatcher();
        Recorder listener = new Recorder();
        dispatcher.addListener(listener);
        final KeyEventHandler2 handler = new KeyEventHandler2(dispatcher);
        handler.enable();
        HIDevice gun = scanGun();

        // The true flag ends the sequence with Enter, and the mixed-case tail "Ab" checks that
        // upper and lower case come through the assembly unchanged.
        new KeyboardScanner(gun).scan("6901234567892Ab", true, handler::handleKeyEvent);

        assertTrue(listener.done.await(5, TimeUnit.SECONDS));
        assertEquals("6901234567892Ab", listener.content);
        assertEquals(gun, listener.device);
        assertEquals(gun, listener.found);
        assertTrue(listener.info.withEnter);
    }

    @Test
    public void codeWithoutEnterIsSubmittedAfterDelay() throws Exception {
        DeviceInputDispatcher dispatcher = new DeviceInputDispatcher();
        Recorder listener = new Recorder();
        dispatcher.addListener(listener);
        final KeyEventHandler2 handler = new KeyEventHandler2(dispatcher);
        handler.enable();
        // Without Enter, submission depends on this delay, and 50 ms keeps the wait far below the
        // 5-second latch timeout.
        handler.setScanningDelayTime(50);

        new KeyboardScanner(scanGun()).scan("T12", false, handler::handleKeyEvent);

        assertTrue(listener.done.await(5, TimeUnit.SECONDS));
        assertEquals("T12", listener.content);
        assertFalse(listener.info.withEnter);
    }

    @Test
    public void disabledHandlerOrKeyboardDeviceDoesNotConsumeKeys() throws Exception {
        DeviceInputDispatcher dispatcher = new DeviceInputDispatcher();
        Recorder listener = new Recorder();
        dispatcher.addListener(listener);
        final KeyEventHandler2 handler = new KeyEventHandler2(dispatcher);
        // A one-element array lets the lambdas accumulate a result, and |= keeps it true once any
        // key has been consumed.
        final boolean[] consumed = {false};

        // The handler is not enabled yet, so no key may be consumed.
        new KeyboardScanner(scanGun()).scan("1", true, e -> consumed[0] |= handler.handleKeyEvent(e));
        assertFalse(consumed[0]);

        handler.enable();
        HIDevice keyboard = new HIDevice.Builder().withPuid("/1/1").withType(HIDeviceType.DEFAULT).build();
        new KeyboardScanner(keyboard).scan("1", true, e -> consumed[0] |= handler.handleKeyEvent(e));
        assertFalse(consumed[0]);
        // The latch is still at 1, which proves that neither attempt reached the listener.
        assertEquals(1, listener.done.getCount());
    }
}
