/*
 * Listens for UDP datagrams on a background thread, parses each one into a DeviceInfo and hands
 * the results to a listener on the thread that created the scanner. startScan launches the thread
 * once and later resumes it. stopScan ends it for good, and a stopped scanner cannot be started
 * again. The run loop and the public calls share the socket and the stopped and waiting flags,
 * guarded by the waiting monitor, so no socket is opened after stop. When a receive fails, the
 * loop reports onScannerReady and sleeps until startScan or stopScan wakes it.
 */
package com.sankuai.erp.waiter.service.actions.scan;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.waiter.service.actions.parse.NgDeviceInfoParser;
import com.sankuai.erp.waiter.service.core.utils.WatchThread;
import com.sankuai.erp.waiter.utils.TagLogger;

import java.lang.ref.WeakReference;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PosScanner extends Thread {

    public static final int NONE = -1;

    /*消息标识*/
    private static final int MSG_STOP = 1;
    private static final int MSG_RESET = 2;
    private static final int MSG_DEVICE = 3;

    private static final String LOG_TAG = "PosScanner";

    private static final TagLogger LOGGER = new TagLogger(PosScanner.class);

    private static final String THREAD_NAME = "[POS-SCANNER]";

    private AtomicBoolean started;
    private AtomicBoolean stopped;
    /**
     * True after startScan until a receive fails; its monitor also orders socket creation, closing
     * and the loop's wait/notify.
     */
    private AtomicBoolean waiting;

    private static final int DEFAULT_PORT = 8000;
    /**
     * The receive socket in run binds SCAN_PORT, not this value; it is read through getPort by
     * StopScanTask.
     */
    private int port;

    private DatagramSocket socket;

    private WeakReference<PosScanner.ScanListener> listener;
    private Gson gson;
    private ScanHandler handler;
    private static final int SCAN_PORT = 8008;

    public static int getPort(final PosScanner scanner) {
        return scanner.port;
    }

    public PosScanner(int port) {
        super(THREAD_NAME);
        started = new AtomicBoolean(false);
        stopped = new AtomicBoolean(false);
        waiting = new AtomicBoolean(false);
        this.port = DEFAULT_PORT;
        this.socket = null;
        this.listener = null;
        this.gson = new Gson();
        // Handler() binds to the Looper of the thread running this constructor, so the scanner
        // must be built on a Looper thread and every listener callback runs there.
        this.handler = new ScanHandler(null, this);
        this.port = port;
    }

    public PosScanner() {
        this(DEFAULT_PORT);
    }

    public void setListener(PosScanner.ScanListener listener) {
        handler.setListener(listener);
        this.listener = new WeakReference<>(listener);
    }

    public void onStart() {
        // do nothing.
    }

    private void sendStopMessage() {
        handler.sendEmptyMessage(MSG_STOP);
    }

    private void sendResetMessage() {
        handler.sendEmptyMessage(MSG_RESET);
    }

    @Override
    public synchronized void start() {
        // Thread.start is blocked so callers go through startScan, which calls super.start once.
        throw new RuntimeException("Call startScan() replace!!");
    }

    public final void startScan() {
        if (stopped.get()) {
            throw new RuntimeException("The Thread has been stopped!");
        }

        // getAndSet lets only the first caller start the thread; later calls just resume a paused
        // loop.
        if (!started.getAndSet(true)) {
            super.start();
        }

        synchronized (waiting) {
            // Only a change from paused to active posts MSG_STOP, so repeated calls while running
            // do not repeat onScanStopped; notify wakes run if it is parked in waiting.wait().
            if (!waiting.getAndSet(true)) {
                dispatchStop();
            }
            waiting.notify();
        }
    }

    private void dispatchStop() {
        sendStopMessage();
    }

    public final void closeSocket() {
        try {
            // Cancels any posting of this thread on WatchThread before closing; closing makes a
            // blocked receive throw, which drives run into its reset path.
            WatchThread.getInstance().cancel(this);
            if (socket != null) {
                socket.close();
                socket = null;
            }
        } catch (Exception e) {
            Logger.error(LOG_TAG, e);
        }
    }

    public final void stopScan() {
        if (stopped.get()) {
            return;
        }

        stopped.set(true);
        // Closing under the waiting lock, after stopped is set, keeps run from opening a new
        // socket in between; notify releases a parked loop so it sees stopped and exits.
        synchronized (waiting) {
            closeSocket();
            waiting.notify();
        }
    }

    @Override
    public void run() {
        try {
            // One 1024-byte buffer is reused for every datagram; handlePacket copies out the
            // received bytes.
            byte[] buf = new byte[1024];
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            while (!stopped.get()) {
                if (socket == null) {
                    synchronized (waiting) {
                        if (stopped.get()) {
                            break;
                        }
                        // Created lazily and only after rechecking stopped under the lock, so a
                        // racing stopScan prevents creation.
                        socket = new DatagramSocket(SCAN_PORT);
                    }
                }

                try {
                    Logger.debug(LOG_TAG, "开始搜索LS IP");
                    socket.receive(packet);
                    handlePacket(packet);
                } catch (Exception e) {
                    Logger.error(LOG_TAG, e);
                    // Any receive failure reports onScannerReady, marks the loop paused and blocks
                    // until startScan or stopScan notifies; a socket closed meanwhile is reopened
                    // at the top of the loop.
                    sendResetMessage();
                    synchronized (waiting) {
                        waiting.set(false);
                        if (stopped.get()) {
                            break;
                        }
                        waiting.wait();
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        interrupt();
    }

    private void handlePacket(DatagramPacket packet) {
        try {
            byte[] data = packet.getData();
            // Only the first getLength bytes are valid, e.g. a 60-byte datagram yields a 60-byte
            // array rather than the whole 1024-byte buffer.
            byte[] realData = new byte[packet.getLength()];

            LOGGER.log("realData = " + packet.getLength());
            System.arraycopy(data, 0, realData, 0, packet.getLength());

            NgDeviceInfoParser parser = new NgDeviceInfoParser();
            DeviceInfo deviceInfo = parser.parse(realData);
            if (deviceInfo != null) {
                notifyDevice(deviceInfo);
            }
            LOGGER.log("info = " + deviceInfo);
        } catch (Exception e) {
            // Swallowing parse failures here keeps one malformed datagram from reaching run's
            // catch and pausing the scan.
            Logger.error(LOG_TAG, e);
        }
    }

    private void notifyDevice(DeviceInfo deviceInfo) {
        if (listener.get() != null) {
            // The device is passed to the handler's thread; nothing is posted once the listener
            // has been collected.
            Message.obtain(handler, MSG_DEVICE, deviceInfo).sendToTarget();
        }
    }

    private static class ScanHandler extends Handler {
        private WeakReference<ScanListener> listenerRef;
        private WeakReference<PosScanner> scannerRef;

        public ScanHandler(ScanListener listener, PosScanner posScanner) {
            this.listenerRef = new WeakReference<>(listener);
            this.scannerRef = new WeakReference<>(posScanner);
        }

        public void setListener(ScanListener listener) {
            this.listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void dispatchMessage(Message msg) {
            ScanListener listener = listenerRef.get();
            if (listener != null) {
                switch (msg.what) {
                    case MSG_STOP:
                        listener.onScanStopped();
                        break;

                    case MSG_RESET:
                        if (scannerRef.get() != null) {
                            listener.onScannerReady(scannerRef.get());
                        }
                        break;

                    case MSG_DEVICE:
                        listener.onDeviceFound((DeviceInfo) msg.obj);
                        break;
                }
            }
        }
    }

    public interface ScanListener {
        void onScannerReady(PosScanner scanner);

        void onScanStopped();

        void onDeviceFound(DeviceInfo device);
    }

    /**
     * 停止扫描的任务
     */
    private class StopScanTask implements Runnable {
        @Override
        public void run() {
            // Closes the socket and clears this task's own pending post from WatchThread.
            closeSocket();
            WatchThread.getInstance().cancel(this);
        }

        public void rescheduleStop() {
            // Cancels any pending post of this task, then reposts it with the scanner's port value
            // passed to postDelayed, unless that value is zero or negative.
            WatchThread.getInstance().cancel(this);
            if (getPort(PosScanner.this) > 0) {
                WatchThread.getInstance().postDelayed(getPort(PosScanner.this), this);
            }
        }
    }
}
