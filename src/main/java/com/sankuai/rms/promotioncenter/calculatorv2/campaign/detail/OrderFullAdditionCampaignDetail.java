/*
 * Holds the outcome of an order-level full-amount add-on-price campaign: the rule, the preference
 * threshold, the number of portions taking part, the extra price, the goods numbers of the add-on
 * goods, and the condition goods shown in mainGoodsList. Unlike the other campaign details, the
 * discount goods numbers are stored directly in discountGoodsNoList rather than derived from goods
 * details. Both the condition and discount detail accessors share mainGoodsList. clone copies the
 * campaign, the goods-number list and mainGoodsList into the new object.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单维度 满额加价 活动详情
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class OrderFullAdditionCampaignDetail extends AbstractCampaignDetail {

    /**
     * 营销活动规则信息
     */
    private OrderFullAdditionCampaign campaign;

    /**
     * 优惠门槛
     */
    private Long preferenceThreshold;

    /**
     * 参与优惠的商品份数
     */
    private Integer discountCount;

    /**
     * 加价金额
     */
    private Long additionalPrice;

    /**
     * 加价商品编号列表
     */
    private List<String> discountGoodsNoList;

    /**
     * 展示的前置商品信息
     */
    private List<GoodsDetailBean> mainGoodsList;

    @Override
    public List<String> getDiscountGoodsNoList() {
        // Returns the stored list as is, not numbers derived from getDiscountGoodsDetailList, so
        // it can name goods that mainGoodsList lacks.
        return discountGoodsNoList;
    }

    @Override
    public List<String> getConditionGoodsNoList() {
        // Derived from mainGoodsList, the same list that getDiscountGoodsDetailList returns.
        return GoodsUtil.getGoodsNo(mainGoodsList);
    }

    @Override
    public List<GoodsDetailBean> getConditionGoodsDetailList() {
        return mainGoodsList;
    }

    @Override
    public AbstractCampaign getCampaignRule() {
        return campaign;
    }

    @Override
    public OrderFullAdditionCampaignDetail clone() throws CloneNotSupportedException {
        OrderFullAdditionCampaignDetail clone = (OrderFullAdditionCampaignDetail) super.clone();
        if (this.campaign != null) {
            clone.setCampaign(this.campaign.clone());
        }
        // An empty source list (as judged by CollectionUtils.isEmpty) gives the clone a fresh
        // empty ArrayList. Otherwise Guava copies the goods numbers into a new ArrayList, so
        // adding to the clone's list leaves the original's list untouched.
        if (CollectionUtils.isEmpty(this.discountGoodsNoList)) {
            clone.setDiscountGoodsNoList(new ArrayList<>());
        } else {
            clone.setDiscountGoodsNoList(Lists.newArrayList(this.discountGoodsNoList));
        }
        clone.setMainGoodsList(CloneUtils.cloneGoodsDetailBeanList(this.mainGoodsList));
        return clone;
    }

    @Override
    public String getDisplayName() {
        // campaign must be non-null here and in ifOnlyCrmMemberUsable.
        return this.campaign.getTitle();
    }

    @Override
    public boolean ifOnlyCrmMemberUsable() {
        return this.campaign.ifOnlyCrmMemberUsable();
    }

    @Override
    public List<GoodsDetailBean> getDiscountGoodsDetailList() {
        // The add-on goods details are not kept separately, so callers get the condition list.
        return mainGoodsList;
    }

    @Override
    public void setConditionGoodsDetailList(List<GoodsDetailBean> goodsDetailList) {
        this.mainGoodsList = goodsDetailList;
    }

    @Override
    public void setDiscountGoodsDetailList(List<GoodsDetailBean> goodsDetailList) {
        // Shares mainGoodsList with setConditionGoodsDetailList, so the later call wins for both
        // getters, while discountGoodsNoList is left unchanged.
        this.mainGoodsList = goodsDetailList;
    }
}
