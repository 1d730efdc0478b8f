package com.sankuai.ng.config.events;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * 配置更新事件：某一模块的配置拉取并生效后经 RxBus 投递，值即更新的模块
 */
public enum ConfigUpdateEvent implements RxEvent {
    ASSET_CHARGE,
    BUSINESS,
    CAMPAIGN,
    COMMISSION_SCHEME,
    GOODS,
    LOYALTY_INTEGRATE,
    MANDATORY_DISH,
    PAD,
    PAY,
    PERMISSION,
    POI,
    SCAN,
    SELF_PICKUP,
    SHARED_RELATION,
    STAFF,
    WAIMAI
}
