/*
 * Variant of CampaignPickPresenter2 with its own page name. buildItem delegates to the base class
 * only for an ICampaign whose campaign id is in autoUseCampaignIds; every other discount,
 * including those that are not an ICampaign, yields null.
 */
package com.sankuai.ng.business.discount.mobile.presenter;

import com.sankuai.ng.business.shoppingcart.vo.DiscountInfoWrapper;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.campain.IDiscount;

public class EcoCampaignPresenter extends CampaignPickPresenter2 {

    @Override
    protected String getPageName() {
        return "c_eco_gw0g2sdf";
    }

    @Override
    protected DiscountInfoWrapper buildItem(IDiscount discount, boolean isCampaign) {
        if (discount instanceof ICampaign && autoUseCampaignIds.contains(((ICampaign) discount).getCampaignId())) {
            return super.buildItem(discount, isCampaign);
        }
        return null;
    }
}
