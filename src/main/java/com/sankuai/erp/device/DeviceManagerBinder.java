package com.sankuai.erp.device;

import android.os.RemoteException;

public class DeviceManagerBinder extends DeviceManagerAidlInterface.DeviceManagerStub {

	@Override
	public String findDevice(int type, String processName) throws RemoteException {
		// Unknown codes become UNKNOW_DEVICE. The name returned is null when nothing is found, and
		// may be empty.
		DeviceType deviceType = DeviceType.getDeviceType(type);
		String deviceName = UsbDeviceManager.getInstance().findUsbDevice(deviceType, processName);
		return deviceName;
	}

	@Override
	public void releaseDevice(String deviceName) throws RemoteException {
		// Only drops the reservation; the client closes the device itself.
		UsbDeviceManager.getInstance().releaseDevice(deviceName);
	}
}
