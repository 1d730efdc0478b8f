/*
 * Adapts any IDiscount to the DiscountInfo shape; only a discount that is also an ICampaign has a
 * campaign. The title fields showTitle and discountTitle, when non-empty, take priority over the
 * discount's own values.
 */
package com.sankuai.ng.business.shoppingcart.vo;

import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.ng.deal.data.sdk.bean.campain.CustomDiscount;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.campain.IDiscount;

public class DiscountInfoWrapper extends DiscountInfo {
    IDiscount discount;
    String showTitle;
    String discountTitle;
    /**
     * Calls the no-arg DiscountInfo constructor, so useState comes from the discount. The campaign
     * is set to null for a non-campaign discount.
     */
    public DiscountInfoWrapper(IDiscount discount) {
        this.discount = discount;
        this.useState = discount.getState();
        ICampaign campaign = discount instanceof ICampaign ? (ICampaign)discount : null;
        this.setCampaign(campaign);
    }

    public IDiscount getDiscount() {
        return discount;
    }

    public void setDiscount(IDiscount discount) {
        this.discount = discount;
        this.setCampaign(discount instanceof ICampaign ? (ICampaign)discount : null);
    }

    /**
     * Derived from the current discount on every call, so it follows setDiscount and ignores any
     * value passed to setCampaign.
     */
    @Override
    public ICampaign getCampaign() {
        return discount instanceof ICampaign ? (ICampaign)discount : null;
    }

    @Override
    public CampaignType getCampaignType() {
        ICampaign c = getCampaign();
        return c != null ? c.getCampaignType() : null;
    }

    @Override
    public String getDiscountTitle() {
        return !StringUtils2.isEmpty(discountTitle) ? discountTitle : discount.getDiscountTitle();
    }

    /**
     * When showTitle is empty and the discount is a campaign, this falls back to DiscountInfo,
     * which reads the campaign field stored at construction, by setDiscount or by setCampaign.
     * Otherwise it returns showTitle as it is, which may be null or empty.
     */
    @Override
    public String getCampaignShowTitle() {
        if (!StringUtils2.isEmpty(showTitle)) {
            return showTitle;
        }
        if(getCampaign() != null){
            return super.getCampaignShowTitle();
        }
        return showTitle;
    }

    /**
     * Null unless the discount is a CustomDiscount.
     */
    public CustomDiscount getCustomDiscount() {
        return discount instanceof CustomDiscount ? (CustomDiscount) discount : null;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String title) {
        this.showTitle = title;
    }

    public void setDiscountTitle(String discountTitle) {
        this.discountTitle = discountTitle;
    }
}
