/*
 * 短信营销配置在本机的持有者（单例），IConfigService.getSms() 交出它：同步来的短信验证规则整体替换存下（读取方法随其调用方加入）。
 */
package com.sankuai.ng.config.impl.sms;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.sms.SmsConfig;
import com.sankuai.ng.config.sdk.sms.SmsVerifyRule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class SmsManager extends ConfigHolderBase implements SmsConfig {

    private volatile List<SmsVerifyRule> items = Collections.emptyList();

    private SmsManager() {
    }

    public static SmsManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void replaceAll(Collection<SmsVerifyRule> collection) {
        this.items = collection == null ? Collections.<SmsVerifyRule>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(collection));
    }

    private static class InstanceHolder {
        static final SmsManager INSTANCE = new SmsManager();
    }
}
