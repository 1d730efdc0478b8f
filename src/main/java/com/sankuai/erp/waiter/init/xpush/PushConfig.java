/*
 * 服务员端推送客户端的配置：登录状态取 ShopInfoManager；客户端身份为应用编码、设备 id 与版本号；
 * 只分发长连接送来的消息（不从云端拉取离线消息、不 ack）；消息去重表在内存里（停止推送时拉取处理器要它）；日志由 LogHelperInit 设置。
 */
package com.sankuai.erp.waiter.init.xpush;

import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.push.PushLog;
import com.sankuai.ng.common.push.config.BasePushConfig;
import com.sankuai.ng.common.push.config.ClientConfig;
import com.sankuai.ng.common.push.config.ClientInfo;
import com.sankuai.ng.common.push.config.PollingSettings;
import com.sankuai.ng.common.push.db.ActionMessageService;

import java.util.concurrent.Executor;

public class PushConfig extends BasePushConfig {

    /**
     * One store lives as long as this config, and getMsgStore returns the same object on every
     * call.
     */
    private final ActionMessageService msgStore = new PushMsgStore();

    @Override
    public PollingSettings getPushSettings() {
        // A new settings object on each call; its isLogin asks ShopInfoManager every time it is
        // called, rather than caching the answer.
        return new PollingSettings() {
            @Override
            public boolean isLogin() {
                return ShopInfoManager.getInstance().isLogin();
            }
        };
    }

    @Override
    public ClientConfig getClientConfig() {
        return new ClientConfig() {
            @Override
            public int getAppCode() {
                // AppInfo is read on each call, so a value set by AppBootstrap.init after this
                // object was built is still seen.
                return AppInfo.appCode;
            }

            @Override
            public int getDeviceId() {
                // Also read on each call, so a device id that changes after login is picked up.
                return ShopInfoManager.getInstance().getDeviceId();
            }

            @Override
            public int getAppVersionCode() {
                return AppInfo.versionCode;
            }

            @Override
            public int getClientType() {
                // The client type is the constant 0 for every call.
                return 0;
            }
        };
    }

    @Override
    public boolean isPollingEnabled() {
        return false;
    }

    @Override
    public ActionMessageService getMsgStore() {
        return msgStore;
    }

    @Override
    public PushLog.Printer2 getLogConfig() {
        // Returns null, so this config supplies no printer of its own.
        return null;
    }

    @Override
    public boolean isAckEnabled() {
        return false;
    }

    @Override
    public ClientInfo getClientInfo() {
        // Client info and, below, the executor are also returned as null.
        return null;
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
