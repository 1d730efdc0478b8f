/*
 * Orders IDiscount values by handing each pair to the presenter's compareByCampaignOrder. Both
 * arguments are cast to IDiscount, so any other element type throws ClassCastException.
 */
package com.sankuai.ng.business.discount.mobile.presenter;

import com.sankuai.ng.deal.data.sdk.bean.campain.IDiscount;

import java.util.Comparator;

class DiscountComparator implements Comparator {
    private final CampaignPickPresenter2 presenter;

    public DiscountComparator(CampaignPickPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return presenter.compareByCampaignOrder((IDiscount) o1, (IDiscount) o2);
    }
}
