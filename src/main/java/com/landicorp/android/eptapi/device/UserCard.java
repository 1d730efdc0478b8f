/*
 * Drives a user-defined card device over MasterController sessions. Instances are cached in two
 * static maps, one keyed by session (getCard) and one keyed by session and then user name
 * (getCardForDevice); releaseCard drops a session from both. Synchronous operations go through
 * CommandInvoker, which writes userName as GBK bytes, lets each caller append arguments, sends the
 * request and returns a leading status int. The listener form of sendCommand registers a
 * CommandListener in ListenerRegistry and posts an asynchronous request; the listener's onListened
 * later clears that registration through handleErrorCode before it reports data or an error.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;
import android.text.TextUtils;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.listener.RemoteListener;
import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.service.ListenerRegistry;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.ByteArrayCallback;
import com.landicorp.android.eptapi.utils.CharsetUtils;
import com.landicorp.android.eptapi.utils.EventHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义卡
 */
public class UserCard {
    /**
     * Receives the asynchronous reply to the listener form of sendCommand: a status int, then on
     * success a byte array and optionally a device name.
     */
    public static abstract class CommandListener extends ListenerBase {


        public static final int CODE_FELICA = 0xA03;

        public CommandListener() {
        }

        public CommandListener(EventHandler handler) {
            super(handler);
        }

        @Override
        public final int getEventCode() {
            return CODE_FELICA;
        }

        @Override
        protected final void onListened(Parcel data) {
            // A nonzero status clears the registration and passes that same code to onError.
            final int errorCode = data.readInt();
            UserCard.log.debug("# onListened | dataSize: " + data.dataSize()
                    + ", error: " + errorCode);
            if (errorCode != 0) {
                // owner.requestId is read when the reply arrives, so it is the key stored by the
                // owner's latest sendCommand.
                handleErrorCode(owner.requestId);
                onError(errorCode);
            } else {
                final byte[] response = data.createByteArray();
                if (response != null && response.length != 0) {
                    UserCard.log.debug("# onListened | responseSize: "
                            + response.length);

                    // The trailing device name is optional; when present, nonempty and different
                    // from the userName stored by sendCommand, the reply is reported as onError(1)
                    // and the method returns without calling handleErrorCode, so the registration
                    // and the listening flag stay as they were.
                    if (data.dataAvail() > 0) {
                        final String deviceName = data.readString();

                        UserCard.log.debug("# onListened | this.deviceName: "
                                + this.deviceName + ", deviceName: "
                                + deviceName);
                        if (!TextUtils.isEmpty(deviceName)
                                && !deviceName.equals(this.deviceName)) {
                            // not this listener!
                            onError(1);
                            return;
                        }
                    }
                    handleErrorCode(owner.requestId);
                    onData(response);
                } else {
                    // A null or empty response is reported as error 1 after the registration is
                    // cleared.
                    handleErrorCode(owner.requestId);
                    onError(1);
                    return;
                }
            }
        }


        public abstract void onData(byte[] data);

        public abstract void onError(int errorCode);
    }

    /**
     * 获得自定义卡不分会话中的一个
     *
     * @return 自定义卡
     */
    public static UserCard getDefaultCard() {
        return getCard(MasterController.getInstance().getDefaultSessionName());
    }

    /**
     * Keeps one card per session in instancesByName, with the session as deviceName and the
     * default userName "USERCARD".
     */
    public static UserCard getCard(String session) {
        synchronized (instancesByName) {
            if (instancesByName.containsKey(session)) {
                return instancesByName.get(session);
            }
            UserCard result = new UserCard();
            result.deviceName = session;
            instancesByName.put(session, result);
            return result;
        }
    }

    static final int CMD_SEND_COMMAND = 0x1108;
    static final int CMD_GET_STATUS = 0x1102;

    public static final int CODE_A8 = 8;
    public static final int CODE_B16 = 16;
    public static final int CODE_C0 = 0;
    public static final int CODE_D1 = 1;
    public static final int CODE_E2 = 2;
    public static final int CODE_F3 = 3;
    public static final int CODE_G4 = 4;
    public static final int CODE_H5 = 5;
    public static final int CODE_I12 = 12;

    public static final int CODE_J13 = 13;
    public static final int CODE_K14 = 14;
    public static final int CODE_L15 = 15;

    public static final int CODE_M16 = 16;
    public static final int CODE_N17 = 17;
    public static final int CODE_O18 = 18;

    public static final int CODE_P19 = 19;
    public static final int CODE_B0 = 0;
    public static final int CODE_C1 = 1;
    public static final int CODE_D2 = 2;
    public static final int CODE_E3 = 3;

    public static final int CODE_F4 = 4;
    public static final int CODE_G5 = 5;
    public static final int CODE_H6 = 6;
    public static final int CODE_I7 = 7;
    public static final int CODE_J8 = 8;

    public static final int CODE_K9 = 9;
    public static final int CODE_L10 = 10;
    public static final int CODE_M17 = 17;
    public static final int CODE_N18 = 18;
    public static final int CODE_O139 = 139;
    public static final int CODE_P137 = 137;
    public static final int CODE_Q141 = 141;
    public static final int CODE_R162 = 162;
    public static final int CODE_S163 = 163;
    public static final int CODE_T164 = 164;
    public static final int CODE_U165 = 165;
    public static final int CODE_V166 = 166;
    public static final int CODE_W167 = 167;
    public static final int CODE_X179 = 179;
    public static final int CODE_Y180 = 180;
    public static final int CODE_Z0 = 0;
    static final Logger log = Logger
            .getLogger(UserCard.class);
    private static Map<String, UserCard> instancesByName = new HashMap<String, UserCard>();
    /**
     * Maps a session name to its cards keyed by userName; getCardForDevice fills it, and
     * releaseCard removes a whole session.
     */
    private static Map<String, Map<String, UserCard>> sessionInstances = new HashMap<String, Map<String, UserCard>>();
    private String deviceName;
    /**
     * userName is written first in every request and is matched against the device name in
     * replies.
     */
    private String userName = "USERCARD";
    private int stateA = 0;
    private int stateB = 0;
    /**
     * Holds the ListenerRegistry key from the latest asynchronous sendCommand; it is 0 until the
     * first one.
     */
    private int requestId = 0;
    private MasterController masterController = MasterController.getInstance();

    private UserCard(String userName) {
        this.userName = userName;
    }

    private UserCard() {
        this("USERCARD");
    }

    /**
     * Looks up the card for devName in the default session.
     */
    public synchronized static UserCard getCardByDevice(String devName) {
        return getCardForDevice(MasterController.getInstance().getDefaultSessionName(), devName);
    }

    public synchronized static UserCard getCardForDevice(String sessionName, String userName) {
        synchronized (sessionInstances) {
            // For a known session, the card stored under userName is reused, or a new one is
            // created and stored under that name.
            if (sessionInstances.containsKey(sessionName)) {
                Map<String, UserCard> map = sessionInstances.get(sessionName);
                if (map == null) {
                    map = new HashMap<String, UserCard>();
                    UserCard card = new UserCard(userName);
                    card.deviceName = sessionName;
                    map.put(userName, card);
                    return card;
                } else {
                    UserCard card = map.get(userName);
                    if (card == null) {
                        card = new UserCard(userName);
                        card.deviceName = sessionName;
                        map.put(userName, card);
                        return card;
                    } else {
                        return map.get(userName);
                    }
                }
            } else {
                // The first lookup for a session creates its inner map, registers it and stores
                // the new card.
                Map<String, UserCard> map = new HashMap<String, UserCard>();
                UserCard card = new UserCard(userName);
                card.deviceName = sessionName;
                map.put(userName, card);
                sessionInstances.put(sessionName, map);
                return card;
            }
        }
    }

    /**
     * Drops both cache entries for the session, so the next getCard or getCardForDevice call for
     * it creates a new instance.
     */
    public static void releaseCard(String session) {
        synchronized (instancesByName) {
            if (instancesByName.containsKey(session)) {
                instancesByName.remove(session);
            }
        }
        synchronized (sessionInstances) {
            if (sessionInstances.containsKey(session)) {
                sessionInstances.remove(session);
            }
        }
    }

    /**
     * 用户自定义
     *
     * @param code 指令码
     * @return 返回码
     */
    public int invokeSimple(final int code) {
        // Sends request 4353 with userName and code, and returns the device status, or 1 when the
        // reply is empty or the request fails.
        return new CommandInvoker() {

            @Override
            protected void writeArgs(Parcel data) {
                data.writeInt(code);
            }
        }.invoke(4353);
    }

    /**
     * 获取状态
     *
     * @return 返回码
     */
    public int getStatus() {
        // Sends only userName, because invokeCode adds no arguments and reads nothing after the
        // status.
        return invokeCode(CMD_GET_STATUS);
    }

    /**
     * 发送命令
     *
     * @param format   发送指令
     * @param cmd      附加的码控制参数
     * @param listener 接收卡返回数据
     * @return 返回码
     */
    public int sendCommand(int format, byte[] cmd,
                           final ByteArrayCallback listener) {
        // Sends request 4359 with format and then cmd. Whenever a nonempty reply arrives, the
        // callback gets its byte array whatever the status; it is not called when the reply is
        // empty or the request throws.
        return new CommandInvoker() {

            @Override
            protected void writeArgs(Parcel data) {
                data.writeInt(format);
                data.writeByteArray(cmd);
            }

            @Override
            protected void readResult(Parcel reply) {
                final byte[] result = reply.createByteArray();
                listener.onResult(result);
            }
        }.invoke(4359);
    }

    /**
     * 发送命令
     *
     * @param format   发送指令
     * @param cmd      附加的码控制参数
     * @param listener 返回监听
     */
    public synchronized void sendCommand(final int format, final byte[] cmd,
                                         CommandListener listener) throws RequestException {

        // While the previous request's key is still registered, a new command is only logged and
        // the method returns without throwing, so the caller gets no signal.
        if (ListenerRegistry.get(requestId) != null) {
            log.error("### felicaCommand has not finished! ###");
            return;
        } else {
            final CommandListener typedListener = listener;

            // The listener is locked while its state is checked and set; a listener still
            // listening for a different card is rejected, while reuse by the same card is allowed.
            synchronized (typedListener) {
                if (typedListener.isListening()) {
                    if (typedListener.getOwner() != this) {
                        throw new IllegalArgumentException(
                                "one listener cannot be used to listen two devices!");
                    }
                }

                typedListener.setOwner(this);
                typedListener.setListening(true);
                // onListened compares reply device names against this userName; the session is
                // recorded separately.
                typedListener.setDeviceName(userName);
                typedListener.setSessionName(deviceName);
            }
        }

        // The key is stored before posting so that onListened and the catch block below can remove
        // this registration.
        requestId = ListenerRegistry.register(listener);
        final Parcel data = Parcel.obtain();
        // The payload order is userName as GBK bytes, then format, then cmd.
        data.writeByteArray(CharsetUtils.toGbkBytes(userName));
        data.writeInt(format);
        data.writeByteArray(cmd);
        try {
            masterController
                    .registerListener(deviceName, listener);
            masterController.setTimeout(deviceName, -1);
            masterController.postRequest(deviceName,
                    CMD_SEND_COMMAND, data, listener);
        } catch (RequestException e) {
            // If posting fails, the registration is cleared so a later sendCommand is not blocked;
            // the exception is rethrown, and finally still recycles the parcel.
            listener.handleErrorCode(requestId);
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * @return 返回码
     */
    public int invokeWithArg(final int errcode, final int events) {
        // Sends request 4361 with errcode and then events after userName, and returns the status
        // int.
        return new CommandInvoker() {

            @Override
            protected void writeArgs(Parcel data) {
                data.writeInt(errcode);
                data.writeInt(events);
            }
        }.invoke(4361);
    }

    /**
     * Sends the given request code with only userName and returns the status int, or 1 on an empty
     * reply or failure.
     */
    private int invokeCode(int code) {
        return new CommandInvoker() {

        }.invoke(code);
    }

    /**
     * Holds the state that sendCommand and the reply handler share: the owning card, the listening
     * flag and the device name expected in replies.
     */
    private static abstract class ListenerBase extends RemoteListener {
        protected UserCard owner;
        protected boolean listening;
        protected String deviceName;

        public ListenerBase() {

        }

        public ListenerBase(EventHandler handler) {
            super(handler);
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public UserCard getOwner() {
            return owner;
        }

        void setOwner(UserCard userCard) {
            this.owner = userCard;
        }

        public void setListening(boolean b) {
            this.listening = b;
        }

        public boolean isListening() {
            return listening;
        }

        // 结束监听，并注销本次请求登记的监听
        protected void handleErrorCode(int requestId) {
            // The owner is read once so that the unregister call below uses the card that was
            // current on entry.
            final UserCard owner = this.owner;
            synchronized (this) {
                setListening(false);
            }
            // remove returns null when nothing is registered under requestId; the method then
            // returns early, so calling it a second time for the same key does nothing more.
            Integer errorCode = ListenerRegistry
                    .remove(requestId);
            if (errorCode == null) {
                return;
            }
            MasterController.getInstance().unregisterListener(owner.deviceName,
                    errorCode);
        }

        @Override
        public void cancel() {
            synchronized (this) {
                setListening(false);
            }
        }
    }

    /**
     * An inner class, so each invocation uses its card's userName, deviceName and
     * masterController. writeArgs and readResult are optional hooks that do nothing by default.
     */
    abstract class CommandInvoker {
        public final int invoke(int code) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeByteArray(CharsetUtils.toGbkBytes(userName));
                writeArgs(data);
                masterController.request(deviceName, code, data, reply);
                // An empty reply and a RequestException both return 1, the same value a device
                // status of 1 would produce.
                if (reply.dataAvail() == 0) {
                    UserCard.log
                            .error("CommandInvoker | reply data error!");
                    return 1;
                }
                final int errorCode = reply.readInt();
                // readResult runs after the status int is consumed, so overrides start at the
                // first field that follows it.
                readResult(reply);
                return errorCode;
            } catch (RequestException e) {
                e.printStackTrace();
                return 1;
            } finally {
                data.recycle();
                reply.recycle();
            }
        }

        protected void writeArgs(Parcel data) {
        }

        protected void readResult(Parcel reply) {
        }
    }
}
