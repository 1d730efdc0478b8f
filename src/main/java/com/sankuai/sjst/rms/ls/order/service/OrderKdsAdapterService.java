/*
 * Connects local order records to the kitchen display service behind IKdsService. It pushes
 * fast-food orders, dish refunds and order cancellations to that service, answers a time-windowed
 * order query, and records pickup notices coming back from it. Each push has a public method that
 * only hands the work to the shared thread pool, and a matching *Run method that does the work.
 * Each *Run method returns early unless kdsService.isMtKdsMode() is true, and it logs any
 * exception instead of rethrowing it. Union orders go through queryOrderBaseDOList, which turns a
 * child into its parent and a parent into its sub-orders.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.google.common.base.Throwables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.ThreadUtil;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.kds.facade.order.dto.DishRefundDTO;
import com.sankuai.sjst.rms.kds.facade.order.dto.OrderDTO;
import com.sankuai.sjst.rms.kds.facade.order.dto.OrderRefundDTO;
import com.sankuai.sjst.rms.kds.facade.order.dto.RefundOrderItemDTO;
import com.sankuai.sjst.rms.kds.facade.order.enums.SkuTypeCode;
import com.sankuai.sjst.rms.kds.facade.order.notify.PickupOrderNotify;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.kds.interfaces.IKdsService;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderLogConstant;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBatchDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderThirdDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderBatchDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderLogDO;
import com.sankuai.sjst.rms.ls.order.helper.OrderGoodsHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderLogHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderToKdsDtoHelper;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@Singleton
@Log
public class OrderKdsAdapterService {

    /**
     * Upper bound for the lookback window in queryOrders; a requested gap of 48 hours is cut to 24
     * hours, which is 86,400,000 ms.
     */
    private static final long MAX_QUERY_TIME = TimeUnit.HOURS.toMillis(24);

    /**
     * 查询已结账和下单的订单
     */
    private static final List<Integer> QUERY_ORDER_STATUSES = Lists.newArrayList(OrderStatusEnum.SETTLED.getStatus(),
            OrderStatusEnum.ORDERED.getStatus());

    /**
     * 查询快餐类型的订单
     */
    private static final List<Integer> QUERY_ORDER_BUSINESS_TYPE = Lists.newArrayList(OrderBusinessTypeEnum.FAST_FOOD
            .getType());
    @Inject
    OrderDao orderDao;

    @Inject
    IKdsService kdsService;

    @Inject
    OrderGoodsDao orderGoodsDao;

    @Inject
    OrderBaseDao orderBaseDao;

    @Inject
    OrderLogDao orderLogDao;

    @Inject
    OrderBatchDao orderBatchDao;

    @Inject
    OrderThirdDao orderThirdDao;

    @Inject
    AccountRemote accountRemote;

    @Inject
    OrderManageService orderManageService;

    @Inject
    public OrderKdsAdapterService() {
    }

    /**
     * Returns at once and the work runs later on the shared pool, so the caller sees no result or
     * error from the push.
     */
    public void pushOrder2Kds(String orderId) {
        ThreadUtil.getThreadPool().execute(() -> pushOrder2KdsRun(orderId));
    }

    /**
     * Sends only the goods of the order's most recent batch, so goods from earlier batches are not
     * sent again. Any exception, such as one from a missing order or batch, is caught and logged,
     * and nothing further is sent.
     */
    public void pushOrder2KdsRun(String orderId) {
        try {
            if (!kdsService.isMtKdsMode()) {
                return;
            }
            log.info("[kds] [pushOrder2Kds] start orderId:{} ", orderId);
            List<OrderBaseDO> orderBaseList = queryOrderBaseDOList(orderDao.queryBase(orderId));
            OrderBatchDO lastedBatchDO = orderBatchDao.queryLastedByOrderId(orderId);

            List<OrderGoodsDO> lastedBatchGoods = orderGoodsDao.queryByOrderIdAndBatchNo(orderId,
                    lastedBatchDO.getBatchNo());
            // Groups the batch's goods by their own order id, so a batch spanning several
            // sub-orders is split into one DTO per sub-order; a sub-order with no goods in that
            // batch is skipped.
            Multimap<String, OrderGoodsDO> goodsMap = OrderGoodsHelper.mapOrderGoodsWithOrderId(
                    new ArrayList<>(lastedBatchGoods));

            for (OrderBaseDO baseDO : orderBaseList) {
                Collection<OrderGoodsDO> goodsDOList = goodsMap.get(baseDO.getOrderId());
                if (CollectionUtils.isEmpty(goodsDOList)) {
                    continue;
                }
                // The third-party number is always passed as an empty string on this path.
                OrderDTO orderDTO = warpOrderDto(baseDO, lastedBatchDO, new ArrayList<>(goodsDOList), "");
                kdsService.syncOrder(orderDTO);
            }
            log.info("[kds] [pushOrder2Kds] end orderId:{} ", orderId);
        } catch (Exception e) {
            log.error("[kds] [pushOrder2Kds] error，orderId: {}, e:{}", orderId, Throwables.getStackTraceAsString(e));
        }

    }

    /**
     * Builds one DTO per pair of order and batch, not one per order. It covers settled or ordered
     * fast-food orders whose time is after now minus the capped gap. It returns an empty list when
     * there is no shop id or no login, and on an exception it returns the DTOs built before the
     * failure.
     */
    public List<OrderDTO> queryOrders(Long gapTime) {
        log.info("[kds] [queryOrders] start gapTime:{} ", gapTime);
        int shopId = MasterPosContext.getPoiId();
        if (shopId <= 0 || !MasterPosContext.isLogin()) {
            return Lists.newArrayList();
        }
        // Example: a gapTime of 600,000 gives a start of now minus 600,000 ms, while any gap above
        // 24 hours is clamped to MAX_QUERY_TIME.
        Long queryGapTime = gapTime > MAX_QUERY_TIME ? MAX_QUERY_TIME : gapTime;
        long queryStartTime = DateUtils.getTime() - queryGapTime;

        List<OrderDTO> orderDTOList = Lists.newArrayList();
        try {
            //根据状态和时间查询出来订单列表
            List<OrderBaseDO> orderBaseList = orderBaseDao.queryByStatusAndTime(shopId, queryStartTime,
                    QUERY_ORDER_STATUSES, QUERY_ORDER_BUSINESS_TYPE);

            // A lazy Guava view over the list. It still includes parent orders, so their batches
            // and goods are loaded even though parents are dropped from the output below.
            List<String> allOrderIds = Lists.transform(orderBaseList, OrderBaseDO::getOrderId);

            List<OrderBaseDO> noUnionParentDo = excludeParentOrder(orderBaseList);

            List<OrderBatchDO> orderBatchDOList = orderBatchDao.queryByOrderIds(allOrderIds);
            List<OrderGoodsDO> allGoodsList = orderGoodsDao.queryByOrderIds(allOrderIds);
            // Batches are keyed by order id, despite the helper's name, while goods are keyed by
            // batch number.
            Multimap<String, OrderBatchDO> orderBatchDoMap = mapOrderGoodsWithBatchNo(orderBatchDOList);
            Multimap<String, OrderGoodsDO> goodsMap = OrderGoodsHelper.mapOrderGoodsWithBatchNo(allGoodsList);

            for (OrderBaseDO orderBaseDO : noUnionParentDo) {
                String targetOrderId;
                // For a child order, both the batch lookup and the goods filter use the parent's
                // id, while the DTO's base fields come from the child itself.
                if (OrderUnionTypeEnum.CHILDREN.equals(orderBaseDO.getUnionType())) {
                    targetOrderId = orderBaseDO.getParentOrderId();
                } else {
                    targetOrderId = orderBaseDO.getOrderId();
                }
                Collection<OrderBatchDO> lastedBatch = orderBatchDoMap.get(targetOrderId);
                if (CollectionUtils.isEmpty(lastedBatch)) {
                    continue;
                }
                // Every batch stored for the target order is visited, so an order with three
                // batches that all hold its goods yields three DTOs.
                for (OrderBatchDO orderBatchDO : lastedBatch) {
                    Collection<OrderGoodsDO> goodsDOList = goodsMap.get(orderBatchDO.getBatchNo());
                    if (CollectionUtils.isEmpty(goodsDOList)) {
                        continue;
                    }
                    // Goods in one batch can belong to several orders, so they are regrouped to
                    // keep only those of targetOrderId.
                    Multimap<String, OrderGoodsDO> goodsMap0 = OrderGoodsHelper.mapOrderGoodsWithOrderId(
                            new ArrayList<>(goodsDOList));
                    Collection<OrderGoodsDO> orderGoodsList = goodsMap0.get(targetOrderId);
                    if (CollectionUtils.isEmpty(orderGoodsList)) {
                        continue;
                    }
                    orderDTOList.add(warpOrderDto(orderBaseDO, orderBatchDO, new ArrayList<>(orderGoodsList), ""));
                }
            }

            log.info("[kds] [queryOrders] end count:{} ", orderDTOList.size());
        } catch (Exception e) {
            log.error("[queryOrders] error, gapTime: {}, e:{}", queryGapTime, Throwables.getStackTraceAsString(e));
        }

        return orderDTOList;
    }

    /**
     * The base fields, the batch and the goods are layered onto the same DTO instance by three
     * helper calls in turn.
     */
    private OrderDTO warpOrderDto(OrderBaseDO orderBaseDO,
                                  OrderBatchDO lastedBatchDO,
                                  List<OrderGoodsDO> goodsDOList,
                                  String thirdNo) {
        OrderDTO orderDTO = OrderToKdsDtoHelper.baseToDto(orderBaseDO, thirdNo);
        OrderToKdsDtoHelper.fillOrderDTO(orderDTO, lastedBatchDO);
        OrderToKdsDtoHelper.fillOrderDTO(orderDTO, goodsDOList);
        return orderDTO;
    }

    public void retreatGoodsPush2Kds(GoodsOperateReq req, BaseParam baseParam) {
        ThreadUtil.getThreadPool().execute(() -> retreatGoodsPush2KdsRun(req, baseParam));
    }

    /**
     * Sends one refund message covering the requested dishes, and only for fast-food orders.
     * Request dishes are matched to the order's goods by goods number, and goods not named in the
     * request are ignored.
     */
    public void retreatGoodsPush2KdsRun(GoodsOperateReq req, BaseParam baseParam) {
        try {
            if (!kdsService.isMtKdsMode()) {
                return;
            }
            log.info("[kds] [retreatGoodsPush2Kds] start req:{} ", req);
            if (CollectionUtils.isEmpty(req.getDishList())) {
                return;
            }
            OrderBaseDO orderBase = orderDao.queryBase(req.getOrderId());
            if (!OrderBusinessTypeEnum.FAST_FOOD.getType().equals(orderBase.getBusinessType())) {
                return;
            }
            // Maps.uniqueIndex throws on a duplicate goods number in the request; the catch below
            // then logs it and no refund is sent.
            Map<String, GoodsOperateTO> operateMap = Maps.uniqueIndex(req.getDishList(), GoodsOperateTO::getNo);
            List<OrderGoodsDO> orderGoodsDOList = orderGoodsDao.queryByOrderId(req.getOrderId());
            List<RefundOrderItemDTO> dishRefundDTOList = Lists.newArrayList();
            for (OrderGoodsDO orderGoods : orderGoodsDOList) {
                if (!operateMap.containsKey(orderGoods.getNo())) {
                    continue;
                }
                GoodsOperateTO goodsOperateTO = operateMap.get(orderGoods.getNo());
                RefundOrderItemDTO refundOrderItemDTO = new RefundOrderItemDTO();
                // The refund count is capped at the ordered count: a request for 5 against 3
                // ordered sends 3.
                refundOrderItemDTO.setCount(goodsOperateTO.getCount() <= orderGoods.getCount() ? goodsOperateTO
                        .getCount() : orderGoods.getCount());
                refundOrderItemDTO.setSkuId(orderGoods.getSkuId() + "");
                refundOrderItemDTO.setSubTradeNo(orderGoods.getBatchNo());
                refundOrderItemDTO.setTradeNo(orderBase.getOrderNo());
                // Weighed goods also carry their weight as a string; other goods send only the
                // NORMAL type.
                if (orderGoods.getIsWeight()) {
                    refundOrderItemDTO.setSkuType(SkuTypeCode.WEIGHT);
                    refundOrderItemDTO.setWeight(String.valueOf(orderGoods.getWeight()));
                } else {
                    refundOrderItemDTO.setSkuType(SkuTypeCode.NORMAL);
                }
                refundOrderItemDTO.setUom(orderGoods.getUnit());
                dishRefundDTOList.add(refundOrderItemDTO);

            }
            // The message is still sent when no goods matched, and then its item list is empty.
            DishRefundDTO dishRefundDTO = new DishRefundDTO();
            dishRefundDTO.setRefundOrderItemDTOList(dishRefundDTOList);
            // A new random refund trade number is made on every call, so two calls for the same
            // dishes become two separate refunds.
            dishRefundDTO.setRefundTradeNo(UUIDUtil.randomUUID());
            dishRefundDTO.setOperator(accountRemote.queryAccountName(baseParam.getAccountId()));
            dishRefundDTO.setShopId(String.valueOf(orderBase.getPoiId()));
            kdsService.refundDish(dishRefundDTO);
            log.info("[kds] [retreatGoodsPush2Kds] end req:{} ", req);
        } catch (Exception e) {
            log.error("[retreatGoodsPush2Kds] error, req: {}, e:{}", req, Throwables.getStackTraceAsString(e));
        }

    }

    public void cancelOrderPush2Kds(String orderId, BaseParam baseParam) {
        ThreadUtil.getThreadPool().execute(() -> cancelOrderPush2KdsRun(orderId, baseParam));
    }

    /**
     * Sends one whole-order refund per order in the union group. Cancelling one child therefore
     * resolves to the parent and refunds every sub-order. Only the business type of the order
     * passed in is checked.
     */
    public void cancelOrderPush2KdsRun(String orderId, BaseParam baseParam) {
        try {
            if (!kdsService.isMtKdsMode()) {
                return;
            }
            log.info("[kds] [cancelOrderPush2Kds] start orderId:{} ", orderId);
            OrderBaseDO baseDo = orderDao.queryBase(orderId);

            if (!OrderBusinessTypeEnum.FAST_FOOD.getType().equals(baseDo.getBusinessType())) {
                return;
            }

            List<OrderBaseDO> orderBaseList = queryOrderBaseDOList(baseDo);
            for (OrderBaseDO orderBaseDO : orderBaseList) {
                OrderRefundDTO orderRefundDTO = new OrderRefundDTO();
                // The operator's account name is looked up again for each order in the group.
                orderRefundDTO.setOperator(accountRemote.queryAccountName(baseParam.getAccountId()));
                orderRefundDTO.setTradeNo(orderBaseDO.getOrderNo());
                orderRefundDTO.setRefundTradeNo(UUIDUtil.randomUUID());
                orderRefundDTO.setShopId(String.valueOf(orderBaseDO.getPoiId()));
                kdsService.refundOrder(orderRefundDTO);
            }

            log.info("[kds] [cancelOrderPush2Kds] end orderId:{} ", orderId);
        } catch (Exception e) {
            log.error("[kds] [cancelOrderPush2Kds] error，orderId: {}, e:{}", orderId,
                    Throwables.getStackTraceAsString(e));
        }

    }

    /**
     * Returns FALSE when no order has this trade number, otherwise the result of markAsPickedUp.
     * Returns FALSE if an exception was caught.
     */
    public Boolean receiveKdsPickupMsg(PickupOrderNotify pickupOrderNotify, BaseParam baseParam) {
        try {
            log.info("[kds] [receiveKdsPickupMsg] pickupOrderNotify:{} ",
                    GsonUtil.getGson().toJson(pickupOrderNotify));
            // The notice's trade number is matched against the local order number.
            OrderBaseDO baseDO = orderBaseDao.queryByOrderNo(pickupOrderNotify.getTradeNo());
            if (Objects.isNull(baseDO)) {
                return Boolean.FALSE;
            }
            // The pickup log is saved before the order is marked, so it stays saved even if
            // markAsPickedUp returns false or throws.
            OrderLogDO orderLog = OrderLogHelper.createOpLog(OrderLogConstant.OrderLogTypeEnum.ORDER_PICKUP,
                    OrderLogConstant.OrderLogTargetEnum.ORDER, baseDO.getOrderId(), "", pickupOrderNotify.getOperator(),
                    baseParam);
            orderLogDao.save(orderLog);
            return orderManageService.markAsPickedUp(Lists.newArrayList(baseDO.getOrderId()));
        } catch (Exception e) {
            log.error("[receiveKdsPickupMsg] error, pickupOrderNotify:{}, e:{}",
                    GsonUtil.getGson().toJson(pickupOrderNotify), Throwables.getStackTraceAsString(e));
        }
        return Boolean.FALSE;
    }

    /**
     * A child is first replaced by its parent, fetched by id. If the order reached is a union
     * parent, its sub-orders are returned in its place. Otherwise a one-element list holding that
     * order is returned.
     */
    private List<OrderBaseDO> queryOrderBaseDOList(OrderBaseDO baseDO) throws Exception {
        List<OrderBaseDO> orderBaseList = new ArrayList<>();
        OrderBaseDO parentOrderDo;
        if (OrderUnionTypeEnum.CHILDREN.equals(baseDO.getUnionType())) {
            parentOrderDo = orderBaseDao.queryById(baseDO.getParentOrderId());
        } else {
            parentOrderDo = baseDO;
        }
        if (OrderUnionTypeEnum.PARENT.isEqual(parentOrderDo.getUnionType())) {
            orderBaseList = orderBaseDao.querySubOrders(parentOrderDo.getOrderId());
        } else {
            orderBaseList.add(parentOrderDo);
        }
        return orderBaseList;
    }

    /**
     * Drops union parents and keeps every other order in its original order.
     */
    private List<OrderBaseDO> excludeParentOrder(List<OrderBaseDO> orderBaseList) {
        List<OrderBaseDO> noUnionParentDo = new ArrayList<>();
        for (OrderBaseDO orderBaseDO : orderBaseList) {
            if (!OrderUnionTypeEnum.PARENT.equals(orderBaseDO.getUnionType())) {
                noUnionParentDo.add(orderBaseDO);
            }
        }
        return noUnionParentDo;
    }

    /**
     * Groups batches by order id; Guava's Multimaps.index keeps input order within each key and
     * throws on a null key.
     */
    private static Multimap<String, OrderBatchDO> mapOrderGoodsWithBatchNo(List<OrderBatchDO> orderGoodsList) {
        return Multimaps.index(orderGoodsList, OrderBatchDO::getOrderId);
    }

}
