/*
 * Records one applied discount campaign, where the same goods both meet the condition and receive
 * the discount. Both the condition and the discount accessors read and write the single
 * mainGoodsList, and getDiscountCount is fixed at one. clone copies the rule and that list, so the
 * copy can be changed without touching the original.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

/**
 * 折扣活动详情
 *
 */

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class GoodsDiscountCampaignDetail extends AbstractCampaignDetail {

    /**
     * 活动
     */
    private GoodsDiscountCampaign campaign;

    /**
     * 主商品
     */
    private List<GoodsDetailBean> mainGoodsList;


    @Override
    public List<String> getConditionGoodsNoList() {
        return GoodsUtil.getGoodsNo(mainGoodsList);
    }

    @Override
    public List<String> getDiscountGoodsNoList() {
        // These are the same goods numbers as the condition side, because one list serves both
        // roles.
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
    public GoodsDiscountCampaignDetail clone() throws CloneNotSupportedException {
        // After the inherited copy, only the campaign and the single goods list need replacing,
        // since there is no separate discount list.
        GoodsDiscountCampaignDetail clone = (GoodsDiscountCampaignDetail) super.clone();
        if (null != campaign) {
            clone.setCampaign(campaign.clone());
        }
        clone.setMainGoodsList(CloneUtils.cloneGoodsDetailBeanList(mainGoodsList));
        return clone;
    }

    @Override
    public Integer getDiscountCount() {
        // Always 1, because no use count is stored for this campaign type.
        return 1;
    }

    @Override
    public String getDisplayName() {
        // A campaign must be set before this is called, or it throws a NullPointerException.
        return campaign.getTitle();
    }

    @Override
    public boolean ifOnlyCrmMemberUsable() {
        return campaign.ifOnlyCrmMemberUsable();
    }

    @Override
    public List<GoodsDetailBean> getDiscountGoodsDetailList() {
        // Returns the same list as getConditionGoodsDetailList.
        return mainGoodsList;
    }

    @Override
    public void setConditionGoodsDetailList(List<GoodsDetailBean> goodsDetailList) {
        this.mainGoodsList = goodsDetailList;
    }

    @Override
    public void setDiscountGoodsDetailList(List<GoodsDetailBean> goodsDetailList) {
        // Both setters write mainGoodsList, so the last call wins: calling
        // setConditionGoodsDetailList(A) and then this with B leaves both getters returning B.
        this.mainGoodsList = goodsDetailList;
    }
}
