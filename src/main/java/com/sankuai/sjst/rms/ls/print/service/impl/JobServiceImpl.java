/*
 * Tracks print jobs after dispatch. Devices report driver status through callback: PRINTED marks
 * the job done, codes from PRINTING through DEVICE_SUBMITTING leave it alone, and anything else
 * fails it and sends a copy to the first usable backup printer. Every status change goes through
 * updateStatus, which saves the job and broadcasts a JobStatusMsg; dispatch goes through send and
 * schedule, which PrintServiceImpl also reuses. Listings and the failed count consider only jobs
 * from the last 24 hours.
 */
package com.sankuai.sjst.rms.ls.print.service.impl;

import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.print.api.to.JobTO;
import com.sankuai.sjst.rms.ls.print.common.JobEnum;
import com.sankuai.sjst.rms.ls.print.common.PrinterEnum;
import com.sankuai.sjst.rms.ls.print.common.msg.MessageSender;
import com.sankuai.sjst.rms.ls.print.db.dao.BackupPrinterDao;
import com.sankuai.sjst.rms.ls.print.db.dao.JobDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterDao;
import com.sankuai.sjst.rms.ls.print.domain.BackupPrinterDO;
import com.sankuai.sjst.rms.ls.print.domain.JobDO;
import com.sankuai.sjst.rms.ls.print.domain.PrinterDO;
import com.sankuai.sjst.rms.ls.print.push.msg.JobScheduleMsg;
import com.sankuai.sjst.rms.ls.print.push.msg.JobStatusMsg;
import com.sankuai.sjst.rms.ls.print.service.JobService;
import com.sankuai.sjst.rms.ls.push.service.MsgCenterSender;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 打印任务：设备回报出票结果后更新任务并广播其状态；失败的任务改派给打印机的第一台可用备用打印机；
 * 重打、忽略、中断与按状态查询。查询只看最近一天的任务
 */
@Slf4j
@Singleton
public class JobServiceImpl implements JobService {

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day.
     */
    private static final long QUERY_PERIOD = 24 * 60 * 60 * 1000L;

    /**
     * 打印驱动任务状态里最后一个"仍在打印"的编码（3 打印提交中）
     */
    private static final int DEVICE_SUBMITTING = 3;

    @Inject
    JobDao jobDao;

    @Inject
    PrinterDao printerDao;

    @Inject
    MessageSender messageSender;

    @Inject
    MsgCenterSender msgCenterSender;

    @Inject
    BackupPrinterDao backupPrinterDao;

    @Inject
    public JobServiceImpl() {
    }

    /**
     * 设备回报的是打印驱动的任务状态：5 完成即打印成功；0~3（等待、提交、提交中）仍在打印，不改任务；
     * 其余（错误、打印机不存在、超时、开盖、缺纸、切刀故障等）即打印失败，改派备用打印机
     */
    @Override
    public void callback(String jobId, int status) {
        // A null id is rejected the same way as an unknown one.
        JobDO job = jobId == null ? null : jobDao.queryById(jobId);
        if (job == null) {
            throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
        }
        if (status == JobEnum.Status.PRINTED.getValue()) {
            updateStatus(job, JobEnum.Status.PRINTED, null);
        } else if (status < JobEnum.Status.PRINTING.getValue() || status > DEVICE_SUBMITTING) {
            updateStatus(job, JobEnum.Status.FAIL, "打印机出票失败（状态 " + status + "）");
            // The original stays failed and the backup gets a new job with its own id, so one
            // failed print can leave two records.
            sendToBackup(job);
        }
    }

    @Override
    public List<JobTO> queryList() {
        List<JobTO> jobs = new ArrayList<>();
        try {
            for (JobDO job : jobDao.queryRecent(System.currentTimeMillis() - QUERY_PERIOD)) {
                jobs.add(PrintConverter.toTO(job));
            }
        } catch (SQLException e) {
            throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
        }
        return jobs;
    }

    @Override
    public int queryFailedJobAmount() {
        try {
            int amount = 0;
            // Every failed job is loaded and filtered in memory; a job without a created time is
            // never counted.
            for (JobDO job : jobDao.queryByStatus(JobEnum.Status.FAIL.getValue())) {
                if (job.getCreatedTime() != null && job.getCreatedTime() >= System.currentTimeMillis() - QUERY_PERIOD) {
                    amount++;
                }
            }
            return amount;
        } catch (SQLException e) {
            throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
        }
    }

    /**
     * 重试：原任务重新发给打印机；补打：按原内容生成一个新任务
     */
    @Override
    public void reprint(String jobId, int reprintType) {
        // An unknown type and an unknown job raise the same error.
        JobEnum.ReprintType type = JobEnum.ReprintType.valueOf(reprintType);
        JobDO job = jobId == null ? null : jobDao.queryById(jobId);
        if (type == null || job == null) {
            throw new RmsException(ExceptionCode.REPRINT_PARAM_ERROR);
        }
        PrinterDO printer = printerDao.queryById(job.getPrinterId());
        // The job's original printer must still exist and not be deleted, also for ADD, which
        // copies the job to that same printer.
        if (printer == null || Boolean.TRUE.equals(printer.getDeleted())) {
            throw new RmsException(ExceptionCode.PRINT_PRINTER_EMPTY);
        }
        JobDO target = job;
        // ADD stores a new PRINTING job and leaves the original as it was; any other type resets
        // the original to PRINTING, clearing its fail reason, and resends it under the same id.
        if (type == JobEnum.ReprintType.ADD) {
            target = copyTo(job, printer);
        } else {
            updateStatus(job, JobEnum.Status.PRINTING, null);
        }
        send(target, printer);
    }

    /**
     * 忽略失败任务：不再计入失败数
     */
    @Override
    public void ignore(String jobId) {
        JobDO job = jobId == null ? null : jobDao.queryById(jobId);
        if (job == null) {
            throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
        }
        // Only failed jobs are removed, which is what takes them out of queryFailedJobAmount; any
        // other state does nothing.
        if (job.getStatus() != null && job.getStatus() == JobEnum.Status.FAIL.getValue()) {
            jobDao.delete(job);
        }
    }

    /**
     * 中断未完成的任务：置为失败，不改派
     */
    @Override
    public void interrupt(int interruptType) {
        // Every valid interrupt type leads to the same action: each job still PRINTING is set to
        // FAIL, with no backup dispatch.
        if (JobEnum.InterruptType.valueOf(interruptType) == null) {
            throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
        }
        try {
            for (JobDO job : jobDao.queryByStatus(JobEnum.Status.PRINTING.getValue())) {
                updateStatus(job, JobEnum.Status.FAIL, "打印已中断");
            }
        } catch (SQLException e) {
            throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
        }
    }

    @Override
    public void breakJob(String jobId) {
        JobDO job = jobId == null ? null : jobDao.queryById(jobId);
        if (job == null) {
            throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
        }
        // Only a printed job is refused; an already failed job is failed again with a new reason
        // and timestamp.
        if (job.getStatus() != null && job.getStatus() == JobEnum.Status.PRINTED.getValue()) {
            throw new RmsException(ExceptionCode.PRINT_JOB_FINISHED_CANNOT_BREAK);
        }
        updateStatus(job, JobEnum.Status.FAIL, "打印已中断");
    }

    /**
     * Backups are tried in DAO order; the first that exists, is not deleted and is not explicitly
     * stopped gets the copy, a null started flag counting as running. If none qualifies or the
     * query fails, the job just stays failed.
     */
    private void sendToBackup(JobDO job) {
        try {
            for (BackupPrinterDO backup : backupPrinterDao.queryByPrinter(job.getPrinterId())) {
                PrinterDO printer = printerDao.queryById(backup.getBackupPrinterId());
                if (printer != null && !Boolean.TRUE.equals(printer.getDeleted())
                        && !Integer.valueOf(PrinterEnum.Started.STOP.getValue()).equals(printer.getStarted())) {
                    send(copyTo(job, printer), printer);
                    return;
                }
            }
        } catch (SQLException e) {
            log.error("query backup printer fail, jobId={}", job.getId(), e);
        }
    }

    /**
     * Takes order, receipt, table and content from the job but printer id, name and owning device
     * from the target, starts as PRINTING with fresh timestamps, and is saved before returning so
     * the device's callback can find it by id.
     */
    private JobDO copyTo(JobDO job, PrinterDO printer) {
        JobDO copy = new JobDO();
        copy.setId(UUID.randomUUID().toString());
        copy.setOrderNo(job.getOrderNo());
        copy.setReceiptType(job.getReceiptType());
        copy.setReceiptName(job.getReceiptName());
        copy.setTableName(job.getTableName());
        copy.setContent(job.getContent());
        copy.setPrinterId(printer.getId());
        copy.setPrinterName(printer.getName());
        copy.setDeviceId(printer.getDeviceIdOwn());
        copy.setStatus(JobEnum.Status.PRINTING.getValue());
        copy.setCreatedTime(System.currentTimeMillis());
        copy.setModifyTime(copy.getCreatedTime());
        jobDao.save(copy);
        return copy;
    }

    /**
     * Each call persists the job and broadcasts the new status; a null failReason clears any
     * earlier reason.
     */
    private void updateStatus(JobDO job, JobEnum.Status status, String failReason) {
        job.setStatus(status.getValue());
        job.setFailReason(failReason);
        job.setModifyTime(System.currentTimeMillis());
        jobDao.update(job);
        messageSender.sendJobStatus(new JobStatusMsg(job.getId(), status.getValue(), job.getPrinterName(),
                job.getModifyTime()));
    }

    /**
     * The message goes to the printer's owning device, device 0 when that id is null.
     */
    void send(JobDO job, PrinterDO printer) {
        messageSender.sendJobSchedule(PrintConverter.intValue(printer.getDeviceIdOwn()), schedule(job, printer));
    }

    /**
     * Nullable printer settings become 0, buzz and TSPL become booleans by comparing against their
     * enum codes, and a missing created time is sent as 0.
     */
    static JobScheduleMsg schedule(JobDO job, PrinterDO printer) {
        JobScheduleMsg msg = new JobScheduleMsg();
        msg.setJobId(job.getId());
        msg.setData(job.getContent());
        msg.setDevId(PrintConverter.intValue(printer.getDeviceIdOwn()));
        msg.setPuid(printer.getPuid());
        msg.setBrand(printer.getBrand());
        msg.setModel(printer.getModel());
        msg.setWidth(PrintConverter.intValue(printer.getWidth()));
        msg.setBizz(Integer.valueOf(PrinterEnum.Buzz.BUZZ_ON.getValue()).equals(printer.getBuzz()));
        msg.setTspl(Integer.valueOf(PrinterEnum.Instruct.TSPL.getValue()).equals(printer.getInstruct()));
        msg.setBuzzTimes(PrintConverter.intValue(printer.getBuzzTimes()));
        msg.setBuzzLevel(PrintConverter.intValue(printer.getBuzzLevel()));
        msg.setPrintMethod(PrintConverter.intValue(printer.getPrintMethod()));
        msg.setFeedLine(PrintConverter.intValue(printer.getFeedLine()));
        msg.setReceiptType(PrintConverter.intValue(job.getReceiptType()));
        msg.setCreateTime(job.getCreatedTime() == null ? 0L : job.getCreatedTime());
        return msg;
    }
}
