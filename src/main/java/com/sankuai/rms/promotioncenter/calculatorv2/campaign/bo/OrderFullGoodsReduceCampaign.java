/*
 * 整单满额菜品减价活动：订单满各档金额后，该档的菜品减去固定金额。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

/**
 * repeatable is boxed and reads null until set; neither it nor the tiers affect matching, which
 * reads only the goodsLimit list.
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
@NoArgsConstructor
public class OrderFullGoodsReduceCampaign extends AbstractCampaign {
    /**
     * 是否可叠加
     */
    private Boolean repeatable;

    /**
     * 参与的菜品范围
     */
    private List<CampaignGoodsLimit> goodsLimit;

    /**
     * 各档规则
     */
    private List<OrderFullGoodsReduceElementCampaignRule> elementRuleList;


    @Override
    public boolean isGoodsMatchCampaign(GoodsInfo goodsInfo) {
        // 整单活动：参与范围由菜品限制给出，未设置即全部菜品
        if (goodsInfo == null) {
            // A null goods fails before the empty-limit shortcut can accept it.
            return false;
        }
        // A null or empty limit list accepts every non-null goods, unlike
        // GoodsBuySingleFreeCampaign, where having no limits means no match.
        if (CollectionUtils.isEmpty(goodsLimit)) {
            return true;
        }
        for (CampaignGoodsLimit limit : goodsLimit) {
            // Null entries are skipped and the first accepting limit wins, so several limits act
            // as a union.
            if (limit != null && GoodsUtil.isGoodsMatchGoodsLimit(goodsInfo, limit, null)) {
                return true;
            }
        }
        // Reached when limits exist but none accepts the goods, including a list that holds only
        // nulls.
        return false;
    }

    /**
     * 一档：金额门槛、减价与减价菜品
     */
    @Data
    @NoArgsConstructor
    public static class OrderFullGoodsReduceElementCampaignRule {
        /**
         * 金额门槛（分）
         */
        private Long threshold;
        /**
         * 减价金额（分）
         */
        private Long reduceValue;
        /**
         * 减价菜品
         */
        private List<Long> reduceSkuIdList;
    }
}
