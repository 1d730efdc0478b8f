/*
 * Controls a card reader, with one instance per device name. enable sends a mode through
 * MasterController as command 1537 and waits for one asynchronous reply. disable sends 1538, and
 * write sends bytes as 1539 and returns the status. Replies come back to a single InternalListener
 * relay owned by each instance. The relay unregisters itself on the first reply, decodes the data
 * and forwards it to whichever ReaderListener is set at that moment. Transport failures in enable,
 * disable and write are reported through the listener's onException rather than thrown.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.listener.BaseListener;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.CharsetUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 读卡器设备控制类。
 */
public class ReaderDevice {

	private static Map<String, ReaderDevice> instances = new HashMap<String, ReaderDevice>();
	/**
	 * Read at dispatch time, so changing it after enable changes who receives the pending reply.
	 * When it is null, replies are dropped.
	 */
	private ReaderListener listener;
	private String deviceName;

	private ReaderDevice() {
	}

    /**
     * <p>
     * 返回设备控制单例。<br>
     * 
     * @return 设备控制单例
     */
	public static ReaderDevice getInstance() {
		String deivceName = MasterController.getInstance().getDeviceName();
		return getInstance(deivceName);
	}

    /**
     * <p>
     * 返回设备控制单例。<br>
     * 
     * @param deviceName 设备名称
     * @return 设备控制单例
     */
	public static ReaderDevice getInstance(String deviceName) {
		// Creation and insertion share one lock on the map, so one device name always maps to one
		// instance.
		synchronized (instances) {
			if (instances.containsKey(deviceName))
				return (ReaderDevice) instances.get(deviceName);
			ReaderDevice ret = new ReaderDevice();
			ret.deviceName = deviceName;
			instances.put(deviceName, ret);
			return ret;
		}
	}

	/**
	 * <p>
	 * 释放占有的资源。<br>
	 * 
	 * @param deviceName 设备名称
	 */
	public static void release(String deviceName) {
		// Removing the instance also clears its listener, so a reply still in flight is delivered
		// to no one.
		synchronized (instances) {
			if (instances.containsKey(deviceName)) {
				ReaderDevice r = (ReaderDevice) instances.remove(deviceName);
				if (r != null)
					r.clearListener();
			}
			return;
		}
	}

	/**
	 * <p>
	 * 设置当前读卡器的工作模式。<br>
	 * 
	 * @param t 模式类型
	 */
	public void enable(int t) {
		// The relay is registered before mode t is sent (1537) so the reply is caught. On a
		// RequestException the relay is unregistered and the listener gets onException.
		Parcel in = Parcel.obtain();
		in.writeInt(t);
		try {
			MasterController.getInstance().registerListener(deviceName, this.internalListener);
			MasterController.getInstance().invoke(deviceName, 1537, in, null, this.internalListener);
		} catch (RequestException e) {
			MasterController.getInstance().unregisterListener(deviceName, this.internalListener);
			this.internalListener.onException();
		} finally {
			in.recycle();
		}
	}

	/**
	 * <p>
	 * 取消当前读卡器工作的模式。<br>
	 */
	public void disable() {
		Parcel out = Parcel.obtain();
		try {
			MasterController.getInstance().invoke(deviceName, 1538, null, out);
		} catch (RequestException e) {
			this.internalListener.onException();
		} finally {
			out.recycle();
		}
	}

	/**
	 * <p>
	 * 监听读卡器监听。<br>
	 * 
	 * @param listener
	 *            读卡器监听
	 */
	public void setListener(ReaderListener listener) {
		this.listener = listener;
	}

	/**
	 * <p>
	 * 清除读卡器监听。<br>
	 */
	public void clearListener() {
		setListener((ReaderListener) null);
	}

	/**
	 * <p>
	 * 向磁条卡写数据。<br>
	 * 
	 * @param data 数据内容
	 * @return 结果，请求失败时为-1
	 */
	public int write(byte data[]) {
		// Both parcels are recycled on every path, including the early returns from try and catch.
		Parcel in = Parcel.obtain();
		in.writeByteArray(data);
		Parcel out = Parcel.obtain();
		try {
			MasterController.getInstance().invoke(deviceName, 1539, in, out);
			int ret = out.readInt();
			return ret;
		} catch (RequestException e) {
			this.internalListener.onException();
			return -1;
		} finally {
			in.recycle();
			out.recycle();
		}
	}

	/**
	 * <p>
	 * 读卡器监听。<br>
	 * 数据能按识别出的字符集解码时回调onResult(String)，
	 * 否则在监听同时实现ByteListener时回调onData(byte[])。
	 */
	public static interface ReaderListener {

		public static final int TYPE_3 = 3;
		public static final int CODE_143 = 143;
		
		/**
		 * 解码后的读卡结果
		 *
		 * @param result
		 */
		public void onResult(String result);

		/**
		 * <p>
		 * 监听过程出现错误。<br>
		 *
		 * @param error
		 */
		public void onError(int error);

		/**
		 * <p>
		 * 设备检测到异常。<br>
		 */
		public void onException();
	}

	/**
	 * Relays between MasterController and the user listener. The instance initializer creates one
	 * per ReaderDevice.
	 */
	private class InternalListener extends BaseListener {

		public InternalListener() {
		}

		@Override
		public final int getCommandId() {
			return 1281;
		}

		@Override
		protected final void onReply(Parcel out) {
			// Unregistering first means each enable delivers at most one reply. enable must be
			// called again to read another card.
			MasterController.getInstance().unregisterListener(deviceName, this);
			int ret = out.readInt();
			// Status 0 carries a byte payload. Any other status goes to onError without reading
			// further.
			if (ret == 0) {
				byte data[] = out.createByteArray();
				// A null charset means none was recognised, so the raw bytes go to a ByteListener
				// instead. A charset the runtime cannot decode takes the same path.
				String charset = CharsetUtils.guessCharset(data);
				if (charset == null) {
					dispatchBytes(data);
					return;
				}
				try {
					String s = new String(data, charset);
					dispatchString(s);
				} catch (UnsupportedEncodingException e) {
					dispatchBytes(data);
				}
			} else {
				dispatchError(ret);
			}
		}

		public void dispatchString(String value) {
			if (listener != null)
				listener.onResult(value);
		}

		public void dispatchBytes(byte value[]) {
			// ReaderListener does not extend ByteListener, so raw bytes are delivered only when
			// the listener implements both. Otherwise they are dropped.
			if (listener != null && listener instanceof ByteListener)
				((ByteListener) listener).onData(value);
		}

		public void dispatchError(int value) {
			if (listener != null)
				listener.onError(value);
		}

		@Override
		public void onException() {
			if (listener != null)
				listener.onException();
		}
	}
	
	public static interface ByteListener {

		/**
		 * 无法解析出正常编码后的原始byte数据结果。
		 *
		 * @param data
		 */
		public void onData(byte data[]);
	}
	
	private InternalListener internalListener;

	{
		internalListener = new InternalListener();
	}
}
