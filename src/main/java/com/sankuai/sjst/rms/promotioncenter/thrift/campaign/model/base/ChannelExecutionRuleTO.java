/*
 * 活动在一个渠道上的执行规则：渠道编码（CampaignChannel）与生效时机（ExecutionType：下单、开台、结账时间等）。
 */
package com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.base;

public class ChannelExecutionRuleTO implements java.io.Serializable {

  /**
   * Public primitives default to 0, so an unset rule reads as channel 0 with execution type 0.
   */
  public int channelId;
  public int executionType;
}
