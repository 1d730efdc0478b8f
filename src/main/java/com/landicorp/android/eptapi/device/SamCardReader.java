/*
 * Drives a SAM card reader, with one instance per device name, by sending numbered commands
 * through MasterController. Every request starts with the card type in GBK, written by
 * newRequestParcel. Card search is asynchronous: searchCard registers a SearchListener with
 * ListenerManager and MasterController and sends 1793. The listener's onReply ignores replies for
 * other card types, then unregisters through cancelListener and reports the data or the error,
 * with listenerId linking these steps. readCardInfo reads synchronously instead, parsing an
 * identity record into IdCardInfo and fetching the photo with a second request.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.service.ListenerManager;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.ByteUtils;
import com.landicorp.android.eptapi.utils.BytesCallback;
import com.landicorp.android.eptapi.utils.CharsetUtils;
import com.landicorp.android.eptapi.utils.HandlerWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * sam卡读卡器类<br>
 */	
public class SamCardReader {
	
	public static final int STATUS_0 = 0;
	public static final int CODE_161 = 161;
	public static final int CODE_162 = 162;
	public static final int CODE_139 = 139;
	public static final int CODE_2 = 2;
	public static final int CODE_3 = 3;
	public static final int CODE_4 = 4;
	public static final int CODE_5 = 5;
	public static final int CODE_6 = 6;
	public static final int CODE_7 = 7;
	public static final int CODE_11 = 11;

	static final com.landicorp.android.eptapi.log.Logger logger;
	private static Map<String, SamCardReader> instances;
	private String deviceName;
	private String cardType; // SAMV
	/**
	 * Holds the id returned by ListenerManager.register for the current search. cancelListener
	 * uses it to find and remove the registration.
	 */
	private int listenerId;

	private SamCardReader(String cardType) {
		listenerId = 0;
		this.cardType = cardType;
	}

	/**
	 * 获取默认设备的读卡器单例
	 */
	public static SamCardReader getInstance() {
		return getInstance(MasterController.getInstance().getDeviceName());
	}

	/**
	 * 获取读卡器单例
	 * @param deviceName 设备名称
	 */
	public static SamCardReader getInstance(String deviceName) {
		// Lookup and insertion happen under the map's lock, so each device name gets a single
		// reader.
		synchronized (instances) {
			if (instances.containsKey(deviceName)) {
				return instances.get(deviceName);
			}
			SamCardReader ret = new SamCardReader();
			ret.deviceName = deviceName;
			instances.put(deviceName, ret);
			return ret;
		}
	}


	/**
	 * 释放占有的资源
	 * @param deviceName 设备名称
	 */
	public static void release(String deviceName) {
		// Removing a reader also cancels any search registration it holds. No stop command is sent
		// to the device.
		synchronized (instances) {
			if (instances.containsKey(deviceName)) {
				SamCardReader r = (SamCardReader) instances.remove(deviceName);
				if (r != null)
					r.cancelListener();
			}
			return;
		}
	}

	/**
	 * Every cached reader comes from here, so its card type is "SAMV".
	 */
	private SamCardReader() {
		this("SAMV");
	}

	/**
	 * <p>
	 * 设备配置信息(527)
	 * @param t
	 * @param v
	 * @return 成功与否
	 */
	public boolean setConfig(int t, int v) {
		boolean ret = false;
		Parcel in = Parcel.obtain();
		Parcel out = Parcel.obtain();
		try {
			in.writeInt(t);
			in.writeInt(v);
			MasterController.getInstance().invoke(deviceName, 527, in, out);
			// True only when the reply has data and its status int is 0. An empty reply, any other
			// status, or a RequestException (which is printed) gives false.
			if (out.dataAvail() > 0 && out.readInt() == 0) {
				ret = true;
			}
		} catch (RequestException e) {
			e.printStackTrace();
			return false;
		} finally {
			in.recycle();
			out.recycle();
		}
		return ret;
	}

	/**
	 * <p>
	 * 寻证用来监听寻证卡片
	 */
	public static abstract class SearchListener extends com.landicorp.android.eptapi.listener.BaseListener {

		public static final int CODE_143 = 143;
		public static final int CODE_138 = 138;
		public static final int CODE_162 = 162;

		/**
		 * Sent by searchCard as the request command and also reported by getCommandId.
		 */
		private static final int COMMAND_ID = 1793;
		/**
		 * Set by searchCard before the request goes out. onReply reads the reader's card type
		 * through it.
		 */
		private SamCardReader device;
		/**
		 * Guarded by the listener's own lock. It is true from searchCard until a reply, a cancel
		 * or a failed request, and it keeps one listener from serving two searches at once.
		 */
		private boolean listening;

		/**
		 * 寻卡成功，返回卡片数据
		 *
		 * @param data
		 */
		public abstract void onSuccess(byte[] data);

		/**
		 * 失败的错误码
		 *
		 * @param value
		 */
		public abstract void onError(int value);

		public SearchListener() {
		}

		/**
		 * <p>
		 * 构造函数
		 * 
		 * @param handler
		 */
		public SearchListener(HandlerWrapper handler) {
			super(handler);
		}

		@Override
		protected final void onReply(Parcel in) {
			// The reply begins with a card-type string. A reply for another type returns here and
			// leaves the registration in place, so the listener keeps waiting.
			String result = in.readString();
			if (!result.equals(device.cardType))
				return;

			SamCardReader ctrl = device;
			synchronized (SearchListener.this) {
				// The flag is cleared and the registration removed before the callbacks run, so a
				// callback may start a new search with the same listener.
				setListening(false);
			}
			ctrl.cancelListener();
			// After the type string come a status int and, for status 0, the card data bytes.
			int ret = in.readInt();
			if (ret == 0)
				onSuccess(in.createByteArray());
			else
				onError(ret);
		}

		@Override
		public int getCommandId() {
			return COMMAND_ID;
		}

		void setDevice(SamCardReader device) {
			this.device = device;
		}

		public SamCardReader getDevice() {
			return device;
		}

		void setListening(boolean listening) {
			this.listening = listening;
		}

		boolean isListening() {
			return listening;
		}

		@Override
		public void onCancel() {
			synchronized (this) {
				setListening(false);
			}
		}

	}

	/**
	 * <p>
	 * 开启寻证，扫描周边的卡片。
	 * 
	 * @param listener
	 *            用来监听寻证卡片的监听器。
	 * @throws RequestException
	 */
	public synchronized void searchCard(SearchListener listener) throws RequestException {
		// A null listener, or a search still registered under listenerId, makes this return
		// without sending anything. The second case is only logged.
		if (listener == null)
			return;
		if (ListenerManager.getListener(listenerId) != null) {
			logger.e("### searchCard has not finished! ###");
			return;
		}

		// Checked and set under the listener's lock. An instance that is already listening is
		// rejected with IllegalArgumentException.
		synchronized (listener) {
			if (listener.isListening())
				throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
			listener.setDevice(this);
			listener.setListening(true);
			listener.setDeviceName(deviceName);
		}
		// Registered before the request so the reply can be routed. If invoke throws, the listener
		// is unregistered and marked idle again before the exception is rethrown.
		listenerId = ListenerManager.register(listener);
		MasterController.getInstance().registerListener(deviceName, listener);
		Parcel in = newRequestParcel();
		try {
			MasterController.getInstance().invoke(deviceName, SearchListener.COMMAND_ID, in, null, listener);
		} catch (RequestException e) {
			cancelListener();
			synchronized (listener) {
				listener.setListening(false);
			}
			throw e;
		} finally {
			in.recycle();
		}
	}

	/**
	 * <p>
	 * 停止寻证，停止搜索周边的卡片。
	 * 
	 * @throws RequestException
	 * @see SearchListener#onSuccess(byte[])
	 */
	public synchronized void stopSearch() throws RequestException {
		// The stop command 1803 goes out only when a search registration was actually removed, so
		// calling this while idle sends nothing.
		boolean b = cancelListener();
		if (b) {
			Parcel in = newRequestParcel();
			try {
				MasterController.getInstance().invoke(deviceName, 1803, in);
			} finally {
				in.recycle();
			}
		}
	}

	/**
	 * Returns false when ListenerManager holds nothing under listenerId. Otherwise it also removes
	 * the MasterController registration by the returned id and returns true.
	 */
	private synchronized boolean cancelListener() {
		Integer id = ListenerManager.unregister(listenerId);
		if (id == null)
			return false;
		MasterController.getInstance().unregisterListener(deviceName, id.intValue());
		return true;
	}

	/**
	 * The caller owns the returned parcel and must recycle it.
	 */
	private Parcel newRequestParcel() {
		Parcel in = Parcel.obtain();
		in.writeByteArray(CharsetUtils.toGbkBytes(cardType));
		return in;
	}

	/**
	 * <p>
	 * 获取当前寻卡目标状态(1797)
	 *
	 * @throws RequestException
	 */
	public int queryState() throws RequestException {
		// Returns the first reply int. A RequestException propagates to the caller, and the
		// parcels are recycled either way.
		Parcel in = newRequestParcel();
		Parcel out = Parcel.obtain();
		try {
			MasterController.getInstance().invoke(deviceName, 1797, in, out);
			return out.readInt();
		} finally {
			in.recycle();
			out.recycle();
		}
		
	}

	/**
	 * <p>
	 * 查询寻卡模式(1798)
	 *
	 * @throws RequestException
	 */
	public int queryMode() throws RequestException {
		Parcel in = newRequestParcel();
		Parcel out = Parcel.obtain();
		try {
			MasterController.getInstance().invoke(deviceName, 1798, in, out);
			return out.readInt();
		} finally {
			in.recycle();
			out.recycle();
		}
		
	}

	/**
	 * <p>
	 * 读取身份证信息
	 *
	 * @throws RequestException
	 */
	public IdCardInfo readCardInfo() throws RequestException {
		return readCardInfo(true);
	}

	/**
	 * Always returns an IdCardInfo carrying the status of the 1794 request. Its fields are filled
	 * only when that status is 0.
	 */
	private IdCardInfo readCardInfo(boolean readPhoto) throws RequestException {
		Parcel in = newRequestParcel();
		Parcel out = Parcel.obtain();
		IdCardInfo ret = null;
		try {
			MasterController.getInstance().invoke(deviceName, 1794, in, out);
			int code = out.readInt();
			ret = new IdCardInfo();
			if (code == 0) {
				ret.parse(out.createByteArray());
				// The photo bytes parsed from the first reply are sent back as 1805. If that
				// reply's status is 0, its bytes replace the photo; otherwise the parsed bytes
				// stay.
				if (readPhoto) {
					// The first request parcel is recycled and replaced so the card type is
					// written afresh. The finally block then recycles the replacement.
					in.recycle();
					in = newRequestParcel();
					in.writeByteArray(ret.getPhoto());
					// Rewinding lets the same reply parcel be reused for the second request's
					// reply.
					out.setDataPosition(0);
					MasterController.getInstance().invoke(deviceName, 1805, in, out);
					if (out.readInt() == 0)
						ret.photo = out.createByteArray();
				}
			}
			ret.setResultCode(code);
		} finally {
			in.recycle();
			out.recycle();
		}
		return ret;
		
	}

	/**
	 * <p>
	 * 读取身份证数据
	 */
	public class IdCardInfo {

		private String name;
		private String gender;
		private String nation;
		private String birthday;
		private String address;
		private String idNumber;
		private String issuer;
		private String validStart;
		private String validEnd;
		private byte photo[];
		private byte fingerprint[];
		/**
		 * Status of the read request, set by readCardInfo whether or not parsing ran.
		 */
		private int resultCode;

		private IdCardInfo() {
		}

		void setResultCode(int ret) {
			resultCode = ret;
		}

		public int getResultCode() {
			return resultCode;
		}

		public boolean hasIdNumber() {
			return idNumber != null;
		}

		/**
		 * 获取身份证姓名
		 */
		public String getName() {
			return name;
		}

		/**
		 * 获取身份证性别
		 */
		public String getGender() {
			return gender;
		}

		/**
		 * 获取身份证民族
		 */
		public String getNation() {
			return nation;
		}

		/**
		 * 获取身份证出生日期
		 */
		public String getBirthday() {
			return birthday;
		}

		/**
		 * 获取身份证地址
		 */
		public String getAddress() {
			return address;
		}

		/**
		 * 获取身份证号码
		 */
		public String getIdNumber() {
			return idNumber;
		}

		/**
		 * 获取签发机关
		 */
		public String getIssuer() {
			return issuer;
		}

		/**
		 * 获取开始有效的日期
		 */
		public String getValidStart() {
			return validStart;
		}

		/**
		 * 获取有效期终止的日期
		 */
		public String getValidEnd() {
			return validEnd;
		}

		/**
		 * 获取照片
		 */
		public byte[] getPhoto() {
			return photo;
		}

		/**
		 * 获取指纹信息
		 */
		public byte[] getFingerprint() {
			return fingerprint;
		}

		public boolean hasFingerprint() {
			return fingerprint != null;
		}

		void setFingerprint(byte b[]) {
			fingerprint = b;
		}

		/**
		 * Body layout is a 2-byte text length, a 2-byte photo length, the text, the photo, then
		 * optionally a 2-byte fingerprint length and the fingerprint. With text 256 and photo
		 * 1024, the text spans bytes 4 to 259, the photo spans 260 to 1283, and pos is 1284.
		 */
		void parse(byte body[]) {
			int textSize = ByteUtils.toInt(
					(new byte[] { body[0], body[1] }));
			int photoSize = ByteUtils.toInt(
					(new byte[] { body[2], body[3] }));
			parseText(ByteUtils.subBytes(body, 4, textSize));
			setPhoto(ByteUtils.subBytes(body, 4 + textSize, photoSize));

			int pos = 4 + textSize + photoSize;
			// A fingerprint is read only if its two length bytes fit. With pos 1284 the body needs
			// at least 1286 bytes, and a length of zero or less leaves the fingerprint null.
			if (pos + 2 > body.length)
				return;
			int size = ByteUtils.toInt(
					(new byte[] { body[pos], body[pos + 1] }));
			if (size <= 0)
				return;
			setFingerprint(ByteUtils.subBytes(body, pos + 2, size));
		}

		void parseText(byte body[]) {
			// Text is UTF-16 code units, and each field is a fixed run of characters: name 15,
			// gender 1, nation 2, birthday 8, address 35, id number 18, issuer 15, valid start 8,
			// then valid end. Gender, valid start and valid end are not trimmed.
			char chars[] = decodeChars(body);
			name = (new String(chars, 0, 15)).trim();
			gender = new String(chars, 15, 1);
			nation = (new String(chars, 16, 2)).trim();
			birthday = (new String(chars, 18, 8)).trim();
			address = (new String(chars, 26, 35)).trim();
			idNumber = (new String(chars, 61, 18)).trim();
			issuer = (new String(chars, 79, 15)).trim();
			validStart = new String(chars, 94, 8);

			// The valid end is 4 characters when the text is under 220 bytes, otherwise 8. For
			// example, a 212-byte text holds 106 characters, exactly enough for offset 102 plus 4.
			int len = body.length < 220 ? 4 : 8;
			validEnd = new String(chars, 102, len);

			// Gender and nation must be numeric text, or Integer.parseInt throws
			// NumberFormatException. A code with no label keeps its numeric text.
			String tmp = genderName(Integer.parseInt(gender));
			if (tmp != null)
				gender = tmp;
			String tmp2 = nationName(Integer.parseInt(nation));
			if (tmp2 != null)
				nation = tmp2;
		}

		void setPhoto(byte data[]) {
			photo = data;
		}

		/**
		 * Combines each byte pair low byte first, so the bytes 0x41 0x00 give 'A'. An odd trailing
		 * byte is ignored because the length is b.length / 2.
		 */
		private char[] decodeChars(byte b[]) {
			char ret[] = new char[b.length / 2];
			for (int i = 0; i < ret.length; i++) {
				int offset = i * 2;
				ret[i] = (char) ((b[offset] & 0xff)
						| ((b[offset + 1] & 0xff) << 8));
			}

			return ret;
		}

		@Override
		public String toString() {
			return "IDCardInfo : " + idNumber;
		}

		/**
		 * Maps codes 1, 2 and 9 to fixed labels. Any other code returns null.
		 */
		private String genderName(int code) {
			switch (code) {
			case 1:
				return "\u7537";

			case 2:
				return "\u5973";

			case 9:
				return "\u5176\u4ED6";
			}
			return null;
		}

		/**
		 * Covers codes 1 to 56. Any other code returns null.
		 */
		private String nationName(int code) {
			switch (code) {
			case 1:
				return "\u6C49";

			case 2:
				return "\u8499\u53E4";

			case 3:
				return "\u56DE";

			case 4:
				return "\u85CF";

			case 5:
				return "\u7EF4\u543E\u5C14";

			case 6:
				return "\u82D7";

			case 7:
				return "\u5F5D";

			case 8:
				return "\u58EE";

			case 9:
				return "\u5E03\u4F9D";

			case 10:
				return "\u671D\u9C9C";

			case 11:
				return "\u6EE1";

			case 12:
				return "\u4F97";

			case 13:
				return "\u7476";

			case 14:
				return "\u767D";

			case 15:
				return "\u571F\u5BB6";

			case 16:
				return "\u54C8\u5C3C";

			case 17:
				return "\u54C8\u8428\u514B";

			case 18:
				return "\u50A3";

			case 19:
				return "\u9ECE";

			case 20:
				return "\u5088\u50F3";

			case 21:
				return "\u4F64";

			case 22:
				return "\u7572";

			case 23:
				return "\u9AD8\u5C71";

			case 24:
				return "\u62C9\u795C";

			case 25:
				return "\u6C34";

			case 26:
				return "\u4E1C\u4E61";

			case 27:
				return "\u7EB3\u897F";

			case 28:
				return "\u666F\u9887";

			case 29:
				return "\u67EF\u5C14\u514B\u5B5C";

			case 30:
				return "\u571F";

			case 31:
				return "\u8FBE\u65A1\u5C14";

			case 32:
				return "\u4EEB\u4F6C";

			case 33:
				return "\u7F8C";

			case 34:
				return "\u5E03\u6717";

			case 35:
				return "\u6492\u62C9";

			case 36:
				return "\u6BDB\u5357";

			case 37:
				return "\u4EE1\u4F6C";

			case 38:
				return "\u9521\u4F2F";

			case 39:
				return "\u963F\u660C";

			case 40:
				return "\u666E\u7C73";

			case 41:
				return "\u5854\u5409\u514B";

			case 42:
				return "\u6012";

			case 43:
				return "\u4E4C\u5B5C\u522B\u514B";

			case 44:
				return "\u4FC4\u7F57\u65AF";

			case 45:
				return "\u9102\u6E29\u514B";

			case 46:
				return "\u5FB7\u6602";

			case 47:
				return "\u4FDD\u5B89";

			case 48:
				return "\u88D5\u56FA";

			case 49:
				return "\u4EAC";

			case 50:
				return "\u5854\u5854\u5C14";

			case 51:
				return "\u72EC\u9F99";

			case 52:
				return "\u9102\u4F26\u6625";

			case 53:
				return "\u8D6B\u54F2";

			case 54:
				return "\u95E8\u5DF4";

			case 55:
				return "\u73DE\u5DF4";

			case 56:
				return "\u57FA\u8BFA";

			default:
				return null;
			}
		}

	}

	/**
	 * <p>
	 * 获取身份证标志(1799)
	 * 
	 * @throws RequestException
	 */
	public int queryFlag() throws RequestException {
		Parcel in = newRequestParcel();
		Parcel out = Parcel.obtain();
		try {
			MasterController.getInstance().invoke(deviceName, 1799, in, out);
			return out.readInt();
		} finally {
			in.recycle();
			out.recycle();
		}
		
	}

	/**
	 * <p>
	 * 获取ATR(1800)
	 * 
	 * @param callback
	 *            获取到的ATR
	 * @throws RequestException
	 */
	public int readAtr(BytesCallback callback) throws RequestException {
		// The initial 1 is overwritten by the reply status. The callback runs only for status 0
		// and must be non-null in that case.
		int ret = 1;
		Parcel in = newRequestParcel();
		Parcel out = Parcel.obtain();
		try {
			MasterController.getInstance().invoke(deviceName, 1800, in, out);
			ret = out.readInt();
			if (ret == 0)
				callback.onData(out.createByteArray());
		} finally {
			in.recycle();
			out.recycle();
		}
		return ret;
		
	}

	/**
	 * <p>
	 * 获取ATR历史字节(1801)
	 * 
	 * @param callback
	 *            获取的ATR历史字节
	 * @throws RequestException
	 */
	public int readAtrHistory(BytesCallback callback) throws RequestException {
		// Follows the same pattern as readAtr, but with command 1801.
		int ret = 1;
		Parcel in = newRequestParcel();
		Parcel out = Parcel.obtain();
		try {
			MasterController.getInstance().invoke(deviceName, 1801, in, out);
			ret = out.readInt();
			if (ret == 0)
				callback.onData(out.createByteArray());
		} finally {
			in.recycle();
			out.recycle();
		}
		return ret;
		
	}

	/**
	 * <p>
	 * 透传指令(1802)
	 * 
	 * @param callback
	 *            指令返回内容，可为null
	 * @throws RequestException
	 */
	public int readApdu(BytesCallback callback) throws RequestException {
		// Sends only the card-type prefix. Unlike readAtr, the callback may be null, in which case
		// the payload is left unread.
		int ret = 1;
		Parcel in = newRequestParcel();
		Parcel out = Parcel.obtain();
		try {
			MasterController.getInstance().invoke(deviceName, 1802, in, out);
			ret = out.readInt();
			if (ret == 0 && callback != null)
				callback.onData(out.createByteArray());
		} finally {
			in.recycle();
			out.recycle();
		}
		return ret;
		
	}

	/**
	 * <p>
	 * 透传指令(1802)(无返回参数)
	 * 
	 * @throws RequestException
	 */
	public int readApdu() throws RequestException {
		return readApdu(null);
	}

	/**
	 * <p>
	 * 关电源(1804)
	 * 
	 * @throws RequestException
	 */
	public void powerOff() throws RequestException {
		// No reply parcel is passed, so no status is read and a failure shows only as a
		// RequestException.
		Parcel in = newRequestParcel();
		try {
			MasterController.getInstance().invoke(deviceName, 1804, in);
		} finally {
			in.recycle();
		}
		
	}

	static {
		// Runs when the class loads, so instances exists before any getInstance call locks it.
		logger = com.landicorp.android.eptapi.log.Logger.getLogger(SamCardReader.class);
		instances = new HashMap<String, SamCardReader>();
	}
}
