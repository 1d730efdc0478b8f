/*
 * 押金配置在本机的持有者（单例），IConfigService.getDeposit() 交出它。注册表里没有订金模块的处理器，
 * 订金开关不经同步写入，读取时为 null（调用方按没有订金配置处理）。
 */
package com.sankuai.ng.config.impl.deposit;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.deposit.DepositConfig;
import com.sankuai.ng.config.sdk.deposit.DepositSwitchConfig;

public final class DepositConfigManager extends ConfigHolderBase implements DepositConfig {

    private DepositConfigManager() {
    }

    /**
     * Returns the constant null on every call, since no field here holds a DepositSwitchConfig.
     */
    @Override
    public DepositSwitchConfig getDepositSwitchConfig() {
        return null;
    }

    public static DepositConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The JVM initializes this nested class once, on first use, so only one DepositConfigManager
     * exists.
     */
    private static class InstanceHolder {
        static final DepositConfigManager INSTANCE = new DepositConfigManager();
    }
}
