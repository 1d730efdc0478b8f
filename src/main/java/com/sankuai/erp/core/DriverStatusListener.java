package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.DriverStatus;

/**
 * {@link DriverStatus } observer
 */
public interface DriverStatusListener {
    /**
     * Changed status of driver will notify
     *
     * @param printerId printer id
     * @param status    DriverStatus
     */
    void onDriverStatusChanged(String printerId, DriverStatus status);
}
