/*
 * Runs table-side order operations by delegating the actual order and table change to
 * OrderTableService or OrderService, then announcing the result. Open, share, transfer, lock and
 * update-count end in tableChanged, which broadcasts ORDER_TABLE_CHANGED tagged with the sender
 * device and posts an order sync event for that one order id. Transfer, merge and cancel also post
 * a trade event, built only after the service call returned, so a thrown exception leaves nothing
 * posted. Merge announces both order ids instead, clear broadcasts without an order id, and cancel
 * posts only its trade event.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import com.sankuai.sjst.local.server.utils.NumberUtils;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.common.OrderOperateForceExecuteEnum;
import com.sankuai.sjst.rms.ls.order.constant.BaseExtraFields;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.event.CancelOrderEvent;
import com.sankuai.sjst.rms.ls.order.event.MergeOrderEvent;
import com.sankuai.sjst.rms.ls.order.event.TransferOrderEvent;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService;
import com.sankuai.sjst.rms.ls.order.helper.OrderManageControllerConverter;
import com.sankuai.sjst.rms.ls.order.pojo.MergeTableOrdersResult;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderService;
import com.sankuai.sjst.rms.ls.order.service.OrderTableService;
import com.sankuai.sjst.rms.ls.order.service.param.OrderOperateParam;
import com.sankuai.sjst.rms.ls.order.to.LockTableReq;
import com.sankuai.sjst.rms.ls.order.to.OpenTableTradeReq;
import com.sankuai.sjst.rms.ls.order.to.UpdateDinnerOrderReq;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;
import com.sankuai.sjst.rms.ls.order.util.FieldSetUtil;
import com.sankuai.sjst.rms.ls.order.util.OrderUtil;
import com.sankuai.sjst.rms.ls.table.common.OpenTableType;
import com.sankuai.sjst.rms.ls.table.model.MergeTableReq;
import com.sankuai.sjst.rms.ls.table.model.SimpleTableTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import com.sankuai.sjst.rms.ls.table.model.TransferTableReq;
import com.sankuai.sjst.rms.ls.table.service.TableService;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.apache.thrift.TException;

/**
 * <p>
 * 桌台订单管理器：开台、拼桌、转台、并台、清台、撤台、锁台与改人数；订单与桌台改完后发交易事件（打印换台单等）、
 * 广播桌台变更并通知订单数据同步
 */
@Log
@Singleton
@Slf4j
public class OrderTableManager {

    @Inject
    OrderService orderService;
    @Inject
    OrderTableService orderTableService;
    @Inject
    OrderEventService orderEventService;
    @Inject
    PushRemote pushRemote;
    @Inject
    TableService.Iface tableService;
    @Inject
    TableRemote tableRemote;
    @Inject
    TradeEventService tradeEventService;
    @Inject
    OrderBaseDao orderBaseDao;

    /**
     * LockTableReq.type：解锁为 2，其余为锁台
     */
    private static final int UNLOCK_TYPE = 2;

    /**
     * Dependencies arrive by field injection, so every field above is null until the injector has
     * filled it.
     */
    @Inject
    public OrderTableManager() {
    }

    /**
     * 开台：建单并占用桌台
     */
    public TableComboTO openTable(OpenTableTradeReq openTableTradeReq, BaseParam baseParam) throws SQLException, TException {
        // The order id for the broadcast comes from the returned combo, so it names the order
        // dinnerCreate just created.
        TableComboTO tableComboTO = orderTableService.dinnerCreate(openTableTradeReq, OpenTableType.OPEN_TABLE, baseParam);
        tableChanged(tableComboTO.getOrderId(), baseParam);
        return tableComboTO;
    }

    /**
     * 拼桌：在已开台的桌台上再建一单
     */
    public TableComboTO shareTable(OpenTableTradeReq openTableTradeReq, BaseParam baseParam) throws SQLException, TException {
        // Identical to openTable except for the SHARE_TABLE open type, which makes the service add
        // a second order to an occupied table.
        TableComboTO tableComboTO = orderTableService.dinnerCreate(openTableTradeReq, OpenTableType.SHARE_TABLE, baseParam);
        tableChanged(tableComboTO.getOrderId(), baseParam);
        return tableComboTO;
    }

    /**
     * 转台：转出前的桌台随事件带给打印（换台单）
     */
    public TableComboTO transferTable(Integer poiId, TransferTableReq transferTableReq, BaseParam baseParam)
            throws SQLException, TException {
        // Read before the transfer runs, so the event carries the table the order sat on before it
        // moved rather than its new one.
        SimpleTableTO tableOld = tableRemote.getActivityByOrderId(poiId, transferTableReq.getOrderId());
        TableComboTO tableComboTO = orderTableService.transferTable(poiId, transferTableReq, baseParam);
        // Posted only after transferTable returned; if the service throws, no event is posted and
        // no broadcast is sent.
        tradeEventService.post(TransferOrderEvent.builder()
                .orderId(transferTableReq.getOrderId())
                .tableOld(tableOld)
                .baseParam(baseParam)
                .build());
        // Only the moved order's id is broadcast and synced; the destination table is reached
        // through that order.
        tableChanged(transferTableReq.getOrderId(), baseParam);
        return tableComboTO;
    }

    /**
     * 并台：来源单的菜品并入目标单，来源单作废
     */
    public TableComboTO mergeTable(Integer poiId, MergeTableReq mergeTableReq, BaseParam baseParam)
            throws SQLException, TException {
        // The service hands back the source order's goods and source table as they were before the
        // merge, since the source order no longer holds them afterwards.
        MergeTableOrdersResult result = orderTableService.mergeTable(poiId, mergeTableReq, baseParam);
        tradeEventService.post(MergeOrderEvent.builder()
                .orderId(mergeTableReq.getFromOrderId())
                .targetOrderId(mergeTableReq.getTargetOrderId())
                .transferGoods(result.getFromOrderGoods())
                .tableOld(result.getFromTable())
                .baseParam(baseParam)
                .build());
        // Uses ORDER_TABLE_MERGE with both ids instead of tableChanged, because two orders changed
        // at once.
        pushRemote.broadcastMessage(MessageEnum.ORDER_TABLE_MERGE, mergeTableReq.getFromOrderId(),
                mergeTableReq.getTargetOrderId(), baseParam.getPushDeviceId());
        // Both orders are queued for data sync: the target gained goods and the source was voided.
        orderEventService.post(mergeTableReq.getFromOrderId(), mergeTableReq.getTargetOrderId());
        return result.getTableComboTO();
    }

    /**
     * 清台：桌台上已完结的单离开桌台
     */
    public Boolean clearTable(Integer poiId, Long tableId, BaseParam baseParam) throws SQLException, TException {
        // Clearing works on a table rather than an order, so the broadcast carries a null order id
        // and no order sync event is posted.
        boolean result = orderTableService.clearTable(poiId, tableId);
        pushRemote.broadcastMessage(MessageEnum.ORDER_TABLE_CHANGED, null, baseParam.getPushDeviceId());
        return result;
    }

    /**
     * 撤台：取消桌台上的单（订单服务同时清台）
     */
    public Boolean cancel(String orderId, BaseParam baseParam) throws SQLException {
        // The poi id comes from MasterPosContext, not from the caller, and the second argument is
        // passed as null.
        OrderOperateParam orderOperateParam = OrderManageControllerConverter.convertToOrderOperate(orderId, null,
                baseParam.getAccountId(), MasterPosContext.getPoiId());
        // The cancelled order returned here is what the CancelOrderEvent carries to its listeners.
        Order order = orderService.cancel(orderOperateParam, baseParam);
        tradeEventService.post(CancelOrderEvent.builder()
                .order(order)
                .orderId(orderId)
                .baseParam(baseParam)
                .build());
        // Always TRUE; any failure surfaces as an exception from the calls above instead of a
        // false result.
        return Boolean.TRUE;
    }

    /**
     * 锁台/解锁：锁台人（员工 id 的字符串）记在订单 extra 的 lockOperatorId 上，解锁时去掉；订单版本随之加一并返回。
     * 请求带了订单版本（大于 0）时须与库中一致（桌台页的解锁不带版本）；桌台已被他人锁定时，不强制执行的锁台
     * 以 ORDER_CONTINUE_ORDER_TABLE_LOCK 请店员确认，确认后强制执行改由本人锁定
     */
    public Integer lockTable(LockTableReq req, int forceType, BaseParam baseParam) throws SQLException {
        // Checks run before any write, so a rejected request leaves the stored order untouched.
        AssertUtil.assertTrue(StringUtils.isNotEmpty(req.getOrderId()), ExceptionCode.ORDER_ID_IS_NULL);
        OrderBaseDO orderBaseDO = orderBaseDao.queryById(req.getOrderId());
        AssertUtil.assertNotNull(orderBaseDO, ExceptionCode.ORDER_NOT_EXIST);
        if (req.getOrderVersion() > 0) {
            OrderUtil.checkOrderVersionAndStatus(orderBaseDO, req.getOrderVersion());
        }
        if (req.getType() == UNLOCK_TYPE) {
            orderBaseDO.setExtra(FieldSetUtil.clearExtra(orderBaseDO.getExtra(), BaseExtraFields.LOCK_OPERATOR_ID));
        } else {
            // The stored holder is read back as an int with fallback 0, and the check below treats
            // 0 as unlocked.
            int lockOperatorId = NumberUtils.getIntValueFromString(
                    String.valueOf(FieldSetUtil.getExtra(orderBaseDO.getExtra(), BaseExtraFields.LOCK_OPERATOR_ID)), 0);
            // Example: held by 12, caller 34, not forced → ORDER_CONTINUE_ORDER_TABLE_LOCK; the
            // same call forced stores "34"; caller 12 relocking passes with no error.
            if (lockOperatorId > 0 && lockOperatorId != baseParam.getAccountId()
                    && forceType == OrderOperateForceExecuteEnum.NOT_FORCE_EXECUTE.getType()) {
                throw new RmsException(ExceptionCode.ORDER_CONTINUE_ORDER_TABLE_LOCK);
            }
            // An existing holder is overwritten, so a forced lock simply replaces the previous
            // lock holder.
            orderBaseDO.setExtra(FieldSetUtil.setExtra(orderBaseDO.getExtra(), BaseExtraFields.LOCK_OPERATOR_ID,
                    String.valueOf(baseParam.getAccountId())));
        }
        // Persisted before tableChanged, so devices that reload on the push read the new lock
        // state.
        orderBaseDao.update(orderBaseDO);
        tableChanged(req.getOrderId(), baseParam);
        // The version is read from the same object after update, so it is whatever update left on
        // it.
        return orderBaseDO.getOrderVersion();
    }

    /**
     * 改就餐人数
     */
    public Boolean updateCustomerCount(String orderId, Integer customerCount, BaseParam baseParam) throws SQLException {
        // Only order id and customer count are filled, so updateNormalTable changes the count and
        // passes it on to the table.
        UpdateDinnerOrderReq req = new UpdateDinnerOrderReq();
        req.setOrderId(orderId);
        req.setCustomerCount(customerCount);
        return updateNormalTable(req, baseParam);
    }

    /**
     * 更新正餐订单（人数、备注、提成员工）；人数变了桌台上的人数随之更新
     */
    public Boolean updateNormalTable(UpdateDinnerOrderReq req, BaseParam baseParam) throws SQLException {
        orderService.updateDinner(req, baseParam);
        // Remark- or commission-only updates skip this and leave the table's customer count as it
        // was.
        if (req.isSetCustomerCount()) {
            tableRemote.updateCustomerCnt(MasterPosContext.getPoiId(), req.getOrderId(), req.getCustomerCount());
        }
        tableChanged(req.getOrderId(), baseParam);
        return Boolean.TRUE;
    }

    /**
     * The push carries the sender device id so the device that made the change can recognise its
     * own message.
     */
    private void tableChanged(String orderId, BaseParam baseParam) {
        pushRemote.broadcastMessage(MessageEnum.ORDER_TABLE_CHANGED, orderId, baseParam.getPushDeviceId());
        orderEventService.post(orderId);
    }
}
