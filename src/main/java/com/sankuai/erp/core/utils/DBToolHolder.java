/*
 * Routes print-job persistence through one static DBTool, which callers must register with
 * setDbTool before any other call. Each static wrapper checks that the tool is present and then
 * delegates unchanged. The wrappers are synchronized on the class, so only one of them runs
 * against the tool at a time.
 */
package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJob;

import java.util.List;

public class DBToolHolder {

    /**
     * Null until setDbTool runs, and every wrapper fails while it stays null.
     */
    private static DBTool dbTool;

    public interface DBTool{

        void savePrintJob(PrintJob job);

        void updateJobStatus(String jobId, JobStatus status);

        List<PrintJob> queryPrintJobs(String puid, int offset, int limit);

        List<String> queryPrintJobIds(String puid);

        void deleteJobsOlderThan(long time);

    }

    public static void setDbTool(DBTool dbTool) {
        DBToolHolder.dbTool = dbTool;
    }

    public static synchronized void savePrintJob(PrintJob printJob){
        checkDbTool();
        dbTool.savePrintJob(printJob);
    }

    public static synchronized void updateJobStatus(String jobUUID, JobStatus status){
        checkDbTool();
        dbTool.updateJobStatus(jobUUID, status);
    }

    public static synchronized List<PrintJob> queryPrintJobs(String puid, int offset, int limit) {
        checkDbTool();
        return dbTool.queryPrintJobs(puid, offset, limit);
    }

    public static synchronized List<String> queryPrintJobIds(String puid){
        checkDbTool();
        return dbTool.queryPrintJobIds(puid);
    }

    public static synchronized void deleteJobsOlderThan(long time){
        checkDbTool();
        dbTool.deleteJobsOlderThan(time);
    }

    /**
     * Throws IllegalArgumentException instead of letting the delegate call fail with a
     * NullPointerException, so a missing tool shows up with its own message.
     */
    private static void checkDbTool(){
        if(dbTool == null){
            throw new IllegalArgumentException("No DBTool ! You must onInit a DBTool");
        }
    }
}
