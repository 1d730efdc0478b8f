/*
 * 需要附加信息（是否回车结束、耗时）的设备输入监听。
 */
package com.sankuai.erp.hid.callback;

import com.sankuai.erp.hid.bean.ExtendInfo;
import com.sankuai.erp.hid.bean.HIDevice;

public interface ScanFinishListener extends DeviceInputListener {

    /**
     * Overloads rather than replaces the inherited onScanFinish, so both versions must still be
     * implemented.
     */
    void onScanFinish(String content, HIDevice device, ExtendInfo info);
}
