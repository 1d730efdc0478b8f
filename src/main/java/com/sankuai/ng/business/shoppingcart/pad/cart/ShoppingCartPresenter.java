/*
 * Presenter for the pad cart fragment, built on BaseCartPresenter. It closes the cart when no
 * goods remain on destroy, reloads the order on every resume after the first, and enables codes
 * only in waiter mode.
 */
package com.sankuai.ng.business.shoppingcart.pad.cart;

import android.view.View;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.common.pad.mode.PadWaiterModeManager;
import com.sankuai.ng.business.common.service.event.bean.EventMsg;
import com.sankuai.ng.business.shoppingcart.mobile.cart.BaseCartPresenter;
import com.sankuai.ng.business.shoppingcart.mobile.cart.pad.GoodsListContract;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderHelper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

/**
 * 购物车页面Presenter类
 */
public class ShoppingCartPresenter extends BaseCartPresenter<GoodsListContract.GoodsListView> implements GoodsListContract.GoodsListPresenter {
    /**
     * Set to false by the first registerEvents call, so later calls reload the order.
     */
    private boolean firstResume = true;

    public ShoppingCartPresenter() {
        super();
        // The tag includes hashCode, so each presenter instance gets its own tag.
        setTag("ShoppingCartPresenter<" + hashCode() + ">");
    }

    @Override
    public void onGoodsMoreClick(IGoods item, View v) {

    }

    /**
     * When the order holds no goods, hideContent closes the cart through the fragment's callback,
     * and super.onDestroy is skipped in that branch.
     */
    @Override
    public void onDestroy() {
        //检查订单中是否还有菜品
        if (OrderHelper.getGoodsStream((Predicate) null).count() <= 0) {
            Logger2.c("ShoppingCart/OrderConfirm", "没有菜品了，关闭购物车");
            //如果没有菜品了，就关闭购物车
            getView().hideContent();
        } else {
            //否则交给父类处理
            super.onDestroy();
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        //从第二次起，每次都重新加载一次订单
        if (!firstResume) {
            // The first resume skips this because the fragment's initView has already called
            // onStart; each later resume, for example after returning from another screen, calls
            // onRefresh.
            onRefresh();
        }
        firstResume = false;
    }

    /**
     * Codes are enabled only while PadWaiterModeManager reports waiter mode.
     */
    @Override
    protected boolean isCodeEnabled() {
        return PadWaiterModeManager.getInstance().isWaiterMode();
    }

    @Override
    protected void handleOrderFlow(EventMsg eventMsg) {
        //nothing
    }
}
