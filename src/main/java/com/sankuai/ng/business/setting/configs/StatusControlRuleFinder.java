/*
 * Finds the status control check values for one config key in a list of config-and-rule entries.
 * Entries are scanned in order, skipping any with a null config or categoryInfo or whose
 * configRules trip CollectionUtils2.a. The first entry whose configKey satisfies StringUtils2.a
 * with the requested key ends the search. Every miss returns null, never an empty map.
 */
package com.sankuai.ng.business.setting.configs;

import com.sankuai.ng.business.setting.configs.bean.ConfigAndRuleInfoTO;
import com.sankuai.ng.business.setting.configs.bean.ConfigRuleTO;
import com.sankuai.ng.business.setting.configs.bean.StatusControlCheckRule;
import com.sankuai.ng.business.setting.configs.bean.StatusControlRule;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.List;
import java.util.Map;

public final class StatusControlRuleFinder {

    private StatusControlRuleFinder() {
    }

    public static Map<String, StatusControlRule> getStatusControlCheckValues(List<ConfigAndRuleInfoTO> configAndRuleInfoList, String configKey) {
        if (CollectionUtils2.a(configAndRuleInfoList)) {
            return null;
        }
        for (ConfigAndRuleInfoTO item : configAndRuleInfoList) {
            if (item.config == null) {
                continue;
            }
            if (item.categoryInfo == null) {
                continue;
            }
            if (CollectionUtils2.a(item.configRules)) {
                continue;
            }
            if (StringUtils2.a(item.config.configKey, configKey)) {
                for (ConfigRuleTO ruleTO : item.configRules) {
                    // Only the first rule with ruleType 16 counts: its ruleValue goes to
                    // JsonUtils.a as a StatusControlCheckRule, and a null result returns null
                    // without trying later rules of that entry.
                    if (ruleTO.ruleType != 16) {
                        continue;
                    }
                    StatusControlCheckRule statusControlRule = JsonUtils.a(ruleTO.ruleValue, StatusControlCheckRule.class);
                    return statusControlRule != null ? statusControlRule.checkValue : null;
                }
                // 只查找第一个匹配的配置
                return null;
            }
        }
        return null;
    }

}
