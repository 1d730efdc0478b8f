/*
 * Gives Environment a DBTool that stores nothing. Every query returns an empty list, and every
 * save, update or delete ignores its arguments, so print jobs never persist through it.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.utils.DBToolHolder;

import java.util.Collections;
import java.util.List;

/**
 * 在初始化Environment时传入的空实现DBTool
 */
public class NoOpDbTool implements DBToolHolder.DBTool {

    /**
     * This is the one shared instance; the private constructor below prevents any others.
     */
    static final NoOpDbTool instance = new NoOpDbTool();

    private NoOpDbTool() {

    }

    @Override
    public List<PrintJob> queryPrintJobs(String puid, int count, int curPage) {
        // Collections.emptyList is immutable, so callers must not add to the list they get back.
        return Collections.emptyList();
    }

    @Override
    public List<String> queryPrintJobIds(String puid) {
        return Collections.emptyList();
    }

    @Override
    public void deleteJobsOlderThan(long time) {

    }

    @Override
    public void savePrintJob(PrintJob printJob) {

    }

    @Override
    public void updateJobStatus(String jobId, JobStatus jobStatus) {

    }
}
