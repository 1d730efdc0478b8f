/*
 * Wraps a keypad peripheral reached through the MasterController session chosen at construction.
 * enable sends an asynchronous request whose results arrive through the listener given to
 * setListener, so setListener must be called before enable. setEnabled sends a synchronous request
 * with a 1/0 flag and treats a reply status of 0 as success. KeypadListener decodes each event
 * parcel: an int of 0 becomes onCancel, and any other value is handed to onKey.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.listener.RemoteListener;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.EventHandler;

/**
 * 键盘设备
 */
public class Keypad {
    /**
     * Subclasses implement onKey and onCancel; the event code and the parcel decoding are final,
     * so every keypad listener reports under code 0 and decodes parcels the same way.
     */
    public static abstract class KeypadListener extends RemoteListener {

        public static final int EVENT_1 = 1;
        public static final int EVENT_2 = 2;
        public static final int EVENT_3 = 3;

        public KeypadListener() {
        }

        public KeypadListener(EventHandler handler) {
            super(handler);
        }

        @Override
        public final int getEventCode() {
            return 0;
        }

        @Override
        protected final void onListened(Parcel data) {
            // The first int of each event parcel selects the callback, so a key value of 0 can
            // never reach onKey.
            int event = data.readInt();
            if (0 == event) {
                onCancel();
            } else {
                onKey(event);
            }
        }

        public abstract void onKey(int key);

        public abstract void onCancel();
    }

    public static final int CMD_DISABLE = 0x89;

    public static final int CMD_ENABLE_FLAG = 0x8D;

    private KeypadListener listener;
    private String sessionName;
    private String deviceName;// 外设名称

    /**
     * 获取一个键盘设备
     *
     * @param deviceName 设备名称
     * @see DeviceNames
     */
    public Keypad(String deviceName) {
        this.deviceName = deviceName;
        // Without an explicit session, requests go to the controller's default session name.
        sessionName = MasterController.getInstance().getDefaultSessionName();
    }

    public Keypad(String sessionName, String deviceName) {
        this.deviceName = deviceName;
        this.sessionName = sessionName;
    }

    public static final int KEYPAD_ENABLE_ALL = 0x00;

    public static final int KEY_MODE = 1;

    public void setListener(KeypadListener listener) {
        this.listener = listener;
    }

    /**
     * 启用键盘,启动完成后通过{@link KeypadListener}异步返回信息。
     */
    public void enable() throws RequestException {
        // The reply parcel exists only to satisfy requestAsync; the finally block recycles it
        // whether or not the request throws.
        Parcel reply = Parcel.obtain();
        try {
            /*启动键盘*/
            MasterController.getInstance().requestAsync(sessionName, 1025, null, reply, listener);
        } finally {
            reply.recycle();
        }
    }

    /**
     * 设置键盘可用或者不可用
     *
     * @param enable true：按键可用  false：按键不可用
     */
    public boolean setEnabled(boolean enable) {
        Parcel arg = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The device receives the flag as an int: true is sent as 1 and false as 0.
        int argValue = enable ? 1 : 0;
        boolean result = false;
        try {
            arg.writeInt(argValue);
            MasterController.getInstance().request(sessionName, 1026, arg, reply);
            // Success means the first reply int is 0; a RequestException is only printed, so the
            // method then returns false.
            result = (reply.readInt() == 0);
        } catch (RequestException e) {
            e.printStackTrace();
        } finally {
            arg.recycle();
            reply.recycle();
        }
        return result;
    }

}
