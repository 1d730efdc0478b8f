/*
 * Supplies the push library with this server's settings, reading AppProperties and
 * MasterPosContext on each call rather than caching them. Login state, device id, app code and
 * version come from those sources. Message bookkeeping goes to the injected ActionService, and log
 * lines go to an slf4j logger. clientInfo stays null until setClientInfo is called.
 */
package com.sankuai.sjst.local.server.mns;

import com.sankuai.ng.common.push.PushLog;
import com.sankuai.ng.common.push.config.BasePushConfig;
import com.sankuai.ng.common.push.config.ClientConfig;
import com.sankuai.ng.common.push.config.ClientInfo;
import com.sankuai.ng.common.push.config.PollingSettings;
import com.sankuai.ng.common.push.db.ActionMessageService;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.config.MnsConfig;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;

import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 本地服务的推送客户端配置：消息去重表用 ActionService（配了 mns.cloud 时启用拉取与 ack），登录状态取主 POS 上下文，日志写到 mns.logName 指定的 logger，
 * 应用编码取 mns.cloud.appCode；客户端身份（ClientInfo）由 MnsContextListener 启动时设置。
 */
@Singleton
public class PushConfig extends BasePushConfig {

    @Inject
    ActionService actionService;

    private ClientInfo clientInfo;

    @Inject
    public PushConfig() {
    }

    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    @Override
    public PollingSettings getPushSettings() {
        return new PollingSettings() {
            @Override
            public boolean isLogin() {
                // Evaluated on every call, so the library sees login changes as they happen.
                return MasterPosContext.isLogin();
            }
        };
    }

    @Override
    public ClientConfig getClientConfig() {
        return new ClientConfig() {
            @Override
            public int getAppCode() {
                MnsConfig mns = AppProperties.getInstance().getMns();
                // Returns 0 when no mns or mns.cloud section is configured.
                return mns == null || mns.getCloud() == null ? 0 : mns.getCloud().getAppCode();
            }

            @Override
            public int getDeviceId() {
                Integer deviceId = MasterPosContext.getDeviceId();
                // A missing device id becomes 0 instead of failing on unboxing.
                return deviceId == null ? 0 : deviceId;
            }

            @Override
            public int getAppVersionCode() {
                return AppProperties.getInstance().getVersionCode();
            }

            /**
             * 本地服务不分业务线
             */
            @Override
            public int getClientType() {
                return 0;
            }
        };
    }

    /**
     * 配了云端（mns.cloud）才从云端拉取离线消息并 ack；否则只分发通道送来的消息
     */
    @Override
    public boolean isPollingEnabled() {
        MnsConfig mns = AppProperties.getInstance().getMns();
        // True only when both mns and mns.cloud are configured.
        return mns != null && mns.getCloud() != null;
    }

    @Override
    public ActionMessageService getMsgStore() {
        return actionService;
    }

    @Override
    public PushLog.Printer2 getLogConfig() {
        MnsConfig mns = AppProperties.getInstance().getMns();
        // The logger name falls back to mns when no name is configured, and it is looked up once
        // per getLogConfig call.
        final Logger logger = LoggerFactory.getLogger(mns == null || mns.getLogName() == null ? "mns" : mns.getLogName());
        return new PushLog.Printer2() {
            @Override
            public void print(int level, String tag, String msg, Throwable t) {
                // The level argument is ignored: lines without a throwable go to info, and lines
                // with one go to warn with the stack trace.
                if (t == null) {
                    logger.info("[{}] {}", tag, msg);
                } else {
                    logger.warn("[{}] {}", tag, msg, t);
                }
            }
        };
    }

    @Override
    public boolean isAckEnabled() {
        // Acks are on regardless of configuration.
        return true;
    }

    @Override
    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    @Override
    public Executor getExecutor() {
        return null;
    }

    @Override
    public boolean isTechPortal() {
        return false;
    }
}
