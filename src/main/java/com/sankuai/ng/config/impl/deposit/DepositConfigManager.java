/*
 * 押金配置在本机的持有者（单例），IConfigService.getDeposit() 交出它；该配置区的内容与读取方法随其同步处理和调用方加入。
 */
package com.sankuai.ng.config.impl.deposit;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.deposit.DepositConfig;

public final class DepositConfigManager extends ConfigHolderBase implements DepositConfig {

    private DepositConfigManager() {
    }

    public static DepositConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static final DepositConfigManager INSTANCE = new DepositConfigManager();
    }
}
