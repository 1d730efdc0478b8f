/*
 * Joins the member-pay presenter and view. The presenter extends
 * CheckoutContract.CheckoutPresenter and the service-fee marker, and the view combines
 * CheckoutContract.CheckoutView with the service-fee, checkout-info and CheckoutBaseView calls.
 * The presenter reports whether the member feature is on, the pay count and readiness, and can
 * refresh the pay state. The view shows pay results and info, the pay list and dialog, member card
 * info, loading, errors and completion.
 */
package com.sankuai.ng.checkout.pad.contract;

import com.sankuai.ng.checkout.common.ChangeDialogCallback;
import com.sankuai.ng.checkout.common.CheckoutBaseView;
import com.sankuai.ng.checkout.mobile.adapter.CouponAdapter;
import com.sankuai.ng.checkout.mobile.bean.MemberBean;
import com.sankuai.ng.checkout.mobile.contract.CheckoutContract;
import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;

import java.util.List;

public interface MemberPayContract {

    interface MemberPayPresenter extends CheckoutContract.CheckoutPresenter<MemberPayView>, ServiceFeeContract.ServiceFeeBase {

        /**
         * 结账页面会员功能是否展示
         */
        boolean isMemberEnabled();

        int getPayCount();

        public boolean isPayReady();

        void refreshPayState();

        /**
         * 训练模式下是否允许结账
         */
        boolean isTrainingAllowed();
    }

    interface MemberPayView extends CheckoutContract.CheckoutView<MemberPayPresenter>, ServiceFeeContract.ServiceFeeView,
            CheckoutInfoContract.CheckoutInfoView, CheckoutBaseView {

        void showPayResult(PayResult payResult, PaymentConfig paymentConfig);

        void showPayInfo(PaymentConfig paymentConfig);

        /**
         * 展示支付列表
         */
        void showPayList(boolean payCold, List<CouponAdapter.CouponItem2> couponGroup);

        /**
         * The caller supplies every text, both button labels included, together with the
         * PayDetailCallback passed to the implementation.
         */
        void showPayDialog(String title, String message, String definite, String cancel,
                           ChangeDialogCallback.PayDetailCallback mPayDetailCallback);

        /**
         * 设置收银按钮是否可以用
         */
        void setPayEnabled(boolean enabled);

        /**
         * 展示会员用卡
         */
        void showMemberInfo(MemberBean memberBean);

        /**
         * 结账准备
         */
        boolean isCheckoutReady();

        void showLoading4();

        void hideLoading();

        /**
         * 显示支付失败
         */
        void showPayError();

        /**
         * 完成支付
         */
        void finishPay();

        /**
         * 账单卡片：应付金额、已优惠说明、实收金额
         */
        void showAmounts(String payable, String discount, String actual);

        /**
         * 账单卡片：活动优惠的标题与金额，金额为空时隐藏该行
         */
        void setDiscountInfo(String title, String amount);

        /**
         * 账单卡片：会员优惠金额
         */
        void setMemberDiscountText(String amount);

        /**
         * 账单卡片：抹零金额，为空时隐藏该行
         */
        void setOddmentText(String amount);

        /**
         * 账单卡片：自动抹零金额（正数抹掉、负数补齐）
         */
        void showAutoOddment(long autoOddment, boolean memberEnabled);

        /**
         * 订单有本机不能处理的支付记录时的提示
         */
        void showCheckoutRecord();

        /**
         * 当前是否服务员模式
         */
        void setAppMode(boolean waiterMode);
    }
}
