/*
 * Declares the view and presenter pair for a goods-list screen on the cart-item contract from
 * CartContract. The view only restates the inherited cart-item callbacks and adds nothing of its
 * own. The presenter joins EventContract.EventPresenter with CartContract.CartItemPresenter. By
 * contrast, OrderConfirmPresenter extends only the cart-item presenter, even though its view also
 * takes EventView.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.pad;

import android.view.View;

import com.sankuai.ng.business.common.service.event.EventContract;
import com.sankuai.ng.business.shoppingcart.mobile.cart.CartContract;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CartGoodsItemVO;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.List;

public interface GoodsListContract {

    /**
     * MVP View from CartContract.CartItemView
     */
    interface GoodsListView extends EventContract.EventView<GoodsListPresenter>, CartContract.CartItemView<GoodsListPresenter> {

        @Override
        void showSummary(long first, long second, int type);

        @Override
        void showGoodsDetail(IGoods goods);

        @Override
        void showMoreActions(IGoods goods, List<MoreActionItem> actions, View anchor);

        @Override
        void showOrder(Order order);

        @Override
        void showMessage(CharSequence message);

        @Override
        void showToast(String message);

        @Override
        void showMoreActionList(List<MoreActionItem> actions);

        @Override
        void showTags(List<String> texts, boolean enabled);

        /**
         * Takes a raw List of CartGoodsItemVO, while OrderConfirmPresenterImpl builds its items as
         * CartGoodsItemVO<String>.
         */
        @Override
        void showGoodsList(List<CartGoodsItemVO> goodsList);

        @Override
        void setBusy(boolean state);

        @Override
        void refreshView();
    }

    /**
     * MVP Presenter from CartContract.CartItemPresenter
     */
    interface GoodsListPresenter extends EventContract.EventPresenter<GoodsListView>, CartContract.CartItemPresenter<GoodsListView> {

        /**
         * Receives the tapped goods and the tapped View as the anchor, the same signature
         * OrderConfirmPresenter restates.
         */
        @Override
        void onGoodsMoreClick(IGoods goods, View view);
    }
}
