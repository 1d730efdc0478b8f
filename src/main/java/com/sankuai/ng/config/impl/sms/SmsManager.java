/*
 * 短信营销配置在本机的持有者（单例），IConfigService.getSms() 交出它：同步来的短信验证规则整体替换存下，按类型交出一条规则。
 */
package com.sankuai.ng.config.impl.sms;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.sms.SmsConfig;
import com.sankuai.ng.config.sdk.sms.SmsConfigRuleType;
import com.sankuai.ng.config.sdk.sms.SmsRule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class SmsManager extends ConfigHolderBase implements SmsConfig {

    /**
     * Starts empty rather than null, and each replacement is a read-only snapshot swapped in by
     * one volatile write.
     */
    private volatile List<SmsRule> items = Collections.emptyList();

    private SmsManager() {
    }

    public static SmsManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void replaceAll(Collection<SmsRule> collection) {
        // Copying first detaches the stored list from the caller's collection, and a null
        // collection resets the rules to empty.
        this.items = collection == null ? Collections.<SmsRule>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(collection));
    }

    @Override
    public SmsRule getRule(SmsConfigRuleType type) {
        // The for-each reads the volatile field once, so the whole scan uses one snapshot even if
        // replaceAll runs meanwhile. The first match in stored order wins when two rules share a
        // type, and null comes back when nothing matches or before any replaceAll.
        for (SmsRule rule : items) {
            if (rule.getRuleType() == type) {
                return rule;
            }
        }
        return null;
    }

    private static class InstanceHolder {
        static final SmsManager INSTANCE = new SmsManager();
    }
}
