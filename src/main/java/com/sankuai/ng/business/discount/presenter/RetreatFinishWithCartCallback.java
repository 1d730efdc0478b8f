/*
 * Retreat-finish callback for a retreat tied to a single cart item. It captures the cart item, the
 * retreat params and the outer GoodsRetreatListener. When the retreat reports its resulting Order,
 * it hands all four values to the presenter's onCartItemRetreatFinish. The listener is carried
 * through rather than invoked here, so the presenter decides whether and when it is called.
 */
package com.sankuai.ng.business.discount.presenter;

import com.sankuai.ng.business.discount.common.bean.CampaignGoodsRetreatParams;
import com.sankuai.ng.business.shoppingcart.vo.CartItem;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

/**
 * Function: 打折 - presenter
 */
final class RetreatFinishWithCartCallback implements CampaignGoodsRetreatParams.OnRetreatFinishCallback {
    private final CampaignOperatePresenter presenter;
    private final CartItem cartItem;
    private final CampaignGoodsRetreatParams params;
    /**
     * This listener is only passed on in onRetreatFinish, never called directly by this class.
     */
    private final CampaignOperatePresenter.GoodsRetreatListener callback;

    private RetreatFinishWithCartCallback(CampaignOperatePresenter presenter, CartItem cartItem, CampaignGoodsRetreatParams params, CampaignOperatePresenter.GoodsRetreatListener callback) {
        this.presenter = presenter;
        this.cartItem = cartItem;
        this.params = params;
        this.callback = callback;
    }

    public static CampaignGoodsRetreatParams.OnRetreatFinishCallback create(CampaignOperatePresenter presenter, CartItem cartItem, CampaignGoodsRetreatParams params, CampaignOperatePresenter.GoodsRetreatListener callback) {
        return new RetreatFinishWithCartCallback(presenter, cartItem, params, callback);
    }

    @Override
    public void onRetreatFinish(final Order order) {
        presenter.onCartItemRetreatFinish(cartItem, params, callback, order);
    }
}
