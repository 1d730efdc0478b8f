/*
 * Shared MVP contract for the stock pages. BaseView, which extends MvpPresenter, carries the pair
 * of event register and unregister calls. BasePresenter, which extends View2, offers confirmation
 * dialogs that return a Single<Boolean>, so callers can chain work on the user's answer.
 */
package com.sankuai.ng.business.stock.page.base;

import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;
import com.sankuai.ng.common.mvp.View2;

import io.reactivex.Single;

import java.util.List;

/**
 * 库存管理公共页面 MVP 统一契约
 *
 **/
public interface StockPageContract {

    /**
     * 库存管理公共界面
     * 公共功能：注册、解绑监听事件
     */
    interface BaseView<V extends MvpView> extends MvpPresenter<V> {

        /**
         * 注册监听事件
         */
        void registerEvents();

        /**
         * 解绑监听事件
         */
        void unregisterEvents();
    }

    /**
     * Each dialog method's Single emits the user's choice, and callers filter on true to run the
     * confirmed action.
     */
    interface BasePresenter<P extends BaseView> extends View2<P> {

        /**
         * 二次确认弹框
         *
         * @param title        标题
         * @param content      内容文本
         * @param negativeText 取消
         * @param positiveText 确定
         * @return 确认结果
         */
        Single<Boolean> showConfirmDialog(String title, String content, String negativeText, String positiveText);

        /**
         * 二次确认弹框
         *
         * @param title   标题
         * @param content 内容文本
         * @param cancelBtnText 取消
         * @param otherTexts 其它按钮文本
         * @return 确认结果
         */
        Single<Boolean> showConfirmDialogWithOptions(String title, String content, String cancelBtnText, List<String> otherTexts);
    }
}
