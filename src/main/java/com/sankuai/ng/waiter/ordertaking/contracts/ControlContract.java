/*
 * Pairs a view and presenter for the ordering control bar; unlike the other contracts in this
 * package, its view extends BaseMvpView rather than MvpView. The presenter has only loadControl
 * and refreshControl, and the view receives table and order counts, the enabled state of the tab
 * and table-management controls, and the SaaS control panel data.
 */
package com.sankuai.ng.waiter.ordertaking.contracts;

import com.sankuai.ng.common.mvp.BaseMvpView;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.waiter.ordertaking.bean.SaasControlStatus;

public interface ControlContract {

    interface View2 extends BaseMvpView<Presenter> {

        /**
         * 展示当前管理的桌台数量
         *
         * @param tableCount 当前桌台数量
         */
        void showTableCount(int tableCount);

        /**
         * 设置控件是否可以点击
         *
         * @param isTab          是否可切换tab
         * @param isManageTable  是否可点击管理桌台按钮
         */
        void setControlsEnabled(boolean isTab, boolean isManageTable);

        /**
         * 显示营业单数量
         *
         * @param count 营业单数量
         */
        void showCount(int count);

        /**
         * 显示SaaS托管服务的面板
         *
         * @param status SaaS托管服务面板数据
         */
        void showControlStatus(SaasControlStatus status);
    }

    interface Presenter extends MvpPresenter<View2> {
        /**
         * 加载下单操作栏的控件数据
         */
        void loadControl();

        /**
         * 刷新下单操作栏的控件数据
         */
        void refreshControl();
    }
}
