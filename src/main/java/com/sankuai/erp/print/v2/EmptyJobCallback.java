/*
 * A shared no-op job store: saves, status updates and deletions are discarded, and both queries
 * return empty lists. Code given this DbTool keeps no job history.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.utils.DbTool.DbToolProvider;

import java.util.Collections;
import java.util.List;

class EmptyJobCallback implements DbToolProvider {
    static final EmptyJobCallback INSTANCE = new EmptyJobCallback();

    private EmptyJobCallback() {
        // nothing
    }

    @Override
    public void saveJob(PrintJob job) {

    }

    @Override
    public void updateJobStatus(String transactionId, JobStatus status) {

    }

    @Override
    public List<PrintJob> queryJobs(String puid, int pageNo, int pageSize) {
        // The returned list is immutable, so callers must not add to it.
        return Collections.emptyList();
    }

    @Override
    public List<String> queryJobIds(String puid) {
        return Collections.emptyList();
    }

    @Override
    public void deleteJobsBefore(long time) {

    }
}
