/*
 * Forwards print job status changes from the printer core library to WaiterPrintManager, using one
 * shared stateless listener instance.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import com.sankuai.erp.core.bean.JobStatus;

public final class JobStatusCallback implements com.sankuai.erp.core.JobStatusListener {
    public static final com.sankuai.erp.core.JobStatusListener INSTANCE = new JobStatusCallback();

    @Override
    public void onJobStatusChanged(String jobId, JobStatus jobStatus) {
        WaiterPrintManager.onJobStatusChanged(jobId, jobStatus);
    }
}
