/*
 * Declares the table screen's view–presenter pair. Each side is typed against the other: TableView
 * extends the event and base views parameterized with TablePresenter, and TablePresenter extends
 * the event presenter parameterized with TableView. User gestures pass through both sides: the
 * view has its own click, long-press and selection callbacks, and the presenter receives clicks,
 * merges, swaps and selections, loads carts by order number, and pushes results back through the
 * view's list, dialog and message methods. Selection arrives at the view as TableTO objects but at
 * the presenter as table names. TableView has no public modifier, so only this package can
 * implement it.
 */
package com.sankuai.ng.mobile.table;

import android.view.View;

import com.sankuai.ng.business.common.service.event.EventContract;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderOperateResult;
import com.sankuai.ng.business.table.common.bean.BaseTableObject;
import com.sankuai.ng.business.table.common.bean.ReservationDetailTO;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.business.table.common.bean.waitermanage.AreaItem;
import com.sankuai.ng.common.mvp.View2;
import com.sankuai.sjst.rms.ls.table.model.ChangeGoods;

import java.util.List;

/**
 * 桌台模块 MVP 契约接口
 */
public class TableContract {

    /**
     * 表格视图接口
     */
    interface TableView extends EventContract.EventView<TablePresenter>, View2<TablePresenter> {

        /**
         * 显示错误信息
         */
        void showError(String action, Exception e);

        /**
         * 显示Toast信息
         */
        @Override
        void showToast(String message);

        /**
         * 刷新表格列表
         */
        void refreshTables();

        /**
         * 选择区域
         */
        void selectArea(long areaId);

        /**
         * 桌台点击回调
         */
        void onTableClick(TableTO table);

        /**
         * 桌台长按回调
         */
        void onTableLongPress(TableTO table);

        /**
         * 更新表格状态
         */
        void updateTableStatus(TableTO table, boolean isOpen, boolean isOrder);

        /**
         * 显示确认对话框
         */
        void showConfirmDialog(String title, String message, View.OnClickListener onClickListener);

        /**
         * 显示三按钮对话框
         */
        void showThreeButtonDialog(String title, String orderBill, String orderId,
                View.OnClickListener onNegativeClickListener,
                View.OnClickListener onPositiveClickListener);

        /**
         * 显示换菜对话框
         */
        void showChangeGoodsDialog(String title, List<String> orderBills,
                List<ChangeGoods> stockBackDishesList,
                com.sankuai.ng.mobile.table.callback.ConfirmCallback onConfirm,
                com.sankuai.ng.mobile.table.callback.ConfirmCallback onCancel);

        /**
         * 桌台选择回调
         */
        void onTablesSelected(List<TableTO> tables);

        /**
         * 显示区域表格列表
         */
        void showAreaTables(List<AreaItem> areaItems, List<BaseTableObject> baseTableObjects);

        /**
         * 更新表格列表
         */
        void updateTableList(List<TableTO> tableTOList);

        /**
         * 显示基础表格列表
         */
        void showBaseTables(List<BaseTableObject> tables);

        /**
         * 显示预约列表
         */
        void showReservations(List<ReservationDetailTO> reservations);

        /**
         * 显示表格菜单
         */
        void showTableMenu(TableTO table);

        /**
         * 显示提示消息
         */
        void showPromptMessage(String message);

        /**
         * 注册事件
         */
        void registerEvents();

        /**
         * Takes no arguments and returns nothing, so any effect lies entirely in the implementing
         * view.
         */
        void isEventEnabled();
    }

    /**
     * 表格呈现器接口
     */
    public interface TablePresenter extends EventContract.EventPresenter<TableView> {

        /**
         * 桌台点击处理
         */
        void onTableClick(TableTO table);

        /**
         * 桌台长按处理
         */
        void onTableLongPress(TableTO table);

        /**
         * 桌台合并
         */
        void onTableMerge(TableTO fromTable, TableTO toTable);

        /**
         * 桌台交换
         */
        void onTableSwap(TableTO fromTable, TableTO toTable);

        /**
         * 桌台选择
         */
        void onTablesSelected(List<String> tableNames);

        /**
         * 加载订单购物车
         */
        io.reactivex.Observable<OrderOperateResult> loadOrderCart(String orderNo);

        /**
         * Unlike the other presenter methods, the pause and resume entry points take no arguments,
         * so the presenter must keep whatever state it needs between them.
         */
        void onPause();

        void onResume();
    }
}
