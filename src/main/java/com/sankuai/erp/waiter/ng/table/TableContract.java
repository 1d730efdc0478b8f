/*
 * Groups the two package-private interfaces of the table screen's presenter and view.
 * TablePresenter receives lifecycle, refresh and per-table actions, and TableView is a
 * FlaggedMvpView bound to that presenter that draws table lists, area trees, menus and loading or
 * error states.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.platform.BasePresenter;
import com.sankuai.erp.waiter.ng.base.FlaggedMvpView;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.table.base.ViewModelHolder;
import com.sankuai.erp.waiter.ng.table.bean.NgTableVO;
import com.sankuai.erp.waiter.ng.table.manager.IndicatorAdapter;

import java.util.List;

public class TableContract {
    public static ChangeQuickRedirect patchRedirect;

    interface TablePresenter extends BasePresenter {
        void onStart();

        void onStop();

        void onDestroy();

        void onRefresh();

        /**
         * The new remark text arrives as its own argument, apart from the TableInfo it applies to.
         */
        void changeTableRemark(TableInfo remarkTable, String remark);

        void onTableRelease(TableInfo releaseTable);

        void onTableSelected(TableInfo tableInfo);

        /**
         * Shared and merged selections arrive as NgTableVO view objects, while onTableSelected
         * receives a TableInfo.
         */
        void onSharedTableSelected(NgTableVO sharedTable);

        void onMergedTableSelected(NgTableVO mergedTable);
    }

    interface TableView extends FlaggedMvpView<TablePresenter> {
        /**
         * 非联台（拼台）正常展示
         */
        void showTables(final List<NgTableVO> tableInfoList);

        /**
         * 展示区域树型结构数据
         */
        void showAreaTables(List<IndicatorAdapter.IndicatorItem> areaInfoList, List<ViewModelHolder> tablesList);


        /**
         * 展示联台（拼台）子项信息
         */
        void showSharedTables(final List<NgTableVO> sharedTableInfoList);

        /**
         * 展示桌台基本信息
         */
        void showTableInfo(final TableInfo tableInfo);

        /**
         * 展示够长桌台的菜单和操作选项
         */
        void showTableMenu(final TableInfo tableInfo);

        /**
         * 隐藏浮层菜单
         */
        void hideTableMenu();

        void showTableCheckout(final TableInfo tableInfo);

        void showOpenTable(TableInfo value);

        /**
         * Error and loading states take no arguments, so the view decides on its own what to show
         * for them.
         */
        void showError();

        void showLoading2();

        void hideLoading();
    }
}
