/*
 * Sends serial-port print jobs through a SerialCommChannel. Everything except the logger and the
 * query timeout comes from PreventThrowTransmitter.
 */
package com.sankuai.erp.core.driver.comV2;

import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DriverApi;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.driver.PreventThrowTransmitter;
import com.sankuai.erp.core.driver.Transport;
import com.sankuai.erp.core.parser.instruction.InstructionSet;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

/**
 * 串口打印任务发送器
 */
public class CommTransmitter extends PreventThrowTransmitter<ByteArrayJobBuilder, SerialCommChannel> {

    final Logger2 logger3 = LoggerFactory2.getLogger( "CommTransmitterV2");

    public CommTransmitter(String identifier, DriverContext driverContext, ChannelParamsProvider channelParamsProvider, JobQueue jobQueue, ByteArrayJobBuilder jobBuilder, SerialCommChannel channel, InstructionSet instructionSet, DriverApi driverApi, DriverConfigWrapper driverConfigWrapper,  Transport transport) {
        super(identifier, driverContext, channelParamsProvider, jobQueue, jobBuilder, channel, instructionSet, driverApi, driverConfigWrapper, transport);
    }

    /**
     * 计算查询超时
     *
     * @param jobCount              没出结果的 任务数
     * @param isContinuousAskStatus 是否是持续询问
     * @param isTp                  是否是票据
     * @return 查询超时时间
     */
    @Override
    public int calcQueryTimeout(int jobCount, boolean isContinuousAskStatus, boolean isTp) {
        // Negative job counts are clamped to 0, so the timeout never drops below the base read
        // timeout.
        jobCount = Math.max(jobCount, 0);
        int timeout = getReadTimeout(isTp);
        // Each pending job adds 2 when isTp is set and 24 otherwise; continuous polling then
        // doubles the total. Example: with base T and 3 pending jobs, isTp false, continuous
        // polling gives (T + 72) * 2 = 2T + 144.
        timeout = isTp ? (timeout + (jobCount * 2)) : (timeout + (jobCount * 12 * 2));
        timeout = isContinuousAskStatus ? timeout * 2 : timeout;
        return timeout;
    }

    @Override
    public Logger2 getLogger() {
        return logger3;
    }
}
