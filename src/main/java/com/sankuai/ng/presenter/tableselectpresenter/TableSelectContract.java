/*
 * Declares the two sides of table selection. One interface renders table lists, selection state,
 * merge and transfer previews, and the open-table, checkout, combination and settlement screens.
 * The other receives user actions such as loading, selecting, confirming, swapping and searching
 * tables. The two interfaces reference each other through their generic parameters, so each side
 * is typed against the other.
 */
package com.sankuai.ng.presenter.tableselectpresenter;

import com.sankuai.ng.business.deposit.common.interfaces.DepositInfo;
import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.View2;
import com.sankuai.ng.config.sdk.business.TableDisplaySizeType;
import com.sankuai.ng.tablemodel.bean.DeductStaff;
import com.sankuai.ng.tablemodel.bean.UnionServiceFeeTO;

import java.util.List;

public interface TableSelectContract {
    /**
     * Extends MvpPresenter with TableSelectPresenter as its type argument, so implementers of this
     * interface carry the MvpPresenter contract.
     */
    interface TableSelectView extends MvpPresenter<TableSelectPresenter> {

        void showSelectedTableIds(long areaId, List<Integer> selectedTableStatusList);

        void showTables(List<TableTO> tables);

        void showTableSelection(boolean selectionMode, List<TableTO> selectedTableStatusList, List<TableTO> tables);

        void showTableMerge(TableTO mainTable, TableTO selectedTable, boolean isFirst, int mergeSize, boolean available);

        void showTableTransfer(TableTO mainTable, TableTO selectedTable, boolean available);

        void showOpenTableState(boolean isTransfer, boolean syncPrint, List<TableTO> checkedTables, int totalPeopleNum, String mealDesc, int foodCategoryId);

        void showCheckoutDialog(List<TableTO> checkedTables, int totalPeopleNum, long payTimeStamp, List<DeductStaff> deductStaffs, String mealDesc, DepositInfo depositInfo, int foodCategoryId, int serviceFee);

        void showTableCombination(List<TableTO> checkedTables, List<TableTO> deselectedTables, boolean transferOrCombine);

        void showSettlement(int settlementSource, String mealNumDesc, List<TableTO> checkedTables, long payTimeStamp, List<DeductStaff> deductStaffs, int totalPeopleNum, String nationalDebtMealDesc);

        boolean isTableSelectable(TableTO tableTO);

        void clearSelection();

        void refreshTables();

        TableDisplaySizeType getDisplaySizeType();

        void refreshView();
    }

    /**
     * P is bounded by TableSelectView, so every implementation is tied to a view type that in turn
     * references TableSelectPresenter.
     */
    interface TableSelectPresenter<P extends TableSelectView> extends View2<P> {

        void applyUnionServiceFee(UnionServiceFeeTO serviceFeeTO);

        void loadTables();

        void setAreas(List<AreaVO> areas);

        void setSelectionMode(boolean selection);

        void selectTable(TableTO tableTO);

        /**
         * The area id is passed as a String here, whereas showSelectedTableIds identifies areas
         * with a long.
         */
        void confirmTable(String areaId);

        void showMessage(String message);

        void handleError(String errorMessage);

        void swapTables(String srcAreaId, String destAreaId, TableTO srcTable, TableTO destTable, int swapOperation);

        void searchTables(String key);
    }

}
