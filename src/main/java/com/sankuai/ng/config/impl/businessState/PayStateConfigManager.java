/*
 * 支付与设备绑定状态配置在本机的持有者（单例），IConfigService.getPayState() 交出它；该配置区的内容与读取方法随其同步处理和调用方加入。
 */
package com.sankuai.ng.config.impl.businessState;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.payState.PayStateConfig;

public final class PayStateConfigManager extends ConfigHolderBase implements PayStateConfig {

    private PayStateConfigManager() {
    }

    public static PayStateConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static final PayStateConfigManager INSTANCE = new PayStateConfigManager();
    }
}
