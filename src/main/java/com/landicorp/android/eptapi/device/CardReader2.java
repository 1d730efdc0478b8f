/*
 * Keeps one magnetic-card reader per device name and starts asynchronous reads through
 * MasterController. Three listener kinds decode the same reply differently: as strings with
 * per-track validity flags, as byte arrays turned into Latin-1 text, or as raw bytes. Every start
 * method binds the listener, marks it busy and records it in RequestTracker under searchId, then
 * sends the enabled, return-format and single-read flags. While searchId is tracked, new starts
 * are ignored. Each listener's onCallback clears busy and calls cancelReading before decoding,
 * which frees the reader for the next start. Track masks set through enableFlag, disableFlag or
 * the Mode starts only filter the results of BooleanReadListener.
 */
package com.landicorp.android.eptapi.device;

import android.app.Activity;
import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.log.Logger2;
import com.landicorp.android.eptapi.listener.BaseListener;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.service.RequestTracker;
import com.landicorp.android.eptapi.utils.ByteUtils;
import com.landicorp.android.eptapi.utils.ListenerHost;

import java.util.HashMap;
import java.util.Map;

/**
 * 刷卡读卡服务。
 *
 */
public class CardReader2 {
    /**
     * 磁道掩码
     */
    public static final int TRACK1 = 1;
    /**
     * The masks are single bits that combine: TRACK1|TRACK2|TRACK3 is 7, and the default
     * enabledMask of 6 selects tracks 2 and 3.
     */
    public static final int TRACK2 = 2;
    public static final int TRACK3 = 4;

    static final Logger2 logger = Logger2.getLogger(CardReader2.class);

    /**
     * One reader per device name, created lazily by get; the map is also the lock for get and
     * release.
     */
    private static Map<String, CardReader2> instances = new HashMap<String, CardReader2>();

    public static CardReader2 getDefault() {
        return get(MasterController.getInstance().getDefaultDeviceName());
    }

    public static CardReader2 get(String deviceName) {
        synchronized (instances) {
            CardReader2 reader;
            if (instances.containsKey(deviceName)) {
                reader = instances.get(deviceName);
            } else {
                reader = new CardReader2();
                reader.deviceName = deviceName;
                instances.put(deviceName, reader);
            }
            return reader;
        }
    }

    /**
     * Only drops the cached reader. A read in progress is not cancelled here, and the next get
     * creates a new reader with default settings.
     */
    public static void release(String deviceName) {
        synchronized (instances) {
            if (instances.containsKey(deviceName)) {
                instances.remove(deviceName);
            }
        }
    }

    private String deviceName;
    /**
     * Sent as the first int of every read request, as 1 or 0.
     */
    private boolean enabled = true;
    /**
     * Sent as the third int of every read request.
     */
    private boolean singleRead = false;
    /**
     * Bit (1 << i) enables track i+1, so 6 means tracks 2 and 3. It is never sent to the device;
     * only BooleanReadListener.onCallback reads it, to blank the tracks that are not enabled.
     */
    private int enabledMask = 6;
    /**
     * Key into RequestTracker for the current read, 0 until the first one; while it is tracked,
     * start calls return without sending.
     */
    private int searchId = 0;
    private MasterController controller = MasterController.getInstance();

    private CardReader2() {

    }

    /**
     * 是否启用刷卡功能
     *
     * @param enabled 是否启用
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 是否设置为单次读卡
     * @param singleRead
     */
    public void setSingleRead(boolean singleRead) {
        this.singleRead = singleRead;
    }

    /**
     * 增加磁道读取
     *
     * @param trackNo 磁道掩码
     */
    public void enableFlag(int trackNo) {
        // Masks outside 1 to 7, such as 0 or 8, are ignored. Example: from the default 6,
        // enableFlag(TRACK1) gives 6 | 1 = 7.
        if(isValidMode(trackNo)){
            enabledMask |= trackNo;
        }
    }

    /**
     * 取消磁道读取
     *
     * @param trackNo 磁道掩码
     */
    public void disableFlag(int trackNo) {
        if (isValidMode(trackNo)) {
            // Example: from 6, disableFlag(TRACK2) gives 6 & ~2 = 4, leaving only track 3;
            // disableFlag(7) clears every track.
            enabledMask &= ~trackNo;
        }
    }

    /**
     * 启动刷卡
     *
     * @param activity 调用者Activity
     * @param listener
     */
    @SuppressWarnings("incomplete-switch")
    public synchronized void startReading(Activity activity, BooleanReadListener listener) throws RequestException {
        if (listener == null) {
            return;
        }
        
        // Prevents overlapping reads on one reader: the earlier request stays tracked until its
        // callback or cancelReading removes it.
        if(RequestTracker.find(searchId) != null) {
        	CardReader2.logger.e("### searchCard has not finished! ###");
        	return;
        }

        // A busy listener may be rebound to this same reader but never to another one; busy is
        // cleared only by the listener's onCallback.
        synchronized (listener) {
            if(listener.isBusy() && listener.getDevice() != this){
                throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
            }
            listener.setDevice(this);
            listener.setBusy(true);
            listener.setDeviceName(deviceName);
        }
        
        // Stored before the request goes out, because the listener's callback calls cancelReading,
        // which looks this id up.
        searchId = RequestTracker.add(listener);

        Parcel out = Parcel.obtain();
        // Request payload, in order: enabled flag, return format (0 for strings, 1 for byte
        // arrays), single-read flag. The listener must match the format: BooleanReadListener
        // parses strings, while TextReadListener and RawReadListener parse byte arrays.
        out.writeInt(enabled ? 1 : 0);
        out.writeInt(0); // 磁道数据以字符串返回
        out.writeInt(singleRead ? 1 : 0);

        try {
            controller.registerListener(deviceName, listener);
            controller.setActivity(deviceName, activity);
            // 1：读卡请求
            controller.invokeAsync(deviceName, 1, out, listener);

        } catch (RequestException e) {
            cancelReading();
            synchronized (listener) {
                listener.setBusy(false);
            }
            throw e;
        } finally {
            out.recycle();
        }
    }

    /**
     * 启动刷卡，不需要Activity
     *
     * @param listener
     */
    @SuppressWarnings("incomplete-switch")
    public synchronized void startReadingInBackground(BooleanReadListener listener) throws RequestException {
        if (listener == null) {
            return;
        }
        
        if(RequestTracker.find(searchId) != null) {
        	CardReader2.logger.e("### searchCard has not finished! ###");
        	return;
        }

        synchronized (listener) {
            if(listener.isBusy() && listener.getDevice() != this){
                throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
            }
            listener.setDevice(this);
            listener.setBusy(true);
            listener.setDeviceName(deviceName);
        }
        
        searchId = RequestTracker.add(listener);

        Parcel out = Parcel.obtain();
        out.writeInt(enabled ? 1 : 0);
        out.writeInt(0); // 磁道数据以字符串返回
        out.writeInt(singleRead ? 1 : 0);

        try {
            controller.registerListener(deviceName, listener);
            controller.setContextId(deviceName, -1);
            controller.invokeAsync(deviceName, 1, out, listener);

        } catch (RequestException e) {
            cancelReading();
            synchronized (listener) {
                listener.setBusy(false);
            }
            throw e;
        } finally {
            out.recycle();
        }
    }

    /**
     * 按指定磁道掩码启动刷卡，掩码无效时不发起读卡
     *
     * @param trackNo 磁道掩码，1~7
     * @param listener
     */
    @SuppressWarnings("incomplete-switch")
    public synchronized void startReadingMode(int trackNo, BooleanReadListener listener) throws RequestException {
        if (!isValidMode(trackNo)) {
            return;
        }
        if (listener == null) {
            return;
        }
        
        if(RequestTracker.find(searchId) != null) {
        	CardReader2.logger.e("### searchCard has not finished! ###");
        	return;
        }

        synchronized (listener) {
            if(listener.isBusy() && listener.getDevice() != this){
                throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
            }
            listener.setDevice(this);
            listener.setBusy(true);
            listener.setDeviceName(deviceName);
        }
        
        searchId = RequestTracker.add(listener);
        // A valid trackNo replaces the whole mask rather than adding to it, so 6 with trackNo 1
        // becomes 1; with an invalid trackNo no request is sent.
        if(isValidMode(trackNo)) {
            enabledMask = trackNo;
            Parcel out = Parcel.obtain();
            out.writeInt(enabled ? 1 : 0);
            out.writeInt(0); // 磁道数据以字符串返回
            out.writeInt(singleRead ? 1 : 0);

            try {
                controller.registerListener(deviceName, listener);
                controller.setContextId(deviceName, -1);
                controller.invokeAsync(deviceName, 1, out, listener);

            } catch (RequestException e) {
                cancelReading();
                synchronized (listener) {
                    listener.setBusy(false);
                }
                throw e;
            } finally {
                out.recycle();
            }
        }
    }

    /**
     * 启动刷卡，磁道数据以字节数组返回
     *
     * @param listener
     */
    @SuppressWarnings("incomplete-switch")
    public synchronized void startReadingRaw(RawReadListener listener) throws RequestException {
        if (listener == null) {
            return;
        }
        
        if(RequestTracker.find(searchId) != null) {
        	CardReader2.logger.e("### searchCard has not finished! ###");
        	return;
        }

        synchronized (listener) {
            if(listener.isBusy() && listener.getDevice() != this){
                throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
            }
            listener.setDevice(this);
            listener.setBusy(true);
            listener.setDeviceName(deviceName);
        }
        
        searchId = RequestTracker.add(listener);

        Parcel out = Parcel.obtain();

        out.writeInt(enabled ? 1 : 0);
        // The byte-array format is what RawReadListener.onCallback reads with createByteArray.
        out.writeInt(1); // 磁道数据以字节数组返回
        out.writeInt(singleRead ? 1 : 0);

        try {
            controller.registerListener(deviceName, listener);
            controller.setContextId(deviceName, -1);
            controller.invokeAsync(deviceName, 1, out, listener);

        } catch (RequestException e) {
            cancelReading();
            synchronized (listener) {
                listener.setBusy(false);
            }
            throw e;
        } finally {
            out.recycle();
        }
    }

    /**
     * 启动刷卡，磁道数据以字节数组返回后转换为字符串
     *
     * @param listener
     */
    @SuppressWarnings("incomplete-switch")
    public synchronized void startReadingText(TextReadListener listener) throws RequestException {
        if (listener == null) {
            return;
        }
        
        if(RequestTracker.find(searchId) != null) {
        	CardReader2.logger.e("### searchCard has not finished! ###");
        	return;
        }

        synchronized (listener) {
            if(listener.isBusy() && listener.getDevice() != this){
                throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
            }
            listener.setDevice(this);
            listener.setBusy(true);
            listener.setDeviceName(deviceName);
        }
        
        searchId = RequestTracker.add(listener);

        Parcel out = Parcel.obtain();
        out.writeInt(enabled ? 1 : 0);
        // Byte arrays are requested here as well; TextReadListener turns them into strings itself.
        out.writeInt(1); // 磁道数据以字节数组返回
        out.writeInt(singleRead ? 1 : 0);

        try {
            controller.registerListener(deviceName, listener);
            controller.setContextId(deviceName, -1);
            controller.invokeAsync(deviceName, 1, out, listener);

        } catch (RequestException e) {
            cancelReading();
            synchronized (listener) {
                listener.setBusy(false);
            }
            throw e;
        } finally {
            out.recycle();
        }
    }

    /**
     * 按指定磁道掩码启动刷卡，掩码无效时不发起读卡
     *
     * @param activity 调用者Activity
     * @param trackNo  磁道掩码，1~7
     * @param listener
     */
    @SuppressWarnings("incomplete-switch")
    public synchronized void startReadingModeWithActivity(Activity activity, int trackNo, BooleanReadListener listener) throws RequestException {
        if (!isValidMode(trackNo)) {
            return;
        }
        if (listener == null) {
            return;
        }
        
        if(RequestTracker.find(searchId) != null) {
        	CardReader2.logger.e("### searchCard has not finished! ###");
        	return;
        }

        synchronized (listener) {
            if(listener.isBusy() && listener.getDevice() != this){
                throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
            }
            listener.setDevice(this);
            listener.setBusy(true);
            listener.setDeviceName(deviceName);
        }
        
        searchId = RequestTracker.add(listener);
        if(isValidMode(trackNo)) {
            // Same rule as startReadingMode: a valid trackNo overwrites the mask, and only then is
            // the request sent, here with the caller's activity.
            enabledMask = trackNo;
            Parcel out = Parcel.obtain();
            out.writeInt(enabled ? 1 : 0);
            out.writeInt(0); // 磁道数据以字符串返回
            out.writeInt(singleRead ? 1 : 0);

            try {
                controller.registerListener(deviceName, listener);
                controller.setActivity(deviceName, activity);
                controller.invokeAsync(deviceName, 1, out, listener);

            } catch (RequestException e) {
                cancelReading();
                synchronized (listener) {
                    listener.setBusy(false);
                }
                throw e;
            } finally {
                out.recycle();
            }
        }
    }

    /**
     * 停止刷卡
     */
    public synchronized void stopReading() throws RequestException {
        // The stop request reaches the device only while a read is still tracked.
        if(!cancelReading()){
            return;
        }
        controller.stopContext(deviceName, 2);
    }

    /**
     * Removes searchId from RequestTracker and cancels the request code it was mapped to. It
     * returns false without any controller call when nothing is tracked, so calling it twice is a
     * no-op.
     */
    private synchronized boolean cancelReading(){
        Integer requestCode = RequestTracker.remove(searchId);
        if (requestCode == null) {
            return false;
        }
        controller.cancelRequest(deviceName, requestCode);
        return true;
    }

    /**
     * Accepts exactly the non-empty combinations of the three track bits, 1 through 7.
     */
    private boolean isValidMode(int mode){
        return mode == 1
                ||mode == 2
                ||mode == 3
                ||mode == 4
                ||mode == 5
                ||mode == 6
                ||mode == 7;
    }

    /**
     * State shared by all three listener kinds: the reader the listener is bound to and whether it
     * is busy. The fields are package-visible, so subclass callbacks read device directly.
     */
    private static abstract class ReadListenerBase extends BaseListener {
        CardReader2 device;
        boolean busy = false;

        public ReadListenerBase() {
            super();
        }

        public ReadListenerBase(ListenerHost host) {
            super(host);
        }

        /**
         * 设置设备类
         *
         * @param device implementation of {@link CardReader2}
         */
        public void setDevice(CardReader2 device) {
            this.device = device;
        }

        /**
         * get device implementation of {@link CardReader2}
         *
         * @return device implementation of {@link CardReader2}
         */
        public CardReader2 getDevice() {
            return device;
        }

        void setBusy(boolean busy) {
            this.busy = busy;
        }

        boolean isBusy() {
            return this.busy;
        }
    }

    /**
     * 刷卡结果回调类，按磁道返回是否有效及字符串形式的磁道数据。
     */
    public abstract static class BooleanReadListener extends ReadListenerBase {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int ALT_CODE_2 = 2;
        public static final int ALT_CODE_3 = 3;
        public static final int CODE_65281 = 65281;

        private static final int EVENT_CODE = 257;

        public BooleanReadListener() {
            super();
        }

        public BooleanReadListener(ListenerHost host) {
            super(host);
        }

        @Override
        protected final void onCallback(Parcel out) {

            // The reader is copied to a local, busy is cleared, and cancelReading runs before the
            // reply is parsed, so the reader accepts a new start even from within onResult or
            // onError.
            CardReader2 tmpDevice = device;
            synchronized (this) {
                setBusy(false);
            }
            tmpDevice.cancelReading();

            // Reply layout: an overall code, then for each of tracks 1 to 3 a per-track code
            // followed by the track string. All three pairs are read before any decision is made.
            int errorCode = out.readInt();

            boolean isError = errorCode != 0;

            boolean[] flag = new boolean[3];
            int[] errorCodeList = new int[3];
            String[] tracks = new String[3];

            int index = 0;
            for (; index < 3; ++index) {
                errorCodeList[index] = out.readInt();
                tracks[index] = out.readString();
            }

            // An error with nothing after the track fields is reported directly with its own code.
            if(isError && out.dataAvail() == 0){// 出错且无后续数据
                onError(errorCode);
                return;
            }

            // Besides 0, only CODE_65281 lets processing go on to the per-track checks; any other
            // overall code goes to onError. If the per-track codes fail isDataValid, onError
            // receives CODE_65281 instead.
            if(errorCode != BooleanReadListener.CODE_65281 && errorCode != BooleanReadListener.CODE_0){
                onError(errorCode);
            }else if(!isDataValid(errorCodeList, tracks)){
                onError(BooleanReadListener.CODE_65281);
            }else{

                for(index = 0; index < 3; ++index){

                    flag[index] = isFieldValid(index, errorCodeList[index], tracks[index]);

                    // Example with the default mask 6 and per-track codes {1,0,1}: track 1 is
                    // valid by its code, but 6 & 1 is 0, so it becomes false and an empty string.
                    // Track 2 has code 0, so it is false. Track 3 stays true with its data.
                    if ((tmpDevice.enabledMask & 1 << index) == 0) {// 未启用的磁道清除数据
                        errorCodeList[index] = BooleanReadListener.CODE_0;
                        flag[index] = false;
                        tracks[index] = "";
                    }
                }
                onResult(flag, tracks);
            }
        }

        /**
         * @param slot 磁道号
         * @param resTp 检测结果
         * @param data 磁道数据
         * @return 检测结果不为0时返回true
         * @see #isDataValid(int[], String[])
         */
        public boolean isFieldValid(int slot, int resTp, String data) {
            // Can be overridden. The default ignores slot and data and returns true for any
            // nonzero code, such as 1.
            return resTp != BooleanReadListener.CODE_0;
        }

        /**
         * 所有磁道检测结果均为0或1时数据有效
         *
         * @return 数据是否有效
         */
        public boolean isDataValid(int[] checkState, String[] track) {
            // Example: {0,1,1} passes; {0,2,1} fails at the 2.
            for(int v : checkState){
                if(!(v == BooleanReadListener.CODE_1 || v == BooleanReadListener.CODE_0)){
                    return false;
                }
            }
            return true;
        }

        /**
         * 读卡成功时调用
         *
         * @param trackFlag 各磁道是否有效，未启用的磁道为false
         * @param track 磁道内容，未启用的磁道为""
         */
        public abstract void onResult(boolean[] trackFlag, String[] track);

        /**
         * 读卡失败时调用
         *
         * @param errorCode 错误代码
         */
        public abstract void onError(int errorCode);

        @Override
        public final int getEventCode() {
            return BooleanReadListener.EVENT_CODE;
        }
    }

    /**
     * 刷卡结果回调类，磁道数据由字节数组转换为字符串返回。
     */
    public abstract static class TextReadListener extends ReadListenerBase {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int ALT_CODE_2 = 2;
        public static final int ALT_CODE_3 = 3;
        public static final int CODE_65281 = 65281;

        private static final int EVENT_CODE = 257;

        public TextReadListener() {
            super();
        }

        public TextReadListener(ListenerHost host) {
            super(host);
        }

        @Override
        protected final void onCallback(Parcel out) {

            CardReader2 tmpDevice = device;
            synchronized (this) {
                setBusy(false);
            }
            tmpDevice.cancelReading();

            // Same layout as BooleanReadListener, except that each track is a byte array,
            // converted here to a Latin-1 string, with a null array becoming an empty string.
            int errorCode = out.readInt();

            int[] errorCodeList = new int[3];
            String[] tracks = new String[3];

            int index = 0;
            for (; index < 3; ++index) {
                errorCodeList[index] = out.readInt();
                byte[] fieldByte = out.createByteArray();
                tracks[index] = fieldByte == null ? "" : ByteUtils.bytesToLatin1String(fieldByte);
            }

            // There is no mask filtering and no isDataValid check. Codes 0 and 65281 deliver the
            // per-track codes; any other code goes to the errorCode overload, which still receives
            // the tracks.
            if(errorCode == TextReadListener.CODE_65281 || errorCode == TextReadListener.CODE_0){
                onResult(errorCodeList, tracks);
            }else{

                onResult(errorCode, tracks);
            }
        }

        /**
         * 读卡成功时调用
         *
         * @param trackCheckState 各磁道检测结果
         * @param track 磁道内容，无数据时为""
         */
        public abstract void onResult(int[] trackCheckState, String[] track);

        /**
         * 读卡失败时调用
         *
         * @param errorCode 错误代码
         * @param track 磁道内容，无数据时为""
         */
        public abstract void onResult(int errorCode, String[] track);

        @Override
        public final int getEventCode() {
            return TextReadListener.EVENT_CODE;
        }
    }

    /**
     * 刷卡结果回调类，磁道数据以字节数组返回。
     */
    public abstract static class RawReadListener extends ReadListenerBase {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int ALT_CODE_2 = 2;
        public static final int ALT_CODE_3 = 3;
        public static final int CODE_65281 = 65281;

        private static final int EVENT_CODE = 257;

        public RawReadListener() {
            super();
        }

        public RawReadListener(ListenerHost host) {
            super(host);
        }

        @Override
        protected final void onCallback(Parcel out) {

            CardReader2 tmpDevice = device;
            synchronized (this) {
                setBusy(false);
            }
            // As in the other listeners, busy is cleared and the tracked read is dropped before
            // the reply is parsed.
            tmpDevice.cancelReading();

            int errorCode = out.readInt();

            int[] errorCodeList = new int[3];
            byte[][] tracks = new byte[3][];

            int index = 0;
            for (; index < 3; ++index) {
                errorCodeList[index] = out.readInt();
                // Track arrays are handed over exactly as read, so an entry can be null where the
                // Text variant would use an empty string.
                tracks[index] = out.createByteArray();
            }

            if(errorCode == RawReadListener.CODE_65281 || errorCode == RawReadListener.CODE_0){
                onResult(errorCodeList, tracks);
            }else{

                // In this variant the error overload receives no track data at all.
                onResult(errorCode);
            }
        }

        /**
         * 读卡成功时调用
         *
         * @param trackCheckState 各磁道检测结果
         * @param track 磁道内容
         */
        public abstract void onResult(int[] trackCheckState, byte[][] track);

        /**
         * 读卡失败时调用
         *
         * @param errorCode 错误代码
         */
        public abstract void onResult(int errorCode);

        @Override
        public final int getEventCode() {
            return RawReadListener.EVENT_CODE;
        }
    }
}
