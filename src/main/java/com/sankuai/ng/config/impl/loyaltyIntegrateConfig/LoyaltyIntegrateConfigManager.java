/*
 * Holds the loyalty-integration settings as one cached model, built on SingleConfigCache under the
 * LOYALTY_INTEGRATE event, and answers flag queries from it. Both query methods treat a missing
 * model, or a missing detail, as off, so callers get false rather than a null dereference before
 * any config has arrived.
 */
package com.sankuai.ng.config.impl.loyaltyIntegrateConfig;

import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.impl.SingleConfigCache;
import com.sankuai.ng.config.sdk.loyaltyIntegrateConfig.LoyaltyIntegrateConfig;
import com.sankuai.ng.config.sdk.loyaltyIntegrateConfig.LoyaltyIntegrateModel;

public final class LoyaltyIntegrateConfigManager extends SingleConfigCache<LoyaltyIntegrateModel> implements LoyaltyIntegrateConfig {

    public LoyaltyIntegrateConfigManager() {
        super(ConfigUpdateEvent.LOYALTY_INTEGRATE);
    }

    public static LoyaltyIntegrateConfigManager getInstance() {
        return LoyaltyIntegrateConfigManager.InstanceHolder.INSTANCE;
    }

    @Override
    public LoyaltyIntegrateModel getConfig() {
        return super.get();
    }

    @Override
    public boolean isEnabled(LoyaltyIntegrateModel config) {
        return config == null ? false : config.isEnabled();
    }

    @Override
    public boolean isIntegrationOn() {
        LoyaltyIntegrateModel config = get();
        if (config == null || config.getDetail() == null) {
            return false;
        }
        return config.getDetail().isIntegrationOn();
    }

    /**
     * The holder class delays creating the shared instance until getInstance first touches it. The
     * JVM's class-initialization rules make that one-time construction thread-safe without
     * locking.
     */
    private static class InstanceHolder {
        static final LoyaltyIntegrateConfigManager INSTANCE = new LoyaltyIntegrateConfigManager();
    }
}
