/*
 * Pairs the presenter and view interfaces for one order screen. The presenter loads, accepts or
 * rejects the order chosen by setOrderId and reports back through the view's refreshOrder,
 * showWarning or backToList. The two build methods turn a loaded order detail into non-null dish
 * and pay row lists for display.
 */
package com.sankuai.erp.waiter.ng.odc.presenter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetail;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDishBean;
import com.sankuai.erp.waiter.ng.odc.bean.OdcPayBean;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpPresenter;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpView;

import java.util.List;

public class OdcOrderContract {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OdcOrderPresenterContract extends MvpPresenter<OdcOrderViewContract> {
        @NonNull
        List<OdcOrderDishBean> buildDishList(@NonNull OdcOrderDetail odcOrderDetail);

        @NonNull
        List<OdcPayBean> buildPayList(@NonNull OdcOrderDetail odcOrderDetail);

        void acceptOrder();

        void refreshMenu();

        void rejectOrder();

        void setOrderId(long orderId);
    }

    public interface OdcOrderViewContract extends MvpView {
        void backToList();

        void refreshOrder(OdcOrderDetail odcOrderDetail);

        void showWarning(String message);
    }
}
