/*
 * Wraps the injected Thrift table service for order code, forwarding poi ids, order ids and
 * requests to it. Two styles are mixed: some methods catch every exception, log it and return
 * null, false or nothing, so table failures do not abort the caller, while the rest declare
 * TException and let failures propagate. The injected service is the only state, and the injector
 * sets it after the constructor runs. mergeTable and transferTable build a Context whose poi id
 * comes from MasterPosContext rather than from an argument.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import com.google.common.collect.Lists;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.context.thrift.Context;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;
import com.sankuai.sjst.rms.ls.table.common.OpenTableType;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;
import com.sankuai.sjst.rms.ls.table.model.OpenTableReq;
import com.sankuai.sjst.rms.ls.table.model.SimpleTableTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTOList;
import com.sankuai.sjst.rms.ls.table.model.TransferTableReq;
import com.sankuai.sjst.rms.ls.table.model.UnionItem;
import com.sankuai.sjst.rms.ls.table.model.UnionTableList;
import com.sankuai.sjst.rms.ls.table.service.TableService;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.apache.thrift.TException;

@Singleton
@Log
@Slf4j
public class TableRemote {

    @Inject
    TableService.Iface tableService;

    @Inject
    public TableRemote() {
    }

    /**
     * Returns null both when the service finds no table and when the call fails, so callers cannot
     * tell the two cases apart.
     */
    public SimpleTableTO queryTableByOrderId(int poiId, String orderId) {
        try {
            SimpleTableTO simpleTableTO = tableService.getActivityByOrderId(poiId, orderId);
            if (simpleTableTO != null) {
                return simpleTableTO;
            }
        } catch (Exception e) {
            log.error("query table info by orderId error, orderId:{}", orderId, e);
        }
        return null;
    }

    public void clearTable(int poiId, String orderId) {
        try {
            // The service clears by a list of order ids, so the single id is wrapped in a
            // one-element list.
            tableService.clearTable(poiId, Lists.newArrayList(orderId));
        } catch (Exception e) {
            log.warn("clearTable by orderId error, orderId:{}", orderId, e);
        }
    }

    /**
     * Looks up the order's table combo, then clears the union through the activity-id overload
     * below. A missing combo is only logged, and any exception, including one thrown by that
     * overload, is logged at warn and swallowed.
     */
    public void clearUnion(int poiId, String orderId) {
        try {
            TableComboTO tableComboByOrderId = tableService.getTableComboByOrderId(poiId, orderId);
            if (tableComboByOrderId == null) {
                log.warn("clearUnion parent null orderId:{}", orderId);
            } else {
                clearUnion(tableComboByOrderId.getActivityId());
            }
        } catch (Exception e) {
            log.warn("clearUnion by orderId error, orderId:{}", orderId, e);
        }
    }

    /**
     * Unlike the order-id overload, this one lets TException reach the caller.
     */
    public void clearUnion(int parentActivityId) throws TException {
        tableService.clearUnion(parentActivityId);
    }

    /**
     * Any failure is logged at error and swallowed, so a customer count that was not updated goes
     * unnoticed by the caller.
     */
    public void updateCustomerCnt(int poiId, String orderId, Integer count) {
        try {
            tableService.updateCustomerCount(poiId, orderId, count);
        } catch (Exception e) {
            log.error("updateCustomerCnt by orderId error, orderId:{}", orderId, e);
        }
    }

    public int queryActivityIdByOrderId(int poiId, String orderId) throws TException {
        TableComboTO tableComboTO = tableService.getTableComboByOrderId(poiId, orderId);
        // The combo is passed to AssertUtil with TABLE_NOT_FOUND before it is dereferenced,
        // instead of returning null as queryTableByOrderId does.
        AssertUtil.assertNotNull(tableComboTO, ExceptionCode.TABLE_NOT_FOUND);
        return tableComboTO.getActivityId();
    }

    public TableComboTO openTable(int poiId, OpenTableReq req, OpenTableType type) throws TException {
        // The enum is sent as its code, so a null type throws NullPointerException before the
        // service is called.
        return tableService.openTable(poiId, req, type.getCode());
    }

    public Boolean strikeNormalOrder(OpenTableReq req) {
        // Starts as false, so a failed call returns false after logging rather than throwing.
        Boolean strikeOpenTable = false;
        try {
            strikeOpenTable = tableService.strikeOpenTable(req);
        } catch (Exception e) {
            log.error("反结到桌台失败, {}", req, e);
        }
        return strikeOpenTable;
    }

    public Boolean strikeUnionOrder(String unionOrderId, List<OpenTableReq> openTableReqs) {
        // Same fallback as strikeNormalOrder, applied to every table request of a union order in
        // one call.
        Boolean strikeUnionOrder = false;
        try {
            strikeUnionOrder = tableService.strikeUnionTable(unionOrderId, openTableReqs);
        } catch (Exception e) {
            log.error("联台单反结到桌台失败, unionOrderId: {}, req:{}", unionOrderId, openTableReqs, e);
        }
        return strikeUnionOrder;
    }

    /**
     * From here on, several methods forward their arguments unchanged and propagate TException.
     */
    public TableComboTOList getActivityByTableId(int poiId, List<Long> tableIdList) throws TException {
        return tableService.getActivityByTableId(poiId, tableIdList);
    }

    public AreaTableList getAreaTables(int poiId, List<Integer> areaIds) throws TException {
        return tableService.getAreaTables(poiId, areaIds);
    }

    public AreaTableList getWaiterTables(int poiId, int waiterId) throws TException {
        return tableService.getWaiterTables(poiId, waiterId);
    }

    public SimpleTableTO getActivityByOrderId(int poiId, String orderId) throws TException {
        return tableService.getActivityByOrderId(poiId, orderId);
    }

    public TableComboTO mergeTable(BaseParam baseParam, String fromOrderId, String targetOrderId) throws TException {
        return tableService.mergeTable(fromBaseParam(baseParam), fromOrderId, targetOrderId);
    }

    public TableComboTO transferTable(BaseParam baseParam, TransferTableReq req) throws TException {
        Context context = fromBaseParam(baseParam);
        return tableService.transferTable(context, req);
    }

    /**
     * Only the account id is taken from baseParam, and the poi id comes from MasterPosContext. A
     * null baseParam therefore throws NullPointerException in mergeTable and transferTable.
     */
    private Context fromBaseParam(BaseParam baseParam) {
        Context context = new Context();
        context.setPoiId(MasterPosContext.getPoiId());
        context.setAccountId(baseParam.getAccountId());
        return context;
    }

    /**
     * Returns the service's list as-is; no null or empty check is made here.
     */
    public List<TableComboTO> getBusyActivity(int poiId, long tableId) throws TException {
        return tableService.getBusyActivity(poiId, tableId);
    }

    public TableComboTOList getTableByTableIds(int poiId, List<Long> tableIdList) throws TException {
        return tableService.getTableByTableIds(poiId, tableIdList);
    }

    public Map<Long, Integer> getAreasByTableIds(int poiId, List<Long> tableIdList) throws TException {
        return tableService.getAreasByTableIds(poiId, tableIdList);
    }

    public UnionTableList getUnionTables(int poiId) throws TException {
        return tableService.getUnionTables(poiId);
    }

    /**
     * Creates a union under the given union order id from the table requests; failures propagate,
     * unlike strikeUnionOrder.
     */
    public UnionItem unionTables(String unionOrderId, List<OpenTableReq> reqList) throws TException {
        return tableService.unionTables(unionOrderId, reqList);
    }

    public void updateUnion(int unionActivityId, List<OpenTableReq> reqList) throws TException {
        tableService.updateUnion(unionActivityId, reqList);
    }

    public UnionItem getUnionItemByParentOrderId(String parentOrderId) {
        // Stays null when the service call fails, so null covers both a missing union item and an
        // error.
        UnionItem unionItem = null;
        try {
            unionItem = tableService.getUnionItemByParentOrderId(parentOrderId);
        } catch (Exception e) {
            log.error("getUnionItemByParentOrderId by orderId error, orderId:{}", parentOrderId, e);
        }
        return unionItem;
    }
}
