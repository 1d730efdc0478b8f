/*
 * Adapter that lets the presenter act as a GoodsRetreatListener: every onRetreat call forwards its
 * params unchanged to onRetreatByLevel. It holds only the presenter, so one instance can serve
 * repeated calls.
 */
package com.sankuai.ng.business.discount.presenter;

import com.sankuai.ng.business.discount.common.bean.CampaignGoodsRetreatParams;

/**
 * Function: 打折 - presenter
 */
final class RetreatParamsListener implements CampaignOperatePresenter.GoodsRetreatListener {
    private final CampaignOperatePresenter presenter;

    private RetreatParamsListener(CampaignOperatePresenter presenter) {
        this.presenter = presenter;
    }

    public static CampaignOperatePresenter.GoodsRetreatListener create(CampaignOperatePresenter presenter) {
        return new RetreatParamsListener(presenter);
    }

    @Override
    public void onRetreat(final CampaignGoodsRetreatParams params) {
        presenter.onRetreatByLevel(params);
    }
}
