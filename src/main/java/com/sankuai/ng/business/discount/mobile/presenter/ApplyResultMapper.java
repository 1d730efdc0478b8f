/*
 * Mapping function that passes each DiscountApplyResult through storeApplyResult. That call
 * records hasSplitGoods on the presenter and returns the same result, so the mapped value is
 * unchanged.
 */
package com.sankuai.ng.business.discount.mobile.presenter;

import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountApplyResult;

import io.reactivex.functions.Function;

class ApplyResultMapper implements Function {
    private final CampaignPickPresenter presenter;

    public ApplyResultMapper(CampaignPickPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return presenter.storeApplyResult((DiscountApplyResult) obj);
    }
}
