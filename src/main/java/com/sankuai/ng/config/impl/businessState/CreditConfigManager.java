/*
 * 挂账配置在本机的持有者（单例），IConfigService.getCredit() 交出它：同步来的挂账配置（未同步时为 null）。
 */
package com.sankuai.ng.config.impl.businessState;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.credit.CreditConfig;
import com.sankuai.ng.config.sdk.credit.CreditModel;

public final class CreditConfigManager extends ConfigHolderBase implements CreditConfig {

    private volatile CreditModel model;

    private CreditConfigManager() {
    }

    public static CreditConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void update(CreditModel model) {
        this.model = model;
    }

    @Override
    public CreditModel getCreditModel() {
        return model;
    }

    private static class InstanceHolder {
        static final CreditConfigManager INSTANCE = new CreditConfigManager();
    }
}
