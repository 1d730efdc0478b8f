/*
 * Defines the view and presenter contract for an order screen built on the event contract. The
 * view shows dialogs, toasts and loading states. The presenter exposes the order both as Order and
 * as OrderTO, along with remark, pay mode and closed or split flags.
 */
package com.sankuai.ng.checkout.mobile.contract;

import android.support.annotation.StringRes;

import com.sankuai.ng.business.common.service.event.EventContract;
import com.sankuai.ng.checkout.common.ChangeDialogCallback;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

public interface OrderContract {
    interface OrderView<P extends OrderPresenter> extends EventContract.EventView<P> {

        void showCommonDialog(String title, String body, String leftBtnText, String rightBtnText, ChangeDialogCallback.PayDetailCallback callback);

        void showToast(@StringRes int stringId);

        void showToast(String message);

        void dismissDialogBeforeLoadLSOrder();

        /**
         * The three showLoading overloads take a string resource, a literal message or nothing;
         * dismissLoading is the matching call that hides the indicator.
         */
        void showLoading(@StringRes int stringId);

        void showLoading(String message);

        void showLoading();

        void dismissLoading();

    }

    interface OrderPresenter<V extends OrderView> extends EventContract.EventPresenter<V> {
        void setRemark(String remark);

        Order getOrder();

        OrderTO getLsOrder();

        boolean isOrderClosed();

        boolean isSplitOrder();

        void setPayMode(int payMode);

    }
}
