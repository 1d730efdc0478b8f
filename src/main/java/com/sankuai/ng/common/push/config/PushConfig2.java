/*
 * Configuration the push client reads from the host app. It covers identity and client settings,
 * the polling and ack switches, the message store, logging, the executor, and factories for the
 * polling service and bind-token handler. BasePushConfig gives defaults for four of these methods.
 */
package com.sankuai.ng.common.push.config;

import com.sankuai.ng.common.network.NetworkProvider;
import com.sankuai.ng.common.push.PushLog.Printer2;
import com.sankuai.ng.common.push.db.ActionMessageService;

import java.util.concurrent.Executor;

/**
 * <p>
 * Push客户端配置
 * </p>
 */
public interface PushConfig2 {

    String getAppKey();

    PollingSettings getPushSettings();

    ClientConfig getClientConfig();

    boolean isPollingEnabled();

    ActionMessageService getMsgStore();

    Printer2 getLogConfig();

    boolean isAckEnabled();

    ClientInfo getClientInfo();

    Executor getExecutor();

    PollingService getPollingService();

    BindTokenHandler getBindTokenHandler();

    NetworkProvider getHttpConfig();

    /**
     * 埋点按它选择技术门户或业务的统计通道
     */
    boolean isTechPortal();
}
