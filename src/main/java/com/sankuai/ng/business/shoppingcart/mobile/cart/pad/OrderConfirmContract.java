/*
 * Declares the view and presenter pair for the pad order-confirm page, each built on the shared
 * cart-item contract from CartContract. The view restates the inherited cart-item callbacks and
 * adds page outputs: ordered and to-order dish lists, order detail, payment, amount, status and
 * discount, plus hooks for a successful order and for property changes. The presenter adds
 * placing, saving and reading the order, its comment, the other-info flags and the checkout
 * totals. In OrderConfirmPresenterImpl, onDestroy pushes all seven order outputs together,
 * onOrderPlaced follows a successful place-order command, and onPropsChanged follows each
 * PropsControlEvent.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.pad;

import android.view.View;

import com.sankuai.ng.business.common.service.event.EventContract;
import com.sankuai.ng.business.shoppingcart.mobile.cart.CartContract;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CartGoodsItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CheckoutVO;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.OrderedDishVO;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.OtherInfoVO;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.ToOrderDishVO;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.Single;

import java.util.List;

/**
 * 功   能：Pad 提单页 Presenter + View
 */
public interface OrderConfirmContract {

    /**
     * MVP View from CartContract.CartItemView
     */
    interface OrderConfirmView extends EventContract.EventView<OrderConfirmPresenter>, CartContract.CartItemView<OrderConfirmPresenter> {

        @Override
        void showSummary(long totalPrice, long originPrice, int count);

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

        @Override
        void showGoodsList(List<CartGoodsItemVO> goodsList);

        @Override
        void setBusy(boolean state);

        @Override
        void refreshView();

        /**
         * 展示已下单的菜品
         * @param orderedDish 已下单的菜品
         */
        void showOrderedDishes(OrderedDishVO orderedDish);

        /**
         * 展示未下单的菜品
         * @param toOrderDishView 未下单的菜品
         */
        void showToOrderDishes(ToOrderDishVO toOrderDishView);

        /**
         * 展示订单详情信息
         * @param order 订单
         */
        void showOrderDetail(Order order);

        /**
         * 展示支付信息
         * @param order 订单
         */
        void showPaymentInfo(Order order);

        /**
         * 展示订单总价
         * @param order 订单
         */
        void showOrderAmount(Order order);

        /**
         * 下单成功
         */
        void onOrderPlaced();

        /**
         * Receives getOrder() from OrderConfirmPresenterImpl.onDestroy, after the dish lists,
         * detail, payment and amount have been pushed.
         */
        void showOrderStatus(Order order);

        /**
         * The last output pushed in onDestroy, and it runs before the base presenter's own
         * onDestroy.
         */
        void showOrderDiscount(Order order);

        /**
         * 收到 PropsControlEvent 时触发
         */
        void onPropsChanged();

        void showOptions(String title, List<String> options);
    }

    /**
     * MVP Presenter from CartContract.CartItemPresenter
     */
    interface OrderConfirmPresenter extends CartContract.CartItemPresenter<OrderConfirmView> {

        /**
         * OrderConfirmPresenterImpl implements this with an empty body, so more-action taps on
         * goods get no response on this page.
         */
        @Override
        void onGoodsMoreClick(IGoods goods, View view);

        @Override
        void onRefresh();

        @Override
        void onClear();

        /**
         * 下单
         */
        void placeOrder();

        /**
         * 暂存订单
         */
        Single<Boolean> saveOrder();

        /**
         * 获取当前订单
         * @return 订单对象
         */
        Order getOrder();

        /**
         * 获取备注信息
         * @return 备注信息
         */
        String getComment2();

        /**
         * 获取其他信息(是否包含改价/称重菜品)
         * @return 菜品其他信息
         */
        OtherInfoVO getOtherInfo();

        /**
         * 获取结账信息
         */
        CheckoutVO getCheckoutInfo();

        /**
         * 更新备注
         * @param comment 备注
         */
        void updateComment(String comment);

        /**
         * Implemented with an empty body in OrderConfirmPresenterImpl.
         */
        void onEmptyAction();
    }
}
