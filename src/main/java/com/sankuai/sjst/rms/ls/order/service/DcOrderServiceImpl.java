package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBatchDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderThirdDao;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService;
import com.sankuai.sjst.rms.ls.order.manager.BookOrderManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderManager;
import com.sankuai.sjst.rms.ls.order.manager.SnackOrderManager;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.OdcRemote;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote;
import com.sankuai.sjst.rms.ls.order.remote.TradeRemote;
import com.sankuai.sjst.rms.ls.table.service.TableService;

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
}
