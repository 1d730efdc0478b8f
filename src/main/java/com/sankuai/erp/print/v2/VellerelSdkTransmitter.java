/*
 * Sends a job as a list of SDK commands and waits for its outcome. onTransmit3 sets jobStatus to
 * WAITING and builds the job with a callback whose onCommandsReady passes non-empty command lists
 * to VellerelSdkService.print. That print's listener writes each status back into jobStatus and
 * records the command count for the job. A polling loop then waits for a status change,
 * cancellation or timeout, and reports the result. Only DONE counts as success.
 */
package com.sankuai.erp.print.v2;

import com.landicorp.android.eptapi.device.Printer;
import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.DriverApi;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.monitor.MonitorCacheRegistry;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.Collection;
import java.util.List;

public class VellerelSdkTransmitter extends AsyncTransmitter<VellerelJobBuilder> {
    private static final Logger2 log = LoggerFactory2.getLogger("VellerelTransmitter");

    public VellerelSdkTransmitter(String printerService, DriverContext context, ChannelParamsProvider connectionParameter, JobQueue jobQueue, VellerelJobBuilder driver, DataSender channel, DriverApi side, DriverConfigWrapper config) {
        super(printerService, context, connectionParameter, jobQueue, driver, channel, side, config);
    }


    @Override
    protected boolean onTransmit3(final PrintJobWrapper jobWrapper) {
        jobStatus = JobStatus.WAITING;
        // This is the fallback wait for size 0. It stays in force if the build throws.
        long timeout = calcWaitTime(0, jobWrapper.isBitmap());
        try {
            // The count returned by build goes straight into calcWaitTime as the size, replacing
            // the fallback wait.
            timeout = calcWaitTime(channel.build(jobWrapper, new VellerelJobBuilder.PrintJobCallback() {
                @Override
                public void onCommandsReady(final List<Printer.c> commands) throws Exception {
                    // A null or empty list prints nothing and registers no listener, so jobStatus
                    // stays WAITING unless another list is printed.
                    if (!CollectionUtil.isAnyEmpty(commands, new Collection[0])) {
                        VellerelSdkService.print(commands, new StatusListener() {
                            @Override
                            public void onStatusChanged(JobStatus status) {
                                jobStatus = status;
                                // Each arriving status records commands.size() as transmitted data
                                // for this job.
                                MonitorCacheRegistry.addTransmitDataSize(jobWrapper.getJobId(), commands.size());
                            }
                        });
                    }
                }

                @Override
                public void render(IBitmap bitmap, ReceiptRenderType renderType) throws Exception {
                }
            }), jobWrapper.isBitmap());
        } catch (Exception e) {
            //如果打印数据发送失败
            log.error("transmit()", e);
            // FAULT makes the polling loop exit at once, and the job is reported as failed.
            jobStatus = JobStatus.FAULT;
        }
        // The timeout counts from after the build. For example, a 3000 ms wait with a 100 ms
        // transmit interval gives about 30 checks before TIMEOUT is set.
        long startTime = TimeUtils.currentMillis();
        //打印完成任务的状态
        while (!cancelled.get() && JobStatus.WAITING == jobStatus) {
            //超过最大等待时间，开启下一个打印任务
            if (startTime + timeout < TimeUtils.currentMillis()) {
                jobStatus = JobStatus.TIMEOUT;
                break;
            }
            //等待时间间隔
            CommonUtils.quietSleep(connectionParameter.getTransmitJobInterval());
        }
        // Success is reported only for DONE; TIMEOUT, FAULT, or a WAITING status left by
        // cancellation count as failure.
        PrinterMonitorReporter.getInstance()
                .reportJobTransferWithoutMessage(jobWrapper.getPuid(), jobWrapper.getJobId(), JobStatus.DONE == jobStatus);

        jobStatusReporter.onJobStatus(jobWrapper.getJobId(), jobStatus);


        return JobStatus.DONE != jobStatus ? false : true;
    }

}
