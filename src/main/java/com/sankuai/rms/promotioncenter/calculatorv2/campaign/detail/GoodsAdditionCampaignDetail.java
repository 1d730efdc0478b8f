/*
 * Records one applied add-on-price purchase campaign: its rule, the main goods whose purchase
 * qualifies, the add-on goods sold at the extra price, and how many times the add-on was used. The
 * generic condition accessors map to mainGoodsList and the discount accessors map to
 * discountGoodsList, so shared calculator code can read or replace either side without knowing the
 * subclass. The Lombok getter for discountCount fulfils the abstract getDiscountCount.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

/**
 * 限时加价购活动详情
 *
 */

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class GoodsAdditionCampaignDetail extends AbstractCampaignDetail {
    /**
     * 活动规则
     */
    private GoodsAdditionCampaign campaign;

    /**
     * 主商品
     */
    private List<GoodsDetailBean> mainGoodsList;

    /**
     * 加价使用的份数
     */
    private Integer discountCount;

    /**
     * 加价购的商品
     */
    private List<GoodsDetailBean> discountGoodsList;

    @Override
    public List<String> getConditionGoodsNoList() {
        // Goods numbers are derived from mainGoodsList on each call, so they follow any later
        // replacement of that list.
        return GoodsUtil.getGoodsNo(mainGoodsList);
    }

    @Override
    public List<String> getDiscountGoodsNoList() {
        // This reads only the add-on goods, not the main goods.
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
    public GoodsAdditionCampaignDetail clone() throws CloneNotSupportedException {
        // The inherited copy still shares the campaign and both lists with this object, so the
        // next steps swap them for copies and the two details can then change independently.
        GoodsAdditionCampaignDetail detail = (GoodsAdditionCampaignDetail) super.clone();
        // A null campaign is left as null in the copy rather than cloned.
        if (null != campaign) {
            detail.setCampaign(campaign.clone());
        }
        // discountCount needs no copy because Integer is immutable.
        detail.setMainGoodsList(CloneUtils.cloneGoodsDetailBeanList(mainGoodsList));
        detail.setDiscountGoodsList(CloneUtils.cloneGoodsDetailBeanList(discountGoodsList));
        return detail;
    }

    @Override
    public String getDisplayName() {
        // The campaign must be set, or this call throws a NullPointerException.
        return campaign.getTitle();
    }

    @Override
    public boolean ifOnlyCrmMemberUsable() {
        // The member-only rule is decided by the campaign, not by this detail.
        return campaign.ifOnlyCrmMemberUsable();
    }

    @Override
    public List<GoodsDetailBean> getDiscountGoodsDetailList() {
        return discountGoodsList;
    }

    @Override
    public void setConditionGoodsDetailList(List<GoodsDetailBean> goodsDetailList) {
        // This stores the caller's list reference, so later changes to that list show through this
        // detail.
        this.mainGoodsList = goodsDetailList;
    }

    @Override
    public void setDiscountGoodsDetailList(List<GoodsDetailBean> goodsDetailList) {
        this.discountGoodsList = goodsDetailList;
    }
}
