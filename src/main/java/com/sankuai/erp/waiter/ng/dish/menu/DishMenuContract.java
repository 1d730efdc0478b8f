/*
 * Declares the contract between the order cart screen and its presenter. View2 lists the UI calls
 * the presenter makes: price, header and campaign refreshes, clear, retry and waiting-dish
 * dialogs, the sensitive campaign dialog and the table comment read. Presenter lists the cart
 * actions the view triggers, and setDishCart is how the view hands over its cart, which must
 * happen before the other actions use it.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.factory.OrderCartFactory;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;

import java.util.List;

/**
 * @description: 落座点菜view契约
 */
public class DishMenuContract {

    public interface View2 extends BaseContract.BaseView {

        void updatePriceAndCampaginUI();

        void updateHeaderPriceUI(String formatPrice, String formatDiscountPrice, String formatPayPrice);

        void updateHeaderUI();

        void updateCampaignUI();

        void showClearDishCartDialog();

        void showRetryDialog();

        /**
         * Shown when the user picked dishes to keep waiting, so the choice can be confirmed.
         */
        void showLaterConfirmDialog(List<OrderDishBean> laterDishList);

        /**
         * 敏感活动弹窗
         * @param currentOrder 当前Order
         * @param originalOrder 原始Order
         * @param showActivityChange 是否可选具体活动
         * @param handleResults 敏感活动
         * @param submitType 下单方式
         * @param callback2 回调
         * @return 是否已经展示弹窗
         */
        boolean showCampaignChangeDialog(Order currentOrder, Order originalOrder,
                                         boolean showActivityChange,
                                         List<DiscountHandleResult> handleResults,
                                         int submitType, OrderCartFactory.Callback2 callback2);

        /**
         * Called after dish states change so the list shows new serving and selection flags.
         */
        void refreshDishList();

        void showLaterDishSelectDialog(List<OrderDishBean> laterDishList);

        /**
         * Supplies the text that submitOrder copies into the cart note and the order's base
         * comment.
         */
        String getTableComment();
    }

    public interface Presenter extends BaseContract.BasePresenter<View2> {

        void clearCart();

        void checkStock();

        void submitOrder();

        void selectLaterDishes();

        void confirmLaterDishes(List<OrderDishBean> list);

        void setDishCart(DishCart cartData);

        void markDishesServing(List<OrderDishBean> list);

        void markDishesNotServing(List<OrderDishBean> list);
    }
}
