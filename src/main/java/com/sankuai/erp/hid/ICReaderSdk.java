/*
 * Static entry point for IC card readers. Every call logs its arguments and forwards to
 * ICReaderService. A null callback or a null device type is logged as an error and the call is
 * dropped, so the caller receives no callback at all. The shorter readCard and writeCard overloads
 * fill in Function.FUNC1 and ICReaderReminder.SUCCESS_REMINDER, and the deprecated listener
 * methods forward to their "2" variants.
 */
package com.sankuai.erp.hid;

import com.sankuai.erp.hid.bean.HIDICReaderConfig;
import com.sankuai.erp.hid.callback.CardInfoCallback;
import com.sankuai.erp.hid.callback.CardStateListener;
import com.sankuai.erp.hid.callback.OnPortCheckListener;
import com.sankuai.erp.hid.callback.ReadCallback;
import com.sankuai.erp.hid.callback.ReaderStateListener;
import com.sankuai.erp.hid.callback.WriteCallback;
import com.sankuai.erp.hid.cipher.CardCipher;
import com.sankuai.erp.hid.constants.Function;
import com.sankuai.erp.hid.constants.ICReaderReminder;
import com.sankuai.erp.hid.constants.ReaderCardEnum;
import com.sankuai.erp.hid.exception.HIDException;
import com.sankuai.erp.hid.log.HIDLog;

public class ICReaderSdk {

    private static final String LOG_TAG = "ICReaderSdk";

    public static void init() throws HIDException {
        HIDLog.m(LOG_TAG, "init");
        // Any HIDException thrown by initService reaches the caller unchanged.
        ICReaderService.initService();
    }

    public static void setConfig(HIDICReaderConfig config) throws HIDException {
        HIDLog.m(LOG_TAG, "setICReaderConfig config -> " + config);
        ICReaderService.setReaderConfig(config);
    }

    public static void searchConfig(ReaderCardEnum type, OnPortCheckListener listener) throws HIDException {
        HIDLog.m(LOG_TAG, "searchICReaderConfig type -> " + type + ", listener -> " + listener);
        // Registers the listener for this reader type with the service; results arrive through the
        // listener, not through a return value.
        ICReaderService.bindChannelCallback(type, listener);
    }

    public static void readCard(ReadCallback callback) throws HIDException {
        readCard(Function.FUNC1, callback, ICReaderReminder.SUCCESS_REMINDER);
    }

    /**
     * @param callback 读卡回调
     * @param reminder 读到卡响声提醒
     */
    public static void readCard(Function func, ReadCallback callback, ICReaderReminder reminder) throws HIDException {
        // A null callback ends the call here with only an error log: no exception is thrown and
        // nothing is read.
        if (callback == null) {
            HIDLog.e(LOG_TAG, "readCallback is null");
        } else {
            // This line dereferences callback, so it must stay after the null check.
            HIDLog.m(LOG_TAG, String.format("readCard --> callback = %s, func = %s, reminder = %s",
                    callback.getClass().getSimpleName(), func, reminder));
            ICReaderService.readData(func, callback, reminder);
        }
    }

    public static void setCipher(CardCipher cipher) {
        // A null cipher is still forwarded; only the log message treats it specially.
        HIDLog.m(LOG_TAG, "setCipher --> " + (cipher == null ? "null" : cipher.getClass().getSimpleName()));
        ICReaderService.setCipher(cipher);
    }

    /**
     * 设置密钥1
     */
    public static void setKey(byte[] key) {
        // Key 1 is stored as the service's read key. Nothing is logged here, so the key bytes
        // never reach the log.
        ICReaderService.setReadKey(key);
    }

    /**
     * 设置密钥2
     */
    public static void setKey2(byte[] key) {
        // Key 2 is stored as the write key.
        ICReaderService.setWriteKey(key);
    }

    /**
     * 写入二维码信息到 IC卡
     */
    public static void writeCard(Function func, String qrCode, WriteCallback callback, ICReaderReminder reminder) throws HIDException {
        if (callback == null) {
            HIDLog.e(LOG_TAG, "writeCallback is null");
        } else {
            // The code is logged before its null check, so a null code appears in the log as null.
            HIDLog.m(LOG_TAG, String.format("writeCard --> code = %s, callback = %s, func = %s, reminder = %s", qrCode, callback.getClass().getSimpleName(), func, reminder));
            // A null code is reported through onError rather than thrown, unlike a null callback,
            // which gets no response.
            if (qrCode == null) {
                callback.onError("code is null");
            } else {
                ICReaderService.writeData(func, qrCode, callback, reminder);
            }
        }
    }

    public static void writeCard(String qrCode, WriteCallback callback) throws HIDException {
        writeCard(Function.FUNC1, qrCode, callback, ICReaderReminder.SUCCESS_REMINDER);
    }

    /**
     * 读取IC卡信息
     */
    public static void readICCardInfo(CardInfoCallback callback) throws HIDException {
        // As in readCard, a null callback is only logged and the request is dropped.
        if (callback == null) {
            HIDLog.e(LOG_TAG, "readICCardInfo callback is null");
        } else {
            HIDLog.m(LOG_TAG, String.format("readICCardInfo --> callback = %s", callback.getClass().getSimpleName()));
            ICReaderService.readCardInfo(callback);
        }
    }

    /**
     * 注册 连接状态回调
     *
     * @deprecated 改用 {@link #setConnectStatusListener2(ReaderCardEnum, CardStateListener)}
     */
    @Deprecated
    public static void setConnectStatusListener(ReaderCardEnum deviceType, CardStateListener callback) throws HIDException {
        // Kept for older callers; it behaves exactly like setConnectStatusListener2.
        setConnectStatusListener2(deviceType, callback);
    }

    /**
     * 注册 连接状态回调
     *
     * @param callback 连接状态情况
     */
    public static void setConnectStatusListener2(ReaderCardEnum deviceType, CardStateListener callback) throws HIDException {
        // The callback is checked before the device type, so when both are null only the callback
        // error is logged.
        if (callback == null) {
            HIDLog.e(LOG_TAG, "connectStatusCallback is null");
        } else if (deviceType == null) {
            HIDLog.e(LOG_TAG, "deviceType is null");
        } else {
            HIDLog.m(LOG_TAG, String.format("setConnectStatusChangeListener --> deviceType = %s, callback = %s", deviceType, callback.getClass().getSimpleName()));
            ICReaderService.setCardListener(deviceType, callback);
        }
    }

    /**
     * 设置ic读卡器连接状态监听
     *
     * @deprecated 改用 {@link #setIcConnectCallback2(ReaderStateListener)}
     */
    @Deprecated
    public static void setIcConnectCallback(ReaderStateListener callback) throws HIDException {
        // Same as setIcConnectCallback2, including its null handling.
        setIcConnectCallback2(callback);
    }

    /**
     * 设置ic读卡器连接状态监听
     */
    public static void setIcConnectCallback2(ReaderStateListener callback) throws HIDException {
        if (callback == null) {
            HIDLog.e(LOG_TAG, "icConnectCallback is null");
        } else {
            HIDLog.m(LOG_TAG, String.format("setConnectStatusChangeListener --> callback = %s", callback.getClass().getSimpleName()));
            ICReaderService.setReaderListener(callback);
        }
    }

    /**
     * 去除连接状态回调
     *
     * @deprecated 改用 {@link #clearConnectStatusListener2()}
     */
    @Deprecated
    public static void clearConnectStatusListener() throws HIDException {
        clearConnectStatusListener2();
    }

    /**
     * 去除连接状态回调
     */
    public static void clearConnectStatusListener2() throws HIDException {
        HIDLog.m(LOG_TAG, "clearConnectStatusChangeListener");
        // clearListeners takes no reader type, so the clearing is not limited to a single device
        // type.
        ICReaderService.clearListeners();
    }

    /**
     * 销毁 sdk
     */
    public static void destroy() throws HIDException {
        HIDLog.m(LOG_TAG, "destroy");
        // Any HIDException thrown by shutdown propagates to the caller.
        ICReaderService.shutdown();
    }
}
