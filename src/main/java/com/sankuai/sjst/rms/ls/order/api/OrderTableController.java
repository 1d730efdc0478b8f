/*
 * Turns front-end table requests into calls on two collaborators. Table queries and every
 * union-table change go to orderTableService, while open, share, transfer, merge, clear, cancel
 * and lock go to orderTableManager together with the caller's BaseParam. When a request carries no
 * store id, the logged-in store from MasterPosContext is used. Union-table changes end in
 * unionChanged, which broadcasts the union order id and posts an order event, but only after the
 * service call returns without throwing.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.manager.OrderTableManager;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderTableService;
import com.sankuai.sjst.rms.ls.order.to.CreateUnionTableReq;
import com.sankuai.sjst.rms.ls.order.to.LockTableReq;
import com.sankuai.sjst.rms.ls.order.to.OpenTableTradeReq;
import com.sankuai.sjst.rms.ls.order.to.UnionTableResult;
import com.sankuai.sjst.rms.ls.order.to.UpdateUnionTableReq;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;
import com.sankuai.sjst.rms.ls.table.model.MergeTableReq;
import com.sankuai.sjst.rms.ls.table.model.OpenTableReq;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTOList;
import com.sankuai.sjst.rms.ls.table.model.TransTableResult;
import com.sankuai.sjst.rms.ls.table.model.TransferTableReq;
import com.sankuai.sjst.rms.ls.table.model.UnionTableList;
import com.sankuai.sjst.rms.ls.table.service.TableService;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.apache.thrift.TException;

/**
 * <pre>
 *
 * 桌台与订单：区域桌台、服务员桌台、开台、拼桌、转台、并台、清台、撤台、联台与锁台
 *
 * </pre>
 */
@Slf4j
@Singleton
@RestController
public class OrderTableController extends BaseController {

    @Inject
    OrderTableService orderTableService;

    @Inject
    TableService.Iface tableService;

    @Inject
    PushRemote pushRemote;

    @Inject
    TradeEventService tradeEventService;

    @Inject
    OrderEventService orderEventService;

    /**
     * Receives every table state change that needs the request's BaseParam, except the union-table
     * operations, which go through orderTableService.
     */
    @Inject
    OrderTableManager orderTableManager;

    @Inject
    public OrderTableController() {
    }

    /**
     * 全部区域及其桌台
     */
    public AreaTableList getAreas() throws TException, SQLException {
        // A null area list is passed, with the store taken from MasterPosContext and not from any
        // request value.
        return orderTableService.getAreaTables(MasterPosContext.getPoiId(), null);
    }

    public AreaTableList getAreaTables(Integer poiId, List<Integer> areaIds) throws TException, SQLException {
        // The store falls back through poiOf, so a client that sends no poiId gets the logged-in
        // store's tables for the given areaIds.
        return orderTableService.getAreaTables(poiOf(poiId), areaIds);
    }

    public AreaTableList getWaiterTables(Integer poiId, Integer waiterId) throws TException, SQLException {
        // Same store fallback as getAreaTables, but tables are selected by waiterId through
        // getAreaTables4Waiter.
        return orderTableService.getAreaTables4Waiter(poiOf(poiId), waiterId);
    }

    public TableComboTOList getTableListByIdList(Integer poiId, List<Long> tableIdList) throws TException, SQLException {
        // The table ids are passed as given; the service defines what happens with an empty or
        // null list.
        return orderTableService.getTableComboTOList(poiOf(poiId), tableIdList);
    }

    /**
     * 开台（旧接口：桌台与人数）
     */
    public TableComboTO open(OpenTableReq openTableReq) throws TException, SQLException {
        // The old request is turned into an OpenTableTradeReq by toTradeReq, so both open
        // endpoints share one manager path.
        return orderTableManager.openTable(toTradeReq(openTableReq), fromRequest());
    }

    public TableComboTO openV2(OpenTableTradeReq req) throws TException, SQLException {
        // The whole request is logged before opening, which records the table and customer count
        // even if the manager throws.
        log.info("open table begin, req={}", req);
        return orderTableManager.openTable(req, fromRequest());
    }

    /**
     * 拼桌（旧接口：桌台与人数）
     */
    public TableComboTO shareTable(OpenTableReq openTableReq) throws TException, SQLException {
        // Uses the same conversion as open, so a legacy share request carries only the table, area
        // and customer count.
        return orderTableManager.shareTable(toTradeReq(openTableReq), fromRequest());
    }

    public TableComboTO shareTableV2(OpenTableTradeReq req) throws TException, SQLException {
        // Logs the request and then shares the table through the same manager path as the legacy
        // variant.
        log.info("share table begin, req={}", req);
        return orderTableManager.shareTable(req, fromRequest());
    }

    /**
     * 转台、并台：端上收 TransTableResult，其中的桌台为转入（并入）后的桌台
     */
    public TransTableResult transferTable(Integer poiId, TransferTableReq req) throws TException, SQLException {
        // Success is set to true unconditionally, so this response never reports a failure itself;
        // anything the manager throws goes to the caller instead.
        return new TransTableResult().setSuccess(true).setTableComboTO(orderTableManager.transferTable(poiOf(poiId), req, fromRequest()));
    }

    public TransTableResult mergeTable(Integer poiId, MergeTableReq req) throws TException, SQLException {
        // Built in the same way as transferTable: the table combo returned by the manager is
        // wrapped with success fixed to true.
        return new TransTableResult().setSuccess(true).setTableComboTO(orderTableManager.mergeTable(poiOf(poiId), req, fromRequest()));
    }

    public Boolean clearTable(Integer poiId, Long tableId) throws TException, SQLException {
        // The manager's Boolean is returned unchanged, with the store resolved through poiOf.
        return orderTableManager.clearTable(poiOf(poiId), tableId, fromRequest());
    }

    /**
     * 撤台：取消桌台上的订单
     */
    public Boolean cancel(String orderId) throws SQLException {
        // Takes only the order id; the store is not resolved here, unlike the tableId-based
        // endpoints.
        return orderTableManager.cancel(orderId, fromRequest());
    }

    /**
     * 锁台/解锁：返回新的订单版本；未带 forceType 时不强制执行
     */
    public Integer lockTable(LockTableReq req, Integer forceType) throws SQLException {
        // A null forceType is sent as 0. For example, null becomes 0 while 1 is passed through as
        // 1.
        return orderTableManager.lockTable(req, forceType == null ? 0 : forceType, fromRequest());
    }

    public UnionTableList getUnionTables(Integer poiId) throws TException, SQLException {
        // The store falls back through poiOf, like the other query endpoints.
        return orderTableService.getUnionTables(poiOf(poiId));
    }

    /**
     * 联台：端上收联台结果（UnionTableResult），联台主单随桌台列表取
     */
    public UnionTableResult createUnionTable(CreateUnionTableReq req) throws TException, SQLException {
        // fromRequest is read once and used for both the service call and the broadcast, so the
        // push carries the same device id as the change.
        BaseParam param = fromRequest();
        String unionOrderId = orderTableService.createUnionTable(MasterPosContext.getPoiId(), req, param);
        // Runs only if createUnionTable returned without throwing. The returned union order id is
        // the key both for the broadcast and for the event.
        unionChanged(unionOrderId, param);
        return new UnionTableResult();
    }

    public UnionTableResult updateUnionTable(UpdateUnionTableReq req) throws TException, SQLException {
        BaseParam param = fromRequest();
        // Returns the ids of the orders that the update touched. The union order itself is taken
        // from the request, not from this list.
        List<String> orderIds = orderTableService.updateUnionTable(MasterPosContext.getPoiId(), req, param);
        unionChanged(req.getUnionOrderId(), param);
        // Posted after unionChanged, so the event for the union order goes before the events for
        // the affected orders.
        orderEventService.post(orderIds);
        return new UnionTableResult();
    }

    /**
     * 撤销联台：子单作为普通单回到各自桌台
     */
    public Boolean cancelUnionTable(String unionOrderId) throws TException, SQLException {
        // Read before the service call, but used only for the push device id; cancelUnionTable
        // itself gets no BaseParam.
        BaseParam param = fromRequest();
        List<String> orderIds = orderTableService.cancelUnionTable(MasterPosContext.getPoiId(), unionOrderId);
        unionChanged(unionOrderId, param);
        // Posts events for the orders returned by the service, the sub-orders put back on their
        // own tables.
        orderEventService.post(orderIds);
        return Boolean.TRUE;
    }

    /**
     * 联台清台
     */
    public Boolean clearUnionTable(String unionOrderId, Integer orderVersion) throws TException, SQLException {
        // The caller's orderVersion is passed through unchecked. If the service throws, the
        // broadcast and event below are skipped.
        orderTableService.clearUnionTable(MasterPosContext.getPoiId(), unionOrderId, orderVersion);
        unionChanged(unionOrderId, fromRequest());
        return Boolean.TRUE;
    }

    /**
     * Every union change calls this. The broadcast of ORDER_TABLE_UNION carries the requesting
     * push device id, and the order event follows it.
     */
    private void unionChanged(String unionOrderId, BaseParam param) {
        pushRemote.broadcastMessage(MessageEnum.ORDER_TABLE_UNION, unionOrderId, param.getPushDeviceId());
        orderEventService.post(unionOrderId);
    }

    /**
     * 请求未带门店时取当前登录的门店
     */
    private static int poiOf(Integer poiId) {
        // A null poiId becomes the logged-in store; for example, null becomes the MasterPosContext
        // id while 1234 stays 1234, unboxed to int.
        return poiId == null ? MasterPosContext.getPoiId() : poiId;
    }

    /**
     * Copies only tableId, areaId and customerCount, and every other field stays at its default. A
     * null openTableReq throws NullPointerException here.
     */
    private static OpenTableTradeReq toTradeReq(OpenTableReq openTableReq) {
        OpenTableTradeReq req = new OpenTableTradeReq();
        req.setTableId(openTableReq.getTableId());
        req.setAreaId(openTableReq.getAreaId());
        req.setCustomerCount(openTableReq.getCustomerCount());
        return req;
    }
}
