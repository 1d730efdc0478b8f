package com.sankuai.ng.checkout.mobile.pay.group.mvp.contract;

import com.sankuai.ng.checkout.bean.CommonDialogParams;
import com.sankuai.ng.checkout.mobile.contract.OrderContract;
import com.sankuai.ng.checkout.mobile.pay.base.RepeatPayHelper;
import com.sankuai.ng.checkout.mobile.pay.group.CouponRevokeItem;

import java.util.List;

/**
 * 团购核销契约类
 */
public interface GroupConsumeContract {

    /**
     * 核销View层
     */
    interface ConsumeView extends OrderContract.OrderView<ConsumePresenter>, RepeatPayHelper.RepeatPayCallback {

        /**
         * 核销成功
         */
        void consumeSuccess();

        /**
         * 显示核销超时弹窗
         */
        void showConsumeTimeoutDialog();

        /**
         * 显示弹窗
         *
         * @param title   标题
         * @param content 内容
         * @param retry   是否重试
         */
        void showMessageDialog(String title, String content, boolean retry);

        /**
         * 核销未知结果处理
         *
         * @param msg     错误文案
         * @param retry   是否重试
         * @param isHorse 是否是马上收款
         */
        void consumeUnknownResult(String msg, boolean retry, boolean isHorse);

        /**
         * 核销失败
         *
         * @param msg     错误文案
         * @param retry   是否重试
         * @param isHorse 是否是马上收款
         */
        void consumeFail(String msg, boolean retry, boolean isHorse);

        /**
         * 关闭弹窗
         */
        @Override
        void dismissLoading();

        /**
         * 显示弹窗
         *
         * @param msg 文案
         */
        @Override
        void showLoading(String msg);

        /**
         * 显示抖音券核销结果弹窗
         *
         * @param revokeData 抖音券撤销数据
         */
        void showDouYinConsumeResultDialog(List<CouponRevokeItem> revokeData);

        /**
         * 显示支付中拦截弹窗
         *
         * @param dialogParams 弹窗参数
         */
        void showPayConflictDialog(CommonDialogParams dialogParams);

        void initCouponInfo();
    }

    interface ConsumePresenter extends OrderContract.OrderPresenter<ConsumeView> {


        void startConsume(int couponType, boolean isHorse);

        void loadConsumeData();
    }
}
