/*
 * Matches ConfigTO objects against one configuration key held from construction, by delegating to
 * OrderDishUtils.matchesConfigId.
 */
package com.sankuai.erp.waiter.ng.dish.menu.utils;

import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigTO;

/**
 * 判断配置键与配置对象配置键是否匹配
 */
public final class ConfigKeyMatcher implements CollectionUtils2.Matcher2 {
    private final String configKey;

    public ConfigKeyMatcher(String configKey) {
        this.configKey = configKey;
    }

    @Override
    public boolean compare(Object object) {
        // Elements must be ConfigTO; any other type fails the cast with ClassCastException.
        return OrderDishUtils.matchesConfigId(configKey, (ConfigTO) object);
    }
}
