/*
 * Server-side binder that converts each incoming integer type to a DeviceType and forwards every
 * call to the RemoteUsbDeviceManager singleton, returning its answer unchanged.
 */
package com.sankuai.erp.device;

import android.os.RemoteException;

import java.util.List;

public class DeviceManagerBinder extends DeviceManagerAidl.DeviceManagerStub {

	@Override
	public String query(int type, String processName) throws RemoteException {
		// The wire carries only an int; it becomes a DeviceType here before the lookup.
		DeviceType deviceType = DeviceType.getDeviceType(type);
		return RemoteUsbDeviceManager.getInstance().findUsbDeviceByName(deviceType, processName);
	}

	@Override
	public void notifyDevice(String deviceName) throws RemoteException {
		RemoteUsbDeviceManager.getInstance().releaseDeviceByName(deviceName);
	}

	@Override
	public String queryBatch(int type, List<String> exceptDevices, String processName) throws RemoteException {
		// The excluded names and process name pass straight through, so their handling is decided
		// by the manager.
		return RemoteUsbDeviceManager.getInstance().findAvailableDeviceName(DeviceType.getDeviceType(type), exceptDevices, processName);
	}

	@Override
	public boolean isSupported(int type, String deviceName) throws RemoteException {
		return RemoteUsbDeviceManager.getInstance().isCanUseWithDeviceName(DeviceType.getDeviceType(type), deviceName);
	}
}
