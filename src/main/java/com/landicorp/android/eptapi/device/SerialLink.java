/*
 * Drives a device over a serial port with a framed request/reply handshake, then passes later
 * incoming bytes to a listener on a background thread. One shared instance, keyed by device name,
 * owns one SerialPort. connect opens the port, sends a framed command, waits for an ACK byte and a
 * framed reply that must equal the request payload, closes the port, and then starts a thread that
 * reopens it and polls for data. disconnect stops that thread before repeating the handshake with
 * its own command. Each notification reaches the listener as a Parcel holding a code followed by
 * bytes.
 */
package com.landicorp.android.eptapi.device;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.text.TextUtils;

import com.landicorp.android.eptapi.listener.BaseListener;
import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.utils.AsyncHandler;
import com.landicorp.android.eptapi.utils.ByteUtils;

import java.util.Arrays;

/**
 * 设备通信接口
 */
@SuppressLint("Recycle")
public class SerialLink {

	static final String EMPTY = "";
	/**
	 * 起始字符
	 */
	private static final byte STX = 0x02;
	/**
	 * 结束字符
	 */
	private static final byte ETX = 0x03;
	/**
	 * 确认字符
	 */
	private static final byte ACK = 0x05;
	/**
	 * 失败字符
	 */
	private static final byte NAK = 0x15;
	/**
	 * 设备连接请求命令
	 */
	private static final String EMPTY_STR_1 = "";

	/**
	 * 设备断开连接请求命令
	 */
	private static final String EMPTY_STR_2 = "";

	/**
	 * 设备打开串口接口超时值，单位ms
	 */
	private static final int OPEN_TIMEOUT_MS = 5000;

	/**
	 * 设备串口IO超时
	 */
	private static final int IO_TIMEOUT_MS = 5000;

	/**
	 * 设备串口Read超时
	 */
	private static final int READ_TIMEOUT_MS = 100;

	/**
	 * 当前设备连接实例
	 */
	private static SerialLink instance;

	static final Logger LOG = Logger.getLogger(SerialLink.class);

	/**
	 * 打开的SerialPort指针对象
	 */
	private SerialPort serialPort;

	private String devName;

	/**
	 * 返回默认设备的实例
	 * 
	 * @return 返回指定的设备实例对象
	 */
	public static SerialLink getInstance() {
		// The default instance is keyed by the empty name.
		return getInstance(EMPTY);
	}

	/**
	 * 返回指定设备的实例
	 * 
	 * @param deviceName
	 *            指定设备名称
	 * @return 返回指定设备的实例
	 */
	public static SerialLink getInstance(String deviceName) {
		// The name test is repeated inside the lock so that two threads asking for the same new
		// name build only one instance; a request for a different name, compared ignoring case,
		// replaces the shared instance.
		if (!isCurrentDevice(deviceName)) {
			synchronized (SerialLink.class) {
				if (!isCurrentDevice(deviceName)) {
					instance = new SerialLink(deviceName);
				}
			}
		}
		return instance;
	}

	private static boolean isCurrentDevice(String deviceName) {
		return instance != null && instance.devName.equalsIgnoreCase(deviceName);
	}

	private SerialLink(String deviceArg) {
		this.devName = deviceArg;
		// devName keeps the argument as given, while the port receives EMPTY when the argument is
		// null or empty.
		String deviceName = TextUtils.isEmpty(deviceArg) ? EMPTY : deviceArg;
		serialPort = new SerialPort(deviceName);
	}

	/**
	 * 设备连接
	 * 
	 * @param listener
	 *            监听器对象
	 * @return 是否成功
	 */
	public boolean connect(SerialListener listener) {
		boolean isSuccess = false;
		// A running listener thread holds the port open, so it is stopped and the disconnect
		// handshake is sent before reconnecting.
		if (listening) {
			disconnect();
		}

		do {
			if (!openDevice()) {
				break;
			}

			if (!sendRequest(ByteUtils.stringToBytes(EMPTY_STR_1))) {
				closeDevice();
				break;
			}

			byte[] data = receiveReply();
			if (data == null || data.length == 0) {
				closeDevice();
				break;
			}

			// The reply payload must be byte-for-byte equal to the request payload; any other
			// answer counts as a failed connect.
			if (!Arrays.equals(data, ByteUtils.stringToBytes(EMPTY_STR_1))) {
				closeDevice();
				break;
			}

			// The port is closed here because the listener thread opens it again on its own; the
			// listener is stored before the thread starts so its first notifications are not
			// skipped.
			closeDevice();
			this.listener = listener;
			// 开启串口监听线程
			startListenThread();
			isSuccess = true;

		} while (false);

		return isSuccess;
	}

	/**
	 * 设备断开连接
	 * 
	 * @return 是否成功
	 */
	public boolean disconnect() {
		// The thread is interrupted and joined first, so it has closed the port before the
		// handshake below reopens it.
		stopListenThread();
		listener = null;
		listening = false;

		boolean isSuccess = false;

		do {
			if (!openDevice()) {
				break;
			}

			if (!sendRequest(ByteUtils.stringToBytes(EMPTY_STR_2))) {
				closeDevice();
				break;
			}

			byte[] data = receiveReply();
			if (data == null || data.length == 0) {
				closeDevice();
				break;
			}

			if (!Arrays.equals(data, ByteUtils.stringToBytes(EMPTY_STR_2))) {
				closeDevice();
				break;
			}

			closeDevice();

			isSuccess = true;

		} while (false);

		return isSuccess;
	}

	private boolean openDevice() {
		boolean isOK = false;

		do {
			int iRet = serialPort.open();
			if (iRet != 0) {
				LOG.debug("/// openDevice | open | devName = " + devName + "" + iRet);
				break;
			}

			// 初始化串口（通信波特率和模式）
			iRet = serialPort.init(9, 78, 8);
			// A non-zero result from open or init means failure; after a failed init the port is
			// closed so the caller can treat it as closed.
			if (iRet != 0) {
				LOG.debug("/// openDevice | init | ret = " + iRet);

				serialPort.close();
				break;
			}

			isOK = true;

		} while (false);

		return isOK;
	}

	private boolean closeDevice() {
		int ret = serialPort.close();
		LOG.debug("/// closeDevice | close | ret = " + ret);
		return ret == 0;
	}

	private boolean hasPendingData() {
		return !serialPort.isBufferEmpty(true);
	}

	private byte[] receiveData() {
		byte[] buffer = new byte[1024];
		// Reads up to 1024 bytes with the short read timeout; zero or less gives null, otherwise
		// the buffer is trimmed to the count, so 12 bytes read give a 12-byte array.
		int iRet = serialPort.read(buffer, READ_TIMEOUT_MS);
		LOG.debug("/// receiveData | iRet = " + iRet + ", buffer = " + ByteUtils.bytesToString(buffer));

		return iRet > 0 ? Arrays.copyOf(buffer, iRet) : null;
	}

	private boolean sendRequest(byte[] data) {
		boolean isOK = true;

		do {
			byte[] command = makeCommand(data);
			LOG.debug("/// sendRequest | cmd = " + ByteUtils.bytesToString(command));

			int iRet = serialPort.write(command, IO_TIMEOUT_MS);
			LOG.debug("/// sendRequest | write | iRet = " + iRet);
			// A short write fails the request; after a full write the device must answer with a
			// single ACK byte within the IO timeout, and NAK or any other byte also fails it.
			if (iRet != command.length) {
				isOK = false;
				break;
			}

			byte[] buffer = new byte[10];
			iRet = serialPort.readBytes(buffer, 0, 1, IO_TIMEOUT_MS);
			LOG.debug("/// sendRequest | read | iRet = " + iRet);
			if (iRet != 1) {
				isOK = false;
				break;
			}

			if (buffer[0] != ACK) {
				isOK = false;
				break;
			}

		} while (false);

		return isOK;
	}

	private byte[] receiveReply() {
		byte[] data = null;

		do {
			byte[] buffer = new byte[32];
			// A timeout or a wrong start byte is answered with NAK and the reply is abandoned with
			// null.
			int iRet = serialPort.readBytes(buffer, 0, 1, IO_TIMEOUT_MS);
			if (iRet != 1) {
				LOG.debug("/// receiveReply | read1 | iRet = " + iRet);
				sendReply(NAK);
				break;
			}

			LOG.debug("/// receiveReply | read1 | buffer = " + ByteUtils.bytesToString(buffer));

			// 第一个字符不是STX
			if (buffer[0] != STX) {
				if (sendReply(NAK)) {
					continue;
				}

				break;
			}

			iRet = serialPort.readBytes(buffer, 1, 2, IO_TIMEOUT_MS);
			if (iRet != 2) {
				LOG.debug("/// receiveReply | read2 | iRet = " + iRet);
				sendReply(NAK);
				break;
			}

			LOG.debug("/// receiveReply | read2 | buffer = " + ByteUtils.bytesToString(buffer));

			// The length is two bytes, low byte first, each masked to stay unsigned: 0x05 then
			// 0x01 give 0x0105 = 261.
			int dataLen = (buffer[1] & 0xff) | ((buffer[2] & 0xff) << 8);

			// The rest of the frame is the payload, two checksum bytes and ETX, so a 261-byte
			// payload needs a 264-byte read, which must arrive in full.
			byte[] dataBuff = new byte[dataLen + 3];
			iRet = serialPort.read(dataBuff, IO_TIMEOUT_MS);
			if (iRet != dataBuff.length) {
				LOG.debug("/// receiveReply | read3 | iRet = " + iRet);
				sendReply(NAK);
				break;
			}

			LOG.debug("/// receiveReply | read | dataLen = " + dataLen + ", dataBuff = " + ByteUtils.bytesToString(dataBuff));

			// 校验和
			short recvSum = (short) (dataBuff[dataLen] & 0xff | dataBuff[dataLen + 1] << 8 & 0xff00);
			short checkSum = checksum(Arrays.copyOf(dataBuff, dataLen));
			if (recvSum != checkSum) {
				LOG.debug("/// receiveReply | checkSum | recvSum = " + recvSum + ", checkSum = " + checkSum);
				sendReply(NAK);
				break;
			}

			if (dataBuff[dataBuff.length - 1] != ETX) {
				sendReply(NAK);
				break;
			}

			// Only a frame passing the length, checksum and ETX checks is acknowledged, and the
			// payload returned excludes checksum and ETX.
			sendReply(ACK);
			data = Arrays.copyOf(dataBuff, dataLen);

		} while (false);

		return data;
	}

	private boolean sendReply(byte ack) {
		int iRet = serialPort.write(new byte[] { ack }, IO_TIMEOUT_MS);
		LOG.debug("/// sendReply | write | iRet = " + iRet);
		// Only -1 counts as a failed write, so a partial write still reports success.
		return iRet != -1;
	}

	// STX + 长度(2字节, 低位在前) + 数据 + 校验和(2字节, 低位在前) + ETX
	private static byte[] makeCommand(byte[] data) {
		// The frame is six bytes longer than the payload: payload 0x41 0x42 becomes 02 02 00 41 42
		// 83 00 03.
		final int dataLen = data.length;
		final byte[] command = new byte[dataLen + 6];

		command[0] = (byte) STX;

		int index = 1;
		command[index++] = (byte) (dataLen & 0xff);
		command[index++] = (byte) (dataLen >> 8 & 0xff);

		System.arraycopy(data, 0, command, index, dataLen);
		index += dataLen;

		final short checkSum = checksum(data);
		command[index++] = (byte) (checkSum & 0xff);
		command[index++] = (byte) (checkSum >> 8 & 0xff);

		command[index++] = (byte) ETX;

		LOG.debug("/// makeCommand | cmd = " + ByteUtils.bytesToString(command));
		return command;
	}

	static short checksum(byte[] data) {
		// Signed byte values are added into a short that wraps on overflow, so bytes above 0x7F
		// subtract: the single byte 0x80 sums to -128.
		short sum = 0;
		for (byte c : data) {
			sum += c;
		}

		return sum;
	}

	/**
	 * 当前监听的监听器对象
	 * 
	 * @see #startListenThread()
	 */
	private SerialListener listener;

	/**
	 * 标识是否在监听当中
	 * 
	 * @see #startListenThread()
	 */
	private boolean listening;

	/**
	 * 异步通知执行体对象
	 * 
	 * @see #startListenThread()
	 */
	private Thread listenThread;

	/**
	 * Any earlier thread is stopped first so that only one listener thread uses the port from here
	 * on.
	 */
	private void startListenThread() {
		stopListenThread();

		listenThread = new Thread(new Runnable() {

			@Override
			public void run() {
				LOG.debug("----------- listenThread started --------------");
				// The thread opens the port itself; if that fails it clears listening and ends
				// without notifying the listener.
				if (!openDevice()) {
					listening = false;
					return;
				}

				LOG.debug("----------- listenThread running --------------");
				// Polls until stopListenThread interrupts it; a non-empty read is sent as
				// DATA_REPLY, and a read returning nothing is sent as STATUS_REPLY with an empty
				// array, which reaches onError.
				while (!listenThread.isInterrupted()) {
					if (hasPendingData()) {
						byte[] recvData = receiveData();
						if (recvData == null) {
							notifyListener(SerialListener.STATUS_REPLY, new byte[0]);
							continue;
						}

						LOG.debug("/// listenThread | recvData = " + ByteUtils.bytesToString(recvData));
						notifyListener(SerialListener.DATA_REPLY, recvData);
					}
				}

				LOG.debug("----------- listenThread exit!!! --------------");
				// Closing here lets connect and disconnect reopen the port once they have joined
				// this thread.
				closeDevice();
				listening = false;
			}
		});

		listenThread.start();
		listening = true;
	}

	private void stopListenThread() {
		if (listenThread != null) {
			if (listenThread.isAlive()) {
				listenThread.interrupt();

				try {
					// join waits for the loop to exit and close the port; the field is cleared
					// afterwards because run reads listenThread on each pass.
					listenThread.join();

				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			listenThread = null;
		}
	}

	private void notifyListener(int errorCode, byte[] data) {
		if (listener != null) {
			// The code is written before the array and the position is rewound to 0, matching the
			// order onReply reads them back.
			Parcel dataStream = Parcel.obtain();
			dataStream.writeInt(errorCode);
			dataStream.writeByteArray(data);
			dataStream.setDataPosition(0);
			listener.dispatchReply(dataStream);
		}
	}

	/**
	 * 设备通信监听器
	 */
	public static abstract class SerialListener extends BaseListener {

		public static final int DATA_REPLY = 0;
		public static final int STATUS_REPLY = 1;
		public static final int ERROR_REPLY = 2;

		public SerialListener() {
			super();
		}

		public SerialListener(AsyncHandler asyncHandler) {
			super(asyncHandler);
		}

		@Override
		public final int getType() {
			// Fixed at DATA_REPLY, which is 0, and final so that subclasses cannot change it.
			return DATA_REPLY;
		}

		@Override
		protected final void onReply(Parcel dataStream) {
			// Code 0 goes to onData with the bytes; any other code goes to onError and the bytes
			// are dropped.
			int errorCode = dataStream.readInt();
			byte[] dataBuff = dataStream.createByteArray();
			if (errorCode == DATA_REPLY) {
				onData(dataBuff);

			} else {
				onError(errorCode);
			}
		}

		/**
		 * 处理状态回复
		 * 
		 * @param statusCode
		 *            状态回复码
		 */
		public abstract void onError(int statusCode);

		/**
		 * 处理数据回复
		 * 
		 * @param dataBuff
		 *            回复的数据
		 */
		public abstract void onData(byte[] dataBuff);
	}
}
