/*
 * 带附加信息（是否回车结束、耗时）的扫码回调。
 */
package com.sankuai.erp.hid.callback;

import com.sankuai.erp.hid.bean.ExtendInfo;
import com.sankuai.erp.hid.bean.HIDevice;

public interface ExtendedScanCallback extends ScanCallback {

    /**
     * Overloads the inherited two-argument onScanResult; an implementer writes both versions plus
     * onDeviceActive.
     */
    void onScanResult(String result, HIDevice device, ExtendInfo info);
}
