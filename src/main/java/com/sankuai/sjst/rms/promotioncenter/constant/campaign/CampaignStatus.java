/*
 * 营销活动的状态（活动规则里的状态编码）。代码只用到未开始与进行中，编码 1、2 为推测。
 */
package com.sankuai.sjst.rms.promotioncenter.constant.campaign;

/**
 * Two statuses only. getValue yields the code, and there is no reverse lookup from code to
 * constant.
 */
public enum CampaignStatus {
    NOT_STARTED(1),
    UNDERWAY(2);

    private final int value;

    CampaignStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
