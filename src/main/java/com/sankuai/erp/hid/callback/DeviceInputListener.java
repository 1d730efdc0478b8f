/*
 * 业务层的设备输入监听：设备开始输入、扫码内容完成。
 */
package com.sankuai.erp.hid.callback;

import com.sankuai.erp.hid.bean.HIDevice;

public interface DeviceInputListener {

    /**
     * Two-argument callbacks without extra details; ScanCallback maps its older method names onto
     * these.
     */
    void onDeviceFound(HIDevice device);

    void onScanFinish(String content, HIDevice device);
}
