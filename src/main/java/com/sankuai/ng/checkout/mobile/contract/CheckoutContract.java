/*
 * Defines the view and presenter contract for the mobile checkout screen, with each side generic
 * over the other so implementations come in pairs. The view renders payment options, pay rows and messages.
 * The presenter drives payment selection, validation, confirmation, status checks and refresh, and
 * also takes on member and part-payment roles.
 */
package com.sankuai.ng.checkout.mobile.contract;

import android.support.v4.app.FragmentActivity;

import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.checkout.common.CheckoutBaseView;
import com.sankuai.ng.checkout.contract.base.BaseContract;
import com.sankuai.ng.checkout.memberpart.MemberPartContracts;
import com.sankuai.ng.checkout.mobile.adapter.CouponAdapter;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

import io.reactivex.Observable;

import java.util.List;

public interface CheckoutContract {

    /**
     * Besides its own methods, the view must handle member results and part-payment view
     * callbacks, and expose its FragmentActivity.
     */
    interface CheckoutView<P extends CheckoutPresenter> extends BaseContract.BaseView<P>, MemberPartContracts.OnMemberResultListener, CheckoutPartContract.PartView,
            CheckoutBaseView {

        void showPayItems(List<PaymentConfig> paymentConfigList);

        void showMessage(String s, boolean isShowLoading);

        /**
         * 展示订单的支付流水
         */
        void showOrderPays(List<OrderPayBean> orderPays);

        FragmentActivity getActivity();
    }

    /**
     * The presenter also implements MemberPartContracts.MemberService and the part-payment
     * presenter. Member and partial-payment calls therefore go through the same object as the main
     * checkout flow.
     */
    interface CheckoutPresenter<V extends CheckoutView> extends BaseContract.BasePresenter<V>, MemberPartContracts.MemberService, CheckoutPartContract.PartPresenter {

        void showTable(TableTO table);

        void showPayItem(PaymentConfig paymentConfig);

        void showDiscount(OrderDiscount orderDiscount);

        void showOrderItems(CouponAdapter.CouponItem2 orderInfo);

        boolean isSettled();

        void confirmPay(OrderPayBean orderPayBean);

        void startPayFlow(OrderPayBean orderPayBean);

        /**
         * 查询支付中、退款中流水的结果
         */
        void queryPayStatus(OrderPayBean orderPayBean);

        void refreshPayBeans(List<OrderPayBean> orderPays, OrderPayBean refresh);

        Observable<Boolean> validatePay(OrderPayBean orderPayBean);

        Observable<Boolean> checkPayStatus(OrderPayBean orderPayBean);

        void handleItemSelected(int position);

        void showError(Throwable e);

        void resetPayState();

        void refresh();

        void dismiss();

        String getPayDesc();

        String getPayTitle();

        List<PaymentConfig> getPayItems(boolean fromUser);

        void updatePayItem(int payId, PaymentConfig paymentConfig);

        boolean isMemberPay();

        void onDetach();

    }
}
