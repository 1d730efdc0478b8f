/*
 * Keeps one process-wide set of discovered POS devices, filled from PosScanner callbacks, and
 * passes each new or changed device on to registered ScanTask listeners. onDeviceFound matches a
 * report against the stored set, by IP or by merchantNo plus poiId. An exact repeat is dropped, a
 * moved or swapped POS replaces the old entry and listeners hear a removal then a find, and an
 * unknown device is added. Registering and removing listeners are queued on a Handler as ScanTask
 * runnables that carry a command, and run() acts on that command: attach (replay stored devices,
 * optionally arm a delayed snapshot on WatchThread), detach, or deliver the snapshot.
 */
package com.sankuai.erp.waiter.service.actions.scan;

import android.os.Handler;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.service.actions.parse.KeyCreator;
import com.sankuai.erp.waiter.service.core.utils.StringUtils2;
import com.sankuai.erp.waiter.service.core.utils.WatchThread;
import com.sankuai.erp.waiter.utils.TagLogger;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class PosScanManager implements PosScanner.ScanListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "PosScanManager";

    /**
     * Built once in the static block, so the Handler inside it is bound to the Looper of the
     * thread that first loads this class.
     */
    private static PosScanManager INSTANCE;

    private static TagLogger logger;

    private PosScanner scanner;

    /**
     * Tasks are added only when their queued CMD_ATTACH runs, so a task that was just scheduled is
     * not in this set yet.
     */
    private Set<ScanTask> listeners;

    private Handler handler;

    /**
     * run() switches on the exact value, so a task holds one command at a time, and the last
     * setCmd before it runs wins.
     */
    private static final int CMD_ATTACH = 1;

    private static final int CMD_DETACH = 2;

    private static final int CMD_NOTIFY = 4;

    private static final int CMD_RETRY = 8;


    /**
     * Each POS is stored once, as the first entry matched by IP or by merchantNo plus poiId, and
     * this set is what attach replays and what snapshots deliver.
     */
    private Set<DeviceInfo> devices;

    /**
     * Gates the extra per-device logs in onDeviceFound and findExistingDevice.
     */
    public boolean debugEnabled;

    static {
        // When a Robust patch is loaded for this member, PatchProxy runs the patch and skips the
        // body; the same guard opens each method below.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6430a79206bd6b84b02b505b08b49cac", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6430a79206bd6b84b02b505b08b49cac", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new PosScanManager();
            logger = new TagLogger((Class<?>) PosScanManager.class);
        }
    }


    public PosScanManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52823a9c35c679f3ba45c55eeb2c632f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52823a9c35c679f3ba45c55eeb2c632f", new Class[0], Void.TYPE);
            return;
        }
        this.scanner = new PosScanner(-1);
        // Copy-on-write sets give iterators a snapshot, so listeners and devices can change while
        // a loop over them is running without a ConcurrentModificationException.
        this.listeners = new CopyOnWriteArraySet();
        // new Handler() uses the current thread's Looper, so every posted ScanTask runs on that
        // thread.
        this.handler = new Handler();
        this.devices = new CopyOnWriteArraySet();
        this.debugEnabled = false;


        // Routes the scanner's device and state events into this manager's ScanListener methods.
        this.scanner.setListener(this);
    }


    /***
     * 设置解析日志开关
     * @param is_print
     */
    public void setParseLogging(boolean is_print) {
        if (PatchProxy.isSupport(new Object[]{new Byte(is_print ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "12ab7b9dda3fa8ecfde9bf571368322f", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(is_print ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "12ab7b9dda3fa8ecfde9bf571368322f", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            KeyCreator.setDebugMode(is_print);
        }
    }

    public static PosScanManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1da41f682ab8440c2aa2dbc82607b6a6", 4611686018427387904L, new Class[0], PosScanManager.class)) {
            return (PosScanManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1da41f682ab8440c2aa2dbc82607b6a6", new Class[0], PosScanManager.class);
        }
        return INSTANCE;
    }


    /***
     * 停止扫描
     */
    public void stopScan() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6f18c8ca958aa2518b43f333c955d5d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6f18c8ca958aa2518b43f333c955d5d", new Class[0], Void.TYPE);
        } else {
            this.scanner.startScan();
        }
    }

    public void closeScanner() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "672fcb48597d845c6ea5ec089a288361", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "672fcb48597d845c6ea5ec089a288361", new Class[0], Void.TYPE);
        } else {
            this.scanner.closeSocket();
        }
    }


    /***
     * 判断是否是同一台POS
     * @param pre
     * @param info
     * @return
     */
    public boolean isSamePos(DeviceInfo pre, DeviceInfo info) {
        // Both arguments must be non-null because their fields are read directly; TextUtils.equals
        // counts two null merchantNo values as equal, so ("M1",5) vs ("M1",5) is true and ("M1",5)
        // vs ("M1",6) is false.
        return PatchProxy.isSupport(new Object[]{pre, info}, this, changeQuickRedirect, false, "94238ca5d7d831777284d595988b27d3", 4611686018427387904L, new Class[]{DeviceInfo.class, DeviceInfo.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{pre, info}, this, changeQuickRedirect, false, "94238ca5d7d831777284d595988b27d3", new Class[]{DeviceInfo.class, DeviceInfo.class}, Boolean.TYPE)).booleanValue() : TextUtils.equals(pre.merchantNo, info.merchantNo) && pre.poiId == info.poiId;
    }


    /***
     * 扫到设备后刷新pos机列表，并通知listener
     * 如果有设备发生了变化，移除之前的，添加新的，通知更新
     * 如果无设备变化，直接返回
     * @param deviceInfo
     */
    @Override
    public void onDeviceFound(DeviceInfo deviceInfo) {
        if (PatchProxy.isSupport(new Object[]{deviceInfo}, this, changeQuickRedirect, false, "f8cddc3de768b628b0ad2c277495a260", 4611686018427387904L, new Class[]{DeviceInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deviceInfo}, this, changeQuickRedirect, false, "f8cddc3de768b628b0ad2c277495a260", new Class[]{DeviceInfo.class}, Void.TYPE);
            return;
        }

        debugEnabled = false;

        boolean isUpdate = false;

        //查找历史记录中有无
        DeviceInfo pre = this.findExistingDevice(deviceInfo);

        if (debugEnabled) {
            logger.log("onScanFound poiName = " + deviceInfo.poiName + ":" + deviceInfo.ipAddress);
        }

        if (debugEnabled) {
            logger.log("onScanFound info = " + deviceInfo);
            logger.log("onScanFound pre = " + pre);
        }


        //判断标志位是否更新
        if (pre != null) {
            // A match with a different IP can only have come from isSamePos, so the same POS has
            // moved: stored {.10, M1, 5} and a report of {.11, M1, 5} replace the old entry.
            if (!StringUtils2.isEqualSafe(pre.ipAddress, deviceInfo.ipAddress)) {
                //ip改变了
                if (debugEnabled) {
                    logger.log("onScanFound ip change");
                }
                this.devices.remove(pre);
                this.devices.add(deviceInfo);


                //标志位修改了
                isUpdate = true;
            } else {
                //判断是不是同一台POS
                if (isSamePos(pre, deviceInfo)) {
                    //同一台pos
                    if (debugEnabled) {
                        logger.log("return ");
                    }
                    return;
                } else {
                    if (debugEnabled) {
                        logger.log("poi change ");
                    }
                    //poi改变了
                    this.devices.remove(pre);
                    this.devices.add(deviceInfo);

                    //标志位修改了
                    isUpdate = true;
                }
            }

        }

        logger.log("onScanFound " + deviceInfo);
        logger.log("onScanFound pre = " + pre);
        logger.log("onScanFound isUpdate = " + isUpdate);


        //通知listener
        DeviceInfo info = deviceInfo.copy();
        Iterator<ScanTask> iterator = this.listeners.iterator();


        // Reaching here without isUpdate means pre was null, because a matched unchanged device
        // returned earlier.
        if (!isUpdate) {
            this.devices.add(info);
        }

        while (iterator.hasNext()) {
            PosScanManager.ScanTask listener = iterator.next();
            // A new device is stored before this loop, so it is recorded even with no listeners
            // registered. On an update the set was already changed above, and listeners hear the
            // old entry removed and the new one found.
            if (!isUpdate) {
                //不是update状态，只是add
                listener.onDeviceFound(info);

            } else {
                //update状态
                listener.onDeviceRemoved(pre.copy());
                listener.onDeviceFound(info);

            }

        }

        LoganLogger.log(TAG, String.format("搜寻到 POS: %s", info));

    }


    private DeviceInfo findExistingDevice(DeviceInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "ca12282ec67204609925d61eeaff4e25", 4611686018427387904L, new Class[]{DeviceInfo.class}, DeviceInfo.class))
            return (DeviceInfo) PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "ca12282ec67204609925d61eeaff4e25", new Class[]{DeviceInfo.class}, DeviceInfo.class);
        // Set order is insertion order, so when one entry matches by IP and a later one matches by
        // POS, the earlier entry is returned.
        for (DeviceInfo temp : this.devices) {

            if (debugEnabled) {
                logger.log("temp = " + temp);
            }
            if (StringUtils2.isEqualSafe(temp.ipAddress, info.ipAddress)) {
                return temp;
            }
            if (isSamePos(temp, info)) {
                return temp;
            }
        }
        return null;
    }

    /**
     * No action is taken when the scanner becomes ready.
     */
    @Override
    public void onScannerReady(PosScanner scanner) {
    }

    /**
     * No action is taken when scanning stops.
     */
    @Override
    public void onScanStopped() {
    }

    public void addListener(PosScanManager.ScanTask listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "d08a2e7ed52958a86e33832d0170f5ba", 4611686018427387904L, new Class[]{PosScanManager.ScanTask.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "d08a2e7ed52958a86e33832d0170f5ba", new Class[]{PosScanManager.ScanTask.class}, Void.TYPE);
        } else {
            // A timestamp of -1 means performCallbackAttach arms no snapshot timer, because it
            // does so only for values above zero.
            this.addListenerDelayed(listener, -1L);
        }
    }

    public void addListenerDelayed(final PosScanManager.ScanTask callback, long timestamp) {
        if (PatchProxy.isSupport(new Object[]{callback, new Long(timestamp)}, this, changeQuickRedirect, false, "e9801716ead106a4179e2eaf5c338043", 4611686018427387904L, new Class[]{PosScanManager.ScanTask.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback, new Long(timestamp)}, this, changeQuickRedirect, false, "e9801716ead106a4179e2eaf5c338043", new Class[]{PosScanManager.ScanTask.class, Long.TYPE}, Void.TYPE);
        } else {
            // isRefresh is false, so a task that is already attached is ignored rather than
            // attached again.
            this.scheduleListener(callback, timestamp, false);
        }
    }


    /***
     * 刷新扫码列表
     * @param callback
     * @param timestamp
     * @param isRefresh
     */
    public void scheduleListener(final PosScanManager.ScanTask callback, long timestamp, boolean isRefresh) {
        if (PatchProxy.isSupport(new Object[]{callback, new Long(timestamp), new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cbd5a7b626eca01086e1040b6a1c9e5a", 4611686018427387904L, new Class[]{PosScanManager.ScanTask.class, Long.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback, new Long(timestamp), new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cbd5a7b626eca01086e1040b6a1c9e5a", new Class[]{PosScanManager.ScanTask.class, Long.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // A null task is ignored without touching the scan or the device set.
        if (callback == null) {
            return;
        }

        // Only a refresh may reattach a registered task; a plain add of a present task returns
        // early.
        if (!isRefresh && this.listeners.contains(callback)) {
            //不是刷新且已注册，直接返回
            return;
        }

        //停止上一次的扫描任务
        this.stopScan();

        //如果是刷新，就要清空并开启扫描
        if (isRefresh) {
            // Clears the stored devices so the attach replays nothing old and every POS is
            // reported again as new once scanning restarts.
            this.devices.clear();
            this.scanner.onStart();
        }

        //先添加，再检测
        ScanTask.setCmd(callback, CMD_ATTACH);
        ScanTask.setTimestamp(callback, timestamp);
        this.handler.post(callback);
    }

    public void restartListener(PosScanManager.ScanTask value, long timestamp) {
        if (PatchProxy.isSupport(new Object[]{value, new Long(timestamp)}, this, changeQuickRedirect, false, "b663bff7da13d81e6f0ce4743130b257", 4611686018427387904L, new Class[]{PosScanManager.ScanTask.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value, new Long(timestamp)}, this, changeQuickRedirect, false, "b663bff7da13d81e6f0ce4743130b257", new Class[]{PosScanManager.ScanTask.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // Drops any attach or detach still queued for this task, and any pending snapshot timer,
        // so an older command cannot run after the restart.
        this.handler.removeCallbacks(value);
        WatchThread.getInstance().cancel(value);
        // isRefresh true skips the already-registered check, so a listener that is still attached
        // is reattached and the device list is rebuilt.
        this.scheduleListener(value, timestamp, true);
    }

    public void removeListener(PosScanManager.ScanTask listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "19380eff57c541f697d0fb98abaed56a", 4611686018427387904L, new Class[]{PosScanManager.ScanTask.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "19380eff57c541f697d0fb98abaed56a", new Class[]{PosScanManager.ScanTask.class}, Void.TYPE);
            return;
        }
        if (listener == null) {
            return;
        }
        // Removing queued callbacks first stops a pending CMD_ATTACH from adding the task back
        // after the detach runs.
        this.handler.removeCallbacks(listener);
        ScanTask.setCmd(listener, CMD_DETACH);
        this.handler.post(listener);
    }

    private void performCallbackAttach(PosScanManager.ScanTask callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "aaa06a3e64205bff5b170275b223b7f3", 4611686018427387904L, new Class[]{PosScanManager.ScanTask.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "aaa06a3e64205bff5b170275b223b7f3", new Class[]{PosScanManager.ScanTask.class}, Void.TYPE);
            return;
        }
        // Added before the replay so that devices found afterwards also reach this task.
        this.listeners.add(callback);


        // A positive timestamp fires onAttached now and reuses the task as a WatchThread timer:
        // with 3000, after that delay run() sees CMD_NOTIFY and delivers the device set; with -1
        // or 0 no timer is armed.
        if (ScanTask.getTimestamp(callback) > 0L) {
            callback.onAttached();
            ScanTask.setCmd(callback, CMD_NOTIFY);
            WatchThread.getInstance().postDelayed(ScanTask.getTimestamp(callback), callback);
        }

        logger.log("performCallbackAttach notify found posDeivces Number = " + devices.size());

        //返回之前扫到的所有数据
        for (DeviceInfo deviceInfo : devices) {
            callback.onDeviceFound(deviceInfo);
        }
    }


    /**
     * A runnable whose run() acts on the cmd field set by the manager; subclasses override the
     * no-op callbacks, and run() is final so the dispatch cannot be replaced.
     */
    public static abstract class ScanTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int cmd;

        /**
         * Delay handed to WatchThread for the snapshot; zero or negative means no snapshot.
         */
        private long timestamp;

        public void onDeviceFound(DeviceInfo deviceInfo) {
        }

        public void onDeviceRemoved(DeviceInfo deviceInfo) {
        }

        public void onAttached() {
        }

        public void onDevicesSnapshot(Set<DeviceInfo> deviceInfos) {
        }

        public ScanTask() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8488a578f57e53c806ab12409eab92bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8488a578f57e53c806ab12409eab92bc", new Class[0], Void.TYPE);
            }
        }

        /**
         * Static helpers let the manager set the private fields of any task and hand back the
         * value it wrote.
         */
        public static int setCmd(ScanTask task, int cmd) {
            task.cmd = cmd;
            return cmd;
        }

        public static long getTimestamp(ScanTask task) {
            return task.timestamp;
        }

        public static long setTimestamp(ScanTask task, long timestamp) {
            task.timestamp = timestamp;
            return timestamp;
        }

        @Override
        public final void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "879869923265d7778aa411b1708d4736", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "879869923265d7778aa411b1708d4736", new Class[0], Void.TYPE);
                return;
            }
            // cmd starts at 0, which matches no case, so running a task before any command is set
            // does nothing.
            switch (this.cmd) {
                case CMD_ATTACH: {
                    //重新添加监听
                    PosScanManager.getLogger().log("CMD_ATTACH");
                    PosScanManager.attachListener(PosScanManager.getInstance(), this);
                    break;
                }
                case CMD_DETACH: {
                    // Cancels any pending snapshot timer so a detached task gets no later
                    // onDevicesSnapshot.
                    WatchThread.getInstance().cancel(this);
                    PosScanManager.getListeners(PosScanManager.getInstance()).remove(this);
                    break;
                }
                case CMD_NOTIFY: {
                    WatchThread.getInstance().cancel(this);
                    // getDevices returns the manager's live set, not a copy, so the callback sees
                    // later changes and any edit it makes changes the stored devices.
                    this.onDevicesSnapshot(PosScanManager.getDevices(PosScanManager.getInstance()));
                    break;
                }
                case CMD_RETRY: {
                    PosScanManager.getLogger().log("CMD_RETRY");
                    // Cancels any pending WatchThread timer for this task and logs; nothing else
                    // happens.
                    WatchThread.getInstance().cancel(this);
                    break;
                }
            }
        }
    }


    /**
     * Static bridges let the nested ScanTask reach the singleton's private sets, logger and attach
     * logic; the sets are returned live and as raw types.
     */
    public static Set getListeners(PosScanManager $this) {
        return $this.listeners;
    }

    public static void attachListener(PosScanManager $this, ScanTask callback) {
        $this.performCallbackAttach(callback);
    }

    public static Set getDevices(PosScanManager $this) {
        return $this.devices;
    }

    public static TagLogger getLogger() {
        return logger;
    }
}
