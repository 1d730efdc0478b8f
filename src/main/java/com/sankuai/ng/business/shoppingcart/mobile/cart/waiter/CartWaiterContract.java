/*
 * Declares two interfaces that refer to each other. CartPresenter declares cart actions and
 * display calls (goods, orders, switches, batch items, messages, summary) and extends EventView
 * and CartItemView typed on CartView. CartView declares further display hooks, selection and panel
 * toggles, and an edit-mode query, and extends CartItemPresenter typed on CartPresenter, so each
 * interface names the other as its partner.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import android.view.View;

import com.sankuai.ng.business.common.service.event.EventContract;
import com.sankuai.ng.business.shoppingcart.mobile.cart.CartContract;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CartGoodsItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.SwitchVO;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.List;
import java.util.Map;

public interface CartWaiterContract {

    interface CartPresenter extends EventContract.EventView<CartView>, CartContract.CartItemView<CartView> {
        void clearCart();

        void showGoodsInfo(IGoods goods);

        void showOrderInfo(Order order);

        void showSwitches(List<SwitchVO> switches);

        void setCheckAll(boolean checked);

        void setPending(boolean pending);

        void loadCart();

        @Override
        void setBusy(boolean busy);

        void markGoods(IGoods exists);

        void deleteGoods(IGoods goods);

        @Override
        void hideContent();

        @Override
        void showOrder(Order order);

        void showError(String message);


        @Override
        void showGoodsDetail(IGoods goodsItem);

        void showInfo(String message);

        @Override
        void showMessage(CharSequence message);


        void showBatchItems(List<BatchSelectGoodsItem> items);

        @Override
        void showToast(String message);

        void submitCart();

        @Override
        void showSummary(long sum, long count, int goodsCount);

        void editGoods(IGoods goods);

        @Override
        void showMoreActions(IGoods goods, List<MoreActionItem> actions, View anchor);

        void updateBatchItems(List<BatchSelectGoodsItem> items);

        @Override
        void showGoodsList(List<CartGoodsItemVO> goodsItems);

        void pickBatchItems(List<BatchSelectGoodsItem> item);

        void packBatchItems(List<BatchSelectGoodsItem> item);

        void unpackBatchItems(List<BatchSelectGoodsItem> item);

        void showMessageDelayed(String message, long duration);

        void showStringTriple(String page, String tab1, String tab2);

        void showStringList(String title, List<String> strings);

        @Override
        void showMoreActionList(List<MoreActionItem> actions);

        @Override
        void showTags(List<String> tags, boolean onlyTab);

        /**
         * The only method here that returns a value: an RxJava 2 Observable of Boolean built from
         * a table, a person and two tab strings, so callers subscribe to the outcome instead of
         * receiving it directly.
         */
        io.reactivex.Observable<Boolean> checkSwitchAsync(String table, String person, String tab1, String tab2);
    }


    interface CartView extends CartContract.CartItemPresenter<CartPresenter> {
        void showSwitch(SwitchVO switchVO);

        void showMoreAction(MoreActionItem action);

        void showGoodsDelayed(IGoods goods, long duration);

        @Override
        void onGoodsMoreClick(IGoods goodsItem, View view);

        void showGoodsMoreAction(IGoods goods, MoreActionItem action);


        void hideLoading();

        void showMessage(String message);

        void showStrings(List<String> l, String msg);

        void showStringLists(List<String> l1, List<String> l2);

        void showDiscountMaps(Map<String, Integer> map, String key, Map<String, Integer> map2);

        void showToast4(String msg);

        void showPairLists(List<String> security, List<String> discount);

        /**
         * The only query on this interface; every other method returns void.
         */
        boolean isInEditMode();

        void refreshView4();

        void setSelectAll(boolean status);

        void setBatchMode(boolean enabled);

        void clearSelection();

        void showEmptyState();


        void hideEmptyState();


        /**
         * Show and hide calls come in pairs for the empty state, the switch panel and the discount
         * panel.
         */
        void showSwitchPanel();

        void hideSwitchPanel();

        void showDiscountPanel();

        void hideDiscountPanel();
    }
}
