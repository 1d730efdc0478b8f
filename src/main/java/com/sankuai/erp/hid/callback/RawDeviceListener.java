/*
 * 原始设备变化监听：获得权限（可用）、失去权限、插入、拔出。
 */
package com.sankuai.erp.hid.callback;

import com.sankuai.erp.hid.bean.RawDevice;

/**
 * Each callback gets the affected RawDevice and returns nothing, so a listener cannot veto a
 * change.
 */
public interface RawDeviceListener {

    void onDeviceAdded(RawDevice device);

    void onDeviceRemoved(RawDevice device);

    void onDeviceAttached(RawDevice device);

    void onDeviceDetached(RawDevice device);
}
