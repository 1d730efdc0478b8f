/*
 * Loads and saves the set of tables a waiter manages, for the ManageView. loadTables combines the
 * full area and table list with the already-selected table ids on a background scheduler. It turns
 * them into area items and a flat header-plus-tables list, where tables are sorted by rank and
 * pre-marked as selected, and hands the result to showTables on the main thread. saveSelection
 * sends the chosen ids to the table model and reports the outcome through onSaveResult. Both calls
 * show loading first and dismiss it in every callback.
 */
package com.sankuai.ng.mobile.table.managetable;

import com.sankuai.ng.business.table.common.bean.waitermanage.AreaItem;
import com.sankuai.ng.business.table.common.bean.waitermanage.TableManagerItemVO;
import com.sankuai.ng.business.table.common.bean.waitermanage.TableWaiterManageTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.SchedulerUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.tablemodel.TableDataSource;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.rms.ls.table.model.AreaTO;
import com.sankuai.sjst.rms.ls.table.model.AreaTables;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class TableManagerPresenter extends BasePresenter<ManageContract.ManageView> implements ManageContract.ManagePresenter {
    private static final String logTag = "TableManagerPresenterImpl";
    /**
     * Uses the shared TableModelImpl.INSTANCE, so every presenter talks to the same data source.
     */
    private TableDataSource tableModel = TableModelImpl.INSTANCE;

    public TableManagerPresenter() {
    }

    @Override
    public void loadTables() {
        getView().showLoading("加载中...");
        // zip pairs the first emission of each source, so both queries must emit before the lists
        // are built. An error from either one goes to onError.
        Observable.zip(this.tableModel.queryAllWaiterManageTableList(), this.tableModel.queryWaiterSelectedTables(), new BiFunction<List<AreaTables>, List<Integer>, TableWaiterManageTO>() {
            @Override
            public TableWaiterManageTO apply(List<AreaTables> areaTablesList, List<Integer> selectedTableIds) throws Exception {
                // Must run before buildTableItems. With a single area, buildTableItems renames
                // that AreaTO, but the area items already hold the name string read here.
                List buildAreaItems = TableManagerPresenter.this.buildAreaItems(areaTablesList);
                List buildTableItems = TableManagerPresenter.this.buildTableItems(areaTablesList, selectedTableIds);
                TableWaiterManageTO tableWaiterManageTO = new TableWaiterManageTO();
                tableWaiterManageTO.setAreaItems(buildAreaItems);
                tableWaiterManageTO.setItemVOS(buildTableItems);
                return tableWaiterManageTO;
            }
        }).subscribeOn(Schedulers.io()).observeOn(SchedulerUtils.mainThread()).subscribe(new ApiObserver<TableWaiterManageTO>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onApiError(ApiException apiException) {
                Logger2.error(TableManagerPresenter.logTag, "{method = loadManagedTables --> onError : }" + apiException);
                TableManagerPresenter.this.getView().dismissLoading();
                // Shows the server's error text as a toast. The table list stays as it was.
                TableManagerPresenter.this.getView().showToast(apiException.getErrorMsg());
            }

            @Override
            public void onNext(TableWaiterManageTO tableWaiterManageTO) {
                Logger2.info(TableManagerPresenter.logTag, "{method = loadManagedTables --> onNext : tableWaiterManageTO = }" + tableWaiterManageTO);
                TableManagerPresenter.this.getView().dismissLoading();
                TableManagerPresenter.this.getView().showTables(tableWaiterManageTO);
            }
        });
    }

    @Override
    public void saveSelection(List<Integer> tableIds, boolean isAllSelected) {
        getView().showLoading("保存中");
        this.tableModel.bindWaiterManagerTables(tableIds, isAllSelected).observeOn(SchedulerUtils.mainThread()).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onApiError(ApiException apiException) {
                TableManagerPresenter.this.getView().dismissLoading();
                Logger2.error(TableManagerPresenter.logTag, "{method = saveManagerTables --> onError = }" + apiException);
                // Falls back to a fixed failure text when the exception carries no message.
                if (StringUtils2.isEmpty(apiException.getErrorMsg())) {
                    TableManagerPresenter.this.getView().onSaveResult(false, "保存失败");
                } else {
                    TableManagerPresenter.this.getView().onSaveResult(false, apiException.getErrorMsg());
                }
            }

            @Override
            public void onNext(Boolean bool) {
                TableManagerPresenter.this.getView().dismissLoading();
                Logger2.error(TableManagerPresenter.logTag, "{method = saveManagerTables --> onNext , aBoolean = }" + bool);
                // A false result is reported as a failure with fixed text, not as an error.
                if (bool.booleanValue()) {
                    TableManagerPresenter.this.getView().onSaveResult(bool.booleanValue(), "保存成功");
                } else {
                    TableManagerPresenter.this.getView().onSaveResult(bool.booleanValue(), "保存失败");
                }
            }
        });
    }

    /**
     * Areas with no tables are left out. This matches buildTableItems, which adds no header for
     * them.
     */
    private List<AreaItem> buildAreaItems(List<AreaTables> areaTablesList) {
        ArrayList arrayList = new ArrayList();
        if (!CollectionUtils2.isEmpty(areaTablesList)) {
            for (AreaTables areaTables : areaTablesList) {
                if (!CollectionUtils2.isEmpty(areaTables.tableComboTOList)) {
                    arrayList.add(new AreaItem(areaTables.area.id, areaTables.area.name));
                }
            }
        }
        return arrayList;
    }

    /**
     * Produces, for each area that has tables, its header item followed by its tables in ascending
     * rank. A table is selected when its id is in selectedTableIds. The header's select-all flag is true only
     * if all of that area's tables were selected.
     */
    private List<TableManagerItemVO> buildTableItems(List<AreaTables> areaTablesList, List<Integer> selectedTableIds) {
        ArrayList arrayList = new ArrayList();
        if (areaTablesList != null) {
            int size = areaTablesList.size();
            Iterator<AreaTables> iterator = areaTablesList.iterator();
            while (iterator.hasNext()) {
                AreaTables areaTables = iterator.next();
                AreaTO areaTO = areaTables.area;
                // With exactly one area, its name is replaced by a fixed label. This changes the
                // AreaTO in place, so the header and table items built from it all see the new
                // name.
                if (size == 1) {
                    areaTO.setName("全部");
                }
                TableManagerItemVO tableManagerItemVO = new TableManagerItemVO(areaTO);
                boolean allSelected = true;
                List<TableComboTO> tableComboTOList = areaTables.tableComboTOList;
                if (!CollectionUtils2.isEmpty(tableComboTOList)) {
                    // Sorts the source list in place.
                    Collections.sort(tableComboTOList, new Comparator<TableComboTO>() {
                        @Override
                        public int compare(TableComboTO tableComboTO, TableComboTO other) {
                            return tableComboTO.rank - other.rank;
                        }
                    });
                    arrayList.add(tableManagerItemVO);
                    Iterator<TableComboTO> tableIterator = tableComboTOList.iterator();
                    while (tableIterator.hasNext()) {
                        TableComboTO tableComboTO = tableIterator.next();
                        TableManagerItemVO tableItem = new TableManagerItemVO(areaTO, tableComboTO);
                        // tableId is narrowed to int before lookup, because selectedTableIds holds Integers.
                        // A null or empty selectedTableIds leaves every table unselected.
                        if (!CollectionUtils2.isEmpty(selectedTableIds) && selectedTableIds.contains(Integer.valueOf((int) tableComboTO.getTableId()))) {
                            tableItem.setSelected(true);
                        } else {
                            allSelected = false;
                        }
                        arrayList.add(tableItem);
                    }
                }
                // Also runs for areas without tables, whose header was never added. There it stays
                // true, because the loop did not run.
                tableManagerItemVO.setAreaSelectAll(allSelected);
            }
        }
        return arrayList;
    }
}
