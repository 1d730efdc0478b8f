/*
 * 收银支付功能配置在本机的持有者（单例），IConfigService.getPayState() 交出它：同步来的支付功能配置（未同步时为 null）；
 * 更新后（已登录时）投递 ConfigUpdateEvent.PAY_STATE。
 */
package com.sankuai.ng.config.impl.businessState;

import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.impl.SingleConfigCache;
import com.sankuai.ng.config.sdk.payState.PayStateConfig;
import com.sankuai.ng.config.sdk.payState.PayStateModel;

public final class PayStateConfigManager extends SingleConfigCache<PayStateModel> implements PayStateConfig {

    /**
     * PAY_STATE is passed to the base class as this cache's event constant.
     */
    private PayStateConfigManager() {
        super(ConfigUpdateEvent.PAY_STATE);
    }

    public static PayStateConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public PayStateModel getPayStateModel() {
        // Delegates to the inherited get of SingleConfigCache<PayStateModel>; no state is kept in
        // this subclass.
        return get();
    }

    /**
     * INSTANCE is created once, when InstanceHolder is first loaded by getInstance, so every
     * caller shares it.
     */
    private static class InstanceHolder {
        static final PayStateConfigManager INSTANCE = new PayStateConfigManager();
    }
}
