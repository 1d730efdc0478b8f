/*
 * 结账页的 MVP 基础契约：View 提供加载提示、toast 与关闭加载，Presenter 提供订单金额、事件注册与页面加载；
 * BaseView/BasePresenter 是各结账页契约（CheckoutContract）继承的一对。
 */
package com.sankuai.ng.checkout.contract.base;

import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * The generic bounds tie each view type to its presenter type and each presenter type to its view
 * type, so implementations are declared in pairs.
 */
public interface BaseContract {

    interface View<P extends Presenter> extends MvpView<P> {

        void showLoadingMessage(String message);

        void showToast(String message);

        void dismissLoading();
    }

    interface Presenter<V extends View> extends MvpPresenter<V> {

        void onDestroy();

        /**
         * 页面可见性变化：可见时重新注册事件并加载数据
         */
        void onPageVisibilityChanged(boolean isVisible);

        void registerOpEvent();

        void unregisterOpEvent();

        /**
         * Takes the Disposable of an event registration. It is kept apart from addSubscription,
         * which TaskExecutor calls for each task it runs.
         */
        void addRegisterEvent(Disposable subscription);

        void loadData();

        /**
         * TaskExecutor hands each task subscription here, so the presenter decides when those
         * subscriptions are disposed.
         */
        void addSubscription(Disposable subscription);

        void showToastMessage(String msg);

        void onOperationEvent(String eventName, HashMap<String, Object> eventData);

        OrderTO getOrderTO();

        Order getCurrentOrder();

        /**
         * The amount getters below return long values taken from the presenter's order state; the
         * interface fixes no unit for them.
         */
        long getPayOperationAmount();

        long getBaseAmount();

        long getOddment();

        long getAutoOddment();

        long getServiceFee();

        /**
         * The flag selects which fee list is returned; what it means is left to the implementing
         * presenter.
         */
        List<OrderServiceFee> getServiceFeeList(boolean isBaseAmount);

        long getReceivable();

        long getPayed();

        String getOrderId();

        String getTableId();

        void showLoading(boolean isShowDialog);

        void showLoadingAndRefresh(boolean isShowDialog);

        void showLoadingWithMessage(boolean isShowDialog, String text);
    }

    /**
     * Adds no members; it only narrows the type parameters so page contracts can extend a matching
     * pair.
     */
    interface BaseView<P extends BasePresenter> extends View<P> {
    }

    interface BasePresenter<V extends BaseView> extends Presenter<V> {
    }
}
