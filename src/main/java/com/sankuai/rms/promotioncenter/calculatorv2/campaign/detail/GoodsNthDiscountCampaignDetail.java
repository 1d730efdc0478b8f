/*
 * Holds the result of applying a goods-level Nth-portion discount campaign: the campaign rule, the
 * goods shown as the condition in mainGoodsList, the goods that get the discount in
 * discountGoodsList, and how many portions are discounted. The overridden accessors expose these
 * through the AbstractCampaignDetail contract. Goods numbers are derived from each list by
 * GoodsUtil.getGoodsNo on every call, so they always follow the stored lists. clone gives the copy
 * its own campaign clone and both lists from CloneUtils.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsNthDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

/**
 * 商品维度 第N份折扣 活动详情
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class GoodsNthDiscountCampaignDetail extends AbstractCampaignDetail {

    /**
     * 活动信息
     */
    private GoodsNthDiscountCampaign campaign;

    /**
     * 展示的前置商品信息
     */
    private List<GoodsDetailBean> mainGoodsList;

    /**
     * 展示的后置商品信息
     */
    private List<GoodsDetailBean> discountGoodsList;

    /**
     * 参与折扣的份数
     */
    private Integer discountCount;

    @Override
    public List<String> getConditionGoodsNoList() {
        // Recomputed from mainGoodsList on each call, so the result follows whatever list
        // setConditionGoodsDetailList last stored.
        return GoodsUtil.getGoodsNo(mainGoodsList);
    }

    @Override
    public List<String> getDiscountGoodsNoList() {
        // Derived from discountGoodsList, which this campaign type keeps apart from the condition
        // goods.
        return GoodsUtil.getGoodsNo(discountGoodsList);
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
    public GoodsNthDiscountCampaignDetail clone() throws CloneNotSupportedException {
        // The campaign is cloned only when present, so a null campaign stays as super.clone()
        // produced it. Both goods lists are then replaced with lists from CloneUtils.
        GoodsNthDiscountCampaignDetail clone = (GoodsNthDiscountCampaignDetail) super.clone();
        if (this.campaign != null) {
            clone.setCampaign(this.campaign.clone());
        }
        clone.setMainGoodsList(CloneUtils.cloneGoodsDetailBeanList(this.mainGoodsList));
        clone.setDiscountGoodsList(CloneUtils.cloneGoodsDetailBeanList(this.discountGoodsList));
        return clone;
    }

    @Override
    public String getDisplayName() {
        // Requires campaign to be set, because the title is read straight from the rule with no
        // null check.
        return this.campaign.getTitle();
    }

    @Override
    public boolean ifOnlyCrmMemberUsable() {
        // Also needs a non-null campaign, since the CRM-member flag comes from the rule.
        return this.campaign.ifOnlyCrmMemberUsable();
    }

    @Override
    public List<GoodsDetailBean> getDiscountGoodsDetailList() {
        return discountGoodsList;
    }

    @Override
    public void setConditionGoodsDetailList(List<GoodsDetailBean> goodsDetailList) {
        this.mainGoodsList = goodsDetailList;
    }

    @Override
    public void setDiscountGoodsDetailList(List<GoodsDetailBean> goodsDetailList) {
        this.discountGoodsList = goodsDetailList;
    }
}
