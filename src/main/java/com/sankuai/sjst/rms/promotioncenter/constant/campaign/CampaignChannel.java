/*
 * 营销活动的适用渠道（活动规则里的渠道编码）。各渠道的编码代码中没有给出，只立了代码用到的 POS（编码 1 为推测）。
 */
package com.sankuai.sjst.rms.promotioncenter.constant.campaign;

/**
 * A single channel constant. getValue gives its code, and no lookup from code to constant exists.
 */
public enum CampaignChannel {
    POS(1);

    private final int value;

    CampaignChannel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
