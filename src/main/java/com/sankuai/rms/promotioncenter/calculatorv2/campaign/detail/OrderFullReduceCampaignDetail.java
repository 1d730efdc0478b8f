/*
 * Holds one matched order-level full-reduce campaign with its threshold, discount count and the
 * goods it applies to, and exposes them through the AbstractCampaignDetail accessors.
 * mainGoodsList backs both the condition-goods and discount-goods views, so either setter replaces
 * both. No discount goods numbers are kept: that view is always empty. The goods that the
 * reduction affects are reported as the condition goods. clone copies the campaign and the goods
 * list.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullReduceCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class OrderFullReduceCampaignDetail extends AbstractCampaignDetail {

    /** 命中营销 */
    private OrderFullReduceCampaign campaign;

    /** 到账门槛 */
    private Long preferenceThreshold;

    /** 折扣品数量 */
    private Integer discountCount;

    /** 门槛品集合 */
    private List<GoodsDetailBean> mainGoodsList;

    /**
     * Derived from mainGoodsList on each call rather than stored.
     */
    @Override
    public List<String> getConditionGoodsNoList() {
        return GoodsUtil.getGoodsNo(mainGoodsList);
    }

    /**
     * No field backs this getter. Every call returns a new, empty, modifiable list, so callers
     * that add to it change nothing here.
     */
    @Override
    public List<String> getDiscountGoodsNoList() {
        return new ArrayList<>();
    }

    @Override
    public AbstractCampaign getCampaignRule() {
        return campaign;
    }

    /**
     * The goods the reduction affects are the threshold goods, so this reuses the condition goods
     * numbers.
     */
    @Override
    public List<String> getDiscountAffectGoodsNoList() {
        return getConditionGoodsNoList();
    }

    @Override
    public List<GoodsDetailBean> getConditionGoodsDetailList() {
        return mainGoodsList;
    }

    @Override
    public OrderFullReduceCampaignDetail clone() throws CloneNotSupportedException {
        // Only the campaign and the goods list are replaced below. preferenceThreshold and
        // discountCount stay shared, and those are immutable wrapper values.
        OrderFullReduceCampaignDetail orderFullReduceCampaignDetail = (OrderFullReduceCampaignDetail) super.clone();

        // A null campaign stays null in the copy.
        if (campaign != null) {
            orderFullReduceCampaignDetail.setCampaign(campaign.clone());
        }
        orderFullReduceCampaignDetail.setMainGoodsList(CloneUtils.cloneGoodsDetailBeanList(mainGoodsList));
        return orderFullReduceCampaignDetail;
    }

    @Override
    public String getDisplayName() {
        // campaign must be set here. A null campaign throws NullPointerException, even though
        // clone accepts null.
        return campaign.getTitle();
    }

    @Override
    public boolean ifOnlyCrmMemberUsable() {
        return campaign.ifOnlyCrmMemberUsable();
    }

    @Override
    public List<GoodsDetailBean> getDiscountGoodsDetailList() {
        return mainGoodsList;
    }

    @Override
    public void setConditionGoodsDetailList(List<GoodsDetailBean> goodsDetailList) {
        this.mainGoodsList = goodsDetailList;
    }

    @Override
    public void setDiscountGoodsDetailList(List<GoodsDetailBean> goodsDetailList) {
        // Writes the same field as setConditionGoodsDetailList, so the last call of either setter
        // decides both views.
        this.mainGoodsList = goodsDetailList;
    }
}
