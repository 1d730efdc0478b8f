/*
 * Receives each scan-finish or error HidEvent delivered by BaseHidSdkImpl.
 */
package com.sankuai.ng.common.hid;

public interface HidScanListener {

    void onHidEvent(HidEvent hidEvent);

}
