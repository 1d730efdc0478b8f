/*
 * Reads and writes in-progress orders in the local database. Fast-food cart orders can be fetched,
 * listed, counted, saved and deleted or cancelled. Dinner orders can have their pending goods,
 * discounts and comment replaced. Reads assemble an OrderDO from separately queried base, goods,
 * discount and pay rows and convert it with OrderBOTransHelper. The three write methods run inside
 * a transaction. Saves pass the base through handleSnackBase, then stamp every goods and discount
 * row with the final order id and a default status before the DAOs persist them.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.primitives.Longs;
import com.sankuai.sjst.local.server.db.transaction.Transactional;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDiscountDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDiscountDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderHelper;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.manager.OrderPermissionManager;
import com.sankuai.sjst.rms.ls.order.service.param.OrderOperateParam;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;
import com.sankuai.sjst.rms.ls.order.util.FieldSetUtil;
import com.sankuai.sjst.rms.ls.order.util.OrderPayUtils;
import com.sankuai.sjst.rms.ls.order.util.OrderUtil;
import com.sankuai.sjst.rms.order.calculator.util.OrderPayUtil;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@Singleton
public class CartService {

    /**
     * Online pay types used together with CHECK_SNACK_DELETE_STATUS to find pay rows that block
     * deleting an unplaced cart or make a cart count as non-empty in snackSave.
     */
    private static List<Integer> CAN_REFUND_PAY_TYPES = Lists.newArrayList(2, 4, 5, 7, 8, 24, 25);

    /**
     * Pay statuses that count as an existing online payment: paying, refunding or already paid.
     */
    private static List<Integer> CHECK_SNACK_DELETE_STATUS = Lists.newArrayList(
            OrderPayStatusEnum.PAYING.getStatus(), OrderPayStatusEnum.REFUNDING.getStatus(), OrderPayStatusEnum.PAID.getStatus());

    static {
        CAN_REFUND_PAY_TYPES.add(2);
        CAN_REFUND_PAY_TYPES.add(4);
        CAN_REFUND_PAY_TYPES.add(5);
        CAN_REFUND_PAY_TYPES.add(7);
        CAN_REFUND_PAY_TYPES.add(8);
        CAN_REFUND_PAY_TYPES.add(24);
        CAN_REFUND_PAY_TYPES.add(25);
    }

    @Inject
    OrderBaseDao baseDao;

    @Inject
    OrderGoodsDao goodsDao;

    @Inject
    OrderDiscountDao discountDao;

    @Inject
    OrderPayDao payDao;

    @Inject
    OrderDao orderDao;

    @Inject
    OrderService orderService;

    @Inject
    OrderEventService orderEventService;

    @Inject
    OrderPermissionManager orderPermissionManager;

    /**
     * All collaborators arrive through field injection, so the constructor does nothing.
     */
    @Inject
    public CartService() {
    }

    /**
     * 快餐订单 基础信息
     *
     * @param poiId 门店id
     * @param orderId 订单id
     * @return 订单，不存在或不属于该门店时为null
     */
    public Order snackGet(Integer poiId, String orderId) throws SQLException {
        // Fails with ORDER_ID_IS_NULL before any query runs.
        AssertUtil.assertNotNull(orderId, ExceptionCode.ORDER_ID_IS_NULL);
        OrderBaseDO baseDO = baseDao.queryById(orderId);

        // An order from another store is reported exactly like a missing one, so a caller cannot
        // read across stores by id.
        if (baseDO == null || !ObjectsUtil.safeEquals(baseDO.getPoiId(), poiId)) {
            return null;
        }
        // Goods, discounts and pays are three separate queries on the same order id; they are not
        // read as one snapshot.
        List<OrderGoodsDO> orderGoodsDOList = goodsDao.queryByOrderId(orderId);
        List<OrderDiscountDO> orderDiscountDOList = discountDao.queryByOrderId(orderId);
        List<OrderPayDO> orderPayDOList = payDao.queryByOrderId(orderId);

        OrderDO orderDO = new OrderDO();
        orderDO.setPoiId(baseDO.getPoiId());
        orderDO.setOrderId(baseDO.getOrderId());
        orderDO.setGoods(orderGoodsDOList);
        orderDO.setDiscounts(orderDiscountDOList);
        orderDO.setPays(orderPayDOList);
        orderDO.setBase(baseDO);

        return OrderBOTransHelper.do2Bo(orderDO);
    }

    /**
     * 获取快餐未完成订单列表(按修改时间升序排列)
     * @param poiId 门店id
     * @param pickupNo 取餐号
     * @param deviceId 设备id
     * @return 订单列表
     * @throws SQLException
     */
    public List<Order> snackList(Integer poiId, String pickupNo, Integer deviceId) throws SQLException {
        // Only CREATED and ORDERED fast-food orders match, further filtered by pickup number and
        // device inside the DAO.
        List<OrderBaseDO> orderBaseDOS = baseDao.querySnackCart(poiId,
                Lists.newArrayList(OrderStatusEnum.CREATED.getStatus(), OrderStatusEnum.ORDERED.getStatus()),
                OrderBusinessTypeEnum.FAST_FOOD.getType(), pickupNo, deviceId);
        if (CollectionUtils.isEmpty(orderBaseDOS)) {
            return Collections.emptyList();
        }
        List<String> orderIds = Lists.newArrayListWithExpectedSize(orderBaseDOS.size());
        for (OrderBaseDO base : orderBaseDOS) {
            orderIds.add(base.getOrderId());
        }
        // Goods for all matched orders come from one batch query and are grouped by order id,
        // avoiding a query per order.
        List<OrderGoodsDO> orderGoodsDOS = goodsDao.queryByOrderIds(orderIds);
        Map<String, List<OrderGoodsDO>> orderGoodsMap = Maps.newHashMapWithExpectedSize(orderBaseDOS.size());
        if (CollectionUtils.isNotEmpty(orderGoodsDOS)) {
            for (OrderGoodsDO goodsDO : orderGoodsDOS) {
                // Goods rows without an order id cannot be attached to any order and are dropped.
                if (StringUtils.isBlank(goodsDO.getOrderId())) {
                    continue;
                }
                if (orderGoodsMap.containsKey(goodsDO.getOrderId())) {
                    orderGoodsMap.get(goodsDO.getOrderId()).add(goodsDO);
                } else {
                    orderGoodsMap.put(goodsDO.getOrderId(), Lists.newArrayList(goodsDO));
                }
            }
        }
        List<OrderDO> orderDOList = Lists.newArrayListWithExpectedSize(orderBaseDOS.size());
        for (OrderBaseDO baseDO : orderBaseDOS) {
            OrderDO orderDO = new OrderDO();
            orderDO.setPoiId(baseDO.getPoiId());
            orderDO.setOrderId(baseDO.getOrderId());
            orderDO.setBase(baseDO);
            // An order with no goods rows gets null from the map, not an empty list. Discounts and
            // pays are never loaded here, so list entries carry only base and goods.
            orderDO.setGoods(orderGoodsMap.get(baseDO.getOrderId()));
            orderDOList.add(orderDO);
        }
        //按修改时间排序
        Collections.sort(orderDOList, new Comparator<OrderDO>() {
            @Override
            public int compare(OrderDO o1, OrderDO o2) {
                // Ascending modify time, so the least recently touched cart comes first.
                return Longs.compare(o1.getBase().getModifyTime(), o2.getBase().getModifyTime());
            }
        });
        return OrderBOTransHelper.dos2Dos(orderDOList);
    }

    /**
     * 快餐订单 数量
     *
     * @param poiId 门店id
     * @param pickupNo 取餐号
     * @param deviceId 设备id
     * @return 数量
     * @throws SQLException
     */
    public Integer snackCount(Integer poiId, String pickupNo, Integer deviceId) throws SQLException {
        // Uses the same status, business-type, pickup and device filters as snackList, so the
        // count matches the list size.
        return baseDao.countSnackCart(poiId, Lists.newArrayList(OrderStatusEnum.CREATED.getStatus(), OrderStatusEnum.ORDERED.getStatus()),
                OrderBusinessTypeEnum.FAST_FOOD.getType(), pickupNo, deviceId).intValue();
    }

    /**
     * 未下单的订单直接删除；已下单的订单，如存在线上支付，不能删除，否则视为取消。
     *
     * @param orderOperateParam
     * @param baseParam
     * @return
     */
    @Transactional(moduleName = "Order")
    public Boolean snackDelete(OrderOperateParam orderOperateParam, BaseParam baseParam) throws SQLException {
        // Copies the device id onto the operate parameter before either branch, so the cancel path
        // receives it too.
        orderOperateParam.setDeviceId(baseParam.getDeviceId());
        OrderBaseDO order = baseDao.queryById(orderOperateParam.getOrderId());
        AssertUtil.assertNotNull(order, ExceptionCode.ORDER_IS_NULL);

        // An empty order number means the order was never placed. It passes the stricter delete
        // checks and is then physically removed.
        if (StringUtils.isEmpty(order.getOrderNo())) { // 尚未下单
            this.checkSnackDelete(order);

            orderDao.delete(orderOperateParam.getOrderId());
        } else {// 已下单未支付

            // A placed order is cancelled rather than deleted, which keeps its rows. The change
            // event is posted only on this path; a hard delete posts nothing.
            this.checkSnackCancel(order);

            orderService.handleOrderCancel(orderOperateParam.getOrderId(), orderOperateParam, baseParam);
            //订单变化通知
            orderEventService.post(orderOperateParam.getOrderId());
        }
        return true;
    }

    /**
     * 快餐订单保存
     *
     * @param order
     * @param poiId
     * @param accountId
     * @param deviceId
     * @return
     */
    @Transactional(moduleName = "Order")
    public Order snackSave(Order order, Integer poiId, Integer accountId, Integer deviceId) throws SQLException {
        // The base must be present because the VIP check and status check below both read it.
        AssertUtil.assertNotNull(order.getBase(), ExceptionCode.ORDER_INFO_ILLEGAL);
        // A cart may be saved with no goods, discounts or pays only if a VIP card is attached or
        // an online payment already exists.
        if (!hasVipOrOnlinePay(order)) {
            AssertUtil.assertTrue(!isOrderEmpty(order), ExceptionCode.ORDER_SNACK_IS_EMPTY);
        }
        OrderStatusEnum orderStatusEnum = OrderStatusEnum.getByStatus(order.getBase().getStatus());
        // Only CREATED or ORDERED orders may be saved; any other status, including an unknown one,
        // is rejected.
        AssertUtil.assertTrue(OrderStatusEnum.CREATED == orderStatusEnum || OrderStatusEnum.ORDERED == orderStatusEnum, ExceptionCode.ORDER_INFO_ILLEGAL, "订单状态错误");

        OrderDO newDO = OrderBOTransHelper.bo2Do(order);
        OrderBaseDO oldDO = null;
        List<OrderDiscountDO> oldOrderDiscounts = null;
        // A blank order id means a new cart, so oldDO and oldOrderDiscounts stay null and
        // handleSnackBase generates the id.
        if (StringUtils.isNotBlank(newDO.getOrderId())) {
            oldDO = baseDao.queryById(newDO.getOrderId());
            oldOrderDiscounts = discountDao.queryByOrderId(order.getOrderId());
        }

        //处理base信息
        OrderBaseDO newOrderBase = handleSnackBase(oldDO, newDO.getBase(), poiId, accountId, deviceId);
        //冲账单：将暂存菜品合并到库中菜品
        if (OrderHelper.isStrikeOrder(newOrderBase)) {
            // For a strike order, only the incoming storage goods are kept. The goods list is
            // reloaded from the database and those storage goods are merged into it, so the client
            // cannot overwrite stored goods.
            List<OrderGoodsDO> filterStorageGoodsDO = OrderHelper.filterStorageGoodsDO(newDO.getGoods());
            newDO.setGoods(goodsDao.queryByOrderId(newDO.getOrderId()));
            OrderHelper.mergeGoods(newDO, filterStorageGoodsDO);
        }
        //处理goods信息
        resetGoodsStatusIfNullOrStorage(newDO.getGoods(), GoodsStatusEnum.TEMP.getType(), newOrderBase.getOrderId());
        //处理优惠信息
        resetDiscountStatusIfNullOrStorage(newDO.getDiscounts(), OrderDiscountStatusEnum.STORAGE.getStatus(),
                newOrderBase.getOrderId());

        //base信息
        newDO.setOrderId(newOrderBase.getOrderId());
        // The base is the merged stored row when the order exists, so fields not copied by
        // setSnackBase keep their stored values.
        newDO.setBase(newOrderBase);
        //菜品券支付，更新支付明细
        if (isUpdateOrderPay(order, newDO)) {
            // When a dish-voucher pay detail changed, the full save also writes the updated pay
            // rows; otherwise ordering persists the order without them.
            orderDao.save(newDO);
        } else {
            orderDao.ordering(newDO);
        }

        // The reply carries only id, version and base; goods, discounts and pays are not echoed
        // back.
        Order result = new Order();
        result.setOrderId(newOrderBase.getOrderId());
        result.setOrderVersion(newOrderBase.getOrderVersion());
        result.setBase(OrderBOTransHelper.baseDo2Bo(newOrderBase));
        List<OrderDiscountDO> newOrderDiscounts = newDO.getDiscounts();
        //保存优惠权限
        orderPermissionManager.saveDiscountPermission(oldOrderDiscounts, newOrderDiscounts);

        return result;
    }

    /**
     * Copies payDetail from the incoming valid dish-voucher pays onto stored pay rows with the
     * same pay number and reports whether any matched. Example: stored pays P1 and P2 with an
     * incoming voucher pay P2 updates only P2's extra, sets both rows on newDO and returns true.
     * With no match newDO's pays stay untouched and the result is false.
     */
    private boolean isUpdateOrderPay(Order order, OrderDO newDO) {
        boolean isUpdate = false;
        if (OrderPayUtil.checkHasDishVoucherPay(order)) {
            Map<String, OrderPay> originOrderPayMap = OrderPayUtils
                    .OrderPayListToPayNoMap(OrderPayUtil.getAllValidDishVoucherPay(order));
            // Pays are read from the database rather than the request, so only rows that already
            // exist are updated.
            List<OrderPayDO> newOrderPayList = payDao.queryByOrderId(newDO.getOrderId());
            if (CollectionUtils.isNotEmpty(newOrderPayList)) {
                for (OrderPayDO orderPayDO : newOrderPayList) {
                    OrderPay orderPay = originOrderPayMap.get(orderPayDO.getPayNo());
                    if (orderPay != null) {
                        orderPayDO.setExtra(FieldSetUtil.setExtra(orderPayDO.getExtra(), "payDetail",
                                orderPay.getPayDetail()));
                        isUpdate = true;
                    }
                }
            }
            if (isUpdate) {
                newDO.setPays(newOrderPayList);
            }
        }
        return isUpdate;
    }

    /**
     * 删除判断
     *
     * @param orderBaseDO
     */
    private void checkSnackDelete(OrderBaseDO orderBaseDO) throws SQLException {
        // Status must not exceed CREATED, there must be no VIP card (null or 0), no online pay of
        // the listed types in paying, refunding or paid state, and no goods already ordered or
        // cancelled. Each failure raises its own exception code.
        AssertUtil.assertTrue(orderBaseDO.getStatus() <= (OrderStatusEnum.CREATED.getStatus()),ExceptionCode.ORDER_STATUS_ILLEGAL);
        AssertUtil.assertTrue(orderBaseDO.getVipCardId() == null || orderBaseDO.getVipCardId() == 0, ExceptionCode.ORDER_VIP_IS_NOT_NULL);
        AssertUtil.assertTrue(CollectionUtils.isEmpty(payDao.queryByOrderIdAndPayTypeAndStatus(
                orderBaseDO.getOrderId(), CAN_REFUND_PAY_TYPES, CHECK_SNACK_DELETE_STATUS)), ExceptionCode.ORDER_ONLINE_PAY_NOT_CANCELED);
        AssertUtil.assertTrue(CollectionUtils.isEmpty(goodsDao.queryByOrderIdAndStatus(orderBaseDO.getOrderId(), Lists.newArrayList(
                GoodsStatusEnum.ORDER.getType(), GoodsStatusEnum.CANCEL.getType(), GoodsStatusEnum.ORDERCANCEL.getType()))), ExceptionCode.ORDER_DISH_STATUS_ILLEGAL);
    }

    /**
     * 取消判断
     *
     * @param orderBaseDO
     */
    private void checkSnackCancel(OrderBaseDO orderBaseDO) throws SQLException {
        // Same rules as checkSnackDelete, except the online-pay rule is delegated to
        // OrderService.checkHasOnlinePay.
        AssertUtil.assertTrue(orderBaseDO.getStatus() <= (OrderStatusEnum.CREATED.getStatus()), ExceptionCode.ORDER_STATUS_ILLEGAL);
        AssertUtil.assertTrue(orderBaseDO.getVipCardId() == null || orderBaseDO.getVipCardId() == 0, ExceptionCode.ORDER_VIP_IS_NOT_NULL);
        orderService.checkHasOnlinePay(orderBaseDO.getOrderId());
        AssertUtil.assertTrue(CollectionUtils.isEmpty(goodsDao.queryByOrderIdAndStatus(orderBaseDO.getOrderId(), Lists.newArrayList(
                GoodsStatusEnum.ORDER.getType(), GoodsStatusEnum.CANCEL.getType(), GoodsStatusEnum.ORDERCANCEL.getType()))), ExceptionCode.ORDER_DISH_STATUS_ILLEGAL);
    }


    /**
     * 正餐订单保存
     *
     * @param order
     * @param accountId
     * @return
     * @throws SQLException
     */
    @Transactional(moduleName = "Order")
    public Boolean dinnerSave(Order order, Integer accountId) throws SQLException {

        // The stored base is loaded first so the version and status check below runs before any
        // row is written.
        OrderBaseDO oldDO = baseDao.queryById(order.getOrderId());

        OrderUtil.checkOrderVersionAndStatus(oldDO, order.getOrderVersion(), OrderStatusEnum.CREATED.getStatus(),
                OrderStatusEnum.ORDERED.getStatus());

        // Goods are stamped with the stored order id and default to TEMP. The stored storage goods
        // are deleted and the incoming list is inserted, so the request fully replaces them. An
        // empty request just clears them.
        List<OrderGoodsDO> goodsDO = OrderBOTransHelper.goodsBos2Dos(order.getGoods(), order.getOrderId());
        resetGoodsStatusIfNullOrStorage(goodsDO, GoodsStatusEnum.TEMP.getType(), oldDO.getOrderId());
        goodsDao.deleteStorgeGoods(oldDO.getOrderId());
        if (CollectionUtils.isNotEmpty(goodsDO))
            goodsDao.batchSave(goodsDO);

        // Discounts follow the same replace pattern: default to STORAGE, delete stored storage
        // discounts, then batch-insert the incoming ones.
        List<OrderDiscountDO> discountDO = OrderBOTransHelper.discountBos2Dos(order.getDiscounts(), order.getOrderId());
        resetDiscountStatusIfNullOrStorage(discountDO, OrderDiscountStatusEnum.STORAGE.getStatus(), oldDO.getOrderId());
        discountDao.deleteStorageDiscounts(oldDO.getOrderId());
        if (CollectionUtils.isNotEmpty(discountDO))
            discountDao.batchSave(discountDO);

        //只更新更改人、更改时间、备注
        oldDO.setModifier(accountId);
        // Apart from the replaced goods and discounts, only modifier, modify time and comment
        // change; amounts and status on the base stay as stored.
        oldDO.setModifyTime(DateUtils.getTime());
        oldDO.setComment(order.getBase().getComment());
        //不更新version直接update
        baseDao.updateNotChangeVersion(oldDO);
        return true;
    }

    /**
     * 保存基础信息
     *
     * @param oldBase
     * @param newBase
     * @param poiId
     * @param accountId
     * @param deviceId
     * @return
     */
    private OrderBaseDO handleSnackBase(OrderBaseDO oldBase, OrderBaseDO newBase, Integer poiId, Integer accountId, Integer deviceId) {
        // A new order gets a local id, creator, creation time, device and POS source. The poiId
        // argument is not applied on this path.
        if (oldBase == null) {
            newBase.setOrderId(OrderUtil.generateLocalId());
            newBase.setCreator(accountId);
            newBase.setCreatedTime(DateUtils.getTime());
            newBase.setDeviceId(deviceId);
            newBase.setSource(OrderSourceEnum.POS.getSource());
        } else {
            // For an existing order the incoming fields are copied onto the stored row, and that
            // stored row is returned instead of newBase.
            this.setSnackBase(oldBase, newBase);
            oldBase.setModifyTime(DateUtils.getTime());
            oldBase.setModifier(accountId);
            newBase = oldBase;
        }
        // A null or 0 status defaults to CREATED, so a fresh cart always starts as CREATED.
        if (newBase.getStatus() == null || newBase.getStatus().equals(0)) {
            newBase.setStatus(OrderStatusEnum.CREATED.getStatus());
        }
        return newBase;
    }

    /**
     * Copies exactly these ten editable fields. Status, order number, VIP card and version are
     * never taken from the request here.
     */
    private void setSnackBase(OrderBaseDO oldDO, OrderBaseDO newDO) {
        oldDO.setComment(newDO.getComment());
        oldDO.setCustomerCount(newDO.getCustomerCount());
        oldDO.setType(newDO.getType());
        oldDO.setBusinessType(newDO.getBusinessType());
        oldDO.setSource(newDO.getSource());
        oldDO.setOddment(newDO.getOddment());
        oldDO.setAmount(newDO.getAmount());
        oldDO.setReceivable(newDO.getReceivable());
        oldDO.setAutoOddment(newDO.getAutoOddment());
        oldDO.setPickupNo(newDO.getPickupNo());
    }

    /**
     * Sets the order id on every goods row and replaces a null, 0 or TEMP status with the given
     * one. Example with status TEMP: [null, TEMP, 0] becomes [TEMP, TEMP, TEMP], while any other
     * status is left as is.
     */
    private void resetGoodsStatusIfNullOrStorage(List<OrderGoodsDO> goodsDOS, Integer status, String orderId) {
        if (CollectionUtils.isEmpty(goodsDOS)) {
            return;
        }
        for (OrderGoodsDO orderGoodsDO : goodsDOS) {
            orderGoodsDO.setOrderId(orderId);
            Integer goodStatus = orderGoodsDO.getStatus();
            if (goodStatus == null || goodStatus.equals(0) || goodStatus.equals(GoodsStatusEnum.TEMP.getType())) {
                orderGoodsDO.setStatus(status);
            }
        }
    }


    /**
     * Same rule for discounts: every row gets the order id, and a null, 0 or STORAGE status
     * becomes the given status.
     */
    private void resetDiscountStatusIfNullOrStorage(List<OrderDiscountDO> orderDiscountDOS, Integer status, String orderId) {
        if (CollectionUtils.isEmpty(orderDiscountDOS)) {
            return;
        }
        for (OrderDiscountDO discountDO : orderDiscountDOS) {
            discountDO.setOrderId(orderId);
            Integer discStatus = discountDO.getStatus();
            if (discStatus == null || discStatus.equals(0) || discStatus.equals(OrderDiscountStatusEnum.STORAGE.getStatus())) {
                discountDO.setStatus(status);
            }
        }
    }

    private boolean hasVipOrOnlinePay(Order order) throws SQLException {

        boolean flag = false;
        // A positive VIP card id is enough, and the pay query is skipped.
        if (order.getBase().getVipCardId() > 0L) {
            flag = true;
        }
        // 未使用会员卡时，检查是否存在线上支付
        if (!flag && StringUtils.isNotEmpty(order.getOrderId())) {
            if (CollectionUtils.isNotEmpty(payDao.queryByOrderIdAndPayTypeAndStatus(order.getOrderId(),
                    CAN_REFUND_PAY_TYPES, CHECK_SNACK_DELETE_STATUS))) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 校验订单是否为空（无菜品、优惠和支付）
     *
     * @param order
     * @return
     */
    private boolean isOrderEmpty(Order order) {
        // True only when goods, discounts and pays in the request are all empty or null.
        return CollectionUtils.isEmpty(order.getGoods()) && CollectionUtils.isEmpty(order.getDiscounts())
                && CollectionUtils.isEmpty(order.getPays());
    }

}
