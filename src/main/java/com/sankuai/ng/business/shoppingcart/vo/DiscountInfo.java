/*
 * Wraps an ICampaign for display, with its own use state, selection flag and custom title. The
 * campaign's state is copied into useState once, at construction, so later changes go through
 * setUseState rather than following the campaign.
 */
package com.sankuai.ng.business.shoppingcart.vo;

import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

public class DiscountInfo {
    ICampaign campaign;
    DiscountUseStateEnum useState;
    boolean selected;
    String customTitle;

    /**
     * campaign must be non-null, because its state is read at once.
     */
    public DiscountInfo(final ICampaign campaign) {
        this.campaign = campaign;
        this.useState = campaign.getState();
    }

    /**
     * Leaves campaign null. getCampaignType, getDiscountTitle and getCampaignShowTitle read the
     * campaign directly, so setCampaign must be called first.
     */
    public DiscountInfo() {
    }

    public ICampaign getCampaign() {
        return campaign;
    }

    public void setCampaign(ICampaign campaign) {
        this.campaign = campaign;
    }

    public void setUseState(DiscountUseStateEnum useState) {
        this.useState = useState;
    }

    public DiscountUseStateEnum getUseState() {
        return useState;
    }

    public CampaignType getCampaignType() {
        return campaign.getCampaignType();
    }

    public String getDiscountTitle() {
        return campaign.getDiscountTitle();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCampaignShowTitle() {
        return campaign.getCampaignShowTitle();
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }
}
