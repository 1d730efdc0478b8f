/*
 * Holds the outcome of an order-level discount campaign: the campaign rule plus one goods list,
 * mainGoodsList. Every condition and discount getter and setter shares that list, so the condition
 * goods numbers and the discount goods numbers are always computed from the same data. The
 * discount count is fixed at one, and clone pairs a cloned campaign with a list from CloneUtils.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

/**
 * 订单维度的折扣活动明细
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class OrderDiscountCampaignDetail extends AbstractCampaignDetail {
    /**
     * 活动信息
     */
    private OrderDiscountCampaign campaign;
    /**
     * 商品信息列表
     */
    private List<GoodsDetailBean> mainGoodsList;

    /**
     * 条件商品与优惠商品相同
     */
    @Override
    public List<String> getConditionGoodsNoList() {
        // Gives the same result as getDiscountGoodsNoList, since both pass mainGoodsList to
        // GoodsUtil.getGoodsNo.
        return GoodsUtil.getGoodsNo(mainGoodsList);
    }

    @Override
    public List<String> getDiscountGoodsNoList() {
        return GoodsUtil.getGoodsNo(mainGoodsList);
    }

    @Override
    public List<GoodsDetailBean> getConditionGoodsDetailList() {
        return mainGoodsList;
    }

    @Override
    public AbstractCampaign getCampaignRule() {
        return this.campaign;
    }

    @Override
    public OrderDiscountCampaignDetail clone() throws CloneNotSupportedException {
        // Campaign cloning is skipped for a null campaign. The goods list is replaced
        // unconditionally, whether it is empty or not.
        OrderDiscountCampaignDetail clone = (OrderDiscountCampaignDetail) super.clone();
        if (this.campaign != null) {
            clone.setCampaign(this.campaign.clone());
        }
        clone.setMainGoodsList(CloneUtils.cloneGoodsDetailBeanList(this.mainGoodsList));
        return clone;
    }

    @Override
    public Integer getDiscountCount() {
        // Always one, independent of the size of mainGoodsList.
        return 1;
    }

    @Override
    public String getDisplayName() {
        // campaign must be set before this method and ifOnlyCrmMemberUsable are called, because
        // neither checks for null.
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
        // Also overwrites the list the condition getters return, so setting condition goods and
        // then discount goods keeps only the second list.
        this.mainGoodsList = goodsDetailList;
    }
}
