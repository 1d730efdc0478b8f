/*
 * A polling task that takes timed-out devices offline on each run. ControlService does the work
 * with a 30-minute limit, and this task only logs the ids it reports. LoginContextListener also
 * runs it once at startup.
 */
package com.sankuai.sjst.rms.ls.login.filter;

import com.sankuai.sjst.ls.sync.AbstractPollingTask;
import com.sankuai.sjst.rms.ls.login.db.dao.DeviceLoginInfoDao;
import com.sankuai.sjst.rms.ls.login.service.ControlService;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 定时检查设备连接：超过 30 分钟没有请求或心跳的在线设备（主收银除外）下线并收到超时登出通知。
 */
@Slf4j
@Singleton
public class DeviceConnectTimeoutTask extends AbstractPollingTask {

    /**
     * 30 minutes in milliseconds: 30 × 60 × 1000 = 1,800,000.
     */
    static final long TIMEOUT = 30 * 60 * 1000L;

    @Inject
    ControlService controlService;

    @Inject
    DeviceLoginInfoDao deviceLoginInfoDao;

    @Inject
    public DeviceConnectTimeoutTask() {
    }

    @Override
    public void doAction() {
        // The returned ids are the devices taken offline in this run, and a log line is written
        // only when there is at least one.
        List<Integer> offline = controlService.offlineTimeoutDevices(TIMEOUT);
        if (!offline.isEmpty()) {
            log.info("连接超时下线的设备：{}", offline);
        }
    }
}
