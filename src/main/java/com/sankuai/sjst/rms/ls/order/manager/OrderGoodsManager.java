/*
 * Runs goods operations on an order (urge, mark lined, retreat, give, weigh, set commission,
 * transfer, serve, unpack, set price, cancel retreat) and returns the resulting order version.
 * Each public method first has OrderGoodsService make the data change and only then sends
 * notifications, so listeners see the changed order. Depending on the operation, the notices are
 * an ORDER_GOODS_CHANGED push broadcast, an order-id event on OrderEventService, a typed event on
 * TradeEventService, or a kitchen-display push. Transfer is the one flow that may first open a new
 * table and order when no target order is given.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.common.OrderLogConstant;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.event.RetreatGoodsEvent;
import com.sankuai.sjst.rms.ls.order.event.ServeGoodsEvent;
import com.sankuai.sjst.rms.ls.order.event.TransferGoodsEvent;
import com.sankuai.sjst.rms.ls.order.event.UrgeGoodsEvent;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderGoodsService;
import com.sankuai.sjst.rms.ls.order.service.OrderKdsAdapterService;
import com.sankuai.sjst.rms.ls.order.service.OrderTableService;
import com.sankuai.sjst.rms.ls.order.to.GoodsCommissionModifyReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsPriceModifyReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsTransferReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsWeightModifyReq;
import com.sankuai.sjst.rms.ls.order.to.OpenTableTradeReq;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;
import com.sankuai.sjst.rms.ls.table.common.OpenTableType;
import com.sankuai.sjst.rms.ls.table.model.SimpleTableTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.apache.thrift.TException;

/**
 *  订单服务
 *
 */
@Slf4j
@Log
@Singleton
public class OrderGoodsManager {

    /**
     * Performs every data change in this class; each public method calls it before any
     * notification.
     */
    @Inject
    OrderGoodsService orderGoodsService;

    /**
     * Used only by transfer, to open a table when the target order is missing.
     */
    @Inject
    OrderTableService orderTableService;

    /**
     * Receives only an order id, posted after lined, give, serve, unpack and a transfer's table
     * opening.
     */
    @Inject
    OrderEventService orderEventService;

    /**
     * Receives built event objects carrying the goods returned by the service call.
     */
    @Inject
    TradeEventService tradeEventService;

    @Inject
    PushRemote pushRemote;

    /**
     * Used only by retreat, to tell the kitchen display about returned goods.
     */
    @Inject
    OrderKdsAdapterService orderKdsAdapterService;

    /**
     * Used only by transfer, to read the source order's table before the goods move.
     */
    @Inject
    TableRemote tableRemote;

    /**
     * The body is empty because the injector fills the annotated fields after construction.
     */
    @Inject
    public OrderGoodsManager() {
    }


    /**
     * 催菜
     *
     * @param operateReq 商品操作请求
     * @param baseParam  基础参数
     * @return 订单版本
     * @throws SQLException SQLException
     */
    public Integer urge(GoodsOperateReq operateReq, BaseParam baseParam) throws SQLException {
        // The goods on the returned order are what the urge event reports.
        Order order = orderGoodsService.goodsOperate(operateReq, OrderLogConstant.OrderLogTypeEnum.GOODS_URGE, baseParam);
        
        // 广播总单事件
        tradeEventService.post(UrgeGoodsEvent.builder()
                .urgeGoods(order.getGoods())
                .orderId(operateReq.getOrderId())
                .baseParam(baseParam)
                .build());

        // Read from the order itself, whereas retreat and cancelRetreat read it from the order's
        // base part.
        return order.getOrderVersion();
    }

    /**
     * 商品 lined 操作，cancel 为 true 时取消
     *
     * @param operateReq operateReq
     * @param cancel     cancel
     * @param baseParam  基础参数
     * @return 订单版本
     * @throws SQLException SQLException
     */
    public Integer lined(GoodsOperateReq operateReq, Boolean cancel, BaseParam baseParam) throws SQLException {
        Order order;
        // False is passed as the fallback value for a null cancel, so only an explicit true takes
        // the cancel branch.
        if (ObjectsUtil.getBooleanValue(cancel, false)) {
            order = orderGoodsService.goodsOperate(operateReq, OrderLogConstant.OrderLogTypeEnum.GOODS_LINED_CANCEL, baseParam);
        } else {
            order = orderGoodsService.goodsOperate(operateReq, OrderLogConstant.OrderLogTypeEnum.GOODS_LINED, baseParam);
        }
        // 广播刷新购物车消息
        pushRemote.broadcastMessage(MessageEnum.ORDER_GOODS_CHANGED, operateReq.getOrderId(), Integer.valueOf(baseParam.getDeviceId()));
        // Unlike urge, lined sends no trade event: only the push broadcast and this order-id
        // event.
        orderEventService.post(operateReq.getOrderId());
        return order.getOrderVersion();
    }

    /**
     * 退菜
     *
     * @param operateReq operateReq
     * @param baseParam  基础参数
     * @return 订单版本
     * @throws SQLException SQLException
     */
    public Integer retreat(GoodsOperateReq operateReq, BaseParam baseParam) throws SQLException {
        // 退菜
        Order order = orderGoodsService.retreatGoods(operateReq, baseParam);

        // 推送厨房信息
        orderKdsAdapterService.retreatGoodsPush2Kds(operateReq, baseParam);

        // 广播总单事件
        tradeEventService.post(RetreatGoodsEvent.builder()
                .comment(operateReq.getReason())
                .retreatGoods(order.getGoods())
                .orderId(operateReq.getOrderId())
                .baseParam(baseParam)
                .build());

        // Reads the version from the base part of the order returned by retreatGoods.
        return order.getBase().getOrderVersion();
    }


    /**
     * 赠菜
     *
     * @param operateReq 商品操作请求
     * @param baseParam  基础参数
     * @return 订单版本
     * @throws SQLException SQLException
     */
    public Integer give(GoodsOperateReq operateReq, BaseParam baseParam) throws SQLException {
        // A give is logged as GOODS_GIVE through the same generic goodsOperate path as urge and
        // serve.
        Order order = orderGoodsService.goodsOperate(operateReq, OrderLogConstant.OrderLogTypeEnum.GOODS_GIVE, baseParam);

        // 广播刷新购物车消息
        pushRemote.broadcastMessage(MessageEnum.ORDER_GOODS_CHANGED, operateReq.getOrderId(), Integer.valueOf(baseParam.getDeviceId()));
        orderEventService.post(operateReq.getOrderId());
        return order.getOrderVersion();
    }


    /**
     * 更新商品重量
     *
     * @param goodsWeightModifyReq 订单商品称重更新
     * @param baseParam            baseParam
     * @return Integer 订单版本
     * @throws SQLException
     */
    public Integer updateGoodsWeight(GoodsWeightModifyReq goodsWeightModifyReq, BaseParam baseParam) throws SQLException {
        // The service returns the version directly, so no Order is loaded here.
        Integer orderVersion = orderGoodsService.updateGoodsWeight(goodsWeightModifyReq, baseParam);
        // 广播刷新购物车消息
        pushRemote.broadcastMessage(MessageEnum.ORDER_GOODS_CHANGED, goodsWeightModifyReq.getOrderId(), Integer.valueOf(baseParam.getDeviceId()));
        // Only the weight update sends this extra message, which gets baseParam alone and no order
        // id.
        pushRemote.broadcastGoodsReduceMessage(baseParam);
        return orderVersion;
    }

    /**
     * 更新单品佣金
     *
     * @param goodsCommissionModifyReq 订单商品佣金更新
     * @param baseParam                baseParam
     * @return Integer 订单版本
     * @throws SQLException
     */
    public Integer updateGoodsCommission(GoodsCommissionModifyReq goodsCommissionModifyReq, BaseParam baseParam) throws SQLException {
        // The commission change is only pushed as a cart refresh; no order or trade event follows.
        Integer orderVersion = orderGoodsService.updateGoodsCommission(goodsCommissionModifyReq, baseParam);
        // 广播刷新购物车消息
        pushRemote.broadcastMessage(MessageEnum.ORDER_GOODS_CHANGED, goodsCommissionModifyReq.getOrderId(), Integer.valueOf(baseParam.getDeviceId()));
        return orderVersion;
    }


    /**
     * 转菜、转台
     *
     * @param transferReq transferReq
     * @param baseParam   baseParam
     * @return 订单版本
     */
    public Integer transfer(GoodsTransferReq transferReq, BaseParam baseParam) throws SQLException, TException {

        // 检查转菜
        OrderDO orderDO = orderGoodsService.checkTransfer(transferReq);

        // 判断是否是转台
        String targetOrderId = transferReq.getTargetOrderId();
        // Read before transferDish runs, so the event's old-table field holds the table as it was
        // before the move.
        SimpleTableTO originTable = tableRemote.getActivityByOrderId(RequestContext.getPoiId(), transferReq.getOrderId());
        // An empty target order id means the goods go to a table that must be opened first.
        if (StringUtils.isEmpty(transferReq.getTargetOrderId())) {
            // 开台
            OpenTableTradeReq openTableTradeReq = null;
            // An explicit open request takes precedence over building one from the target table
            // id.
            if (transferReq.getOpenReq() != null) {
                openTableTradeReq = transferReq.getOpenReq();
            } else if (transferReq.getTargetTableId() > 0) {
                // For example, with no open request and target table 12, a request for table 12 is
                // built with the source order's customer count.
                openTableTradeReq = new OpenTableTradeReq()
                        .setTableId(transferReq.getTargetTableId())
                        .setCustomerCount(orderDO.getBase().getCustomerCount());
            }
            // If neither an open request nor a positive table id was given, this fails with
            // ORDER_PARAM_ERROR before any table is opened.
            AssertUtil.assertNotNull(openTableTradeReq, ExceptionCode.ORDER_PARAM_ERROR);
            // The new order id is taken from the returned combo and replaces the empty target id.
            TableComboTO tableComboTO = orderTableService.dinnerCreate(openTableTradeReq, OpenTableType.OPEN_TABLE, baseParam);
            // 开台事件跟踪
            targetOrderId = tableComboTO.getOrderId();
            // Posted for the newly created order, not the source order.
            orderEventService.post(targetOrderId);
        }

        // 校验
        AssertUtil.assertTrue(StringUtils.isNotBlank(targetOrderId), ExceptionCode.ORDER_NOT_EXIST);

        // 转菜流程
        Order order = orderGoodsService.transferDish(transferReq, targetOrderId, baseParam);

        // 广播总单事件
        tradeEventService.post(TransferGoodsEvent.builder()
                .targetOrderId(targetOrderId)
                .tableOld(originTable)
                .transferGoods(order.getGoods())
                .orderId(transferReq.getOrderId())
                .baseParam(baseParam)
                .build());

        return order.getOrderVersion();
    }


    /**
     * 堂食上餐
     *
     * @param operateReq 商品操作请求
     * @param baseParam  基础参数
     * @return 订单版本
     * @throws SQLException SQLException
     */
    public Integer serve(GoodsOperateReq operateReq, BaseParam baseParam) throws SQLException {
        Order order = orderGoodsService.goodsOperate(operateReq, OrderLogConstant.OrderLogTypeEnum.GOODS_SERVE, baseParam);
        
        // 仅当有商品需要上菜时才发送广播
        if (CollectionUtils.isNotEmpty(order.getGoods())) {
            // With an empty goods list, neither event is posted, but the version is still
            // returned.
            tradeEventService.post(ServeGoodsEvent.builder()
                    .serveGoods(order.getGoods())
                    .orderId(operateReq.getOrderId())
                    .baseParam(baseParam)
                    .build());
            orderEventService.post(operateReq.getOrderId());
        }

        return order.getOrderVersion();
    }


    /**
     * 商品拆单
     *
     * @param operateReq 商品操作请求
     * @param baseParam  基础参数
     * @return 订单版本
     * @throws SQLException SQLException
     */
    public Integer unpack(GoodsOperateReq operateReq, BaseParam baseParam) throws SQLException {
        
        // Unpack is logged as GOODS_UNPACK through the generic goodsOperate path.
        Order order = orderGoodsService.goodsOperate(operateReq, OrderLogConstant.OrderLogTypeEnum.GOODS_UNPACK, baseParam);

        // Here the order event is posted before the trade event, the reverse of serve's order.
        orderEventService.post(operateReq.getOrderId());
        
        // 广播总单事件
        tradeEventService.post(RetreatGoodsEvent.builder()
                .comment(operateReq.getReason())
                .retreatGoods(order.getGoods())
                .orderId(operateReq.getOrderId())
                .baseParam(baseParam)
                .operateType(OrderLogConstant.OrderLogTypeEnum.GOODS_UNPACK.getCode())
                .build());
        

        // Unlike retreat, unpack sends no kitchen-display push, and the retreat-type event it
        // posts above is marked with the unpack code as its operate type so it can be told apart.
        return order.getOrderVersion();
    }


    /**
     * Changes a goods price through the service, then pushes a cart refresh for the order and
     * returns the new order version.
     */
    public Integer modifyGoodsPrice(GoodsPriceModifyReq goodsPriceModifyReq, BaseParam baseParam) throws SQLException {
        Integer orderVersion = orderGoodsService.modifyGoodsPrice(goodsPriceModifyReq, baseParam);
        // 广播刷新购物车消息
        pushRemote.broadcastMessage(MessageEnum.ORDER_GOODS_CHANGED, goodsPriceModifyReq.getOrderId(), Integer.valueOf(baseParam.getDeviceId()));
        return orderVersion;
    }

    /**
     * 撤销退菜
     *
     * @param operateReq operateReq
     * @param baseParam  基础参数
     * @return 订单版本
     * @throws SQLException SQLException
     */
    public Integer cancelRetreat(GoodsOperateReq operateReq, BaseParam baseParam) throws SQLException {
        // 撤销退菜
        Order order = orderGoodsService.cancelRetreatGoods(operateReq, baseParam);
        // push刷新界面
        pushRemote.broadcastMessage(MessageEnum.ORDER_GOODS_CHANGED, operateReq.getOrderId(), Integer.valueOf(baseParam.getDeviceId()));
        // Cancelling a retreat only pushes a cart refresh; no kitchen push or trade event is sent,
        // unlike retreat.
        return order.getBase().getOrderVersion();
    }
}
