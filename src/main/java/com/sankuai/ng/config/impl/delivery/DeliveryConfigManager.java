/*
 * 配送配置在本机的持有者（单例），IConfigService.getDelivery() 交出它；该配置区的内容与读取方法随其同步处理和调用方加入。
 */
package com.sankuai.ng.config.impl.delivery;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.delivery.DeliveryConfig;

/**
 * No fields and no overrides, so this class adds nothing beyond what DeliveryConfig and
 * ConfigHolderBase supply.
 */
public final class DeliveryConfigManager extends ConfigHolderBase implements DeliveryConfig {

    private DeliveryConfigManager() {
    }

    public static DeliveryConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Lazy holder: the manager is built on the first getInstance call and reused afterward.
     */
    private static class InstanceHolder {
        static final DeliveryConfigManager INSTANCE = new DeliveryConfigManager();
    }
}
