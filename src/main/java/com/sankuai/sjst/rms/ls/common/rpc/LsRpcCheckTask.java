/*
 * Periodically starts the local RPC connection while capping how many start attempts are made.
 * Each polling run compares a shared static retry counter with the configured limit. Below the
 * limit, start() returns early when RPC is switched off, the POS is not logged in or the network
 * is offline. Otherwise it initialises ConnectManager if it is still in INIT and starts it once it
 * reaches INIT_FINISH. Once the limit is reached, a run stops any connection still in INIT_FINISH.
 * resetCurrentRetry lets callers allow a new round of attempts.
 */
package com.sankuai.sjst.rms.ls.common.rpc;

import com.sankuai.sjst.local.server.annotation.PollingTask;
import com.sankuai.sjst.ls.rpc.connect.ConnectManager;
import com.sankuai.sjst.ls.rpc.connect.domain.InitParam;
import com.sankuai.sjst.ls.rpc.connect.enums.ConnectStatus;
import com.sankuai.sjst.ls.sync.AbstractPollingTask;
import com.sankuai.sjst.rms.ls.common.cloud.NetUtil;
import com.sankuai.sjst.rms.ls.common.common.SettingUtil;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.math.b;

@Slf4j
@Singleton
@PollingTask(period = 60 * 1000, priority = 30, needNetwork = true, dataSync = false,module = "Common")
public class LsRpcCheckTask extends AbstractPollingTask {

    /**
     * Static and shared by start() and doAction(). It grows only when ConnectManager.start() is
     * actually called, so runs skipped by the preconditions do not use up attempts.
     */
    private static AtomicInteger currentRetry = new AtomicInteger(0);

    @Inject
    public LsRpcCheckTask() {
        //默认构造函数
    }

    /**
     * 重置重试次数
     */
    public static void resetCurrentRetry() {
        currentRetry.set(0);
    }

    /**
     * 启动RPC
     */
    public synchronized static void start() {
        if (!SettingUtil.isRpcOpen()) {
            return;
        }

        int retryTime = SettingUtil.getLsRcpRetryTime();
        // For example, with a limit of 3 and the counter at 3, nothing is attempted until
        // resetCurrentRetry sets it back to 0.
        if (currentRetry.get() >= retryTime || !MasterPosContext.isLogin() || !NetUtil.isOnline()) {
            return;
        }

        log.info("retry start rpc, time={}", currentRetry);
        if (ConnectManager.getStatus() == ConnectStatus.INIT) {
            // 启动前先设置参数
            InitParam initParam = new InitParam();
            initParam.setTenantId(b.d);
            initParam.setPoiId(MasterPosContext.getDelayedPoiId());
            ConnectManager.init(initParam, new RmsLsRpcMonitor());
        }

        // This is a separate check rather than an else branch, so a connection that reaches
        // INIT_FINISH during the init just above is started in the same call.
        if (ConnectManager.getStatus() == ConnectStatus.INIT_FINISH) {
            ConnectManager.start();
            currentRetry.addAndGet(1);
        }
    }

    @Override
    public void doAction() {
        // Shares the limit check with start(). Once attempts are used up, every later run stops a
        // connection left in INIT_FINISH instead of retrying.
        if (currentRetry.get() >= SettingUtil.getLsRcpRetryTime()) {
            // 判断是否已打开
            if (ConnectManager.getStatus() == ConnectStatus.INIT_FINISH) {
                log.info("[rpc connect] 兜底关闭连接");
                ConnectManager.stop();
            }
            return;
        }
        start();
    }

}
