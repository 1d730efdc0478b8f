/*
 * Drives an RF card reader through MasterController requests, keeping one cached reader per device
 * id and card name in a static map that is guarded by its own monitor. The synchronous calls
 * (availability, power off, LED, card info, pass-through) each write the card name first into a
 * fresh Parcel and recycle their parcels in finally. Polling is asynchronous: pollCard stores a
 * RequestTracker id in pollId and hands the request to a PollListener. The listener's reply
 * handler, stopPolling and releaseReaders all remove that id and cancel the controller request.
 * Each detection ends the poll, so pollCard must be called again to keep listening.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.listener.BaseListener;
import com.landicorp.android.eptapi.log.Logger2;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.service.RequestTracker;
import com.landicorp.android.eptapi.utils.ArgumentChecker;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.ListenerHost;
import com.landicorp.android.eptapi.utils.LogUtils;
import com.landicorp.android.eptapi.utils.StringBytes;

import java.util.HashMap;
import java.util.Map;

/**
 * rf卡读卡类<br>
 */
public class NFCRFCardReader {

    /**
     * Sent after the card name in the availability request only; no other request here writes it.
     */
    private static final int DEFAULT_FLAG = 0x08;

    static final Logger2 LOG = Logger2.getLogger(NFCRFCardReader.class);
    /** RF头灯代号 */
    public static enum LEDID {
        /**
         * setLed sends the ordinal, so reordering these constants changes which LED the device is
         * told to switch.
         */
        YELLOW, BLUE, GREEN, RED
    };

    /**
     * rf卡片事件监听器
     * <p>当侦测到rf卡片时回调</p>
     *
     * @see NFCRFCardReader
     */
    public abstract static class PollListener extends BaseListener {
        /** 事件类型 */
        public static final int EVENT_TYPE = 2049;


        /**
         * Set under the listener's own monitor by pollCard, release and cancel. pollCard reads it
         * to refuse binding one listener to two readers at once.
         */
        private boolean listening;

        public void setListening(boolean listening) {
            this.listening = listening;
        }

        public boolean isListening() {
            return listening;
        }


        /**
         * 监听rf卡消息的构造函数
         */
        public PollListener() {
        }

        /**
         * 构造函数（指定需要托管的宿主）
         *
         * @param host 宿主
         * @see ListenerHost
         */
        public PollListener(ListenerHost host) {
            super(host);
        }

        /**
         * 在一次测卡事件发生时回调
         *
         * @see NFCRFCardReader#pollCard(PollListener)
         * @see NFCRFCardReader#stopPolling()
         */
        public abstract void onCardDetected();

        /**
         * 发生错误时回调
         *
         * @param error 错误代码
         */
        public abstract void onError(int error);

        @Override
        public final int getEventType() {
            return EVENT_TYPE;
        }

        @Override
        protected final void onReply(Parcel parcel) {
            // Exposes the reply being handled to package code while the callbacks run.
            this.parcel = parcel;
            int state = parcel.readInt();
            // A zero state means the poll succeeded; any other value is passed to onError as the
            // error code.
            if (state == 0) { // success
                // When the reply carries a card name it must match this reader's name, or the
                // reply is ignored and the poll stays registered. For example, a USERCARD reader
                // ignores [0, other name] but fires on [0, USERCARD] or on a bare [0].
                if (parcel.dataAvail() > 0) {
                    String cardName = parcel.readString(); // 返回的卡型
                    if (!cardName.equals(reader.cardName)) {
                        return;
                    }
                }
                // Releasing before the callback ends this poll, so onCardDetected can start the
                // next one with pollCard without tripping its still-tracked guard.
                release();
                onCardDetected();
            } else {
                release();
                onError(state);
            }
            this.parcel = null;
        }

        /* 停止监听并取消服务端的轮询请求 */
        private void release() {
            NFCRFCardReader reader = PollListener.this.reader;
            // This is the same monitor pollCard takes on the listener, so the flag and the reader
            // binding change together.
            synchronized(this) {
                setListening(false);
            }

            // Every stop path removes pollId and cancels only if an id came back, so whichever
            // path runs first does the single cancel.
            Integer pollId = RequestTracker.remove(reader.pollId);
            if (pollId != null) {
                MasterController.getInstance().cancelRequest(reader.device, pollId);
            }
        }

        /**
         * 获取当前request对应的NFCRFCardReader对象<br>
         *
         * @return 返回NFCRFCardReader对象
         */
        public NFCRFCardReader getReader() {
            return reader;
        }

        void setReader(NFCRFCardReader reader) {
            this.reader = reader;
        }

        private NFCRFCardReader reader;

        Parcel parcel;

        /**
         * Only clears the flag; unlike release, it neither removes the tracker id nor cancels the
         * controller request.
         */
        @Override
        public void cancel() {
            synchronized (this) {
                setListening(false);
            }
        }
    }




    /** 设备名称-对象键值对 */
    private static Map<String, Map<String, NFCRFCardReader>> readers = new HashMap<String, Map<String, NFCRFCardReader>>();

    /**
     * Set by getInstance right after construction; it is the target of every request this reader
     * sends.
     */
    private String device;

    private static String LOG_TAG = "EPT-NFC";

    public static final int MODE_ONE = 1;

    public static final int MODE_TWO = 2;

    /**
     * RequestTracker id of the outstanding poll. It is 0 until the first pollCard and keeps its
     * last value after the poll ends.
     */
    private int pollId = 0;

    private MasterController controller = MasterController.getInstance();

    /**
     * 生成NFCRFCardReader 实例
     */
    private NFCRFCardReader(String cardName) {
        // Field initializers run before this body, so the argument replaces the USERCARD default
        // of cardName.
        this.cardName = cardName;
    }

    /**
     * 生成NFCRFCardReader 实例
     */
    private NFCRFCardReader() {
        this("USERCARD");
    }

    /**
     * 获取NFCRFCardReader 实例<br>
     *
     * @return 返回NFCRFCardReader实例对象
     */
    public static NFCRFCardReader getInstance(String cardName) {
        // Uses whichever device the controller reports as current at the time of this call.
        return getInstance(MasterController.getInstance().getCurrentDevice(), cardName);
    }

    /* 按设备和卡型获取实例 */
    public static NFCRFCardReader getInstance(String devId, String cardName) {
        // Creates readers lazily, one per device id and card name. Repeated calls with a stored
        // pair return the same object, so its pollId and poll state are shared by all callers.
        synchronized (readers) {
            NFCRFCardReader reader = null;
            if (readers.containsKey(devId)) {
                Map<String, NFCRFCardReader> readersMap = readers.get(devId);
                if (readersMap == null) {
                    readersMap = new HashMap<String, NFCRFCardReader>();
                    reader = new NFCRFCardReader(cardName);
                    reader.device = devId;
                    readersMap.put(cardName, reader);
                } else {
                    NFCRFCardReader __reader = readersMap.get(cardName);
                    if (__reader == null) {
                        __reader = new NFCRFCardReader(cardName);
                        __reader.device = devId;
                        readersMap.put(cardName, __reader);
                        reader = __reader;
                    } else {
                        reader = readersMap.get(cardName);
                    }
                }
            } else {
                Map<String, NFCRFCardReader> readerMap = new HashMap<String, NFCRFCardReader>();
                reader = new NFCRFCardReader(cardName);
                reader.device = devId;
                readerMap.put(cardName, reader);
                readers.put(devId, readerMap);
            }
            return reader;
        }
    }

    /**
     * 检测RF设备是否可用<br>
     *
     * @return 设备是否可用
     */
    public boolean isAvailable() {
        boolean ret = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // Only a leading 0 in the reply means available; an empty reply or a RequestException
            // yields false.
            data.writeByteArray(StringBytes.toBytes(cardName));
            data.writeInt(DEFAULT_FLAG);
            controller.request(device, 0x0F01, data, reply);
            if (reply.dataAvail() > 0) {
                ret = reply.readInt() == 0;
            }
        } catch (RequestException e) {
            e.printStackTrace();
        } finally {
            data.recycle();
            reply.recycle();
        }
        return ret;
    }

    /**
     * 射频卡下电<br>
     */
    public void powerOff() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeByteArray(StringBytes.toBytes(cardName));
            // The reply content is never read and failures are only printed, so the caller gets no
            // result.
            controller.request(device, 0x0F02, data, reply);
        } catch (RequestException e) {
            e.printStackTrace();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * 开始轮询nfc卡<br> <b>注：</b> 当一次卡片通知事件发生后,需要再次调用该方法,否则监听器不会再收到通知
     *
     * @param pl 监听器 {@link PollListener}
     */
    public void pollCard(PollListener pl) throws RequestException {
        ArgumentChecker.checkNotNull(pl);
        // Only one poll runs per reader. While the last id is still tracked, the call logs and
        // returns without touching the listener.
        if (RequestTracker.get(pollId) != null) {
            LOG.e("### startPollCard has not finished! ###");
            return;
        }
        synchronized (pl) {
            // A listener still listening for another reader is refused. One that finished or was
            // cancelled may be rebound here.
            if (pl.isListening() && pl.getReader() != this)
                throw new IllegalArgumentException(
                        "one listener cannot be used to listen two devices!");
            pl.setReader(this);
            pl.setListening(true);
            pl.setDevice(device);
        }
        // pollId is updated before the request, so release in the reply handler and stopPolling
        // find this id.
        pollId = RequestTracker.add(pl);
        Parcel data = Parcel.obtain();
        data.writeByteArray(StringBytes.toBytes(cardName));
        try {
            // The listener is registered with the controller before the asynchronous request is
            // issued. A RequestException from either call reaches the caller after data is
            // recycled.
            controller.registerListener(device, pl);
            controller.request(device, 0x0F04, data, pl);
        } catch (RequestException e) {
            RequestTracker.remove(pollId);
            synchronized (pl) {
                pl.setListening(false);
            }
            throw e;
        } finally {
            data.recycle();
        }

    }

    /**
     * 停止轮询卡<br> <b>注：</b>当卡事件通知发生后，已经自动取消了轮询请求。
     */
    public void stopPolling() {
        // Does nothing when no poll is tracked, for example after a card event already released
        // it. Otherwise it cancels the pending request and then sends a separate stop request to
        // the device.
        Integer pid = RequestTracker.remove(pollId);
        if (pid != null) {
            controller.cancelRequest(device, pid);
            Parcel data = Parcel.obtain();
            data.writeByteArray(StringBytes.toBytes(cardName));
            try {
                controller.request(device, 0x0F05, data);
            } catch (RequestException e) {
                e.printStackTrace();
            } finally {
                data.recycle();
            }
        }
    }

    /**
     * 设置LED灯亮灭
     *
     * @param ledId LED灯标示符
     * @param on 是否点亮
     */
    public boolean setLed(LEDID ledId, boolean on) {
        boolean ret = false;
        // A null LED id returns false without sending any request.
        if (ledId == null) {
            return ret;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeByteArray(StringBytes.toBytes(cardName));
        // The LED goes out as its ordinal, e.g. GREEN as 2, followed by 1 to switch it on or 0 to
        // switch it off.
        data.writeInt(ledId.ordinal());
        data.writeInt(on ? 1 : 0);
        try {
            controller.request(device, 0x0F08, data, reply);
            // Only a leading 0 counts as success; a RequestException leaves the result false.
            ret = reply.readInt() == 0;
        } catch (RequestException e) {
            e.printStackTrace();
        } finally {
            data.recycle();
            reply.recycle();
        }
        return ret;
    }

    /**
     * 获取RF卡信息<br>
     *
     * @return 读取成功为0，否则为错误代码
     */
    public int getCardInfo(BytesBuffer response) throws RequestException {
        if (response == null)
            throw new IllegalArgumentException("response should't be null");
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeByteArray(StringBytes.toBytes(cardName));
            // Unlike the boolean methods, this one does not catch RequestException, so it reaches
            // the caller.
            controller.request(device, 0x0F07, data, reply);
            // The first reply int is the result. response is filled only when the result is 0 and
            // bytes follow; otherwise it is left unchanged.
            int ret = reply.readInt();
            if (ret == 0) {
                if (reply.dataAvail() > 0)
                    response.setData(reply.createByteArray());
            }
            return ret;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * 透传
     *
     * @param cmd 指令
     * @param response 返回数据
     * @return 成功为0，否则为错误代码
     * @throws RequestException
     */
    public int transmit(byte[] cmd, BytesBuffer response) throws RequestException{
        if (cmd == null || response == null)
            throw new IllegalArgumentException("cmd and response should't be null");
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try{
            data.writeByteArray(StringBytes.toBytes(cardName));
            // The command bytes follow the card name. On success the reply bytes replace
            // response's data.
            data.writeByteArray(cmd);
            controller.request(device, 0x0F06, data, reply);
            int ret = reply.readInt();
            if (ret == 0) {
                if (reply.dataAvail() > 0)
                    response.setData(reply.createByteArray());
            } else {
                // The failure code is logged and still returned to the caller.
                LogUtils.print(LOG_TAG, "transparent cmd fail, error:" + ret);
            }
            return ret;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public static final int CODE_141 = 141;

    public static final int CODE_139 = 139;

    public static final int CODE_162 = 162;

    public static final int CODE_167 = 167;

    public static final int CODE_179 = 179;

    public static final int CODE_20 = 20;

    public static final int CODE_24 = 24;

    public static final int CODE_25 = 25;

    public static final int CODE_165 = 165;

    public static final int CODE_164 = 164;

    public static final int CODE_166 = 166;

    private String cardName = "USERCARD";

    /**
     * 释放设备上的所有读卡器并取消其未完成的轮询请求
     *
     * @param devId 设备名称
     */
    public static void releaseReaders(String devId) {
        synchronized (readers) {
            if (readers.containsKey(devId)) {
                // Removing the device's whole map makes the next getInstance for this devId build
                // fresh readers.
                Map<String, NFCRFCardReader> readersMap = readers.remove(devId);
                for (NFCRFCardReader reader : readersMap.values()) {
                    if (reader != null) {
                        // Readers with no tracked poll are skipped, and the others get their
                        // pending request cancelled. Unlike stopPolling, no stop request is sent
                        // to the device.
                        Integer pid = RequestTracker.remove(reader.pollId);
                        if (pid == null)
                            continue;
                        MasterController.getInstance().cancelRequest(reader.device, pid);
                    }
                }
            }

        }
    }
}
