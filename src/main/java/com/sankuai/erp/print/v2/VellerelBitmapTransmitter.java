/*
 * Sends one job at a time to CentermMobileService and blocks until a status arrives or the wait
 * runs out. onTransmit3 resets the shared jobStatus field to WAITING and builds the job, queuing
 * each AndroidBitmap it renders. It then registers a listener that writes later statuses into that
 * same field. A polling loop watches the field until it leaves WAITING, the transmitter is
 * cancelled, or the size-based timeout passes. The result goes to the monitor reporter and to
 * jobStatusReporter, and only DONE counts as success.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.DriverApi;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.monitor.MonitorCacheRegistry;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public class VellerelBitmapTransmitter extends AsyncTransmitter<CommonJobBuilder> {
    private static final Logger2 log = LoggerFactory2.getLogger("VellerelTransmitter");

    public VellerelBitmapTransmitter(String puid, DriverContext driverContext,
                                  ChannelParamsProvider channelParamsProvider,
                                  JobQueue jobQueue, CommonJobBuilder deviceDriver,
                                  DataSender channel, DriverApi driverApi,
                                  DriverConfigWrapper configWrapper) {
        super(puid, driverContext, channelParamsProvider, jobQueue, deviceDriver, channel, driverApi, configWrapper);
    }

    @Override
    protected boolean onTransmit3(final PrintJobWrapper jobWrapper) {
        //初始化打印任务的状态
        jobStatus = JobStatus.WAITING;
        //默认超时等待时间
        long timeout = calcWaitTime(0, jobWrapper.isBitmap());
        try {
            int size = channel.build(jobWrapper, new CommonJobBuilder.BitmapCallback() {
                @Override
                public void render(IBitmap bitmap, ReceiptRenderType renderType) throws Exception {
                    // Only AndroidBitmap instances are queued; any other IBitmap is dropped
                    // without an error.
                    if (bitmap instanceof AndroidBitmap) {
                        CentermMobileService.addImage(0, ((AndroidBitmap) bitmap).getBitmap());
                    }
                }
            });

            // The listener only copies each reported status into the outer jobStatus field, which
            // is what ends the polling loop below.
            CentermMobileService.print(new StatusListener() {
                @Override
                public void onStatusChanged(JobStatus jobStatus) {
                    VellerelBitmapTransmitter.this.jobStatus = jobStatus;
                }
            });
            // Replaces the fallback with a wait computed from the size that the build call
            // returned.
            timeout = calcWaitTime(size, jobWrapper.isBitmap());
        } catch (Exception e) {
            //如果打印数据发送失败
            log.error("transmit()", e);
            // The exception is recorded against the job, and FAULT makes the polling loop exit at
            // once and report the job as failed.
            MonitorCacheRegistry.recordJobException(jobWrapper, e);
            jobStatus = JobStatus.FAULT;
        }
        // The timeout counts from after the build, not from method entry. For example, a 5000 ms
        // wait with a 100 ms transmit interval gives about 50 checks before TIMEOUT is set.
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
        // cancellation all count as a failed transfer.
        PrinterMonitorReporter.getInstance().reportJobTransferWithoutMessage(jobWrapper.getPuid(), jobWrapper.getJobId(), JobStatus.DONE == jobStatus);

        jobStatusReporter.onJobStatus(jobWrapper.getJobId(), jobStatus);


        return JobStatus.DONE != jobStatus ? false : true;
    }

}
