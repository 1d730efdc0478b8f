/*
 * 设备输入的回调：设备开始输入时 onDeviceFound，一次扫码完成时 onScanFinish（带附加信息）。
 */
package com.sankuai.erp.hid.callback;

import com.sankuai.erp.hid.bean.ExtendInfo;
import com.sankuai.erp.hid.bean.HIDevice;

public interface DeviceInputCallback {

    void onDeviceFound(HIDevice device);

    /**
     * Carries the extra input details alongside the content and device in one call.
     */
    void onScanFinish(String content, HIDevice device, ExtendInfo info);
}
