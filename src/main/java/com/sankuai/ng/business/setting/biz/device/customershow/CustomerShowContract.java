/*
 * Pairs the customer display settings view with its presenter. The presenter decides what to show
 * and calls back through View2 for dialogs and the list, while the view forwards user actions
 * through Presenter.
 */
package com.sankuai.ng.business.setting.biz.device.customershow;

import com.sankuai.ng.business.setting.biz.device.customershow.dialog.CustomerShowType;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;

import java.util.List;

public interface CustomerShowContract {

    interface View2 extends MvpView<Presenter> {

        /**
         * The type selects the dialog mode; the presenter passes null as the display for VIEW.
         */
        void showDialog(CustomerShowType type, CustomerShowVO customerShowVO);

        void showMessageDialog(String message, String negativeText, String positiveText);

        /**
         * The presenter sends an empty list when nothing is stored and null after a removal.
         */
        void showCustomerShowList(List<CustomerShowVO> customerShowVOS);

        void showConfirmDialog(String title, String content, String confirmText);
    }

    interface Presenter extends MvpPresenter<View2> {
        void loadCustomerShow();

        void viewCustomerShow();

        void addCustomerShow(CustomerShowVO customerShowVO);

        void confirmDelete();

        void removeCustomerShow();

        void testCustomerShow(CustomerShowVO customerShowVO);
    }
}
