/*
 * Receives printer driver events: hardware details, status updates, per-job status keyed by job
 * id, and disconnection.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.JobStatus;

public interface DriverListener {

    void onHardwareInfo(DriverHardWareInfo driverHardWareInfo);

    void onStatus(DriverStatus driverStatus);

    void onJobStatus(String jobId, JobStatus status);

    void onDisconnected();
}
