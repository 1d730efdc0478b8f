/*
 * Defines the MVP pair for the quick payment settings screen: the presenter pulls payment type
 * lists and pushes them to the view, and the view can ask for a full reload. The view shows two
 * lists, the enabled quick-pay subset and every payment type, and a toggle on the presenter
 * changes one entry's state.
 */
package com.sankuai.ng.business.setting.biz.payment.quick;

import com.sankuai.ng.business.setting.common.interfaces.payment.PaymentType;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;

import java.util.List;

public interface QuickPaymentTypeContract {
    interface QuickPaymentTypeView extends MvpView<QuickPaymentTypePresenter> {

        /**
         * 重新加载支付方式
         */
        void reloadPaymentTypes();

        /**
         * 展示快捷支付方式
         *
         * @param enabledPaymentTypes 要展示的快捷支付方式
         */
        void showQuickPaymentTypes(List<PaymentType> enabledPaymentTypes);

        /**
         * 展示所有支付方式
         *
         * @param paymentTypes 所有支付方式
         */
        void showAllPaymentTypes(List<PaymentType> paymentTypes);
    }

    interface QuickPaymentTypePresenter extends MvpPresenter<QuickPaymentTypeView> {

        /**
         * 刷新视图
         */
        void refreshView();

        /**
         * 切换支付方式状态
         *
         * @param paymentType 支付方式
         */
        void togglePaymentType(PaymentType paymentType);

        /**
         * 获取快捷支付方式列表
         */
        List<PaymentType> getQuickPaymentTypes();
    }
}
