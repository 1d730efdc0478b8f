/*
 * Pairs the order page's view and presenter contracts. The presenter's type parameter is bounded
 * by BaseView, so any view it is typed with also offers the cancel-order dialog and the text
 * loading box.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.sankuai.erp.waiter.ng.tech.mvp.MvpPresenter;

/**
 * 点菜页的 Mvp 约定：界面在 Mvp 基础界面（加载框、提示）之上能弹撤单确认；Presenter 能查撤单、撤单、
 * 取/绑/解联台和刷新菜单。
 */
public interface BaseContract {

    interface BaseView extends com.sankuai.erp.waiter.ng.tech.mvp.base.BaseView {

        void showCancelOrderDialog();

        void showLoading(String showingText, boolean cancelable);
    }

    interface BasePresenter<V extends BaseView> extends MvpPresenter<V> {

        void checkCancelOrder();

        void cancelOrder(String orderId);

        void loadTableCombo();

        void bindTableCombo();

        void unbindTableCombo();

        void fetchTableCombo();

        void refreshDishMenu();
    }
}
