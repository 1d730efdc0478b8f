/*
 * 活动的执行规则：各渠道的执行规则列表。
 */
package com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.base;

public class CampaignExecutionTO implements java.io.Serializable {

  /**
   * A public field without accessors, read and written directly; it is null until assigned.
   */
  public java.util.List<ChannelExecutionRuleTO> channelExecutionRuleList;
}
