/*
 * Drives a contactless card reader by turning each operation into a Parcel request to
 * MasterController, addressed by device name and always carrying the instance's card-type string.
 * Blocking calls (status, version, presence, transmit, count) use request and read an int from the
 * reply. Searches and activation instead register a listener with RequestTracker, keep the
 * returned handle in searchHandle or activateHandle, and send requestAsync. Replies arrive in the
 * nested listeners' onParcel, which drop replies for another card type, give up the handle through
 * the owning Device2 and then call the subclass callbacks. Each instance allows one pending search
 * and one pending activation; a second call while a handle is tracked only logs and returns.
 */
package com.landicorp.android.eptapi.device;

import android.app.Activity;
import android.os.Parcel;

import com.landicorp.android.eptapi.card.ContactlessCard;
import com.landicorp.android.eptapi.device.factory.CardFactory;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.log.Logger2;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.service.RequestTracker;
import com.landicorp.android.eptapi.utils.ArgumentChecker;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.ListenerHost;
import com.landicorp.android.eptapi.utils.StringBytes;

import java.util.HashMap;
import java.util.Map;

/**
 * Instances are cached per device name in instances, and per device name plus card-type name in
 * namedInstances, so every caller asking for the same key shares one object and its pending
 * handles.
 */
public class Device2 {
	private static final int CMD_SEARCH_CARD = 0;
	private static final int CMD_SEARCH_CARD_ACTIVATE = 1;
	private static final int CMD_ACTIVATE_CARD = 2;
	private static final int CMD_HALT_CARD = 3;
	private static final int CMD_RESET_CARD = 4;
	private static final int CMD_CLOSE_CARD = 5;

	/**
	 * TYPE_S50, TYPE_S70 and TYPE_PRO are compared with the type read from a search reply in the
	 * card-search listeners; the value 5 there selects the "CPU" card.
	 */
	public static final int TYPE_S50 = 0;
	public static final int TYPE_ALL = 8;
	public static final int MODE_SEARCH_OFF = 0;
	public static final int MODE_SEARCH_ON = 1;
	public static final int MODE_SEARCH_ONCE = 2;
	public static final int MODE_SEARCH_ALL = 3;
	public static final int TYPE_S70 = 1;
	public static final int TYPE_PRO = 2;
	public static final int TYPE_CPU_FLAG = 3;
	public static final int TYPE_MIFARE_4K = 4;
	public static final int TYPE_MIFARE_1K = 5;
	public static final int TYPE_ULTRALIGHT = 6;
	public static final int TYPE_FELICA = 7;
	
	public static final int FLAG_INIT = 8;
	public static final int FLAG_POLL = 9;
	public static final int FLAG_HALT = 10;
	public static final int FLAG_RESET = 11;
	public static final int FLAG_CLOSE = 13;
	public static final int FLAG_EXTRA = 14;
	public static final int FLAG_TIMEOUT = 15;
	public static final int FLAG_ERROR = 16;
	public static final int FLAG_STATUS = 17;
	public static final int FLAG_RESULT = 18;
	public static final int FLAG_ACTIVATE = 12;

	public static final String SERVICE_TAG = "EXTRFCOM";

	final static Logger2 logger = Logger2.getLogger(Device2.class);

	/**
	 * Guarded by synchronizing on the map itself in getDevice and releaseDevices.
	 */
	private static Map<String, Device2> instances = new HashMap<String, Device2>();
	/**
	 * Outer key is the device name, inner key the card-type name passed to getNamedDevice; guarded
	 * by locking this map.
	 */
	private static Map<String, Map<String, Device2>> namedInstances = new HashMap<String, Map<String, Device2>>();

	private String deviceName;
	/**
	 * Overwritten by every search registration; a search counts as pending while
	 * RequestTracker.find still returns non-null for this handle.
	 */
	private int searchHandle = 0;
	private int activateHandle = 0;
	/**
	 * Written into every request and compared by the listeners with the card type in a reply,
	 * which is how several instances on one device name tell their replies apart.
	 */
	private String cardType = "USERCARD";
	private MasterController controller = MasterController.getInstance();

	/**
	 * The argument becomes cardType, not deviceName; the factory methods set deviceName right
	 * after construction.
	 */
	private Device2(String name) {
		cardType = name;
	}

	private Device2() {
		this("USERCARD");
	}

	public static Device2 getDefaultDevice() {
		return getDevice(MasterController.getInstance().getDefaultDeviceName());
	}

	/**
	 * Look-up-or-create under the instances lock, so two threads asking for the same name get the
	 * same object; these instances always use the "USERCARD" card type.
	 */
	public static Device2 getDevice(String deviceName) {
		synchronized (instances) {
			Device2 instance = null;
			if (instances.containsKey(deviceName)) {
				instance = instances.get(deviceName);
			} else {
				instance = new Device2();
				instance.deviceName = deviceName;
				instances.put(deviceName, instance);
			}
			return instance;
		}
	}

	/**
	 * Same as getNamedDevice with the controller's default device name.
	 */
	public static synchronized Device2 getDeviceNamed(String name) {
		return getNamedDevice(MasterController.getInstance().getDefaultDeviceName(), name);
	}

	/**
	 * Two-level look-up: getNamedDevice("A","X") first creates an inner map {X} stored under "A";
	 * a later call with "Y" adds a new instance to that inner map, and a repeated "X" returns the
	 * cached one.
	 */
	public static synchronized Device2 getNamedDevice(String deviceName, String name) {
		synchronized (namedInstances) {
			Device2 instance = null;
			if (namedInstances.containsKey(deviceName)) {
				Map<String, Device2> device = namedInstances.get(deviceName);
				if (device == null) {
					device = new HashMap<String, Device2>();
					instance = new Device2(name);
					instance.deviceName = deviceName;
					device.put(name, instance);
				} else {
					instance = device.get(name);
					if (instance == null) {
						instance = new Device2(name);
						instance.deviceName = deviceName;
						device.put(name, instance);
					} else {
						instance = device.get(name);
					}
				}
			} else {
				Map<String, Device2> device = new HashMap<String, Device2>();
				instance = new Device2(name);
				instance.deviceName = deviceName;
				device.put(name, instance);
				namedInstances.put(deviceName, device);
			}
			return instance;
		}
	}

	/**
	 * Drops every cached instance for the device name from both maps and, for each, releases its
	 * search handle and cancels the pending search request; a later getDevice builds a new
	 * instance.
	 */
	public static void releaseDevices(String deviceName) {
		synchronized (instances) {
			if (instances.containsKey(deviceName)) {
				Device2 device = instances.remove(deviceName);
				if (device != null) {
					device.hasActiveSearch();
				}
			}
		}

		synchronized (namedInstances) {
			if (namedInstances.containsKey(deviceName)) {
				Map<String, Device2> devices = namedInstances.remove(deviceName);
				for (Device2 device : devices.values()) {
					if (device != null) {
						device.hasActiveSearch();
					}
				}
			}
		}
	}

	/**
	 * Request 533 carries sts then the card type; the first int of the reply is returned, and both
	 * Parcels are recycled even if request throws.
	 */
	public int getStatusCode(int sts) throws RequestException {
		Parcel in = Parcel.obtain();
		Parcel out = Parcel.obtain();
		try {
			in.writeInt(sts);
			in.writeByteArray(StringBytes.toBytes(cardType));
			MasterController.getInstance().request(deviceName, 533, in, out);
			return out.readInt();
		} finally {
			in.recycle();
			out.recycle();
		}
	}

	/**
	 * Request 534 with only the card type; returns the first int of the reply.
	 */
	public int getVersion() throws RequestException {
		Parcel in = Parcel.obtain();
		Parcel out = Parcel.obtain();
		try {
			in.writeByteArray(StringBytes.toBytes(cardType));
			MasterController.getInstance().request(deviceName, 534, in, out);
			return out.readInt();
		} finally {
			in.recycle();
			out.recycle();
		}
	}

	/**
	 * True only when the reply has data and its first int is 0; an empty reply or a
	 * RequestException yields false, the exception being printed rather than thrown.
	 */
	public boolean isCommandSupported(int cmd, int sub) {
		boolean result = false;
		Parcel in = Parcel.obtain();
		Parcel out = Parcel.obtain();
		try {
			in.writeInt(cmd);
			in.writeInt(sub);
			in.writeByteArray(StringBytes.toBytes(cardType));
			controller.request(deviceName, 527, in, out);
			if (out.dataAvail() > 0) {
				if (out.readInt() == 0) {
					result = true;
				}
			}
		} catch (RequestException e) {
			e.printStackTrace();
		} finally {
			in.recycle();
			out.recycle();
		}
		return result;
	}

	/**
	 * Also hands the Activity to the controller before the request; unlike the single-argument
	 * searchCard it does not call setOption.
	 */
	public synchronized void searchCard(Activity activity, DeviceSearchListener listener) throws RequestException {
		ArgumentChecker.check(listener);
		// While the previous search is still tracked this returns silently, so the new listener is
		// never bound and never receives a callback.
		if (RequestTracker.find(searchHandle) != null) {
			logger.e("### searchCard has not finished! ###");
			return;
		}

		// Locks the listener, the same lock its releaseDevice and cancel use; a listener still
		// listening on another Device2 is rejected, while reusing it on this one is allowed.
		synchronized (listener) {
			if (listener.isListening()) {
				if (listener.getDevice() != this) {
					throw new IllegalArgumentException(
							"one listener cannot be used to listen two devices!");
				}
			}
			// Binding must come before the reply, because onParcel reads device.cardType to filter
			// replies.
			listener.bindDevice(this);
			listener.setListening(true);
			listener.setDeviceName(deviceName);
		}
		// Kept so hasActiveSearch can later release this registration and cancel the request it
		// maps to.
		searchHandle = RequestTracker.register(listener);

		Parcel in = Parcel.obtain();
		in.writeByteArray(StringBytes.toBytes(cardType));

		try {
			controller.registerListener(deviceName, listener);
			controller.setActivity(deviceName, activity);
			controller.requestAsync(deviceName, 513, in, listener);
		} catch (RequestException e) {
			hasActiveSearch();
			synchronized (listener) {
				listener.setListening(false);
			}
			throw e;
		} finally {
			in.recycle();
		}
	}

	/**
	 * Same request code 513 as searchCard but with a longer payload, whose trailing reply fields
	 * CardSearchAndActivateListener.onSearchResult reads.
	 */
	public synchronized void searchCardAndActivate(CardSearchAndActivateListener listener) throws RequestException {
		ArgumentChecker.check(listener);

		if (RequestTracker.find(searchHandle) != null) {
			logger.e("### searchCardAndActivate has not finished! ###");
			return;
		}
		synchronized (listener) {
			if (listener.isListening()) {
				if (listener.getDevice() != this) {
					throw new IllegalArgumentException(
							"one listener cannot be used to listen two devices!");
				}
			}
			listener.bindDevice(this);
			listener.setListening(true);
			listener.setDeviceName(deviceName);
		}
		searchHandle = RequestTracker.register(listener);

		// pairs of values written after the card name
		int[][] param = {
				{0, 0},
				{1, 1},
				{3, 2},
				{4, 2},
				{2, 2},
				{5, 5},
		};
		Parcel in = Parcel.obtain();
		in.writeByteArray(StringBytes.toBytes(cardType));
		// The count precedes the pairs so the receiver knows how many follow: 6 here, giving 12
		// ints after it.
		in.writeInt(param.length);
		for (int i = 0; i < param.length; i++) {
			in.writeInt(param[i][0]);
			in.writeInt(param[i][1]);
		}

		try {
			controller.registerListener(deviceName, listener);
			controller.requestAsync(deviceName, 513, in, listener);
		} catch (RequestException e) {
			hasActiveSearch();
			synchronized (listener) {
				listener.setListening(false);
			}
			throw e;
		} finally {
			in.recycle();
		}
	}

	/**
	 * Same payload as the other searchCardAndActivate, but for the SearchListener family, whose
	 * replies use event type 773.
	 */
	public synchronized void searchCardAndActivate(CardSearchListener listener) throws RequestException {
		ArgumentChecker.check(listener);

		if (RequestTracker.find(searchHandle) != null) {
			logger.e("### searchCardAndActivate has not finished! ###");
			return;
		}
		synchronized (listener) {
			if (listener.isListening()) {
				if (listener.getDevice() != this) {
					throw new IllegalArgumentException(
							"one listener cannot be used to listen two devices!");
				}
			}
			listener.bindDevice(this);
			listener.setListening(true);
			listener.setDeviceName(deviceName);
		}
		searchHandle = RequestTracker.register(listener);

		// pairs of values written after the card name
		int[][] param = {
				{0, 0},
				{1, 1},
				{3, 2},
				{4, 2},
				{2, 2},
				{5, 5},
		};
		Parcel in = Parcel.obtain();
		in.writeByteArray(StringBytes.toBytes(cardType));
		in.writeInt(param.length);
		for (int i = 0; i < param.length; i++) {
			in.writeInt(param[i][0]);
			in.writeInt(param[i][1]);
		}

		try {
			controller.registerListener(deviceName, listener);
			controller.requestAsync(deviceName, 513, in, listener);
		} catch (RequestException e) {
			hasActiveSearch();
			synchronized (listener) {
				listener.setListening(false);
			}
			throw e;
		} finally {
			in.recycle();
		}
	}

	/**
	 * Calls setOption with -1 on the device before sending the search request.
	 */
	public synchronized void searchCard(DeviceSearchListener listener) throws RequestException {
		ArgumentChecker.check(listener);

		if (RequestTracker.find(searchHandle) != null) {
			logger.e("### searchCard has not finished! ###");
			return;
		}

		synchronized (listener) {
			if (listener.isListening()) {
				if (listener.getDevice() != this) {
					throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
				}
			}

			listener.bindDevice(this);
			listener.setListening(true);
			listener.setDeviceName(deviceName);
		}
		searchHandle = RequestTracker.register(listener);

		Parcel in = Parcel.obtain();
		in.writeByteArray(StringBytes.toBytes(cardType));

		try {
			controller.registerListener(deviceName, listener);
			controller.setOption(deviceName, -1);
			controller.requestAsync(deviceName, 513, in, listener);
		} catch (RequestException e) {
			hasActiveSearch();
			synchronized (listener) {
				listener.setListening(false);
			}
			throw e;
		} finally {
			in.recycle();
		}
	}

	/**
	 * Same steps as searchCard(DeviceSearchListener); only the listener type, and so the event
	 * type 773, differs.
	 */
	public synchronized void searchCard(SearchListener listener) throws RequestException {
		ArgumentChecker.check(listener);

		if (RequestTracker.find(searchHandle) != null) {
			logger.e("### searchCard has not finished! ###");
			return;
		}

		synchronized (listener) {
			if (listener.isListening()) {
				if (listener.getDevice() != this) {
					throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
				}
			}

			listener.bindDevice(this);
			listener.setListening(true);
			listener.setDeviceName(deviceName);
		}
		searchHandle = RequestTracker.register(listener);

		Parcel in = Parcel.obtain();
		in.writeByteArray(StringBytes.toBytes(cardType));

		try {
			controller.registerListener(deviceName, listener);
			controller.setOption(deviceName, -1);
			controller.requestAsync(deviceName, 513, in, listener);
		} catch (RequestException e) {
			hasActiveSearch();
			synchronized (listener) {
				listener.setListening(false);
			}
			throw e;
		} finally {
			in.recycle();
		}
	}
	
	/**
	 * Request 526 with a leading 1, the timeout and the card type; true only when the reply has
	 * data and its first int is 0, since every other path, including an exception, sets false.
	 */
	public boolean isCardPresent(int timeout) {
		boolean result = true;
		Parcel in = Parcel.obtain();
		Parcel out = Parcel.obtain();
		try {
			in.writeInt(1);
			in.writeInt(timeout);
			in.writeByteArray(StringBytes.toBytes(cardType));
			controller.request(deviceName, 526, in, out);
			if (out.dataAvail() > 0) {
				if (out.readInt() != 0) {
					result = false;
				}
			} else {
				result = false;
			}
		} catch (RequestException e) {
			result = false;
			e.printStackTrace();
		} finally {
			in.recycle();
			out.recycle();
		}
		return result;
	}

	public boolean hasCard(int timeout) {
		return isCardPresent(timeout);
	}
	
	/**
	 * Same request 526 with a leading 0; true only on a reply int of 0. An empty reply or an
	 * exception also gives false, so false does not prove the card is still there.
	 */
	public boolean isCardRemoved(int timeout) {
		boolean result = false;
		Parcel in = Parcel.obtain();
		Parcel out = Parcel.obtain();
		try {
			in.writeInt(0);
			in.writeInt(timeout);
			in.writeByteArray(StringBytes.toBytes(cardType));
			controller.request(deviceName, 526, in, out);
			if (out.dataAvail() > 0) {
				if (out.readInt() == 0) {
					result = true;
				}
			}
		} catch (RequestException e) {
			e.printStackTrace();
		} finally {
			in.recycle();
			out.recycle();
		}
		return result;
	}

	public boolean isCardAbsent(int timeout) {
		return isCardRemoved(timeout);
	}

	/**
	 * Sends 514 only when hasActiveSearch found a tracked search, which it has already released
	 * and cancelled; with nothing pending nothing is sent.
	 */
	public synchronized void stopSearch() throws RequestException {
		if (hasActiveSearch()) {
			Parcel in = Parcel.obtain();
			try {
				in.writeByteArray(StringBytes.toBytes(cardType));
				controller.send(deviceName, 514, in);
			} finally {
				in.recycle();
			}
		}
	}

	/**
	 * True only when the reply's first int is 1; a RequestException propagates.
	 */
	public boolean isSearching() throws RequestException {
		Parcel in = Parcel.obtain();
		Parcel out = Parcel.obtain();
		try {
			in.writeByteArray(StringBytes.toBytes(cardType));
			controller.request(deviceName, 515, in, out);
			return out.readInt() == 1;
		} finally {
			in.recycle();
			out.recycle();
		}
	}

	/**
	 * Delegates to the CardFactory for this device name, keyed by this instance's card type and
	 * the given name; activate treats a null result as an unknown name.
	 */
	public ContactlessCard getCardDevice(String name) {
		return CardFactory.getInstance(deviceName).createCard(cardType, name);
	}
	
	/**
	 * Reply layout is an int status word followed by a byte array, which replaces output's data;
	 * the status word is returned.
	 */
	public int transmit(String apdu, BytesBuffer output) throws RequestException {
		Parcel in = Parcel.obtain();
		Parcel out = Parcel.obtain();
		try {
			in.writeByteArray(StringBytes.toBytes(apdu));
			in.writeByteArray(StringBytes.toBytes(cardType));
			controller.request(deviceName, 528, in, out);
			int sw = out.readInt();
			output.setData(out.createByteArray());
			return sw;
		} finally {
			in.recycle();
			out.recycle();
		}
	}
	
	/**
	 * Request 531 with the card type; returns the first int of the reply.
	 */
	public int getCardCount() throws RequestException {
		Parcel in = Parcel.obtain();
		Parcel out = Parcel.obtain();
		try {
			in.writeByteArray(StringBytes.toBytes(cardType));
			controller.request(deviceName, 531, in, out);
			return out.readInt();
		} finally {
			in.recycle();
			out.recycle();
		}
	}

	/**
	 * A null listener is ignored without error.
	 */
	public synchronized void activate(String usercard, ActivateListener listener) throws RequestException {
		if (listener == null) return;
		ContactlessCard card = getCardDevice(usercard);
		// An unknown card name sends no request; the failure reaches the listener through
		// onActivateName.
		if (card == null) {
			listener.onActivateName(usercard);
			return;
		}
		
		// Checks activateHandle, independent of searchHandle, so a search and an activation may be
		// pending together.
		if (RequestTracker.find(activateHandle) != null) {
			logger.e("### activate has not finished! ###");
			return;
		}
		synchronized (listener) {
			if (listener.isActivated()) {
				if (listener.getDevice() != this) {
					throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
				}
			}
			listener.bindDevice(this);
			listener.setActivated(true);
			listener.setDeviceName(deviceName);
		}
		// The handle and card are stored before the request so onParcel can release the one and
		// pass the other to onActivateSuccess.
		activateHandle = RequestTracker.register(listener);
		listener.setCard(card);
		controller.registerListener(deviceName, listener);
		
		Parcel in = Parcel.obtain();
		try {
			// The requested name comes first, then this instance's card type.
			in.writeByteArray(StringBytes.toBytes(usercard));
			in.writeByteArray(StringBytes.toBytes(cardType));
			controller.requestAsync(deviceName, 517, in, listener);
		} catch (RequestException e) {
			clearActivation();
			synchronized (listener) {
				listener.setActivated(false);
			}
			throw e;
		} finally {
			in.recycle();
		}
	}
	
	/**
	 * Releases searchHandle in RequestTracker; a returned request id means the search was still
	 * pending, so it is cancelled on the controller and true returned, otherwise false. Used by
	 * stopSearch, releaseDevices, the search listeners and a search whose request throws.
	 */
	private synchronized boolean hasActiveSearch() {
		Integer requestId = RequestTracker.release(searchHandle);
		if (requestId == null) {
			return false;
		} else {
			controller.cancelRequest(deviceName, requestId);
			return true;
		}
	}
	
	/**
	 * Same release-and-cancel as hasActiveSearch but for activateHandle; called by
	 * ActivateListener once its reply is accepted, by stopActivate, and by activate when its
	 * request throws.
	 */
	private synchronized void clearActivation() {
		Integer requestId = RequestTracker.release(activateHandle);
		if (requestId != null) {
			controller.cancelRequest(deviceName, requestId);
		}
	}

	/**
	 * Releases and cancels any pending activation through clearActivation, then always sends 514
	 * with the card type, even when nothing was pending, unlike stopSearch.
	 */
	public synchronized void stopActivate() throws RequestException {
		clearActivation();
		Parcel in = Parcel.obtain();
		try {
			in.writeByteArray(StringBytes.toBytes(cardType));
			controller.send(deviceName, 514, in);
		} finally {
			in.recycle();
		}
	}

	/**
	 * Receives search replies of event type 769; Device2's search methods set its listening flag
	 * and bound device before sending the request.
	 */
	public static abstract class DeviceSearchListener extends com.landicorp.android.eptapi.listener.BaseListener {
		public static final int CODE_162 = 162;
		public static final int CODE_163 = 163;
		public static final int CODE_164 = 164;
		public static final int CODE_167 = 167;
		public static final int CODE_179 = 179;
		public static final int CODE_164_2 = 164;
		public static final int CODE_1001 = 1001;
		public static final int CODE_1002 = 1002;
		public static final int CODE_0 = 0;
		public static final int CODE_1 = 1;
		public static final int CODE_2 = 2;
		public static final int CODE_3 = 3;
		public static final int CODE_4 = 4;
		public static final int CODE_5 = 5;
		public static final int EVENT_DEVICE_SEARCH = 769;

		@Override
		public final int getEventType() {
			return 769;
		}

		private boolean listening;

		public void setListening(boolean listening) {
			this.listening = listening;
		}

		public boolean isListening() {
			return listening;
		}

		private Device2 device;
		/**
		 * Holds the reply only while onParcel runs so onSearchResult in a subclass can read the
		 * fields after the type.
		 */
		Parcel reply;

		public Device2 getDevice() {
			return device;
		}

		void bindDevice(Device2 device) {
			this.device = device;
		}

		/**
		 * Reply layout: error int; on 0 a type int and an optional card-type string. A string
		 * naming another card type returns at once, with no release and no callback. The handle is
		 * released before either callback runs.
		 */
		@Override
		protected final void onParcel(Parcel reply) {
			this.reply = reply;
			int error = reply.readInt();
			if (error == 0) {
				final int type = reply.readInt();
				if (reply.dataAvail() > 0) {
					String cardType = reply.readString();
					if (!cardType.equals(device.cardType)) return;
				}
				releaseDevice();
				onSearchResult(type);
			} else {
				releaseDevice();
				onSearchFault(error);
			}
			this.reply = null;
		}

		/**
		 * Clears listening under the listener lock, then has the bound device release its search
		 * handle and cancel the request.
		 */
		private void releaseDevice() {
			Device2 oldDevice = device;
			synchronized (this) {
				setListening(false);
			}
			oldDevice.hasActiveSearch();
		}

		public DeviceSearchListener() {
		}

		public DeviceSearchListener(ListenerHost handler) {
			super(handler);
		}

		public abstract void onSearchResult(int cardType);

		public abstract void onSearchFault(int errorCode);

		/**
		 * Only clears the flag; the tracker handle stays until a reply arrives or a stop method
		 * releases it.
		 */
		@Override
		public void cancel() {
			synchronized (this) {
				setListening(false);
			}
		}
	}

	/**
	 * Turns a search reply that carries activation data into a ContactlessCard. The no-argument
	 * constructor passes false, so disableAutoCancel is called by default.
	 */
	public static abstract class CardSearchAndActivateListener extends
			DeviceSearchListener {
		/**
		 * True until a search result with activation data arrives; decides which of the two fault
		 * callbacks the next fault reaches.
		 */
		boolean listening2 = true;

		public CardSearchAndActivateListener(boolean autoCancelOnSuccess) {
			if (!autoCancelOnSuccess) {
				disableAutoCancel();
			}
		}

		public CardSearchAndActivateListener() {
			this(false);
		}

		/**
		 * After the type, the reply may carry an error int, an ATR type int and the ATR bytes.
		 * Example: ATR type 2 gives the "PRO" card, 5 gives "CPU", and a value such as 3 leaves
		 * card null and calls onNoCard. No further data also calls onNoCard.
		 */
		@Override
		public final void onSearchResult(int cardType) {
			if (reply.dataAvail() > 0) {
				listening2 = false;
				int error = reply.readInt();
				int atrType = reply.readInt();
				byte[] atr = reply.createByteArray();
				if (error != 0) {
					onSearchFailed(error);
				} else {
					ContactlessCard card = null;
					switch (atrType) {
					case TYPE_S50:
						card = getDevice().getCardDevice("S50");
						break;
					case TYPE_S70:
						card = getDevice().getCardDevice("S70");
						break;
					case TYPE_PRO:
						card = getDevice().getCardDevice("PRO");
						break;
					case 5:
						card = getDevice().getCardDevice("CPU");
						break;
					}
					if (card == null) {
						onNoCard();
					} else {
						onCardFound(card, atr);
					}
				}

			} else {
				onNoCard();
			}
		}

		/**
		 * Example: a result with data sets listening2 false, so the next fault goes to
		 * onSearchFailed and resets the flag; a fault after that goes to onSearchError.
		 */
		@Override
		public final void onSearchFault(int errorCode) {
			if (listening2) {
				onSearchError(errorCode);
			} else {
				listening2 = true;
				onSearchFailed(errorCode);
			}
		}

		/**
		 * Default does nothing; override to react when no usable card was read.
		 */
		public void onNoCard() {
		}

		public abstract void onCardFound(ContactlessCard card, byte[] ats);

		public abstract void onSearchFailed(int errorCode);

		public abstract void onSearchError(int errorCode);
	}

	/**
	 * Same flow as DeviceSearchListener for event type 773, used by searchCard(SearchListener) and
	 * searchCardAndActivate(CardSearchListener).
	 */
	public static abstract class SearchListener extends com.landicorp.android.eptapi.listener.BaseListener {
		public static final int CODE_162 = 162;
		public static final int CODE_163 = 163;
		public static final int CODE_164 = 164;
		public static final int CODE_167 = 167;
		public static final int CODE_179 = 179;
		public static final int CODE_164_2 = 164;
		public static final int CODE_0 = 0;
		public static final int CODE_1 = 1;
		public static final int CODE_2 = 2;
		public static final int CODE_3 = 3;
		public static final int CODE_4 = 4;
		public static final int CODE_5 = 5;
		public static final int EVENT_SEARCH = 773;

		private Device2 device;
		Parcel reply;
		private boolean listening;

		public SearchListener() {
		}

		public void setListening(boolean listening) {
			this.listening = listening;
		}

		public boolean isListening() {
			return listening;
		}

		public SearchListener(ListenerHost handler) {
			super(handler);
		}

		/**
		 * Same reply layout and card-type filtering as DeviceSearchListener.onParcel.
		 */
		@Override
		protected final void onParcel(Parcel reply) {
			this.reply = reply;
			int error = reply.readInt();
			if (error == 0) {
				final int type = reply.readInt();
				if (reply.dataAvail() > 0) {
					String cardType = reply.readString();
					if (!cardType.equals(device.cardType)) return;
				}
				releaseDevice();
				onSearchResult(type);
			} else {
				releaseDevice();
				onSearchFault(error);
			}
			this.reply = null;
		}

		private void releaseDevice() {
			Device2 oldDevice = device;
			synchronized (this) {
				setListening(false);
			}
			oldDevice.hasActiveSearch();
		}

		@Override
		public final int getEventType() {
			return 773;
		}

		public Device2 getDevice() {
			return device;
		}

		void bindDevice(Device2 device) {
			this.device = device;
		}

		@Override
		public void cancel() {
			synchronized (this) {
				setListening(false);
			}
		}

		public abstract void onSearchResult(int cardType);

		public abstract void onSearchFault(int errorCode);
	}

	/**
	 * Same card mapping as CardSearchAndActivateListener on top of SearchListener; listening3
	 * plays the role of listening2.
	 */
	public static abstract class CardSearchListener extends SearchListener {
		boolean listening3 = true;

		public CardSearchListener(boolean autoCancelOnSuccess) {
			if (!autoCancelOnSuccess) {
				disableAutoCancel();
			}
		}

		public CardSearchListener() {
			this(false);
		}

		@Override
		public final void onSearchResult(int type) {
			if (reply.dataAvail() > 0) {
				listening3 = false;
				int error = reply.readInt();
				int atrType = reply.readInt();
				byte[] atr = reply.createByteArray();
				if (error != 0) {
					onSearchFailed(error);
				} else {
					ContactlessCard card = null;
					switch (atrType) {
						case TYPE_S50:
							card = getDevice().getCardDevice("S50");
							break;
						case TYPE_S70:
							card = getDevice().getCardDevice("S70");
							break;
						case TYPE_PRO:
							card = getDevice().getCardDevice("PRO");
							break;
						case 5:
							card = getDevice().getCardDevice("CPU");
							break;
					}
					if (card == null) {
						onNoCard();
					} else {
						onCardFound(card, atr);
					}
				}

			} else {
				onNoCard();
			}
		}

		@Override
		public final void onSearchFault(int errorCode) {
			if (listening3) {
				onSearchError(errorCode);
			} else {
				listening3 = true;
				onSearchFailed(errorCode);
			}
		}

		public void onNoCard() {
		}

		public abstract void onCardFound(ContactlessCard card, byte[] ats);

		public abstract void onSearchFailed(int errorCode);

		public abstract void onSearchError(int errorCode);
	}
	
	/**
	 * Receives the reply to activate's request 517 as event type 770; the device, activated flag
	 * and card are all set by Device2.activate before the request is sent.
	 */
	public static abstract class ActivateListener extends com.landicorp.android.eptapi.listener.BaseListener {
		public static final int CODE_162 = 162;
		public static final int CODE_163 = 163;
		public static final int CODE_167 = 167;
		private static final int TYPE_ACTIVATE_ERROR = 770;
		
		@Override
		public final int getEventType() {
			return TYPE_ACTIVATE_ERROR;
		}
		
		private boolean activated;
		
		void bindDevice(Device2 device) {
			this.device = device;
		}
		
		public void setActivated(boolean activated) {
			this.activated = activated;
		}
		
		public boolean isActivated() {
			return activated;
		}

		private Device2 device = null;
		
		public Device2 getDevice() {
			return device;
		}

		/**
		 * Reply layout: status int, ATR bytes only when the status is 0, then an optional
		 * requested card name. A non-empty name other than this device's card type returns without
		 * changing any state. Otherwise the handle is released and the ATR stored, so after an
		 * error it becomes null.
		 */
		@Override
		protected final void onParcel(Parcel out) {
			int sts = out.readInt();
			byte[] atr = null;
			if (sts == 0) {
				atr = out.createByteArray();
			}
			Device2 oldDevice = device;
			if (out.dataAvail() > 0) {
				String reqCard = out.readString();
				if (reqCard != null && !reqCard.isEmpty()) {
					if (!oldDevice.cardType.equals(reqCard)) return;
				}
			}
			synchronized (this) {
				setActivated(false);
			}
			releaseDevice(oldDevice);
			this.atr = atr;
			if (sts != 0) {
				onActivateError(sts);
			} else {
				onActivateSuccess(card);
			}
		}
		
		private void releaseDevice(Device2 device) {
			if (device != null) {
				device.clearActivation();
			}
		}
		
		@Override
		public void cancel() {
			synchronized (this) {
				setActivated(false);
			}
		}
		
		public ActivateListener() {
		}
		
		public ActivateListener(ListenerHost handler) {
			super(handler);
		}
		private ContactlessCard card = null;
		private byte[] atr;

		/**
		 * Delivers onActivateFailed through post instead of calling it directly inside activate.
		 */
		protected final void onActivateName(final String queryName) {
			post(new Runnable() {
				@Override
				public void run() {
					onActivateFailed(queryName);
				}
			});
		}

		public abstract void onActivateSuccess(ContactlessCard card);

		public abstract void onActivateError(int errorCode);
		
		public abstract void onActivateFailed(String queryName);

		// Copies one 4-byte block per level given by the top two bits of the first byte.
		public byte[] getAtr() {
			// Null until a successful activation reply, and again after a reply with an error
			// status.
			if (atr == null) {
				throw new IllegalStateException("the card has not activated");
			}
			// ATRs shorter than 8 bytes give null rather than an exception.
			if (atr.length < 8) {
				return null;
			}
			byte[] uid = null;
			// The top two bits of the first byte pick the count: 0 gives one block, 1 two, 2
			// three; 3 leaves level at 0 so null is returned.
			byte cl = (byte) (atr[0] >> 6 & 0x3);
			int level = 0;
			if (cl == 0) {
				level = 1;
			} else if (cl == 1) {
				level = 2;
			} else if (cl == 2){
				level = 3;
			}
			if (level != 0) {
				if (atr.length >= 6 * level) {
					uid = new byte[4 * level];
					// Each block is 4 bytes followed by 2 skipped bytes, starting at index 2.
					// Example: level 2 copies atr[2..5], skips 6 and 7, copies atr[8..11], giving
					// an 8-byte result.
					int offset = 2;
					int d = 0;
					for (int i = 0; i < level; i++) {
						for (int j = 0; j < 4; j++) {
							uid[d++] = atr[offset++];
						}
						offset += 2;
					}
				}
			}
			return uid;
		}

		/**
		 * Returns the stored array as is, null before activation, without the exception getAtr
		 * throws.
		 */
		public byte[] getRawAtr() {
			return atr;
		}

		/**
		 * Called by activate before sending the request; the card set here is the one passed to
		 * onActivateSuccess.
		 */
		protected final void setCard(ContactlessCard card) {
			this.card = card;
		}
	}
}
