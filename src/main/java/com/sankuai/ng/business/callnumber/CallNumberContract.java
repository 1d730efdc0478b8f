/*
 * Defines the MVP contract for the call-number screen. The composite view combines page switching,
 * a waiting-order list, a history list, clearing and a control-state indicator. The presenter
 * contract lists the operations the screen triggers. The presenter drives the view by choosing a
 * page, loading orders for that page and the current key, then reporting either a count or an
 * empty state. Calling, recalling, taking and key-based calling each act on one trade number or
 * one search key.
 */
package com.sankuai.ng.business.callnumber;

import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.business.callnumber.constant.CfnPage;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.View2;

import java.util.List;

/**
 * The list methods receive the search key along with the orders, and the presenter can pass null
 * or an empty string. In the presenter, callByKey matches the key only against orders of the
 * current page's type: the first match is called or recalled, and a temporary order is created
 * only when nothing matches.
 */
public interface CallNumberContract {

    /**
     * 叫号页面
     */
    interface CallNumberView extends PageView, CallingView, HistoryView, ClearableView, View2<PresenterContract> {

        /**
         * 显示管控状态
         *
         * @param state
         */
        void showControlState(boolean state);
    }

    /**
     * CallingView
     */
    interface CallingView {

        /**
         * 显示正在叫号的订单数量
         *
         * @param count
         */
        void showCallingCount(String count);


        /**
         * 显示待叫号订单列表
         */
        void showCallingList(List<CNOrder> orders, String searchKey);

        /**
         * 显示空数据
         */
        void showEmptyCalling();
    }

    /**
     * HistoryView
     */
    interface HistoryView {

        /**
         * 显示历史订单数量
         *
         * @param count
         */
        void showHistoryCount(String count);


        /**
         * 显示历史订单列表
         */
        void showHistoryList(List<CNOrder> orders, String searchKey);

        /**
         * 显示空数据
         */
        void showEmptyHistory();
    }

    /**
     * 切换页面
     */
    interface PageView {

        /**
         * 切换页面
         *
         * @param cfnPage
         */
        void showPage(CfnPage cfnPage);
    }

    /**
     * 清除
     */
    interface ClearableView {

        /**
         * 清空数据
         */
        void clear();

    }

    /**
     * Presenter
     */
    interface PresenterContract extends MvpPresenter<CallNumberView> {

        /**
         * 切换页面
         *
         * @param cfnPage
         */
        void switchPage(CfnPage cfnPage);

        /**
         * 获取管控状态
         */
        void loadControlState();


        /**
         * 按关键字叫号，没有匹配的订单时创建临时单
         *
         * @param key 关键字
         */
        void callByKey(String key);

        /**
         * 显示正在叫号的订单
         */
        void showCallingOrders();

        /**
         * 显示历史订单
         */
        void showHistoryOrders();

        /**
         * 搜索
         *
         * @param key 关键字
         */
        void search(String key);

        /**
         * 叫号
         *
         * @param tradeNo 订单号
         */
        void callNumber(String tradeNo);

        /**
         * 再次叫号
         *
         * @param tradeNo 订单号
         */
        void recallNumber(String tradeNo);

        /**
         * 取餐
         *
         * @param tradeNo 订单号
         */
        void takeNumber(String tradeNo);
    }
}
