/*
 * Drives one smart plate reader through a shared platform manager. open registers the device
 * listener and initializes the manager, close undoes both, and every other call first requires an
 * initialized manager. Connection, configuration, single reads and writes, and the periodic
 * auto-read are all queued on one scheduled executor. Meanwhile the device listener fills in the
 * smartPlate handle when a matching device connects. Reads and writes cover blockNum blocks from
 * firstBlock, sized from dataLength. After each operation, result fields are put in
 * ObjectPropertyCache under this class, and reportDevice adds device details and hands them to the
 * monitor reporter.
 */
package com.sankuai.erp.hid;

import com.sankuai.erp.hid.bean.HIDSmartPlateConfig;
import com.sankuai.erp.hid.bean.HIDevice;
import com.sankuai.erp.hid.bean.Tag;
import com.sankuai.erp.hid.bean.TagInfo;
import com.sankuai.erp.hid.callback.ConnectStatusChangeListener;
import com.sankuai.erp.hid.callback.DeviceConnectionListener;
import com.sankuai.erp.hid.callback.ReadTagCallback;
import com.sankuai.erp.hid.callback.SmartPlateCallback;
import com.sankuai.erp.hid.callback.TagListCallback;
import com.sankuai.erp.hid.callback.WriteTagCallback;
import com.sankuai.erp.hid.constants.HIDeviceType;
import com.sankuai.erp.hid.constants.SmartPlateCode;
import com.sankuai.erp.hid.constants.SmartPlateEnum;
import com.sankuai.erp.hid.constants.StrategyEnum;
import com.sankuai.erp.hid.exception.HIDException;
import com.sankuai.erp.hid.exception.HIDNotInitException;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.util.ExecutorFactory;
import com.sankuai.erp.hid.util.SafeRunnable;
import com.sankuai.erp.peripheral.monitor.ObjectPropertyCache;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralActionEnum;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralDeviceEnum;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class SmartPlateService {
    private static final String LOG_TAG = "SmartPlateService";
    /**
     * Read/write size in bytes, kept in step with blockNum by initDataLength; the default 8 gives
     * 2 four-byte blocks.
     */
    private static int dataLength = 8;
    private static int blockNum = 2;
    /**
     * Start block for every read and write; nothing in this class assigns it after its
     * declaration.
     */
    private static int firstBlock = 1;
    private static final Charset charset = StandardCharsets.UTF_8;
    /**
     * Set by open and cleared by close; checkInitialized rejects calls while it is null or not
     * initialized.
     */
    private static AbsPlatformManager hidManager;
    /**
     * Current plate handle, assigned by the device listener on connect and cleared by
     * releaseHandle; read and write calls fail with ERROR_DISCONNECT while it is null.
     */
    private static AbsSmartPlate smartPlate;
    /**
     * Non-null while auto-read is scheduled; startAutoRead and stopAutoRead use it to ignore
     * repeated calls.
     */
    private static ScheduledFuture<?> autoReadFuture;
    private static final int PERIOD_MS = 500;
    /**
     * All device work is queued here, so the public calls return before the operation runs and
     * results arrive only through callbacks.
     */
    private static ScheduledExecutorService executor = ExecutorFactory.createExecutor(LOG_TAG);
    /**
     * One listener for the manager's whole lifetime; open adds it and close removes it.
     */
    private static SmartPlateDeviceListener deviceListener = new SmartPlateDeviceListener();
    private static StrategyHolder strategyHolder = new StrategyHolder();
    /**
     * Selected plate type; the listener forwards connect status only for devices whose puid
     * matches this type.
     */
    private static SmartPlateEnum smartPlateType = SmartPlateEnum.HAO_SHUN;
    private static final int DEFAULT_DATA_LENGTH = 8;
    private static final int MAX_DATA_BYTES = 108;

    static void open() throws HIDException {
        synchronized (SmartPlateService.class) {
            // Repeated calls are ignored once a manager exists; the listener is added before init
            // so it is already in place for any device events raised during init.
            if (hidManager == null) {
                hidManager = EnvComponentProvider.getPlatformManager();
                hidManager.addDeviceStateListener(deviceListener);
                try {
                    hidManager.init();
                } catch (HIDException e) {
                    // A failed init leaves no manager behind, so the next open retries it.
                    hidManager.removeDeviceStateListener(deviceListener);
                    hidManager = null;
                    throw e;
                }
            }
        }
    }

    static void close() {
        synchronized (SmartPlateService.class) {
            if (hidManager != null) {
                if (autoReadFuture != null) {
                    autoReadFuture.cancel(true);
                    autoReadFuture = null;
                }
                // The handle is released before the manager is stopped, because releaseHandle
                // still calls into hidManager.
                releaseHandle();
                hidManager.stop();
                hidManager.removeDeviceStateListener(deviceListener);
                hidManager.destroy();
                // Nulling the manager makes later calls throw HIDNotInitException until open runs
                // again.
                hidManager = null;
            }
        }
    }

    /**
     * 初始化存储长度
     *
     * @param dataLength 指定的读写长度[字节]
     */
    static void initDataLength(final int dataLength) throws HIDException {
        // The upper bound of 108 bytes equals 27 blocks of 4 bytes.
        if (dataLength > MAX_DATA_BYTES) {
            throw new HIDException("最大存储长度为：27块，108字节");
        }

        if (dataLength <= 0) {
            throw new HIDException("指定存储长度不能小于1");
        }

        synchronized (SmartPlateService.class) {
            SmartPlateService.dataLength = dataLength;
            // Block count is the byte length rounded up to whole 4-byte blocks: 8 gives 2; 10
            // gives 2 plus 1 for the remainder, so 3; 108 gives 27.
            SmartPlateService.blockNum = SmartPlateService.dataLength / 4;
            if (SmartPlateService.dataLength % 4 != 0) {
                SmartPlateService.blockNum++;
            }
            HIDLog.i(LOG_TAG, "initDataLength sDataLength -> " + SmartPlateService.dataLength + ", sBlockNum -> " + SmartPlateService.blockNum + ", sFirstBlock -> " + SmartPlateService.firstBlock);
        }
    }

    static void setSmartPlateConfig(final HIDSmartPlateConfig config) throws HIDException {
        checkInitialized();

        if (config == null) {
            HIDLog.i(LOG_TAG, "config is null");
            return;
        }

        // Only COM-type configs are applied; a null config, a null type or a non-COM type is
        // logged and ignored without an error.
        if (config.getEnumType() == null || !config.getEnumType().isCOMType()) {
            HIDLog.i(LOG_TAG, "setSmartPlateConfig select type is not com");
            return;
        }

        // The type changes at once on the caller thread, while the handle release and the manager
        // update wait on the executor.
        SmartPlateService.smartPlateType = config.getEnumType();
        executor.execute(new SafeRunnable() {
            @Override
            protected void doRun() {
                releaseHandle();
                hidManager.updateConfig(config);
            }
        });
    }

    /**
     * Drops the current connection. It resets all smart plate devices in the manager, closes and
     * forgets the handle, and clears the listener's connected flag, so the next connect event is
     * handled instead of being ignored as no change.
     */
    private static void releaseHandle() {
        // 释放连接
        hidManager.resetDevicesByType(HIDeviceType.SMART_PLATE);
        // 如果该设备之前连接过，释放旧连接
        if (smartPlate != null) {
            HIDLog.i(LOG_TAG, "释放设备句柄调用");
            smartPlate.closeChannel();
            smartPlate = null;
        }
        deviceListener.setConnected(false);
    }

    static void connectSmartPlate(final SmartPlateEnum type, final SmartPlateCallback callback) throws HIDException {
        checkInitialized();
        // 如果已连接，释放已连接句柄
        if (type != null) {
            // A null type keeps the previous smartPlateType, though null is still passed to
            // registerSmartPlateCallback.
            SmartPlateService.smartPlateType = type;
        }
        executor.execute(new SafeRunnable() {
            @Override
            protected void doRun() {
                // Releasing first means the listener treats the next plate connection as new and
                // fetches a fresh handle.
                releaseHandle();
                hidManager.registerSmartPlateCallback(type, callback);
            }
        });
    }

    /**
     * 写入标签
     *
     * @param text     字符串[按UTF-8编码的字节数校验长度]
     * @param callback 带进度的回调
     * @throws HIDException 异常
     */
    static void writeAllTag(final String text, final WriteTagCallback callback) throws HIDException {
        checkInitialized();
        // The class lock keeps initDataLength from changing dataLength while both length checks
        // run.
        synchronized (SmartPlateService.class) {
            if (text == null || callback == null) {
                HIDLog.e(LOG_TAG, "params is null");
                throw new HIDException("params is null");
            }

            // There are two length checks: character count first, then UTF-8 byte count, since one
            // character can take more than one byte. With dataLength 8, four 3-byte characters
            // pass the first check but give 12 bytes and fail the second.
            if (text.length() > dataLength) {
                HIDLog.e(LOG_TAG, "data length over " + dataLength);
                throw new HIDException(SmartPlateCode.ERROR_OVER_LENGTH.getMessage() + ": " + text.length());
            }

            // 数据先转字节数组再判断长度
            byte[] lastData = text.getBytes(charset);

            if (lastData.length > dataLength) {
                HIDLog.e(LOG_TAG, "data array length over " + dataLength);
                throw new HIDException(SmartPlateCode.ERROR_OVER_LENGTH.getMessage() + ": " + lastData.length);
            }

            // The handle is checked under the class lock, but the write runs later on the executor
            // and reads smartPlate again at that time.
            if (smartPlate == null) {
                HIDLog.e(LOG_TAG, "设备未连接");
                throw new HIDException(SmartPlateCode.ERROR_DISCONNECT.getMessage());
            }
            executor.execute(new SafeRunnable() {
                @Override
                protected void doRun() {
                    try {
                        // Writes text over blockNum blocks starting at firstBlock; progress and
                        // results pass straight through to the caller's callback.
                        smartPlate.writeTag(text, firstBlock, blockNum, new WriteTagCallback() {
                            @Override
                            public void onSuccess() {
                                callback.onSuccess();
                            }

                            @Override
                            public void onProgress(TagInfo info, int sumTag, int progress) {
                                callback.onProgress(info, sumTag, progress);
                            }

                            @Override
                            public void onError(SmartPlateCode code) {
                                callback.onError(code);
                                // onError also carries SUCCESS, which is recorded as resultType 0;
                                // any other code records its message and resultType 1.
                                if (code == SmartPlateCode.SUCCESS) {
                                    ObjectPropertyCache.putInt(SmartPlateService.class, "resultType", 0);
                                } else {
                                    ObjectPropertyCache.putValue(SmartPlateService.class, "errorMessage", code.getMessage());
                                    ObjectPropertyCache.putInt(SmartPlateService.class, "resultType", 1);
                                }
                            }
                        });
                    } finally {
                        // The finally block runs whether writeTag returns or throws, so the
                        // operation type is always set and a report is attempted.
                        HIDLog.i(LOG_TAG, "上报埋点");
                        ObjectPropertyCache.putValue(SmartPlateService.class, "operateType", PeripheralActionEnum.SMART_PLATE_MANUAL_WRITE_ALL_TAG.name());
                        reportDevice(smartPlate);
                    }
                }
            });
        }
    }

    static void readAllTag(final ReadTagCallback callback) throws HIDException {
        checkInitialized();

        if (callback == null) {
            HIDLog.e(LOG_TAG, "callback is null");
            throw new HIDException("callback is null");
        }
        if (smartPlate == null) {
            HIDLog.e(LOG_TAG, "设备未连接");
            throw new HIDException(SmartPlateCode.ERROR_DISCONNECT.getMessage());
        }
        executor.execute(new SafeRunnable() {
            @Override
            protected void doRun() {
                try {
                    // Reads blockNum blocks from firstBlock; a null result list counts as zero
                    // tags in tagNum.
                    smartPlate.readTags(firstBlock, blockNum, new ReadTagCallback() {
                        @Override
                        public void onSuccess(List<Tag> readResult) {
                            callback.onSuccess(readResult);
                            ObjectPropertyCache.putInt(SmartPlateService.class, "resultType", 0);
                            int size = (readResult != null) ? readResult.size() : 0;
                            ObjectPropertyCache.putInt(SmartPlateService.class, "tagNum", size);
                        }

                        @Override
                        public void onError(SmartPlateCode status) {
                            callback.onError(status);
                            ObjectPropertyCache.putValue(SmartPlateService.class, "errorMessage", status.getMessage());
                            ObjectPropertyCache.putInt(SmartPlateService.class, "resultType", 1);
                        }
                    });
                } finally {
                    // As with the write, the report is made after readTags returns or throws,
                    // whichever callback ran.
                    HIDLog.i(LOG_TAG, "上报埋点");
                    ObjectPropertyCache.putValue(SmartPlateService.class, "operateType", PeripheralActionEnum.SMART_PLATE_MANUAL_READ_ALL_TAG.name());
                    reportDevice(smartPlate);
                }
            }
        });
    }

    static void startAutoRead(final ReadTagCallback callback) throws HIDException {
        checkInitialized();
        // Repeated starts are ignored before the callback is checked, so the first callback stays
        // in use until stopAutoRead.
        if (autoReadFuture != null) {
            HIDLog.i(LOG_TAG, "already running");
            return;
        }
        if (callback == null) {
            HIDLog.e(LOG_TAG, "callback is null");
            throw new HIDException("callback is null");
        }
        if (smartPlate == null) {
            HIDLog.e(LOG_TAG, "设备未连接");
            throw new HIDException(SmartPlateCode.ERROR_DISCONNECT.getMessage());
        }

        // Wraps the caller's callback. Each successful read goes through the current strategy in
        // strategyHolder, which decides what reaches callback.onSuccess. Every poll, success or
        // error, records its result and reports the device.
        final ReadTagCallback autoReadCallback = new ReadTagCallback() {
            @Override
            public void onSuccess(List<Tag> readResult) {
                HIDLog.d(LOG_TAG, "正常回调 ----------------------------------> 数量：" + (readResult == null ? 0 : readResult.size()));
                try {
                    strategyHolder.handleTags(readResult, new TagListCallback() {
                        @Override
                        public void onTags(List<Tag> tags) {
                            callback.onSuccess(tags);
                        }
                    });
                } catch (HIDException e) {
                    // A strategy failure, such as no strategy being set, is only logged; the poll
                    // is still recorded as a success and reported.
                    HIDLog.e(LOG_TAG, e);
                }
                ObjectPropertyCache.putInt(SmartPlateService.class, "resultType", 0);
                int size = (readResult != null) ? readResult.size() : 0;
                ObjectPropertyCache.putInt(SmartPlateService.class, "tagNum", size);
                HIDLog.d(LOG_TAG, "上报埋点");
                ObjectPropertyCache.putValue(SmartPlateService.class, "operateType", PeripheralActionEnum.SMART_PLATE_AUTO_READ_ALL_TAG.name());
                reportDevice(smartPlate);
            }

            @Override
            public void onError(SmartPlateCode status) {
                HIDLog.d(LOG_TAG, "自动批量读标签异常 -> " + status);
                callback.onError(status);
                ObjectPropertyCache.putValue(SmartPlateService.class, "errorMessage", status.getMessage());
                ObjectPropertyCache.putInt(SmartPlateService.class, "resultType", 1);
                HIDLog.d(LOG_TAG, "上报埋点");
                ObjectPropertyCache.putValue(SmartPlateService.class, "operateType", PeripheralActionEnum.SMART_PLATE_AUTO_READ_ALL_TAG.name());
                reportDevice(smartPlate);
            }
        };
        // The start of the service itself is reported once, before the first poll.
        ObjectPropertyCache.putValue(SmartPlateService.class, "operateType", PeripheralActionEnum.SMART_PLATE_START_AUTO_READ_SERVICE.name());
        reportDevice(smartPlate);
        // The first poll runs at once; each later poll starts 500 ms after the previous one
        // finishes, because the delay is fixed rather than the rate.
        autoReadFuture = executor.scheduleWithFixedDelay(new SafeRunnable() {
            @Override
            protected void doRun() {
                // Each poll reads smartPlate afresh, so a handle replaced by a reconnect is used
                // from the next poll on.
                smartPlate.readTags(firstBlock, blockNum, autoReadCallback);
            }
        }, 0, PERIOD_MS, TimeUnit.MILLISECONDS);
    }

    /**
     * Looks up the manager's device using the plate name as the key, copies its identity into
     * ObjectPropertyCache, then asks the reporter to send the cached operation. With no plate or
     * no matching device, it only marks the class as reported.
     */
    private static void reportDevice(AbsSmartPlate smartPlate) {
        if (smartPlate == null) {
            HIDLog.e(LOG_TAG, "report smartPlate params is null");
            com.sankuai.erp.hid.monitor.HidMonitorReporter.getInstance().markReported(SmartPlateService.class);
            return;
        }
        final String puid = smartPlate.getPlateName();
        HIDevice device = hidManager.findDeviceByKey(puid);
        if (device == null) {
            HIDLog.e(LOG_TAG, "report smartPlate device is null");
            com.sankuai.erp.hid.monitor.HidMonitorReporter.getInstance().markReported(SmartPlateService.class);
        } else {
            ObjectPropertyCache.putValue(SmartPlateService.class, "puid", puid);
            ObjectPropertyCache.putInt(SmartPlateService.class, "deviceType", PeripheralDeviceEnum.SMART_PLATE.getType());
            ObjectPropertyCache.putValue(SmartPlateService.class, "manufacturer", device.getManufacturerName());
            ObjectPropertyCache.putValue(SmartPlateService.class, "product", device.getProductName());
            ObjectPropertyCache.putValue(SmartPlateService.class, "brand", device.getBrand());
            ObjectPropertyCache.putValue(SmartPlateService.class, "model", device.getModel());
            com.sankuai.erp.hid.monitor.HidMonitorReporter.getInstance().reportSmartPlateOperate(SmartPlateService.class);
        }
    }

    static void stopAutoRead() throws HIDException {
        checkInitialized();
        // Stopping when auto-read is not running does nothing and reports nothing.
        if (autoReadFuture == null) {
            HIDLog.i(LOG_TAG, "already stopped");
            return;
        }
        ObjectPropertyCache.putValue(SmartPlateService.class, "operateType", PeripheralActionEnum.SMART_PLATE_STOP_AUTO_READ_SERVICE.name());
        reportDevice(smartPlate);
        // cancel(true) stops future polls and interrupts one in progress; clearing the future lets
        // startAutoRead schedule again.
        autoReadFuture.cancel(true);
        autoReadFuture = null;
    }

    private static void checkInitialized() throws HIDException {
        if (hidManager == null || !hidManager.isInitialized()) {
            throw new HIDNotInitException();
        }
    }

    /**
     * Returns false when the manager has no plate type configured; otherwise it returns whether
     * the listener currently counts a plate as connected.
     */
    static boolean isConfigured() throws HIDException {
        checkInitialized();
        if (hidManager.getSmartPlateType() == null) {
            return false;
        } else {
            HIDLog.i(LOG_TAG, "已配置config");
            return deviceListener.isConnected();
        }
    }

    static void setCallback(ConnectStatusChangeListener connectStatusListener) throws HIDException {
        // Connection status listener used by the device listener; clearCallback sets it back to
        // null.
        deviceListener.setCallback(connectStatusListener);
    }

    static void clearCallback() throws HIDException {
        deviceListener.setCallback(null);
    }

    /**
     * Despite its name, this installs a custom report strategy, replacing whichever one
     * setStrategy chose.
     */
    static void setCallback(TagReportStrategy tagReportStrategy) {
        strategyHolder.setCurrentStrategy(tagReportStrategy);
    }

    static void setStrategy(StrategyEnum strategyEnum) {
        strategyHolder.selectStrategy(strategyEnum);
    }

    static TagReportStrategy getStrategyCallback(){
        return strategyHolder.getCurrentStrategy();
    }

    /**
     * Follows smart plate connections from the manager's device events and keeps the shared
     * smartPlate handle in sync; the connected flag turns repeated connect or disconnect events
     * into no-ops.
     */
    private static class SmartPlateDeviceListener implements DeviceConnectionListener {

        private ConnectStatusChangeListener connectStatusListener = null;
        private boolean connected;

        boolean isConnected() {
            return connected;
        }

        void setConnected(boolean connected) {
            this.connected = connected;
        }

        void setCallback(ConnectStatusChangeListener connectStatusListener) {
            this.connectStatusListener = connectStatusListener;
        }

        @Override
        public void onDeviceConnected(HIDevice device) {
            // Devices whose puid maps to no smart plate type are ignored.
            SmartPlateEnum smartPlateEnum = SmartPlateEnum.getSmartPlateEnum(device.getPuid());
            if (smartPlateEnum == null) {
                return;
            }
            if (connected) {
                HIDLog.i(LOG_TAG, "状态无变化");
                return;
            }
            // The manager supplies the handle, which is pointed at this device's name before
            // closeDeviceWithResult is called. Any code other than SUCCESS resets the smart plate
            // devices and leaves connected false, so a later connect event retries. If the manager
            // has no handle, the device is still marked connected.
            smartPlate = hidManager.getAvailableSmartPlate();
            HIDLog.i(LOG_TAG, "获取智能盘对象：sSmartPlate -> " + smartPlate);
            if (smartPlate != null) {
                smartPlate.setDevicePath(device.getName());
                SmartPlateCode result = smartPlate.closeDeviceWithResult();
                if (result != SmartPlateCode.SUCCESS) {
                    HIDLog.i(LOG_TAG, "智能盘打开设备失败 code -> " + result);
                    hidManager.resetDevicesByType(HIDeviceType.SMART_PLATE);
                    return;
                }
            }
            HIDLog.i(LOG_TAG, "设备连接");
            connected = true;
            // Status is forwarded only for the device of the selected smartPlateType, although any
            // smart plate type updates the flag.
            if (connectStatusListener != null && smartPlateType.getPuid().equals(device.getPuid())) {
                connectStatusListener.onConnectStatusChanged(true);
            }
        }

        @Override
        public void onDeviceDisconnected(HIDevice device) {
            SmartPlateEnum smartPlateEnum = SmartPlateEnum.getSmartPlateEnum(device.getPuid());
            if (smartPlateEnum == null) {
                return;
            }
            if (!connected) {
                HIDLog.i(LOG_TAG, "状态无变化");
                return;
            }
            HIDLog.i(LOG_TAG, "设备断连");
            connected = false;

            // Only the channel is closed here; the handle stays in smartPlate, whereas
            // releaseHandle also nulls it.
            if (smartPlate != null) {
                HIDLog.i(LOG_TAG, "释放设备句柄调用");
                smartPlate.closeChannel();
            }
            if (connectStatusListener != null && smartPlateType.getPuid().equals(device.getPuid())) {
                connectStatusListener.onConnectStatusChanged(false);
            }
        }

        @Override
        public void onReset() {
        }

        /**
         * Reports disconnection to the listener without changing the connected flag.
         */
        @Override
        public void onDeviceLost() {
            if (connectStatusListener != null) {
                connectStatusListener.onConnectStatusChanged(false);
            }
        }
    }
}
