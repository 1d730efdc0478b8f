/*
 * Pairs a view and presenter for the list of dishes in an order. The presenter loads items, tracks
 * selection, editability and a loading flag, and updates single items; the view shows the list,
 * one item, per-item messages, stock warnings, tips and errors.
 */
package com.sankuai.ng.waiter.ordertaking.contracts;

import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.StateMvpView;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.ng.waiter.ordertaking.bean.SaasControlStatus;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.List;

public interface OrderItemContract {
    interface View2 extends StateMvpView<Presenter>, com.sankuai.ng.common.mvp.View2<Presenter> {
        void showEmpty3();

        void removeItem(OdcOrderItem item);

        void showItemMessage(OdcOrderItem item, String message);

        /**
         * Ties the stock warning to one item, whereas OrderDetailContract's view takes only the
         * check results.
         */
        void showStockWarning(OdcOrderItem item, List<GoodsCountCheckResult> stocksInfo);

        /**
         * 显示点单列表
         *
         * @param data       点单列表
         * @param isKeepOpen 是否保持所有类目展开
         */
        void showItems(OdcOrderItemList data, final boolean isKeepOpen);

        void showTip(String tip);

        /**
         * 在控件上显示一个带有错误信息或成功信息的提示信息
         *
         * @param messageResId   错误消息id
         * @param defaultMessage 默认消息内容
         * @param targetTop      提示信息展示位置是否在控件上边
         */
        void showMessage(int messageResId, String defaultMessage, boolean targetTop);

        void showControlStatus(SaasControlStatus status);

        /**
         * Takes the raw OrderTO together with the item, so the view receives the whole order as
         * well as the dish.
         */
        void showOrderItem(OrderTO order, OdcOrderItem item);

        void showLoading(String message);

        void setRefreshing(boolean isRefreshing);

        void hideLoading();

        @Override
        void dismissLoading();

        @Override
        void showToast(String message);
    }

    /**
     * updateItem takes its four switches as separate booleans, so a caller can, for example,
     * refresh the model without refreshing the view.
     */
    interface Presenter extends MvpPresenter<View2> {

        /**
         * 加载订单菜品列表
         */
        void loadItems();

        /**
         * 设置当前是否处于加载中状态
         *
         * @param isLoading 是否加载中
         */
        void setLoading(boolean isLoading);

        void selectItem(OdcOrderItem item);

        /**
         * 更新订单中菜品
         *
         * @param item               订单中的菜品
         * @param isShowItemMessage  是否显示警告
         * @param shouldRefreshModel 是否从本地数据源刷新菜品
         * @param shouldRefreshView  是否刷新View
         * @param isSelect           是否选中
         */
        void updateItem(OdcOrderItem item, boolean isShowItemMessage,
                        boolean shouldRefreshModel, boolean shouldRefreshView, boolean isSelect);

        void setEditable(boolean isEdit);
    }
}
