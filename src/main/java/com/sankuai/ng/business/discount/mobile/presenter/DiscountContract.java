/*
 * Declares the discount screen's contract as two nested interfaces that refer to each other
 * through their generic parameters. View2 carries the display side: refreshing, showing, adding,
 * applying and removing a discount on a cart item, clearing discounts, opening a chooser with a
 * callback, hiding a dialog and showing an order. Presenter carries the discount actions
 * (selection, code entry, cancel, removal by campaign id, checking) and loading display.
 */
package com.sankuai.ng.business.discount.mobile.presenter;

import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.bean.DiscountChooseParam;
import com.sankuai.ng.business.discount.common.interfaces.DiscountChooseCallback;
import com.sankuai.ng.business.shoppingcart.vo.CampaignConfig;
import com.sankuai.ng.business.shoppingcart.vo.CartItem;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.List;

public interface DiscountContract {

    interface View2 extends MvpPresenter<Presenter> {

        void refreshView();

        void showItemDiscount(CampaignConfig config, CartItem goodsItem);

        void addItemDiscount(CampaignConfig config, CartItem goodsItem);

        void applyItemDiscount(CampaignConfig config, CartItem goodsItem);

        void removeItemDiscount(CampaignConfig config, CartItem goodsItem);

        void clearDiscounts();

        void showChooser(DiscountChooseParam param, DiscountChooseCallback callback);

        void hideDialog();

        void showOrder(Order order, boolean showChooser, boolean showForceWithdrawDialog);
    }

    interface Presenter extends com.sankuai.ng.common.mvp.BaseView, com.sankuai.ng.common.mvp.View2 {

        void setSelectedItems(List<CampaignConfig> items);

        void applyDiscountCode(String code);

        void cancelDiscount();

        void removeDiscount(String campaignId);

        /**
         * The check outcome comes back as a Single of CheckResult rather than as a plain value, so
         * the caller receives it asynchronously.
         */
        io.reactivex.Single<CheckResult> checkDiscount(String campaignId, String secretKey, String discountCode);

        void showLoading();

        void dismissLoading();
    }
}
