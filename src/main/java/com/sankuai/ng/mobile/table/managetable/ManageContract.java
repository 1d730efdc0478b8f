/*
 * Sets out the exchange between the table-selection screen and its presenter. The view asks for
 * data with loadTables and submits with saveSelection. The view side declares callbacks for
 * showing tables, messages, loading state and the save result, and isAllSelected lets the
 * presenter read the current selection state.
 */
package com.sankuai.ng.mobile.table.managetable;

import com.sankuai.ng.business.table.common.bean.waitermanage.TableWaiterManageTO;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;

import java.util.List;

public interface ManageContract {
    interface ManageView<P extends ManagePresenter> extends MvpView<P> {
        /**
         * 展示桌台列表信息。
         */
        void showTables(TableWaiterManageTO tableWaiterManageTO);

        /**
         * 展示提示信息
         */
        void showToast(String message);

        /**
         * 保存完成
         */
        void onSaveResult(boolean isSuccess, String failedReason);

        /**
         * 获取当前桌台是否全部被选中
         */
        boolean isAllSelected();

        void showLoading(String message);

        void dismissLoading();
    }


    interface ManagePresenter extends MvpPresenter<ManageView> {
        /**
         * 保存桌台（服务员绑定的桌台）
         *
         * @param tableIds      选中的桌台id
         * @param isAllSelected 是否全部选中
         */
        void saveSelection(List<Integer> tableIds, boolean isAllSelected);

        void loadTables();
    }
}
