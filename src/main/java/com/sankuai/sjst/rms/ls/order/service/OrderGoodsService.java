/*
 * Handles changes to the dishes of an order that is already in ORDERED status: returning dishes
 * and undoing a return, serving, line status, gifting, unpacking, weight, price and commission
 * edits, and moving dishes to another order. Most write paths follow the same steps. They validate
 * the request, load the order through OrderDao and check its version and status, then change
 * OrderGoodsDO rows. Next they convert the order to the Order business object, drop conflicting
 * discounts and recalculate amounts through OrderCalculateService. Finally they save the order and
 * pass on the version that orderDao.save returns. Operation logs go through OrderLogDao, and most
 * public operations post a change event once the save is done. The class keeps no state of its own
 * beyond its injected collaborators.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.GoodsCustomDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.util.UUIDUtils;
import com.sankuai.sjst.local.server.db.transaction.Transactional;
import com.sankuai.sjst.local.server.utils.CloneUtil;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsPackEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsPerformanceStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderLogConstant.OrderLogTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBatchDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDiscountDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDiscountDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderLogDO;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderDiscountHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderGoodsHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderLogHelper;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.manager.OrderPermissionManager;
import com.sankuai.sjst.rms.ls.order.pojo.SplitGoodsResult;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote;
import com.sankuai.sjst.rms.ls.order.to.GoodsCommissionModifyReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsCommissionModifyTO;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateTO;
import com.sankuai.sjst.rms.ls.order.to.GoodsPriceModifyReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsPriceModifyTO;
import com.sankuai.sjst.rms.ls.order.to.GoodsTransferReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsWeightModifyReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsWeightModifyTO;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;
import com.sankuai.sjst.rms.ls.order.util.FieldSetUtil;
import com.sankuai.sjst.rms.ls.order.util.NonNullLists;
import com.sankuai.sjst.rms.ls.order.util.OrderUtil;
import com.sankuai.sjst.rms.ls.permission.enums.ActionEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.GoodsActionEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountBatchApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountUpdateByGoodsParam;
import com.sankuai.sjst.rms.order.calculator.campaign.util.DiscountDetailBuilder;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.order.calculator.util.CalculateGsonUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.ORDER_DISH_COUNT_ILLEGAL;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.ORDER_DISH_DATA_ILLEGAL;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.ORDER_DISH_IS_EMPTY;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.ORDER_DISH_NOT_SERVING_CANNOT_LINE;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.ORDER_ID_IS_NULL;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.ORDER_IS_NULL;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.ORDER_NOT_EXIST;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.ORDER_VERSION_IS_NULL;

/**
 * 菜品服务
 */
@Singleton
@Log
@Slf4j
public class OrderGoodsService {

    @Inject
    OrderDao orderDao;

    @Inject
    OrderBaseDao orderBaseDao;

    @Inject
    OrderGoodsDao orderGoodsDao;

    @Inject
    OrderLogDao orderLogDao;

    @Inject
    OrderBatchDao orderBatchDao;

    @Inject
    OrderDiscountDao orderDiscountDao;

    /**
     * Recalculates order amounts and resolves conflicting discounts after goods change; most write
     * paths here call it just before saving the order.
     */
    @Inject
    OrderCalculateService orderCalculateService;

    @Inject
    OrderEventService orderEventService;

    @Inject
    AccountRemote accountRemote;

    /**
     * Supplies a new order number only when dishes are moved into a target order that is not yet
     * in ORDERED status (see fillOrderingInfo).
     */
    @Inject
    OrderNoService orderNoService;

    @Inject
    OrderKdsAdapterService orderKdsAdapterService;

    /**
     * Binds temporary authorization to return logs and records how discounts changed after
     * gifting.
     */
    @Inject
    OrderPermissionManager orderPermissionManager;

    @Inject
    ConfigServiceRemote configServiceRemote;

    /**
     * Receives the weight increases of weighed goods; its reply is stored on the BaseParam of the
     * weight update.
     */
    @Inject
    SellingOffRemote sellingOffRemote;

    @Inject
    public OrderGoodsService() {
    }

    /**
     * 退菜
     * 1、校验订单是否存在 拆单的菜品是否存在
     * 2、记录退菜日志
     * 3、将拆出来的菜品写入到order_goods表中
     * 4、修改订单信息并写入DB
     */
    public Order retreatGoods(GoodsOperateReq req, BaseParam baseParam) throws SQLException {
        // checkParam rejects a null request or a null dish list. An empty dish list is not
        // rejected here; it just leads to no dishes being returned.
        checkParam(req);
        OrderDO orderDO = orderDao.query(req.getOrderId());
        AssertUtil.assertNotNull(orderDO, ExceptionCode.ORDER_NOT_EXIST);
        OrderBaseDO orderBaseDO = orderDO.getBase();
        // Parent orders of a union need union groups on the returned dishes, so the flag is read
        // from the base before any row changes.
        boolean isParent = OrderUnionTypeEnum.PARENT.isEqual(orderBaseDO.getUnionType());

        //校验订单状态和订单版本号
        OrderUtil.checkOrderVersionAndStatus(orderBaseDO, req.getOrderVersion(), OrderStatusEnum.ORDERED.getStatus());

        //过滤出可退的商品 (下单)
        List<OrderGoodsDO> originGoodList = orderDO.getGoods();
        // An order with no goods rows fails here. After the filter below the list can still be
        // empty if no row is in ORDER status.
        AssertUtil.assertTrue(CollectionUtils.isNotEmpty(originGoodList), ORDER_DISH_IS_EMPTY);
        //过滤（下单）的菜品
        filterNonOrderGoodsList(originGoodList);

        //需要退的菜和剩余的菜
        SplitGoodsResult splitGoodsResult = OrderGoodsHelper.splitGoods(originGoodList, req.getDishList());
        // splitGoods matches the requested dishes against the ORDER-status rows. The split list
        // holds the portions to return; the remaining list holds what stays when a row is only
        // partly returned.
        List<OrderGoodsDO> remainingDishList = splitGoodsResult.getRemainingDishList();
        List<OrderGoodsDO> splitDishList = splitGoodsResult.getSplitDishList();

        //退菜 设置状态
        for (OrderGoodsDO orderGoodsDO : splitDishList) {
            // Returned portions become CANCEL rows carrying the request reason. The modify time is
            // set to 0 here, as it also is in cancelRetreatGoods and unpack.
            orderGoodsDO.setStatus(GoodsStatusEnum.CANCEL.getType());
            orderGoodsDO.setReason(req.getReason());
            orderGoodsDO.setModifyTime(0L);
        }

        if (isParent) {
            //设置下当前菜的union_group
            OrderGoodsHelper.genOrderGoodsUnionGroups(splitDishList);
        }

        //写入剩余ordergoods
        List<OrderGoodsDO> orderGoodsDOList = NonNullLists.union(remainingDishList, splitDishList);
        // Both lists are written in one call, so the reduced remainder and the new cancelled rows
        // are stored before the goods are re-read.
        orderGoodsDao.saveOrUpdate(orderGoodsDOList);

        //从DB中重新读取订单菜品
        orderDO.setGoods(orderGoodsDao.queryByOrderId(req.getOrderId()));

        //订单转为bo
        Order order = OrderBOTransHelper.do2Bo(orderDO);
        //去掉互斥的优惠券
        removeOrderConflictDiscounts(order);
        //再调用营销中心的接口去算一次
        orderCalculateService.calculateAmountWithAutoUseDishPayNoReduce(order);
        //更新订单信息
        OrderDO transOrderDO = OrderBOTransHelper.bo2Do(order);
        // orderDao.save returns the new order version. It is copied onto the returned order so the
        // caller holds the version that the next version check expects.
        int orderVersion = orderDao.save(transOrderDO);
        order.getBase().setOrderVersion(orderVersion);

        //退菜日志
        order.setGoods(OrderBOTransHelper.goodsDos2Bos(splitDishList));
        // Goods on the response are replaced after saving, so the response lists only the returned
        // dishes. The log rows are built from those same rows and tagged GOODS_BACK.
        addOrderRetreatLog(splitDishList, req, baseParam.getAccountId(), baseParam.getDeviceId(), baseParam.getDeviceType(), OrderLogTypeEnum.GOODS_BACK);
        //发送订单变更事件
        orderEventService.post(req.getOrderId());

        // The returned order carries the recalculated base and discounts of the full order but
        // only the returned dishes as goods.
        return order;
    }


    /**
     * 只保留下单状态的菜
     */
    private void filterNonOrderGoodsList(List<OrderGoodsDO> originGoodList) {
        // Removes through the iterator, so the list passed in shrinks in place. When that list is
        // the order's own goods list, the order object loses every row whose status is not ORDER.
        Iterator<OrderGoodsDO> iter = originGoodList.iterator();
        while (iter.hasNext()) {
            if (!ObjectsUtil.safeEquals(iter.next().getStatus(), GoodsStatusEnum.ORDER.getType())) {
                iter.remove();
            }
        }
    }

    /**
     * 增加退菜日志
     */
    private void addOrderRetreatLog(List<OrderGoodsDO> splitDishList, GoodsOperateReq req, int accountId,
                                    Integer deviceId, DeviceType deviceType, OrderLogTypeEnum orderLogTypeEnum) {
        // One set of log rows is built from the actual goods rows. The operator's account name is
        // looked up remotely for each call.
        List<OrderLogDO> list = OrderLogHelper.createOrderDishLog(splitDishList, req, orderLogTypeEnum, accountId,
                accountRemote.queryAccountName(accountId), deviceId, deviceType);
        // The GOODS_BACK action is bound to the new log ids for both return and undo-return logs,
        // whatever log type was passed in.
        orderPermissionManager.bindInterimAuthAction(ActionEnum.GOODS_BACK.getAction(), OrderLogHelper.getLogId(list));
        orderLogDao.batchSave(list);
    }

    /**
     * This is the only public operation here under the Order module's transaction annotation. The
     * row updates, base update and log write of one call all run inside it.
     */
    @Transactional(moduleName = "Order")
    public Order goodsOperate(GoodsOperateReq req, OrderLogTypeEnum orderLogTypeEnum, BaseParam baseParam) throws SQLException {
        checkParam(req);
        // Only the base is loaded; goods are read separately below, so filtering that list does
        // not touch any OrderDO.
        OrderBaseDO orderBaseDO = orderDao.queryBase(req.getOrderId());
        AssertUtil.assertNotNull(orderBaseDO, ExceptionCode.ORDER_NOT_EXIST);
        OrderUtil.checkOrderVersionAndStatus(orderBaseDO, req.getOrderVersion(), OrderStatusEnum.ORDERED.getStatus());
        List<OrderGoodsDO> originGoodList = orderGoodsDao.queryByOrderId(req.getOrderId());
        filterNonOrderGoodsList(originGoodList);

        // 过滤出需要操作的菜品信息
        SplitGoodsResult splitGoodsResult = OrderGoodsHelper.splitGoods(originGoodList, req.getDishList());
        List<OrderGoodsDO> needUpdateDishList = splitGoodsResult.getSplitDishList();
        List<OrderGoodsDO> updatedList = NonNullLists.union(splitGoodsResult.getRemainingDishList(), needUpdateDishList);
        switch (orderLogTypeEnum) {
            // serveGoods returns only rows that were not yet served, so the response becomes the
            // remaining rows plus newly served rows. serveComboGoods then scans the whole
            // ORDER-status list for combo parents whose children are all served.
            case GOODS_SERVE:
                needUpdateDishList = serveGoods(needUpdateDishList);
                updatedList = NonNullLists.union(splitGoodsResult.getRemainingDishList(), needUpdateDishList);
                serveComboGoods(originGoodList);
                // The base is written back without fields changed in this method. The response
                // version is read from orderBaseDO after this call.
                orderBaseDao.update(orderBaseDO);
                break;
            case GOODS_LINED:
                // Lined sets SERVED performance status. Each row must already be serving, or the
                // call fails with ORDER_DISH_NOT_SERVING_CANNOT_LINE after earlier rows were
                // written.
                linedGoods(needUpdateDishList, GoodsPerformanceStatusEnum.SERVED);
                linedComboGoods(originGoodList, GoodsPerformanceStatusEnum.SERVED);
                orderBaseDao.update(orderBaseDO);
                break;
            case GOODS_LINED_CANCEL:
                // Cancelling lined resets performance status to UNKNOWN with the same serving
                // precondition and the same combo-parent pass.
                linedGoods(needUpdateDishList, GoodsPerformanceStatusEnum.UNKNOWN);
                linedComboGoods(originGoodList, GoodsPerformanceStatusEnum.UNKNOWN);
                orderBaseDao.update(orderBaseDO);
                break;
            case GOODS_GIVE:
                // giveGoods loads and saves the full order itself and returns the new version.
                // That version replaces the base's version, and the base is not updated here.
                int orderVersion = giveGoods(req.getOrderId(), splitGoodsResult, req.getReason(), baseParam);
                orderBaseDO.setOrderVersion(orderVersion);
                break;
            case GOODS_UNPACK:
                // Unpack saves the order itself; the response goods are only the rows under the
                // requested dish numbers.
                UnPackResult unPackResult = unpack(originGoodList, req, baseParam);
                updatedList = unPackResult.getResult();
                orderBaseDO.setOrderVersion(unPackResult.getOrderVersion());
                break;
            default:
                break;
        }

        Order order = new Order();
        order.setOrderVersion(orderBaseDO.getOrderVersion());
        order.setGoods(OrderBOTransHelper.goodsDos2Bos(updatedList));

        // A log is written for every log type, including types that reach the default branch and
        // change nothing.
        addOrderDishLog(req, orderLogTypeEnum, orderBaseDO, baseParam.getAccountId(), baseParam.getDeviceId(), baseParam.getDeviceType());

        return order;
    }

    /**
     * Pairs the rows touched by unpack with the order version that the final order save returned.
     */
    @NoArgsConstructor
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    static class UnPackResult {

        //结果
        private List<OrderGoodsDO> result;

        /**
         * Version returned by orderDao.save after recalculation; goodsOperate copies it to the
         * base so it ends up in the response.
         */
        private int orderVersion;
    }

    /**
     * Every row under a requested dish number is marked UN_PACK. Rows of BOX type that are still
     * in ORDER status are also cancelled and stamped with the operator as modifier.
     */
    private UnPackResult unpack(List<OrderGoodsDO> originGoodList, GoodsOperateReq req, BaseParam baseParam) throws SQLException {
        //符合条件的goods
        List<OrderGoodsDO> result = new ArrayList<>();

        //变成map 从order中寻找需要操作的菜
        Map<String, List<OrderGoodsDO>> goodsMap = OrderGoodsHelper.convertToMap(originGoodList);
        for (GoodsOperateTO goodsOperateTO : req.getDishList()) {
            // convertToMap groups rows by dish number; numbers not present in the order are
            // skipped without error.
            List<OrderGoodsDO> orderGoodsDOList = goodsMap.get(goodsOperateTO.getNo());
            //过滤需要操作的菜
            if (!CollectionUtils.isEmpty(orderGoodsDOList)) {
                //设置为拆分状态 + 同时修改下单的菜
                for (OrderGoodsDO orderGoodsDO : orderGoodsDOList) {
                    orderGoodsDO.setPack(GoodsPackEnum.UN_PACK.getType());
                    if (ObjectsUtil.safeEquals(GoodsTypeEnum.BOX.getType(), orderGoodsDO.getType())
                            && ObjectsUtil.safeEquals(GoodsStatusEnum.ORDER.getType(), orderGoodsDO.getStatus())) {
                        //打包盒的菜品设为退菜
                        orderGoodsDO.setModifyTime(0L);
                        orderGoodsDO.setModifier(baseParam.getAccountId());
                        orderGoodsDO.setStatus(GoodsStatusEnum.CANCEL.getType());
                    }
                }
                // The whole filtered list is written once for each matching requested number. For
                // example, three matching numbers mean three writes, and the last one carries
                // every change.
                orderGoodsDao.updateBatch(originGoodList);
                result.addAll(orderGoodsDOList);
            }
        }
        //再调用营销中心的接口去算一次
        Order order = OrderBOTransHelper.do2Bo(orderDao.query(req.getOrderId()));
        removeOrderConflictDiscounts(order);
        // Unpack uses calculateAmountWithNoReduce, while the other write paths here use
        // calculateAmountWithAutoUseDishPayNoReduce.
        orderCalculateService.calculateAmountWithNoReduce(order);
        //更新订单信息
        int orderVersion = orderDao.save(OrderBOTransHelper.bo2Do(order));
        UnPackResult unPackResult = new UnPackResult();
        unPackResult.setResult(result);
        unPackResult.setOrderVersion(orderVersion);
        return unPackResult;
    }


    /**
     * 取消退菜
     *
     * @param req      请求参数
     * @param baseParam 设备信息
     * @return 返回菜品信息
     * @throws SQLException 数据库异常
     */
    public Order cancelRetreatGoods(GoodsOperateReq req, BaseParam baseParam) throws SQLException {
        // No goods filter is applied here, so cancelled rows stay visible for lookup by dish
        // number.
        checkParam(req);
        OrderDO orderDO = orderDao.query(req.getOrderId());

        AssertUtil.assertNotNull(orderDO, ExceptionCode.ORDER_NOT_EXIST);

        OrderUtil.checkOrderVersionAndStatus(orderDO.getBase(), req.getOrderVersion(),
                OrderStatusEnum.ORDERED.getStatus());

        //订单的菜品
        List<OrderGoodsDO> originGoodList = orderDO.getGoods();
        AssertUtil.assertTrue(CollectionUtils.isNotEmpty(originGoodList), ORDER_DISH_IS_EMPTY);

        //变成map 从order中寻找需要操作的菜
        Map<String, List<OrderGoodsDO>> goodsMap = OrderGoodsHelper.convertToMap(originGoodList);
        //记录已取消退菜的菜品
        List<OrderGoodsDO> cancelDishList = Lists.newArrayList();
        for (GoodsOperateTO goodsOperateTO : req.getDishList()) {
            List<OrderGoodsDO> orderGoodsDOList = goodsMap.get(goodsOperateTO.getNo());
            //过滤需要操作的菜
            if (CollectionUtils.isNotEmpty(orderGoodsDOList)) {
                //记录 退回为下单的菜 + 同时修改下单的菜
                for (OrderGoodsDO orderGoodsDO : orderGoodsDOList) {
                    // Only CANCEL rows under a requested number go back to ORDER; rows in other
                    // states are ignored. The status must be non-null, since equals is called on
                    // it.
                    if (orderGoodsDO.getStatus().equals(GoodsStatusEnum.CANCEL.getType())) {
                        orderGoodsDO.setStatus(GoodsStatusEnum.ORDER.getType());
                        orderGoodsDO.setModifyTime(0L);
                        cancelDishList.add(orderGoodsDO);
                    }
                }
            }
        }

        // If none of the requested dishes had a CANCEL row, the call fails here before anything is
        // saved.
        AssertUtil.assertTrue(CollectionUtils.isNotEmpty(cancelDishList), ORDER_DISH_IS_EMPTY);

        //原来的订单转为bo
        Order order = OrderBOTransHelper.do2Bo(orderDO);
        //去掉互斥的优惠券
        removeOrderConflictDiscounts(order);
        //再调用营销中心的接口去算一次
        orderCalculateService.calculateAmountWithAutoUseDishPayNoReduce(order);
        //更新订单信息
        OrderDO transOrderDO = OrderBOTransHelper.bo2Do(order);
        // No orderGoodsDao call is made, so the status changes reach the database only through
        // this save of the converted order.
        int orderVersion = orderDao.save(transOrderDO);
        order.getBase().setOrderVersion(orderVersion);

        //取消退菜日志
        order.setGoods(OrderBOTransHelper.goodsDos2Bos(cancelDishList));
        // The undo is logged under GOODS_BACK_CANCEL, and the log rows are built from the rows
        // moved back to ORDER.
        addOrderRetreatLog(cancelDishList, req, baseParam.getAccountId(), baseParam.getDeviceId(), baseParam.getDeviceType(), OrderLogTypeEnum.GOODS_BACK_CANCEL);
        //发送订单变更事件
        orderEventService.post(req.getOrderId());
        return order;
    }

    /**
     * 菜品赠送
     * 1、将需要赠送的菜品落地
     * 2、发送营销修改订单 同时写入商品中间的优惠券
     * 3、将订单信息落地
     *
     * @param orderId         订单id
     * @param splitGoodsResult 需要赠送商品的信息
     * @param reason           赠送原因
     * @param baseParam        基础参数
     * @return 订单版本号
     * @throws SQLException 数据库异常
     */
    private Integer giveGoods(String orderId, SplitGoodsResult splitGoodsResult, String reason, BaseParam baseParam) throws SQLException {
        // Loaded again by id because goodsOperate read only the base. The discount rows are kept
        // as originDiscount before any change so the permission record can compare before and
        // after.
        OrderDO orderDO = orderDao.query(orderId);
        List<OrderDiscountDO> originDiscount = orderDO.getDiscounts();

        // Union groups are set on the gifted portions before they are first written.
        if (OrderUnionTypeEnum.PARENT.isEqual(orderDO.getBase().getUnionType())) {
            //设置下当前拆单的union_group
            OrderGoodsHelper.genOrderGoodsUnionGroups(splitGoodsResult.getSplitDishList());
        }
        List<OrderGoodsDO> splitDishList = splitGoodsResult.getSplitDishList();

        // Remaining rows are written only when a row was actually split; otherwise only the gifted
        // rows are saved.
        if (splitGoodsResult.isSplitHappened()) {
            //拆单时 把剩余的菜品写入
            orderGoodsDao.saveOrUpdate(splitGoodsResult.getRemainingDishList());
        }

        //先入库
        orderGoodsDao.saveOrUpdate(splitDishList);

        //从DB中读出订单信息表发送给营销中心
        orderDO.setGoods(orderGoodsDao.queryByOrderId(orderId));
        //变成bo
        Order order = OrderBOTransHelper.do2Bo(orderDO);

        //团整单赠送 现在只支持团整单
        List<AbstractDiscountDetail> discountDetailList = new ArrayList<>();
        //符合条件的映射 给帅选出来的备用 记录下映射关系
        List<String> noList = new ArrayList<>();
        // Only rows whose number equals their own parent number get a present detail. A row
        // numbered A with parentNo B is still saved but is not gifted.
        for (OrderGoodsDO orderGoodsDO : splitDishList) {
            //团整单赠送
            if (ObjectsUtil.safeEquals(orderGoodsDO.getNo(), orderGoodsDO.getParentNo())) {
                discountDetailList.add(DiscountDetailBuilder.buildCustomGoodsPresentDetail(orderGoodsDO.getNo()));
                noList.add(orderGoodsDO.getNo());
            }
        }

        //记录当前优惠券状态
        Map<String, OrderDiscount> currentDiscountMap = OrderDiscountHelper.recordDiscountInfo(order);

        //调用营销的部分
        DiscountBatchApplyParam discountBatchApplyParam = new DiscountBatchApplyParam();
        // The batch holds one present detail per qualifying row. An empty batch is still sent with
        // the order.
        discountBatchApplyParam.setDiscountList(discountDetailList);
        discountBatchApplyParam.setReason(reason);
        discountBatchApplyParam.setOrder(order);
        discountBatchApplyParam.setForce(true);
        //计算订单赠送菜品的总优惠以及作用到每个菜上的优惠信息
        Order orderNew = DiscountCalculator.getInstance().batchApplyDiscount(discountBatchApplyParam).getOrder();

        //恢复优惠券的状态
        OrderDiscountHelper.recoveryDiscountInfo(orderNew, currentDiscountMap);
        //设置赠送优惠的方案状态
        if (CollectionUtils.isNotEmpty(orderNew.getDiscounts())) {
            // After restoring, only custom GOODS_PRESENT discounts whose detail names a gifted
            // dish number are set to PLACE. For example, with noList [7], a present on dish 7
            // becomes PLACE while a present on dish 9 keeps its restored status.
            for (OrderDiscount orderDiscount : orderNew.getDiscounts()) {
                if (Objects.equals(DiscountMode.CUSTOM.getValue(), orderDiscount.getMode())
                        && Objects.equals(CustomType.GOODS_PRESENT.getValue(), orderDiscount.getType())) {
                    //多菜的时候 前面用了一部分 后面全给 会存在部分赠送到
                    GoodsCustomDetail goodsCustomDetail = GsonUtil.json2T(orderDiscount.getDetail(),
                            GoodsCustomDetail.class);
                    if (noList.contains(goodsCustomDetail.getGoodsNo())) {
                        orderDiscount.setStatus(OrderDiscountStatusEnum.PLACE.getStatus());
                    }
                }
            }
        }

        //再计算一次订单金额
        orderCalculateService.calculateAmountWithAutoUseDishPayNoReduce(orderNew);
        //组装orderDO信息 并入库
        OrderDO transOrderDO = OrderBOTransHelper.bo2Do(orderNew);
        // The returned version becomes the base version in goodsOperate's response.
        int orderVersion = orderDao.save(transOrderDO);
        //记录优惠的使用
        orderPermissionManager.saveDiscountPermission(originDiscount, transOrderDO.getDiscounts());
        return orderVersion;
    }

    /**
     * 用拆分结果替换订单中对应编号的菜品
     */
    private void mergeOrderGoodsFromSplitResult(OrderDO orderDO, SplitGoodsResult splitGoodsResult) {
        // Rows whose number appears in either result list are dropped from the order, then both
        // lists are appended. For example, goods [A, B] with remaining [A1] and split [A2], where
        // A1 and A2 share A's number, end as [B, A1, A2].
        List<OrderGoodsDO> remainingDishList = splitGoodsResult.getRemainingDishList();
        List<OrderGoodsDO> splitDishList = splitGoodsResult.getSplitDishList();
        List<OrderGoodsDO> changedGoodsList = NonNullLists.union(remainingDishList, splitDishList);
        ImmutableList<String> changedNoList = FluentIterable.from(changedGoodsList)
                .transform(new Function<OrderGoodsDO, String>() {
                    @Override
                    public String apply(OrderGoodsDO orderGoodsDO) {
                        return orderGoodsDO.getNo();
                    }
                }).toList();
        // Removing through the list iterator needs the order's goods list to be modifiable.
        ListIterator<OrderGoodsDO> iter = orderDO.getGoods().listIterator();
        while (iter.hasNext()) {
            if (changedNoList.contains(iter.next().getNo())) {
                iter.remove();
            }
        }
        orderDO.setGoods(NonNullLists.union(orderDO.getGoods(), remainingDishList, splitDishList));
    }

    /**
     * 去掉订单中互斥的优惠
     */
    private void removeOrderConflictDiscounts(Order order) throws SQLException {
        // Conflicts are checked at the current time. handleConflictDiscount changes the order it
        // is given, since nothing is returned here.
        List<ConflictDiscountDetailInfo> conflictInfoList = DiscountCalculator.getInstance()
                .checkOrderConflicts(order, DateUtils.currentTime());
        orderCalculateService.handleConflictDiscount(order, conflictInfoList);
    }

    /**
     * 增加菜品操作日志
     */
    private void addOrderDishLog(GoodsOperateReq req, OrderLogTypeEnum orderLogTypeEnum, OrderBaseDO orderBaseDO,
                                 int accountId, Integer deviceId, DeviceType deviceType) {
        // Unlike the return log, this log is built from the request and the order id rather than
        // from changed rows, and it binds no authorization.
        List<OrderLogDO> list = OrderLogHelper.createOrderDishLog(req, orderBaseDO.getOrderId(), orderLogTypeEnum,
                accountId, accountRemote.queryAccountName(accountId), deviceId, deviceType);
        orderLogDao.batchSave(list);
    }


    /**
     * 将菜品 lined
     *
     * @param orderDishlist 菜品列表
     */
    private void linedGoods(List<OrderGoodsDO> orderDishlist, GoodsPerformanceStatusEnum linedStatus) {
        // Each row is checked and written as it is visited, so one failing row stops the loop
        // after the earlier rows were already updated.
        for (OrderGoodsDO orderGoodsDO : orderDishlist) {
            linedSingleGoods(orderGoodsDO, linedStatus);
        }
    }

    private void linedComboGoods(List<OrderGoodsDO> originGoodList, GoodsPerformanceStatusEnum linedStatus) {
        //get goods which are not lined
        Map<String, List<OrderGoodsDO>> goodsMap = OrderGoodsHelper.convertToMap(originGoodList);
        List<OrderGoodsDO> updatedGoodsDO;
        for (Map.Entry<String, List<OrderGoodsDO>> entry : goodsMap.entrySet()) {
            updatedGoodsDO = entry.getValue();
            OrderGoodsDO parentDO = updatedGoodsDO.get(0);
            if (parentDO.getIsCombo()) {
                // A parent already at the target status is skipped.
                if (checkGoodsPerformanceStatus(parentDO, linedStatus)) {
                    continue;
                }
                // The parent changes only when every other row of the group is already at the
                // target status. For example, with [P, c1 SERVED, c2 UNKNOWN] and target SERVED,
                // the loop stops at c2 and P is left as it is. A group holding only P leaves
                // toUpdate true.
                boolean toUpdate = true;
                for (int i = 1; i < updatedGoodsDO.size(); i++) {
                    toUpdate = checkGoodsPerformanceStatus(updatedGoodsDO.get(i), linedStatus);
                    if (!toUpdate) {
                        break;
                    }
                }
                if (toUpdate) {
                    // The parent must also be serving, or the serving assertion in
                    // linedSingleGoods fails.
                    linedSingleGoods(parentDO, linedStatus);
                }
            }
        }
    }

    private void linedSingleGoods(OrderGoodsDO orderGoodsDO, GoodsPerformanceStatusEnum linedStatus) {
        // Lined status is only allowed on rows that are serving. The row is written at once with
        // orderGoodsDao.update.
        AssertUtil.assertTrue(orderGoodsDO.getServing(), ORDER_DISH_NOT_SERVING_CANNOT_LINE);
        orderGoodsDO.setPerformanceStatus(linedStatus.getType());
        orderGoodsDao.update(orderGoodsDO);
    }

    private boolean checkGoodsPerformanceStatus(OrderGoodsDO orderGoodsDO, GoodsPerformanceStatusEnum performanceStatusEnum) {
        return ObjectsUtil.safeEquals(performanceStatusEnum.getType(), orderGoodsDO.getPerformanceStatus());
    }

    /**
     * 设置菜品状态为上菜
     *
     * @param orderGoodsDO 设置为上菜状态
     */
    private void serveSingleGoods(OrderGoodsDO orderGoodsDO) {
        // Sets the serving flag and writes the row immediately.
        orderGoodsDO.setServing(true);
        orderGoodsDao.update(orderGoodsDO);
    }

    /**
     * 上菜
     * @param orderDishlist 菜品列表
     * @return 修改的这批菜
     */
    private List<OrderGoodsDO> serveGoods(List<OrderGoodsDO> orderDishlist) {
        List<OrderGoodsDO> servedGoods = Lists.newArrayList();
        for (OrderGoodsDO orderGoodsDO : orderDishlist) {
            //如果已经上菜则不执行
            boolean isServing = ObjectsUtil.getBooleanValue(orderGoodsDO.getServing(), false);
            if (!isServing) {
                serveSingleGoods(orderGoodsDO);
                servedGoods.add(orderGoodsDO);
            }
        }
        // Holds only the rows changed by this call, which goodsOperate returns in place of the
        // whole matched list.
        return servedGoods;
    }

    /**
     * 如果套餐下所有子菜品都是上菜状态，将套餐菜品设置为上菜状态
     */
    private void serveComboGoods(List<OrderGoodsDO> originGoodList) {
        // Groups are keyed by dish number, with the first row taken as the parent and the rest as
        // its children.
        Map<String, List<OrderGoodsDO>> goodsMap = OrderGoodsHelper.convertToMap(originGoodList);
        List<OrderGoodsDO> orderGoodsDOList;
        for (Map.Entry<String, List<OrderGoodsDO>> entry : goodsMap.entrySet()) {
            orderGoodsDOList = entry.getValue();
            int size = NonNullLists.size(orderGoodsDOList);
            if (size > 0) {
                OrderGoodsDO parent = orderGoodsDOList.get(0);
                // Only a combo parent that is not yet serving is considered; a null combo flag
                // counts as not a combo.
                if (Boolean.TRUE.equals(parent.getIsCombo()) && isGoodsNotServing(parent)) {
                    //有一个子菜品未处于上菜状态就退出循环
                    boolean shouldSetToServing = true;
                    // The first child that is not serving stops the scan. For example, [P, c1
                    // served, c2 not] leaves P unserved, while [P, c1 served, c2 served] serves P.
                    for (int i = 1; i < size; i++) {
                        if (isGoodsNotServing(orderGoodsDOList.get(i))) {
                            shouldSetToServing = false;
                            break;
                        }
                    }
                    //将未上菜的套餐设置为上菜状态
                    if (shouldSetToServing) {
                        serveSingleGoods(parent);
                    }
                }
            }
        }
    }

    /**
     * A null serving flag is treated as not serving.
     */
    private boolean isGoodsNotServing(OrderGoodsDO goodsDO) {
        return !Boolean.TRUE.equals(goodsDO.getServing());
    }

    private void checkParam(GoodsOperateReq req) {
        // A null request fails with the same code as a missing order id.
        AssertUtil.assertNotNull(req, ORDER_ID_IS_NULL);
        OrderHelper.checkParam(req.getOrderId(), req.getOrderVersion());
        AssertUtil.assertNotNull(req.getDishList(), ORDER_DISH_IS_EMPTY);
    }

    private void checkTransParam(GoodsTransferReq req) {
        // Same checks as checkParam, but for a transfer request, whose dishes come from getDishes.
        AssertUtil.assertNotNull(req, ORDER_ID_IS_NULL);
        OrderHelper.checkParam(req.getOrderId(), req.getOrderVersion());
        AssertUtil.assertNotNull(req.getDishes(), ORDER_DISH_IS_EMPTY);
    }


    /**
     * Used by updateGoodsCommission to check the id and version directly rather than through
     * OrderHelper.
     */
    private void checkParam(String orderId, int orderVersion) {
        AssertUtil.assertNotNull(orderId, ORDER_ID_IS_NULL);
        AssertUtil.assertNotNull(orderVersion, ORDER_VERSION_IS_NULL);
    }

    /**
     * 更新称重单品重量
     */
    public int updateGoodsWeight(GoodsWeightModifyReq modifyReq, BaseParam baseParam) throws SQLException {
        // Weight updates change only weighed goods in the converted order. The increases are
        // reported to sellingOffRemote, and the whole order is recalculated and saved.
        AssertUtil.assertNotNull(modifyReq, ORDER_ID_IS_NULL);
        OrderHelper.checkParam(modifyReq.getOrderId(), modifyReq.getOrderVersion());
        //校验订单重量
        checkGoodsWeightValid(modifyReq.getGoods());
        //组装订单信息
        OrderDO orderDO = orderDao.query(modifyReq.getOrderId());
        // Requires the order to exist, to have goods rows and to pass the version and
        // ORDERED-status check.
        checkOrderGoodsAndStatus(orderDO, modifyReq.getOrderVersion());
        //将DO信息变成BO信息
        Order order = OrderBOTransHelper.do2Bo(orderDO);
        // Goods in the business object are changed in place. The list that comes back holds only
        // weight increases, one clone per increased dish.
        List<OrderGoods> weightDecrease = updateOrderGoodsWeight(order.getGoods(), modifyReq.getGoods());
        // The remote reply is kept on baseParam under notify-reduce for the caller; an empty
        // increase list is still sent.
        baseParam.setNotifyReduceMsg(sellingOffRemote.reduce(weightDecrease));
        //校验优惠券是否有冲突 有冲突则去掉
        removeOrderConflictDiscounts(order);
        orderCalculateService.calculateAmountWithAutoUseDishPayNoReduce(order);

        //组装订单信息DO并入库
        OrderDO transOrderDO = OrderBOTransHelper.bo2Do(order);
        // The recalculated order is saved and the new version is returned; nothing is logged for a
        // weight change.
        int orderVersion = orderDao.save(transOrderDO);
        //发送订单变更事件
        orderEventService.post(modifyReq.getOrderId());
        return orderVersion;
    }

    /**
     * 更新下单商品的提成人员
     *
     * @return orderVersion
     */
    public int updateGoodsCommission(GoodsCommissionModifyReq modifyReq, BaseParam baseParam) throws SQLException {
        // Commission edits change only the extra JSON of matched rows; no discount or amount
        // recalculation runs, unlike weight and price changes.
        AssertUtil.assertNotNull(modifyReq, ORDER_ID_IS_NULL);
        checkParam(modifyReq.getOrderId(), modifyReq.getOrderVersion());
        AssertUtil.assertNotNull(modifyReq.getGoods(), ORDER_DISH_IS_EMPTY);

        OrderDO orderDO = orderDao.query(modifyReq.getOrderId());
        AssertUtil.assertNotNull(orderDO, ORDER_IS_NULL);
        AssertUtil.assertTrue(CollectionUtils.isNotEmpty(orderDO.getGoods()), ORDER_DISH_IS_EMPTY);
        OrderUtil.checkOrderVersionAndStatus(orderDO.getBase(), modifyReq.getOrderVersion(), OrderStatusEnum.ORDERED.getStatus());

        // Rows are keyed by dish number; requested numbers that match no row are skipped at the
        // null check below.
        Map<String, OrderGoodsDO> doMap = OrderGoodsHelper.getGoodsDoMap(orderDO.getGoods());
        // All edited rows of one call share a single modify timestamp.
        long now = DateUtils.getTime();
        for (GoodsCommissionModifyTO to : modifyReq.getGoods()) {
            OrderGoodsDO orderGoodsDO = doMap.get(to.getNo());
            if (orderGoodsDO != null) {
                orderGoodsDO.setModifyTime(now);
                // An empty or null staff list clears the commissionStaffIds key; otherwise the
                // list is written under that key. Other keys in extra stay.
                if (CollectionUtils.isEmpty(to.getCommissionStaffIds())) {
                    orderGoodsDO.setExtra(FieldSetUtil.clearExtra(orderGoodsDO.getExtra(), "commissionStaffIds"));
                } else {
                    orderGoodsDO.setExtra(FieldSetUtil.setExtra(orderGoodsDO.getExtra(), "commissionStaffIds", to.getCommissionStaffIds()));
                }
            }
        }

        // Goods are saved through updateOrderGoods, and its version is returned; the event is
        // posted after the write.
        int orderVersion = orderDao.updateOrderGoods(orderDO);
        orderEventService.post(modifyReq.getOrderId());
        return orderVersion;
    }

    private void checkGoodsWeightValid(List<GoodsWeightModifyTO> weightModifyTOS) {
        AssertUtil.assertNotNull(weightModifyTOS, ORDER_DISH_IS_EMPTY);
        for (GoodsWeightModifyTO modifyTO : weightModifyTOS) {
            // Every weight must be above zero, so 0 is rejected with ORDER_DISH_COUNT_ILLEGAL. The
            // whole list is checked before the order is loaded.
            AssertUtil.assertTrue(modifyTO.getWeight() > 0, ORDER_DISH_COUNT_ILLEGAL);
        }
    }

    /**
     * 更新订单称重商品的重量
     *
     * @param orderGoodsList
     *            订单称重商品
     * @param weightModifyTOS
     *            修改后的重量
     * @return 重量增加部分的商品
     */
    private List<OrderGoods> updateOrderGoodsWeight(List<OrderGoods> orderGoodsList, List<GoodsWeightModifyTO> weightModifyTOS) {
        // The list of increases can hold at most one entry per request item.
        List<OrderGoods> weightAdd = Lists.newArrayListWithCapacity(weightModifyTOS.size());
        // This map comes from the calculator package's OrderGoodsHelper, not the order helper
        // imported above, and works on business objects keyed by dish number.
        Map<String, OrderGoods> goodsMap = com.sankuai.sjst.rms.order.calculator.campaign.OrderGoodsHelper.buildOrderGoodsMap(orderGoodsList);
        long now = DateUtils.getTime();
        for (GoodsWeightModifyTO to : weightModifyTOS) {
            OrderGoods goods = goodsMap.get(to.getNo());
            // Numbers not in the order are skipped, and non-weighed goods are left untouched and
            // give no entry.
            if (goods == null) {
                continue;
            }
            //只处理称重商品
            if (goods.isIsWeight()) {
                // Only a rise creates an entry. The deep clone carries the difference as its
                // weight, so the order's goods are not aliased. For example, 1.5 raised to 2.0
                // records 0.5, while 2.0 lowered to 1.0 records nothing.
                if (to.getWeight() > goods.getWeight()) {
                    //记录增加的重量
                    OrderGoods weightChange = CloneUtil.<OrderGoods>deepClone(goods).setWeight(to.getWeight() - goods.getWeight());
                    weightAdd.add(weightChange);
                }
                // The new weight is set whether it rose or fell.
                goods.setWeight(to.getWeight());
                goods.setModifyTime(now);
                final Map extra;
                // Blank extra starts a fresh map; otherwise the JSON is parsed, weightConfirmed is
                // set to 1, and the result is serialised back, keeping the other keys.
                if (StringUtils.isNotBlank(goods.getExtra())) {
                    extra = GsonUtil.json2T(goods.getExtra(), Map.class);
                } else {
                    extra = new HashMap<>();
                }
                extra.put("weightConfirmed", 1);
                goods.setExtra(GsonUtil.t2Json(extra));
            }
        }
        return weightAdd;
    }

    public int modifyGoodsPrice(GoodsPriceModifyReq modifyReq, BaseParam baseParam) throws SQLException {
        AssertUtil.assertNotNull(modifyReq, ORDER_ID_IS_NULL);
        OrderHelper.checkParam(modifyReq.getOrderId(), modifyReq.getOrderVersion());
        //设置金额合理性校验
        checkGoodsPriceValid(modifyReq.getGoods());
        OrderDO orderDO = orderDao.query(modifyReq.getOrderId());
        checkOrderGoodsAndStatus(orderDO, modifyReq.getOrderVersion());

        Order order = OrderBOTransHelper.do2Bo(orderDO);
        // Prices are overwritten in the business object, and non-ORDER rows are skipped inside
        // updateOrderGoodsPrice.
        updateOrderGoodsPrice(order.getGoods(), modifyReq.getGoods());
        //校验优惠券是否有冲突 有冲突则去掉
        OrderCalculateService.removeOrderConflictDiscounts(order, GoodsActionEnum.CHANGE);

        // Conflicts were removed through OrderCalculateService's static helper with the CHANGE
        // goods action, not through this class's own removeOrderConflictDiscounts.
        orderCalculateService.calculateAmountWithAutoUseDishPayNoReduce(order);
        OrderDO retOrderDO = OrderBOTransHelper.bo2Do(order);
        // The repriced order is saved and the new version is returned; nothing is logged for a
        // price change.
        int orderVersion = orderDao.save(retOrderDO);
        //发送订单变更事件
        orderEventService.post(modifyReq.getOrderId());
        return orderVersion;
    }

    /**
     * Shared by the weight and price updates: the order must exist, have goods, and match the
     * version while in ORDERED status.
     */
    private void checkOrderGoodsAndStatus(OrderDO orderDO, int orderVersion) {
        AssertUtil.assertNotNull(orderDO, ORDER_IS_NULL);
        AssertUtil.assertTrue(CollectionUtils.isNotEmpty(orderDO.getGoods()), ORDER_DISH_IS_EMPTY);
        //校验订单版本和状态
        OrderUtil.checkOrderVersionAndStatus(orderDO.getBase(), orderVersion,
                OrderStatusEnum.ORDERED.getStatus());
    }

    /**
     * 订单商品修改后的金额进行覆盖
     *
     * @param goods 已存的订单商品
     * @param modifyList  修改后的订单商品
     */
    private void updateOrderGoodsPrice(List<OrderGoods> goods, List<GoodsPriceModifyTO> modifyList) {
        // Guava's uniqueIndex throws IllegalArgumentException when two entries share a dish
        // number, so duplicate numbers in one request fail before any price changes.
        Map<String, GoodsPriceModifyTO> changedGoods = Maps.uniqueIndex(modifyList, new Function<GoodsPriceModifyTO, String>() {
            @Override
            public String apply(GoodsPriceModifyTO goodsPriceModifyTO) {
                return goodsPriceModifyTO.getNo();
            }
        });
        for (OrderGoods orderGoods : goods) {
            if (changedGoods.containsKey(orderGoods.getNo())) {
                // Rows under a requested number that are not in ORDER status are logged and
                // skipped; their price stays.
                if (GoodsStatusEnum.ORDER.getType().intValue() != orderGoods.getStatus()) {
                    log.warn("菜品改价，菜品状态非下单状态，过滤。no: {}, status:{}", orderGoods.getNo(), orderGoods.getStatus());
                    continue;
                }
                orderGoods.setPrice((changedGoods.get(orderGoods.getNo()).getPrice()));
            }
        }
    }

    private void checkGoodsPriceValid(List<GoodsPriceModifyTO> goodsPriceTOList) {
        AssertUtil.assertNotNull(goodsPriceTOList, ORDER_DISH_IS_EMPTY);
        for (GoodsPriceModifyTO goodsPriceTO : goodsPriceTOList) {
            // A price of 0 is allowed; only negative prices are rejected with
            // ORDER_DISH_DATA_ILLEGAL.
            AssertUtil.assertTrue(goodsPriceTO.getPrice() >= 0, ORDER_DISH_DATA_ILLEGAL);
        }
    }

    /**
     * 转移菜品
     * 1、校验订单信息是否正确
     * 2、去掉源订单互斥的优惠
     * 3、写入DB并返回订单信息
     *
     * @param targetOrderId 转移的目标订单
     * @return Order
     */
    public Order transferDish(GoodsTransferReq req, String targetOrderId, BaseParam baseParam) throws SQLException {
        //校验参数
        OrderDO orderDO = checkTransfer(req);
        // The target is only checked for existence here; it is read again and changed after the
        // source order has been saved.
        AssertUtil.assertNotNull(orderDao.query(targetOrderId), ORDER_NOT_EXIST);

        //需要迁移的菜 和 剩余的菜
        Map<String, SplitGoodsResult> splitGoodsResultMap = OrderGoodsHelper.splitGoodsToMap(orderDO.getGoods(), req.getDishes());
        // Rows and discounts from all split results are pooled so the source and the target can
        // each be written once.
        List<OrderGoodsDO> remaining = Lists.newArrayList();
        List<OrderGoodsDO> split = Lists.newArrayList();
        List<OrderDiscount> orderDiscount = Lists.newArrayList();
        //记录下拆分下来的菜与优惠券的关系
        for (SplitGoodsResult splitGoodsResult : splitGoodsResultMap.values()) {
            // For a result with no split, or with nothing moved, the source's custom and present
            // discounts on the moved rows go to the target as they are, keeping their numbers.
            remaining.addAll(splitGoodsResult.getRemainingDishList());
            split.addAll(splitGoodsResult.getSplitDishList());

            // A split means only part of a grouped dish moves. Custom and present discounts tied
            // to what stays behind are copied under a new discount number for the moved part. Only
            // the remaining dishes of this result are looked at.
            if (splitGoodsResult.isSplitHappened() && CollectionUtils.isNotEmpty(splitGoodsResult.getSplitDishList())) {
                //团菜才会拆分 定制赠送菜品迁移 得给一份新的
                List<OrderDiscount> goodSCustomList = getRelatedDiscount(splitGoodsResult.getRemainingDishList(), orderDO.getDiscounts());
                //定制放到备用里面
                if (CollectionUtils.isNotEmpty(goodSCustomList)) {
                    for (OrderDiscount discount : goodSCustomList) {
                        // A deep copy goes to the target while the original stays on the source
                        // with the dishes left behind.
                        OrderDiscount copy = CloneUtil.deepClone(discount);
                        orderDiscount.add(copy);
                        //优惠id改一下
                        String newDiscountNo = UUIDUtils.randomUUID();
                        copy.setDiscountNo(newDiscountNo);
                        //修改新的优惠券 先转成detail
                        AbstractDiscountDetail detail = DiscountTransformUtils.transform(discount);
                        detail.setDiscountNo(newDiscountNo);
                        //定制赠送 需要改成单菜的  因为可能出现一个团菜赠送 已经拆单 原先的赠送变为两个或者多个
                        if (OrderGoodsHelper.checkDiscount(detail, DiscountMode.CUSTOM.getValue(), CustomType.GOODS_CUSTOM.getValue(), CustomType.GOODS_PRESENT.getValue())) {
                            GoodsCustomDetail detailSpecific = (GoodsCustomDetail)detail;
                            detailSpecific.setGoodsNo(splitGoodsResult.getSplitDishList().get(0).getNo());
                            //复制貌似要重新生成值予以对应
                            copy.setDetail(CalculateGsonUtil.t2Json(detailSpecific));
                        }
                    }
                }
            } else {
                //未拆分的菜 带走关联的赠送优惠
                orderDiscount.addAll(getRelatedDiscount(splitGoodsResult.getSplitDishList(), orderDO.getDiscounts()));
            }
        }

        //删除需要迁移的菜
        orderGoodsDao.batchDelete(split);
        //更新剩余的菜
        orderGoodsDao.updateBatch(remaining);

        //刷新订单信息
        orderDO.setGoods(orderGoodsDao.queryByOrderId(req.getOrderId()));
        //订单转为bo
        Order order = OrderBOTransHelper.do2Bo(orderDO);
        //去掉互斥的优惠券
        removeOrderConflictDiscounts(order);
        //再调用营销中心的接口去算一次
        orderCalculateService.calculateAmountWithAutoUseDishPayNoReduce(order);
        //更新订单信息
        OrderDO retOrderDO = OrderBOTransHelper.bo2Do(order);
        // The source order is saved before the target order is re-read and changed.
        int orderVersion = orderDao.save(retOrderDO);

        //目标订单的信息
        OrderDO targetOrderDO = orderDao.query(targetOrderId);
        //标记订单信息
        fillOrderingInfo(targetOrderDO.getBase(), baseParam);
        //加入新的批次
        String batchNo = orderBatchDao.insertAndReturnNo(targetOrderId, DateUtils.getTime());
        //更新菜的批次
        for (OrderGoodsDO orderGoodsDO : split) {
            // Every moved row takes the batch number of a new batch on the target, created with
            // the current time.
            orderGoodsDO.setBatchNo(batchNo);
        }
        // Moved rows keep their own numbers and fields and are appended to the target's goods
        // list, which must be modifiable.
        targetOrderDO.getGoods().addAll(split);
        //需要记录下当前菜品关联的定制赠送的优惠id
        //转为bo 调用营销中心
        Order targetOrder = OrderBOTransHelper.do2Bo(targetOrderDO);
        // The collected discounts are appended before updateOrderDiscount runs, so the calculator
        // sees them together with the target's own discounts.
        List<OrderDiscount> discountList = targetOrder.getDiscounts();
        discountList.addAll(orderDiscount);

        //更新商品相关的优惠券
        updateOrderDiscount(baseParam, targetOrder, GoodsActionEnum.ADD);

        //再计算一次订单金额
        orderCalculateService.calculateAmountWithAutoUseDishPayNoReduce(targetOrder);
        //组装orderDO信息 并入库
        OrderDO targetTransOrderDO = OrderBOTransHelper.bo2Do(targetOrder);
        // The target's version is what the response carries; the source's new version is not
        // returned.
        int targetOrderVersion = orderDao.save(targetTransOrderDO);

        //记录转菜操作
        addGoodsTransferLog(req, orderDO.getBase(), baseParam.getAccountId(), baseParam.getDeviceId(), baseParam.getDeviceType());
        // The response holds only the target version and the moved rows.
        Order ret = new Order();
        ret.setOrderVersion(targetOrderVersion);
        ret.setGoods(OrderBOTransHelper.goodsDos2Bos(split));
        //发送两个订单的变更事件
        orderEventService.post(req.getOrderId(), targetOrderId);
        // Both orders have been saved by this point; the transfer log was written against the
        // source order id.
        return ret;
    }

    /**
     * 同步更新下商品相关的优惠券数据（优惠券数据落地、更新优惠券状态、更新商品与券关联关系）
     * @param baseParam 是那个请求参数
     * @param targetOrder 目标订单
     */
    private void updateOrderDiscount(BaseParam baseParam, Order targetOrder, GoodsActionEnum goodsActionEnum) {
        //记录下之前优惠券的情况
        Map<String, OrderDiscount> curOrderDiscountMap = OrderDiscountHelper.recordDiscountInfo(targetOrder);

        // The calculator updates the target order given here, using the goods action and the
        // special campaigns built from that order.
        DiscountUpdateByGoodsParam discountUpdateByGoodsParam = new DiscountUpdateByGoodsParam();
        discountUpdateByGoodsParam.setOrder(targetOrder);
        discountUpdateByGoodsParam.setGoodsAction(goodsActionEnum.getType());
        discountUpdateByGoodsParam.setCampaignList(orderCalculateService.buildGoodsSpecialCampaignsTO(targetOrder));
        // Nothing is returned, so the calculator's changes reach the order in place, and the
        // snapshot is restored right after.
        DiscountCalculator.getInstance().updateOrderDiscount(discountUpdateByGoodsParam);

        //把传给营销中心之前的优惠券的状态等临时信息复原之后再落地
        OrderDiscountHelper.recoveryDiscountInfo(targetOrder, curOrderDiscountMap);
        //需要把新增的优惠券（摆盘的优惠券）更新为摆盘状态
        if (CollectionUtils.isNotEmpty(targetOrder.getDiscounts())) {
            // A discount counts as new when its number is missing from the snapshot. New ones in
            // STORAGE status become PLACE; ones already present keep their restored status.
            for (OrderDiscount orderDiscount : targetOrder.getDiscounts()) {
                if
                (curOrderDiscountMap.get(orderDiscount.getDiscountNo()) == null && orderDiscount.getStatus() == OrderDiscountStatusEnum.STORAGE.getStatus()) {
                    orderDiscount.setStatus(OrderDiscountStatusEnum.PLACE.getStatus());
                    //操作人员、操作时间等信息
                    orderDiscount.setCreator(orderDiscount.getCreator() <= 0 ? baseParam.getAccountId() : orderDiscount.getCreator());
                    orderDiscount.setCreatedTime(orderDiscount.getCreatedTime() == 0 ? DateUtils.getTime() : orderDiscount.getCreatedTime());
                }
            }
        }

    }

    /**
     * 验证菜品对应的优惠券在目标订单中能否被应用
     *
     * @param targetOrder 转入的目标订单
     * @param discountList 菜品对应的优惠券
     * @return 是否可以转移
     */
    private boolean ifCanTransferDishDiscount(Order targetOrder, List<OrderDiscount> discountList) {
        // A null or empty discount list always allows the transfer.
        if (CollectionUtils.isEmpty(discountList)) {
            return true;
        }

        // Each discount is checked alone against the target order, not against the others in the
        // list; the first one with any conflict returns false.
        for (OrderDiscount orderDiscount : discountList) {
            AbstractDiscountDetail discount = DiscountTransformUtils.transform(orderDiscount);
            List<ConflictDiscountDetailInfo> conflictInfoList =
                    DiscountCalculator.getInstance().checkConflict(targetOrder, discount);
            if (CollectionUtils.isNotEmpty(conflictInfoList)) {
                return false;
            }
        }

        return true;
    }

    /**
     * 获取当前需要迁出的菜品对应的赠送优惠券 收集备选关系
     * @param splitDishList 拆单的菜列表
     * @return 优惠列表
     */
    private List<OrderDiscount> getRelatedDiscount(List<OrderGoodsDO> splitDishList, List<OrderDiscountDO> orderDiscountList) {
        //先全部转换为bo
        List<OrderGoods> orderGoodsList = OrderBOTransHelper.goodsDos2Bos(splitDishList);
        // Both lists are converted to business objects so the calculator utilities can match
        // discounts to dish numbers.
        List<OrderDiscount> sourceOrderDiscountList = OrderBOTransHelper.discountDos2Bos(orderDiscountList);
        return getGoodsDiscount(orderGoodsList, sourceOrderDiscountList);
    }


    /**
     * 获取当前菜品要迁出的菜品上的赠送券
     *
     * @param orderGoodsList   订单原有的菜品
     * @param sourceDiscountList 与源订单参数菜品关联的拆分出的优惠信息（不包含折扣类型优惠）
     * @return 菜品赠送券
     */
    private List<OrderDiscount> getGoodsDiscount(List<OrderGoods> orderGoodsList,
                                                 List<OrderDiscount> sourceDiscountList) {
        //优惠券转换成map
        Map<String, OrderDiscount> discountIdMap =
                com.sankuai.sjst.rms.order.calculator.campaign.OrderGoodsHelper.buildDiscountMap(sourceDiscountList);

        //优惠券转换成营销计算的参数
        Map<String, List<AbstractDiscountDetail>> discountDetailMap =
                DiscountTransformUtils.getGoodsDiscountList(Lists.newArrayList(
                        com.sankuai.sjst.rms.order.calculator.campaign.OrderGoodsHelper.buildOrderGoodsMap(orderGoodsList).keySet()),
                        sourceDiscountList);

        // The result is empty when no discount links to the given dishes.
        List<OrderDiscount> retOrderDiscountList = new ArrayList<>();
        //解析完之后获取这个商品的赠送信息
        if (CollectionUtils.isEmpty(discountDetailMap.values())) {
            return retOrderDiscountList;
        }

        // Only custom details of the GOODS_CUSTOM or GOODS_PRESENT kind are kept, looked up by
        // discount number. A discount can appear once for each dish number it is listed under.
        for (Map.Entry<String, List<AbstractDiscountDetail>> entry : discountDetailMap.entrySet()) {
            for (AbstractDiscountDetail discountDetail : entry.getValue()) {
                if (OrderGoodsHelper.checkDiscount(discountDetail, DiscountMode.CUSTOM.getValue(), CustomType.GOODS_CUSTOM.getValue(), CustomType.GOODS_PRESENT.getValue())) {
                    retOrderDiscountList.add(discountIdMap.get(discountDetail.getDiscountNo()));
                }
            }
        }

        return retOrderDiscountList;
    }

    /**
     * 填充订单的基本信息
     */
    private void fillOrderingInfo(OrderBaseDO orderBaseDO, BaseParam baseParam) {
        // An ORDERED target is left as it is. Any other target gets a new order number, and
        // OrderHelper.orderingDO fills its ordering fields with the operator and the current time.
        if (!ObjectsUtil.safeEquals(OrderStatusEnum.ORDERED.getStatus(), orderBaseDO.getStatus())) {
            String orderNo = orderNoService.getNextOrderNo();
            orderBaseDO.setOrderNo(orderNo);
            OrderHelper.orderingDO(orderBaseDO, baseParam, DateUtils.getTime());
        }
    }

    /**
     * 增加转菜的日志
     */
    private void addGoodsTransferLog(GoodsTransferReq req, OrderBaseDO orderDO, int accountId,
                                     Integer deviceId, DeviceType deviceType) {
        // The log is written against the source order's id, and the operator's account name is
        // looked up remotely.
        List<OrderLogDO> list = OrderLogHelper.createGoodsTransferLog(req, orderDO.getOrderId(), accountId,
                accountRemote.queryAccountName(accountId), deviceId, deviceType);
        orderLogDao.batchSave(list);
    }

    /**
     * 校验能否转移
     */
    public OrderDO checkTransfer(GoodsTransferReq req) throws SQLException {
        // Public and returns the loaded source order, which transferDish then changes.
        checkTransParam(req);
        OrderDO orderDO = orderDao.query(req.getOrderId());
        //校验订单信息是否有效
        AssertUtil.assertNotNull(orderDO, ORDER_NOT_EXIST);
        AssertUtil.assertNotNull(orderDO.getBase(), ORDER_NOT_EXIST);
        // The source order must match the request version and be in ORDERED status.
        OrderUtil.checkOrderVersionAndStatus(orderDO.getBase(), req.getOrderVersion(),
                OrderStatusEnum.ORDERED.getStatus());
        //要转移的菜品存不存在
        AssertUtil.assertNotNull(orderDO.getGoods(), ORDER_DISH_IS_EMPTY);
        // Only a null goods list is rejected here; there is no check in this method that the
        // requested dishes are in the list.
        return orderDO;
    }

}
