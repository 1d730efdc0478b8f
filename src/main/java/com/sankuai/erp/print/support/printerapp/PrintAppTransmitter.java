/*
 * Sends print and cash-box jobs through the print app's service channel and, for print jobs, waits
 * for the app to report a result. sendJob works on a wrapper around a new PrintJob made from the
 * given one. When the print app V2 is ready, buildJob renders that job into raw instruction bytes.
 * The job is then transmitted and PrintAppManager is polled until the job leaves WAITING, the job
 * is cancelled, or the deadline from computeTimeout passes. It then records data size, reports the
 * transfer and notifies the listener. openCashBox does the same prepare-and-transmit steps but
 * never polls for a result.
 */
package com.sankuai.erp.print.support.printerapp;

import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.ConnectionSettings;
import com.sankuai.erp.core.driver.DriverChannel;
import com.sankuai.erp.core.driver.DriverListener;
import com.sankuai.erp.core.driver.JobCounter;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.StreamUtils;
import com.sankuai.erp.core.utils.StringUtils2;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.erp.core.monitor.MonitorCache;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.print.support.printerapp.utils.TimeTracer;
import com.sankuai.erp.print.v2.AndroidEnvironment;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.io.ByteArrayOutputStream;

/**
 * 通过打印APP发送打印任务
 */

public class PrintAppTransmitter extends AsyncTransmitter<CommonJobBuilder> {
    /**
     * 文本数据量预估因子
     */
    private static final double TEXT_BYTES_DIVISOR = 0.5;
    /**
     * 图片数据量预估因子
     */
    private static final int BITMAP_BYTES_DIVISOR = 13;

    private static final Logger LOG = LoggerFactory.getLogger("PrintAppTransmitter");

    PrintAppTransmitter(String puid, JobCounter jobCounter,
                        ConnectionSettings connectionSettings,
                        JobQueue jobQueue,
                        CommonJobBuilder builder,
                        DriverChannel channel,
                        DriverListener listener,
                        DriverConfigWrapper driverConfigWrapper) {
        super(puid, jobCounter, connectionSettings, jobQueue, builder, channel, listener,
                driverConfigWrapper);
    }

    @Override
    protected boolean sendJob(PrintJobWrapper job) {
        // Any other channel type returns false without notifying the listener.
        if (channel instanceof PrintAppServiceChannel) {
            // buildJob rewrites the wrapper's job in place, so it runs on a wrapper around a new
            // PrintJob rather than on the one passed in.
            PrintJob original = new PrintJob(job.printJob);
            PrintJobWrapper printAppJob = new PrintJobWrapper(original, null);

            // A ready V2 app gets locally built instructions. An older app gets non-raw jobs
            // unbuilt and rejects RAW_DATA jobs with FAULT.
            if (PrintAppHelper.isPrintAppV2Ready(AndroidEnvironment.getAppContext())) {
                try {
                    buildJob(jobBuilder, printAppJob);
                    LOG.info("printAppJobBuilder->buildJob  成功");

                } catch (Exception e) {
                    listener.onJobStatus(printAppJob.getJobId(), JobStatus.FAULT);
                    LOG.error("printAppJobBuilder->buildJob  失败", e);
                    return false;
                }
            } else if (JobType.RAW_DATA == printAppJob.getType()) {
                listener.onJobStatus(printAppJob.getJobId(), JobStatus.FAULT);
                LOG.error("onTransmit->旧版本打印APP不支持指令打印");
                return false;
            }

            // status is an inherited field. The loop below keeps polling only while it stays
            // WAITING.
            status = JobStatus.WAITING;

            PrintAppServiceChannel printAppServiceChannel = (PrintAppServiceChannel) channel;
            //监控打标
            TimeTracer.begin("job_duration");
            //1、发送指令
            printAppServiceChannel.transmit(printAppJob);

            //2、轮询打印结果//返回任务处理结果
            long intervalTime = computeTimeout(printAppJob);
            long startTime = TimeUtils.currentMillis();

            LOG.info("轮训等待开始，任务关键时间点:startTime={},intervalTime={}", startTime, intervalTime);

            // If cancelled is set, status stays WAITING, the listener receives WAITING and the
            // method returns false.
            while (!cancelled.get() && JobStatus.WAITING == status) {
                //任务超时
                if (startTime + intervalTime < TimeUtils.currentMillis()) {
                    status = JobStatus.TIMEOUT;
                    break;
                }
                //按配置的间隔查询一次任务状态
                CommonUtils.quietSleep(connectionParameter.getTransmitJobInterval());
                status = PrintAppManager.getInstance().queryJobStatus(printAppJob.getJobId());
                //开始后5秒内任务不存在时，仍认定任务处于进行中
                if (TimeUtils.currentMillis() - startTime < 5 * 1000 &&
                        JobStatus.JOB_NOT_EXISTS == status) {
                    status = JobStatus.WAITING;
                }
            }

            TimeTracer.end("job_duration", "任务打印结束" + status.getStatus() + "jobId=" + printAppJob.getJobId());

            LOG.info("通过打印APP出单:jobId={}", printAppJob.getJobId());

            // Raw jobs count bytes of print data. Other jobs count characters of the template, and
            // nothing is recorded if both are empty.
            if (original.getType() == JobType.RAW_DATA && original.getPrintData() != null) {
                MonitorCache.addTransmitDataSize(job.getJobId(), original.getPrintData().length);
            } else if (original.getType() != JobType.RAW_DATA && !StringUtils2.isEmpty
                    (original.getTemplate())) {
                MonitorCache.addTransmitDataSize(job.getJobId(), original.getTemplate().length());
            }

            PrinterMonitorReporter.getInstance().reportJobTransfer(job.getPuid(), job
                            .getJobId(),
                    JobStatus.DONE == status);

            listener.onJobStatus(printAppJob.getJobId(), status);
            // Only DONE counts as success. TIMEOUT, FAULT and other statuses return false after
            // the listener is told.
            return JobStatus.DONE == status;
        }
        return false;
    }

    /**
     * 计算等待打印结果的超时时长
     * 1、如果不是指令，按构建耗时*1.5加上数据传输估算时长
     * 2、如果是指令，按图片或文本的数据量估算传输时长
     * 3、最后加上查询反馈超时时长
     */
    private long computeTimeout(PrintJobWrapper job) {
        // A null job yields 0, without even the feedback timeout added.
        if (job == null) {
            return 0;
        }
        long txTime = 0;
        // For non-raw jobs, a full build on a separate copy is timed. The time is scaled by 1.5,
        // then 15100 ms is added per whole 2000 bytes of output. For example, 200 ms and 4500
        // bytes give 300 + 2 × 15100 = 30500 ms.
        if (job.getType() != JobType.RAW_DATA) {
            long startTime = TimeUtils.currentMillis();
            PrintJobWrapper timingJob = new PrintJobWrapper(new PrintJob(job.printJob), null);
            try {
                buildJob(jobBuilder, timingJob);
            } catch (Exception e) {
                // A failed build is only logged. The elapsed time still counts, and with no print
                // data the estimate is the build time alone.
                LOG.error("getTimeOut->buildPrinterAppJob：计算构建耗时失败", e);
            }
            long buildTime = TimeUtils.currentMillis() - startTime;
            buildTime = (long) ((buildTime) * 1.5);
            int length = 0;
            if (timingJob.getPrintData() != null) {
                length = timingJob.getPrintData().length;
                txTime = buildTime + ((length / 2000) * 15100);
            } else {
                txTime = buildTime;
            }

            // Drops the built bytes from the timing copy once their length has been read.
            timingJob.printJob.setPrintData(null);
        } else {
            if (job.getPrintData() != null) {
                // Bitmaps estimate length / 13, so 26000 bytes gives 2000 ms. Text divides by 0.5,
                // which doubles the length, so 1000 bytes gives 2000 ms.
                if (job.isBitmap()) {
                    //图片
                    txTime = job.getPrintData().length / BITMAP_BYTES_DIVISOR;
                } else {
                    //文本
                    txTime = (long) (job.getPrintData().length / TEXT_BYTES_DIVISOR);
                }
            }
            // Null or very short data, such as a bitmap under 13 bytes, falls back to the
            // inherited read timeout for that kind of data.
            if (txTime <= 0) {
                txTime = getReadTimeout(job.isBitmap());
            }
        }
        return txTime + connectionParameter.getQueryFeedBackTimeout();
    }

    /**
     * 发送打印数据之前，构建打印任务
     */
    private void buildJob(CommonJobBuilder jobBuilder, PrintJobWrapper job) throws Exception {
        // sendJob and openCashBox turn this exception into FAULT. computeTimeout only logs it.
        if (jobBuilder == null) {
            throw new Exception("mJobBuilder初始化异常");
        }

        if (job == null) {
            return;
        }

        // Both sink callbacks append to one buffer in arrival order and skip null or empty chunks.
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            jobBuilder.build(job, new CommonJobBuilder.DataSink() {
                @Override
                public void onRenderData(byte[] data, ReceiptRenderType renderType) {
                    if (data != null && data.length > 0) {
                        outputStream.write(data, 0, data.length);
                    }
                }

                @Override
                public void onData(byte[] data) {
                    if (data != null && data.length > 0) {
                        outputStream.write(data, 0, data.length);
                    }
                }
            });
            //设置指令类型
            job.printJob.setType(JobType.RAW_DATA);
            job.printJob.setContainsInstructions(true);
            //用构建后的指令替换原始数据
            job.printJob.setPrintData(outputStream.toByteArray());
        } finally {
            // Closing a ByteArrayOutputStream has no effect on the array already taken by
            // toByteArray.
            StreamUtils.closeQuietly(outputStream);
        }
    }

    @Override
    protected void openCashBox(PrintJobWrapper job) {
        // This uses the same preparation as sendJob but is fire-and-forget. The listener hears
        // only FAULT on failure, and no result is awaited or reported.
        if (channel instanceof PrintAppServiceChannel) {
            PrintJob original = new PrintJob(job.printJob);
            PrintJobWrapper printAppJob = new PrintJobWrapper(original, null);

            if (PrintAppHelper.isPrintAppV2Ready(AndroidEnvironment.getAppContext())) {
                try {
                    buildJob(jobBuilder, printAppJob);

                    LOG.info("onOpenCashBox->buildJob  成功");

                } catch (Exception e) {
                    listener.onJobStatus(printAppJob.getJobId(), JobStatus.FAULT);
                    LOG.error("onOpenCashBox->buildJob  失败", e);
                    return;
                }
            } else if (JobType.RAW_DATA == printAppJob.getType()) {
                listener.onJobStatus(printAppJob.getJobId(), JobStatus.FAULT);
                LOG.error("onOpenCashBox->旧版本打印APP不支持指令打印");
                return;
            }

            PrintAppServiceChannel printAppServiceChannel = (PrintAppServiceChannel) channel;
            printAppServiceChannel.transmit(printAppJob);
        }
    }
}
