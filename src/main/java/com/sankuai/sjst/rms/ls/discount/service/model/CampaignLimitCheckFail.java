/*
 * Plain data holder for one failed campaign limit check: the campaign, the discount numbers and
 * goods involved, and the exceeded, used and limit counts.
 */
package com.sankuai.sjst.rms.ls.discount.service.model;

import java.util.Map;
import java.util.Set;

import lombok.Data;

@Data
public class CampaignLimitCheckFail {
    /**
     * 错误类型
     */
    public Integer type;
    /**
     * 活动ID
     */
    public Long campaignId;
    /**
     * 优惠单号
     */
    public Set<String> discountNo;
    /**
     * 商品id
     */
    public Set<Long> skuIds;
    /**
     * 商品名称
     */
    public Map<Long, String> skuName;
    /**
     * 超出数量
     */
    public Integer exceedCount;
    /**
     * 已用数量
     */
    public Integer usedCount;
    /**
     * 限制数量
     */
    public Integer LimitCount;
}
