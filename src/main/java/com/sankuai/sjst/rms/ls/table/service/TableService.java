/*
 * Declares the Iface contract for table operations: opening and sharing tables, clearing,
 * transfer, merge, unions, waiter assignment, and table or area queries. Each method may throw
 * TException. WaiterTableController calls getAreaTables, bindWaiterTables and getTableByTableIds
 * on the injected implementation.
 */
package com.sankuai.sjst.rms.ls.table.service;

import com.sankuai.sjst.rms.ls.common.context.thrift.Context;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;
import com.sankuai.sjst.rms.ls.table.model.OpenTableReq;
import com.sankuai.sjst.rms.ls.table.model.SimpleTableTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTOList;
import com.sankuai.sjst.rms.ls.table.model.TransferTableReq;
import com.sankuai.sjst.rms.ls.table.model.UnionItem;
import com.sankuai.sjst.rms.ls.table.model.UnionTableList;

import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;

/**
 * 桌台服务（thrift 服务 TableService）：开台、拼桌、清台、转台、并台、联台与桌台查询。
 * 本地服务内由 TableServiceImpl 实现 Iface，订单侧经依赖注入直接调用。
 */
public class TableService {

    public interface Iface {

        /**
         * Most operations take the store id first; mergeTable and transferTable take a Context
         * instead, while the strike methods and the union methods other than getUnionTables take
         * neither.
         */
        TableComboTO openTable(int poiId, OpenTableReq req, int type) throws TException;

        boolean clearTable(int poiId, List<String> orderIds) throws TException;

        SimpleTableTO getActivityByOrderId(int poiId, String orderId) throws TException;

        TableComboTO getTableComboByOrderId(int poiId, String orderId) throws TException;

        void updateCustomerCount(int poiId, String orderId, int customerCount) throws TException;

        boolean strikeOpenTable(OpenTableReq req) throws TException;

        boolean strikeUnionTable(String unionOrderId, List<OpenTableReq> reqList) throws TException;

        TableComboTOList getActivityByTableId(int poiId, List<Long> tableIdList) throws TException;

        /**
         * Returns a plain List, while the similar table-id lookups return a TableComboTOList
         * wrapper.
         */
        List<TableComboTO> getBusyActivity(int poiId, long tableId) throws TException;

        TableComboTOList listBusyTables(int poiId) throws TException;

        TableComboTOList getTableByTableIds(int poiId, List<Long> tableIdList) throws TException;

        Map<Long, Integer> getAreasByTableIds(int poiId, List<Long> tableIdList) throws TException;

        /**
         * WaiterTableController passes null areaIds for both waiterTables and freeTables.
         */
        AreaTableList getAreaTables(int poiId, List<Integer> areaIds) throws TException;

        AreaTableList getWaiterTables(int poiId, int waiterId) throws TException;

        /**
         * Called by WaiterTableController.bind with the waiter id, mode and table ids from
         * WaiterBindTableReq.
         */
        void bindWaiterTables(int poiId, int waiterId, int type, List<Long> tableIds) throws TException;

        TableComboTO mergeTable(Context context, String fromOrderId, String targetOrderId) throws TException;

        TableComboTO transferTable(Context context, TransferTableReq req) throws TException;

        UnionTableList getUnionTables(int poiId) throws TException;

        UnionItem unionTables(String unionOrderId, List<OpenTableReq> reqList) throws TException;

        /**
         * Union updates are keyed by an int activity id, the same type as
         * TableActivityDO.activityId.
         */
        void updateUnion(int unionActivityId, List<OpenTableReq> reqList) throws TException;

        void cancelUnion(int unionActivityId, List<OpenTableReq> reqList) throws TException;

        void clearUnion(int unionActivityId) throws TException;

        UnionItem getUnionItemByParentOrderId(String parentOrderId) throws TException;
    }
}
