/*
 * Bound Android service that logs its creation and binding, and answers each bind with a binder
 * that forwards device requests to the RemoteUsbDeviceManager singleton.
 */
package com.sankuai.erp.device;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AndroidUsbService extends Service {

	private static final Logger logger = LoggerFactory.getLogger("dcb.AndroidUsbService");

	@Override
	public void onCreate() {
		super.onCreate();
		logger.info("AndroidUsbService onCreate");
	}

	@Override
	public IBinder onBind(Intent intent) {
		logger.info("AndroidUsbService onBind");
		// A new binder is built per onBind call, but every one reaches the same manager instance.
		return new DeviceManagerBinder();
	}
}
