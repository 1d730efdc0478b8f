package com.landicorp.android.eptapi.device;

import android.app.Activity;
import android.os.Parcel;

import com.landicorp.android.eptapi.card.Card;
import com.landicorp.android.eptapi.device.factory.CardFactory;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.listener.RemoteListener;
import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.service.ListenerRegistry;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.CallbackHandler;
import com.landicorp.android.eptapi.utils.CharsetUtils;
import com.landicorp.android.eptapi.utils.ParamChecker;

import java.util.HashMap;
import java.util.Map;

/**
 * Handle of a card reader device. It searches and activates cards and exchanges commands with
 * them through the {@link MasterController}.
 * <p>
 * Handles are cached per device name ({@link #getInstance(String)}); session handles are cached
 * per device name and session uuid ({@link #getSessionInstance(String, String)}).
 *
 * @see SearchListener
 * @see ActivateListener
 */
public class DeviceHandle {
	private static final int STATE_IDLE = 0;
	private static final int STATE_SEARCHING = 1;
	private static final int STATE_FOUND = 2;
	private static final int STATE_ACTIVE = 3;
	private static final int STATE_ERROR = 4;
	private static final int STATE_DONE = 5;

	public static final int CMD_BASE = 0;
	public static final int CMD_MAX_RETRY = 8;

	public static final int OPTION_OFF = CMD_BASE + 0;
	public static final int OPTION_ON = CMD_BASE + 1;
	public static final int OPTION_MODE_2 = CMD_BASE + 2;
	public static final int OPTION_MODE_3 = CMD_BASE + 3;

	public static final int FLAG_ONE = 1;
	public static final int FLAG_TWO = 2;
	public static final int FLAG_THREE = 3;
	public static final int FLAG_FOUR = 4;
	public static final int FLAG_FIVE = 5;
	public static final int FLAG_SIX = 6;
	public static final int FLAG_SEVEN = 7;
	public static final int FLAG_EIGHT = 8;
	public static final int FLAG_NINE = 9;
	public static final int FLAG_TEN = 10;
	public static final int FLAG_ELEVEN = 11;
	public static final int FLAG_THIRTEEN = 13;
	public static final int FLAG_FOURTEEN = 14;
	public static final int FLAG_FIFTEEN = 15;
	public static final int FLAG_SIXTEEN = 16;
	public static final int FLAG_SEVENTEEN = 17;
	public static final int FLAG_EIGHTEEN = 18;
	public static final int FLAG_TWELVE = 12;

	public static final String DEFAULT_PROTOCOL_TAG = "EXTRFCOM";

	static final Logger LOG = Logger.getLogger(DeviceHandle.class);

	private static Map<String, DeviceHandle> INSTANCES = new HashMap<String, DeviceHandle>();
	private static Map<String, Map<String, DeviceHandle>> SESSIONS = new HashMap<String, Map<String, DeviceHandle>>();

	private String deviceName;
	private MasterController masterController;

	private int searchListenerId = 0;
	private int activateListenerId = 0;
	private String cardType = "USERCARD";

	private DeviceHandle(String type) {
		cardType = type;
		masterController = MasterController.getInstance();
	}

	private DeviceHandle() {
		this("USERCARD");
	}

	/**
	 * Get the platform default device handle.
	 * 
	 * @return Device handle stands for a connected reader.
	 * @see #getInstance(String)
	 */
	public static DeviceHandle getDefault() {
		return DeviceHandle.getInstance(MasterController.getInstance().getDefaultDeviceName());
	}

	/**
	 * Return a unique instance associated with the given device name. There is one and only one
	 * instance per device name, no matter how often this method is called.
	 * 
	 * @return Device handle stands for a connected reader.
	 */
	public static DeviceHandle getInstance(final String uuid) {
		// The lock makes lookup and insertion atomic, so concurrent callers with the same name get
		// the same handle. A null name is a valid HashMap key and gets its own cached handle.
		synchronized (INSTANCES) {
			if (INSTANCES.containsKey(uuid)) {
				return INSTANCES.get(uuid);
			}
			DeviceHandle dev = new DeviceHandle();
			dev.deviceName = uuid;
			INSTANCES.put(uuid, dev);
			return dev;
		}
	}


    /**
     * Using session on the default device.
     *
     * @param uuid The identify of session
     * @return Sessional device handle stands for a connected reader.
     * @see #getSessionInstance(String, String)
     */
    public static synchronized DeviceHandle openSession(final String uuid) {
        return DeviceHandle.getSessionInstance(MasterController.getInstance().getDefaultDeviceName(), uuid);
    }

	/**
	 * Get handler under session mode.
	 */
	public static synchronized DeviceHandle getSessionInstance(String deviceName, final String uuid) {
		// Both this lock and the class lock are held, so session creation cannot interleave with
		// openSession calls.
		synchronized (SESSIONS) {
			if (!SESSIONS.containsKey(deviceName)) {
				Map<String, DeviceHandle> instance = new HashMap<String, DeviceHandle>();
				// A session handle uses the session uuid as its card type, so every request it
				// sends carries that uuid where a default handle sends "USERCARD". Replies whose
				// trailing card type differs from it are ignored by the listeners.
				DeviceHandle dev = new DeviceHandle(uuid);
				dev.deviceName = deviceName;
				instance.put(uuid, dev);
				SESSIONS.put(deviceName, instance);
				return dev;
			} else {
				Map<String, DeviceHandle> instances = SESSIONS.get(deviceName);
				if (instances == null) {
					instances = new HashMap<String, DeviceHandle>();
					DeviceHandle dev = new DeviceHandle(uuid);
					dev.deviceName = deviceName;
					instances.put(uuid, dev);
					return dev;
				}
				if (instances.get(uuid) == null) {
					DeviceHandle dev = new DeviceHandle(uuid);
					dev.deviceName = deviceName;
					instances.put(uuid, dev);
					return dev;
				}
				return instances.get(uuid);
			}
		}

	}

	/**
	 * Release the handle and all session handles of a device, cancelling their pending searches.
	 */
	public static void release(String deviceName) {
		synchronized (INSTANCES) {
			if (INSTANCES.containsKey(deviceName)) {
				DeviceHandle dev = INSTANCES.remove(deviceName);
				if (dev != null) {
					dev.cancelSearch();
				}
			}
		}

		synchronized (SESSIONS) {
			if (SESSIONS.containsKey(deviceName)) {

				Map<String, DeviceHandle> instances = SESSIONS.remove(deviceName);

				for (DeviceHandle handle : instances.values()) {
					if (handle != null) {
						/* 取消正在查找的卡 */
						handle.cancelSearch();
					}
				}
			}
		}
	}

	/**
	 * Get specified device card slot status.
	 * 
	 * @param nSlot card slot
	 * @return the status reported by the device
	 * @throws RequestException
	 *             Exception occurred during this operation.
	 */
	public int getCardStatus(int nSlot) throws RequestException {
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			request.writeInt(nSlot);
			request.writeByteArray(CharsetUtils.toGbkBytes(cardType));
			// The slot number precedes the card type in the request.
			MasterController.getInstance().request(deviceName, CMD_BASE + 533, request, reply);
			return reply.readInt();
		} finally {
			request.recycle();
			reply.recycle();
		}
	}

	/**
	 * Return the count of cards reported by the device.
	 * 
	 * @return card count
	 * @throws RequestException
	 *             Exception occurred during this operation.
	 */
	public int getCardCount() throws RequestException {
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			request.writeByteArray(CharsetUtils.toGbkBytes(cardType));
			MasterController.getInstance().request(deviceName, CMD_BASE + 534, request, reply);
			return reply.readInt();
		} finally {
			request.recycle();
			reply.recycle();
		}
	}

	/**
	 * Set device flag.
	 * 
	 * @param optID flag option.
	 * @param value flag option value.
	 * @return {@code true} if flag applied, {@code false} otherwise.
	 */
	public boolean setFlag(int optID, int value) {
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			boolean result = false;
			request.writeInt(optID);
			request.writeInt(value);
			request.writeByteArray(CharsetUtils.toGbkBytes(cardType));
			/* do not need a listener */
			masterController.request(deviceName, CMD_BASE + 527, request, reply);
			// An empty reply counts as failure. Success means the device returned 0.
			if (reply.dataAvail() > 0) {
				result = reply.readInt() == 0;
			}
			return result;
		} catch (RequestException e) {
			e.printStackTrace();
			return false;
		} finally {
			request.recycle();
			reply.recycle();
		}
	}

	/**
	 * Search a card asynchronously. Result notified through {@code listener}.<br>
	 * The {@code Activity} object is passed on to the service together with the search request.
	 * 
	 * @param activity current activity
	 * @param listener search result listener
	 * @throws RequestException Exception occurred during this operation.
	 * @see SearchListener
	 */
	public synchronized void searchCardWithActivity(Activity activity, SearchListener listener) throws RequestException {
		ParamChecker.check(listener);
		// Only one search may be pending per handle. A second call while a search listener is
		// still registered is logged and dropped without an exception, and the first listener
		// stays in charge.
		if (ListenerRegistry.get(searchListenerId) != null) {
			LOG.e("### searchCard has not finished! ###");
			return;
		}

		synchronized (listener) {
			// A listener is bound to one handle while it is listening. Reusing it on another
			// handle before its reply or cancel arrives throws.
			if (listener.isListening() && listener.getDevice() != this) {
				throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
			}
			listener.setDevice(this);
			listener.setListening(true);
			listener.setDeviceName(deviceName);
		}

		searchListenerId = ListenerRegistry.register(listener);
		final Parcel parcel = Parcel.obtain();
		parcel.writeByteArray(CharsetUtils.toGbkBytes(cardType));
		try {
			masterController.registerListener(deviceName, listener);
			// The activity is handed to the controller before the request, so it is in place when
			// the search starts.
			masterController.setActivity(deviceName, activity);
			masterController.requestAsync(deviceName, CMD_BASE + 513, parcel, listener);
		} catch (RequestException e) {
			cancelSearch();
			synchronized (listener) {
				listener.setListening(false);
			}
			throw e;
		} finally {
			parcel.recycle();
		}
	}

	/**
	 * Search and activate a card asynchronously.
	 * 
	 * @param listener listener to receive search + activate result
	 * @throws RequestException Exception occurred during this operation.
	 * @see CardSearchListener
	 */
	public synchronized void searchCardAndActivate(CardSearchListener listener) throws RequestException {
		/* check parameter validity */
		ParamChecker.check(listener);
		if (ListenerRegistry.get(searchListenerId) != null) {
			LOG.e("### searchCardAndActivate has not finished! ###");
			return;
		}
		synchronized (listener) {
			if (listener.isListening() && listener.getDevice() != this) {
				throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
			}
			listener.setDevice(this);
			listener.setListening(true);
			listener.setDeviceName(deviceName);
		}
		searchListenerId = ListenerRegistry.register(listener);
		final int segments[][] =
				new int[][] { { 0, 0 },
						{ 1, 1 },
						{ 3, 2 },
						{ 4, 2 },
						{ 2, 2 },
						{ 5, 5 } };
		final Parcel parcel = Parcel.obtain();
		parcel.writeByteArray(CharsetUtils.toGbkBytes(cardType));
		// The segment count is written before the pairs, so the receiver can read 1 + 2 × 6 = 13
		// ints after the card type bytes. Pair order must stay as listed.
		parcel.writeInt(segments.length);
		for (int i = 0; i < segments.length; ++i) {
			parcel.writeInt(segments[i][0]);
			parcel.writeInt(segments[i][1]);
		}
		try {
			masterController.registerListener(deviceName, listener);
			masterController.requestAsync(deviceName, CMD_BASE + 513, parcel, listener);
		} catch (RequestException e) {
			cancelSearch();
			synchronized (listener) {
				listener.setListening(false);
			}
			throw e;
		} finally {
			parcel.recycle();
		}
	}


    /**
     * Search and activate card asynchronously, reporting through a {@link CardActivateListener}.
     * 
     * @param listener
     *            listener to receive search + activate result
     * @throws RequestException
     *             Exception occurred during this operation.
     * @see CardActivateListener
     */
    public synchronized void searchCardAndActivateAsync(CardActivateListener listener)
            throws RequestException {
        /* check parameter validity */
        ParamChecker.check(listener);
        if (ListenerRegistry.get(searchListenerId) != null) {
            LOG.e("### searchCardAndActivate has not finished! ###");
            return;
        }
        synchronized (listener) {
            if (listener.isListening() && listener.getDevice() != this) {
                throw new IllegalArgumentException(
                        "one listener cannot be used to listen two devices!");
            }
            listener.setDevice(this);
            listener.setListening(true);
            listener.setDeviceName(deviceName);
        }
        searchListenerId = ListenerRegistry.register(listener);
        final int segments[][] = new int[][] {
                {0, 0},
                {1, 1},
                {3, 2},
                {4, 2},
                {2, 2},
                {5, 5} };
        final Parcel parcel = Parcel.obtain();
        parcel.writeByteArray(CharsetUtils.toGbkBytes(cardType));
        parcel.writeInt(segments.length);
        for (int i = 0; i < segments.length; ++i) {
            parcel.writeInt(segments[i][0]);
            parcel.writeInt(segments[i][1]);
        }
        try {
            masterController.registerListener(deviceName, listener);
            masterController.requestAsync(deviceName, CMD_BASE + 513, parcel, listener);
        } catch (RequestException e) {
            cancelSearch();
            synchronized (listener) {
                listener.setListening(false);
            }
            throw e;
        } finally {
            parcel.recycle();
        }
    }


	/**
	 * 异步查找卡片<br>
	 * 
	 * @see #setOptionEnabled(int)
	 * @see #setOptionDisabled(int)
	 */
	public synchronized void searchCard(SearchListener listener) throws RequestException {
		/* check parameter validity */
		ParamChecker.check(listener);
		if (ListenerRegistry.get(searchListenerId) != null) {
			LOG.e("### searchCard has not finished! ###");
			return;
		}
		synchronized (listener) {
			if (listener.isListening() && listener.getDevice() != this) {
				throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
			}
			listener.setDevice(this);
			listener.setListening(true);
			listener.setDeviceName(deviceName);
		}
		searchListenerId = ListenerRegistry.register(listener);
		Parcel parcel = Parcel.obtain();
		parcel.writeByteArray(CharsetUtils.toGbkBytes(cardType));
		try {
			masterController.registerListener(deviceName, listener);
			// A timeout of -1 is set before this search. The other search variants leave whatever
			// timeout the controller holds.
			masterController.setTimeout(deviceName, -1);
			masterController.requestAsync(deviceName, CMD_BASE + 513, parcel, listener);
		} catch (RequestException e) {
			cancelSearch();
			synchronized (listener) {
				listener.setListening(false);
			}
			throw e;
		} finally {
			parcel.recycle();
		}
	}


    /**
     * 异步查找卡片<br>
     * 
     * @see #setOptionEnabled(int)
     * @see #setOptionDisabled(int)
     * @see #stopSearch()
     * @see #activateCard(String, ActivateListener)
     */
    public synchronized void searchCardWithCallback(InteractListener listener) throws RequestException {
		/* check parameter validity */
		ParamChecker.check(listener);
		if (ListenerRegistry.get(searchListenerId) != null) {
			LOG.e("### searchCard has not finished! ###");
			return;
		}
		synchronized (listener) {
			if (listener.isListening() && listener.getDevice() != this) {
				throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
			}
			listener.setDevice(this);
			listener.setListening(true);
			listener.setDeviceName(deviceName);
		}
		searchListenerId = ListenerRegistry.register(listener);
		Parcel parcel = Parcel.obtain();
		parcel.writeByteArray(CharsetUtils.toGbkBytes(cardType));
		try {
			masterController.registerListener(deviceName, listener);
			masterController.setTimeout(deviceName, -1);
			masterController.requestAsync(deviceName, CMD_BASE + 513, parcel, listener);
		} catch (RequestException e) {
			cancelSearch();
			synchronized (listener) {
				listener.setListening(false);
			}
			throw e;
		} finally {
			parcel.recycle();
		}
	}

	/**
	 * 设置选项option开，见OPTIONxxx
	 */
	public boolean setOptionEnabled(int opt) {
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		boolean result = false;
		try {
			request.writeInt(1);// on
			request.writeInt(opt);
			request.writeByteArray(CharsetUtils.toGbkBytes(cardType));
			// The on/off value is written before the option id. setOptionDisabled uses the same
			// command with 0.
			masterController.request(deviceName, CMD_BASE + 526, request, reply);
			if (reply.dataAvail() > 0) {
				result = reply.readInt() == 0;
			}
			return result;
		} catch (RequestException e) {
			e.printStackTrace();
			return false;
		} finally {
			request.recycle();
			reply.recycle();
		}
	}

	public boolean turnOptionOn(int opt) {
		return setOptionEnabled(opt);
	}

	public boolean setOptionDisabled(int opt) {
		Parcel request = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			boolean result = false;
			request.writeInt(0);//off
			request.writeInt(opt);
			request.writeByteArray(CharsetUtils.toGbkBytes(cardType));
			masterController.request(deviceName, CMD_BASE + 526, request, reply);
			if (reply.dataAvail() > 0) {
				result = reply.readInt() == 0;
			}
			return result;
		} catch (RequestException e) {
			e.printStackTrace();
			return false;
		} finally {
			request.recycle();
			reply.recycle();
		}
	}

	public boolean turnOptionOff(int opt) {
		return setOptionDisabled(opt);
	}

	/**
	 * Cancel a pending asynchronous search. The stop request is only sent to the device if a
	 * search listener was still registered.
	 * 
	 * @throws RequestException 异常
	 * @see #searchCard(SearchListener)
	 */
	public synchronized void stopSearch() throws RequestException {
		// The stop command goes to the device only when a search was still registered locally.
		// cancelSearchAndActivate sends it unconditionally.
		if (cancelSearch()) {
			final Parcel parcel = Parcel.obtain();
			try {
				parcel.writeByteArray(CharsetUtils.toGbkBytes(cardType));
				masterController.send(deviceName, CMD_BASE + 514, parcel);
			} finally {
				parcel.recycle();
			}
		}
	}

	/**
	 * Check if a card presents in device's RF field
	 */
	public boolean isCardPresent() throws RequestException {
		final Parcel req = Parcel.obtain();
		final Parcel reply = Parcel.obtain();
		try {
			req.writeByteArray(CharsetUtils.toGbkBytes(cardType));
			masterController.request(deviceName, CMD_BASE + 515, req, reply);
			// Only a reply value of 1 counts as present.
			return reply.readInt() == 1;
		} finally {
			req.recycle();
			reply.recycle();
		}
	}

	/**
	 * Get a reference to a specific card.
	 *
	 * @param activatedUuid card uuid
	 * @return a reference to a specific card
	 */
	public Card getCard(String activatedUuid) {
		return CardFactory.getInstance(deviceName).getCard(cardType, activatedUuid);
	}

	/**
	 * Send a command to the card and retrieve its response.
	 * 
	 * @param request command to card
	 * @param receiver receives the bytes of the card response
	 * @return the result code reported by the device
	 * @throws RequestException request exception occurred during to play this method
	 */
	public int transmitCommand(String request, BytesBuffer receiver)
			throws RequestException {
		final Parcel req = Parcel.obtain();
		final Parcel rep = Parcel.obtain();
		try {
			req.writeByteArray(CharsetUtils.toGbkBytes(request));
			req.writeByteArray(CharsetUtils.toGbkBytes(cardType));
			masterController.request(deviceName, CMD_BASE + 528, req, rep);
			// The result code is read before the response bytes, matching the reply layout. The
			// receiver gets the bytes whatever the code is.
			int res = rep.readInt();
			byte[] buffer = rep.createByteArray();
			receiver.setData(buffer);
			return res;
		} finally {
			req.recycle();
			rep.recycle();
		}
	}

	/**
	 * Get current card state as reported by the device.
	 * 
	 * @return card state
	 * @throws RequestException request exception occurred during to play this method
	 */
	public int getCardState() throws RequestException {
		final Parcel req = Parcel.obtain();
		final Parcel reply = Parcel.obtain();
		try {
			req.writeByteArray(CharsetUtils.toGbkBytes(cardType));
			masterController.request(deviceName, CMD_BASE + 531, req, reply);
			return reply.readInt();
		} finally {
			req.recycle();
			reply.recycle();
		}
	}

	/**
	 * Activate a specific card
	 * 
	 * 
	 * @param activateUuid specific uuid
	 * @param listener callback handler
	 * @throws RequestException request exception occurred during the play of this method
	 */
	public synchronized void activateCard(String activateUuid, ActivateListener listener) throws RequestException {
		// A null listener is ignored silently. A card that cannot be resolved is reported through
		// onError, which is posted rather than called directly.
		if (listener == null) {
			return;
		}
		Card card = getCard(activateUuid);
		if (card == null) {
			listener.notifyError(activateUuid);
			return;
		}

		// Only one activation may be pending per handle. A second request is logged and dropped,
		// and the listener is not bound.
		if (ListenerRegistry.get(activateListenerId) != null) {
			LOG.e("### activate has not finished! ###");
			return;
		}

		synchronized (listener) {
			if (listener.isListening() && listener.getDevice() != this) {
				throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
			}
			// onActivated stores this handle in the listener; this is what getDevice later
			// returns.
			listener.onActivated(this);
			listener.setListening(true);
			listener.setDeviceName(deviceName);
		}

		// The card is set after registration but before the request is sent, so onReply always
		// finds it.
		activateListenerId = ListenerRegistry.register(listener);
		listener.setCard(card);
		masterController.registerListener(deviceName, listener);
		final Parcel parcel = Parcel.obtain();
		try {
			parcel.writeByteArray(CharsetUtils.toGbkBytes(activateUuid));
			parcel.writeByteArray(CharsetUtils.toGbkBytes(cardType));
			masterController.requestAsync(deviceName, CMD_BASE + 517, parcel, listener);
		} catch (RequestException e) {
			cancelActivate();
			synchronized (listener) {
				listener.setListening(false);
			}
			throw e;
		} finally {
			parcel.recycle();
		}
	}

	/**
	 * Returns true only if a search listener was still registered. The id removed from the
	 * registry is the one unregistered from the controller.
	 */
	private synchronized boolean cancelSearch() {
		final Integer oldSearchListId = ListenerRegistry.remove(searchListenerId);
		if (oldSearchListId == null) {
			return false;
		}
		masterController.unregisterListener(this.deviceName, oldSearchListId.intValue());
		return true;
	}

	private synchronized void cancelActivate() {
		final Integer oldActivateListId = ListenerRegistry.remove(activateListenerId);
		if (oldActivateListId == null) {
			return;
		}
		masterController.unregisterListener(this.deviceName, oldActivateListId.intValue());
	}

	/**
	 * 取消searchCard方法. Cancels the registered search listener and always sends the stop
	 * request to the device.
	 * 
	 * @throws RequestException 异常
	 * @see #searchCardAndActivate(CardSearchListener)
	 */
	public synchronized void cancelSearchAndActivate() throws RequestException {
		// The return value is ignored, so the stop command is sent even when no search is pending.
		cancelSearch();
		Parcel parcel = Parcel.obtain();
		try {
			parcel.writeByteArray(CharsetUtils.toGbkBytes(cardType));
			masterController.send(deviceName, CMD_BASE + 514, parcel);
		} finally {
			parcel.recycle();
		}
	}

	/**
	 * The ActivateListener class listen for the asynchronous result from
	 * {@link #activateCard(String, ActivateListener)} method invocation. Interested event can be
	 * notified via callback methods.
	 * 
	 */
	public static abstract class ActivateListener extends RemoteListener {
		public static final int CODE_162 = 162;
		public static final int CODE_163 = 163;
		public static final int CODE_167 = 167;
		
		private static final int TYPE_ACTIVATE = 770;

		private Card card = null;
		private boolean listening;
		private byte[] atr;
		private DeviceHandle device = null;

		public ActivateListener() {
		}

		public ActivateListener(CallbackHandler notifier) {
			super(notifier);
		}

		void onActivated(DeviceHandle device) {
			this.device = device;
		}

		public void setListening(boolean listening) {
			this.listening = listening;
		}

		public boolean isListening() {
			return listening;
		}

		public DeviceHandle getDevice() {
			return device;
		}

		@Override
		protected final void onReply(Parcel parcel) {
			// The ATR is present only when the result is 0. It must be read before the trailing
			// card type string because the parcel is read sequentially.
			final int result = parcel.readInt();
			byte[] atr = null;
			if (result == 0) {
				atr = parcel.createByteArray();
			}

			final DeviceHandle handle = device;
			if (parcel.dataAvail() > 0) {
				String uuid = parcel.readString();
				// A null or empty card type in the reply is accepted. A different one drops the
				// reply, and the listener stays listening and registered.
				if (uuid != null && !uuid.isEmpty() && !handle.cardType.equals(uuid)) {
					return;
				}
			}

			synchronized (this) {
				setListening(false);
			}
			// The activate registration is removed before the callbacks, so a callback may call
			// activateCard again.
			releaseDevice(handle);

			this.atr = atr;
			if (result != 0) {
				onResult(result);
			} else {
				onCardActivated(card);
			}
		}

		private void releaseDevice(final DeviceHandle handle) {
			if (handle != null) {
				handle.cancelActivate();
			}
		}

		@Override
		public void onCancel() {
			synchronized (this) {
				setListening(false);
			}
		}

		/**
		 * Extract 4-byte blocks from the ATR; how many is given by the top two bits of its first
		 * byte. Returns null if the ATR is shorter than 8 bytes or holds no block.
		 * 
		 * @return the concatenated blocks
		 * @throws IllegalStateException if the card has not been activated
		 */
		public byte[] extractKeys() {
			// getAtr stays null until a successful activation reply. A failed reply also stores
			// null, so this throws after failures too.
			if (atr == null) {
				throw new IllegalStateException("the card has not activated");
			}
			// ATRs shorter than 8 bytes yield null instead of a partial block.
			if (atr.length < 8) {
				return null;
			}
			// The shift binds tighter than the mask, so this is (atr[0] >> 6) & 0x03. The mask
			// also drops the sign bits a negative byte carries after the shift. Top bits 00, 01
			// and 10 give 1, 2 and 3 blocks; 11 gives none.
			int bound = atr[0] >> 6 & 0x03;
			if (bound == 0x00) {
				bound = 1;
			} else if (bound == 0x01) {
				bound = 2;
			} else if (bound == 0x02) {
				bound = 3;
			} else {
				bound = 0;
			}
			if (bound != 0 && atr.length >= bound * 6) {
				byte[] keys = new byte[bound * 4];
				int offset = 2;
				// Blocks start at offset 2 and are 6 bytes apart, and 4 bytes of each are kept.
				// For example, with bound 2 the result is 8 bytes: atr[2..5] followed by
				// atr[8..11].
				for (int i = 0, offset1 = 0; i < bound; ++i, offset += 6, offset1 += 4) {
					System.arraycopy(atr, offset, keys, offset1, 4);
				}
				return keys;
			} else {
				return null;
			}
		}

		/**
		 * Return the ATR data of specific card.
		 * 
		 * @return card ATR.
		 */
		public byte[] getAtr() {
			return atr;
		}

		protected final void notifyError(final String uuid) {
			post(new Runnable() {

				@Override
				public void run() {
					onError(uuid);
				}
			});
		}

		public abstract void onResult(int nResult);

		public abstract void onCardActivated(Card card);

		public abstract void onError(String uuid);

		final protected void setCard(Card card) {
			this.card = card;
		}

		@Override
		public final int getType() {
			return TYPE_ACTIVATE;
		}
	}

	/**
	 * The SearchListener class listen for the asynchronous result from
	 * {@link #searchCard(SearchListener)} method invocation. Interested event can be notified via
	 * callback methods.
	 */
	public static abstract class SearchListener extends RemoteListener {
		public static final int CODE_162 = 162;
		public static final int CODE_163 = 163;
		public static final int CODE_164 = 164;
		public static final int CODE_167 = 167;
		public static final int CODE_179 = 179;
		public static final int CODE_164_ALIAS = 164;
		public static final int CODE_1001 = 1001;
		public static final int CODE_1002 = 1002;
		
		public static final int RESULT_0 = 0;
		public static final int RESULT_1 = 1;
		public static final int RESULT_2 = 2;
		public static final int RESULT_3 = 3;
		public static final int RESULT_4 = 4;
		public static final int RESULT_5 = 5;
		
		public static final int TYPE_SEARCH = 769;

		private DeviceHandle device;
		private boolean listening;

		Parcel reply;

		public SearchListener() {
		}

		public SearchListener(CallbackHandler notifier) {
			super(notifier);
		}

		/**
		 * Sets a boolean value signifying whether or not search is listening a dispatching card.
		 *
		 * @param isListening true means originally listening, false otherwise
		 */
		public void setListening(boolean isListening) {
			this.listening = isListening;
		}

		/**
		 * Returns a boolean value signifying whether or not search is listening a dispatching
		 * card.
		 *
		 * @return true representing is listening the card, false otherwise
		 */
		public boolean isListening() {
			return listening;
		}

		@Override
		final protected void onReply(Parcel reply) {
			// Subclasses read further fields from this parcel in their callbacks, so it is kept in
			// a field only until the callbacks return.
			this.reply = reply;
			int nResult = reply.readInt();
			if (nResult == 0) {
				final int nSearchResult = reply.readInt();
				final DeviceHandle handle = device;
				// The reply is read strictly in order: result, search result, then an optional
				// card type string. A reply for another card type returns here, leaving this
				// listener listening and registered.
				if (reply.dataAvail() > 0) {
					final String cardingUuid = reply.readString();
					if (!cardingUuid.equals(handle.cardType)) {
						return;
					}
				}
				// finishListening clears the flag and removes this listener from the registry
				// before the callback runs. This lets onResult or onError start a new search on
				// the same handle without hitting the "has not finished" guard.
				finishListening();
				onResult(nSearchResult);
			} else {
				finishListening();
				onError(nResult);
			}
			this.reply = null;
		}

		private void finishListening() {
			final DeviceHandle handle = device;
			synchronized (this) {
				setListening(false);
			}
			// This reads the device field, so the listener must have been bound by a search call
			// before a reply arrives.
			handle.cancelSearch();
		}

		/**
		 * Gets DeviceHandle
		 * 
		 * @return A reference of DeviceHandle object.
		 */
		public DeviceHandle getDevice() {
			return device;
		}

		/**
		 * Sets DeviceHandle of searchCard
		 * 
		 * @param handle DeviceHandle
		 */
		void setDevice(DeviceHandle handle) {
			device = handle;
		}

		@Override
		public void onCancel() {
			synchronized (this) {
				setListening(false);
			}
		}

		/**
		 * Called when the search succeeds.
		 * 
		 * @param nSearchResult search result
		 */
		public abstract void onResult(int nSearchResult);

		public abstract void onError(int nErrorCode);

		@Override
		public final int getType() {
			return TYPE_SEARCH;
		}
	}

	/**
	 * The InteractListener class listen for the asynchronous result from
	 * {@link #searchCardWithCallback(InteractListener)} method invocation. Interested event can
	 * be notified via callback methods.
	 */
	public static abstract class InteractListener extends RemoteListener {
		public static final int CODE_162 = 162;
		public static final int CODE_163 = 163;
		public static final int CODE_164 = 164;
		public static final int CODE_167 = 167;
		public static final int CODE_179 = 179;
		public static final int CODE_164_ALIAS = 164;
		
		public static final int RESULT_0 = 0;
		public static final int RESULT_1 = 1;
		public static final int RESULT_2 = 2;
		public static final int RESULT_3 = 3;
		public static final int RESULT_4 = 4;
		public static final int RESULT_5 = 5;
		
		
		public static final int TYPE_INTERACT = 773;

		private DeviceHandle device;
		private boolean listening;

		public void setListening(boolean listening) {
			this.listening = listening;
		}

		public boolean isListening() {
			return listening;
		}

		Parcel reply;

		public InteractListener() {
		}

		public InteractListener(CallbackHandler notifier) {
			super(notifier);
		}

		@Override
		final protected void onReply(Parcel reply) {
			this.reply = reply;
			final int nResult = reply.readInt();
			if (nResult == 0) {
				final int nSearchResult = reply.readInt();
				final DeviceHandle device = this.device;
				if (reply.dataAvail() > 0) {
					// A reply whose card type differs from this handle's is dropped before the
					// flag is cleared or the listener is unregistered.
					if (!reply.readString().equals(device.cardType)) {
						return;
					}
				}
				finishListening();
				onResult(nSearchResult);
			} else {
				finishListening();
				onError(nResult);
			}

			this.reply = null;
		}

		private void finishListening() {
			final DeviceHandle device = this.device;
			synchronized (this) {
				setListening(false);
			}
			device.cancelSearch();
		}

		/**
		 * Gets DeviceHandle
		 * 
		 * @return A reference of DeviceHandle object.
		 */
		public DeviceHandle getDevice() {
			return device;
		}

		/**
		 * Sets DeviceHandle of searchCard
		 * 
		 * @param device DeviceHandle
		 */
		void setDevice(DeviceHandle device) {
			this.device = device;
		}

		@Override
		public void onCancel() {
			synchronized (this) {
				setListening(false);
			}
		}

		/**
		 * Called when the search succeeds.
		 * 
		 * @param nResult search result
		 */
		public abstract void onResult(int nResult);

		public abstract void onError(int nErrorCode);

		@Override
		public final int getType() {
			return TYPE_INTERACT;
		}
	}

	/**
	 * Search listener that maps the activated card type in the reply to a {@link Card}.
	 */
	public static abstract class CardSearchListener extends SearchListener {
		public CardSearchListener() {
			this(false);
		}

		public CardSearchListener(boolean deliver) {
			if (!deliver) {
				disableDelivery();
			}
		}

		/**
		 * Starts true, so an error before any activation data arrives is treated as a search
		 * error.
		 */
		boolean pending = true;

		@Override
		public final void onResult(int nSearchResult) { // Search success.
			// The activation part follows the search fields in the same parcel: a status int, a
			// card type code and the ATR. If nothing follows, the search found no card to
			// activate.
			if (reply.dataAvail() > 0) {
				// After this point an error reported to onError is routed to onActivateError once,
				// and pending is then reset.
				pending = false;
				int proceed = reply.readInt();
				int cardType = reply.readInt();
				byte[] atr = reply.createByteArray();

				// A non-zero status means activation failed. The card type and ATR have already
				// been read, but no card is built.
				if (proceed != 0) {
					onActivateError(proceed);
					return;
				}

				Card card = null;
				// Only codes 0, 1, 2 and 5 map to a card. Any other code, or a factory returning
				// null, ends in onNoCard.
				switch (cardType) {
				case 0x00:
					card = getDevice().getCard("S50");
					break;
				case 0x01:
					card = getDevice().getCard("S70");
					break;
				case 0x02:
					card = getDevice().getCard("PRO");
					break;
				case 0x05:
					card = getDevice().getCard("CPU");
					break;
				default:
					break;
				}

				if (card == null) {
					onNoCard();
					return;
				}

				onCardFound(card, atr);
			} else {
				onNoCard();
			}
		}

		@Override
		public final void onError(int nErrorCode) { // Search but error
			// pending is true unless a search reply carried activation data. The same error code
			// therefore reaches onSearchError or onActivateError depending on how far the previous
			// reply got.
			if (pending) {
				onSearchError(nErrorCode);
			} else {
				pending = true;
				onActivateError(nErrorCode);
			}
		}

		public abstract void onCardFound(Card card, byte[] atr);

		/**
		 * Called with the error code when the search fails.
		 */
		public abstract void onSearchError(int nErrorCode);

		/**
		 * Called with the error code when the activation fails.
		 */
		public abstract void onActivateError(int nErrorCode);

		public void onNoCard() {
			/* Do Nothing */
		}
	}

	/**
	 * Interact listener that maps the activated card type in the reply to a {@link Card}.
	 */
	public static abstract class CardActivateListener extends InteractListener {
		/**
		 * Same meaning as in CardSearchListener: it is cleared once a reply carried activation
		 * data, and errors are then routed to onActivateError once.
		 */
		boolean pending = true;

		public CardActivateListener(boolean deliver) {
			if (!deliver) {
				disableDelivery();
			}
		}

		public CardActivateListener() {
			this(false);
		}

		@Override
		public final void onResult(int nSearchResult) { // Search success.
			// Same layout as CardSearchListener: status, card type code and ATR follow the search
			// fields of the reply.
			if (reply.dataAvail() > 0) {
				pending = false;
				int proceed = reply.readInt();
				int cardType = reply.readInt();
				byte[] atr = reply.createByteArray();

				if (proceed != 0) {
					onActivateError(proceed);
					return;
				}

				Card card = null;
				switch (cardType) {
				case 0x00:
					card = getDevice().getCard("S50");
					break;
				case 0x01:
					card = getDevice().getCard("S70");
					break;
				case 0x02:
					card = getDevice().getCard("PRO");
					break;
				case 0x05:
					card = getDevice().getCard("CPU");
					break;
				default:
					break;
				}

				if (card == null) {
					onNoCard();
					return;
				}

				onCardFound(card, atr);
			} else {
				onNoCard();
			}
		}

		@Override
		public final void onError(int nErrorCode) { // Search but error
			if (pending) {
				onSearchError(nErrorCode);
			} else {
				pending = true;
				onActivateError(nErrorCode);
			}
		}

		public abstract void onCardFound(Card card, byte[] atr);

		/**
		 * Called with the error code when the search fails.
		 */
		public abstract void onSearchError(int nErrorCode);

		/**
		 * Called with the error code when the activation fails.
		 */
		public abstract void onActivateError(int nErrorCode);

		public void onNoCard() {
			/* Do Nothing */
		}
	}

}
