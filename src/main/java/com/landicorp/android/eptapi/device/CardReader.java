/*
 * Gets one card reader per device name and starts card searches whose results come back through a
 * listener. Default readers use the card type "USERCARD", and a separate cache holds readers per
 * device name and card type. A search binds the listener to the reader, stores the id from
 * ListenerRegistry in searchId, and sends the reader's card type as GBK bytes through
 * MasterController. When the result arrives, CardSearchListener.handleResult disables the listener
 * and calls cancelSearchHandle on its reader, so a new search can start, then calls onSuccess or
 * onError. cancelSearch sends its cancel request only while that registry entry still exists.
 */
package com.landicorp.android.eptapi.device;

import android.app.Activity;
import android.os.Parcel;

import com.landicorp.android.eptapi.card.Card;
import com.landicorp.android.eptapi.device.factory.MasterFactory;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.listener.RemoteListener;
import com.landicorp.android.eptapi.service.ListenerRegistry;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.CharsetUtils;
import com.landicorp.android.eptapi.utils.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * 读卡设备类. 实例按设备名缓存，也可以按设备名和卡类型标记获取实例。
 * 未指定卡类型时使用“USERCARD”。
 */
public class CardReader {

    /**
     * 卡类型标记，常量值：“MASTERCARD”
     */
    public static final String masterCardType = "MASTERCARD";

    /**
     * Shared by all readers; used to log a searchCard call that is dropped because an earlier
     * search on the same reader is still registered.
     */
    static final com.landicorp.android.eptapi.log.Logger logger = com.landicorp.android.eptapi.log.Logger.getLogger(CardReader.class);

    /**
     * 按设备名缓存的缺省卡类型实例
     */
    private static Map<String, CardReader> instances = new HashMap<String, CardReader>();

    /**
     * 按设备名和卡类型标记缓存的实例
     */
    private static Map<String, Map<String, CardReader>> namedInstances = new HashMap<String, Map<String, CardReader>>();

    /**
     * 设备交互逻辑对象
     */
    private MasterController controller = MasterController.getInstance();

    /**
     * 设备名称
     */
    private String deviceName;

    /**
     * 卡类型标记
     */
    private String cardType;

    /**
     * 当前搜卡监听器的注册编号
     */
    private int searchId = 0;

    /**
     * 获取当前设备名下的缺省实例
     */
    public static CardReader getDefault() {
        // The device name is read from MasterController on every call, so if that name changes,
        // later calls return a different cached reader.
        return getInstance(MasterController.getInstance().getDeviceName());
    }

    /**
     * 获取指定的设备，并且返回默认的处理实例.
     *
     * @param deviceName 设备名
     * @return 设备处理实例。
     */
    public static CardReader getInstance(String deviceName) {
        // The lookup and the insert run under one lock, so two threads asking for the same name
        // get the same object. Readers from this cache are distinct from those in namedInstances,
        // even for the card type "USERCARD".
        synchronized (CardReader.instances) {
            if (CardReader.instances.containsKey(deviceName)) {
                return CardReader.instances.get(deviceName);
            }
            // The private no-argument constructor sets the card type to "USERCARD".
            CardReader instance = new CardReader();
            instance.deviceName = deviceName;
            CardReader.instances.put(deviceName, instance);
            return instance;
        }
    }

    /**
     * 获取当前设备名下指定卡类型的实例。
     *
     * @param cardType 卡类型标记
     * @return 给定的卡类型的设备处理实例。
     */
    public static CardReader getNamed(String cardType) {
        // Same as getDefault, but keyed by the current device name plus a card type, through
        // getNamedInstance.
        return getNamedInstance(MasterController.getInstance().getDeviceName(), cardType);
    }

    /**
     * 获取指定设备名和卡类型的实例，不存在时创建。
     *
     * @param deviceName 设备名
     * @param cardType   卡类型标记
     */
    public static CardReader getNamedInstance(String deviceName, String cardType) {
        // There are three paths: the device key maps to null, the device has a map of card types,
        // or the device is new. Example: the first getNamedInstance("A", "MASTERCARD") takes the
        // last branch and creates the map and the reader; a second identical call takes the middle
        // branch and returns the same reader.
        synchronized (CardReader.namedInstances) {
            if (CardReader.namedInstances.containsKey(deviceName)) {
                Map<String, CardReader> sub = CardReader.namedInstances.get(deviceName);
                if (sub == null) {
                    sub = new HashMap<String, CardReader>();
                    CardReader instance = new CardReader(cardType);
                    instance.deviceName = deviceName;
                    sub.put(cardType, instance);
                    return instance;
                } else {
                    // A card type not yet seen for a known device gets a new reader in that
                    // device's existing map.
                    if (sub.get(cardType) == null) {
                        CardReader instance = new CardReader(cardType);
                        instance.deviceName = deviceName;
                        sub.put(cardType, instance);
                        return instance;
                    } else {
                        return sub.get(cardType);
                    }
                }
            } else {
                Map<String, CardReader> sub = new HashMap<String, CardReader>();
                CardReader instance = new CardReader(cardType);
                instance.deviceName = deviceName;
                sub.put(cardType, instance);
                CardReader.namedInstances.put(deviceName, sub);
                return instance;
            }
        }
    }

    /**
     * 释放指定设备名下缓存的所有实例，并注销其搜卡监听。
     *
     * @param deviceName 设备名
     */
    public static void release(String deviceName) {
        // The two caches are locked one after the other, never nested. cancelSearchHandle only
        // drops the registry entry and unregisters the listener; no cancel request goes to the
        // device.
        synchronized (CardReader.instances) {
            if (CardReader.instances.containsKey(deviceName)) {
                CardReader instance = CardReader.instances.remove(deviceName);
                if (instance != null) {
                    instance.cancelSearchHandle();
                }
            }
        }
        synchronized (CardReader.namedInstances) {
            if (CardReader.namedInstances.containsKey(deviceName)) {
                Map<String, CardReader> sub = CardReader.namedInstances.remove(deviceName);
                // Every reader cached for this device is handled, whatever its card type.
                for (CardReader instance : sub.values()) {
                    if (instance != null) {
                        instance.cancelSearchHandle();
                    }
                }
            }
        }
    }

    private CardReader() {
        this("USERCARD");
    }

    private CardReader(String cardType) {
        this.cardType = cardType;
    }

    /**
     * 在指定的Activity下搜卡，结果通过监听器返回。
     *
     * @param ctx      当前的Activity
     * @param listener 监听器
     * @throws RequestException 请求出现错误
     */
    public synchronized void searchCard(Activity ctx, CardSearchListener listener) throws RequestException {
        // A null listener makes the call do nothing: nothing is registered and nothing is sent.
        if (listener == null) {
            return;
        }

        // searchId still holds the id from the last search. While the registry returns an entry
        // for it, that search is pending, and this call is logged and dropped without an
        // exception.
        if (ListenerRegistry.get(searchId) != null) {
            logger.e("### searchCard has not finished! ###");
            return;
        }

        // Locking the listener makes the check and the setters one step with respect to
        // handleResult and onCancel, which take the same lock. A listener that is still enabled
        // for a different reader is rejected; reusing it on the same reader is allowed.
        synchronized (listener) {
            //初始化listener：添加device，添加lock
            if (listener.isEnabled() && listener.getDevice() != this) {
                throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
            }
            listener.setDevice(this);
            listener.setEnabled(true);
            listener.setDeviceName(deviceName);
        }

        //更新searchId
        searchId = ListenerRegistry.register(listener);

        // The request payload is only the reader's card type, encoded as GBK bytes.
        Parcel data = Parcel.obtain();
        data.writeByteArray(CharsetUtils.toGbkBytes(cardType));

        try {
            // The listener is registered with the controller and the Activity is bound before the
            // request is sent.
            controller.registerListener(deviceName, listener);
            controller.bindActivity(deviceName, ctx);
            controller.request(deviceName, 769, data, listener);
        } catch (RequestException e) {
            // On failure the registry entry is removed and the listener is disabled, so the same
            // listener can later be given to another reader without the check above rejecting it.
            // Then the exception is rethrown.
            cancelSearchHandle();
            synchronized (listener) {
                listener.setEnabled(false);
            }
            throw e;
        } finally {
            // The Parcel is recycled on both the normal path and the failure path.
            data.recycle();
        }

    }

    /**
     * 搜卡，结果通过监听器返回；监听器只接受本实例卡类型的结果。
     *
     * @param listener 监听器
     * @throws RequestException 请求出现错误
     */
    public synchronized void searchCard(CardSearchListener listener) throws RequestException {
        // This form differs from the Activity form in three ways: it sets expectedName so that
        // handleResult keeps only results for this card type, it binds activity id -1 instead of
        // an Activity, and it passes null as the extra request argument.
        if (listener == null) {
            return;
        }

        if (ListenerRegistry.get(searchId) != null) {
            logger.e("### searchCard has not finished! ###");
            return;
        }

        synchronized (listener) {
            //初始化listener：添加device，添加lock
            if (listener.isEnabled() && listener.getDevice() != this) {
                throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
            }
            listener.setDevice(this);
            listener.setEnabled(true);
            listener.setExpectedName(this.cardType);
            listener.setDeviceName(deviceName);
        }

        //更新searchId
        searchId = ListenerRegistry.register(listener);

        Parcel data = Parcel.obtain();
        data.writeByteArray(CharsetUtils.toGbkBytes(cardType));

        try {
            controller.registerListener(deviceName, listener);
            controller.bindActivityId(deviceName, -1);
            controller.request(deviceName, 769, data, null, listener);

        } catch (RequestException e) {
            cancelSearchHandle();
            synchronized (listener) {
                listener.setEnabled(false);
            }
            throw e;
        } finally {
            data.recycle();
        }

    }

    /**
     * 取消搜卡。仅在有未完成的搜卡时发送取消请求。
     *
     * @throws com.landicorp.android.eptapi.exception.RequestException
     */
    public synchronized void cancelSearch() throws RequestException {
        // A request is sent only if cancelSearchHandle found a pending registry entry. If the
        // search has already finished or been cancelled, the call does nothing.
        if (cancelSearchHandle()) {
            Parcel param = Parcel.obtain();
            try {
                param.writeByteArray(CharsetUtils.toGbkBytes(cardType));
                controller.request(deviceName, 770, param);
            } finally {
                param.recycle();
            }
        }
    }

    /**
     * Synchronous query. The reader's card type is sent and an int is read from the reply; only
     * the value 1 counts as a card being present. Unlike searchCard and cancelSearch, this method
     * is not synchronized.
     */
    public boolean hasCard() throws RequestException {

        Parcel retPar = Parcel.obtain();
        Parcel param = Parcel.obtain();
        try {
            param.writeByteArray(CharsetUtils.toGbkBytes(cardType));
            controller.request(deviceName, 771, param, retPar);
            int ret = retPar.readInt();
            return (ret == 1);
        } finally {
            param.recycle();
            retPar.recycle();
        }
    }

    /**
     * 通过设备的工厂按本实例的卡类型创建卡实例。
     *
     * @param cardName 卡名称
     * @return 创建的卡实例
     */
    public Card createCard(String cardName) {
        // The factory for this device gets the reader's card type, so a named reader creates cards
        // of its own type.
        return MasterFactory.getInstance(deviceName).createCard(cardType, cardName);
    }

    /**
     * Removes searchId from ListenerRegistry and passes the returned entry to the controller to
     * unregister the listener. A second call finds no entry and returns false without contacting
     * the controller.
     */
    private synchronized boolean cancelSearchHandle() {
        Integer searchEntry = ListenerRegistry.remove(searchId);
        if (searchEntry == null) {
            return false;
        } else {
            controller.unregisterListener(deviceName, searchEntry.intValue());
        }
        return true;
    }

    /**
     * 搜卡监听抽象类。返回码为0时调用{@link #onSuccess()}，否则调用{@link #onError(int)}。
     */
    public static abstract class CardSearchListener extends RemoteListener {

        /**
         * The event type returned by getEventType.
         */
        private static final int CODE_1025 = 1025;

        public static final int CODE_1001 = 1001;

        public static final int CODE_1002 = 1002;

        public static final int CODE_138 = 138;

        public static final int CODE_143 = 143;

        /**
         * Set by searchCard; handleResult uses it to clear that reader's pending search.
         */
        private CardReader device;
        private boolean enabled;

        private String expectedName;

        public CardSearchListener() {
            super();
        }

        public CardSearchListener(Handler handler) {
            super(handler);
        }

        @Override
        protected final void handleResult(Parcel data) {
            // The reply starts with a return code. If more data follows, it is a card type name,
            // and a result for a name other than expectedName is ignored: the listener stays
            // enabled and no callback runs.
            int retCode = data.readInt();

            // 结果带有卡类型标记时，只处理本监听器期望的类型
            if (data.dataAvail() > 0) {
                String name = data.readString();

                if (!name.equals(this.expectedName)) {
                    return;
                }
            }
            // The device is copied to a local first. The listener is disabled and the search entry
            // removed before any callback, so a searchCard call made from onSuccess or onError is
            // not rejected as unfinished.
            CardReader dev = device;
            synchronized (this) {
                setEnabled(false);
            }
            dev.cancelSearchHandle();
            // Only code 0 means success; any other code is passed to onError unchanged.
            if (retCode == 0) {
                onSuccess();
            } else {
                onError(retCode);
            }
        }

        @Override
        public int getEventType() {
            return CODE_1025;
        }

        void setDevice(CardReader device) {
            this.device = device;
        }

        public CardReader getDevice() {
            return this.device;
        }

        void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        boolean isEnabled() {
            return enabled;
        }

        @Override
        public void onCancel() {
            synchronized (CardSearchListener.this) {
                setEnabled(false);
            }
        }

        /**
         * @return 期望的卡类型标记
         */
        public String getExpectedName() {
            return expectedName;
        }

        /**
         * @param name 期望的卡类型标记
         */
        public void setExpectedName(String name) {
            this.expectedName = name;
        }

        /**
         * 在成功搜到卡以后被调用
         */
        public abstract void onSuccess();

        /**
         * 在搜卡返回非0码时调用
         *
         * @param code 返回码
         */
        public abstract void onError(int code);


    }
}
