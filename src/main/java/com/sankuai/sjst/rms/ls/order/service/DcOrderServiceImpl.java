/*
 * Places a scan-to-order order onto its table. It resolves the table by id, opens the table when
 * no order is on it, loads that table's stored order, replaces its goods with the incoming dishes
 * converted to temporary status, and passes the order to OrderManager.ordering, which does the
 * actual placing. The table must exist before anything is written; opening happens only for an
 * idle table. Dependencies are field-injected, so the empty constructor leaves them null until the
 * injector runs.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderBaseTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderGoodsTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderTO;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBatchDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderThirdDao;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.manager.BookOrderManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderManager;
import com.sankuai.sjst.rms.ls.order.manager.SnackOrderManager;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.OdcRemote;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote;
import com.sankuai.sjst.rms.ls.order.remote.TradeRemote;
import com.sankuai.sjst.rms.ls.order.to.OpenTableTradeReq;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.table.common.OpenTableType;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import com.sankuai.sjst.rms.ls.table.service.TableService;

import org.apache.thrift.TException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 点餐（扫码下单）订单服务的实现，由 OrderModule 作为 DcOrderService.Iface 提供给接单模块；
 * 依赖由注入组件按字段注入（见 DcOrderServiceImpl_MembersInjector）
 */
public class DcOrderServiceImpl implements DcOrderService.Iface {

    @Inject
    OrderThirdDao thirdDao;

    @Inject
    OrderService orderService;

    @Inject
    TableService.Iface tableServiceIface;

    @Inject
    OrderTableService tableService;

    @Inject
    OrderBaseDao baseDao;

    @Inject
    SnackOrderManager snackOrderManager;

    @Inject
    OrderDao orderDao;

    @Inject
    SellingOffRemote sellingOffRemote;

    @Inject
    OrderBatchDao batchDao;

    @Inject
    TradeEventService tradeEventService;

    @Inject
    PushRemote pushRemote;

    @Inject
    OrderCalculateService calculateService;

    @Inject
    OrderManager orderManager;

    @Inject
    OrderEventService orderEventService;

    @Inject
    ConfigServiceRemote configServiceRemote;

    @Inject
    TradeRemote tradeRemote;

    @Inject
    BookOrderManager bookOrderManager;

    @Inject
    BookOrderService bookOrderService;

    @Inject
    OdcRemote odcRemote;

    @Inject
    OrderKdsAdapterService orderKdsAdapterService;

    @Inject
    public DcOrderServiceImpl() {
    }

    /**
     * 按订单的桌台 id 找桌台（不存在时不接），桌台上没有进行中的订单时按就餐人数开台，
     * 再把订单的菜品（暂存状态）下到该桌的订单上
     */
    @Override
    public OrderTO placeOdcOrder(OdcOrderTO odcOrder, BaseParam baseParam) throws SQLException, TException {
        OdcOrderBaseTO base = odcOrder.getOrderBase();
        // A null table id skips the remote lookup and yields an empty list, so it fails below with
        // TABLE_NOT_FOUND exactly like an unknown id.
        List<TableComboTO> tables = base.getTableId() == null ? Collections.<TableComboTO>emptyList()
                : tableServiceIface.getTableByTableIds(MasterPosContext.getPoiId(),
                Collections.singletonList(base.getTableId())).getTableComboTOs();
        // The null check also covers a response whose combo list is null.
        if (tables == null || tables.isEmpty()) {
            throw new RmsException(ExceptionCode.TABLE_NOT_FOUND);
        }
        // Only one id is requested, so the first combo is the table asked for.
        String orderId = tables.get(0).getOrderId();
        // A null or empty order id means the table is idle; it is opened first so the dishes have
        // an order to join.
        if (orderId == null || orderId.isEmpty()) {
            OpenTableTradeReq req = new OpenTableTradeReq();
            req.setTableId(base.getTableId());
            // A missing customer count opens the table with 0 diners.
            req.setCustomerCount(base.getCustomerCount() == null ? 0 : base.getCustomerCount());
            // The newly opened order's id replaces the empty one, so the query below loads that
            // order.
            orderId = tableService.dinnerCreate(req, OpenTableType.OPEN_TABLE, baseParam).getOrderId();
        }
        // The stored order is loaded so ordering receives the full order rather than only the new
        // dishes.
        Order order = OrderBOTransHelper.do2Bo(orderDao.query(orderId));
        List<OrderGoods> goods = new ArrayList<>();
        // A null dish list leaves goods empty, so ordering receives the order with no dishes.
        if (odcOrder.getOrderGoods() != null) {
            for (OdcOrderGoodsTO dish : odcOrder.getOrderGoods()) {
                goods.add(goods(dish));
            }
        }
        // The order's goods are replaced by the incoming dishes only; goods it already had are not
        // kept in this list.
        order.setGoods(goods);
        // The result of ordering is returned unchanged as the placed in-store order.
        return orderManager.ordering(new OrderTO().setOrder(order), baseParam);
    }

    /** 订单的一道菜按同名字段转成店内订单的菜品，状态为暂存 */
    private static OrderGoods goods(OdcOrderGoodsTO dish) {
        OrderGoods goods = new OrderGoods();
        goods.setNo(dish.getNo());
        goods.setParentNo(dish.getParentNo());
        goods.setSpuId(dish.getSpuId());
        goods.setSkuId(dish.getSkuId());
        goods.setName(dish.getName());
        // spuName is filled from the dish's name, the same value as name.
        goods.setSpuName(dish.getName());
        goods.setSpecs(dish.getSpecs());
        goods.setUnit(dish.getUnit());
        goods.setType(dish.getType());
        goods.setPrice(dish.getPrice());
        goods.setActualPrice(dish.getActualPrice());
        goods.setCount(dish.getCount());
        goods.setSpuCount(dish.getSpuCount());
        goods.setTotalPrice(dish.getTotalPrice());
        // Recomputed from unit price and count instead of copied, e.g. price 1200 and count 2 give
        // 2400 whatever totalPrice the dish carried.
        goods.setOriginalTotalPrice(dish.getPrice() * dish.getCount());
        goods.setComment(dish.getComment());
        // Every converted dish gets TEMP status regardless of the state it arrived with.
        goods.setStatus(GoodsStatusEnum.TEMP.getType());
        return goods;
    }
}
