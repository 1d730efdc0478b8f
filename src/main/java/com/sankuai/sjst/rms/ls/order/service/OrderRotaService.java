/*
 * Answers order queries for the store taken from MasterPosContext: order headers with their
 * sub-orders, order goods, counts and lists of open or settled orders, strike reasons kept in
 * order logs, and totals of unsynced orders. Public methods read rows through the three DAOs and
 * convert them with OrderBOTransHelper. For settled orders, cashier, device and source can be
 * overwritten from each order's earliest checkout log. The DAO fields must be injected before any
 * method is called.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.google.common.base.Function;
import com.google.common.collect.Maps;
import com.sankuai.sjst.local.server.db.transaction.Transactional;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderLog;
import com.sankuai.sjst.rms.ls.order.common.OrderLogConstant;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderLogDO;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.to.OrderDetailTO;
import com.sankuai.sjst.rms.ls.order.to.RotaCheckoutOrderQueryReq;
import com.sankuai.sjst.rms.ls.order.to.RotaCompleteCallbackReq;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * @description: 单据相关内部服务类
 */
@Singleton
@Slf4j
public class OrderRotaService {

    /**
     * The three DAO fields are public and the constructor is empty, so they stay null until a
     * members injector has set them.
     */
    @Inject
    public OrderBaseDao orderBaseDao;

    @Inject
    public OrderLogDao orderLogDao;

    @Inject
    public OrderGoodsDao orderGoodsDao;

    /**
     * Chunk size for the id lists passed to the goods query in queryOrderGoods.
     */
    private static final Integer PARTITION_SIZE = 100;

    @Inject
    public OrderRotaService() {
    }

    /**
     * 查单头信息
     *
     * @param orderIds
     * @return
     */
    public List<OrderDetailTO> queryOrderBases(List<String> orderIds) throws SQLException {
        List<OrderDetailTO> resultList = new ArrayList<>(orderIds.size());
        List<OrderBaseDO> orderBaseDOList = orderBaseDao.queryByOrderIds(orderIds);
        // Checkout logs for all ids are loaded in one call, so the loop can replace cashier,
        // device and source without a query per order.
        Map<String, OrderLogDO> orderLogDOMap = queryFirstCheckLogInfo(orderIds);
        List<String> parentOrderIds = com.google.common.collect.Lists.newArrayListWithExpectedSize(orderBaseDOList.size());
        // Produces one result per base row the DAO returns, in DAO order, so ids that have no base
        // row get no entry.
        for (OrderBaseDO orderBaseDO : orderBaseDOList) {
            // Parent union orders are collected here so their sub-orders can be fetched with a
            // single later query.
            if (OrderUnionTypeEnum.PARENT.isEqual(orderBaseDO.getUnionType())) {
                parentOrderIds.add(orderBaseDO.getOrderId());
            }
            // This mutates orderBaseDO before it is converted, so the BO carries the checkout
            // log's values. Orders without a checkout log keep their stored values.
            resetSourceAndCashier(orderLogDOMap, orderBaseDO);

            OrderDetailTO orderDetailTO = new OrderDetailTO();
            orderDetailTO.setBase(OrderBOTransHelper.baseDo2Bo(orderBaseDO));
            orderDetailTO.setOrderId(orderBaseDO.getOrderId());
            orderDetailTO.setOrderVersion(orderBaseDO.getOrderVersion());
            orderDetailTO.setPoiId(orderBaseDO.getPoiId());
            resultList.add(orderDetailTO);
        }
        if (CollectionUtils.isNotEmpty(parentOrderIds)) {
            List<OrderBaseDO> subOrderBases = orderBaseDao.querySubOrders(parentOrderIds);
            if (CollectionUtils.isNotEmpty(subOrderBases)) {
                // Groups converted sub-orders by parent id. For example, two subs with parent P1
                // give P1 → [s1, s2].
                Map<String, List> childMap = new HashMap<>(parentOrderIds.size());
                for (OrderBaseDO subOrderBase : subOrderBases) {
                    List subDetailTOList;
                    if (childMap.containsKey(subOrderBase.getParentOrderId())) {
                        subDetailTOList = childMap.get(subOrderBase.getParentOrderId());
                    } else {
                        subDetailTOList = new ArrayList<>();
                    }
                    subDetailTOList.add(OrderBOTransHelper.orderBaseDo2Subs(subOrderBase));
                    childMap.put(subOrderBase.getParentOrderId(), subDetailTOList);
                }
                // Orders that have no sub-orders are left with subOrders unset.
                for (OrderDetailTO result : resultList) {
                    if (childMap.containsKey(result.getOrderId())) {
                        result.setSubOrders(childMap.get(result.getOrderId()));
                    }
                }
            }
        }
        return resultList;
    }

    /**
     * Does nothing when the map holds no checkout log for this order.
     */
    private void resetSourceAndCashier(Map<String, OrderLogDO> orderLogDOMap, OrderBaseDO orderBaseDO) {
        OrderLogDO orderLogDO = orderLogDOMap.get(orderBaseDO.getOrderId());
        if (orderLogDO != null) {
            orderBaseDO.setCashier(orderLogDO.getOperator());
            orderBaseDO.setDeviceId(orderLogDO.getDeviceId());
            orderBaseDO.setSource(transDeviceType2Source(orderLogDO.getDeviceType(),orderLogDO.getOperator()));
        }
    }

    /**
     * Maps the log's device type to an order source: WAITER_APP gives WAITER, DIAN_CAI_BAO gives
     * ORDER_PDA, PAD gives PAD_DC, and any other type gives POS. A system operator overrides all
     * of these with DC, so a PAD log written by a system operator yields DC.
     */
    private Integer transDeviceType2Source(int deviceType, int operator) {
        DeviceType type = DeviceType.getByType(deviceType);
        OrderSourceEnum orderSourceEnum;
        switch (type) {
            case WAITER_APP:
                orderSourceEnum = OrderSourceEnum.WAITER;
                break;
            case DIAN_CAI_BAO:
                orderSourceEnum = OrderSourceEnum.ORDER_PDA;
                break;
            case PAD:
                orderSourceEnum = OrderSourceEnum.PAD_DC;
                break;
            default:orderSourceEnum = OrderSourceEnum.POS;
        }
        //系统操作时来源记为DC
        if (BaseParam.isSystemOperate(operator)) {
            orderSourceEnum = OrderSourceEnum.DC;
        }
        return orderSourceEnum.getSource();
    }

    /**
     * Keeps the checkout log with the earliest operateTime for each order. For example, logs at
     * 200 and then 150 for order A leave the 150 log. Because the comparison is strict, the log
     * the DAO returns first wins on equal times.
     */
    private Map<String, OrderLogDO> queryFirstCheckLogInfo(List<String> orderIds) throws SQLException {
        List<OrderLogDO> orderLogList = orderLogDao.queryCheckoutLogByOrderIds(orderIds);
        Map<String, OrderLogDO> orderLogDOMap = Maps.newHashMap();
        for (OrderLogDO singleOrderLog : orderLogList) {
            OrderLogDO mapOrderLog = orderLogDOMap.get(singleOrderLog.getOrderId());
            if (mapOrderLog == null) {
                orderLogDOMap.put(singleOrderLog.getOrderId(), singleOrderLog);
                continue;
            }
            //保留操作时间最早的结账日志
            if (singleOrderLog.getOperateTime() < mapOrderLog.getOperateTime()) {
                orderLogDOMap.put(singleOrderLog.getOrderId(), singleOrderLog);
            }
        }
        return orderLogDOMap;
    }

    /**
     * 查单详信息
     *
     * @param orderIds
     * @return
     */
    public List<OrderDetailTO> queryOrderGoods(List<String> orderIds) throws SQLException {
        List<OrderDetailTO> resultList = new ArrayList<>(orderIds.size());
        //分批查询
        List<List<String>> ids = com.google.common.collect.Lists.partition(orderIds, PARTITION_SIZE);
        // Ids are queried in chunks of PARTITION_SIZE, so 250 ids give three queries of 100, 100
        // and 50. An empty list makes no query and returns an empty result.
        for (List<String> idList : ids) {
            List<OrderGoodsDO> details = orderGoodsDao.queryByOrderIds(idList);
            // The grouping map is rebuilt for each chunk. Entries come out in HashMap order rather
            // than input order, and orders with no goods get no entry.
            Map<String, List<OrderGoodsDO>> groupOrderGoodsDOMap = new HashMap<>();
            for (OrderGoodsDO orderGoodsDO : details) {
                List<OrderGoodsDO> singleOrderGoods = groupOrderGoodsDOMap.get(orderGoodsDO.getOrderId());
                if (singleOrderGoods == null) {
                    singleOrderGoods = new LinkedList<>();
                    groupOrderGoodsDOMap.put(orderGoodsDO.getOrderId(),singleOrderGoods);
                }
                singleOrderGoods.add(orderGoodsDO);
            }
            for (Map.Entry<String, List<OrderGoodsDO>> entry : groupOrderGoodsDOMap.entrySet()) {
                OrderDetailTO orderDetailTO = new OrderDetailTO();
                orderDetailTO.setGoods(OrderBOTransHelper.goodsDos2Bos(entry.getValue()));
                orderDetailTO.setOrderId(entry.getKey());
                resultList.add(orderDetailTO);
            }
        }
        return resultList;
    }

    /**
     * 查单未结单数量
     *
     * @return
     */
    public Long queryUnCheckoutOrderCount() throws SQLException {
        // Counts only orders in ORDERED status for the store of the current context.
        Integer poiId = MasterPosContext.getPoiId();
        List<Integer> status = com.google.common.collect.Lists.newArrayList(OrderStatusEnum.ORDERED.getStatus());
        return orderBaseDao.countOrderByStatus(poiId, status);
    }

    /**
     * 查单挂单数量
     * @param cashier
     * @param sources
     * @return
     */
    public Long queryStrikeUnCheckoutOrderCount(Integer cashier, List<Integer> sources, Integer deviceId) throws SQLException {
        // All three filters are required. A null cashier, a null deviceId or empty sources fails
        // with ORDER_ROTA_PARAM_ERROR.
        if (cashier == null || deviceId == null || CollectionUtils.isEmpty(sources)) {
            throw new RmsException(ExceptionCode.ORDER_ROTA_PARAM_ERROR);
        }
        Integer poiId = MasterPosContext.getPoiId();
        List<Integer> status = com.google.common.collect.Lists.newArrayList(OrderStatusEnum.ORDERED.getStatus());

        // POS orders are counted by cashier and device, while the remaining sources are counted by
        // source alone.
        Long posCount = orderBaseDao.countPosStrikeOrder(poiId, cashier, status, deviceId);
        // Changes the caller's list in place before the other sources are counted.
        sources.remove(OrderSourceEnum.POS.getSource());
        if (CollectionUtils.isNotEmpty(sources)) {
            Long wmCount = orderBaseDao.countStrikeOrderBySources(poiId, sources, status);
            return posCount + wmCount;
        }
        return posCount;
    }

    /**
     * 查询已结单
     * @param baseQueryReq
     * @return
     */
    public List<OrderBase> queryCheckoutOrders(RotaCheckoutOrderQueryReq baseQueryReq) throws SQLException {
        if (baseQueryReq == null) {
            throw new RmsException(ExceptionCode.ORDER_ROTA_PARAM_ERROR);
        }
        Integer poiId = MasterPosContext.getPoiId();
        List<Integer> status = com.google.common.collect.Lists.newArrayList(OrderStatusEnum.SETTLED.getStatus());
        // Only SETTLED orders of the current store whose times fall in the request's range are
        // loaded.
        List<OrderBaseDO> orderBaseDOS = orderBaseDao.queryOrdersByStatusAndTime(poiId, status, baseQueryReq.getBeginTime(), baseQueryReq.getEndTime());
        log.info("queryCheckoutOrders orderBaseDOs is :{}", orderBaseDOS);
        if (CollectionUtils.isEmpty(orderBaseDOS)) {
            return Collections.emptyList();
        }
        // Removes non-matching orders from the DAO's list in place. Each check issues one pay-log
        // query per order.
        for (Iterator<OrderBaseDO> it = orderBaseDOS.iterator(); it.hasNext();) {
            //过滤不匹配的单据
            if (!isMatchedOrder(it.next(), baseQueryReq)) {
                it.remove();
            }
        }
        return OrderBOTransHelper.baseDo2BoList(orderBaseDOS);
    }

    /**
     * 看单参数过滤订单
     * @param orderBaseDO
     * @param baseQueryReq
     * @return
     */
    private boolean isMatchedOrder(OrderBaseDO orderBaseDO, RotaCheckoutOrderQueryReq baseQueryReq) {
        // A positive deviceId keeps orders settled at a POS by the requested cashier. Otherwise it
        // keeps orders whose last pay log came from a non-POS device or has operator 0.
        boolean isPosTab = true;
        if (baseQueryReq.getDeviceId() > 0) {
            //pos结单
            OrderLogDO orderLogDO = orderLogDao.queryLastedOrderPayLog(orderBaseDO.getOrderId());
            // Both checks must hold: the order's cashier equals the request's cashier, and the
            // last pay log came from a POS device with an operator above 0.
            isPosTab = checkPosInfo(orderBaseDO, baseQueryReq)
                    && checkSettledInfo(orderLogDO);
        } else {
            //非pos付款，或操作人为0的付款
            OrderLogDO orderLogDO = orderLogDao.queryLastedOrderPayLog(orderBaseDO.getOrderId());
            DeviceType deviceType = DeviceType.getByType(orderLogDO.getDeviceType());
            // For example, a POS log with operator 0 still matches here, while a POS log with
            // operator 5 does not.
            isPosTab = !deviceType.isPos() || orderLogDO.getOperator() == 0;
        }
        return isPosTab;
    }

    /**
     * True only when the log came from a POS device and its operator is positive.
     */
    private boolean checkSettledInfo(OrderLogDO orderLogDO) {
        DeviceType deviceType = DeviceType.getByType(orderLogDO.getDeviceType());
        boolean isPoc = deviceType.isPos();
        boolean isCashierOperator = orderLogDO.getOperator() > 0;
        return isPoc && isCashierOperator;
    }

    private boolean checkPosInfo(OrderBaseDO orderBaseDO, RotaCheckoutOrderQueryReq baseQueryReq) {
        return ObjectsUtil.safeEquals(orderBaseDO.getCashier(), baseQueryReq.getCashier());
    }

    /**
     * 保存挂起原因
     * @param orderId
     * @param orderVersion
     * @param reason
     * @return
     */
    @Transactional(moduleName = "ORDER")
    public boolean saveRotaStrikeReason(String orderId, Integer orderVersion, String reason) {
        // Requires a strike log whose snapshot version equals orderVersion. If none exists, the
        // call fails with ORDER_ROTA_PARAM_ERROR.
        OrderLogDO orderLogDO = queryMatchedLog(orderId, orderVersion);
        AssertUtil.assertNotNull(orderLogDO, ExceptionCode.ORDER_ROTA_PARAM_ERROR);
        // Existing extra keys are kept and only newReason is added or replaced. For example,
        // {"a":1} becomes {"a":1,"newReason":reason}.
        Map<String, Object> extraMap = GsonUtil.json2Map(orderLogDO.getExtra(), Object.class);
        if (CollectionUtils.isEmpty(extraMap)) {
            extraMap = new HashMap<>();
        }
        extraMap.put("newReason", reason);
        orderLogDO.setExtra(GsonUtil.t2Json(extraMap));

        OrderBaseDO orderBaseDO = orderBaseDao.queryById(orderId);

        // Both updates run inside this method's ORDER-module transaction.
        orderLogDao.update(orderLogDO);
        orderBaseDao.update(orderBaseDO);
        return true;
    }

    /**
     * 查询挂起原因
     * @param orderId
     * @param orderVersion
     * @return
     */
    public String queryRotaStrikeReason(String orderId, Integer orderVersion) {
        // Uses the same log lookup as saveRotaStrikeReason, so it reads the reason saved for this
        // order version.
        OrderLogDO orderLogDO = queryMatchedLog(orderId, orderVersion);
        AssertUtil.assertNotNull(orderLogDO, ExceptionCode.ORDER_ROTA_PARAM_ERROR);

        Map<String, Object> extraMap = GsonUtil.json2Map(orderLogDO.getExtra(), Object.class);
        // Returns null when extra is empty or has no newReason. A present value is cast to String.
        return CollectionUtils.isNotEmpty(extraMap) ? (String) extraMap.get("newReason") : null;
    }

    public void rotaCompleteCallback(RotaCompleteCallbackReq callbackReq) {
        //暂无处理逻辑
    }

    /**
     * Returns the first strike log whose snapshot's orderVersion equals orderVersion, or null when
     * none does or no strike log exists.
     */
    private OrderLogDO queryMatchedLog(String orderId, Integer orderVersion) {
        List<OrderLogDO> logDOS = orderLogDao.queryByOrderIdAndType(orderId, OrderLogConstant.OrderLogTypeEnum.ORDER_STRIKE.getCode());
        if (CollectionUtils.isEmpty(logDOS)) {
            return null;
        }
        for (OrderLogDO orderLogDO : logDOS) {
            if (ObjectsUtil.safeEquals(orderLogDO.getType(), OrderLogConstant.OrderLogTypeEnum.ORDER_STRIKE.getCode())
                    //过滤snapshot，过滤版本一致的日志
                    && ObjectsUtil.safeEquals(GsonUtil.json2T(orderLogDO.getOrderSnapshot(), OrderDO.class).getOrderVersion(), orderVersion)) {
                return orderLogDO;
            }
        }
        return null;
    }

    /**
     * 查询当前未同步订单的数量和金额
     * @return
     * @throws SQLException
     */
    public Map<String, Long> queryUnSyncOrderList() throws SQLException {
        // Totals are computed over every order the DAO reports as unsynced; no store id is passed.
        List<OrderBaseDO> orderBaseDOS = orderBaseDao.queryUnSyncOrder();
        return getCountAndAmountMap(orderBaseDOS);
    }

    /**
     * Returns the keys count and amount, where amount is the sum of receivable. For example,
     * orders with 1200 and 800 give count 2 and amount 2000; an empty list gives 0 for both.
     */
    private Map<String, Long> getCountAndAmountMap(List<OrderBaseDO> orderBaseDOS) throws SQLException {
        Map<String, Long> resultMap = Maps.newHashMap();
        if (CollectionUtils.isEmpty(orderBaseDOS)) {
            resultMap.put("count", 0L);
            resultMap.put("amount", 0L);
            return resultMap;
        }
        long count = orderBaseDOS.size();
        long amount = 0L;
        for (OrderBaseDO orderBaseDO : orderBaseDOS) {
            amount = orderBaseDO.getReceivable() + amount;
        }
        resultMap.put("amount", amount);
        resultMap.put("count", count);
        return resultMap;
    }

    /**
     * Lists ORDERED orders of the current store as stored, without the checkout-log rewrite.
     */
    public List<OrderBase> queryUnCheckoutOrderList() throws SQLException {
        List<OrderBaseDO> orderBaseDOS = orderBaseDao.queryOrdersByStatus(MasterPosContext.getPoiId()
                , com.google.common.collect.Lists.newArrayList(OrderStatusEnum.ORDERED.getStatus()));
        return OrderBOTransHelper.baseDo2BoList(orderBaseDOS);
    }

    /**
     * 根据时间范围，查询已结单
     * @param beginTime
     * @param endTime
     * @return
     * @throws SQLException
     */
    public List<OrderBase> queryCheckoutOrders(Long beginTime, Long endTime) throws SQLException {
        //已结
        AssertUtil.assertNotNull(beginTime, ExceptionCode.ORDER_ROTA_PARAM_ERROR);
        AssertUtil.assertNotNull(endTime, ExceptionCode.ORDER_ROTA_PARAM_ERROR);
        // Unlike the request overload, this applies no cashier or device filter. Instead, each
        // order's cashier, device and source are replaced from its earliest checkout log.
        List<OrderBaseDO> orderBaseDOS = orderBaseDao.queryOrdersByStatusAndTime(MasterPosContext.getPoiId()
                , com.google.common.collect.Lists.newArrayList(OrderStatusEnum.SETTLED.getStatus()), beginTime, endTime);
        if (CollectionUtils.isEmpty(orderBaseDOS)) {
            return Collections.emptyList();
        }
        // Lists.transform gives a lazy view of the order ids, computed as the DAO reads it.
        Map<String, OrderLogDO> orderLogDOMap = queryFirstCheckLogInfo(com.google.common.collect.Lists.transform(orderBaseDOS, new Function<OrderBaseDO, String>() {
            @Override
            public String apply(OrderBaseDO orderBaseDO) {
                return orderBaseDO.getOrderId();
            }
        }));
        for (OrderBaseDO orderBaseDO : orderBaseDOS) {
            resetSourceAndCashier(orderLogDOMap, orderBaseDO);
        }
        return OrderBOTransHelper.baseDo2BoList(orderBaseDOS);
    }

    public List<OrderLog> queryCheckoutAndStrikeLogs(List<String> orderIds) throws SQLException {
        // An empty id list fails with ORDER_ROTA_PARAM_ERROR before any query runs.
        AssertUtil.assertTrue(CollectionUtils.isNotEmpty(orderIds), ExceptionCode.ORDER_ROTA_PARAM_ERROR);
        // Settled and strike logs are fetched together in one query and converted as one list.
        List<OrderLogDO> logDOS = orderLogDao.queryLogsByTypesAndOrderIds(orderIds, com.google.common.collect.Lists.newArrayList(
                OrderLogConstant.OrderLogTypeEnum.ORDER_SETTLED.getCode(),
                OrderLogConstant.OrderLogTypeEnum.ORDER_STRIKE.getCode()
        ));
        return OrderBOTransHelper.logDo2BoList(logDOS);
    }
}
