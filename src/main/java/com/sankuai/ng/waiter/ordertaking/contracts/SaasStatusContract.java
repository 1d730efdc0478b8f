/*
 * Pairs a view and presenter for the SaaS status panel: the presenter offers loadStatus,
 * refreshStatus and a loading flag, and the view receives items, control status, messages, an
 * empty state and refresh indicators.
 */
package com.sankuai.ng.waiter.ordertaking.contracts;

import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;
import com.sankuai.ng.common.mvp.StateMvpView;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.ng.waiter.ordertaking.bean.SaasControlStatus;

public interface SaasStatusContract {

    interface View2 extends StateMvpView<Presenter>, com.sankuai.ng.common.mvp.View2<Presenter> {

        void showEmpty2();

        /**
         * Takes both a string resource id and a default string, so callers supply fallback text
         * alongside the id.
         */
        void showMessage(int resId, String defaultMessage, boolean remainHeight);

        /**
         * 显示菜品列表
         *
         * @param items    菜品列表
         * @param avatarBG 是否显示头像的背景
         */
        void showItems(OdcOrderItemList items, boolean avatarBG);

        /**
         * 显示临时下单栏相关的状态
         */
        void showControlStatus(SaasControlStatus status);

        /**
         * 设置刷新状态
         */
        void setRefreshing(boolean refreshing);

        /**
         * 隐藏加载提示
         */
        void hideLoading();


    }

    interface Presenter extends MvpPresenter<View2> {
        void loadStatus();

        void refreshStatus();

        /**
         * 设置当前是否处于loading状态
         */
        void setLoading(boolean isLoading);

    }
}
