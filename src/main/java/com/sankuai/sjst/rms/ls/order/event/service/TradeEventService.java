/*
 * Turns trade events (checkout, bill printing, cancel, table or goods transfer, merge, ordering,
 * retreat, urge, serve and pre-dc make) into print jobs, device push broadcasts, table clearing
 * and status updates through the remote services. Callers hand events to post, and the Guava
 * AsyncEventBus runs the @Subscribe method that matches the event type on a one-thread pool, so
 * the handlers do not run alongside each other. Member-paid checkouts also submit a VipTask to a
 * second one-thread executor, so member billing overlaps with the checkout print.
 * printCheckoutAndVip then waits up to ten seconds for that task before it prints the member slip.
 * Most handlers reload the order through OrderDao and replace its goods with the event's goods, so
 * only the affected items reach the printer.
 */
package com.sankuai.sjst.rms.ls.order.event.service;

import com.google.common.eventbus.AsyncEventBus;
import com.google.common.eventbus.Subscribe;
import com.sankuai.rmsconfig.config.thrift.model.business.CommonBusinessSettingTO;
import com.sankuai.sjst.erp.config.common.enums.businessSetting.mtpos.AutoCleanTable;
import com.sankuai.sjst.erp.config.common.enums.payConfig.PayTypeV2;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.server.utils.ThreadUtil;
import com.sankuai.sjst.local.server.utils.context.thread.pool.ExecutorServiceReqCtxWrapper;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.ls.log.NotLog;
import com.sankuai.sjst.rms.ls.common.cloud.response.CrmPayBillResp;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderLog;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.bo.SubOrder;
import com.sankuai.sjst.rms.ls.order.common.GoodsPerformanceStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderLogConstant;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PrintOrderKitchenEnum;
import com.sankuai.sjst.rms.ls.order.common.PrintTypeEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.event.CancelOrderEvent;
import com.sankuai.sjst.rms.ls.order.event.CheckoutEvent;
import com.sankuai.sjst.rms.ls.order.event.MergeOrderEvent;
import com.sankuai.sjst.rms.ls.order.event.OrderingEvent;
import com.sankuai.sjst.rms.ls.order.event.PreDcMakeEvent;
import com.sankuai.sjst.rms.ls.order.event.PrintBillEvent;
import com.sankuai.sjst.rms.ls.order.event.RetreatGoodsEvent;
import com.sankuai.sjst.rms.ls.order.event.ServeGoodsEvent;
import com.sankuai.sjst.rms.ls.order.event.TransferGoodsEvent;
import com.sankuai.sjst.rms.ls.order.event.TransferOrderEvent;
import com.sankuai.sjst.rms.ls.order.event.UrgeGoodsEvent;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderHelper;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.BookRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.PrintRemote;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote;
import com.sankuai.sjst.rms.ls.order.remote.VipRemote;
import com.sankuai.sjst.rms.ls.order.service.BookOrderService;
import com.sankuai.sjst.rms.ls.order.service.OrderCalculateService;
import com.sankuai.sjst.rms.ls.order.service.param.OrderOperateParam;
import com.sankuai.sjst.rms.ls.order.to.OrderPrintKitchenOperateTO;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.util.OrderPayUtils;
import com.sankuai.sjst.rms.ls.print.common.PrintEnum;
import com.sankuai.sjst.rms.ls.print.interfaced.bo.PrintContext;
import com.sankuai.sjst.rms.ls.print.template.OrderTemplate;
import com.sankuai.sjst.rms.ls.print.template.VipTemplate;
import com.sankuai.sjst.rms.ls.table.model.SimpleTableTO;
import com.sankuai.sjst.rms.order.calculator.campaign.OrderGoodsHelper;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Singleton
@Log
@Slf4j
public class TradeEventService {

    /**
     * Set in the constructor, which registers this object on it; each posted event is delivered to
     * the subscriber method whose parameter type matches it.
     */
    final AsyncEventBus eventBus;
    /**
     * VIP事件线程池
     */
    final ExecutorService vipExecutorService;

    /**
     * Read by autoCleanTable on every dinner checkout, so a settings change applies to the next
     * checkout.
     */
    @Inject
    ConfigServiceRemote configServiceRemote;

    @Inject
    AccountRemote accountRemote;

    @Inject
    BookRemote bookRemote;

    @Inject
    PushRemote pushRemote;

    @Inject
    TableRemote tableRemote;

    @Inject
    PrintRemote printRemote;

    @Inject
    VipRemote vipRemote;

    /**
     * Used only by retreatEvent, to load the main dish when only its feeding is retreated.
     */
    @Inject
    OrderGoodsDao orderGoodsDao;

    @Inject
    OrderCalculateService calculateService;

    @Inject
    BookOrderService bookOrderService;

    /**
     * Source of the stored order for every handler that reloads before printing.
     */
    @Inject
    OrderDao orderDao;

    /**
     * Each executor has one thread. Checkout and other events therefore queue behind one another
     * on "trade-event", and member billing calls queue on "trade-checkout-vip" without blocking
     * the event thread.
     */
    @Inject
    public TradeEventService() {
        this.eventBus =  new AsyncEventBus(
            new ExecutorServiceReqCtxWrapper(
                Executors.newFixedThreadPool(1, new ThreadUtil.DefaultThreadFactory("trade-event"))));
        vipExecutorService = new ExecutorServiceReqCtxWrapper(
            Executors.newFixedThreadPool(1, new ThreadUtil.DefaultThreadFactory("trade-checkout-vip")));

        // Registration must come after both executors exist, because a posted event can reach a
        // handler that submits to vipExecutorService.
        eventBus.register(this);
    }

    @NotLog
    public void post(Object event) {
        // Returns as soon as the event is queued. The handler runs later on the event thread, so
        // exceptions it throws never reach the caller of post.
        eventBus.post(event);
    }

    /**
     * 结账事件消费
     *
     */
    @Subscribe
    public void checkout(CheckoutEvent event) {
        // Stays null when the order has no member card, which makes printCheckoutAndVip skip the
        // member slip.
        Future<VipTemplate> vipFuture = null;
        try {
            OrderTO orderTO = event.getOrderTO();

            if (orderTO.getOrder().getBase().getVipCardId() > 0) {  //会员付
                // The task gets its own OrderTO holding the original order, because orderTO's
                // order is replaced just below.
                VipTask vipTask = new VipTask(new OrderTO().setOrder(orderTO.getOrder()).setPrintCheckout(orderTO.printCheckout));
                // Submitted before the slower steps below so the remote billing call runs
                // alongside them. The task runs even when printCheckout is false, but it then
                // returns a null template that nobody awaits.
                vipFuture = vipExecutorService.submit(vipTask);
            }
            //打印只需要orderId和goods，需要补充poiId
            orderTO.setOrder(buildOrderBaseAndGoods(orderTO.getOrder().getOrderId(), orderTO.getOrder().getGoods()));
            // buildOrderBaseAndGoods leaves the poi id as stored, so it is set from the master POS
            // context before printing.
            orderTO.getOrder().setPoiId(MasterPosContext.getPoiId());
            //操作人
            OrderLog operate = buildSimpleOperateLog(event.getBaseParam().getAccountId());
            String orderNos = orderTO.getOrder().getBase().getOrderNo();
            PrintContext context = getPrintContext(event.getBaseParam(),orderNos);
            // Receives the whole event, including the order before its goods were replaced above.
            bookRemote.collectOrderData(event);

            //开钱箱
            if( needOpenBox(orderTO.getOrder().getPays(),event.getBaseParam()) ) {
                // The cash box opens only when needOpenBox finds a cash payment on a POS-triggered
                // checkout.
                pushRemote.broadcastMessage(MessageEnum.OPEN_DPOS_BOX, orderTO.getOrder().getOrderId(),event.getBaseParam().getPushDeviceId());
            }

            //自动清理桌台
            if(OrderBusinessTypeEnum.DINNER.getType() == orderTO.getOrder().getBase().getBusinessType()
                &&(OrderHelper.isStrikeOrder(orderTO.getOrder().getBase()) || autoCleanTable() )){
                // Reached only for dinner orders that are strike orders, or when the business
                // setting enables auto clean. A PARENT union order is cleared through clearUnion,
                // and every other union type through clearTable.
                OrderUnionTypeEnum oute = OrderUnionTypeEnum.valueOf(orderTO.getOrder().getBase().getUnionType());
                if(OrderUnionTypeEnum.PARENT==oute){
                    tableRemote.clearUnion(MasterPosContext.getPoiId(), orderTO.getOrder().getOrderId());
                }else{
                    tableRemote.clearTable(MasterPosContext.getPoiId(), orderTO.getOrder().getOrderId());
                }
                // Clients refresh table state after the table has been cleared.
                pushRemote.broadcastMessage(MessageEnum.ORDER_TABLE_CHANGED, orderTO.getOrder().getOrderId(), event.getBaseParam().getPushDeviceId());
            }

            //打印消费清单
            if (orderTO.printCheckout) {
                // Order matters: the checkout slip prints first, and only then does the method
                // wait on the member future.
                printCheckoutAndVip(operate, context, vipFuture, orderTO.getOrder(), event.getInvoiceUrl());

            }
              //订单结账完成
            pushRemote.broadcastMessage(MessageEnum.ORDER_CHECKOUT, orderTO.getOrder().getOrderId(), event.getBaseParam().getPushDeviceId());

        } catch (Exception join) {
            // Any failure, such as the RmsException thrown by buildOrderBaseAndGoods, skips every
            // later step, including the ORDER_CHECKOUT broadcast, and is only logged. A member
            // task that was already submitted keeps running.
            log.error("checkout event error:{}", join.getMessage(), join);
        }

    }

    /**
     * Waits at most 10000 ms. A timeout or an exception from the task is logged and yields null,
     * so the member slip is dropped. For example, if billing takes 12 s, the wait gives up at 10
     * s, the slip is skipped, and the payBill call still finishes on the VIP thread.
     */
    private VipTemplate getVipTemplate(Future<VipTemplate> vipFuture ) {
        VipTemplate template = null;
        try {
            template = vipFuture.get(10000, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            log.warn( "getVipTemplate TimeoutException",e );
        }

        return template;
    }

    /**
     * The device type is copied only when present, so a null type leaves the context default in
     * place. The order number, not the order id, is stored as the context's order id.
     */
    private PrintContext getPrintContext(BaseParam baseParam, String orderNos) {
        PrintContext context = new PrintContext();
        if (baseParam.getDeviceType() != null) {
            context.setDeviceType(baseParam.getDeviceType());
        }
        context.setDeviceId(baseParam.getDeviceId());
        context.setOrderId(StringUtils.getValue(orderNos, ""));
        return context;
    }

    /**
     * 预打印、打印账单、账单再结一次
     * @param event
     */
    @Subscribe
    public void prebill(PrintBillEvent event) {
        // Unlike checkout, this handler uses the event's order as given, with no reload, and has
        // no catch block, so errors go to the event bus.
        Future<VipTemplate> vipFuture = null;
        Order order = event.getOrder();
        OrderLog operate = buildSimpleOperateLog(event.getBaseParam().getAccountId());
        PrintContext context = getPrintContext(event.getBaseParam(),event.getOrder().getBase().getOrderNo());
        // Only three print types are handled; any other type does nothing. ORDER_SUBMIT prints the
        // prepay bill and tells clients the cart changed. ORDER_CHECKOUT_AGAIN reprints ORDER_INFO
        // with the invoice URL and no member slip. ORDER_CHECKOUT prints the full checkout slip
        // with an optional member slip.
        if (PrintTypeEnum.ORDER_SUBMIT == event.getPrintType() ) {
            printRemote.printOrder(event.getOrder(), PrintEnum.ORDER_PREPAY, operate, context);
            //订单购物车数据变化
            pushRemote.broadcastMessage(MessageEnum.ORDER_TABLE_CHANGED, order.getOrderId(), event.getBaseParam().getPushDeviceId());
        } else if (PrintTypeEnum.ORDER_CHECKOUT_AGAIN == event.getPrintType()){
            printRemote.printOrder(event.getOrder(), PrintEnum.ORDER_INFO, operate, context,
                PrintRemote.PrintExtra.builder().invoiceUrl(event.getInvoiceUrl()).build());
        } else if (PrintTypeEnum.ORDER_CHECKOUT == event.getPrintType()){
            if (event.getOrder().getBase().getVipCardId() > 0) {  //会员付,
                // printCheckout is forced to true so that VipTask builds a template and does not
                // just call payBill.
                VipTask vipTask = new VipTask(new OrderTO().setOrder(event.getOrder()).setPrintCheckout(true));
                vipFuture = vipExecutorService.submit(vipTask);
            }
            printCheckoutAndVip(operate, context, vipFuture, event.getOrder(), event.getInvoiceUrl());
        }
    }


    /**
     * 打印消费清单和会员消费信息
     * @param operate
     * @param operate1
     * @param vipFuture
     * @param order
     * @param invoiceUrl
     */
    private void printCheckoutAndVip(OrderLog operate, PrintContext operate1, Future<VipTemplate> vipFuture,
        Order order, String invoiceUrl) {
        // The checkout template is printed first because its order number, pay operator and member
        // fields fill the member slip below.
        OrderTemplate checkoutTemplate = printRemote.printOrder(order, PrintEnum.ORDER_PAY, operate, operate1,
            PrintRemote.PrintExtra.builder().invoiceUrl(invoiceUrl).build());
        if (vipFuture != null){
            VipTemplate vipTemplate = this.getVipTemplate( vipFuture );
            if (vipTemplate != null){
                vipTemplate.setOrderNos( checkoutTemplate.getOrderNo() );
                vipTemplate.setOperate( checkoutTemplate.getOperatePay() );
                // The checkout time is copied only when the template carries a pay operator;
                // otherwise the member slip keeps its own value.
                if (checkoutTemplate.getOperatePay() != null){
                    vipTemplate.setCheckoutTime( checkoutTemplate.getOperatePay().getTime() );
                }
                // Card number, user name and phone come from the checkout template, not from the
                // billing response, and are set only when that template has member data.
                if (checkoutTemplate.getVip() != null){
                    vipTemplate.setCardNo( checkoutTemplate.getVip().getCardNo() );
                    vipTemplate.setUserName( checkoutTemplate.getVip().getUserName() );
                    vipTemplate.setUserPhone( checkoutTemplate.getVip().getUserPhone() );
                }
                printRemote.printOrderVip( order,vipTemplate,operate1 );
            }
        }
    }

    /**
     * 取消订单
     * @param event
     */
    @Subscribe
    public void cancelOrder(CancelOrderEvent event) {

        // Changes the event's own goods objects to CANCEL status so the removal slip shows them as
        // cancelled. A null or empty goods list skips this loop but is still sent to printing.
        if( CollectionUtils.isNotEmpty(event.getOrder().getGoods()) ) {
            for (OrderGoods goods : event.getOrder().getGoods()) {
                goods.setStatus(GoodsStatusEnum.CANCEL.getType());
            }
        }

        // The cancel reason travels on the operate log that printGoodsOperate builds.
        printGoodsOperate(PrintEnum.ORDER_REMOVE, event.getOrder().getOrderId(),
            event.getOrder().getGoods(), event.getBaseParam(),event.getReason());

        pushRemote.broadcastMessage(MessageEnum.ORDER_CANCEL, event.getOrder().getOrderId(), event.getBaseParam().getPushDeviceId()); //订单取消
    }

    /**
     * @param event
     * @throws SQLException
     */
    @Subscribe
    public void transferOrder(TransferOrderEvent event) throws SQLException {
        //查询订单最新信息进行数据转换
        OrderDO odo = orderDao.query(event.getOrderId());
        // Prints a table-change slip only when at least one stored goods item is still in ORDER
        // status; otherwise nothing is printed or pushed.
        if(hasOrderedGoods(odo.getGoods())){
            Order order = OrderBOTransHelper.do2Bo(odo);
            OrderLog operate = buildSimpleOperateLog(event.getBaseParam().getAccountId());
            PrintContext context = getPrintContext(event.getBaseParam(),order.getBase().getOrderNo());
            // The old table is passed so the slip can show where the order came from. No extra
            // print options are given.
            printRemote.printOrder(order, PrintEnum.ORDER_EXCHANGE_TABLE, operate, event.getTableOld(),context, null);
        }
    }

    /**
     * Returns true at the first goods item whose status equals the ORDER type; a null or empty
     * list gives false.
     */
    private boolean hasOrderedGoods(List<OrderGoodsDO> goods) {
        if(!CollectionUtils.isEmpty(goods)){
            for (OrderGoodsDO goodsDO : goods) {
                if(GoodsStatusEnum.ORDER.getType().equals(goodsDO.getStatus())){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @param event
     * @throws SQLException
     */
    @Subscribe
    public void ordering(OrderingEvent event) throws SQLException {

        // An empty or null list of new goods ends the handler early, with no print and no
        // ORDER_PLACE broadcast.
        if (CollectionUtils.isEmpty(event.getNewGoodsList())) {
            log.warn("下单新增菜品为空，不需要打印. order: {}", event);
            return;
        }

        OrderTO orderTO = event.getOrderTO();

        String orderId = orderTO.getOrder().getOrderId();
        // The order is reloaded after saving, so its goods include both the earlier items and the
        // new ones.
        Order order = OrderBOTransHelper.do2Bo(orderDao.query(orderId));
        // Must run before the goods are replaced below, because after that the count only covers
        // the new items. Example: 5 stored goods and 2 new gives true, an add-dish; a first order
        // with 3 goods and 3 new gives false.
        boolean isAddDish = order.getGoodsSize() > event.getNewGoodsList().size();
        if(isAddDish) {
            // For an add-dish print, the service fee is cleared on the order and on each
            // sub-order.
            order.unsetServiceFee();
            if (order.getSubsSize() > 0) {
                for (SubOrder subOrder : order.getSubs()) {
                    subOrder.unsetServiceFee();
                }
            }
        }
        // Maps each goods number to its kitchen-print flag. If a number appears twice, the last
        // entry wins.
        Map<String,Integer> orderPrintKitchenOperate = new HashMap<>();
        if(CollectionUtils.isNotEmpty(orderTO.getOrderPrintKitchenOperateTOs())){
            for(OrderPrintKitchenOperateTO kitchenOperateTO : orderTO.getOrderPrintKitchenOperateTOs()){
                orderPrintKitchenOperate.put(kitchenOperateTO.getNo(), kitchenOperateTO.getPrintOrderKitchen());
            }
        }

        PrintRemote.PrintExtra printExtra = PrintRemote.PrintExtra.builder().isAddDish(isAddDish).orderPrintKitchenOperateMap(orderPrintKitchenOperate).build();

        Map<String, OrderGoods> goodsMap = OrderGoodsHelper.buildOrderGoodsMap(event.getNewGoodsList());
        // Replaces the reloaded goods with the result of filtering them against a map built from
        // the new goods, so the slip is based on that result and not on the whole order.
        order.setGoods(OrderHelper.filterMapGoodsFromList(order.getGoods(), goodsMap));

        //新增打印是订单追加菜品
        OrderLog operate = buildSimpleOperateLog(event.getBaseParam().getAccountId());
        PrintContext context = getPrintContext(event.getBaseParam(),order.getBase().getOrderNo());
        /**
         * 不打后厨时按不打菜式打印
         */
         if(orderTO.getPrintOrderKitchen() == PrintOrderKitchenEnum.UN_PRINT.getType()){
             // When the order asks not to print to the kitchen, the add slip uses the no-kitchen
             // print type.
             printRemote.printOrder(order, PrintEnum.ORDER_ADD_NO_KITCHEN, operate, context, printExtra);
         }else {
             printRemote.printOrder(order, PrintEnum.ORDER_ADD, operate, context, printExtra);
         }
        pushRemote.broadcastMessage(MessageEnum.ORDER_PLACE, orderId,event.getBaseParam().getPushDeviceId());
    }

    /**
     * 退/拆菜品打印
     *
     * @param event
     * @throws Exception
     */
    @Subscribe
    public void retreatEvent(RetreatGoodsEvent event) throws Exception {
        // The list must not be empty: only its first item decides whether the main dish is added.
        List<OrderGoods> retreatGoods = event.getRetreatGoods();
        List<OrderGoods> goodsList = null;
        // When the first retreated item is a feeding attached to a main dish, the stored goods
        // under its parent number are loaded and the retreated items appended, so the slip shows
        // the feeding with its dish.
        if(com.sankuai.sjst.rms.ls.order.helper.OrderGoodsHelper.isFeedOrBoxAsSub(retreatGoods.get(0), GoodsTypeEnum.FEEDING)){
            //退加料时连同其主菜一起打印
            goodsList = OrderBOTransHelper.goodsDos2Bos(orderGoodsDao.queryByOrderIdAndNo(event.getOrderId(), retreatGoods.get(0).getParentNo()));
            goodsList.addAll(retreatGoods);
        }else{
            goodsList = retreatGoods;
        }

        // Reloads the order and puts the assembled goods list in its place.
        Order retreatOrder = buildOrderBaseAndGoods(event.getOrderId(), goodsList);
        //操作人
        OrderLog operate = buildSimpleOperateLog(event.getBaseParam().getAccountId());
        BaseParam baseParam = event.getBaseParam();
        PrintContext context = getPrintContext(baseParam, retreatOrder.getBase().getOrderNo());

        // An unpack prints ORDER_UNPACK with no reason. Every other operate type prints
        // ORDER_REMOVE, with the event comment as the reason.
        if ( ObjectsUtil.safeEquals(OrderLogConstant.OrderLogTypeEnum.GOODS_UNPACK.getCode(), event.getOperateType()) ){
            printRemote.printOrder(retreatOrder, PrintEnum.ORDER_UNPACK, operate, context);
        } else {
            operate.setReason(event.getComment());
            printRemote.printOrder(retreatOrder, PrintEnum.ORDER_REMOVE, operate, context);
        }

        // Clients are told the goods changed after either kind of slip is printed.
        pushRemote.broadcastMessage(MessageEnum.ORDER_GOODS_CHANGED, event.getOrderId(),  baseParam.getPushDeviceId());

    }

    /**
     * Loads the stored order and swaps in the given goods, so slips show order-level data and only
     * the chosen items. Any failure, in the query or in the conversion, is logged and rethrown as
     * RmsException ORDER_IS_NULL; the original cause appears only in the log.
     */
    private Order buildOrderBaseAndGoods(String orderId, List<OrderGoods> goods) {
        try {
            OrderDO orderDO = orderDao.query(orderId);
            Order order = OrderBOTransHelper.do2Bo(orderDO);
            order.setGoods(goods);
            return order;
        } catch (Exception e) {
            log.error("打印时查询订单信息报错：orderId: {}, error: {}", orderId, e.getMessage(), e);
            throw new RmsException(ExceptionCode.ORDER_IS_NULL);
        }

    }

    /**
     * 转菜或商品归并
     *
     * @param event
     */
    @Subscribe
    public void transferEvent(TransferGoodsEvent event) {
        // 菜品转移
        printGoodsExchangeOperate(event.getTargetOrderId(), event.getTransferGoods(), event.getBaseParam(), event.getTableOld());
        // The slip uses the target order, while the broadcast names both the source and target
        // order ids so clients of both refresh.
        pushRemote.broadcastMessage(MessageEnum.ORDER_GOODS_CHANGED, event.getOrderId(), event.getTargetOrderId(), event.getBaseParam().getPushDeviceId());

    }

    /**
     * 订单合并
     *
     * @param event
     */
    @Subscribe
    public void mergeEvent(MergeOrderEvent event) {
        // 菜品合并
        printGoodsExchangeOperate(event.getTargetOrderId(), event.getTransferGoods(), event.getBaseParam(), event.getTableOld());
    }

    /**
     * Urge slips leave out goods already marked SERVED, and the rest then pass through
     * excludeByServing. An empty result is still sent to the print call.
     */
    @Subscribe
    public void urgeEvent(UrgeGoodsEvent event) {

        List<OrderGoods> urgeGoods = com.sankuai.sjst.rms.ls.order.helper.OrderGoodsHelper.excludeByServing(com.sankuai.sjst.rms.ls.order.helper.OrderGoodsHelper.excludeByPerformanceStatus(event.getUrgeGoods(), GoodsPerformanceStatusEnum.SERVED), false);

        //催菜打印
        printGoodsOperate(PrintEnum.ORDER_URGE, event.getOrderId(), urgeGoods, event.getBaseParam());
    }

    /**
     * Shared by the cancel, urge and serve handlers: it reloads the order, sets the reason on the
     * operate log and prints with the given type.
     */
    private void printGoodsOperate(PrintEnum type, String orderId, List<OrderGoods> goods, BaseParam baseParam, String reason) {

        Order orderTOD = buildOrderBaseAndGoods(orderId, goods);

        OrderLog operate = buildSimpleOperateLog(baseParam.getAccountId());
        operate.setReason(reason);
        printRemote.printOrder(orderTOD, type, operate, getPrintContext(baseParam,orderTOD.getBase().getOrderNo()));
    }

    /**
     * Callers with no reason pass an empty string, not null.
     */
    private void printGoodsOperate(PrintEnum type, String orderId, List<OrderGoods> goods, BaseParam baseParam) {
        printGoodsOperate(type, orderId, goods, baseParam, "");
    }

    /**
     * 菜品转移
     *
     * @param orderId
     * @param goods
     * @param baseParam
     * @param tableOld
     */
    private void printGoodsExchangeOperate(String orderId, List<OrderGoods> goods, BaseParam baseParam, SimpleTableTO tableOld) {
        // Removes items in place, so the event's goods list must be modifiable; only goods in
        // ORDER status reach the exchange slip.
        filterNonOrderGoodsList(goods);
        Order transOrder = buildOrderBaseAndGoods(orderId, goods);

        OrderLog operate = buildSimpleOperateLog(baseParam.getAccountId());
        PrintContext context = getPrintContext(baseParam, transOrder.getBase().getOrderNo());
        // Prints ORDER_EXCHANGE_DISHES with the old table and no extra options; transfers and
        // merges use the same slip.
        printRemote.printOrder(transOrder, PrintEnum.ORDER_EXCHANGE_DISHES, operate, tableOld,context, null);
    }

    /**
     * Removing through the iterator avoids the ConcurrentModificationException that removal inside
     * a for-each loop would throw.
     */
    private void filterNonOrderGoodsList(List<OrderGoods> goods) {
        for (Iterator<OrderGoods> it = goods.iterator(); it.hasNext(); ) {
            OrderGoods orderGoods = it.next();
            if (!ObjectsUtil.safeEquals(orderGoods.getStatus(), GoodsStatusEnum.ORDER.getType())) {
                it.remove();
            }
        }
    }

    /**
     * 划菜打印
     *
     * @param event
     */
    @Subscribe
    public void serveEvent(ServeGoodsEvent event) {
        // The serve slip carries an empty reason.
        printGoodsOperate(PrintEnum.ORDER_SERVING, event.getOrderId(), event.getServeGoods(), event.getBaseParam());
        pushRemote.broadcastMessage(MessageEnum.ORDER_GOODS_CHANGED, event.getOrderId(), event.getBaseParam().getPushDeviceId());
    }

    /**
     * Fetches the settings on each call; when no settings come back, tables are not auto-cleaned.
     */
    private boolean autoCleanTable() {
        CommonBusinessSettingTO settingBO = configServiceRemote.getBusinessConfig();
        return settingBO != null && AutoCleanTable.YES.getCode() == settingBO.getAutoCleanTable();
    }

    /**
     * A null device type counts as POS, so only a known non-POS device is refused. Example: valid
     * pays of card and cash from a POS give true, and the same pays from a non-POS device give
     * false. Pays dropped by filterInvalidOrderPay are not checked.
     */
    private boolean needOpenBox(List<OrderPay> pays,BaseParam baseParam) {

        //只有是POS触发结账,才开钱箱，其他情况不开钱箱
        if(baseParam.getDeviceType() != null && !baseParam.getDeviceType().isPos()){
            return false;
        }
        List<OrderPay> validPays = OrderPayUtils.filterInvalidOrderPay(pays);
        if(!CollectionUtils.isEmpty(validPays)) {
            for (OrderPay pay : validPays) {
                if (pay.getPayType() == PayTypeV2.CASH.getPayTypeId()) {  //现金
                    return true;
                }
            }
        }
        return false;
    }

    private OrderLog buildSimpleOperateLog(Integer accountId) {
        //操作人
        OrderLog operate = new OrderLog();
        // With a null account id, the log carries only the creation time. Otherwise each call
        // makes a remote lookup for the account name.
        if (accountId != null) {
            operate.setCreator(accountId);
            operate.setCreatorName(accountRemote.queryAccountName(accountId));
        }
        operate.setCreatedTime(DateUtils.getTime());
        return operate;
    }

    /**
     * 后桌事件
     * 
     * @param event
     */
    @Subscribe
    public void preDcMakeEvent(PreDcMakeEvent event) {
        // No printing or push happens here: the handler looks up the operator name, builds the
        // operate parameter and hands the status change to bookOrderService.
        BaseParam baseParam = event.getBaseParam();
        String accountName = accountRemote.queryAccountName(baseParam.getAccountId());
        // 后桌更新为制作中
        OrderOperateParam operate = new OrderOperateParam();
        operate.setOrderId(event.getOrderId());
        operate.setOperateId(baseParam.getAccountId());
        bookOrderService.preDcUpdateStatusToMake(operate, accountName, event.getOrder());

    }

    /**
     * An inner class so that call can use the outer vipRemote. The result of call is read only
     * through the future in getVipTemplate.
     */
    public class VipTask implements Callable<VipTemplate> {
        private OrderTO orderTO;

        public VipTask(OrderTO orderTO) {
            this.orderTO = orderTO;
        }

        @Override
        public VipTemplate call() {
            VipTemplate vipTemplate = null;
            try {

                // payBill is always called, while a template is built only when printCheckout is
                // set and a response comes back.
                CrmPayBillResp crmPayBillResp = vipRemote.payBill(orderTO.getOrder());
                if (orderTO.printCheckout) {  //转换model
                    if (crmPayBillResp != null) {
                        vipTemplate = new VipTemplate();
                        // Null amounts count as the 0 default passed to getLongValue. Balances sum
                        // main and gift money: with main 5000 and gift 1000, money is 6000.
                        long money = ObjectsUtil.getLongValue(crmPayBillResp.getMainBalance(), 0) + ObjectsUtil.getLongValue(crmPayBillResp.getGiftBalance(), 0);
                        vipTemplate.setMoney(money);  //总会员余额
                        long score = ObjectsUtil.getLongValue(crmPayBillResp.getPointsNum(), 0);
                        vipTemplate.setScore(score);//总会员积分
                        long curConsumptionBalance = ObjectsUtil.getLongValue(crmPayBillResp.getMainConsumeMoney(), 0) + ObjectsUtil.getLongValue(crmPayBillResp.getGiftConsumeMoney(), 0);
                        // Spending is stored as a negative figure: consuming 2000 main plus 500
                        // gift gives -2500, and the balance before this checkout becomes 6000 +
                        // 2500 = 8500.
                        vipTemplate.setCurConsumptionBalance(-curConsumptionBalance); //消费余额
                        vipTemplate.setCurConsumptionPoints(-ObjectsUtil.getLongValue(crmPayBillResp.getUsePointsNum(), 0));//消费积分
                        vipTemplate.setAheadConsumptionBalance(money + curConsumptionBalance);
                        // Points before checkout are the points used plus current points minus
                        // points gifted by this bill: 50 used, 300 now and 20 gifted give 330.
                        vipTemplate.setAheadConsumptionPoints(ObjectsUtil.getLongValue(crmPayBillResp.getUsePointsNum(), 0) + score - ObjectsUtil.getLongValue(crmPayBillResp.getGiftPointsNum(), 0));
                        Long giftPoints = crmPayBillResp.getGiftPointsNum();
                        // The gift points are set as returned, without the 0 default, so a null
                        // stays null here.
                        vipTemplate.setGiftScore(giftPoints);
                        vipTemplate.setGiftScoreStr(new VipTemplate.GiftScoreStr(giftPoints));
                    }
                }
            } catch (Exception ex) {
                // Errors are caught inside the task, so the future completes with null instead of
                // an exception.
                log.error("checkout vipTask error", ex);
            }
            return vipTemplate;
        }
    }

}
