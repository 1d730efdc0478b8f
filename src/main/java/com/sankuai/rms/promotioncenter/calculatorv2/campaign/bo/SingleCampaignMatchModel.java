/*
 * Holds the inputs for matching one campaign: the order, check time, discount mode, the campaign
 * itself, its usage-limit records and the goods that meet its conditions. Lombok @Data generates
 * the accessors that callers use to fill and read these fields.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.promotioncenter.base.bo.limit.DiscountLimitUsed;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class SingleCampaignMatchModel {

    OrderInfo orderInfo;

    Date checkTime;

    DiscountMode discountMode;

    // 对应的营销活动单个信息
    private AbstractCampaign abstractCampaign;

    // 优惠配置使用上限限制列表
    private List<DiscountLimitUsed> discountLimitUsedList;

    /**
     * 可参与活动的条件商品
     */
    private List<GoodsInfo> conditionGoodsList;

    /**
     * 从营销活动的匹配模型中取出优惠使用上限列表
     */
    public static SingleCampaignMatchModel fromCampaignMatchModel(CampaignMatchModel campaignMatchModel) {
        // Copies only the usage-limit list; order, time, mode, campaign and condition goods stay
        // null until the caller sets them.
        SingleCampaignMatchModel singleCampaignMatchModel = new SingleCampaignMatchModel();
        singleCampaignMatchModel.setDiscountLimitUsedList(campaignMatchModel.getDiscountLimitUsedList());
        return singleCampaignMatchModel;
    }
}
