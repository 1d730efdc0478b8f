/*
 * Receives reported peripheral records. PeripheralEventReporter calls it from its worker thread
 * with one-element lists.
 */
package com.sankuai.erp.peripheral.monitor;

import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralInfo;

import java.util.List;

/**
 * 回调
 */
public interface PeripheralInfoCallback {
    void onInfoReported(List<PeripheralInfo> events);

}
