/*
 * Routes HID scan results and device connection states to registered listeners. Reader callbacks
 * started by startScan or startReading become HidEvent objects in postScanFinish or postError and
 * go to onHidEvent. onHidEvent sends each event either to the intercept listener alone, when
 * forceIntercept is set, or to every scan listener. Connection changes arrive through
 * onConnectionChanged, are stored per device type in deviceStates and pushed to every connect
 * listener, and adding a connect listener replays all stored states. The key-event checks go
 * straight to static KeyEventSdk methods and share no state with the rest.
 */
package com.sankuai.ng.common.hid;

import android.view.KeyEvent;

import com.sankuai.erp.hid.KeyEventSdk;
import com.sankuai.erp.hid.bean.ExtendInfo;
import com.sankuai.erp.hid.bean.ICCardInfo;
import com.sankuai.erp.hid.bean.UnifiedKeyEvent;
import com.sankuai.erp.hid.callback.CardInfoCallback;
import com.sankuai.erp.hid.callback.ReadCallback;
import com.sankuai.erp.hid.constants.HIDeviceType;
import com.sankuai.erp.hid.exception.HIDException;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.ICReaderSdk;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BaseHidSdkImpl implements HidSdk, HidConnectListener, HidScanListener {

    private static final String TAG = "BaseHidSdkImpl";

    /**
     * While true, onHidEvent delivers events to interceptListener alone and the registered scan
     * listeners receive nothing; reset and release both turn it off.
     */
    private boolean forceIntercept;   // 是否拦截设备原生输入
    private HidScanListener interceptListener;  // 拦截监听

    /**
     * Keyed by the listener's hashCode, so adding the same listener twice keeps one entry; the
     * concurrent map lets onHidEvent iterate while listeners are added or removed.
     */
    private Map<Integer, HidScanListener> scanListeners = new ConcurrentHashMap<>();
    private Map<Integer, HidConnectListener> connectListeners = new ConcurrentHashMap<>();
    /**
     * Last reported state per device type, kept so new connect listeners can be told the current
     * states; ConcurrentHashMap rejects null keys, so onConnectionChanged needs a non-null device
     * type.
     */
    private Map<HidDeviceType, Boolean> deviceStates = new ConcurrentHashMap<>();

    /**
     * Leaves intercept mode but keeps all listeners and stored device states, unlike release.
     */
    @Override
    public void reset() {
        setForceIntercept(false);
        setInterceptListener(null);
    }

    @Override
    public HidSdk setInterceptListener(HidScanListener listener) {
        interceptListener = listener;
        return this;
    }

    @Override
    public HidSdk setForceIntercept(boolean forceIntercept) {
        this.forceIntercept = forceIntercept;
        return this;
    }

    /**
     * Drops every scan and connect listener and all stored connection states, then leaves
     * intercept mode; later connect listeners get no replay until new state changes arrive.
     */
    @Override
    public void release() {
        scanListeners.clear();
        connectListeners.clear();
        deviceStates.clear();
        setForceIntercept(false);
        setInterceptListener(null);
    }

    @Override
    public void enableDevices(List<HidDeviceType> disableDeviceTypes, Set<Integer> excludes) {
    }

    @Override
    public void disableDevices(List<HidDeviceType> disableDeviceTypes, Set<Integer> excludes) {

    }

    /**
     * The three key-event methods call static KeyEventSdk methods and use none of this object's
     * state; an HIDException from the SDK goes to the caller.
     */
    @Override
    public boolean isDeviceKey(UnifiedKeyEvent keyEvent) throws HIDException {
        return KeyEventSdk.handleKeyEvent(keyEvent);
    }

    @Override
    public boolean consumeKeyEvent(UnifiedKeyEvent keyEvent) throws HIDException {
        return KeyEventSdk.handleAdaptedDeviceKeyEvent(keyEvent);
    }

    @Override
    public void dispatchKeyEvent(UnifiedKeyEvent keyEvent) throws HIDException {
        KeyEventSdk.handleUnadaptedDeviceFastEvent(keyEvent);
    }

    /**
     * Null is ignored; a listener is stored under its hashCode, so removal finds it through the
     * same hash.
     */
    @Override
    public void addScanListener(HidScanListener listener) {
        Logger2.info(TAG, "[addScanListener]");
        if (listener != null) {
            scanListeners.put(listener.hashCode(), listener);
        }
    }

    @Override
    public void removeScanListener(HidScanListener listener) {
        Logger2.info(TAG, "[removeScanListener]");
        // A null or unregistered listener returns without any change.
        if (listener == null || !scanListeners.containsKey(listener.hashCode())) {
            return;
        }
        scanListeners.remove(listener.hashCode());
    }

    @Override
    public void addConnectListener(HidConnectListener listener) {
        Logger2.info(TAG, "[addConnectListener]");
        if (listener != null) {
            connectListeners.put(listener.hashCode(), listener);
            // Replays every stored state to all connect listeners, not only the new one, so
            // listeners already registered are told each state again.
            notifyAllConnectionStates();
        }
    }

    @Override
    public void removeConnectListener(HidConnectListener listener) {
        Logger2.info(TAG, "[removeConnectListener]");
        if (listener == null || !connectListeners.containsKey(listener.hashCode())) {
            return;
        }
        connectListeners.remove(listener.hashCode());
    }

    /**
     * postScanFinish and postError both end here, so reader results travel the same path as events
     * from outside. Example: with forceIntercept true and interceptListener null, the event is
     * dropped.
     */
    @Override
    public void onHidEvent(HidEvent hidEvent) {
        // 拦截和非拦截分开处理
        if (forceIntercept) {
            //仅拦截需要透出，否则不需要透出
            Logger2.info(TAG, "onHidEvent mForceIntercept: " + forceIntercept + " hidEvent： " + hidEvent);

            if (interceptListener != null) {
                notifyScanListener(hidEvent, interceptListener);
            }
        } else {
            if (CollectionUtils2.isEmpty(scanListeners)) {
                return;
            }
            for (Map.Entry<Integer, HidScanListener> entry : scanListeners.entrySet()) {
                if (entry != null) {
                    notifyScanListener(hidEvent, entry.getValue());
                }
            }
        }
    }

    @Override
    public void startScan(HidDeviceType deviceType, HidScanListener listener) {
        // Only IC_READER starts a read and other types do nothing; each reader callback becomes a
        // HidEvent passed to onHidEvent, so delivery follows the current intercept setting.
        if (deviceType == HidDeviceType.IC_READER) {
            try {
                ICReaderSdk.readCard(new ReadCallback() {
                    @Override
                    public void onRead(String uid) {
                        // 读取到的UID串可能包含"ENCRYPTED"字符串，甚至存在乱码、加密字符等，清洗后为空串时按空内容透出
                        if (!StringUtils2.isEmpty(uid)) {
                            // An empty UID posts nothing; a non-empty one is cleaned first, so
                            // "ENCRYPTED1234" becomes "1234" and garbled input becomes "", which
                            // is still posted as scan-finish content.
                            String encoded = TextSanitizer.sanitize(uid);
                            postScanFinish(encoded, HidDeviceType.IC_READER, null, null, null, null);
                        }
                    }

                    @Override
                    public void onReadFailed() {
                        postError("读卡失败", HidDeviceType.IC_READER);
                    }

                    @Override
                    public void onReaderNotConnected() {
                        postError("未接入读卡器", HidDeviceType.IC_READER);
                    }

                    @Override
                    public void onError(String msg) {
                        postError(msg, HidDeviceType.IC_READER);
                    }
                });
            } catch (HIDException e) {
                // A failure to start the read is only logged; no error event reaches the
                // listeners.
                HIDLog.i(TAG, e.getMessage());
                Logger2.debug(TAG + e.getMessage());
            }
        }
    }

    @Override
    public void startReading(HidDeviceType deviceType) {
        // Reads full card data for IC_READER only; the scan-finish event carries empty content and
        // holds uid, card type and manufacturer info in its IcCardInfo.
        if (deviceType == HidDeviceType.IC_READER) {
            try {
                ICReaderSdk.readICCardInfo(new CardInfoCallback() {
                    @Override
                    public void onReaderNotConnected() {
                        postError("未接入读卡器", HidDeviceType.IC_READER);
                    }

                    @Override
                    public void onCardInfo(ICCardInfo card) {
                        // A callback with no card is reported as an error event instead of a
                        // scan-finish event.
                        if (card == null) {
                            postError("卡片信息为空", HidDeviceType.IC_READER);
                            return;
                        }

                        IcCardInfo.Builder icCardInfoBuilder = new IcCardInfo.Builder();
                        icCardInfoBuilder.setUid(card.getUID());
                        icCardInfoBuilder.setCardType(card.getCardType());
                        icCardInfoBuilder.setManufacturerInfo(card.getManufacturerInfo());
                        postScanFinish("", HidDeviceType.IC_READER, null, null, null, icCardInfoBuilder.build());
                    }

                    @Override
                    public void onCardInfoMissing() {
                        postError("未读取到卡片信息", HidDeviceType.IC_READER);
                    }

                    @Override
                    public void onError(String msg) {
                        postError(msg, HidDeviceType.IC_READER);
                    }
                });
            } catch (HIDException e) {
                HIDLog.i(TAG, e.getMessage());
                Logger2.debug(TAG + e.getMessage());
            }
        }
    }

    /**
     * Builds a scan-finish event (code 2002) and hands it to onHidEvent on the calling thread. A
     * null device type leaves the event's type null; withEnter and duration are copied into a new
     * ScanExtendInfo, and a null ExtendInfo gives null extend info.
     */
    private void postScanFinish(String content, HidDeviceType deviceType, String puid, String deviceName, ExtendInfo extendInformation, IcCardInfo icCardInfo) {
        HidEvent.Builder hidEventBuilder = new HidEvent.Builder();
        hidEventBuilder.setContent(content);
        hidEventBuilder.setPuid(puid);
        hidEventBuilder.setDeviceName(deviceName);
        hidEventBuilder.setEventCode(HidEvent.EVENT_CODE_SCAN_FINISH);
        if (deviceType != null) {
            hidEventBuilder.setDeviceType(deviceType);
        }
        if (extendInformation != null) {
            ScanExtendInfo.Builder scanExtendInfoBuilder = new ScanExtendInfo.Builder();
            scanExtendInfoBuilder.setWithEnter(extendInformation.withEnter);
            scanExtendInfoBuilder.setDuration(extendInformation.duration);
            hidEventBuilder.setExtendInfo(scanExtendInfoBuilder.build());
        } else {
            hidEventBuilder.setExtendInfo((ScanExtendInfo) null);
        }
        hidEventBuilder.setIcCardInfo(icCardInfo);
        HidEvent hidEvent = hidEventBuilder.build();
        Logger2.debug(TAG, "{method = makeScanFinishCallback, hidEvent = }" + hidEvent);
        onHidEvent(hidEvent);
    }

    /**
     * Builds an error event (code 2003) with only message and device type set; content, puid and
     * extend info stay null.
     */
    private void postError(String message, HidDeviceType deviceType) {
        HidEvent.Builder hidEventBuilder = new HidEvent.Builder();
        hidEventBuilder.setMessage(message);
        hidEventBuilder.setDeviceType(deviceType);
        hidEventBuilder.setEventCode(HidEvent.EVENT_CODE_ERROR);

        onHidEvent(hidEventBuilder.build());
    }

    /**
     * True only for IC_READER or ID_READER events whose key is delete, escape, back or F1 to F6;
     * every other device type gives false without reading the event.
     */
    @Override
    public boolean isReaderKeyEvent(UnifiedKeyEvent unifiedKeyEvent, HIDeviceType deviceType) {
        boolean result = false;
        if (deviceType == HIDeviceType.IC_READER || deviceType == HIDeviceType.ID_READER) {
            int keyCode = unifiedKeyEvent.getKeyCode();
            // 读卡器的删除、退出、返回及 F1~F6 按键
            result = keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_ESCAPE || keyCode == KeyEvent.KEYCODE_BACK ||
                    keyCode == KeyEvent.KEYCODE_F1 || keyCode == KeyEvent.KEYCODE_F2 ||
                    keyCode == KeyEvent.KEYCODE_F3 || keyCode == KeyEvent.KEYCODE_F4 ||
                    keyCode == KeyEvent.KEYCODE_F5 || keyCode == KeyEvent.KEYCODE_F6;
        }
        return result;
    }

    /**
     * Final so the store-then-notify order stays fixed: the state is recorded before listeners
     * run, so a connect listener added later still gets it replayed.
     */
    @Override
    public final void onConnectionChanged(HidDeviceType deviceType, boolean active) {
        // 记录设备连接状态变化
        deviceStates.put(deviceType, active);
        // 通知所有监听的设备连接状态变化
        notifyConnectListeners(deviceType, active);
    }


    /**
     * Does nothing when no state is stored or no connect listener exists; otherwise sends each
     * stored device type and state to every connect listener.
     */
    private void notifyAllConnectionStates() {
        // 通知所有监听的设备连接状态
        if (CollectionUtils2.isEmpty(deviceStates) || CollectionUtils2.isEmpty(connectListeners)) {
            return;
        }
        for (Map.Entry<HidDeviceType, Boolean> entry : deviceStates.entrySet()) {
            if (entry != null) {
                notifyConnectListeners(entry.getKey(), entry.getValue());
            }
        }
    }

    private void notifyConnectListeners(HidDeviceType deviceType, boolean active) {
        if (CollectionUtils2.isEmpty(connectListeners) || deviceType == null) {
            return;
        }
        for (Map.Entry<Integer, HidConnectListener> entry : connectListeners.entrySet()) {
            if (entry != null) {
                notifyConnectListener(deviceType, active, entry.getValue());
            }
        }
    }

    /**
     * Protected so subclasses can change how a single listener is called; both hooks skip null
     * arguments, and listeners are called one after another on the caller's thread.
     */
    protected void notifyConnectListener(HidDeviceType deviceType, boolean active, HidConnectListener listener) {
        if (deviceType != null && listener != null) {
            // 通知设备连接状态变化
            listener.onConnectionChanged(deviceType, active);
        }
    }

    protected void notifyScanListener(HidEvent hidEvent, HidScanListener listener) {
        if (hidEvent != null && listener != null) {
            // 通知设备扫描事件
            listener.onHidEvent(hidEvent);
        }
    }
}
