/*
 * Holds one matched order-level tiered-discount campaign and the goods it covers, and exposes them
 * through the AbstractCampaignDetail accessors. mainGoodsList serves as the condition goods and as
 * the discount goods, and the goods numbers for both views come from it. The discount count is
 * fixed at 1, not stored. clone copies the campaign and the goods list so that a copy can be
 * changed apart from the original.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderMultiDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class OrderMultiDiscountCampaignDetail extends AbstractCampaignDetail {

    /** 阶梯折扣 */
    private OrderMultiDiscountCampaign campaign;


    /** 门槛品集合 */
    private List<GoodsDetailBean> mainGoodsList;

    @Override
    public List<String> getConditionGoodsNoList() {
        return GoodsUtil.getGoodsNo(mainGoodsList);
    }

    /**
     * Same result as getConditionGoodsNoList, because each goods item that meets the threshold is
     * also discounted.
     */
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
        return campaign;
    }

    @Override
    public OrderMultiDiscountCampaignDetail clone() throws CloneNotSupportedException {
        // Begins from super.clone(); the campaign and goods list are replaced below so the copy
        // does not keep this object's references.
        OrderMultiDiscountCampaignDetail orderMultiDiscountCampaignDetail = (OrderMultiDiscountCampaignDetail) super.clone();

        // The null check lets a detail without a campaign be cloned; its copy keeps campaign null.
        if (campaign != null) {
            orderMultiDiscountCampaignDetail.setCampaign(campaign.clone());
        }
        orderMultiDiscountCampaignDetail.setMainGoodsList(CloneUtils.cloneGoodsDetailBeanList(mainGoodsList));
        return orderMultiDiscountCampaignDetail;
    }

    /**
     * No field backs this value; every call reports one discount regardless of how many goods are
     * in mainGoodsList.
     */
    @Override
    public Integer getDiscountCount() {
        return 1;
    }

    @Override
    public String getDisplayName() {
        // Reads the title from campaign with no null check, so campaign must be set before this is
        // called.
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
        // Shares the field with setConditionGoodsDetailList; setting either one replaces the goods
        // for both views.
        this.mainGoodsList = goodsDetailList;
    }
}
