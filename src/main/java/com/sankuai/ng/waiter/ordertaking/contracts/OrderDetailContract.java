/*
 * Pairs a view and a presenter for the order detail screen through mutually generic interfaces:
 * View2 is an MvpView bound to Presenter, and Presenter is an MvpPresenter bound to View2, so each
 * side is typed against the other. The presenter takes requests such as loading by root cart id,
 * urging, cancelling and setting button states. The view exposes the display calls: loading
 * prompts, warnings, the refreshed order and a return to the list. Both list getters on the
 * presenter take an OdcOrderDetail, so a detail must already be in hand before they are called.
 */
package com.sankuai.ng.waiter.ordertaking.contracts;

import android.support.annotation.NonNull;

import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetail;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDishBean;
import com.sankuai.erp.waiter.ng.odc.bean.OdcPayBean;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;

import java.util.List;

public interface OrderDetailContract {

    interface View2 extends com.sankuai.ng.common.mvp.View2<Presenter> {

        /**
         * 显示加载提示
         *
         * @param message 加载提示信息
         */
        void showLoading(String message);

        /**
         * 显示警告
         *
         * @param alert 警告信息
         */
        void showWarning(String alert);

        /**
         * 显示警告并重新接单
         *
         * @param tip 警告信息
         */
        void showWarningAndReAcceptOrder(String tip);

        /**
         * 显示库存不足的菜品
         *
         * @param stockResult 库存检查结果
         */
        void showStockWarning(List<GoodsCountCheckResult> stockResult);

        /**
         * 显示用户催单警告
         */
        void showUserUrgeWarning();

        /**
         * 显示用户取消警告
         */
        void showUserCancelWarning();

        /**
         * 更新订单详情的页面展示内容
         *
         * @param data 订单详情
         */
        void refreshOrder(com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetail data);

        /**
         * 隐藏加载提示条
         */
        @Override
        void dismissLoading();

        /**
         * 回退订单列表
         * @param isShare 是否共享错误
         */
        void backToList(boolean isShare);

        /**
         * 刷新等待时间
         */
        void refreshWaitingTime();

        /**
         * Takes a ready-made message string, like showWarning, rather than a resource id.
         */
        void showShareConflictError(String message);
    }

    interface Presenter extends MvpPresenter<View2> {

        /**
         * 加载或刷新订单详情
         *
         * @param rootCartId 订单关联的根单id
         */
        void loadOrder(long rootCartId);

        /**
         * 设置按钮可点击状态
         *
         * @param isCancel 是否可点击【撤单】按钮
         * @param isUrge   是否可点击【催单】按钮
         * @param isEdit   是否可点击【编辑】按钮
         * @param isPay    是否可点击【结算】按钮
         */
        void setButtonsEnabled(boolean isCancel, boolean isUrge, boolean isEdit, boolean isPay);

        /**
         * 获取订单的点单列表
         *
         * @param odcDetail 订单详情
         * @return 点单列表
         */
        @NonNull
        List<OdcOrderDishBean> getOrderDishes(@NonNull OdcOrderDetail odcDetail);

        /**
         * 获取订单的结算方式列表
         *
         * @param odcDetail 订单详情
         * @return 结算方式列表
         */
        @NonNull
        List<OdcPayBean> getPayments(@NonNull OdcOrderDetail odcDetail);

        /**
         * 催单
         */
        void urgeOrder();

        /**
         * 进入订单详情页面时调用此方法
         */
        void onResume();

        /**
         * 取消订单
         */
        void cancelOrder();

    }

}
