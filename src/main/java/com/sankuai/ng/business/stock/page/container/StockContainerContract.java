/*
 * Declares the container page pair. ContainerView holds the lifecycle and exit actions, and
 * ContainerPresenter holds the UI operations they drive: refreshing, notifications, enable state
 * and dismissing the menu.
 */
package com.sankuai.ng.business.stock.page.container;

import com.sankuai.ng.business.stock.model.notification.ui.StockNotification;
import com.sankuai.ng.business.stock.page.base.StockPageContract;

/**
 * 库存管理容器
 *
 */
public interface StockContainerContract {

    /**
     * 库存管理容器
     */
    interface ContainerView extends StockPageContract.BaseView<ContainerPresenter> {

        void initialize();

        void onClose();

        /**
         * 退出确认
         */
        void confirmExit();
    }

    /**
     * 库存管理容器
     *
     */
    interface ContainerPresenter extends StockPageContract.BasePresenter<ContainerView> {

        void refreshPage();

        void showNotification(StockNotification notification);

        void setEnabled(boolean enable);

        void hideNotification();

        void dismissMenu();
    }
}
