/*
 * Drives an ESP signature panel through MasterController requests, keeping one cached SignPanel
 * per device id and panel name in a static map that is guarded by its own monitor. Most operations
 * are synchronous: they write the panel name or the caller's bytes into a Parcel, send a numbered
 * request and read a leading int where 0 means success, recycling both parcels in finally. Signing
 * is asynchronous: startSign records a RequestTracker id in pollId and passes the request to a
 * SignListener. That listener's reply handler releases the id and dispatches signed, confirmed,
 * cancelled or error callbacks. cancelSign, close and releasePanels also remove pollId and cancel
 * the pending request, and endSign does nothing while that id is still tracked.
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
import com.landicorp.android.eptapi.utils.IntegerBuffer;
import com.landicorp.android.eptapi.utils.ListenerHost;
import com.landicorp.android.eptapi.utils.StringBytes;

import java.util.HashMap;
import java.util.Map;

/**
 * ESP签名板操作类<br>
 */

public class SignPanel {

    public static final int CODE_0 = 0;

    public static final int CODE_1 = 1;

    public static final int CODE_27 = 27;

    public static final int CODE_50 = 50;

    public static final int CODE_51 = 51;

    public static final int CODE_137 = 137;

    public static final int CODE_138 = 138;

    public static final int CODE_139 = 139;

    public static final int CODE_140 = 140;

    public static final int CODE_141 = 141;

    public static final int CODE_142 = 142;

    public static final int CODE_64961 = 64961;

    public static final int CODE_64962 = 64962;


    public static final int STATE_INIT = 0;

    public static final int STATE_ONE = 1;

    static final Logger2 LOG = Logger2.getLogger(SignPanel.class);
    /**
     * Sent first in most requests and compared with the name in sign replies, which routes each
     * reply to its own panel.
     */
    private String panelName;
    /**
     * RequestTracker id of the outstanding sign request, 0 before any. It is shared with
     * SignListener.release and the cancel paths.
     */
    private int pollId = 0;
    private MasterController controller = MasterController.getInstance();

    private SignPanel(String panelName) {
        this.panelName = panelName;
    }

    private static Map<String, Map<String, SignPanel>> panels = new HashMap<String, Map<String, SignPanel>>();
    /**
     * Set by getInstance just after construction; every request this panel sends targets it.
     */
    private String device;

    /**
     * 获取ESP签名板对象实例
     *
     * @return 返回ESP签名板对象实例
     */
    public static SignPanel getInstance(String panelName) {
        // Resolves the controller's current device at the time of this call.
        return getInstance(MasterController.getInstance().getCurrentDevice(), panelName);
    }

    /* 按设备和签名板名称获取实例 */
    public static SignPanel getInstance(String devId, String panelName) {
        // Creates panels lazily, one per device id and name. Repeated calls with a stored pair
        // return the same object, so its pollId is shared by all callers.
        synchronized (panels) {
            SignPanel panel;
            if (panels.containsKey(devId)) {
                Map<String, SignPanel> panelsMap = panels.get(devId);
                if (panelsMap == null) {
                    panelsMap = new HashMap<String, SignPanel>();
                    panel = new SignPanel(panelName);
                    panel.device = devId;
                    panelsMap.put(panelName, panel);
                } else {
                    SignPanel __panel = panelsMap.get(panelName);
                    if (__panel == null) {
                        __panel = new SignPanel(panelName);
                        __panel.device = devId;
                        panelsMap.put(panelName, __panel);
                        panel = __panel;
                    } else {
                        panel = panelsMap.get(panelName);
                    }
                }
            } else {
                Map<String, SignPanel> panelMap = new HashMap<String, SignPanel>();
                panel = new SignPanel(panelName);
                panel.device = devId;
                panelMap.put(panelName, panel);
                panels.put(devId, panelMap);
            }
            return panel;
        }
    }

    public enum ESP_RES_CMD {
        START,
        HANDSHAKE,
        NUMS
    }

    /**
     * setParam and getParam send ordinal + 1, so CHECKSIGNED goes out as 1 and SETPENTHICK as 7,
     * and reordering changes what the panel receives.
     */
    public enum SignCmd{
       CHECKSIGNED,
       LANGUAGE,
       DATAFORMAT,
       DEJBIGDATAFMT,
       CALLBRATE,
       STORAGE,
       SETPENTHICK
    }

    /**
     * ESP打开函数<BR>
     *
     * @return 是否成功。true成功,false失败
     */
    public boolean open() {
        boolean ret = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeByteArray(StringBytes.toBytes(panelName));
            controller.request(device, 0x1001, data, reply);
            // True only when the reply has data and its first int is 0; an empty reply or a
            // RequestException gives false.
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
     * 关闭ESP<BR>
     *
     * @see SignPanel#open()
     */
    public void close() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeByteArray(StringBytes.toBytes(panelName));
            controller.request(device, 0x1002, data, reply);
            // The pending sign request is cancelled only after the close request returns without a
            // RequestException.
            Integer pid = RequestTracker.remove(pollId);
            if (pid != null)
                MasterController.getInstance().cancelRequest(device, pid);
        } catch (RequestException e) {
            e.printStackTrace();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * 签名<br>
     *
     * @param sign     自定义显示的内容
     * @param preview  金额信息，小于0时按0发送
     * @param signListener 签名监听器
     */
    public void startSign(String sign,int preview, SignListener signListener) throws RequestException {
        // The listener and the sign text must both be non-null before any state is checked or any
        // request is sent.
        ArgumentChecker.checkNotNull(signListener,"sign listener should't be null");
        ArgumentChecker.checkNotNull((Object) sign,"special code should not be empty!");
        // Only one sign request runs per panel. While the previous id is still tracked, the call
        // logs and returns without touching the listener.
        if (RequestTracker.get(pollId) != null) {
            LOG.e("### startSign has not finished! ###");
            return;
        }
        synchronized (signListener) {
            // Binding happens under the listener's monitor, the same one release and cancel use. A
            // listener still listening for another panel is refused.
            if (signListener.isListening() && signListener.getPanel() != this)
                throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
            signListener.setPanel(this);
            signListener.setListening(true);
            signListener.setDevice(device);
        }
        // pollId is set before the request, so the listener's release and cancelSign can find this
        // id.
        pollId = RequestTracker.add(signListener);
        Parcel data = Parcel.obtain();
        data.writeByteArray(StringBytes.toBytes(panelName));
        data.writeByteArray(StringBytes.toBytes(sign));
        // Negative amounts are clamped: -5 is sent as 0, while 120 is sent unchanged.
        data.writeInt(preview >=0?preview:0);
        try {
            // The listener is registered before the asynchronous request is issued. A
            // RequestException from either call reaches the caller after data is recycled.
            controller.registerListener(device, signListener);
            controller.request(device, 0x1003, data, signListener);
        } catch (RequestException e) {
            RequestTracker.remove(pollId);
            signListener.cancel();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * 取消未完成的签名请求并通知签名板<br>
     *
     * @return 是否成功
     */
    public boolean cancelSign() throws RequestException {
        // The tracked request is removed and cancelled before the panel is notified. The
        // notification is sent even when nothing was tracked.
        Integer pid = RequestTracker.remove(pollId);
        if (pid != null)
            MasterController.getInstance().cancelRequest(device, pid);
        boolean ret = false;
        Parcel data = Parcel.obtain();
        data.writeByteArray(StringBytes.toBytes(panelName));
        Parcel reply = Parcel.obtain();
        try {
            // A RequestException is caught here and ends up as a false result, not a throw.
            controller.request(device, 0x100C, data, reply);
            int result = reply.readInt();
            if (result == 0) {
                ret = true;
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
     * 结束签名，结束签名动作
     */
    public void endSign() throws IllegalStateException {

        // While a sign request is still tracked, the call only logs and returns; it does not
        // throw.
        if (RequestTracker.get(pollId) != null) {
            LOG.e("### sign panel should be confirmed or canelled before end sign! ###");
            return;
        }
        Parcel data = Parcel.obtain();
        data.writeByteArray(StringBytes.toBytes(panelName));
        try {
            // No reply parcel is passed and failures are only printed, so the caller learns
            // nothing about the outcome.
            controller.request(device, 0x1004, data);
        } catch (RequestException e) {
            e.printStackTrace();
        } finally {
            data.recycle();
        }

    }

    /**
     * 设置签名板参数<br>
     *
     * @param signCmd 参数类型
     * @param param 参数值
     * @return 是否设置成功
     */
    public boolean setParam(SignCmd signCmd, int param) {
        boolean ret = false;
        // A value outside the 0 to 10 range checked by ArgumentChecker returns false without
        // sending a request.
        if(ArgumentChecker.isOutOfRange(param, 0L, 10L)){
            return ret;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeByteArray(StringBytes.toBytes(panelName));
        // The parameter type is sent as ordinal + 1 (e.g. STORAGE, ordinal 5, goes out as 6),
        // followed by the value.
        data.writeInt(signCmd.ordinal() + 1);
        data.writeInt(param);
        try {
            controller.request(device, 0x1005, data, reply);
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
     * 获取签名板参数<br>
     *
     * @param signCmd
     * @param param
     * @return 是否获取成功
     */
    public boolean getParam(SignCmd signCmd, IntegerBuffer param) {
        ArgumentChecker.checkNotNull(signCmd,"cmd should't be null");
        ArgumentChecker.checkNotNull(param, "param should't be null");
        boolean ret = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try{
            data.writeByteArray(StringBytes.toBytes(panelName));
            data.writeInt(signCmd.ordinal() + 1);
            controller.request(device, 0x1006, data, reply);
            // param is written only when the result is 0; the second reply int holds the value.
            int r = reply.readInt();
            if (r == 0) {
                int _param = reply.readInt();
                param.setData(_param);
            }
            ret = r == 0;
            return ret;
        } catch (RequestException e) {
            e.printStackTrace();
        } finally {
            data.recycle();
            reply.recycle();
        }
        return ret;
    }

    /**
     * 获取当前打开的签名板状态<br>
     *
     * @param description 显示当前状态的描述
     * @param status      当前的状态代码
     * @return 是否获取成功
     */
    public boolean getStatus(BytesBuffer description, IntegerBuffer status) {

        ArgumentChecker.checkNotNull(description);
        ArgumentChecker.checkNotNull(status);
        boolean ret = false;
        Parcel data = Parcel.obtain();
        Parcel response = Parcel.obtain();
        try {
            data.writeByteArray(StringBytes.toBytes(panelName));
            controller.request(device, 0x1007, data, response);
            // On a 0 result, the status int comes next, optionally followed by a description byte
            // array. A nonzero result leaves both buffers untouched.
            int _ret = response.readInt();
            if (_ret == 0) {
                int _status = response.readInt();
                if (status != null)
                    status.setData(_status);
                if (response.dataAvail() > 0) {
                    byte[] descByte = response.createByteArray();
                    description.setData(descByte);
                }
            }
            ret = _ret == 0;
            return ret;
        } catch (RequestException e) {
            e.printStackTrace();
        } finally {
            data.recycle();
            response.recycle();
        }
        return ret;
    }

    /**
     * 获取签名结果<br>
     *
     * @param signInfo
     * @param sResult
     * @param sTimeout
     * @return 是否获取成功
     */
    public final boolean getSignResult(byte[] signInfo, BytesBuffer sResult,
                                       IntegerBuffer sTimeout) {
        ArgumentChecker.checkNotNull(signInfo);
        ArgumentChecker.checkNotNull(sResult);
        ArgumentChecker.checkNotNull(sTimeout);
        boolean ret = true;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // Unlike most requests here, the panel name is not written; only signInfo is sent.
            data.writeByteArray(signInfo);
            controller.request(device, 0x1008, data, reply);
            int _ret = reply.readInt();
            if (_ret == 0) {
                int timeout = reply.readInt();
                // Only timeout values 0 and 1 are copied into sTimeout; any other value leaves it
                // unchanged.
                switch (timeout) {
                    case 0:
                        sTimeout.setData(0);
                        break;
                    case 1:
                        sTimeout.setData(1);
                        break;
                }
                // The signature bytes are optional, and sResult keeps its old data when none
                // follow.
                if (reply.dataAvail() > 0) {
                    byte[] signatureByteArr = reply.createByteArray();
                    sResult.setData(signatureByteArr);
                }
            }
            ret = _ret == 0;
        } catch (RequestException e) {
            e.printStackTrace();
            // A failed request reports false, even though ret started as true.
            ret = false;
        } finally {
            data.recycle();
            reply.recycle();
        }
        return ret;
    }

    /**
     * 发送票据<br>
     *
     * @param dataType 只允许0或1
     * @return 是否发送成功
     */
    public final boolean sendData(byte[] ticketData, int dataType,
                                  BytesBuffer ticketsignInfo) {
        ArgumentChecker.checkNotNull(ticketData);
        ArgumentChecker.checkNotNull(ticketsignInfo);
        boolean ret = true;
        // This is checked before any parcel is obtained, so a type other than 0 or 1 throws
        // without sending a request.
        if (dataType != 0 && dataType != 1)
            throw new IllegalArgumentException("dataType illegal");
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The ticket bytes go first and then the type; the panel name is not sent.
            data.writeByteArray(ticketData);
            data.writeInt(dataType);
            controller.request(device, 0x1009, data, reply);
            int _ret = reply.readInt();
            // Sign info is copied only when the result is 0 and bytes follow.
            if (_ret == 0 && reply.dataAvail() > 0) {
                byte[] signInfo = reply.createByteArray();
                ticketsignInfo.setData(signInfo);
            }
            ret = _ret == 0;
        } catch (RequestException e) {
            e.printStackTrace();
            ret = false;
        } finally {
            data.recycle();
            reply.recycle();
        }
        return ret;
    }

    /**
     * Sends the raw bytes as request 0x100A and copies any reply bytes into response when the
     * first reply int is 0. Returns true only for 0; a RequestException also gives false.
     */
    public boolean exchangeData(byte[] data, BytesBuffer response) {
        ArgumentChecker.checkNotNull(data);
        ArgumentChecker.checkNotNull(response);
        boolean ret = false;
        Parcel _data = Parcel.obtain();
        Parcel _response = Parcel.obtain();
        try {
            _data.writeByteArray(data);
            controller.request(device, 0x100A, _data, _response);
            int _ret = _response.readInt();
            if (_ret == 0 && _response.dataAvail() > 0) {
                byte[] responseArr = _response.createByteArray();
                response.setData(responseArr);
            }
            ret = _ret == 0;
        } catch (RequestException e) {
            e.printStackTrace();
        } finally {
            _data.recycle();
            _response.recycle();
        }
        return ret;
    }

    /**
     * 签名结果回调监听器抽象类<br>
     */
    public static abstract class SignListener extends BaseListener {

        /**
         * 签名监听器所捕获的事件号
         */
        public static final int EVENT_TYPE = 2305;
        /**
         * Same value as SignPanel.CODE_64961.
         */
        static final int CANCEL_CODE = 0xFDC1;

        /**
         * Guarded by the listener's monitor. startSign refuses to rebind a listener that is still
         * listening for another panel.
         */
        private boolean listening;

        public void setListening(boolean listening) {
            this.listening = listening;
        }

        public boolean isListening() {
            return listening;
        }

        /**
         * 取消回调<br>
         */
        public abstract void onCancelled();

        /**
         * 确认回调<br>
         */
        public abstract void onConfirmed();

        /**
         * 错误回调<br>
         *
         * @param errorCode 错误码
         */
        public abstract void onError(int errorCode);

        /**
         * 签名回调<br>
         */
        public abstract void onSigned();

        /**
         * 签名监听器对象构造函数
         */
        public SignListener() {
        }

        /**
         * 构造函数（指定需要托管的宿主）
         *
         * @param host 宿主
         * @see ListenerHost
         */
        public SignListener(ListenerHost host) {
            super(host);
        }

        @Override
        public final int getEventType() {
            return EVENT_TYPE;
        }

        @Override
        protected final void onReply(Parcel parcel) {
            // Exposes the reply to package code while it is handled; it is reset to null at the
            // end.
            this.parcel = parcel;
            int retCode = parcel.readInt();
            // A reply without a panel name is ignored entirely: no release and no callback.
            if (parcel.dataAvail() > 0) {
                String panelName = parcel.readString();
                // Only replies naming this listener's panel are handled; others leave the sign
                // request pending.
                if (panel.panelName.equals(panelName)) {
                    // Release comes before any callback, so a handler can start a new sign or call
                    // endSign without tripping their still-tracked guards.
                    release();
                    if (retCode == 0) {
                        int flag = parcel.readInt();
                        int errCode = parcel.readInt();
                        // After a 0 result the reply carries a flag and a code, and only flag 1 is
                        // dispatched. For example, [0, name, 1, 50] calls onConfirmed and [0,
                        // name, 1, 138] calls onCancelled; other flags or codes release with no
                        // callback.
                        switch (flag) {
                            case 1:
                                if(errCode == 0)
                                    onSigned();
                                else if (errCode == 50)
                                    onConfirmed();
                                else if (errCode == 138)
                                    onCancelled();
                                break;
                        }
                    } else
                        onError(retCode);
                }
            }
            this.parcel = null;
        }
        /* 停止监听并取消服务端的签名请求 */
        private void release() {
            SignPanel panel = SignListener.this.panel;
            synchronized(this) {
                setListening(false);
            }
            // Whichever of release, cancelSign, close or releasePanels removes the id first does
            // the single cancel, since each one cancels only when an id comes back.
            Integer pollId = RequestTracker.remove(panel.pollId);
            if (pollId != null) {
                MasterController.getInstance().cancelRequest(panel.device, pollId);
            }
        }
        Parcel parcel;

        /**
         * Only clears the flag; it neither removes the tracked id nor cancels the request.
         */
        @Override
        public void cancel() {
            synchronized (this) {
                setListening(false);
            }
        }

        public SignPanel getPanel() {
            return panel;
        }

        void setPanel(SignPanel panel) {
            this.panel = panel;
        }

        private SignPanel panel;
    }

    /**
     * Drops every panel of devId and cancels each one's tracked sign request. Later getInstance
     * calls for devId create new panels.
     */
    public static void releasePanels(String devId) {
        synchronized (panels) {
            if (panels.containsKey(devId)) {
                Map<String, SignPanel> panelsMap = panels.remove(devId);
                for (SignPanel panel : panelsMap.values()) {
                    if (panel != null) {
                        Integer pid = RequestTracker.remove(panel.pollId);
                        if (pid == null)
                            continue;
                        // devId equals panel.device here, because getInstance files each panel
                        // under its own device.
                        MasterController.getInstance().cancelRequest(devId, pid);
                    }
                }
            }

        }

    }
}
