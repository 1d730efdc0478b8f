/*
 * Retreat-finish callback that binds one CampaignGoodsRetreatParams to the presenter. When the
 * retreat reports its resulting Order, both the params given at creation and that order go to
 * onRetreatByLevelFinish. The presenter therefore receives each request alongside its outcome,
 * which is why a new callback is made per params object.
 */
package com.sankuai.ng.business.discount.presenter;

import com.sankuai.ng.business.discount.common.bean.CampaignGoodsRetreatParams;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

/**
 * Function: 打折 - presenter
 */
final class RetreatFinishCallback implements CampaignGoodsRetreatParams.OnRetreatFinishCallback {
    private final CampaignOperatePresenter presenter;
    private final CampaignGoodsRetreatParams params;

    private RetreatFinishCallback(CampaignOperatePresenter presenter, CampaignGoodsRetreatParams params) {
        this.presenter = presenter;
        this.params = params;
    }

    public static CampaignGoodsRetreatParams.OnRetreatFinishCallback create(CampaignOperatePresenter presenter, CampaignGoodsRetreatParams params) {
        return new RetreatFinishCallback(presenter, params);
    }

    @Override
    public void onRetreatFinish(final Order order) {
        presenter.onRetreatByLevelFinish(params, order);
    }
}
