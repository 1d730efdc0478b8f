package com.sankuai.ng.checkout.mobile.pay.group.mvp.contract;

import com.sankuai.ng.checkout.mobile.contract.OrderContract;

public interface GroupPayContract {
    interface GroupPayView extends OrderContract.OrderView<GroupPayPresenter> {

        /**
         * 关闭弹窗
         */
        @Override
        void dismissLoading();

        /**
         * 跳转结账页面
         */
        void jumpToCheckoutPage();

        /**
         * 支付前查券处理
         *
         * @param title   标题
         * @param content 内容
         */
        void handleBeforePayError(String title, String content);

        /**
         * 显示错误弹窗
         *
         * @param title   标题
         * @param content 内容
         */
        void showMessageDialog(String title, String content);

        /**
         * 跳转团购核销页面
         */
        void jumpToGroupPurchaseConsume();

        /**
         * 处理支付前获取券信息 回调type = 6 代金券的情况
         */
        default void handleBeforePayVoucherCoupon() {

        }

        default void startSpotAndShowRect() {

        }

    }

    interface GroupPayPresenter extends OrderContract.OrderPresenter<GroupPayView> {
        /**
         * 加载团购验券
         *
         * @param couponCode 券码
         * @param couponType 券类型
         * @param beforePay  是否支付前
         */
        void loadGroupPurchaseCouponInfo(String couponCode, int couponType, boolean beforePay);

    }
}
