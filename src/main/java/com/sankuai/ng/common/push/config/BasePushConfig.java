/*
 * A partial PushConfig2 that supplies defaults for four of its methods. Each call returns a new
 * DefaultPullMsgHandler or DefaultBindTokenHandler. The app key and HTTP config are null, and
 * subclasses implement the rest.
 */
package com.sankuai.ng.common.push.config;

import com.sankuai.ng.common.network.NetworkProvider;
import com.sankuai.ng.common.push.bind.DefaultBindTokenHandler;
import com.sankuai.ng.common.push.pull.DefaultPullMsgHandler;

public abstract class BasePushConfig implements PushConfig2 {
    @Override
    public PollingService getPollingService() {
        return new DefaultPullMsgHandler();
    }

    @Override
    public BindTokenHandler getBindTokenHandler() {
        return new DefaultBindTokenHandler();
    }

    @Override
    public String getAppKey() {
        return null;
    }

    @Override
    public NetworkProvider getHttpConfig() {
        return null;
    }
}
