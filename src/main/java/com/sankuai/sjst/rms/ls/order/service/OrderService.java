/*
 * Runs the local order life cycle: placing an order, fast-food and dinner checkout, reversing a
 * settled checkout (strike), canceling, updating dinner details, querying, and recalculating
 * amounts. Most write paths follow one pattern: load the stored OrderDO, convert it to the Order
 * business object, change status, pays, goods or discounts, run OrderCalculateService, convert
 * back, save through the DAOs and write an order log. Public entry points such as ordering,
 * dinnerCheckout, strikeOrder and cancel call the worker method first and post the order id to
 * OrderEventService only after it returns, so a thrown exception posts nothing. Strike and cancel
 * also call table or KDS services after the local change, and strike validation may cancel a
 * member pay bill before it.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.order.calculator.common.ServiceFeeTypeEnum;
import com.google.common.base.MoreObjects;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.sankuai.ng.commonutils.ObjectUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.rmsconfig.config.thrift.model.business.CommonBusinessSettingTO;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentTO;
import com.sankuai.sjst.erp.config.common.enums.businessSetting.mtpos.BusinessType;
import com.sankuai.sjst.local.server.db.transaction.Transactional;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.NumberUtils;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.ls.log.NotLog;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.response.CrmCompleteCardInfoResp;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.exception.CloudBusinessException;
import com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.bo.OrderStaff;
import com.sankuai.sjst.rms.ls.order.bo.SubOrder;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderLogConstant;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPickupTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBatchDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDiscountDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderServiceFeeDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderStaffDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderBatchDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDiscountDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderLogDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderServiceFeeDO;
import com.sankuai.sjst.rms.ls.order.domain.SubOrderDO;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderLogHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderPayHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderStaffHelper;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.manager.OrderPermissionManager;
import com.sankuai.sjst.rms.ls.order.pojo.CommissionItemResult;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.BillRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.RotaRemote;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote;
import com.sankuai.sjst.rms.ls.order.remote.VipRemote;
import com.sankuai.sjst.rms.ls.order.service.param.OrderOperateParam;
import com.sankuai.sjst.rms.ls.order.to.UpdateDinnerOrderReq;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;
import com.sankuai.sjst.rms.ls.order.util.FieldSetUtil;
import com.sankuai.sjst.rms.ls.order.util.NonNullLists;
import com.sankuai.sjst.rms.ls.order.util.OrderPayUtils;
import com.sankuai.sjst.rms.ls.order.util.OrderServiceFeeUtils;
import com.sankuai.sjst.rms.ls.order.util.OrderUtil;
import com.sankuai.sjst.rms.ls.order.util.OrderUtils;
import com.sankuai.sjst.rms.ls.order.util.PayUtil;
import com.sankuai.sjst.rms.ls.permission.enums.ActionEnum;
import com.sankuai.sjst.rms.ls.table.model.OpenTableReq;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.BaseApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * One shared instance keeps no per-call state of its own; order data comes from the arguments and
 * the DAOs, except that placeOrder writes the reduce message into the caller's BaseParam.
 */
@Singleton
@Log
@Slf4j
public class OrderService {

    @Inject
    OrderDao orderDao;

    @Inject
    OrderBaseDao orderBaseDao;

    @Inject
    OrderPayDao orderPayDao;

    @Inject
    OrderStaffDao orderStaffDao;

    @Inject
    OrderDiscountDao orderDiscountDao;

    @Inject
    OrderBatchDao orderBatchDao;

    @Inject
    OrderGoodsDao orderGoodsDao;

    @Inject
    OrderLogDao orderLogDao;

    @Inject
    OrderServiceFeeDao orderServiceFeeDao;

    @Inject
    AccountRemote accountRemote;

    @Inject
    TableRemote tableRemote;

    @Inject
    OrderCalculateService orderCalculateService;

    @Inject
    ConfigServiceRemote configServiceRemote;

    @Inject
    BillRemote billRemote;

    @Inject
    OrderNoService orderNoService;

    @Inject
    SellingOffRemote sellingOffRemote;

    @Inject
    RotaRemote rotaRemote;

    @Inject
    VipRemote vipRemote;

    @Inject
    CloudApi cloudApiService;

    @Inject
    OrderKdsAdapterService orderKdsAdapterService;

    @Inject
    OrderPermissionManager orderPermissionManager;

    @Inject
    OrderStaffCommissionService orderStaffCommissionService;

    @Inject
    OrderEventService orderEventService;

    /**
     * Empty constructor for the injector; the fields are filled by injection afterwards, so none
     * of them may be used here.
     */
    @Inject
    public OrderService() {
    }

    /**
     * 下单
     *
     * @param order     订单信息
     * @param baseParam 容器信息
     * @return 订单信息
     */
    public Order ordering(Order order, BaseParam baseParam) throws SQLException {
        // The transactional ordering runs first, and the event for the order id is posted only
        // after doOrdering returns, so a failed placement throws before anything is posted.
        Order orderResult = doOrdering(order, baseParam);
        orderEventService.post(order.getOrderId());
        return orderResult;
    }

    /**
     * 快餐结账
     *
     * @param order     订单信息
     * @param baseParam 容器信息
     * @return 订单信息
     */
    @Transactional(moduleName = "Order")
    public Order snackCheckout(Order order, BaseParam baseParam) throws SQLException {
        // Order, its id, its version and its base must all be present before any remote lookup or
        // write happens.
        checkParam(order);
        // 补全线下支付的付款信息
        String accountName = accountRemote.queryAccountName(baseParam.getAccountId());
        // Fills the request's own OrderPay objects in place, so the trade numbers set here are
        // carried into the DO by placeOrder's conversion on the next line; the returned list holds
        // those same objects.
        List<OrderPay> offlinePayList = handleOfflinePays(order.getPays(),baseParam.getAccountId(), accountName);
        OrderDO orderDO = placeOrder(order, baseParam);
        Order orderResult = OrderBOTransHelper.do2Bo(orderDO);
        // placeOrder's merge copies only comment, oddment, type and table comment onto a stored
        // base, so the keep amount and keep reason are copied again from the request.
        orderResult.getBase().setKeepAmount(order.getBase().getKeepAmount());
        orderResult.getBase().setKeepReason(order.getBase().getKeepReason());
        // Starts from the request pays; the next call swaps them for the stored pays whenever
        // placeOrder's result has any, keeping only the request's unsettled change pay.
        orderResult.setPays(order.getPays());
        removeOldAddNewChangePays(orderResult, orderDO.getPays(), baseParam);
        // Offline pays are appended only when stored pays replaced the request pays at the
        // previous step. Otherwise the request pays set above already hold these same objects, and
        // appending them would list each twice.
        // 新单的 orderDO 由请求转成，已带着这些线下支付（流水号相同），不再追加
        if(CollectionUtils.isNotEmpty(offlinePayList) && CollectionUtils.isNotEmpty(orderDO.getPays())
                && orderDO.getPays().stream().noneMatch(pay -> offlinePayList.get(0).getTradeNo().equals(pay.getTradeNo()))){
                orderResult.getPays().addAll(offlinePayList);
        }
        // Settled status, pay settlement and base info are filled before amounts are calculated,
        // so the calculation and the amount check both see a settled order.
        fillOrderCheckedInfo(orderResult, baseParam.getAccountId());
        OrderHelper.setPaySettled(orderResult.getPays());
        OrderHelper.fillBaseInfo(orderResult.getBase(), baseParam);
        calculateAndValidateAmount(orderResult);
        // Income and expense are computed on the recalculated amounts, then the order and the
        // batch built by placeOrder are saved together.
        billRemote.calculateOrderIncomeAndExpense(orderResult);
        int orderVersion = saveOrderAndBatch(orderResult, orderDO.getBatchs());
        // Logs from the status the request carried to SETTLED, reusing the account name fetched at
        // the start so no second lookup is made.
        addOrderCheckoutLog(order.getOrderId(), order.getBase().getStatus(), baseParam.getAccountId(), accountName,
                baseParam.getDeviceId(), baseParam.getDeviceType());
        orderEventService.post(order.getOrderId());
        // The version from saving goes on both the order and its base, so the caller can send it
        // with its next versioned request.
        orderResult.setOrderVersion(orderVersion);
        orderResult.getBase().setOrderVersion(orderVersion);
        return orderResult;
    }

    /**
     * Selects pays that are offline, of PAY type and still without a trade number. Each gets a
     * payment type name and receipt flag from config when found, the operator id and name, fresh
     * trade and pay numbers, and PAID status. Pays that already hold a trade number are left
     * alone, so a repeated request does not renumber them. Null or empty input gives an empty
     * list.
     */
    private List<OrderPay> handleOfflinePays(List<OrderPay> pays, int operatorId, String accountName) {
        List<OrderPay> offlineOrderPayList = Lists.newArrayList();
        if (!CollectionUtils.isEmpty(pays)) {
            for (OrderPay pay : pays) {
                // 为尚无流水号的线下支付补全支付信息
                if (!PayUtil.isOnlinePay(pay.getPayType())
                        && ObjectsUtil.safeEquals(OrderPayTypeEnum.PAY.getCode(), pay.getType())
                        && StringUtils.isEmpty(pay.getTradeNo())) {
                    PosPaymentTO posPaymentTO = configServiceRemote.getPaymentByType(pay.getPayType());
                    // A missing config entry or a blank name leaves the pay's type name and extra
                    // untouched; the operator, numbers and status below are set in either case.
                    if (posPaymentTO != null && StringUtils.isNotBlank(posPaymentTO.getName())) {
                        pay.setPayTypeName(posPaymentTO.getName());
                        FieldSetUtil.setExtra(pay.getExtra(), "receiptFlag", posPaymentTO.getCanRealReceive());
                    }
                    pay.setOperator(String.valueOf(operatorId));
                    pay.setOperatorName(accountName);
                    pay.setTradeNo(OrderUtils.generateTradeNo());
                    pay.setType(OrderPayTypeEnum.PAY.getCode());
                    pay.setStatus(OrderPayStatusEnum.PAID.getStatus());
                    pay.setPayNo(OrderUtils.generatePayNo());
                    offlineOrderPayList.add(pay);
                }
            }
        }
        return offlineOrderPayList;
    }

    /**
     * 点菜后的结账
     *
     * @param order     订单信息
     * @param baseParam 容器信息
     */
    public Integer dinnerCheckout(Order order, BaseParam baseParam) throws SQLException {
        // Saves through doCheckout, then posts the event; the value returned is the saved order
        // version.
        int version = doCheckout(order, baseParam);
        orderEventService.post(order.getOrderId());
        return version;
    }

    @Transactional(moduleName = "Order")
    public int doCheckout(Order order, BaseParam baseParam) throws SQLException {
        checkParam(order);
        // The timestamp is taken before the stored order is loaded and is then used as the service
        // fee end time.
        long checkoutTime = DateUtils.getTime();
        // Replaces the request's base, goods, discounts and fees with the stored ones, and returns
        // the status held before checkout so the log can record it.
        Integer preStatus = preCheckoutOrder(order, baseParam);
        // 设置服务费结束时间
        OrderServiceFeeUtils.hasSetServiceFeeEndTime(order, checkoutTime, true);
        calculateAndValidateAmount(order);
        billRemote.calculateOrderIncomeAndExpense(order);
        // saveOrder turns any failure into RmsException with SYSTEM_ERROR, so the checkout log
        // below is not written when saving fails.
        int orderVersion = saveOrder(order);
        // Passes an empty account name, so addOrderCheckoutLog looks the name up itself.
        addOrderCheckoutLog(order.getOrderId(), preStatus, baseParam.getAccountId(), "", baseParam.getDeviceId(),
                baseParam.getDeviceType());
        return orderVersion;
    }

    /**
     * Loads the stored order, or converts the request when nothing is stored, then rejects final
     * orders and checks the version against CREATED or ORDERED status. The request is then
     * rewritten from storage: base, subs when present, service fee, goods and discounts, and its
     * pays go through removeOldAddNewChangePays. Returns the stored status from before these
     * changes.
     */
    private Integer checkOrderBaseAndReturnOldStatus(Order order, BaseParam baseParam) throws SQLException {
        OrderDO orderDO = orderDao.query(order.getOrderId());
        if (orderDO == null) {
            orderDO = OrderBOTransHelper.bo2Do(order);
        }
        OrderHelper.checkOrderNotFinal(orderDO.getBase());
        OrderUtil.checkOrderVersionAndStatus(orderDO.getBase(), order.getOrderVersion(),
                OrderStatusEnum.CREATED.getStatus(), OrderStatusEnum.ORDERED.getStatus());
        Integer oldStatus = orderDO.getBase().getStatus();
        // Keep reason and keep amount are the only base fields taken from the request; they are
        // set on the stored base before it is converted, so they survive the base replacement on
        // the next line.
        orderDO.getBase().setKeepReason(order.getBase().getKeepReason());
        orderDO.getBase().setKeepAmount(order.getBase().getKeepAmount());
        order.setBase(OrderBOTransHelper.baseDo2Bo(orderDO.getBase()));

        // Request subs are kept when storage has none.
        if (CollectionUtils.isNotEmpty(orderDO.getSubs())) {
            order.setSubs(OrderBOTransHelper.subDOs2Subs(orderDO.getSubs()));
        }
        order.setServiceFee(OrderBOTransHelper.serviceFeeDo2Bo(orderDO.getServiceFee()));
        order.setGoods(OrderBOTransHelper.goodsDos2Bos(orderDO.getGoods()));
        order.setDiscounts(OrderBOTransHelper.discountDos2Bos(orderDO.getDiscounts()));
        removeOldAddNewChangePays(order, orderDO.getPays(), baseParam);
        return oldStatus;
    }

    /**
     * 移除旧的找零单，随后加入新的找零单
     */
    private void removeOldAddNewChangePays(Order newOrder, List<OrderPayDO> oldPays, BaseParam baseParam) {
        if (!CollectionUtils.isEmpty(oldPays)) {
            List<OrderPay> newPays = newOrder.getPays();
            // From the request list captured above only the change pay is taken; the rest of it is
            // discarded.
            newOrder.setPays(OrderBOTransHelper.payDos2Bos(oldPays));
            OrderPayHelper.removeNotSettledChangePays(newOrder.getPays());
            OrderPay changePay = OrderPayHelper.getNotSettledChangePay(newPays);
            if (changePay != null) {
                changePay.setTradeNo(OrderUtils.generateTradeNo());
                changePay.setPayNo(OrderUtils.generatePayNo());
                changePay.setStatus(OrderPayStatusEnum.PAID.getStatus());
                changePay.setOperator(String.valueOf(baseParam.getAccountId()));
                newOrder.getPays().add(changePay);
            }
        }
    }

    /**
     * Calculation always runs before the amount check, so the check sees the recalculated totals.
     */
    private void calculateAndValidateAmount(Order orderResult) {
        orderCalculateService.calculateAmount(orderResult);
        OrderHelper.checkOrderAmount(orderResult);
    }

    /**
     * Order matters: stored state is loaded first, then the order is marked settled, stash goods
     * and temporary discounts removed, pays marked settled and base info filled from the caller.
     */
    private Integer preCheckoutOrder(Order order, BaseParam baseParam) throws SQLException {
        Integer preStatus = checkOrderBaseAndReturnOldStatus(order, baseParam);
        //设置结账人及结账状态
        fillOrderCheckedInfo(order, baseParam.getAccountId());
        //去除暂存菜品
        OrderHelper.removeStashGoods(order.getGoods());
        removeTempDiscount(order, baseParam);
        // 支付设置为已结算
        OrderHelper.setPaySettled(order.getPays());
        OrderHelper.fillBaseInfo(order.getBase(), baseParam);
        return preStatus;
    }

    /**
     * 下单，保存订单及批次并记录下单日志
     *
     * @param order     订单信息
     * @param baseParam 容器信息
     * @return 订单信息
     */
    @Transactional(moduleName = "Order")
    @NotLog
    public Order doOrdering(Order order, BaseParam baseParam) throws SQLException {
        // Unlike checkout, amounts use calculateAmountWithAutoUseDishPayNoReduce and no amount
        // check follows; saveOrdering stores the order together with its new batch.
        checkParam(order);
        OrderDO orderDO = placeOrder(order, baseParam);
        Order orderResult = OrderBOTransHelper.do2Bo(orderDO);
        orderCalculateService.calculateAmountWithAutoUseDishPayNoReduce(orderResult);
        int orderVersion = saveOrdering(orderResult, orderDO.getBatchs());
        // Logs the status the request carried as the old status and ORDERED as the new one.
        addOrderingLog(order.getOrderId(), order.getBase().getStatus(), baseParam.getAccountId(),
                baseParam.getDeviceId(), baseParam.getDeviceType());
        orderResult.getBase().setOrderVersion(orderVersion);
        orderResult.setOrderVersion(orderVersion);
        return orderResult;
    }

    /**
     * 下单公共逻辑
     *
     * @param order 订单信息
     * @param baseParam 容器信息
     * @return 订单信息
     * @throws SQLException 数据库操作异常
     */
    @NotLog
    public OrderDO placeOrder(Order order, BaseParam baseParam) throws SQLException {
        // 在这里添加提成员工
        fillCommissionStaff(order, baseParam);
        // Conversion happens after commission staffs are attached so they reach the DO goods;
        // gooodsDos keeps the request's goods even when the stored order is used below.
        OrderDO orderDO = OrderBOTransHelper.bo2Do(order);
        List<OrderGoodsDO> gooodsDos = orderDO.getGoods();
        // For a stored order, version and a CREATED or ORDERED status are checked, four base
        // fields are copied onto it and its subs, the request goods are merged in, and its
        // discounts are replaced wholesale by the request's. A first-time order is used as
        // converted.
        OrderDO existedOrderDO = orderDao.query(orderDO.getOrderId());
        if (null != existedOrderDO) {
            OrderUtil.checkOrderVersionAndStatus(existedOrderDO.getBase(), orderDO.getOrderVersion(),
                    OrderStatusEnum.CREATED.getStatus(), OrderStatusEnum.ORDERED.getStatus());
            mergeBase(existedOrderDO, orderDO);
            OrderHelper.mergeGoods(existedOrderDO, gooodsDos);
            existedOrderDO.setDiscounts(orderDO.getDiscounts());
        } else {
            existedOrderDO = orderDO;
        }

        // Orders from the PRE_DC source use the reduce variant that takes the order id; other
        // sources pass only the goods. Either result is handed back on the caller's BaseParam.
        if (order.getBase().getSource() == OrderSourceEnum.PRE_DC.getSource().intValue()) {
            baseParam.setNotifyReduceMsg(sellingOffRemote.reduce(order.getOrderId(), null, order.getGoods()));
        } else {
            baseParam.setNotifyReduceMsg(sellingOffRemote.reduce(order.getGoods()));
        }
        // One time value is shared by the base update and the goods fill so both carry the same
        // timestamp.
        long orderOptTime = DateUtils.getTime();
        OrderHelper.orderingDO(existedOrderDO.getBase(), existedOrderDO.getSubs(), baseParam, orderOptTime);
        OrderHelper.toBookDone(existedOrderDO.getBase());
        // Numbers go on the subs when there are any, otherwise on the main base; pickup numbers
        // are then settled from the stored and request bases.
        fillOrderNo(existedOrderDO.getBase(), existedOrderDO.getSubs());
        fillPickupNo(existedOrderDO.getBase(), orderDO.getBase());

        // One new batch per call, keyed by order id and order time; only the goods converted from
        // this request receive its batch number.
        OrderBatchDO batchDO = OrderBatchDO.getInstance(existedOrderDO.getBase().getOrderId(), existedOrderDO.getBase().getOrderTime());
        OrderHelper.fillGoodsDoOrderInfo(gooodsDos, batchDO.getBatchNo(), baseParam, orderOptTime);
        List<OrderBatchDO> batchDOList = Lists.newArrayList(batchDO);
        existedOrderDO.setBatchs(batchDOList);
        // Runs last so every discount now on the order, whether kept or new, is marked PLACE.
        placeDiscountDO(existedOrderDO, baseParam);
        return existedOrderDO;
    }

    /**
     * Marks every discount PLACE, fills a creator of zero or less with the caller's account, and
     * sets oddment to 0 when any discount is a custom order-free one. An empty or null discount
     * list changes nothing.
     */
    public void placeDiscountDO(OrderDO orderDO, BaseParam baseParam) {
        if (!CollectionUtils.isEmpty(orderDO.getDiscounts())) {
            for (OrderDiscountDO discountDO : orderDO.getDiscounts()) {
                discountDO.setStatus(OrderDiscountStatusEnum.PLACE.getStatus());
                if (discountDO.getCreator() <= 0) {
                    discountDO.setCreator(baseParam.getAccountId());
                }
                // 订单免单时抹零值为0
                if (DiscountMode.CUSTOM.getValue() == discountDO.getMode()
                        && CustomType.ORDER_FREE.getValue() == discountDO.getType()) {
                    orderDO.getBase().setOddment(0L);
                }
            }
        }
    }

    /**
     * Drops null discounts and those whose status is at or below STORAGE's status, a null status
     * counting as 1. Kept discounts get the caller as creator when theirs is zero or less, and a
     * kept custom order-free discount sets oddment to 0. Removal goes through the iterator so the
     * list can shrink during the loop.
     */
    public void removeTempDiscount(Order order, BaseParam baseParam) {
        if (!CollectionUtils.isEmpty(order.getDiscounts())) {
            for (Iterator<OrderDiscount> iterator = order.getDiscounts().iterator(); iterator.hasNext(); ) {
                OrderDiscount discount = iterator.next();
                Integer status = OrderDiscountStatusEnum.STORAGE.getStatus();
                if (discount == null || status >= MoreObjects.firstNonNull(discount.getStatus(),1)) {
                    iterator.remove();
                } else {
                    if (discount.getCreator() <= 0) {
                        discount.setCreator(baseParam.getAccountId());
                    }
                    // 订单免单时抹零值为0
                    if (DiscountMode.CUSTOM.getValue() == discount.getMode() && CustomType.ORDER_FREE.getValue() == discount.getType()) {
                        order.getBase().setOddment(0L);
                    }
                }
            }
        }
    }

    /**
     * Only comment, oddment, type and table comment pass from the request; every other stored base
     * field stays as stored.
     */
    private void mergeBase(OrderBaseDO existedBaseDO, OrderBaseDO mewBaseDO){
        existedBaseDO.setComment(mewBaseDO.getComment());
        existedBaseDO.setOddment(mewBaseDO.getOddment());
        existedBaseDO.setType(mewBaseDO.getType());
        existedBaseDO.setTableComment(mewBaseDO.getTableComment());
    }

    /**
     * Each sub receives the same four fields from the request's main base, so a change made on the
     * main order reaches all subs.
     */
    private void mergeBase(OrderDO existedOrderDO, OrderDO orderDO) {
        mergeBase(existedOrderDO.getBase(), orderDO.getBase());
        if(CollectionUtils.isNotEmpty(existedOrderDO.getSubs())){
            for (SubOrderDO sodo : existedOrderDO.getSubs()) {
                mergeBase(sodo.getBase(), orderDO.getBase());
            }
        }
    }

    /**
     * The log goes from oldStatus to ORDERED; the operator name is looked up after the log is
     * built and set on it before saving.
     */
    public void addOrderingLog(String orderId, Integer oldStatus, int accountId, Integer deviceId, DeviceType deviceType) {
        OrderLogDO orderLogDO = OrderLogHelper
                .createOrderOpLog(OrderLogHelper.buildBaseOrderLog(orderId, accountId, null), orderId, oldStatus,
                        OrderStatusEnum.ORDERED.getStatus(), OrderLogConstant.OrderLogTypeEnum.ORDER_ORDERED, deviceId, deviceType);
        orderLogDO.setOperatorName(accountRemote.queryAccountName(accountId));
        orderLogDao.save(orderLogDO);
    }

    /**
     * 填充订单结算信息
     *
     * @param order     订单信息
     * @param accountId 用户id
     */
    private void fillOrderCheckedInfo(Order order, Integer accountId) {
        // One timestamp serves the main order and every sub.
        long modifyTime = DateUtils.getTime();
        fillOrderCheckedInfo(order.getBase(), accountId, modifyTime);
        if (CollectionUtils.isNotEmpty(order.getSubs())) {
            for (SubOrder subOrder : order.getSubs()) {
                fillOrderCheckedInfo(subOrder.getBase(), accountId, modifyTime);
            }
        }
    }

    /**
     * Strike orders keep their first checkout time and cashier; modify time and SETTLED status are
     * set in every case.
     */
    private void fillOrderCheckedInfo(OrderBase orderBase, Integer accountId, Long modifyTime) {
        orderBase.setModifyTime(modifyTime);
        if (!OrderHelper.isStrikeOrder(orderBase)) {
            orderBase.setCheckoutTime(modifyTime);
            orderBase.setCashier(accountId);
        }
        orderBase.setStatus(OrderStatusEnum.SETTLED.getStatus());
    }

    /**
     * Applies to fast-food orders only. A stored pickup number and a positive stored type win;
     * missing ones come from the request. If there is still no number, the next one is generated
     * and typed FLOW_NO; a number without a positive type becomes BRAND_NO. Example: nothing
     * stored and a request with "A12" and type 0 gives "A12" typed BRAND_NO; neither having a
     * number gives the next generated number typed FLOW_NO.
     */
    private void fillPickupNo(OrderBaseDO baseDO, OrderBaseDO newBaseDO) {
        if (BusinessType.FAST_FOOD.getType() == baseDO.getBusinessType()) {
            if (StringUtils.isEmpty(baseDO.getPickupNo())) {
                baseDO.setPickupNo(newBaseDO.getPickupNo());
            }
            if(NumberUtils.getIntegerValue(baseDO.getPickupType(), 0) <= 0){
                baseDO.setPickupType(newBaseDO.getPickupType());
            }
            if (StringUtils.isEmpty(baseDO.getPickupNo())) {
                baseDO.setPickupNo(orderNoService.getNextPickUpNo());
                baseDO.setPickupType(OrderPickupTypeEnum.FLOW_NO.getCode());
            } else if(NumberUtils.getIntegerValue(baseDO.getPickupType(), 0) <= 0){
                baseDO.setPickupType(OrderPickupTypeEnum.BRAND_NO.getCode());
            }
        }
    }

    /**
     * Keeps any non-blank number; a blank one takes the next number from OrderNoService.
     */
    public void fillOrderNo(OrderBaseDO orderBase) {
        if (StringUtils.isBlank(orderBase.getOrderNo())) {
            orderBase.setOrderNo(orderNoService.getNextOrderNo());
        }
    }

    /**
     * With subs, each sub gets a number and the main base is left as it is; without subs only the
     * main base is filled.
     */
    public void fillOrderNo(OrderBaseDO orderBase, List<SubOrderDO> subOrderDOS) {
        if (CollectionUtils.isNotEmpty(subOrderDOS)) {
            for (SubOrderDO subOrder : subOrderDOS) {
                fillOrderNo(subOrder.getBase());
            }
        } else {
            fillOrderNo(orderBase);
        }
    }

    /**
     * Each check throws its own code in this order: order, id, version, base; a missing base
     * reuses ORDER_IS_NULL.
     */
    private void checkParam(Order order) {
        AssertUtil.assertNotNull(order, ExceptionCode.ORDER_IS_NULL);
        AssertUtil.assertNotNull(order.getOrderId(), ExceptionCode.ORDER_ID_IS_NULL);
        AssertUtil.assertNotNull(order.getOrderVersion(), ExceptionCode.ORDER_VERSION_IS_NULL);
        AssertUtil.assertNotNull(order.getBase(), ExceptionCode.ORDER_IS_NULL);
    }

    /**
     * An empty name triggers a lookup, so callers that already fetched the name avoid a second
     * remote call.
     */
    private void addOrderCheckoutLog(String orderId, Integer preStatus, int accountId, String accountName, Integer deviceId,
                                     DeviceType deviceType) {
        String operatorName = StringUtils.isEmpty(accountName) ? accountRemote.queryAccountName(accountId) : accountName;
        OrderLogDO orderLogDO = OrderLogHelper.createOrderOpLog(OrderLogHelper.buildBaseOrderLog(orderId,
                accountId, operatorName),
                orderId, preStatus, OrderStatusEnum.SETTLED.getStatus(), OrderLogConstant.OrderLogTypeEnum.ORDER_SETTLED, deviceId,
                deviceType);
        orderLogDao.save(orderLogDO);
    }

    /**
     * Any exception, checked or not, is logged with the order and rethrown as RmsException with
     * SYSTEM_ERROR; the return is the version from orderDao.save.
     */
    private int saveOrder(Order order) {
        try {
            OrderDO orderDO = OrderBOTransHelper.bo2Do(order);
            return orderDao.save(orderDO);
        } catch (Exception e) {
            log.error("订单持久化失败，order:{}, e:{}", order, e.getMessage(), e);
            throw new RmsException(ExceptionCode.SYSTEM_ERROR);
        }
    }

    /**
     * Exceptions pass through unwrapped here, and the version returned is read from the converted
     * DO rather than from orderDao.save's result.
     */
    @Transactional(moduleName = "Order")
    private int saveOrderAndBatch(Order order, List<OrderBatchDO> batchDOList) throws SQLException {
        OrderDO orderDO = OrderBOTransHelper.bo2Do(order);
        orderDao.save(orderDO);
        orderBatchDao.batchSave(batchDOList);
        return orderDO.getOrderVersion();
    }

    /**
     * Same wrapping as saveOrder, but the batches are saved as well; returns orderDao.save's
     * result.
     */
    private int saveOrdering(Order order, List<OrderBatchDO> batchDOList) {
        try {
            OrderDO orderDO = OrderBOTransHelper.bo2Do(order);
            int ret = orderDao.save(orderDO);
            orderBatchDao.batchSave(batchDOList);
            return ret;
        } catch (Exception e) {
            log.error("下单持久化失败，order: {}, e:{}", order, e.getMessage(), e);
            throw new RmsException(ExceptionCode.SYSTEM_ERROR);
        }

    }

    /**
     * 校验反结账请求的有效性
     *
     * @return 校验通过返回 true
     */
    public boolean strikeOrderValidate(OrderOperateParam operateParam, boolean cancelVipPay) throws SQLException {
        // Checks run in order: id and version present, base exists, status SETTLED, version
        // matches; then a child order's base is swapped for its parent's and the caller's
        // operateParam id is rewritten to the parent. Business type, strike rule and debtor checks
        // then run on the parent. Any failure throws; true is the only value returned.
        AssertUtil.assertTrue(!StringUtils.isEmpty(operateParam.getOrderId()), ExceptionCode.ORDER_ID_IS_NULL);
        AssertUtil.assertNotNull(operateParam.getOrderVersion(), ExceptionCode.ORDER_INFO_ILLEGAL);

        String orderId = operateParam.getOrderId();
        OrderBaseDO orderBaseDO = orderDao.queryBase(orderId);
        AssertUtil.assertNotNull(orderBaseDO, ExceptionCode.ORDER_NOT_EXIST);

        // 校验状态
        if (!ObjectUtils2.isEqual(OrderStatusEnum.SETTLED.getStatus(), orderBaseDO.getStatus())) {
            // The message carries the name of the current status.
            throw new RmsException(ExceptionCode.ORDER_STATUS_CANNOT_ANTI_CHECKOUT,
                    OrderStatusEnum.getByStatus(orderBaseDO.getStatus()).getName());
        }

        OrderUtil.checkOrderVersionAndStatus(orderBaseDO, operateParam.getOrderVersion(), OrderStatusEnum.SETTLED.getStatus());
        // 检查是否是并单（子单），找父单
        if (OrderUnionTypeEnum.CHILDREN.getCode() == orderBaseDO.getUnionType()) {
            // Because operateParam is changed here, strikeOrder loads and reverses the parent
            // order, not the child that was passed in.
            orderBaseDO = orderDao.queryBase(orderBaseDO.getParentOrderId());
            operateParam.setOrderId(orderBaseDO.getOrderId());
        }

        // 校验营业类型
        CommonBusinessSettingTO businessSettingDto = configServiceRemote.getBusinessConfig();
        // One config fetch serves both the business type check and the strike rule check.
        checkBusinessType(orderBaseDO.getBusinessType(), businessSettingDto);

        // 校验反结账规则
        checkStrikeRule(orderBaseDO, businessSettingDto);

        // 校验订单是否挂账完成
        checkDebtorRepayed(orderBaseDO.getOrderId());

        // 会员支付的需要走会员的退款逻辑
        if (NumberUtils.getLongValue(orderBaseDO.getVipCardId(), 0L) > 0) {
            // Only orders with a positive member card id are checked, and the card must be valid
            // even when no pay bill is canceled.
            checkVipCard(orderBaseDO.getVipCardId());
            // 撤销会员支付账单
            if(cancelVipPay) {
                // Runs only when cancelVipPay is true, which strikeOrder passes; this remote
                // cancel happens before any local change is written.
                crmPayBillCancel(orderBaseDO.getOrderId(), operateParam.getReason(),orderBaseDO.getVipCardId());
            }
        }
        return true;
    }

    /**
     * Validation only, without canceling a member pay bill.
     */
    public boolean strikeOrderValidate(OrderOperateParam operateParam) throws SQLException {
        return strikeOrderValidate(operateParam,false);
    }

    /**
     * 反结账
     * @param operateParam 订单操作参数
     * @param baseParam 容器信息
     * @return 订单版本号
     * @throws SQLException 数据库异常
     */
    public Integer strikeOrder(OrderOperateParam operateParam, BaseParam baseParam) throws SQLException {
        // Validation may rewrite operateParam's order id to the parent, and every later step uses
        // that id.
        strikeOrderValidate(operateParam, true);
        OrderDO orderDO = doStrikeOrder(operateParam,baseParam);
        // Table changes follow the saved reversal, and the event is posted last.
        strikeToTable(orderDO, baseParam);
        orderEventService.post(operateParam.getOrderId());
        return orderDO.getOrderVersion();
    }

    @Transactional(moduleName = "Order")
    public OrderDO doStrikeOrder(OrderOperateParam operateParam, BaseParam baseParam) throws SQLException {
        OrderDO orderDO = orderDao.query(operateParam.getOrderId());
        // The snapshot is serialized before any change, so the strike log keeps the order as it
        // was when settled.
        String orderSnapshot = GsonUtil.t2Json(orderDO);
        OrderBaseDO orderBaseDO = orderDO.getBase();
        // The main base and each sub get their strike count raised and status set back to ORDERED;
        // the main base's raised count is then stamped on the pays.
        strikeOrderBase(orderBaseDO);

        if (CollectionUtils.isNotEmpty(orderDO.getSubs())) {
            for (SubOrderDO sub : orderDO.getSubs()) {
                strikeOrderBase(sub.getBase());
            }
        }

        // 更新支付单中的反结账次数
        updateOrderPayStrikeCount(orderDO.getPays(), orderBaseDO.getStrikeCount());

        addStrikeOrderLog(orderSnapshot,operateParam,baseParam.getDeviceId(),baseParam.getDeviceType());
        return orderDO;
    }

    /**
     * Writes the order's strike count into each pay's extra JSON, but only where the pay has no
     * strikeCount or a non-positive one, so a pay keeps the count of the first strike that saw it.
     * Example: order count now 2, pay A without the key gets 2 and is updated, pay B holding 1 is
     * skipped. A pay with empty extra starts from a new map.
     */
    private void updateOrderPayStrikeCount(List<OrderPayDO> orderPays, Integer strikeCount) {
        if (!CollectionUtils.isEmpty(orderPays)) {
            for (OrderPayDO orderPayDO : orderPays) {
                Map<String, Object> extraMap = GsonUtil.json2Map(orderPayDO.getExtra(), Object.class);
                if (CollectionUtils.isEmpty(extraMap)) {
                    extraMap = Maps.newHashMap();
                }
                Object value = extraMap.get("strikeCount");
                // A stored value must be numeric, since it is cast to Number; a positive value
                // skips the pay.
                if(!(value == null || ((Number)value).intValue() <= 0)){
                    continue;
                }
                extraMap.put("strikeCount", strikeCount);
                orderPayDO.setExtra(GsonUtil.t2Json(extraMap));
                orderPayDao.update(orderPayDO);
            }
        }
    }

    /**
     * The count starts from 0 when null, so a first strike gives 1 and a third gives 3; the
     * preCheckOut extra key is cleared and the base is saved at once.
     */
    private void strikeOrderBase(OrderBaseDO orderBaseDO) {
        orderBaseDO.setStrikeCount(ObjectsUtil.getIntegerValue(orderBaseDO.getStrikeCount(), 0) + 1);
        orderBaseDO.setStatus(OrderStatusEnum.ORDERED.getStatus());
        orderBaseDO.setExtra(FieldSetUtil.clearExtra(orderBaseDO.getExtra(), "preCheckOut"));
        orderBaseDao.update(orderBaseDO);
    }

    /**
     * The interim authorization for STRIKE_ORDER is bound to the new log id before the log is
     * saved.
     */
    private void addStrikeOrderLog(String orderSnapshot, OrderOperateParam operateParam,Integer deviceId,DeviceType deviceType) {
        OrderLogDO orderLogDO = OrderLogHelper.createStrikeOrderLog(orderSnapshot, operateParam, operateParam.getOperateId()
                , accountRemote.queryAccountName(operateParam.getOperateId()), deviceId, deviceType);
        orderPermissionManager.bindInterimAuthAction(ActionEnum.STRIKE_ORDER.getAction(),
                Lists.newArrayList(orderLogDO.getLogId()));
        orderLogDao.save(orderLogDO);
    }

    /**
     * A null answer from the member service fails with ORDER_STRIKE_ERROR.
     */
    private void crmPayBillCancel(String orderId, String cancelReason,Long vipCardId) {
        AssertUtil.assertNotNull(vipRemote.cancelPayBill(vipCardId, orderId, cancelReason), ExceptionCode.ORDER_STRIKE_ERROR);
    }

    /**
     * A null response counts as a network error; a missing card, missing card info or a card
     * failing checkCardValid gives the card error.
     */
    private void checkVipCard(Long vipCardId) {
        CrmCompleteCardInfoResp completeCardInfoResp = vipRemote.getCompleteCardInfo(vipCardId);
        AssertUtil.assertNotNull(completeCardInfoResp, ExceptionCode.ORDER_STRIKE_VIP_NET_ERROR);
        AssertUtil.assertNotNull(completeCardInfoResp.getCard(), ExceptionCode.ORDER_STRIKE_VIP_CARD_ERROR);
        AssertUtil.assertNotNull(completeCardInfoResp.getCard().getCardInfo(), ExceptionCode.ORDER_STRIKE_VIP_CARD_ERROR);
        AssertUtil.assertTrue(completeCardInfoResp.getCard().getCardInfo().checkCardValid(), ExceptionCode.ORDER_STRIKE_VIP_CARD_ERROR);
    }

    /**
     * Rejects a dinner order while the store is in snack mode and a fast-food order while it is in
     * dinner mode; every other pairing passes.
     */
    private void checkBusinessType(Integer orderBusinessType, CommonBusinessSettingTO commonBusinessSettingDto) {
        int businessMode = commonBusinessSettingDto.getBusinessModes();
        if (ObjectUtils2.isEqual(OrderBusinessTypeEnum.DINNER.getType(), orderBusinessType) && businessMode == ConfigServiceRemote.SNACK_BUSINESS_MODE) {
            throw new RmsException(ExceptionCode.ORDER_STRIKE_BUSINESS_SNACK_TYPE);
        } else if (ObjectUtils2.isEqual(OrderBusinessTypeEnum.FAST_FOOD.getType(), orderBusinessType) && businessMode == ConfigServiceRemote.DINNER_BUSINESS_MODE) {
            throw new RmsException(ExceptionCode.ORDER_STRIKE_BUSINESS_DINNER_TYPE);
        }
    }

    private void checkStrikeRule(OrderBaseDO orderBaseDO, CommonBusinessSettingTO commonBusinessSettingDto) {
        // 反结账规则
        int strikeRole = commonBusinessSettingDto.getAntiCheckout();
        log.info("反结账规则：{}", commonBusinessSettingDto);
        // Measures from the base's checkout time, not from the last settle log.
        if (ConfigServiceRemote.ANTI_CHECKOUT_24_HOURS == strikeRole) {
            // 当前时间距离上次结账时间不超过一天
            if (DateUtils.getTime() - orderBaseDO.getCheckoutTime() > ConfigServiceRemote.MILLS_TIME_24_HOUR) {
                throw new RmsException(ExceptionCode.ORDER_STRIKE_TIME_OUT);
            }
        } else if (ConfigServiceRemote.ANTI_CHECKOUT_ROTA == strikeRole) {
            // The rota and clearing rules use the last settle log time, which can be later than
            // the base's checkout time because a strike order's re-checkout keeps the first
            // checkout time on the base.
            long lastCheckoutTime = getLastCheckoutTime(orderBaseDO);
            boolean hasBeenSettled = rotaRemote.queryOrderRotaStatus(orderBaseDO, lastCheckoutTime);
            AssertUtil.assertTrue(!hasBeenSettled, ExceptionCode.ORDER_STRIKE_ROTA_ALREADY);
        } else if (ConfigServiceRemote.ANTI_CHECKOUT_AFTER_CLEARING == strikeRole) {
            long lastCheckoutTime = getLastCheckoutTime(orderBaseDO);
            // 清账时间，未设置时为 0
            int businessDay = NumberUtils.getIntegerValue(commonBusinessSettingDto.getClearingTime(), 0);
            // Both times are mapped to business days with the same clearing time, 0 when unset;
            // the strike is allowed only when the two days match.
            AssertUtil.assertTrue(OrderHelper.getBusinessDay(DateUtils.getTime(), businessDay) ==
                    OrderHelper.getBusinessDay(lastCheckoutTime, businessDay), ExceptionCode.ORDER_STRIKE_CLEARING_ALREADY);
        }
    }

    /**
     * 获取最后一次结算时间
     */
    private long getLastCheckoutTime(OrderBaseDO orderBaseDO) {
        // Takes the last settle log in the order the DAO returns them, and falls back to the
        // base's checkout time when there is none.
        List<OrderLogDO> orderLogDOs = orderLogDao.queryByOrderIdAndType(orderBaseDO.getOrderId(),
                OrderLogConstant.OrderLogTypeEnum.ORDER_SETTLED.getCode());
        OrderLogDO lastCheckOutLog = CollectionUtils.getLast(orderLogDOs, null);
        long lastCheckoutTime = orderBaseDO.getCheckoutTime();
        if (lastCheckOutLog != null) {
            lastCheckoutTime = lastCheckOutLog.getOperateTime();
        }
        return lastCheckoutTime;
    }


    /**
     * 校验订单是否挂账完成
     */
    private void checkDebtorRepayed(String orderId) throws SQLException {
        // Debtor pays in PAID, CANCEL, PAYING or REFUNDING status are fetched, but only the first
        // row is examined, and only a PAID one is checked with the cloud; other statuses pass.
        List<Integer> paySusStatusList = Lists.newArrayList(OrderPayStatusEnum.PAID.getStatus(),
                OrderPayStatusEnum.CANCEL.getStatus(),
                OrderPayStatusEnum.PAYING.getStatus(),
                OrderPayStatusEnum.REFUNDING.getStatus()
        );

        List<Integer> paySearchTyoe = Lists.newArrayList(PayMethodTypeEnum.DEBTOR_PAY.getCode());
        List<OrderPayDO> orderPays = orderPayDao.queryByOrderIdAndPayTypeAndStatus(orderId, paySearchTyoe, paySusStatusList);
        if (CollectionUtils.isNotEmpty(orderPays)) {
            OrderPayDO orderPayDO = orderPays.get(0);
            // 成功状态的挂账支付需到云端校验是否已还款
            if (ObjectUtils2.isEqual(OrderPayStatusEnum.PAID.getStatus(), orderPayDO.getStatus())) {
                validRepayOnAccountBill(orderPayDO.getTradeNo());
            }
        }

    }

    /**
     * 从云端校验挂账支付单是否清理完成
     */
    private void validRepayOnAccountBill(String tradeNo) {
        try {
            // The trade number must parse as a long. A true answer from the cloud fails the
            // assertion with ORDER_STRIKE_DEBTO_REPAYED.
            AssertUtil.assertTrue(!cloudApiService.validRepayOnAccountBill(Long.valueOf(tradeNo)).get(),
                    ExceptionCode.ORDER_STRIKE_DEBTO_REPAYED);
        } catch (CloudTimeoutException e) {
            // 处理云端超时异常
            log.warn("validRepayOnAccountBill error, tradeNo:{}, error:{}", tradeNo, e.getMessage(), e);
            // A timeout maps to the network error code, while a cloud business error below maps to
            // the same code as a true answer.
            throw new RmsException(ExceptionCode.ORDER_STRIKE_DEBTO_NET_ERROR);
        } catch (CloudBusinessException e) {
            // 处理云端业务异常
            log.error("validRepayOnAccountBill error, tradeNo:{}, error:{}", tradeNo, e.getMessage(), e);
            throw new RmsException(ExceptionCode.ORDER_STRIKE_DEBTO_REPAYED);
        }
    }

    private void strikeToTable(OrderDO orderDO, BaseParam baseParam) {
        // 普通订单或者并单
        OrderUnionTypeEnum unionTypeEnum = OrderUnionTypeEnum.valueOf(orderDO.getBase().getUnionType().intValue());
        if (OrderUnionTypeEnum.NORMAL == unionTypeEnum && ObjectsUtil.safeEquals(orderDO.getBase().getBusinessType(), OrderBusinessTypeEnum.DINNER.getType())) {
            OpenTableReq openTableReq = new OpenTableReq(MasterPosContext.getPoiId(), orderDO.getBase().getTableId(), orderDO.getBase().getCustomerCount());
            openTableReq.setOrderId(orderDO.getOrderId());
            openTableReq.setAccountId(baseParam.getAccountId());
            tableRemote.strikeNormalOrder(openTableReq);
        } else if (OrderUnionTypeEnum.PARENT == unionTypeEnum) {
            // Each sub's request carries its own table, customer count and order id; the account
            // id is set only in the normal-order case.
            List<OpenTableReq> openTableReqs = Lists.newArrayListWithExpectedSize(orderDO.getSubs().size());
            for (SubOrderDO sub : orderDO.getSubs()) {
                openTableReqs.add(new OpenTableReq().setPoiId(MasterPosContext.getPoiId())
                        .setTableId(sub.getBase().getTableId())
                        .setCustomerCount(sub.getBase().getCustomerCount())
                        .setOrderId(sub.getBase().getOrderId()));
            }
            tableRemote.strikeUnionOrder(orderDO.getOrderId(), openTableReqs);
        }
    }

    /**
     * 更新点菜信息
     *
     * @param req       点菜参数
     * @param baseParam 操作人信息
     */
    @Transactional(moduleName = "Order")
    public void updateDinner(UpdateDinnerOrderReq req, BaseParam baseParam) throws SQLException {

        // 是否需要更新订单头
        boolean updateHead = false;
        // Only changed values are written: the base is saved once if the table comment or customer
        // count changed, and staffs are replaced only when the request sets them.
        String orderId = req.getOrderId();
        OrderDO orderDO = orderDao.query(orderId);
        AssertUtil.assertNotNull(orderDO, ExceptionCode.ORDER_NOT_EXIST);
        OrderBaseDO baseDO = orderDO.getBase();
        AssertUtil.assertNotNull(baseDO, ExceptionCode.ORDER_NOT_EXIST);

        // The field must be set on the request and differ from the stored value.
        if (req.isSetTableComment() && !ObjectsUtil.safeEquals(baseDO.getTableComment(), req.getTableComment())) {
            baseDO.setTableComment(req.getTableComment());
            updateHead = true;
        }
        // A count is applied only when set, positive and different, so a request count of 0 leaves
        // the stored count.
        if (needToUpdateCustomer(baseDO.getCustomerCount(), req)) {
            OrderServiceFeeDO serviceFeeDO = orderDO.getServiceFee();
            baseDO.setCustomerCount(req.getCustomerCount());
            // Only a per-customer service fee depends on the count: it is set to the new count,
            // the whole order is recalculated and the fee row updated. The base is then taken from
            // the recalculated order, which already holds the table comment and count set above.
            if (serviceFeeDO != null && serviceFeeDO.getServiceRuleType() == ServiceFeeTypeEnum.NUM_OF_CUSTOMER.getType()) {
                //就餐人数更新重新计算服务费
                serviceFeeDO.setCount((double)req.getCustomerCount());
                Order order = OrderBOTransHelper.do2Bo(orderDO);
                orderCalculateService.calculateAmount(order);
                baseDO = OrderBOTransHelper.baseBo2Do(order.getBase());
                OrderServiceFeeDO newFeeDo = OrderBOTransHelper.serviceFeeBo2Do(order.getServiceFee(), orderId);
                orderServiceFeeDao.update(newFeeDo);
            }
            updateHead = true;
        }
        if (updateHead) {
            // One base update covers both the table comment and the customer count changes.
            orderBaseDao.update(baseDO);
        }
        if (req.isSetStaffs()) {
            // Replaces all staff rows with those built from the request, passing the caller's
            // account id.
            orderStaffDao.replace(orderId, OrderStaffHelper.buildOrderStaffDOFromRequest(orderId, req.getStaffs(), baseParam.getAccountId()));
        }
    }

    /**
     * All three conditions must hold, so an unset or zero count never triggers an update.
     */
    private boolean needToUpdateCustomer(Integer customerCount, UpdateDinnerOrderReq req) {
        return req.isSetCustomerCount() && req.getCustomerCount() > 0 && customerCount != req.getCustomerCount();
    }

    /**
     * 查询订单数据
     *
     * @param orderId 订单id
     * @param isAll   是否全量
     * @return 订单数据
     */
    public Order queryOrderById(String orderId, boolean isAll) throws SQLException {
        // A base-only query returns id, version, poi id and base without operator names. A full
        // query loads the whole order, drops pays that filterInvalidOrderPay rejects and fills
        // operator names. A missing order throws ORDER_ID_IS_NULL in both paths.
        AssertUtil.assertTrue(StringUtils.isNotEmpty(orderId), ExceptionCode.ORDER_REQ_LOCALID);
        Order order;
        if (!isAll) {
            order = queryOrderBase(orderId);
        } else {
            OrderDO orderDO = orderDao.query(orderId);
            if (orderDO == null) {
                throw new RmsException(ExceptionCode.ORDER_ID_IS_NULL);
            }
            order = OrderBOTransHelper.do2Bo(orderDO);
            order.setPays(OrderPayUtils.filterInvalidOrderPay(order.getPays()));
            fillOperateName(order.getBase());
        }
        return order;
    }

    /**
     * 查询订单数据
     *
     * @param orderId 订单id
     * @param isAll   是否全量
     * @return 订单数据
     */
    public Order queryOrderByOrderId(String orderId, boolean isAll) throws SQLException {
        // Same as queryOrderById except that pays are returned unfiltered.
        AssertUtil.assertTrue(StringUtils.isNotEmpty(orderId), ExceptionCode.ORDER_REQ_LOCALID);
        Order order;
        if (!isAll) {
            order = queryOrderBase(orderId);
        } else {
            OrderDO orderDO = orderDao.query(orderId);
            if (orderDO == null) {
                throw new RmsException(ExceptionCode.ORDER_ID_IS_NULL);
            }
            order = OrderBOTransHelper.do2Bo(orderDO);
            fillOperateName(order.getBase());
        }
        return order;
    }

    private void fillOperateName(OrderBase base) {
        // One account map lookup serves all three names, and a missing account gives an empty
        // string. The cancel name comes from the operator of the first cancel log, empty when
        // there is none.
        Map<Integer, String> accountMap = accountRemote.queryAccountMap();
        base.setCashierName(accountMap.containsKey(base.getCashier()) ? accountMap.get(base.getCashier()) : "");
        base.setOrderName(accountMap.containsKey(base.getOrderOperatorId()) ? accountMap.get(base.getOrderOperatorId()) : "");
        // 操作记录
        List<OrderLogDO> orderLogDOS = orderLogDao.queryByOrderIdAndType(base.getOrderId(),
                OrderLogConstant.OrderLogTypeEnum.ORDER_CANCEL.getCode());
        base.setCancelName(CollectionUtils.isEmpty(orderLogDOS) ? "" : accountMap.containsKey(orderLogDOS.get(0).getOperator()) ? accountMap.get(orderLogDOS.get(0).getOperator()) : "");
    }

    private Order queryOrderBase(String orderId) {
        // Reads only the base row, so goods, pays and discounts stay unset on the returned order.
        OrderBaseDO baseDO = orderBaseDao.queryById(orderId);
        if (baseDO == null) {
            throw new RmsException(ExceptionCode.ORDER_ID_IS_NULL);
        }
        Order order = new Order();
        order.setOrderId(baseDO.getOrderId());
        order.setOrderVersion(baseDO.getOrderVersion());
        order.setPoiId(baseDO.getPoiId());
        order.setBase(OrderBOTransHelper.baseDo2Bo(baseDO));
        return order;
    }

    /**
     * 取消订单
     */
    public Order cancel(OrderOperateParam orderOperateParam, BaseParam baseParam) throws SQLException {
        // Steps run in order: device id copied, status checked, unrefunded online pays rejected,
        // local cancel saved, then table cleared, KDS notified and the event posted; all remote
        // calls follow the local save.
        orderOperateParam.setDeviceId(baseParam.getDeviceId());
        OrderBaseDO orderBaseDO = orderBaseDao.queryById(orderOperateParam.getOrderId());
        checkOrderStatusCanCancel(orderBaseDO);

        // 线上支付未退款不允许取消
        checkHasOnlinePay(orderOperateParam.getOrderId());

        Order order = handleOrderCancel(orderOperateParam.getOrderId(), orderOperateParam, baseParam);
        // The union type from the base read before canceling picks the table call: a parent clears
        // the union, any other type clears one table.
        OrderUnionTypeEnum unionTypeEnum = OrderUnionTypeEnum.valueOf(orderBaseDO.getUnionType().intValue());
        if (OrderUnionTypeEnum.PARENT == unionTypeEnum) {
            tableRemote.clearUnion(orderBaseDO.getPoiId(), orderBaseDO.getOrderId());
        } else {
            // 清空桌台信息
            tableRemote.clearTable(orderBaseDO.getPoiId(), orderBaseDO.getOrderId());
        }
        // 推送取消到kds
        orderKdsAdapterService.cancelOrderPush2Kds(orderBaseDO.getOrderId(), baseParam);
        orderEventService.post(orderOperateParam.getOrderId());
        return order;
    }

    /**
     * Removes offline pays from the given list in place, leaving only online pays; null or empty
     * input changes nothing.
     */
    private void batchDeleteOfflinePay(List<OrderPayDO> orderPays) {
        // 从列表中移除线下支付，只保留线上支付
        if (!CollectionUtils.isEmpty(orderPays)) {
            for (Iterator<OrderPayDO> iterator = orderPays.iterator(); iterator.hasNext(); ) {
                OrderPayDO orderPay = iterator.next();
                if (!PayUtil.isOnlinePay(orderPay.getPayType())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 检测是否有已支付未退款的线上支付，存在时抛出异常
     *
     * @param orderId 订单id
     * @return 订单支付数据
     */
    public List<OrderPayDO> checkHasOnlinePay(String orderId) {
        //查询订单支付信息
        List<OrderPayDO> effectiveOrderPays = orderPayDao.queryByOrderId(orderId);
        // Online pays are summed per trade number, PAID rows as paid and CANCEL rows as refunded,
        // and any trade whose refund sum is missing or below its paid sum throws. Example: trade T
        // paid 100 and refunded 60 throws, refunded 100 passes. Returns the DAO's list unchanged.
        Map<String, Long> successPays = new HashMap<>(); // 存放成功完成支付的流水号流水金额
        Map<String, Long> successRefunds = new HashMap<>(); // 存放成功完成退款的流水号流水金额

        // No pays means nothing to check, and the empty result is returned as is.
        if (CollectionUtils.isEmpty(effectiveOrderPays)) {
            return effectiveOrderPays;
        }

        for (OrderPayDO payDO : effectiveOrderPays) {
            if (PayMethodTypeEnum.isOnline(payDO.getPayType())) {
                recordSuccessPaysAndRefunds(payDO, successPays, successRefunds);
            }
        }

        for (Map.Entry<String, Long> successPay : successPays.entrySet()) {
            Long successRefundAmount = successRefunds.get(successPay.getKey());
            // Refunds above the paid sum also pass, and trades with only refund rows are never
            // checked.
            if (successRefundAmount == null || successRefundAmount < successPay.getValue()) {
                // 未退款抛出异常
                throw new RmsException(ExceptionCode.ORDER_PAY_UNREFUND_ONLINE_CANNOT_CANCEL);
            }
        }
        return effectiveOrderPays;
    }


    private void recordSuccessPaysAndRefunds(OrderPayDO payDO, Map<String, Long> successPays,
                                             Map<String, Long> successRefunds) {
        // Rows without a trade number or amount are skipped, and statuses other than PAID and
        // CANCEL add nothing to either map.
        String tradeNo = payDO.getTradeNo();
        if (tradeNo == null) {
            return;
        }
        Long payed = payDO.getPayed();
        if (payed == null) {
            return;
        }
        if (OrderPayStatusEnum.PAID.getStatus().equals(payDO.getStatus())) {
            putIfAbsentAndSumIfPresent(successPays, tradeNo, payed);
        } else if (OrderPayStatusEnum.CANCEL.getStatus().equals(payDO.getStatus())) {
            putIfAbsentAndSumIfPresent(successRefunds, tradeNo, payed);
        }
    }

    /**
     * Sums values per key: putting 100 and then 50 under T leaves 150.
     */
    private void putIfAbsentAndSumIfPresent(Map<String, Long> map, String key, Long value) {
        Long previous = map.get(key);
        if (previous == null) {
            map.put(key, value);
        } else {
            map.put(key, previous + value);
        }
    }

    /**
     * A null base throws ORDER_IS_NULL and a canceled order throws with its formatted modify time;
     * otherwise the status must be ORDERED or CREATED and the order must not be a strike order.
     */
    private void checkOrderStatusCanCancel(OrderBaseDO orderBaseDO) {
        AssertUtil.assertNotNull(orderBaseDO, ExceptionCode.ORDER_IS_NULL);

        if(OrderStatusEnum.CANCELED.getStatus().intValue() == orderBaseDO.getStatus().intValue()){
            String formatModifyTime = DateUtils.formatTime(orderBaseDO.getModifyTime());
            throw new RmsException(ExceptionCode.ORDER_CHECKOUT_ALREADY_CANCELED, formatModifyTime);
        }
        AssertUtil.assertTrue(OrderStatusEnum.ORDERED.getStatus().intValue() == orderBaseDO.getStatus().intValue()
                || OrderStatusEnum.CREATED.getStatus().intValue() == orderBaseDO.getStatus().intValue(),
                ExceptionCode.ORDER_STATUS_ILLEGAL);
        AssertUtil.assertTrue(!OrderHelper.isStrikeOrder(orderBaseDO), ExceptionCode.ORDER_STRIKE_CANCEL_ERROR);
    }

    /**
     * 取消订单
     *
     * @param orderId           订单id
     * @param orderOperateParam 订单操作数据
     * @param baseParam         操作人信息
     */
    public Order handleOrderCancel(String orderId, OrderOperateParam orderOperateParam, BaseParam baseParam) throws SQLException {
        // The full order is loaded and snapshotted before any change; only the main order's log
        // holds the snapshot, while sub logs get an empty one.
        orderOperateParam.setDeviceId(baseParam.getDeviceId());
        OrderDO orderDO = orderDao.query(orderId);
        String orderSnapshot = GsonUtil.t2Json(orderDO);
        Integer preStatus = orderDO.getBase().getStatus();
        // 移除线下支付
        batchDeleteOfflinePay(orderDO.getPays());
        // Offline pays are already gone from the loaded list at this point, and service fees are
        // invalidated with the cancel description.
        OrderHelper.batchInvalidServiceFee(orderDO, OrderLogConstant.OrderLogTypeEnum.ORDER_CANCEL.getDesc());
        long modifyTime = DateUtils.getTime();
        List<OrderLogDO> orderLogs = Lists.newArrayList();
        String operatorName = accountRemote.queryAccountName(orderOperateParam.getOperateId());
        NonNullLists.addSafe(orderLogs,
                buildOrderLog2Cancel(preStatus, orderOperateParam, operatorName, orderId, baseParam.getDeviceType(), orderSnapshot));
        // Each sub is canceled with receivable and paid set to 0 and gets its own log;
        // buildOrderLog2Cancel returns null for a status already CANCELED, and the logs go through
        // NonNullLists.addSafe.
        if (CollectionUtils.isNotEmpty(orderDO.getSubs())) {
            for (SubOrderDO subOrderDO : orderDO.getSubs()) {
                OrderBaseDO subOrderBase = subOrderDO.getBase();
                preStatus = subOrderBase.getStatus();
                cancelOrder(subOrderBase, modifyTime);
                NonNullLists.addSafe(orderLogs,
                        buildOrderLog2Cancel(preStatus, orderOperateParam, operatorName, subOrderBase.getOrderId(), baseParam.getDeviceType(), ""));
            }
        }

        // The subs were changed on the DO before conversion, so their canceled state carries into
        // the Order.
        Order order = OrderBOTransHelper.do2Bo(orderDO);
        List<OrderGoods> cancelledGoods = Lists.newArrayList();
        if (CollectionUtils.isNotEmpty(order.getGoods())){
            for (OrderGoods orderGoods : order.getGoods()) {
                // Only goods in ORDER status become CANCEL, with the caller as modifier and modify
                // time 0, and they are collected for the result.
                if (GoodsStatusEnum.ORDER.getType() == orderGoods.getStatus()){
                    orderGoods.setStatus(GoodsStatusEnum.CANCEL.getType());
                    orderGoods.setModifier(baseParam.getAccountId());
                    orderGoods.setModifyTime(0L);
                    cancelledGoods.add(orderGoods);
                }
            }
        }
        // All discounts are removed before the no-reduce recalculation.
        if (CollectionUtils.isNotEmpty(order.getDiscounts())){
            order.setDiscounts(Lists.newArrayList());
        }
        orderCalculateService.calculateAmountWithNoReduce(order);
        // Status and cancel time are set on the DO after the recalculation and the conversion
        // back.
        orderDO = OrderBOTransHelper.bo2Do(order);
        orderDO.getBase().setStatus(OrderStatusEnum.CANCELED.getStatus());
        orderDO.getBase().setCancelTime(modifyTime);
        int orderVersion = orderDao.save(orderDO);
        // All cancel logs are saved in one batch, and the interim CANCEL_ORDER authorization is
        // bound to their ids.
        orderLogDao.batchSave(orderLogs);
        orderPermissionManager.bindInterimAuthAction(ActionEnum.CANCEL_ORDER.getAction(), OrderLogHelper.getLogId(orderLogs));
        // The result is a new Order holding only the canceled goods, the id from the operate param
        // and the saved version.
        order = new Order();
        order.setGoods(cancelledGoods);
        order.setOrderId(orderOperateParam.getOrderId());
        order.setOrderVersion(orderVersion);

        return order;
    }

    /**
     * Applied to subs only; the main base gets its status and cancel time after recalculation
     * instead.
     */
    private void cancelOrder(OrderBaseDO baseDO, long modifyTime) {
        baseDO.setStatus(OrderStatusEnum.CANCELED.getStatus());
        baseDO.setCancelTime(modifyTime);
        baseDO.setReceivable(0L);
        baseDO.setPayed(0L);
    }

    /**
     * Saves one cancel log when the old status is null or not CANCELED, building it through
     * buildOrderLog2Cancel with a freshly looked-up operator name.
     */
    private void orderLog2Cancel(Integer preStatus, OrderOperateParam param, String orderId, Integer cancelAccountId,
                                 DeviceType deviceType, String orderSnapshot) {

        if (preStatus == null || OrderStatusEnum.CANCELED.getStatus().intValue() != preStatus.intValue()) {
            String operatorName = accountRemote.queryAccountName(param.getOperateId());
            OrderLogDO orderLogDO = buildOrderLog2Cancel(preStatus, param, operatorName, orderId, deviceType, orderSnapshot);
            orderLogDao.save(orderLogDO);
        }
    }

    /**
     * Returns null when the order was already CANCELED, so a repeated cancel adds no log;
     * otherwise the log carries the reason, the param's device id and the snapshot.
     */
    private OrderLogDO buildOrderLog2Cancel(Integer preStatus, OrderOperateParam param,
                                            String operatorName, String orderId, DeviceType deviceType,
                                            String orderSnapshot) {
        if (preStatus == null || OrderStatusEnum.CANCELED.getStatus().intValue() != preStatus.intValue()) {
            OrderLogDO orderLogDO = OrderLogHelper.createOrderOpLog(OrderLogHelper.buildBaseOrderLog(orderId, param.getOperateId(), operatorName), orderId, preStatus,
                    OrderStatusEnum.CANCELED.getStatus(), OrderLogConstant.OrderLogTypeEnum.ORDER_CANCEL, param.getDeviceId(), deviceType);
            orderLogDO.setReason(param.getReason());
            orderLogDO.setOrderSnapshot(orderSnapshot);
            return orderLogDO;
        } else {
            return null;
        }
    }


    /**
     * 订单金额计算,并更新到db
     * @param orderId orderId
     * @return 订单版本号
     * @throws SQLException sql异常
     */
    @Transactional(moduleName = "ORDER")
    public int calculateOrderAndUpdateDB(String orderId) throws SQLException{
        // Full reload with unfiltered pays, recalculation and full save; the return is
        // orderDao.save's version.
        Order order = queryOrderByOrderId(orderId,true);
        orderCalculateService.calculateAmount(order);
        OrderDO orderDO = OrderBOTransHelper.bo2Do(order);
        return orderDao.save(orderDO);
    }

    /**
     * 订单金额计算,并以下单方式更新到db
     * @param orderId orderId
     * @return 订单版本号
     * @throws SQLException sql异常
     */
    @Transactional(moduleName = "ORDER")
    public int calculateOrderAndUpdateDBNoPay(String orderId) throws SQLException{
        // Same load and calculation, but persisted through orderDao.ordering instead of save.
        Order order = queryOrderByOrderId(orderId,true);
        orderCalculateService.calculateAmount(order);
        OrderDO orderDO = OrderBOTransHelper.bo2Do(order);
        return orderDao.ordering(orderDO);
    }

    /**
     * 传入订单金额计算并更新到db
     * @param order order
     * @return 订单版本号
     * @throws SQLException sql异常
     */
    @Transactional(moduleName = "ORDER")
    public int calculateOrderAndUpdateDB(Order order) throws SQLException{
        // Uses the passed order as it is, without reloading from storage.
        orderCalculateService.calculateAmount(order);
        OrderDO orderDO = OrderBOTransHelper.bo2Do(order);
        return orderDao.save(orderDO);
    }

    /**
     * 订单金额计算(支付场景),并更新订单头到db
     * @param orderId orderId
     * @return 订单版本号
     * @throws SQLException sql异常
     */
    @Transactional(moduleName = "ORDER")
    public int calculateOrderAndUpdateDBForPay(String orderId) throws SQLException{
        // Loads only base and pays, calculates for payment and updates only the base row; the
        // version returned is the one on the converted base.
        Order order = queryOrderByIdForPay(orderId);
        orderCalculateService.calculateAmountForPay(order);
        OrderDO orderDO = OrderBOTransHelper.bo2Do(order);
        orderBaseDao.update(orderDO.getBase());
        return orderDO.getBase().getOrderVersion();
    }

    public Order queryOrderByIdForPay(String orderId) throws SQLException {
        // A child id resolves to its parent, so payment calculation runs on the parent. A missing
        // parent returns null rather than throwing. Pays are attached only when the resolved base
        // is not itself a child, and invalid pays are filtered out.
        AssertUtil.assertTrue(StringUtils.isNotEmpty(orderId), ExceptionCode.ORDER_REQ_LOCALID);
        OrderBaseDO baseDO = orderBaseDao.queryById(orderId);
        if (baseDO == null) {
            throw new RmsException(ExceptionCode.ORDER_ID_IS_NULL);
        }
        if (OrderUnionTypeEnum.valueOf(baseDO.getUnionType().intValue()) == OrderUnionTypeEnum.CHILDREN) {
            baseDO = orderBaseDao.queryById(baseDO.getParentOrderId());
        }
        if(baseDO == null){
            return null;
        }

        OrderDO orderDO = OrderDO.fromBase(baseDO);
        String orderIdUse = orderDO.getOrderId();
        if (!OrderUnionTypeEnum.CHILDREN.isEqual(baseDO.getUnionType())) {
            List<OrderPayDO> payList = orderPayDao.queryByOrderId(orderIdUse);
            orderDO.setPays(payList);
        }
        Order order = OrderBOTransHelper.do2Bo(orderDO);
        order.setPays(OrderPayUtils.filterInvalidOrderPay(order.getPays()));
        return order;
    }

    public void handleOrderNo(OrderBaseDO baseDO){
        // Assigns and saves a number only for fast-food orders whose number is blank.
        if(ObjectsUtil.safeEquals(OrderBusinessTypeEnum.FAST_FOOD.getType(), baseDO.getBusinessType())
                && StringUtils.isBlank(baseDO.getOrderNo())){
            baseDO.setOrderNo(orderNoService.getNextOrderNo());
            orderBaseDao.saveOrUpdate(baseDO);
        }
    }

    /**
     * 应用会员价规则
     * @param orderId orderId
     * @param memberPrice 是否应用会员价
     * @param accountId accountId
     * @return version
     * @throws SQLException sql异常
     */
    @Transactional(moduleName = "ORDER")
    public int applyMemberPrice(String orderId, boolean memberPrice, Integer accountId) throws SQLException{
        // With memberPrice false the order is only recalculated and saved. Otherwise the
        // calculator applies member price with force set, and its discounts are matched to the old
        // ones by discount number: a match keeps its old status, an unmatched one gets accountId
        // as creator.
        Order order = queryOrderByOrderId(orderId,true);
        if (memberPrice) {
            BaseApplyParam param = new BaseApplyParam();
            param.setOrder(order);
            param.setForce(Boolean.TRUE);
            // Keys are discount numbers, so for a duplicate number the last discount is kept.
            Map<String, OrderDiscount> oldDiscountMap = new HashMap<>();
            if (CollectionUtils.isNotEmpty(order.getDiscounts())) {
                for (OrderDiscount discount : order.getDiscounts()) {
                    oldDiscountMap.put(discount.getDiscountNo(), discount);
                }
            }
            log.info("apply member price begin, param:{}", GsonUtil.t2Json(param));
            DiscountApplyResult result = DiscountCalculator.getInstance().applyMemberPrice(param);
            log.info("apply member price end, result:{}", result);
            // The calculator's order replaces the loaded one for every later step, including the
            // save.
            order = result.getOrder();
            if (CollectionUtils.isNotEmpty(order.getDiscounts())) {
                for (OrderDiscount discount : order.getDiscounts()) {
                    if (oldDiscountMap.get(discount.getDiscountNo()) != null) {
                        discount.setStatus(oldDiscountMap.get(discount.getDiscountNo()).getStatus());
                    }else {
                        discount.setCreator(accountId);
                    }
                }
            }
        }

        orderCalculateService.calculateAmountWithNoReduce(order);
        OrderDO orderDO = OrderBOTransHelper.bo2Do(order);
        return orderDao.save(orderDO);
    }

    private void fillCommissionStaff(Order order, BaseParam baseParam){
        // Any exception is logged and swallowed, so ordering goes on without commission staffs.
        try{
            // Rules come from the caller's context; no result, or neither sku nor category rules,
            // leaves the goods untouched.
            CommissionItemResult commissionItemResult = orderStaffCommissionService.getCommissionItemResult(baseParam);
            if(commissionItemResult == null ||
                    (CollectionUtils.isEmpty(commissionItemResult.getGoodsSkuIds()) && CollectionUtils.isEmpty(commissionItemResult.getCategoryIds()))){
                return;
            }
            fillGoodsCommission(order.getGoods(), commissionItemResult);
            fillGoodsCommissionByCate(order.getGoods(), commissionItemResult);
        } catch (Exception ex){
            // 不影响下单流程
            log.error("fillCommissionStaff error,", ex);
        }
    }

    /**
     * Sku rules: a non-combo matches against the sku id list and a combo against the combo sku id
     * list; a match adds the rule's staff as a commission staff.
     */
    private void fillGoodsCommission(List<OrderGoods> orderGoods, CommissionItemResult item) {
        if (!CollectionUtils.isEmpty(item.getGoodsSkuIds())) {
            for (OrderGoods order : orderGoods) {
                if (goodsShouldFillStaff(order)) {
                    boolean match = false;
                    if (GoodsTypeEnum.COMBO.getType() != order.getType() && item.getGoodsSkuIds().contains(order.getSkuId())) {
                        match = true;
                    } else if (GoodsTypeEnum.COMBO.getType() == order.getType() && item.getGoodsComboSkuIds().contains(order.getSkuId())) {
                        match = true;
                    }

                    if (match) {
                        order.addToCommissionStaffs(new OrderStaff().setIsCommission(true).setStaffId(item.getStaffId()));
                    }
                }
            }
        }

    }

    /**
     * Category rules: eligible goods in a listed category match unless their sku is in the
     * exclusion list for their kind, combo or not.
     */
    private void fillGoodsCommissionByCate(List<OrderGoods> orderGoods, CommissionItemResult item) {
        if (CollectionUtils.isNotEmpty(item.getCategoryIds())) {
            for (OrderGoods order : orderGoods) {
                if (item.getCategoryIds().contains(order.getCateId()) && goodsShouldFillStaff(order)) {
                    boolean match = false;
                    if (GoodsTypeEnum.COMBO.getType() != order.getType() && !item.getExcludeGoodsSkuIds().contains(order.getSkuId())) {
                        match = true;
                    } else if (GoodsTypeEnum.COMBO.getType() == order.getType() && !item.getExcludeComboSkuIds().contains(order.getSkuId())) {
                        match = true;
                    }

                    if (match) {
                        order.addToCommissionStaffs(new OrderStaff().setIsCommission(true).setStaffId(item.getStaffId()));
                    }
                }
            }
        }

    }

    /**
     * Only top-level goods, whose number equals their parent number, and only goods whose extra
     * has no commissionStaffIds entry are eligible.
     */
    private boolean goodsShouldFillStaff(OrderGoods orderGoods) {
        return orderGoods.getNo().equals(orderGoods.getParentNo()) &&
                FieldSetUtil.getExtra(orderGoods.getExtra(), "commissionStaffIds") == null;
    }
}
