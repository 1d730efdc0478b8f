/*
 * 收银支付功能配置在本机的持有者（单例），IConfigService.getPayState() 交出它：同步来的支付功能配置（未同步时为 null）。
 */
package com.sankuai.ng.config.impl.businessState;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.payState.PayStateConfig;
import com.sankuai.ng.config.sdk.payState.PayStateModel;

public final class PayStateConfigManager extends ConfigHolderBase implements PayStateConfig {

    private volatile PayStateModel model;

    private PayStateConfigManager() {
    }

    public static PayStateConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void update(PayStateModel model) {
        this.model = model;
    }

    @Override
    public PayStateModel getPayStateModel() {
        return model;
    }

    private static class InstanceHolder {
        static final PayStateConfigManager INSTANCE = new PayStateConfigManager();
    }
}
