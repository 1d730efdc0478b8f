/*
 * Loads the tables a waiter can choose together with those already selected, and saves changes to
 * that selection. start sends two API requests in parallel and turns nulls into empty values
 * through the static helpers that the Func singletons call. It zips the two results into an area
 * list and a flat table-item list with checked flags. Results and load errors return to the view
 * through ShowResultAction and ShowLoadErrorAction. A selection change is sent to
 * TableOperationManager and its outcome is shown as a toast.
 */
package com.sankuai.erp.waiter.ng.table.manager;

import android.support.annotation.NonNull;
import android.util.Pair;

import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.waiter.ng.table.AreaItemConverter;
import com.sankuai.erp.waiter.ng.table.TableDataRepository;
import com.sankuai.erp.waiter.ng.table.TableOperationManager;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.net.ws.ConnectionLostExceptionHandler;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.sjst.rms.ls.table.model.AreaTO;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;
import com.sankuai.sjst.rms.ls.table.model.AreaTables;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TableManagerPresenter implements TableManagerContract.SelectionCallback {

    /**
     * The presenter's only state; all UI output (loading, tables, errors, refresh) goes through
     * it.
     */
    private TableManagerContract.TableManagerView view;

    /**
     * Registers itself on the view at once, so the view must be non-null and able to accept the
     * presenter while this constructor runs.
     */
    public TableManagerPresenter(TableManagerContract.TableManagerView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // Selectable tables: a null response and a null list both become empty, then the areas are
        // sorted in place before the zip.
        rx.Observable lsTableObs = WaiterNetworkManager.getRoutedApi(LsNgApiService.class)
                .queryWaiterTables()
                .compose(RxErrorTransformer.defaultErrorTransformer())
                .map(AreaTableListNullSafeFunc.INSTANCE)
                .map(AreaTableListItemsFunc.INSTANCE)
                .map(SortTableCombosFunc.INSTANCE);

        // Current selection: the same null handling, then reduced to the flat list of table IDs
        // that the zip passes on as selectedTableIds.
        rx.Observable areaTableObs = WaiterNetworkManager.getRoutedApi(LsNgApiService.class)
                .queryWaiterAreaTables()
                .compose(RxErrorTransformer.defaultErrorTransformer())
                .map(AreaTableListDefaultFunc.INSTANCE)
                .map(AreaTableListEntriesFunc.INSTANCE)
                .map(TableIdListFunc.INSTANCE);

        // zip emits once both requests have emitted, and an error from either one goes to
        // onLoadError; results are observed on the main thread because they update the view.
        rx.Observable.zip(lsTableObs, areaTableObs, new ZipTablesFunc(this))
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SubscriberFactory.create(new ShowResultAction(this),
                        new ShowLoadErrorAction(this)));
        // The loading indicator shown here is hidden again in both showTables and onLoadError.
        view.showLoading();
    }

    public static final AreaTableList orEmptyAreaTableList(AreaTableList aroundNPE) {
        return aroundNPE == null ? new AreaTableList() : aroundNPE;
    }

    /**
     * The caller must pass a non-null holder, which the preceding map ensures; a null areaTables
     * yields a new mutable list.
     */
    public static final List<AreaTables> areaTablesOrEmpty(AreaTableList safeAreaTableList) {
        return safeAreaTableList.areaTables == null ? new ArrayList<AreaTables>()
                : safeAreaTableList.areaTables;
    }

    /**
     * Sorts the caller's list in place, so the list held by the response object is reordered, and
     * returns that same reference.
     */
    public static final List<AreaTables> sortTableCombos(List<AreaTables> safe_safe_area_tables_list) {
        Collections.sort(safe_safe_area_tables_list, TableDataRepository.areaTablesComparator);
        return safe_safe_area_tables_list;
    }

    /**
     * Same null-to-new behaviour as orEmptyAreaTableList, used by the selected-tables chain.
     */
    public static final AreaTableList ensureAreaTableList(AreaTableList bugProneAreaTableList) {
        return bugProneAreaTableList == null ? new AreaTableList() : bugProneAreaTableList;
    }

    public static final List<AreaTables> listAreaTables(AreaTableList safe_ApiModel_bean) {
        return safe_ApiModel_bean.areaTables == null ? new ArrayList<>() : safe_ApiModel_bean.areaTables;
    }

    /**
     * Example: areas holding tables 1, 2 and 7 give [1, 2, 7]; a null or empty area list gives an
     * empty list. tableId is narrowed to int so it matches the Integer IDs that buildTableItems
     * looks up.
     */
    public static final List<Integer> collectTableIds(List<AreaTables> any_list) {
        List<Integer> tableIdList = new ArrayList<>();
        if (CollectionUtils2.isEmpty(any_list)) return tableIdList;
        for (AreaTables at : any_list) {
            for (TableComboTO tableCombo : at.tableComboTOList) {
                tableIdList.add(((int) tableCombo.tableId));
            }
        }
        return tableIdList;
    }

    /**
     * Runs inside the zip on the io scheduler; the area items come from AreaItemConverter and the
     * table items carry the checked state.
     */
    public final Pair<List, List<TableItem>> buildTableAndSelection(List<AreaTables> selectableAreaTables, List<Integer> selectedTableIds) {
        List areaItems = AreaItemConverter.toAreaItems(selectableAreaTables);
        List<TableItem> tableItems = buildTableItems(selectableAreaTables, selectedTableIds);
        return new Pair<>(areaItems, tableItems);
    }

    /**
     * Receives the zip result on the main thread; the tables are shown before the loading
     * indicator is dismissed.
     */
    public final void showTables(Pair<List, List<TableItem>> result) {
        view.showTables(result.first, result.second);
        view.dismissLoading();
    }

    /**
     * Always hides loading, then stays silent for an ApiException already marked handled and for a
     * lost connection; any other error shows the generic load-failure message.
     */
    public final void onLoadError(Throwable t) {
        view.dismissLoading();
        if (t instanceof ApiException && ((ApiException) t).isHandle()) return;
        if (t instanceof ConnectionLostExceptionHandler.ConnectionLostException) return;
        view.showError("获取桌台数据失败");
    }

    /**
     * Builds a flat list in which each area header is followed by its tables, and areas with a
     * null or empty table list add nothing. Example: one area with tables 3 and 5 and selected IDs
     * [3] gives the header, table 3 checked, table 5 unchecked, and the header's area check false.
     */
    @NonNull
    private List<TableItem> buildTableItems(List<AreaTables> selectableAreaTables, List<Integer> selectedTableIds) {
        List<TableItem> items = new ArrayList<>();
        if (selectableAreaTables == null) return items;
        final int total_area_count = selectableAreaTables.size();
        for (AreaTables at : selectableAreaTables) {
            // an area is checked only when every one of its tables is selected
            boolean item_is_selected = true;
            AreaTO area_to = at.area;
            // When there is only one area, its AreaTO name is overwritten with a fixed label; this
            // changes the model object the header and table items share.
            if (total_area_count == 1) area_to.setName("全部");
            TableItem areaTableItem = new TableItem(area_to);
            List<TableComboTO> tabless = at.tableComboTOList;
            // Sorts the area's combos in place so the table rows follow repository order; null is
            // skipped here and treated as empty below.
            if (tabless != null) Collections.sort(tabless, TableDataRepository.tableComboComparator);
            if (!CollectionUtils2.isEmpty(tabless)) {
                items.add(areaTableItem);
                for (TableComboTO table : tabless) {
                    TableItem tableItem = new TableItem(area_to, table);
                    // A null or empty selection leaves every table unchecked, which also clears
                    // the area check.
                    if (!CollectionUtils.isEmpty(selectedTableIds) && selectedTableIds.contains(((int) table.getTableId())))
                        tableItem.setChecked(true);
                    else {
                        item_is_selected = false;
                    }
                    items.add(tableItem);
                }
            }
            // Also set for skipped empty areas, where the flag stays true but the header is never
            // added.
            areaTableItem.setAreaChecked(item_is_selected);
        }
        return items;
    }

    /**
     * Passes the view's editing flag with the new selection to TableOperationManager; the Boolean
     * result goes to BooleanActionAdapter, and failures reach showApiError through
     * ShowErrorAction.
     */
    @Override
    public void onSelectionChanged(List<Integer> selectedTableIds) {
        boolean isEditing = view.isEditing();
        TableOperationManager.getInstance().bindWaiter(selectedTableIds, isEditing)
                .subscribe(SubscriberFactory.create(new BooleanActionAdapter(this),
                        ShowErrorAction.INSTANCE));
    }

    /**
     * A null result counts as failure; only success refreshes the view, and both outcomes show a
     * toast.
     */
    public final void onSaveResult(Boolean aBoolean) {
        boolean isSucc = aBoolean != null && aBoolean;
        if (isSucc) {
            view.refresh();
            ToastUtils.show("保存成功");
        } else {
            ToastUtils.show("保存失败");
        }
    }

    /**
     * Static, so ShowErrorAction can call it without a presenter; only an ApiException not yet
     * marked handled produces a toast, using the given text as fallback message, and any other
     * Throwable is ignored.
     */
    public static final void showApiError(Throwable t) {
        if (t instanceof ApiException) {
            if (!((ApiException) t).isHandle()) {
                ToastUtils.show(((ApiException) t).getErrorMsg("操作失败"));
            }
        }
    }
}
