/*
 * Starts and toggles a callback task on a fixed device through MasterController. start sends
 * request 0x401 together with the TaskListener, and setEnabled sends request 0x402 with a 1 or 0
 * flag. The listener's reply handler splits replies into onSuccess for code 0 and onEvent for any
 * other code.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.listener.BaseListener;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.ListenerHost;

/**
 * 设备回调任务管理类<br>
 * @see TaskListener
 */
public class DeviceTask {
	
	public static final int MODE_ZERO = 0;
	
	public static final int CODE_137 = 0x89;
	
	public static final int CODE_141 = 0x8d;
	
	public static final int MODE_ONE = 0x01;
	
	private String name;
	
	/**
	 * 设备任务对象的构造方法，使用当前设备
	 * @param name
	 */
	public DeviceTask(String name){
		this.name = name;
		// The current device is read once here, so a later device switch does not move this task.
		device = MasterController.getInstance().getCurrentDevice();
	}

	/* 指定设备的构造方法 */
	public DeviceTask(String devId ,String name){
		this.name = name;
		this.device = devId;
	}
	private TaskListener listener;
	private String device;
	
	/**
	 * 设置回调
	 */
	public void setListener(TaskListener listener){
		// start passes whichever listener is set at the moment it is called.
		this.listener = listener;
	}
	
	/**
	 * 开始监听
	 */
	public void start() throws RequestException{
		Parcel response = Parcel.obtain();
        try {
            // No request data is sent, and the reply parcel is recycled as soon as the call
            // returns, so results arrive through the listener.
            MasterController.getInstance().request(device, 0x401, null, response,listener);
        } finally {
            response.recycle();
        }

	}
	
	/**
	 * 用于设置是否监听
	 * @param flag 监听标志 true为监听,false为关闭监听
	 * @return 是否设置成功
	 */
	public boolean setEnabled(boolean flag){
		boolean ret = true;
		Parcel request = Parcel.obtain();
		Parcel response = Parcel.obtain();
		// true is sent as 1 and false as 0.
		int flag1 = flag? 1:0;
		try {
			request.writeInt(flag1);
			MasterController.getInstance().request(device, 0x402, request, response);
			// Any nonzero reply, or a RequestException, gives false.
			if(response.readInt() != 0)
				ret = false;
		}catch(RequestException e){
			e.printStackTrace();
			ret = false;
		} finally{
			request.recycle();
			response.recycle();
		}
		return ret;
	}
	
	/**
	 * 设备任务监听器抽象类<br>
	 * @see DeviceTask#setListener(TaskListener)
	 */
	public static abstract class TaskListener extends BaseListener {
		
		public static final int ACTION_ONE = 1;
		
		public static final int ACTION_TWO = 2;
		
		public static final int ACTION_THREE = 3;
		

		/**
		 * 监听器对象构造函数
		 */
		public TaskListener() {
		}
		
		/**
		 * 构造函数
		 * @param host 宿主
		 * @see ListenerHost
		 */
		public TaskListener(ListenerHost host) {
			super(host);
		}
		
		/**
		 * 任务成功的回调
		 */
		public abstract void onSuccess();
		
		/**
		 * 返回非0代码时的回调
		 * @param errcode
		 */
		public abstract void onEvent(int errcode);
		
		@Override
		public final int getEventType() {
			return 0;
		}

		@Override
		protected final void onReply(Parcel parcel) {
			// The first reply int decides the callback: 0 calls onSuccess, while a reply of 137
			// calls onEvent(137).
			int retCode = parcel.readInt();
			if(retCode == 0){
				onSuccess();
			}else {
				onEvent(retCode);
			}
		}
		
	} 
}
