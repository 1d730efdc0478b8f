/*
 * Keeps the base station's state and serves the handset requests that the station forwards.
 * onMessage sets a per-thread request context keyed by the sender's device id, passes the message
 * and this processor to MessageConverter.handleMessage, sends the built reply and clears the
 * context. Handlers find tables by name and dishes by goods code, and they require the device to
 * have logged in through login, which fills the shared users map. They turn any exception into
 * result code -1 with the exception's message. setGoodsService must run before any dish lookup,
 * and after construction wxInfo is only touched under the instance lock.
 */
package com.sankuai.sjst.rms.ls.dcb.manager;

import com.sankuai.erp.wx.bean.Area;
import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.DishesOperationBean;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.bean.OrderBean;
import com.sankuai.erp.wx.bean.OrderDiscountBean;
import com.sankuai.erp.wx.bean.OrderPayResponse;
import com.sankuai.erp.wx.bean.QueryDishesBean;
import com.sankuai.erp.wx.bean.QueryOrderResponse;
import com.sankuai.erp.wx.bean.QueryTableResponse;
import com.sankuai.erp.wx.bean.SingleDishes;
import com.sankuai.erp.wx.bean.SoldOutResponse;
import com.sankuai.erp.wx.bean.TableBean;
import com.sankuai.erp.wx.bean.TeUserBean;
import com.sankuai.erp.wx.bean.WeightModifyBean;
import com.sankuai.erp.wx.bean.WholeOrderRemarksBean;
import com.sankuai.erp.wx.bean.WxInfoBean;
import com.sankuai.erp.wx.driver.MessageBuildFactory;
import com.sankuai.erp.wx.listener.IMessageProcessor;
import com.sankuai.erp.wx.listener.MessageCallback;
import com.sankuai.erp.wx.util.MessageConverter;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsService;
import com.sankuai.sjst.rms.ls.login.enums.LoginType;
import com.sankuai.sjst.rms.ls.login.interfaces.LoginInterface;
import com.sankuai.sjst.rms.ls.login.to.LoginReq;
import com.sankuai.sjst.rms.ls.login.to.UserTO;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.QrCodeTypeEnum;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderInterface;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateTO;
import com.sankuai.sjst.rms.ls.order.to.OpenTableTradeReq;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.permission.service.DcbPermissionService;
import com.sankuai.sjst.rms.ls.table.model.AreaTables;
import com.sankuai.sjst.rms.ls.table.model.MergeTableReq;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import com.sankuai.sjst.rms.ls.table.model.TransferTableReq;
import com.sankuai.sjst.rms.ls.table.service.TableService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 点菜宝基站的运行状态：基站信息（版本、信道、编号、是否连上、串口是否打开）与向点菜宝下发配置（菜品、桌台）的状态；
 * 也是点菜宝消息的业务处理器：基站收到的请求按点菜宝编号（设备 id）在本地服务上登录、开台、点菜、改台、换台、并台、撤台、
 * 查空闲台、催菜、划单、退菜、赠菜、查账单、打预结单、请求结账，应答交回基站。
 * 点菜宝的菜号对应商品编码，桌号对应桌台名称；未登录的点菜宝不受理
 */
@Singleton
public class DianCaiBaoManager implements IMessageProcessor, MessageCallback {

    private static final Logger log = LoggerFactory.getLogger(DianCaiBaoManager.class);

    private static final String UNSUPPORTED = "暂不支持该功能";

    /**
     * Download status texts kept in wxInfo. DianCaiBaoService switches between them, and startup
     * resets the status to DOWNLOAD_IDLE.
     */
    public static final String DOWNLOAD_IDLE = "未下载";

    public static final String DOWNLOADING = "下载中";

    @Inject
    OrderInterface orderInterface;

    @Inject
    TableService.Iface tableService;

    @Inject
    ConfigServiceFacade.Iface configServiceFacade;

    @Inject
    DcbPermissionService dcbPermissionService;

    @Inject
    LoginInterface loginInterface;

    @Inject
    CloudApi cloudApi;

    @Inject
    ConfigServiceRemote configServiceRemote;

    /**
     * Not injected. DianCaiBaoStartService.start sets it through setGoodsService, and spu reads it
     * on every dish lookup, so it must be set before the station connects.
     */
    private IGoodsService goodsService;

    /** 已登录的点菜宝：设备 id -> 登录帐号 */
    private final Map<Integer, UserTO> users = new ConcurrentHashMap<>();

    /**
     * Shared station state, starting as DOWNLOAD_IDLE. Outside the constructor it is read and
     * written only in the synchronized getWxInfo and setDownloadStatus.
     */
    private final WxInfoBean wxInfo = new WxInfoBean();

    @Inject
    public DianCaiBaoManager() {
        wxInfo.setDownloadStatus(DOWNLOAD_IDLE);
    }

    /**
     * Copies each field under the lock, so callers get a consistent snapshot and never hold the
     * shared object.
     */
    public synchronized WxInfoBean getWxInfo() {
        WxInfoBean copy = new WxInfoBean();
        copy.setWxInfo(wxInfo.getWxInfo());
        copy.setWxVersion(wxInfo.getWxVersion());
        copy.setChannel(wxInfo.getChannel());
        copy.setWxId(wxInfo.getWxId());
        copy.setDownloadStatus(wxInfo.getDownloadStatus());
        copy.setServiceConnected(wxInfo.isServiceConnected());
        copy.setCOMOpened(wxInfo.isCOMOpened());
        return copy;
    }

    public synchronized void setDownloadStatus(String status) {
        wxInfo.setDownloadStatus(status);
    }

    /**
     * Called by DianCaiBaoStartService.start before the station is connected.
     */
    public void setGoodsService(IGoodsService goodsService) {
        this.goodsService = goodsService;
    }

    /**
     * 基站收到的一条请求：以发送方点菜宝为设备处理，应答经原路发回
     */
    @Override
    public void onMessage(Message msg) {
        // The sender id is masked to its low byte, so a source id of 0x0103 becomes device 3. The
        // users map is keyed by this value. This first context uses the POS poi id until context()
        // builds one from the logged-in account.
        RequestContext.set(RequestContext.Context.builder().deviceId(msg.getSrcId() & 0xFF)
                .deviceType(DeviceType.DIAN_CAI_BAO).poiId(MasterPosContext.getPoiId()).build());
        try {
            // The handler runs on this thread inside the try, so it sees the context set above;
            // its result is built into a reply and sent back.
            MessageBuildFactory.buildResult(MessageConverter.handleMessage(this, msg)).sendToTarget();
        } finally {
            // Cleared in finally, even when handling or sending throws, so the thread does not
            // keep this device's id for its next message.
            RequestContext.clear();
        }
    }

    @Override
    public BaseTeResponse login(TeUserBean user) {
        if (user == null) {
            return result(-1, "登录信息有误");
        }
        // 点菜宝登录帧的两段：工号与密码
        LoginReq req = new LoginReq();
        req.setMerchantNo(MasterPosContext.getMerchantNo());
        req.setAccount(user.getUserCode());
        req.setPassword(user.getUserName());
        req.setLoginType(LoginType.SHORT_ACCOUNT_PASSWORD.getCode());
        try {
            // A successful login replaces any account already stored for this device. A failed
            // login throws before the put, so a handset that was already logged in stays logged
            // in.
            UserTO userTO = loginInterface.login(req);
            users.put(RequestContext.getDeviceId(), userTO);
            return result(0, userTO.getAccountName());
        } catch (Exception e) {
            log.warn("点菜宝登录失败, userCode:{}", user.getUserCode(), e);
            return result(-1, e.getMessage());
        }
    }

    @Override
    public BaseTeResponse openTable(String tableId, int numberOfPax) {
        try {
            // openOrder also calls context(), so a handset that has not logged in gets -1 with the
            // not-logged-in message.
            openOrder(tableId, numberOfPax);
            return result(0, "开台成功");
        } catch (Exception e) {
            log.warn("点菜宝开台失败, table:{}", tableId, e);
            return result(-1, e.getMessage());
        }
    }

    /**
     * 点菜：桌台未开时先按人数开台，再把各单品按商品编码下到该桌的订单上
     */
    @Override
    public BaseTeResponse orderDishes(OrderBean req) {
        try {
            // Built once and reused for the lookups below. It throws first when the device has not
            // logged in.
            RequestContext.Context context = context();
            TableComboTO table = table(req.getTableNo());
            TableComboTO combo = orderInterface.getTableComboTO(context, table.getTableId());
            // A missing combo or a null or empty order id counts as a free table: the table is
            // opened with the handset's customer count and the new order id is used.
            String orderId = combo == null || combo.getOrderId() == null || combo.getOrderId().isEmpty()
                    ? openOrder(req.getTableNo(), req.getCustomerCount()) : combo.getOrderId();
            Order order = orderInterface.queryOrderById(context, orderId);
            List<OrderGoods> goods = new ArrayList<>();
            if (req.getSingleDishes() != null) {
                for (SingleDishes dish : req.getSingleDishes()) {
                    goods.add(goods(dish, req.getMemo()));
                }
            }
            // The queried order's goods are replaced by just this request's dishes, so ordering
            // receives only the new lines; with no dishes the list is empty.
            order.setGoods(goods);
            orderInterface.ordering(context, new OrderTO().setOrder(order));
            return result(0, "点菜成功");
        } catch (Exception e) {
            log.warn("点菜宝点菜失败, table:{}", req == null ? null : req.getTableNo(), e);
            return result(-1, e.getMessage());
        }
    }

    /**
     * Returns the order id of the newly opened table. The area id comes from a second area-table
     * fetch and is 0 if the table is not found there.
     */
    private String openOrder(String tableNo, int customerCount) {
        TableComboTO table = table(tableNo);
        OpenTableTradeReq req = new OpenTableTradeReq();
        req.setTableId(table.getTableId());
        req.setAreaId(areaOf(table.getTableId()));
        req.setCustomerCount(customerCount);
        return orderInterface.openTable(context(), req).getOrderId();
    }

    /** 当前点菜宝登录帐号的请求上下文，未登录时不受理 */
    private RequestContext.Context context() {
        // Looked up by the device id set in onMessage.
        UserTO user = users.get(RequestContext.getDeviceId());
        if (user == null) {
            throw new IllegalStateException("点菜宝未登录");
        }
        // Unlike the context from onMessage, this one carries the logged-in account's poi id and
        // account id.
        return RequestContext.Context.builder().deviceId(RequestContext.getDeviceId())
                .deviceType(DeviceType.DIAN_CAI_BAO).poiId(user.getPoiId()).accountId(user.getAccountId()).build();
    }

    /**
     * Scans every area on each call and matches the handset's table number exactly against the
     * table name. The first match wins, so a name used in two areas resolves to the first area. An
     * unknown name throws DCB_TABLE_NOT_EXIST.
     */
    private TableComboTO table(String tableNo) {
        for (AreaTables area : areaTables()) {
            for (TableComboTO table : area.getTableComboTOList()) {
                if (table.getName() != null && table.getName().equals(tableNo)) {
                    return table;
                }
            }
        }
        throw new RmsException(ExceptionCode.DCB_TABLE_NOT_EXIST, tableNo);
    }

    /**
     * Returns 0 when no area lists the table id.
     */
    private long areaOf(long tableId) {
        for (AreaTables area : areaTables()) {
            for (TableComboTO table : area.getTableComboTOList()) {
                if (table.getTableId() == tableId) {
                    return area.getArea().getId();
                }
            }
        }
        return 0;
    }

    private List<AreaTables> areaTables() {
        try {
            // Fetched fresh on each call with the POS poi id. Any failure is rethrown unchecked,
            // so the handler reports it as -1.
            return tableService.getAreaTables(MasterPosContext.getPoiId(), null).getAreaTables();
        } catch (Exception e) {
            throw new IllegalStateException("桌台查询失败", e);
        }
    }

    /** 按菜号（商品编码）取商品的第一个规格，数量取整 */
    private OrderGoods goods(SingleDishes dish, String memo) throws Exception {
        PosGoodsSpuV1TO spu = spu(dish.getDishesNo());
        PosGoodsSkuV1TO sku = spu.getGoodsSkuList().get(0);
        // Rounds the handset quantity and raises it to at least 1: 2.4 gives 2, 2.5 gives 3 and
        // 0.3 gives 1.
        int count = Math.max(1, Math.round(dish.getNum()));
        OrderGoods goods = new OrderGoods();
        // One fresh UUID serves as both the line number and its parent number, which marks a
        // top-level line; operate uses the same test to pick lines.
        String no = UUID.randomUUID().toString();
        goods.setNo(no);
        goods.setParentNo(no);
        goods.setSpuId(spu.getId());
        goods.setSkuId(sku.getId());
        goods.setName(spu.getName());
        goods.setSpuName(spu.getName());
        goods.setType(GoodsTypeEnum.NORMAL.getType());
        goods.setPrice(sku.getPrice());
        goods.setActualPrice(sku.getPrice());
        goods.setCount(count);
        goods.setSpuCount(count);
        // The cast makes the product long: a price of 1500 with count 3 gives a total of 4500.
        goods.setTotalPrice((long) sku.getPrice() * count);
        goods.setOriginalTotalPrice((long) sku.getPrice() * count);
        // The dish's own method is used; a null or empty method falls back to the order-wide memo.
        goods.setComment(dish.getMethod() == null || dish.getMethod().isEmpty() ? memo : dish.getMethod());
        // New lines start as TEMP, not ORDER, so operate does not select them.
        goods.setStatus(GoodsStatusEnum.TEMP.getType());
        // 点菜宝没有“稍后上菜”，点的菜即起
        goods.setIsServing(true);
        return goods;
    }

    /** 菜号（商品编码）对应的有规格的商品 */
    private PosGoodsSpuV1TO spu(String dishesNo) throws Exception {
        // Scans the full goods list on every lookup. A code match with a null or empty SKU list is
        // skipped, so goods() can always take the SKU at index 0.
        for (PosGoodsSpuV1TO spu : goodsService.listGoods(null)) {
            if (dishesNo.equals(spu.getCode()) && spu.getGoodsSkuList() != null && !spu.getGoodsSkuList().isEmpty()) {
                return spu;
            }
        }
        throw new RmsException(ExceptionCode.DCB_DISH_NOT_EXIST, dishesNo);
    }

    /** 已开台的桌台：未开台的桌不受理 */
    private TableComboTO opened(String tableNo) {
        // A missing combo or a null or empty order id means the table is not open; orderDishes and
        // queryAllTable use the same test.
        TableComboTO combo = orderInterface.getTableComboTO(context(), table(tableNo).getTableId());
        if (combo == null || combo.getOrderId() == null || combo.getOrderId().isEmpty()) {
            throw new RmsException(ExceptionCode.DCB_TABLE_DOT_OPEN, tableNo);
        }
        return combo;
    }

    /** 桌台上进行中的订单 */
    private Order orderOf(String tableNo) {
        Order order = orderInterface.queryOrderById(context(), opened(tableNo).getOrderId());
        if (order == null) {
            throw new RmsException(ExceptionCode.DCB_ORDER_NOT_EXIST, tableNo);
        }
        return order;
    }

    /** 订单上已下单的菜（套餐内的菜随套餐）：按菜号共取 count 份，逐行取到够为止（dishesNo 为空取全部，count 不大于 0 取整份） */
    private GoodsOperateReq operate(Order order, String dishesNo, int count, String reason) throws Exception {
        // A null dish number selects every dish; an unknown one throws DCB_DISH_NOT_EXIST before
        // the scan.
        Long spuId = dishesNo == null ? null : spu(dishesNo).getId();
        List<GoodsOperateTO> dishes = new ArrayList<>();
        int remaining = count;
        for (OrderGoods goods : order.getGoods()) {
            // Only ORDER lines whose no equals parentNo are taken, so combo children are left to
            // their combo line. Once a positive count is used up, later lines are skipped.
            if (goods.getStatus() == GoodsStatusEnum.ORDER.getType() && goods.getNo().equals(goods.getParentNo())
                    && (spuId == null || spuId == goods.getSpuId()) && (count <= 0 || remaining > 0)) {
                // With count 3 and two matching lines of 2 each, the first gives 2 and the second
                // gives 1. With count 0, each matching line is taken at its full count.
                int taken = count > 0 ? Math.min(remaining, goods.getCount()) : goods.getCount();
                remaining -= taken;
                dishes.add(new GoodsOperateTO().setNo(goods.getNo()).setIsCombo(goods.isIsCombo()).setCount(taken));
            }
        }
        // No line matched, for example because all were cancelled or the dish is not on the order.
        // This is reported as dish not found, with an empty code when no dish number was given.
        if (dishes.isEmpty()) {
            throw new RmsException(ExceptionCode.DCB_DISH_NOT_EXIST, dishesNo == null ? "" : dishesNo);
        }
        // Carries the order id, the order version read by orderOf and the reason.
        return new GoodsOperateReq().setOrderId(order.getOrderId()).setOrderVersion(order.getOrderVersion())
                .setReason(reason).setDishList(dishes);
    }

    /** 执行一项桌台/菜品操作，失败时回异常的信息 */
    private BaseTeResponse run(String name, Operation operation) {
        // The operation runs inside the try, so failures from context(), orderOf() or the lookups
        // come back as -1 just like service failures. The success info is the operation name
        // followed by 成功.
        try {
            operation.run();
            return result(0, name + "成功");
        } catch (Exception e) {
            log.warn("点菜宝{}失败", name, e);
            return result(-1, e.getMessage());
        }
    }

    /**
     * Like Runnable, but allowed to throw checked exceptions, which run catches.
     */
    private interface Operation {
        void run() throws Exception;
    }

    /**
     * Result code 0 means success and -1 means failure throughout this class.
     */
    private static BaseTeResponse result(int code, String info) {
        BaseTeResponse response = new BaseTeResponse();
        response.setResultCode(code);
        response.setResultInfo(info);
        return response;
    }

    /** 本地服务未受理的操作按协议回“暂不支持该功能” */
    private static <T extends BaseTeResponse> T unsupported(T response) {
        // Generic, so subtypes such as SoldOutResponse come back with their own type.
        response.setResultCode(-1);
        response.setResultInfo(UNSUPPORTED);
        return response;
    }

    @Override
    public BaseTeResponse modifyPassword(TeUserBean user) {
        return unsupported(new BaseTeResponse());
    }

    @Override
    public BaseTeResponse openPreTable(String tableId, int numberOfPax) {
        return unsupported(new BaseTeResponse());
    }

    @Override
    public BaseTeResponse queryTableByTable(String tableId) {
        return unsupported(new BaseTeResponse());
    }

    @Override
    public BaseTeResponse switchTable(String originalTable, String destinationTable) {
        // The source table must be open; the destination table is only looked up by name.
        return run("换台", () -> orderInterface.transferTable(context(), new TransferTableReq()
                .setOrderId(orderOf(originalTable).getOrderId()).setTableId(table(destinationTable).getTableId())));
    }

    @Override
    public BaseTeResponse mergeTable(String originalTable, String destinationTable) {
        return run("并台", () -> {
            // Both tables must be open. The activity id and order id of each table are passed to
            // mergeTable.
            TableComboTO from = opened(originalTable);
            TableComboTO target = opened(destinationTable);
            orderInterface.mergeTable(context(), new MergeTableReq().setFromActivityId(from.getActivityId())
                    .setFromOrderId(from.getOrderId()).setTargetActivityId(target.getActivityId()).setTargetOrderId(target.getOrderId()));
        });
    }

    @Override
    public BaseTeResponse cancelDishes(DishesOperationBean cancel) {
        // The handset count is rounded, so 1.6 gives 2 and 0.4 gives 0. A count of 0 or less makes
        // operate take every matching line whole.
        return run("退菜", () -> orderInterface.retreatGoods(context(), operate(orderOf(cancel.getTableNo()),
                cancel.getDishesNo(), Math.round(cancel.getDishesCount()), cancel.getReasonNo())));
    }

    @Override
    public BaseTeResponse giftDishes(DishesOperationBean gift) {
        // Same count handling as cancelDishes.
        return run("赠菜", () -> orderInterface.giveGoods(context(), operate(orderOf(gift.getTableNo()),
                gift.getDishesNo(), Math.round(gift.getDishesCount()), gift.getReasonNo())));
    }

    @Override
    public BaseTeResponse prePrint(String orderId) {
        // orderOf looks up the parameter named orderId as a table name, and the table's current
        // order id is what gets printed.
        return run("打印预结单", () -> orderInterface.printPreBill(context(), orderOf(orderId).getOrderId()));
    }

    @Override
    public OrderPayResponse requestPayOrder(String orderId, boolean needPrice) {
        // 结账先打预结单；非现金结账再取点菜宝支付二维码
        OrderPayResponse response = new OrderPayResponse();
        // The table number is echoed in the response whether or not the request succeeds.
        response.setTableNo(orderId);
        try {
            String id = orderOf(orderId).getOrderId();
            // The pre-bill prints first, so a print failure skips the QR fetch. A QR link is
            // fetched only when needPrice is false.
            orderInterface.printPreBill(context(), id);
            if (!needPrice) {
                response.setQrLinkInfo(orderInterface.getDianCanQrCode(context(), QrCodeTypeEnum.DCB.getType(), id));
            }
            response.setResultInfo("请求结账成功");
        } catch (Exception e) {
            log.warn("点菜宝请求结账失败, table:{}", orderId, e);
            response.setResultCode(-1);
            response.setResultInfo(e.getMessage());
        }
        return response;
    }

    @Override
    public BaseTeResponse requestPayResult(String queryBillRecord) {
        return unsupported(new BaseTeResponse());
    }

    @Override
    public BaseTeResponse modifyTableInfo(String tableId, int numberOfPax) {
        // Sets the customer count on the table's current order.
        return run("修改台信息", () -> orderInterface.updateCustomerCount(context(), orderOf(tableId).getOrderId(), numberOfPax));
    }

    @Override
    public BaseTeResponse hastenDishes(String tableId, String orderId) {
        // Here orderId is a dish number. Because count is 0, operate urges every ordered top-level
        // line of that dish in full; a null value urges the whole table.
        return run("催菜", () -> orderInterface.urgeGoods(context(), operate(orderOf(tableId), orderId, 0, null)));
    }

    @Override
    public BaseTeResponse hastenTable(String tableId) {
        // A null dish number makes operate take every ordered top-level line on the order.
        return run("整桌催菜", () -> orderInterface.urgeGoods(context(), operate(orderOf(tableId), null, 0, null)));
    }

    @Override
    public BaseTeResponse tempFood(SingleDishes dishDTO) {
        return unsupported(new BaseTeResponse());
    }

    @Override
    public BaseTeResponse wholeOrderRemarks(WholeOrderRemarksBean remark) {
        return unsupported(new BaseTeResponse());
    }

    @Override
    public QueryOrderResponse queryOrder(String tableId) {
        QueryOrderResponse response = new QueryOrderResponse();
        try {
            Order order = orderOf(tableId);
            List<QueryDishesBean> dishes = new ArrayList<>();
            // Every goods line is listed, including combo children and cancelled lines; cancelled
            // lines are flagged instead of dropped.
            for (OrderGoods goods : order.getGoods()) {
                QueryDishesBean dish = new QueryDishesBean();
                dish.setDishesName(goods.getName());
                dish.setCount(goods.getCount());
                dish.setCancel(goods.getStatus() == GoodsStatusEnum.CANCEL.getType());
                dishes.add(dish);
            }
            response.setCustomerCount(order.getBase().getCustomerCount());
            // The amount is divided by 100 for the handset: 12850 becomes 128.5.
            response.setSum(order.getBase().getAmount() / 100.0);
            response.setQueryDishesBeans(dishes);
        } catch (Exception e) {
            log.warn("点菜宝账单查询失败, table:{}", tableId, e);
            response.setResultCode(-1);
            response.setResultInfo(e.getMessage());
        }
        return response;
    }

    @Override
    public BaseTeResponse confirmWeight(WeightModifyBean weightChangeReq) {
        return unsupported(new BaseTeResponse());
    }

    @Override
    public BaseTeResponse finishDishes(int tableId) {
        return unsupported(new BaseTeResponse());
    }

    @Override
    public BaseTeResponse finishSingleDishes(String orderId, String menuId) {
        // orderId is the table name and menuId is the dish number; count 0 takes every matching
        // line whole.
        return run("划单", () -> orderInterface.linedGoods(context(), operate(orderOf(orderId), menuId, 0, null)));
    }

    @Override
    public QueryTableResponse queryAllTable() {
        // 各区域未开台的桌按座位数汇总
        QueryTableResponse response = new QueryTableResponse();
        try {
            // Checked up front, so a handset that has not logged in gets an error before any table
            // lookup.
            RequestContext.Context context = context();
            List<Area> areas = new ArrayList<>();
            for (AreaTables area : areaTables()) {
                // TreeMap keeps the seat groups in ascending seat order.
                Map<Integer, TableBean> idle = new TreeMap<>();
                for (TableComboTO table : area.getTableComboTOList()) {
                    // One order-service lookup per table.
                    TableComboTO combo = orderInterface.getTableComboTO(context, table.getTableId());
                    if (combo == null || combo.getOrderId() == null || combo.getOrderId().isEmpty()) {
                        // Idle tables are grouped by seat count, and each one adds 1 to its
                        // group's remainSeat. If a fresh TableBean starts at 0, two free 4-seat
                        // tables give remainSeat 2 for seat number 4.
                        TableBean seats = idle.computeIfAbsent(table.getSeats(), n -> new TableBean());
                        seats.setSeatNum(table.getSeats());
                        seats.setRemainSeat(seats.getRemainSeat() + 1);
                    }
                }
                Area idleArea = new Area();
                idleArea.setAreaInfo(area.getArea().getName());
                // Areas with no idle table are still listed, with an empty table list.
                idleArea.setTableBeans(new ArrayList<>(idle.values()));
                areas.add(idleArea);
            }
            response.setAreaList(areas);
        } catch (Exception e) {
            log.warn("点菜宝查询空闲台失败", e);
            response.setResultCode(-1);
            response.setResultInfo(e.getMessage());
        }
        return response;
    }

    @Override
    public BaseTeResponse freshTables(String key) {
        return unsupported(new BaseTeResponse());
    }

    @Override
    public BaseTeResponse cancelTable(String cancelSingleDishes) {
        // The parameter is a table name; the table's current order is cancelled.
        return run("撤台", () -> orderInterface.cancelTable(context(), orderOf(cancelSingleDishes).getOrderId()));
    }

    @Override
    public BaseTeResponse orderDiscount(OrderDiscountBean orderDiscountReq) {
        return unsupported(new BaseTeResponse());
    }

    @Override
    public SoldOutResponse listSoldOut() {
        return unsupported(new SoldOutResponse());
    }
}
