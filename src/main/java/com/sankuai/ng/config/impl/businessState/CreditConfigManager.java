/*
 * 挂账配置在本机的持有者（单例），IConfigService.getCredit() 交出它：同步来的挂账配置（未同步时为 null）；
 * 更新后（已登录时）投递 ConfigUpdateEvent.ON_CREDIT。
 */
package com.sankuai.ng.config.impl.businessState;

import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.impl.SingleConfigCache;
import com.sankuai.ng.config.sdk.credit.CreditConfig;
import com.sankuai.ng.config.sdk.credit.CreditModel;

public final class CreditConfigManager extends SingleConfigCache<CreditModel> implements CreditConfig {

    /**
     * The private constructor leaves getInstance as the only access point. ON_CREDIT is handed to
     * SingleConfigCache as this cache's event.
     */
    private CreditConfigManager() {
        super(ConfigUpdateEvent.ON_CREDIT);
    }

    public static CreditConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public CreditModel getCreditModel() {
        // Delegates to the inherited get, so callers see whatever the cache currently holds.
        return get();
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and class
     * initialization runs once, so concurrent first calls still get one object.
     */
    private static class InstanceHolder {
        static final CreditConfigManager INSTANCE = new CreditConfigManager();
    }
}
