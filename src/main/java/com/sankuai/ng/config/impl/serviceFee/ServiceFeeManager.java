/*
 * 服务费（餐位费）配置在本机的持有者（单例），IConfigService.getServiceFee() 交出它；该配置区的内容与读取方法随其同步处理和调用方加入。
 */
package com.sankuai.ng.config.impl.serviceFee;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.serviceFee.ServiceFeeConfig;

public final class ServiceFeeManager extends ConfigHolderBase implements ServiceFeeConfig {

    private ServiceFeeManager() {
    }

    public static ServiceFeeManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static final ServiceFeeManager INSTANCE = new ServiceFeeManager();
    }
}
