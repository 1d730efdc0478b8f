/*
 * Records one applied buy-and-get-free campaign: its rule, the main goods whose purchase earns the
 * gift, the gift goods, and how many gifts were used. The generic condition accessors read and
 * replace mainGoodsList, while the discount accessors read and replace discountGoodsList. clone
 * copies the rule and both lists, so a copied detail can be adjusted without touching the
 * original. The Lombok getter for discountCount provides getDiscountCount.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsBuyFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

/**
 * 限时买赠活动信息
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class GoodsBuyFreeCampaignDetail extends AbstractCampaignDetail {

    /**
     * 活动规则
     */
    private GoodsBuyFreeCampaign campaign;

    /**
     * 主商品
     */
    private List<GoodsDetailBean> mainGoodsList;

    /**
     * 赠品
     */
    private List<GoodsDetailBean> discountGoodsList;

    /**
     * 赠品使用的份数
     */
    private Integer discountCount;

    @Override
    public List<String> getConditionGoodsNoList() {
        // Goods numbers of the purchased main goods are recomputed from the list on every call.
        return GoodsUtil.getGoodsNo(mainGoodsList);
    }

    @Override
    public List<String> getDiscountGoodsNoList() {
        // These are the numbers of the gift goods, which are the discounted side of this campaign.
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
    public GoodsBuyFreeCampaignDetail clone() throws CloneNotSupportedException {
        // The inherited copy still shares the references, so the campaign and both goods lists are
        // replaced with copies below.
        GoodsBuyFreeCampaignDetail clone = (GoodsBuyFreeCampaignDetail) super.clone();
        // If the campaign is null, the copy keeps null instead of failing.
        if (null != campaign) {
            clone.setCampaign(campaign.clone());
        }
        clone.setMainGoodsList(CloneUtils.cloneGoodsDetailBeanList(mainGoodsList));
        clone.setDiscountGoodsList(CloneUtils.cloneGoodsDetailBeanList(discountGoodsList));
        return clone;
    }

    @Override
    public String getDisplayName() {
        // This needs a campaign to be present, or it throws a NullPointerException.
        return campaign.getTitle();
    }

    @Override
    public boolean ifOnlyCrmMemberUsable() {
        // Membership restriction comes from the campaign rule.
        return campaign.ifOnlyCrmMemberUsable();
    }

    @Override
    public List<GoodsDetailBean> getDiscountGoodsDetailList() {
        return discountGoodsList;
    }

    @Override
    public void setConditionGoodsDetailList(List<GoodsDetailBean> goodsDetailList) {
        // Assigns the reference as given, so the caller and this detail share one list.
        this.mainGoodsList = goodsDetailList;
    }

    @Override
    public void setDiscountGoodsDetailList(List<GoodsDetailBean> goodsDetailList) {
        this.discountGoodsList = goodsDetailList;
    }
}
