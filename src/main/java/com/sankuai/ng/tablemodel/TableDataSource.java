/*
 * 桌台数据源：区域与桌台的查询（含服务员管理的桌台、宴会桌台、桌台搜索）、开台、拼桌、并台、转台、联台、
 * 撤台、清台、解锁、服务费与提成方案的查询，以及收到桌台变动推送时通知观察者。实现为 TableModelImpl。
 */
package com.sankuai.ng.tablemodel;

import com.sankuai.ng.business.table.common.TableSelectEnum;
import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.ReservationDetailTO;
import com.sankuai.ng.business.table.common.bean.TableResult;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.config.sdk.staff.StaffData;
import com.sankuai.ng.presenter.opentablepresenter.OpenTableStatus;
import com.sankuai.ng.tablemodel.bean.DeductStaff;
import com.sankuai.ng.tablemodel.bean.QrCodeQueryTableResp;
import com.sankuai.ng.tablemodel.bean.TableReq;
import com.sankuai.ng.tablemodel.bean.UnionServiceFeeTO;
import com.sankuai.ng.tablemodel.bean.UnionTO;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.TablePageStatisticResp;
import com.sankuai.sjst.rms.ls.order.to.UnionTableResult;
import com.sankuai.sjst.rms.ls.order.to.UpdateBanquetUnionTableResult;
import com.sankuai.sjst.rms.ls.order.to.UpdateDinnerOrderResp;
import com.sankuai.sjst.rms.ls.reservation.to.ReservationBnquetMealStandardTO;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;
import com.sankuai.sjst.rms.ls.table.model.AreaTables;
import com.sankuai.sjst.rms.ls.table.model.TableComboTOList;
import com.sankuai.ng.business.deposit.common.interfaces.DepositInfo;
import com.sankuai.ng.common.network.rx.ApiObserver;
import io.reactivex.Observable;
import java.util.List;

/**
 * Server-facing methods return an Observable that delivers the result. The String, int and long
 * getters answer directly, without one.
 */
public interface TableDataSource {

    String getTableString();

    String getCustomerCountString();

    String getPriceString();

    int getUncheckedInfoNumberLength();

    /**
     * Change notifications arrive as Strings on the given ApiObserver. This interface offers no
     * matching remove method.
     */
    void addTableChangeObserver(ApiObserver<String> observer);

    Observable<UnionTableResult> unionTables(List<Long> tables, int customerCount, long vipCardId, List<DeductStaff> deductStaffs, String tableComment, DepositInfo depositInfo, int approverId, int interimAuthCode);

    /**
     * Argument order differs from unionTables: the union order id and version come first, and
     * customerCount follows deductStaffs, so check positions when calling.
     */
    Observable<UnionTableResult> updateUnion(int orderVerison, String unionOrderId, List<Long> tables, long vipCardId, List<DeductStaff> deductStaffs, int customerCount, String tableComment);

    Observable<Boolean> cancelUnion(String unionOrderId);

    Observable<List<UnionTO>> getUnion(int type);

    Observable<List<ReservationDetailTO>> queryReservationDetail(List<String> reservationOrderIds);

    /**
     * orderVersion is a boxed Integer, the same type TableApi.cleanUnionTable sends as its query
     * parameter.
     */
    Observable<Boolean> cleanUnionTable(String unionOrderId, Integer orderVersion);

    Observable<TableResult> mergeTables(TableTO fromTable, TableTO toTable, boolean force, int allowDiffTable, boolean addPersonCount);

    /**
     * Two forms: by table object, or by order id, which is what TableApi.cancelTable takes.
     */
    Observable<Boolean> cancelTable(TableTO table);

    Observable<Boolean> cancelTable(String orderID);

    Observable<List<AreaVO>> getAllAreas();

    /**
     * Two forms: a prepared TableReq, or the fields passed one by one, including manualPickupNo.
     */
    Observable<TableTO> openTable(TableReq request);

    Observable<TableTO> openTable(TableTO table, List<DeductStaff> staffs, int customCount, long vipCardId, String tableComment, DepositInfo data, int approverId, int interimAuthCode, String manualPickupNo);

    /**
     * Emits the opened order (OrderTO) rather than a table, matching TableApi.openTableV2.
     */
    Observable<OrderTO> openTableV2(TableReq request);

    Observable<TableTO> jointTables(TableReq request);

    /**
     * This argument form of jointTables has no approver, auth code or pickup number, unlike the
     * argument form of openTable.
     */
    Observable<TableTO> jointTables(TableTO table, List<DeductStaff> staffs, int customCount, long vipCardId, String tableComment, DepositInfo data);

    Observable<Boolean> cleanTable(TableTO table);

    Observable<Boolean> getSubscriptionConfigString();

    Observable<TableResult> transferTable(TableTO fromTable, TableTO toTable, boolean force);

    Observable<List<AreaVO>> getTablesOfTheArea(String areaName);

    Observable<List<AreaVO>> getTablesOfTheAreaFromLS(String waiterId, String areaName, boolean iSupportPreLoad);

    Observable<List<AreaVO>> getAdjustTablesOfTheArea(String areaName);

    Observable<AreaTableList> getWaiterTablesOfTheArea(String areaName);

    /**
     * Emits UpdateDinnerOrderResp, the response type of TableApi.updateDinnerOrder. The order's
     * version and id come first.
     */
    Observable<UpdateDinnerOrderResp> modifyTable(int orderVersion, String orderID, int newCustomerCount, List<DeductStaff> staffs, String tableComment, String manualPickupNo);

    /**
     * Synchronous, and returns a primitive long, so it cannot return null for an unknown order.
     */
    long getTableBaseIdByOrderId(String finalId);

    Observable<ReservationBnquetMealStandardTO> queryBanquetMealStandard(String orderId);

    Observable<UpdateBanquetUnionTableResult> updateBanquetTables(String unionOrderId, int unionOrderVersion, List<Long> allBanquetTableIds, boolean printBanquetScript, boolean addGoods4NewTables, int allowOversold);

    Observable<QrCodeQueryTableResp> queryTableIDByQrCode(String qrCode);

    /**
     * Emits an Integer, the same type TableApi.lockTable answers with, which that interface
     * describes as the new order version.
     */
    Observable<Integer> unlockTable(String orderId, int orderVersion);

    Observable<TablePageStatisticResp> loadStatisticInfo();

    Observable<TableComboTOList> queryTableListByTableId(long tableId);

    Observable<List<AreaTables>> queryAllWaiterManageTableList();

    Observable<List<Integer>> queryWaiterSelectedTables();

    Observable<AreaTableList> queryWaiterSelectedAreaTables();

    /**
     * Takes Integer table ids, while unionTables and updateBanquetTables take Long ids.
     */
    Observable<Boolean> bindWaiterManagerTables(List<Integer> tables, boolean isExcludeMode);

    Observable<Boolean> bindWaiterAllTables();

    /**
     * tableId is a String here, while queryTableListByTableId takes a long.
     */
    Observable<List<TableTO>> queryWaiterOperationTables(TableSelectEnum model, long waiterId, String tableId);

    Observable<UnionServiceFeeTO> getTablesUsingServiceFee(List<TableTO> tables, boolean isEditUnion);

    Observable<List<TableTO>> searchTableResult(String keyword);

    /**
     * Takes Integer area ids plus a table id, like TableApi.getBanquetAreaTables with its
     * List<Integer> areaIds and long tableId.
     */
    Observable<List<AreaVO>> getBanquetAreas(long testTableID, List<Integer> areaIds);

    Observable<Boolean> hasDeductScheme(TableTO table, OpenTableStatus status);

    Observable<StaffData> queryDefaultWaiter(TableTO table);

    Observable<List<StaffData>> getStaffTOList();
}
