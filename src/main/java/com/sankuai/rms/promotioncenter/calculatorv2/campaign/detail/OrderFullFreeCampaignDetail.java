/*
 * Holds one matched order-level full-free campaign with its threshold, discount count, discount
 * goods numbers and the goods it applies to, and exposes them through the AbstractCampaignDetail
 * accessors. One field, mainGoodsList, backs both the condition-goods and the discount-goods
 * views. Because of that, a setter for either view replaces both. clone copies the campaign and
 * both lists so that changes to a copy's lists do not reach the original.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullFreeCampaign;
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

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class OrderFullFreeCampaignDetail extends AbstractCampaignDetail {

    /** 命中营销 */
    private OrderFullFreeCampaign campaign;

    /** 到账门槛 */
    private Long preferenceThreshold;

    /** 折扣品数量 */
    private Integer discountCount;

    /** 折扣品goodsNo列表 */
    private List<String> discountGoodsNoList;

    /** 门槛品集合 */
    private List<GoodsDetailBean> mainGoodsList;

    /**
     * The goods numbers are not stored; each call derives them again from mainGoodsList.
     */
    @Override
    public List<String> getConditionGoodsNoList() {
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
    public OrderFullFreeCampaignDetail clone() throws CloneNotSupportedException {

        // Starts from the copy that super.clone() returns, which still shares the campaign and
        // both lists with this object until the steps below replace them.
        OrderFullFreeCampaignDetail orderFullFreeCampaignDetail = (OrderFullFreeCampaignDetail) super.clone();

        if (campaign != null) {
            orderFullFreeCampaignDetail.setCampaign(campaign.clone());
        }
        // A null or empty discountGoodsNoList becomes a new empty list in the copy, so the copy
        // never holds null here. A non-empty list is copied into a new ArrayList, so adding to the
        // copy's list leaves the original unchanged.
        if (CollectionUtils.isEmpty(discountGoodsNoList)) {
            orderFullFreeCampaignDetail.setDiscountGoodsNoList(new ArrayList<>());
        } else {
            orderFullFreeCampaignDetail.setDiscountGoodsNoList(Lists.newArrayList(discountGoodsNoList));
        }
        // The copy holds whatever CloneUtils.cloneGoodsDetailBeanList returns, not the reference
        // that super.clone() copied.
        orderFullFreeCampaignDetail.setMainGoodsList(CloneUtils.cloneGoodsDetailBeanList(mainGoodsList));
        return orderFullFreeCampaignDetail;
    }

    /**
     * Reads the title straight from campaign with no null check, so campaign must be set before
     * display.
     */
    @Override
    public String getDisplayName() {
        return campaign.getTitle();
    }

    @Override
    public boolean ifOnlyCrmMemberUsable() {
        return campaign.ifOnlyCrmMemberUsable();
    }

    /**
     * Returns the same list as the condition goods, so discounted goods and threshold goods are
     * one set.
     */
    @Override
    public List<GoodsDetailBean> getDiscountGoodsDetailList() {
        return mainGoodsList;
    }

    @Override
    public void setConditionGoodsDetailList(List<GoodsDetailBean> goodsDetailList) {
        this.mainGoodsList = goodsDetailList;
    }

    /**
     * Writes the same field as setConditionGoodsDetailList, so whichever of the two is called last
     * decides both views.
     */
    @Override
    public void setDiscountGoodsDetailList(List<GoodsDetailBean> goodsDetailList) {
        this.mainGoodsList = goodsDetailList;
    }
}
