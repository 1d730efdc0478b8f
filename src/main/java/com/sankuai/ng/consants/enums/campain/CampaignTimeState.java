/*
 * 活动按时间的筛选状态：NORMAL 当前时间内生效的活动，TIMEOUT 已不在生效时间内的活动，ALL 不按时间筛选。
 */
package com.sankuai.ng.consants.enums.campain;

public enum CampaignTimeState {
    ALL,
    NORMAL,
    TIMEOUT
}
