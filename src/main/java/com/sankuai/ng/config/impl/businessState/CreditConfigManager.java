/*
 * 挂账配置在本机的持有者（单例），IConfigService.getCredit() 交出它；该配置区的内容与读取方法随其同步处理和调用方加入。
 */
package com.sankuai.ng.config.impl.businessState;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.credit.CreditConfig;

public final class CreditConfigManager extends ConfigHolderBase implements CreditConfig {

    private CreditConfigManager() {
    }

    public static CreditConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static final CreditConfigManager INSTANCE = new CreditConfigManager();
    }
}
