/*
 * 短信营销配置在本机的持有者（单例），IConfigService.getSms() 交出它；该配置区的内容与读取方法随其同步处理和调用方加入。
 */
package com.sankuai.ng.config.impl.sms;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.sms.SmsConfig;

public final class SmsManager extends ConfigHolderBase implements SmsConfig {

    private SmsManager() {
    }

    public static SmsManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static final SmsManager INSTANCE = new SmsManager();
    }
}
