/*
 * 扫码回调（旧名）：onDeviceActive/onScanResult 与 DeviceInputListener 的 onDeviceFound/onScanFinish
 * 是同一回调，注册到 DeviceInputDispatcher 时由后两者转到前两者。
 */
package com.sankuai.erp.hid.callback;

import com.sankuai.erp.hid.bean.HIDevice;

public interface ScanCallback extends DeviceInputListener {

    void onDeviceActive(HIDevice device);

    void onScanResult(String result, HIDevice device);

    @Override
    default void onDeviceFound(HIDevice device) {
        // The default routes the new callback name to the older one, so an implementer only writes
        // onDeviceActive.
        onDeviceActive(device);
    }

    @Override
    default void onScanFinish(String content, HIDevice device) {
        // Same for scan results: onScanFinish forwards content and device unchanged to
        // onScanResult.
        onScanResult(content, device);
    }
}
