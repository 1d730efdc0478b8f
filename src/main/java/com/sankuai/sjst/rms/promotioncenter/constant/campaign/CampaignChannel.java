/*
 * 营销活动的适用渠道（活动规则里的渠道编码）。各渠道的编码代码中没有给出，这里只立类型。
 */
package com.sankuai.sjst.rms.promotioncenter.constant.campaign;

public enum CampaignChannel {
}
