/*
 * Builds OrderLogDO rows for order operations without saving them. buildBaseOrderLog fills the
 * fields every row shares: a fresh UUID log id, the order id, the operator and the current time.
 * The other builders either start from that method themselves or take a row the caller built with
 * it. They then set type, target, target id, reason, extra JSON and the device through fillDevice.
 * Goods operations yield one row per dish, and getLogId collects the ids of built rows.
 * handleStrikeLogInfo works on the read side, clearing snapshots from strike logs in an order
 * detail.
 */
package com.sankuai.sjst.rms.ls.order.helper;

import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.order.common.OrderLogConstant.OrderLogTargetEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderLogConstant.OrderLogTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderLogDO;
import com.sankuai.sjst.rms.ls.order.bo.OrderLog;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.service.param.OrderOperateParam;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateTO;
import com.sankuai.sjst.rms.ls.order.to.GoodsTransferReq;
import com.sankuai.sjst.rms.ls.order.to.OrderDetailTO;
import com.sankuai.sjst.rms.ls.table.model.OpenTableReq;
import com.sankuai.sjst.rms.ls.table.model.TransferTableReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单操作日志（ORDER_LOG 表）的构造：订单状态变化（下单、结账、撤单、反结、取餐）、桌台（转台、拼桌）、
 * 菜品（退、赠、起、划、催、转菜，一道菜一条）与服务费操作。每条日志一个新的日志 id，操作时间取当前时间；
 * 操作对象 id 与补充信息（extra，json）随类型不同。
 */
public class OrderLogHelper {

    private OrderLogHelper() {
    }

    /**
     * 只带订单、操作人与操作时间的日志
     */
    public static OrderLogDO buildBaseOrderLog(String orderId, Integer operator, String operatorName) {
        OrderLogDO log = new OrderLogDO();
        // Each call takes a new random UUID, so two rows for the same dish still get distinct ids.
        log.setLogId(UUIDUtil.randomUUID());
        log.setOrderId(orderId);
        log.setOperator(operator);
        log.setOperatorName(operatorName);
        log.setOperateTime(DateUtils.getTime());
        return log;
    }

    /**
     * 订单状态变化日志（操作对象为订单本身）
     */
    public static OrderLogDO createOrderOpLog(OrderLogDO log, String orderId, Integer oldStatus, Integer newStatus,
                                              OrderLogTypeEnum type, Integer deviceId, DeviceType deviceType) {
        // Sets fields on the log passed in and returns that same object. Id, operator and time are
        // not set here, so the log should come from buildBaseOrderLog.
        log.setType(type.getCode());
        log.setTarget(OrderLogTargetEnum.ORDER.getCode());
        log.setTargetId(orderId);
        log.setOldStatus(oldStatus);
        log.setNewStatus(newStatus);
        fillDevice(log, deviceId, deviceType);
        return log;
    }

    /**
     * 反结账日志：已结账回到未结账，记下原因与反结前的订单快照
     */
    public static OrderLogDO createStrikeOrderLog(String orderSnapshot, OrderOperateParam operateParam, Integer operator,
                                                  String operatorName, Integer deviceId, DeviceType deviceType) {
        // A strike is always logged as SETTLED to ORDERED. The order id serves both as the log's
        // order and as its target.
        OrderLogDO log = createOrderOpLog(buildBaseOrderLog(operateParam.getOrderId(), operator, operatorName),
                operateParam.getOrderId(), OrderStatusEnum.SETTLED.getStatus(), OrderStatusEnum.ORDERED.getStatus(),
                OrderLogTypeEnum.ORDER_STRIKE, deviceId, deviceType);
        log.setReason(operateParam.getReason());
        log.setOrderSnapshot(orderSnapshot);
        return log;
    }

    /**
     * 一般操作日志（服务费、取餐等）：操作对象为订单
     */
    public static OrderLogDO createOpLog(OrderLogTypeEnum type, OrderLogTargetEnum target, String orderId, String reason,
                                         String operatorName, BaseParam baseParam) {
        // The operator is baseParam's account id. The target kind comes from the caller, but the
        // target id is always the order id.
        OrderLogDO log = buildBaseOrderLog(orderId, baseParam.getAccountId(), operatorName);
        log.setType(type.getCode());
        log.setTarget(target.getCode());
        log.setTargetId(orderId);
        log.setReason(reason);
        fillDevice(log, baseParam.getDeviceId(), baseParam.getDeviceType());
        return log;
    }

    /**
     * 转台日志：操作对象为转入的桌台，extra 记原桌台与新桌台
     */
    public static OrderLogDO createTableTransferLog(TransferTableReq req, String orderId, long fromTableId,
                                                    String operatorName, BaseParam param) {
        OrderLogDO log = buildBaseOrderLog(orderId, param.getAccountId(), operatorName);
        log.setType(OrderLogTypeEnum.TABLE_TRANSFER.getCode());
        log.setTarget(OrderLogTargetEnum.TABLE.getCode());
        // The target id is the destination table from the request; the source table comes from the
        // caller as fromTableId.
        log.setTargetId(String.valueOf(req.getTableId()));
        Map<String, Object> extra = new HashMap<>();
        extra.put("fromTableId", fromTableId);
        extra.put("toTableId", req.getTableId());
        // A move from table 12 to table 15 stores extra with fromTableId 12 and toTableId 15.
        log.setExtra(GsonUtil.t2Json(extra));
        fillDevice(log, param.getDeviceId(), param.getDeviceType());
        return log;
    }

    /**
     * 拼桌日志：操作对象为桌台，extra 记拼桌号与桌台名
     */
    public static OrderLogDO createTableShareLog(OrderLogDO log, OpenTableReq openTableReq, int virtualNum, String tableName,
                                                 Integer deviceId, DeviceType deviceType) {
        // Like createOrderOpLog, this fills a log the caller built and returns it; no old or new
        // status is recorded.
        log.setType(OrderLogTypeEnum.TABLE_SHARE.getCode());
        log.setTarget(OrderLogTargetEnum.TABLE.getCode());
        log.setTargetId(String.valueOf(openTableReq.getTableId()));
        Map<String, Object> extra = new HashMap<>();
        extra.put("virtualNum", virtualNum);
        extra.put("tableName", tableName);
        log.setExtra(GsonUtil.t2Json(extra));
        fillDevice(log, deviceId, deviceType);
        return log;
    }

    /**
     * 菜品操作日志：请求里的每道菜一条，操作对象为菜品号，extra 记数量
     */
    public static List<OrderLogDO> createOrderDishLog(GoodsOperateReq req, String orderId, OrderLogTypeEnum type,
                                                      Integer operator, String operatorName, Integer deviceId,
                                                      DeviceType deviceType) {
        List<OrderLogDO> logs = new ArrayList<>();
        // A null dish list gives an empty list and no rows.
        if (req.getDishList() == null) {
            return logs;
        }
        for (GoodsOperateTO dish : req.getDishList()) {
            logs.add(dishLog(orderId, type, dish.getNo(), dish.getCount(), req.getReason(), operator, operatorName,
                    deviceId, deviceType));
        }
        return logs;
    }

    /**
     * 退菜日志：拆分后的每道退菜一条
     */
    public static List<OrderLogDO> createOrderDishLog(List<OrderGoodsDO> dishes, GoodsOperateReq req, OrderLogTypeEnum type,
                                                      Integer operator, String operatorName, Integer deviceId,
                                                      DeviceType deviceType) {
        // In this overload the rows follow the dishes the caller passes, and the order id comes
        // from req. Each count is that of a passed dish, not of the request.
        List<OrderLogDO> logs = new ArrayList<>();
        if (dishes == null) {
            return logs;
        }
        for (OrderGoodsDO dish : dishes) {
            logs.add(dishLog(req.getOrderId(), type, dish.getNo(), dish.getCount(), req.getReason(), operator,
                    operatorName, deviceId, deviceType));
        }
        return logs;
    }

    /**
     * 转菜日志：每道菜一条，extra 另记转入的订单与桌台
     */
    public static List<OrderLogDO> createGoodsTransferLog(GoodsTransferReq req, String orderId, Integer operator,
                                                          String operatorName, Integer deviceId, DeviceType deviceType) {
        List<OrderLogDO> logs = new ArrayList<>();
        if (req.getDishes() == null) {
            return logs;
        }
        for (GoodsOperateTO dish : req.getDishes()) {
            OrderLogDO log = dishLog(orderId, OrderLogTypeEnum.GOODS_TRANSFER, dish.getNo(), dish.getCount(),
                    req.getReason(), operator, operatorName, deviceId, deviceType);
            // Reads back the extra that dishLog wrote, which holds count, and adds the target
            // order and table, so a transfer row's extra has all three keys.
            Map<String, Object> extra = GsonUtil.json2Map(log.getExtra());
            extra.put("targetOrderId", req.getTargetOrderId());
            extra.put("targetTableId", req.getTargetTableId());
            log.setExtra(GsonUtil.t2Json(extra));
            logs.add(log);
        }
        return logs;
    }

    /**
     * A null list or null entries are skipped; ids come out in the order of the logs.
     */
    public static List<String> getLogId(List<OrderLogDO> logs) {
        List<String> logIds = new ArrayList<>();
        if (logs != null) {
            for (OrderLogDO log : logs) {
                if (log != null) {
                    logIds.add(log.getLogId());
                }
            }
        }
        return logIds;
    }

    /**
     * Shared by every dish builder: target GOODS, target id the goods number, and an extra holding
     * only the count.
     */
    private static OrderLogDO dishLog(String orderId, OrderLogTypeEnum type, String goodsNo, Integer count, String reason,
                                      Integer operator, String operatorName, Integer deviceId, DeviceType deviceType) {
        OrderLogDO log = buildBaseOrderLog(orderId, operator, operatorName);
        log.setType(type.getCode());
        log.setTarget(OrderLogTargetEnum.GOODS.getCode());
        log.setTargetId(goodsNo);
        log.setReason(reason);
        Map<String, Object> extra = new HashMap<>();
        extra.put("count", count);
        log.setExtra(GsonUtil.t2Json(extra));
        fillDevice(log, deviceId, deviceType);
        return log;
    }

    /**
     * 订单详情返回前去掉反结账日志里的反结前订单快照（仅本地服务自用，端上只读日志的原因、类型等）
     */
    public static void handleStrikeLogInfo(OrderDetailTO orderDetail) {
        // A null detail or a null log list leaves nothing to clear.
        if (orderDetail == null || orderDetail.getLogs() == null) {
            return;
        }
        for (OrderLog log : orderDetail.getLogs()) {
            // Only ORDER_STRIKE logs lose their snapshot; the detail is changed in place.
            if (OrderLogTypeEnum.ORDER_STRIKE.getCode().equals(log.getType())) {
                log.setOrderSnapshot(null);
            }
        }
    }

    private static void fillDevice(OrderLogDO log, Integer deviceId, DeviceType deviceType) {
        log.setDeviceId(deviceId);
        // A null device type is stored as null instead of being dereferenced.
        log.setDeviceType(deviceType == null ? null : deviceType.getType());
    }
}
