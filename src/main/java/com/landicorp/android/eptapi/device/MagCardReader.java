/*
 * Controls a magnetic stripe reader, with one instance cached per device name, and delivers swipe
 * results through one of three listener types. Each reader holds settings written into every
 * search request as three ints: autoCheck, a result type (0 for FlagsResultListener, 1 for the
 * byte and string listeners) and outputFlag. Every searchCard overload checks for a pending
 * search, binds the listener through MagCardListenerBase, stores the ListenerRegistry id in
 * searchId and sends the request through MasterController. When a result arrives, the listener's
 * handleResult stops listening and calls cancelPendingSearch on its reader before parsing three
 * tracks and calling back. The track mask stays on the reader and is read by FlagsResultListener
 * when the result arrives.
 */
package com.landicorp.android.eptapi.device;

import android.app.Activity;
import android.os.Parcel;

import com.landicorp.android.eptapi.listener.RemoteListener;
import com.landicorp.android.eptapi.service.ListenerRegistry;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.ByteUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 磁条卡读卡设备类. 实例按设备名缓存。
 */
public class MagCardReader {
    /**
     * Logs searchCard calls that are dropped because a search is still pending.
     */
    static final com.landicorp.android.eptapi.log.Logger logger = com.landicorp.android.eptapi.log.Logger.getLogger(MagCardReader.class);

    /**
     * One reader per device name. Its settings (autoCheck, outputFlag, mask) live on that instance
     * and are shared by every caller of getInstance with the same name.
     */
    private static Map<String, MagCardReader> instances = new HashMap<String, MagCardReader>();

    private String deviceName;

    /**
     * Written as the first int of each request: 1 if true, 0 if false.
     */
    private boolean autoCheck = true;

    /**
     * Written as the third int of each request. It is unrelated to the local outputFlag that
     * FlagsResultListener derives from the return code.
     */
    private boolean outputFlag = false;

    /**
     * Bit i selects track index i in FlagsResultListener. The default 6 is binary 110, so index 0
     * is blanked and indexes 1 and 2 are kept, the same as TYPE_2 | TYPE_4.
     */
    private int mask = 6;

    /**
     * The registry id of the last search; used both to detect a pending search and to cancel it.
     */
    private int searchId = 0;

    private MasterController controller = MasterController.getInstance();

    private MagCardReader() {

    }

    /**
     * 获取当前设备名下的磁条卡读卡器实例。
     *
     * @return 获取到的磁条读卡器实例。
     */
    public static MagCardReader getDefault() {
        // The device name comes from MasterController on every call.
        return getInstance(MasterController.getInstance().getDeviceName());
    }

    /**
     * 获取指定设备名的实例，不存在时创建。
     *
     * @return 设备实例
     */
    public static MagCardReader getInstance(String deviceName) {
        // The check and the insert share one lock, so concurrent callers with one name get the
        // same reader.
        synchronized (MagCardReader.instances) {
            if (MagCardReader.instances.containsKey(deviceName)) {
                return instances.get(deviceName);
            }
            MagCardReader instance = new MagCardReader();
            instance.deviceName = deviceName;
            MagCardReader.instances.put(deviceName, instance);
            return instance;
        }
    }

    /**
     * Only the cache entry is removed. A later getInstance for that name creates a new reader with
     * default autoCheck, outputFlag and mask.
     */
    public static void release(String deviceName) {
        synchronized (MagCardReader.instances) {
            if (instances.containsKey(deviceName)) {
                instances.remove(deviceName);
            }
        }
    }

    /**
     * Takes effect from the next searchCard request.
     */
    public void setAutoCheck(boolean autoCheck) {
        this.autoCheck = autoCheck;
    }

    /**
     * Takes effect from the next searchCard request.
     */
    public void setOutputFlag(boolean outputFlag) {
        this.outputFlag = outputFlag;
    }

    /**
     * 设置要返回的磁道信息
     *
     * @param type 磁道1-7
     */
    public void enableMask(int type) {
        // Values outside 1 to 7 are ignored. Example: with mask 6, enableMask(1) gives 6 | 1 = 7,
        // so all three tracks are kept.
        if (!isValidType(type)) return;
        mask |= type;
    }


    /**
     * 设置不返回的磁道信息
     *
     * @param type 磁道1-7
     */
    public void disableMask(int type) {
        if (!isValidType(type)) return;
        // Values outside 1 to 7 are ignored. Example: with mask 6, disableMask(2) gives 6 & ~2 =
        // 4, so only track index 2 is kept.
        mask &= ~type;
    }


    /**
     * 在指定的Activity下搜卡。监听器为空时直接返回。
     *
     * @param ctx      上下文信息
     * @param listener 过卡监听器
     * @throws com.landicorp.android.eptapi.exception.RequestException
     */
    public synchronized void searchCard(Activity ctx, com.landicorp.android.eptapi.device.MagCardReader.FlagsResultListener listener)
            throws com.landicorp.android.eptapi.exception.RequestException {
        // A null listener makes the call do nothing.
        if (listener == null) {
            return;
        }

        // A search whose registry entry still exists blocks a new one; the call is logged and
        // dropped without an exception.
        if (ListenerRegistry.get(searchId) != null) {
            logger.e("### searchCard has not finished! ###");
            return;
        }

        // The same listener lock is taken by handleResult, so the check and the state changes are
        // one step. A listener still listening for another reader is rejected.
        synchronized (listener) {
            //初始化listener：添加device，添加lock
            if (listener.isListening() && listener.getDevice() != this) {
                throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
            }
            ((com.landicorp.android.eptapi.device.MagCardReader.MagCardListenerBase) listener).setDevice(this);
            listener.setListening(true);
            listener.setDeviceName(deviceName);
        }

        //更新searchId
        searchId = ListenerRegistry.register(listener);

        // The three ints are written in the order autoCheck, result type, outputFlag; result type
        // 0 matches the string-per-track parsing in FlagsResultListener.
        Parcel in = Parcel.obtain();

        in.writeInt((autoCheck) ? 1 : 0);
        in.writeInt(0); //type
        in.writeInt((outputFlag) ? 1 : 0);


        try {
            // The listener is registered and the Activity is bound before request code 1 is sent.
            controller.registerListener(deviceName, listener);
            controller.bindActivity(deviceName, ctx);
            controller.request(deviceName, 1, in, listener);
        } catch (com.landicorp.android.eptapi.exception.RequestException e) {
            // On failure the registry entry is removed and listening is cleared, so the listener
            // can be used again, then the exception is rethrown.
            cancelPendingSearch();
            synchronized (listener) {
                listener.setListening(false);
            }
            throw e;
        } finally {
            // The Parcel is recycled on both paths.
            in.recycle();
        }
    }

    /**
     * 搜卡。监听器为空时直接返回。
     *
     * @param listener 过卡监听器
     * @throws com.landicorp.android.eptapi.exception.RequestException
     * @see #searchCard(Activity, FlagsResultListener)
     */
    public synchronized void searchCard(com.landicorp.android.eptapi.device.MagCardReader.FlagsResultListener listener)
            throws com.landicorp.android.eptapi.exception.RequestException {
        if (listener == null) {
            return;
        }

        if (ListenerRegistry.get(searchId) != null) {
            logger.e("### searchCard has not finished! ###");
            return;
        }

        synchronized (listener) {
            //初始化listener：添加device，添加lock
            if (listener.isListening() && listener.getDevice() != this) {
                throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
            }
            ((com.landicorp.android.eptapi.device.MagCardReader.MagCardListenerBase) listener).setDevice(this);
            listener.setListening(true);
            listener.setDeviceName(deviceName);
        }

        //更新searchId
        searchId = ListenerRegistry.register(listener);

        Parcel in = Parcel.obtain();

        in.writeInt((autoCheck) ? 1 : 0);
        in.writeInt(0);//type
        in.writeInt((outputFlag) ? 1 : 0);
        try {
            controller.registerListener(deviceName, listener);
            // -1 is bound instead of an Activity.
            controller.bindActivityId(deviceName, -1);
            controller.request(deviceName, 1, in, listener);
        } catch (com.landicorp.android.eptapi.exception.RequestException e) {
            cancelPendingSearch();
            synchronized (listener) {
                listener.setListening(false);
            }
            throw e;
        } finally {
            in.recycle();
        }
    }

    /**
     * 以指定的磁道掩码搜卡。掩码无效时不发出请求。
     *
     * @param mask     磁道掩码，1-7
     * @param listener 过卡监听器
     * @throws com.landicorp.android.eptapi.exception.RequestException
     * @see #searchCard(Activity, int, FlagsResultListener)
     */
    public synchronized void searchCard(int mask, com.landicorp.android.eptapi.device.MagCardReader.FlagsResultListener listener)
            throws com.landicorp.android.eptapi.exception.RequestException {
        if (listener == null) {
            return;
        }
        // An invalid mask returns before anything is registered, and the reader's mask is left
        // unchanged.
        if (!isValidType(mask)) return;

        if (ListenerRegistry.get(searchId) != null) {
            logger.e("### searchCard has not finished! ###");
            return;
        }

        synchronized (listener) {
            //初始化listener：添加device，添加lock
            if (listener.isListening() && listener.getDevice() != this) {
                throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
            }
            ((com.landicorp.android.eptapi.device.MagCardReader.MagCardListenerBase) listener).setDevice(this);
            listener.setListening(true);
            listener.setDeviceName(deviceName);
        }

        //更新searchId
        searchId = ListenerRegistry.register(listener);
        // The stored mask replaces any value set through enableMask or disableMask and lasts
        // beyond this search; FlagsResultListener reads it when the result arrives.
        this.mask = mask;
        Parcel in = Parcel.obtain();

        in.writeInt((autoCheck) ? 1 : 0);
        in.writeInt(0);//type
        in.writeInt((outputFlag) ? 1 : 0);
        try {
            controller.registerListener(deviceName, listener);
            controller.bindActivityId(deviceName, -1);
            controller.request(deviceName, 1, in, listener);
        } catch (com.landicorp.android.eptapi.exception.RequestException e) {
            cancelPendingSearch();
            synchronized (listener) {
                listener.setListening(false);
            }
            throw e;
        } finally {
            in.recycle();
        }
    }

    /**
     * 搜卡，磁道内容以字节数组返回。
     *
     * @param listener 过卡监听器
     * @throws com.landicorp.android.eptapi.exception.RequestException
     */
    public synchronized void searchCard(com.landicorp.android.eptapi.device.MagCardReader.BinaryResultListener listener)
            throws com.landicorp.android.eptapi.exception.RequestException {
        if (listener == null) {
            return;
        }

        if (ListenerRegistry.get(searchId) != null) {
            logger.e("### searchCard has not finished! ###");
            return;
        }

        synchronized (listener) {
            //初始化listener：添加device，添加lock
            if (listener.isListening() && listener.getDevice() != this) {
                throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
            }
            ((com.landicorp.android.eptapi.device.MagCardReader.MagCardListenerBase) listener).setDevice(this);
            listener.setListening(true);
            listener.setDeviceName(deviceName);
        }

        //更新searchId
        searchId = ListenerRegistry.register(listener);

        Parcel in = Parcel.obtain();

        in.writeInt((autoCheck) ? 1 : 0);
        // Result type 1 is used by both the byte listener and the string listener; they differ
        // only in how they decode each track's bytes.
        in.writeInt(1); //type
        in.writeInt((outputFlag) ? 1 : 0);
        try {
            controller.registerListener(deviceName, listener);
            controller.bindActivityId(deviceName, -1);
            controller.request(deviceName, 1, in, listener);
        } catch (com.landicorp.android.eptapi.exception.RequestException e) {
            cancelPendingSearch();
            synchronized (listener) {
                listener.setListening(false);
            }
            throw e;
        } finally {
            in.recycle();
        }
    }

    /**
     * 搜卡，磁道内容以字符串返回。
     *
     * @param listener 过卡监听器
     * @throws com.landicorp.android.eptapi.exception.RequestException
     */
    public synchronized void searchCard(com.landicorp.android.eptapi.device.MagCardReader.StringResultListener listener)
            throws com.landicorp.android.eptapi.exception.RequestException {
        if (listener == null) {
            return;
        }

        if (ListenerRegistry.get(searchId) != null) {
            logger.e("### searchCard has not finished! ###");
            return;
        }

        synchronized (listener) {
            //初始化listener：添加device，添加lock
            if (listener.isListening() && listener.getDevice() != this) {
                throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
            }
            ((com.landicorp.android.eptapi.device.MagCardReader.MagCardListenerBase) listener).setDevice(this);
            listener.setListening(true);
            listener.setDeviceName(deviceName);
        }

        //更新searchId
        searchId = ListenerRegistry.register(listener);

        Parcel in = Parcel.obtain();

        in.writeInt((autoCheck) ? 1 : 0);
        // Same request as the byte-array form; StringResultListener turns each byte array into a
        // String.
        in.writeInt(1); //type
        in.writeInt((outputFlag) ? 1 : 0);
        try {
            controller.registerListener(deviceName, listener);
            controller.bindActivityId(deviceName, -1);
            controller.request(deviceName, 1, in, listener);
        } catch (com.landicorp.android.eptapi.exception.RequestException e) {
            cancelPendingSearch();
            synchronized (listener) {
                listener.setListening(false);
            }
            throw e;
        } finally {
            in.recycle();
        }
    }

    /**
     * 在指定的Activity下以指定的磁道掩码搜卡。掩码无效时不发出请求。
     *
     * @param mask     磁道掩码，1-7
     * @param listener 过卡监听器
     * @throws com.landicorp.android.eptapi.exception.RequestException
     */
    public synchronized void searchCard(Activity ctx, int mask, com.landicorp.android.eptapi.device.MagCardReader.FlagsResultListener listener)
            throws com.landicorp.android.eptapi.exception.RequestException {
        if (listener == null) {
            return;
        }
        // An invalid mask returns before anything is registered.
        if (!isValidType(mask)) return;

        if (ListenerRegistry.get(searchId) != null) {
            logger.e("### searchCard has not finished! ###");
            return;
        }

        synchronized (listener) {
            //初始化listener：添加device，添加lock
            if (listener.isListening() && listener.getDevice() != this) {
                throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
            }
            ((com.landicorp.android.eptapi.device.MagCardReader.MagCardListenerBase) listener).setDevice(this);
            listener.setListening(true);
            listener.setDeviceName(deviceName);
        }

        //更新searchId
        searchId = ListenerRegistry.register(listener);
        // Stored after registration; overwrites the reader's current mask.
        this.mask = mask;
        Parcel in = Parcel.obtain();

        in.writeInt((autoCheck) ? 1 : 0);
        in.writeInt(0);//type
        in.writeInt((outputFlag) ? 1 : 0);
        try {
            controller.registerListener(deviceName, listener);
            controller.bindActivity(deviceName, ctx);
            controller.request(deviceName, 1, in, listener);
        } catch (com.landicorp.android.eptapi.exception.RequestException e) {
            cancelPendingSearch();
            synchronized (listener) {
                listener.setListening(false);
            }
            throw e;
        } finally {
            in.recycle();
        }

    }

    /**
     * 取消过卡操作等待。仅在有未完成的搜卡时发送取消请求。
     *
     * @throws com.landicorp.android.eptapi.exception.RequestException
     */
    public synchronized void cancelSearch() throws com.landicorp.android.eptapi.exception.RequestException {

        // The device is contacted only if a search was still registered; the cancel goes through
        // controller.cancel with 2 rather than through request.
        if (cancelPendingSearch()) {
            controller.cancel(deviceName, 2);
        }
    }

    private synchronized boolean cancelPendingSearch() {
        // Removes searchId from the registry and unregisters the listener from the controller. A
        // second call finds nothing and returns false.
        Integer searchEntry = ListenerRegistry.remove(searchId);
        if (searchEntry == null) {
            return false;
        } else {
            controller.unregisterListener(deviceName, searchEntry.intValue());
        }
        return true;
    }

    /**
     * Accepts 1 to 7, the non-empty combinations of three track bits. 0, negatives and values of 8
     * or more are rejected.
     */
    private boolean isValidType(int type) {
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return true;
            default:
                return false;
        }
    }

    /**
     * 磁条卡监听器，按磁道返回是否有效的标记和字符串内容。
     * 返回码为0或65281时解析磁道，否则调用{@link #onError(int)}。
     */
    public abstract static class FlagsResultListener extends MagCardListenerBase {

        public static final int STATUS_0 = 0;
        public static final int STATUS_1 = 1;
        public static final int STATUS_2 = 2;
        public static final int STATUS_3 = 3;
        public static final int STATUS_4 = 4;
        public static final int STATUS_5 = 5;
        public static final int STATUS_6 = 6;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int ERROR_65281 = 65281;

        /**
         * Event type 257, also used by the byte and string listeners.
         */
        private static final int VALUE_257 = 257;

        public FlagsResultListener() {

        }

        public FlagsResultListener(com.landicorp.android.eptapi.utils.Handler handler) {
            super(handler);
        }

        @Override
        public final int getEventType() {
            return VALUE_257;
        }

        @Override
        protected final void handleResult(Parcel data) {

            // The listener stops listening and its reader's search entry is removed before
            // parsing, so a callback may start a new search.
            com.landicorp.android.eptapi.device.MagCardReader dev = device;
            synchronized (this) {
                setListening(false);
            }

            dev.cancelPendingSearch();

            // Layout: an int return code, then three pairs of an int status and a String, one pair
            // per track.
            int code = data.readInt();
            // This local is true whenever the return code is non-zero; it does not come from the
            // reader's outputFlag setting.
            boolean outputFlag = code != 0;
            boolean[] statusFlags = new boolean[3];
            int[] infoFlags = new int[3];
            String[] contents = new String[3];

            for (int i = 0; i < statusFlags.length; i++) {
                infoFlags[i] = data.readInt();
                contents[i] = data.readString();
            }

            // A non-zero code with nothing left after the three pairs is reported as that code.
            // With trailing data, a non-zero code reaches the check below.
            if (outputFlag && data.dataAvail() == 0) {
                onError(code);
                return;
            }

            // Only 0 and 65281 lead to track parsing. Example: code 5 with trailing data goes to
            // onError(5).
            if (code == 0 || code == ERROR_65281) {
                // Any track status other than 0 or 1 turns the whole result into onError(65281),
                // even when the code was 0.
                if (!validateFields(infoFlags, contents)) {
                    onError(ERROR_65281);
                    return;
                }
                for (int i = 0; i < statusFlags.length; i++) {

                    // Example: mask 6 and statuses [1, 1, 0] give flags [false, true, false].
                    // Index 0 is blanked by the mask and its content becomes "", and index 2 has
                    // status 0.
                    statusFlags[i] = isFieldValid(i, infoFlags[i], contents[i]);
                    // 未在掩码中的磁道清空
                    if ((dev.mask & 1 << i) == 0) {
                        infoFlags[i] = 0;
                        statusFlags[i] = false;
                        contents[i] = "";
                    }
                }
                onFlagsResult(statusFlags, contents);
            } else {
                onError(code);
            }

        }

        /**
         * 检查各磁道的状态，只接受0或1。
         *
         * @param statusFlags 各磁道状态
         * @param contents    各磁道内容
         * @return 全部有效时返回true
         */
        public boolean validateFields(int[] statusFlags, String[] contents) {
            // Subclasses may override this; the default accepts only status values 0 and 1.
            for (int code : statusFlags) {
                if (!(code == STATUS_1 || code == STATUS_0))
                    return false;
            }

            return true;
        }

        /**
         * 判断指定磁道的结果是否可用，默认状态非0即可用。
         *
         * @param index    磁道索引
         * @param flag     磁道状态
         * @param contents 磁道内容
         * @return 是否可用
         */
        public boolean isFieldValid(int index, int flag, String contents) {
            // The default looks only at the flag, so index and contents are there for overrides.
            return flag != 0;
        }

        /**
         * 刷卡监听结果返回
         *
         * @param statusFlags 各磁道是否可用
         * @param contents    结果对应的内容
         */
        public abstract void onFlagsResult(boolean[] statusFlags, String[] contents);

        /**
         * 异常及错误
         *
         * @param code 错误码
         */
        public abstract void onError(int code);
    }

    public abstract static class BinaryResultListener extends MagCardListenerBase {

        public static final int STATUS_0 = 0;
        public static final int STATUS_1 = 1;
        public static final int STATUS_2 = 2;
        public static final int STATUS_3 = 3;
        public static final int STATUS_4 = 4;
        public static final int STATUS_5 = 5;
        public static final int STATUS_6 = 6;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int ERROR_65281 = 65281;

        private static final int VALUE_257 = 257;

        public BinaryResultListener() {

        }

        public BinaryResultListener(com.landicorp.android.eptapi.utils.Handler handler) {
            super(handler);
        }

        @Override
        public final int getEventType() {
            return VALUE_257;
        }

        @Override
        protected final void handleResult(Parcel data) {
            // Listening is cleared and the search entry removed before parsing, as in
            // FlagsResultListener.
            com.landicorp.android.eptapi.device.MagCardReader dev = device;
            synchronized (this) {
                setListening(false);
            }
            dev.cancelPendingSearch();
            int code = data.readInt();
            int[] infoFlags = new int[3];
            byte[][] contents = new byte[3][];
            for (int i = 0; i < infoFlags.length; i++) {
                infoFlags[i] = data.readInt();
                // Parcel.createByteArray gives null when no array was written for that track; null
                // entries are passed to onBinaryFields as they are.
                contents[i] = data.createByteArray();
            }

            // Codes 0 and 65281 both count as results; no status check and no mask is applied
            // here.
            if (code == 0 || code == ERROR_65281) {
                onBinaryFields(infoFlags, contents);
            } else {
                onError(code);
            }
        }

        /**
         * 刷卡监听结果返回
         *
         * @param infoFlags 各磁道状态
         * @param contents  各磁道的字节内容
         */
        public abstract void onBinaryFields(int[] infoFlags, byte[][] contents);

        /**
         * 异常及错误
         *
         * @param code 错误码
         */
        public abstract void onError(int code);
    }

    public abstract static class StringResultListener extends MagCardListenerBase {

        public static final int STATUS_0 = 0;
        public static final int STATUS_1 = 1;
        public static final int STATUS_2 = 2;
        public static final int STATUS_3 = 3;
        public static final int STATUS_4 = 4;
        public static final int STATUS_5 = 5;
        public static final int STATUS_6 = 6;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int ERROR_65281 = 65281;

        private static final int VALUE_257 = 257;

        public StringResultListener() {

        }

        public StringResultListener(com.landicorp.android.eptapi.utils.Handler handler) {
            super(handler);
        }

        @Override
        public final int getEventType() {
            return VALUE_257;
        }

        @Override
        protected final void handleResult(Parcel data) {
            // Listening is cleared and the search entry removed before parsing.
            com.landicorp.android.eptapi.device.MagCardReader dev = device;
            synchronized (this) {
                setListening(false);
            }

            dev.cancelPendingSearch();
            int code = data.readInt();
            int[] infoFlags = new int[3];
            String[] contents = new String[3];
            for (int i = 0; i < infoFlags.length; i++) {
                infoFlags[i] = data.readInt();
                // 没有内容时返回空字符串
                byte[] bytes = data.createByteArray();
                // A null array becomes "", so the contents array has no null entries.
                contents[i] = bytes == null ? "" : ByteUtils.bytesToString(bytes);
            }

            if (code == 0 || code == ERROR_65281) {
                onStringFields(infoFlags, contents);
            } else {
                // The error callback still gets the decoded track contents along with the code.
                onErrorStrings(code, contents);
            }
        }

        /**
         * 刷卡监听结果返回
         *
         * @param infoFlags 各磁道状态
         * @param contents  各磁道内容
         */
        public abstract void onStringFields(int[] infoFlags, String[] contents);

        /**
         * 异常及错误
         *
         * @param code   错误码
         * @param fields 各磁道内容
         */
        public abstract void onErrorStrings(int code, String[] fields);
    }

    /**
     * Private, so only the listener types nested in MagCardReader can extend it. Their
     * handleResult methods read device directly, and searchCard sets it under the listener's lock.
     */
    private abstract static class MagCardListenerBase extends RemoteListener {

        // 设备
        com.landicorp.android.eptapi.device.MagCardReader device;
        //监听器状态
        boolean listening = false;

        public MagCardListenerBase() {
        }

        public MagCardListenerBase(com.landicorp.android.eptapi.utils.Handler handler) {
            super(handler);
        }

        public void setDevice(com.landicorp.android.eptapi.device.MagCardReader device) {
            this.device = device;
        }

        public com.landicorp.android.eptapi.device.MagCardReader getDevice() {
            return device;
        }

        void setListening(boolean listening) {
            this.listening = listening;
        }

        /**
         * Read by searchCard to reject a listener that is still in use by another reader.
         */
        boolean isListening() {
            return listening;
        }
    }

    /**
     * 磁道1
     */
    public static final int TYPE_1 = 0x01;
    /**
     * 磁道2
     */
    public static final int TYPE_2 = 0x02;
    /**
     * 磁道3
     */
    public static final int TYPE_4 = 0x04;


}
