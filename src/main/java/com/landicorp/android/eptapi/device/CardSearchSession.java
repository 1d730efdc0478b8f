/*
 * Keeps one search session per device name, and separately one per device name and card type, and
 * turns a search into an asynchronous request to MasterController whose payload is the session's
 * card type as bytes. A start call binds the SearchListener to the session, marks it busy and
 * records it in RequestTracker under searchId. While that id is still tracked, further start calls
 * are ignored. When the reply arrives, SearchListener.onCallback clears busy and calls back into
 * the session's cancelSearch to drop the tracked request, then reports success or the error code.
 * stopSearch and release go through cancelSearch too, so they act only while a search is tracked.
 */
package com.landicorp.android.eptapi.device;

import android.app.Activity;
import android.os.Parcel;

import com.landicorp.android.eptapi.card.Card;
import com.landicorp.android.eptapi.device.factory.CardFactory;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.listener.BaseListener;
import com.landicorp.android.eptapi.log.Logger2;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.service.RequestTracker;
import com.landicorp.android.eptapi.utils.ListenerHost;
import com.landicorp.android.eptapi.utils.StringBytes;

import java.util.HashMap;
import java.util.Map;

/**
 * 刷卡服务。<br />
 * 按设备名（及卡类型）获取会话，搜卡结果通过<tt>SearchListener</tt>异步返回。
 */
public class CardSearchSession {
    static final Logger2 logger = Logger2.getLogger(CardSearchSession.class);

    /**
     * Sessions from getByName, keyed by device name; all of them use the card type of the
     * no-argument constructor. The map is also the lock for getByName and for the first half of
     * release.
     */
    private static Map<String, CardSearchSession> instances = new HashMap<String, CardSearchSession>();
    /**
     * Sessions from getByNameAndCardType, keyed by device name and then by card type. It is kept
     * apart from instances, so one device name can have a session in each map. It also serves as
     * its own lock.
     */
    private static Map<String, Map<String,CardSearchSession>> instancesByCardType = new HashMap<String, Map<String,CardSearchSession>>();
    
    public static final String MASTERCARD_TYPE = "MASTERCARD";

    /**
     * The default device name is looked up on every call, so a change of the controller's default
     * device yields a different cached session.
     */
    public static CardSearchSession getDefault() {
        return getByName(MasterController.getInstance().getDefaultDeviceName());
    }

    /**
     * Creates the session lazily and caches it. Repeated calls with one name return the same
     * object, so every caller shares its searchId and its listener binding. A null name is a valid
     * HashMap key and gets its own session.
     */
    public static CardSearchSession getByName(String deviceName) {
        synchronized (instances) {
            CardSearchSession session;
            if (instances.containsKey(deviceName)) {
                session = instances.get(deviceName);
            } else {
                session = new CardSearchSession();
                session.deviceName = deviceName;
                instances.put(deviceName, session);
            }
            return session;
        }
    }

    /**
     * @param cardType	卡类型，如{@link CardSearchSession#MASTERCARD_TYPE}
     * @return	卡会话
     */
    public static CardSearchSession getByCardType(String cardType){
    	return getByNameAndCardType(MasterController.getInstance().getDefaultDeviceName(), cardType);
    }
    
    /**
     * @param cardType	卡类型，如{@link CardSearchSession#MASTERCARD_TYPE}
     * @return	卡会话
     */
    public static CardSearchSession getByNameAndCardType(String deviceName,String cardType){
        // The whole lookup runs under the map's lock, so two threads asking for the same device
        // and type cannot both create a session.
        synchronized (instancesByCardType) {
        	
        	CardSearchSession session;
        	
            if (instancesByCardType.containsKey(deviceName)) {
            	
            	Map<String,CardSearchSession> deviceCardSessions = instancesByCardType.get(deviceName);
            	
            	if(null == deviceCardSessions){
            		deviceCardSessions = new HashMap<String,CardSearchSession>();
            		session = new CardSearchSession(cardType);
                    session.deviceName = deviceName;
                    deviceCardSessions.put(cardType,session);
            	}else{
            		// A new session is made only when the card type is absent or mapped to null;
            		// asking twice for MASTERCARD on one device returns the same session.
            		if(null == deviceCardSessions.get(cardType)){
            			session = new CardSearchSession(cardType);
                        session.deviceName = deviceName;
                        deviceCardSessions.put(cardType,session);
            		}else{
            			session = deviceCardSessions.get(cardType);
            		}
            	}
            	
            } else {
            	// First request for this device: the inner map is built holding just this session
            	// and then published under the device name.
            	Map<String,CardSearchSession> deviceCardSessions = new HashMap<String,CardSearchSession>();
                session = new CardSearchSession(cardType);
                session.deviceName = deviceName;
                deviceCardSessions.put(cardType,session);
                instancesByCardType.put(deviceName, deviceCardSessions);
            }
            
            return session;
        }
    }

    /**
     * Removes the device from both maps, each under its own lock, and cancels any tracked search
     * of the removed sessions. No stop request is sent as in stopSearch, and later lookups create
     * fresh sessions with searchId 0.
     */
    public static void release(String deviceName) {
    	
        synchronized (instances) {
            if (instances.containsKey(deviceName)) {
                CardSearchSession session = instances.remove(deviceName);
                if (session != null) {
                    session.cancelSearch();
                }
            }
        }
        
        synchronized (instancesByCardType) {
        	
        	Map<String, CardSearchSession> deviceCardTypes = null;
            if (instancesByCardType.containsKey(deviceName)) {
            	
            	deviceCardTypes = instancesByCardType.remove(deviceName);
            	
            	if(deviceCardTypes != null){
            		
            		for(CardSearchSession session : deviceCardTypes.values()){
            			
            			if (session != null) {
                            session.cancelSearch();
                        }
            		}
            	}
            }
        }
    }

    /**
     * Sessions from getByName carry this fixed card type, which is sent as bytes with every
     * request they make.
     */
    private CardSearchSession() {
        this("USERCARD");
    }
    
    /**
     * @param cardType	卡类型，如{@link CardSearchSession#MASTERCARD_TYPE}
     */
    private CardSearchSession(String cardType){
    	this.cardType = cardType;
    }

    private String deviceName;
    private MasterController controller = MasterController.getInstance();
    /**
     * Key into RequestTracker for the current search, 0 until the first one. While RequestTracker
     * still holds it, a search is in progress.
     */
    private int searchId = 0;
    
    private String cardType;

    /**
     * 主动刷卡搜索接口
     * <p/>
     * 需要UI操作，请提供正确的Activity
     *
     * @param activity 触发搜索的Activity，一般为该UI操作所在的Activity。
     * @param listener 异步回调接口
     */
    @SuppressWarnings("incomplete-switch")
    public synchronized void searchCard(Activity activity, SearchListener listener) throws RequestException {
        if (listener == null) {
            return;
        }
        
        // Prevents overlapping searches on one session: the old request stays tracked until the
        // callback or cancelSearch removes it, so a second start returns without sending anything.
        if(RequestTracker.find(searchId) != null) {
        	CardSearchSession.logger.e("### searchCard has not finished! ###");
        	return;
        }

        // A busy listener may be reused for this same session but not for another one. busy is
        // cleared only by onCallback or onCancel.
        synchronized (listener) {
            if(listener.isBusy() && listener.getDevice() != this){
                throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
            }
            listener.setDevice(this);
            listener.setBusy(true);
            listener.setDeviceName(deviceName);
        }
        
        // Stored before the request goes out, since the callback's cancelSearch reads this field
        // to find the tracked request.
        searchId = RequestTracker.add(listener);

        Parcel out = Parcel.obtain();
        // The card type is the whole payload; the same bytes are sent by stopSearch and hasCard.
        out.writeByteArray(StringBytes.toBytes(this.cardType));

        try {
            // Both calls must precede invokeAsync. The finally block recycles the Parcel even when
            // one of them throws RequestException.
            controller.registerListener(deviceName, listener);
            controller.setActivity(deviceName,activity);
            // 769：搜卡请求
            controller.invokeAsync(deviceName, 769, out, listener);
        } catch (RequestException e) {
            RequestTracker.remove(searchId);
            synchronized (listener) {
                listener.setBusy(false);
            }
            throw e;
        } finally {
            out.recycle();
        }
    }

    /**
     * 被动刷卡搜索接口，不需要Activity
     *
     * @param listener 异步回调接口
     */
    @SuppressWarnings("incomplete-switch")
    public synchronized void searchCardInBackground(SearchListener listener) throws RequestException {
        if (listener == null) {
            return;
        }
        
        if(RequestTracker.find(searchId) != null) {
        	CardSearchSession.logger.e("### searchCard has not finished! ###");
        	return;
        }

        synchronized (listener) {
            if(listener.isBusy() && listener.getDevice() != this){
                throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
            }
            listener.setDevice(this);
            listener.setBusy(true);
            // Only the background path tags the listener. onCallback drops any reply whose tag
            // differs from this value.
            listener.setTag(this.cardType);	//为了支持设备端区分是哪个cardType 请求卡
            listener.setDeviceName(deviceName);
        }
        
        searchId = RequestTracker.add(listener);

        Parcel out = Parcel.obtain();
        out.writeByteArray(StringBytes.toBytes(this.cardType));

        try {
            controller.registerListener(deviceName, listener);
            controller.setContextId(deviceName, -1);
            // 769：搜卡请求
            controller.invokeAsyncWithReply(deviceName, 769, out, null,listener);
        } catch (RequestException e) {
            RequestTracker.remove(searchId);
            synchronized (listener) {
                listener.setBusy(false);
            }
            throw e;
        } finally {
            out.recycle();
        }
    }

    /**
     * 停止搜索
     */
    public synchronized void stopSearch() throws RequestException {
        // The stop request reaches the device only for a search that is still tracked; with
        // nothing tracked the call returns quietly.
        if(!cancelSearch()){
            return;
        }
        Parcel out = Parcel.obtain();
        try {
        	out.writeByteArray(StringBytes.toBytes(this.cardType));
            // 770：停止搜卡
            controller.invoke(deviceName, 770, out);
        } finally {
            out.recycle();
        }

    }

    /**
     * 查询刷卡器是否有卡
     */
    public boolean hasCard() throws RequestException {
        Parcel out = Parcel.obtain();
        Parcel in = Parcel.obtain();
        try {
        	out.writeByteArray(StringBytes.toBytes(this.cardType));
            // 771：查询是否有卡
            controller.invokeWithReply(deviceName, 771, out, in);
            // The reply is a single int; exactly 1 means a card is present, and any other value
            // gives false.
            int ret = in.readInt();
            return ret == 1 ? true : false;
        } finally {
            out.recycle();
            in.recycle();
        }
    }

    /**
     * 根据传入的卡种名称产生对应的Card对象
     *
     * @param cardName 卡种名称
     * @return 对应的卡对象
     */
    public Card createCard(String cardName) {
        // Delegates to this device's CardFactory, passing the session's card type along with
        // cardName.
        return CardFactory.getInstance(deviceName).createCard(this.cardType,cardName);
    }



    /**
     * Removes searchId from RequestTracker and cancels the request code it was mapped to. It
     * returns false without touching the controller when nothing is tracked, so a second call, or
     * a call after the callback, does nothing.
     */
    private synchronized boolean cancelSearch() {
        Integer requestCode = RequestTracker.remove(searchId);
        if (requestCode == null) {
            return false;
        }
        controller.cancelRequest(deviceName, requestCode);
        return true;
    }

    /**
     * Result callback for one search, bound to a single session at a time through device and busy.
     */
    public static abstract class SearchListener extends BaseListener {
        public static final int CODE_143 = 0x008f;
        
        public static final int CODE_138 = 0x008a;

        public static final int CODE_1001 = 0x03e9;

        public static final int CODE_1002 = 0x03ea;


        private static final int CODE_1025 = 0x0401;

        private CardSearchSession device;
        
        private boolean busy;
        
        private String tag;
        
        public SearchListener() {
            super();
        }

        public SearchListener(ListenerHost host) {
            super(host);
        }

        /**
         * 搜索到卡时调用。
         */
        public abstract void onSuccess();

        /**
         * 出错时调用
         *
         * @param errorCode 错误码
         */
        public abstract void onError(int errorCode);

        @Override
        protected final void onCallback(Parcel logPackage) {

            // Reply layout: the result int first, then an optional tag string. A result of 0 means
            // a card was found; any other value goes to onError unchanged.
            int result = logPackage.readInt();
            
            //判断是否有接收Flag
            if( !(logPackage.dataAvail() <= 0)){
            	
                String reponseTag =  logPackage.readString();
                
                // If the reply names a different card type, the method returns at once, leaving
                // busy set and the request still tracked.
                if(!reponseTag.equals(tag)){
                	
                	// 非本listener请求的卡类型
                	return;
                }
            }
        
            
            // The session is copied to a local before busy is cleared, and its cancelSearch then
            // drops the tracked id. Both happen before onSuccess or onError, so a new search can
            // be started from inside those callbacks.
            CardSearchSession tmpDev = device;
            synchronized (this) {
                setBusy(false);
            }
            tmpDev.cancelSearch();

            if (result == 0) {
                onSuccess();
            } else {
                onError(result);
            }
        }

        void setDevice(CardSearchSession device) {
            this.device = device;
        }

        public CardSearchSession getDevice() {
            return device;
        }

        void setBusy(boolean busy) {
            this.busy = busy;
        }

        boolean isBusy() {
            return this.busy;
        }

        @Override
        public int getEventCode() {
            return CODE_1025;
        }

		@Override
		public void onCancel() {
			synchronized (this) {
                setBusy(false);
            }
		}

		public String getTag() {
			return tag;
		}

		public void setTag(String tag) {
			this.tag = tag;
		}
    }

}
