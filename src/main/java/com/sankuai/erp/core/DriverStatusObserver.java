package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.DriverStatus;

/**
 * Adds an update callback to the inherited change callback; implementers provide both.
 */
public interface DriverStatusObserver extends DriverStatusListener {
    /**
     * Status updated
     *
     * @param printerId associated printer id
     * @param status    new status
     */
    void onDriverStatusUpdated(String printerId, DriverStatus status);
}
