/*
 * 团购配置的读取接口，IConfigService 按此类型交出该配置区（成员随其调用方加入）。
 */
package com.sankuai.ng.config.sdk.groupBuy;

public interface GroupBuyConfig {

    /** 团购（聚单）开关；未同步时为 null */
    GroupBuyStatus getStatus();
}
