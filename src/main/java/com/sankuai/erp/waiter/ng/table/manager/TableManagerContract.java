/*
 * Links the table-manager view to its presenter: the presenter gets the selected table ids, and
 * the view shows indicator and table lists, shows errors, refreshes and reports whether it is
 * editing.
 */
package com.sankuai.erp.waiter.ng.table.manager;

import android.support.annotation.NonNull;

import com.sankuai.erp.platform.BasePresenter;
import com.sankuai.erp.waiter.ng.base.FlaggedMvpView;

import java.util.List;

public interface TableManagerContract {

    interface SelectionCallback extends BasePresenter {
        void onSelectionChanged(List<Integer> ids);
    }

    interface TableManagerView extends FlaggedMvpView<SelectionCallback> {

        void showTables(List<IndicatorAdapter.IndicatorItem> indicatorItems, List<TableItem> tables);

        void showError(@NonNull String message);

        void refresh();

        boolean isEditing();
    }
}
