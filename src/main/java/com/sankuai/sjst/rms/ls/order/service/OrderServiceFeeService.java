/*
 * Applies two kinds of change to the service fees of an order and its sub orders: a manual edit,
 * which fixes an amount or switches a fee on or off, and stopping a time-based fee. Both paths
 * load the order and check its version and status, change the OrderServiceFeeDO records in memory,
 * convert the order to a business object and recompute its amounts. They then save base and fee
 * rows together, post an order event and return the main order's version. Operation logs are
 * written only when a non-blank reason is given.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.order.calculator.common.ServiceFeeTypeEnum;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.sankuai.sjst.local.server.db.transaction.Transactional;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.NumberUtils;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.bo.ServiceFeeRule;
import com.sankuai.sjst.rms.ls.order.bo.SubOrder;
import com.sankuai.sjst.rms.ls.order.bo.TimeServiceFeeInput;
import com.sankuai.sjst.rms.ls.order.common.OrderLogConstant;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderServiceFeeDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderLogDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderServiceFeeDO;
import com.sankuai.sjst.rms.ls.order.domain.SubOrderDO;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderLogHelper;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.to.ServiceFeeOperateReq;
import com.sankuai.sjst.rms.ls.order.to.ServiceFeeOperateTO;
import com.sankuai.sjst.rms.ls.order.to.StopTimeServiceFeeReq;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;
import com.sankuai.sjst.rms.ls.order.util.NonNullLists;
import com.sankuai.sjst.rms.ls.order.util.OrderServiceFeeUtils;
import com.sankuai.sjst.rms.ls.order.util.OrderUtil;
import com.sankuai.sjst.rms.ls.order.util.ParamUtil;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 服务费相关操作
 *
 */
@Slf4j
@Singleton
@Log
public class OrderServiceFeeService {

    @Inject
    OrderCalculateService orderCalculateService;

    @Inject
    OrderDao orderDao;

    @Inject
    OrderBaseDao orderBaseDao;

    @Inject
    OrderServiceFeeDao orderServiceFeeDao;

    @Inject
    OrderEventService orderEventService;

    @Inject
    AccountRemote accountRemote;

    @Inject
    OrderLogDao orderLogDao;

    @Inject
    public OrderServiceFeeService() {}

    /**
     * 修改服务费信息
     *
     * @param req
     * @param baseParam
     * @return
     * @throws SQLException
     */
    public int updateServiceFee(ServiceFeeOperateReq req, BaseParam baseParam) throws SQLException {
        // 校验参数
        checkParam(req);
        // The order is loaded and its version checked before any change, so a stale orderVersion
        // fails before anything is modified.
        OrderDO orderDO = queryAndCheckOrder(req.getOrderId(), req.getOrderVersion());
        // Taken before the fees are modified, and used below only when a sub order fee received a
        // manual amount.
        long now = DateUtils.getTime();
        // 修改服务费
        boolean needSetEndTime = modifyServiceFee(orderDO, req.getServiceFeeList(), req.getReason(), baseParam);
        // Converted only after the in-memory changes, so the business object and the amount
        // calculation see the new fee values.
        Order order = OrderBOTransHelper.do2Bo(orderDO);
        if (needSetEndTime) {
            OrderServiceFeeUtils.hasSetServiceFeeEndTime(order, now, Boolean.TRUE);
        }
        // 计算订单金额
        orderCalculateService.calculateAmountWithNoReduce(order);
        // 保存服务费修改
        int version = doUpdateOrderFee(order, req.getReason(), baseParam);
        // 发送订单事件
        orderEventService.post(req.getOrderId());
        // Version of the main order's base, as read inside doUpdateOrderFee.
        return version;
    }

    @Transactional(moduleName = "Order")
    private int doUpdateOrderFee(Order order, String reason, BaseParam baseParam) throws SQLException {
        OrderBaseDO updBaseDo = OrderBOTransHelper.baseBo2Do(order.getBase());
        List<OrderBaseDO> baseList = Lists.newArrayList(updBaseDo);
        List<OrderServiceFee> svcList = Lists.newArrayList();
        NonNullLists.addSafe(svcList, order.getServiceFee());

        if (CollectionUtils.isNotEmpty(order.getSubs())) {
            for (SubOrder sub : order.getSubs()) {
                baseList.add(OrderBOTransHelper.baseBo2Do(sub.getBase()));
                NonNullLists.addSafe(svcList, sub.getServiceFee());
            }
        }

        // 修改主单和子单
        orderBaseDao.batchUpdate(baseList);

        // 修改主单和子单服务费
        orderServiceFeeDao.batchUpdate(OrderBOTransHelper.serviceFeeBos2Dos(svcList));

        // With a null or blank reason no log is written, so stopTimeServiceFee, which passes null,
        // leaves no operation log.
        addOrderServiceFeeLog(svcList, reason, baseParam);

        return updBaseDo.getOrderVersion();
    }

    /**
     * Builds one log entry per fee row and looks up the operator's account name once for all of
     * them; each entry starts as CANCEL_FEE.
     */
    private void addOrderServiceFeeLog(List<OrderServiceFee> items, String reason, BaseParam baseParam) {
        if (!StringUtils.isBlank(reason)) {
            List<OrderLogDO> orderLogDOList = Lists.newArrayList();
            String itemNames = accountRemote.queryAccountName(baseParam.getAccountId());
            for (OrderServiceFee orderServiceFee : items) {
                OrderLogDO orderLogDO = OrderLogHelper.createOpLog(OrderLogConstant.OrderLogTypeEnum.CANCEL_FEE,
                        OrderLogConstant.OrderLogTargetEnum.SERVICE_FEE, orderServiceFee.getOrderId(), reason, itemNames, baseParam);
                // The type follows the fee's stored manual flag, so a fee priced manually by an
                // earlier request is also logged as MANUAL_EDIT_FEE.
                if (1 == orderServiceFee.getManual()) {
                    orderLogDO.setType(OrderLogConstant.OrderLogTypeEnum.MANUAL_EDIT_FEE.getCode());
                }
                orderLogDOList.add(orderLogDO);
            }
            orderLogDao.batchSave(orderLogDOList);
        }
    }
    /**
     * 按请求修改主单和子单的服务费，返回是否有子单手动设置了服务费金额
     *
     * @param orderDO
     * @param svcFeeList
     * @param reason
     * @param baseParam
     * @return
     */
    private boolean modifyServiceFee(OrderDO orderDO, List<ServiceFeeOperateTO> svcFeeList, String reason,
            BaseParam baseParam) {
        // 按订单号索引的服务费修改列表
        Map<String,ServiceFeeOperateTO> svcFeeIdMap = Maps.uniqueIndex(svcFeeList, new Function<ServiceFeeOperateTO, String>() {
			@Override
			public String apply(ServiceFeeOperateTO input) {
				return input.getOrderId();
			}
		});
        // Maps.uniqueIndex above throws if two request entries share an orderId. Entries whose
        // orderId matches neither the main order nor any sub order are ignored. The main order's
        // result is not counted toward the returned flag.
        modifySingleServiceFee(orderDO.getServiceFee(), svcFeeIdMap, reason, baseParam);
        // 修改子订单的服务费
        boolean isSetEndTime = false;
        for (SubOrderDO subOrderDO : orderDO.getSubs()) {
            // The call comes before the OR so that every sub order is modified even after the flag
            // is already true.
            isSetEndTime = modifySingleServiceFee(subOrderDO.getServiceFee(), svcFeeIdMap, reason, baseParam) || isSetEndTime;
        }
        return isSetEndTime;
    }

    /**
     * Returns true only when a manual amount was applied. Without a matching request entry, or
     * with no fee record, the fee is left untouched.
     */
    private boolean modifySingleServiceFee(OrderServiceFeeDO orderServiceFeeDO,
            Map<String, ServiceFeeOperateTO> svcFeeIdMap, String reason, BaseParam baseParam) {
        // 没有服务费信息
        if (orderServiceFeeDO == null) {
            return false;
        }

        boolean isSetEndTime = false;
        if (svcFeeIdMap.containsKey(orderServiceFeeDO.getOrderId())) {
            ServiceFeeOperateTO serviceFeeOperate = svcFeeIdMap.get(orderServiceFeeDO.getOrderId());
            // A total price of 0 with the set flag counts as a manual amount of 0 and returns
            // true. A price of -1 falls through to the validity branch and returns false.
            if (serviceFeeOperate.isSetTotalPrice()&& serviceFeeOperate.getTotalPrice() >= 0) {
                // 手动指定服务费金额
                orderServiceFeeDO.setTotalPrice(serviceFeeOperate.getTotalPrice());
                orderServiceFeeDO.setManual(1);
                orderServiceFeeDO.setReason(reason);
                orderServiceFeeDO.setModifier(baseParam.getAccountId());
                isSetEndTime = true;
            } else {
                // Here the request only switches the fee on or off; the reason is stored only when
                // the fee is switched off, so switching it back on keeps the earlier reason.
                orderServiceFeeDO.setValid(serviceFeeOperate.isValid());
                orderServiceFeeDO.setModifier(baseParam.getAccountId());
                if (!orderServiceFeeDO.getValid()) {
                    orderServiceFeeDO.setReason(reason);
                }
            }
        }
        return isSetEndTime;
    }

    /**
     * Raises ORDER_NOT_EXIST when no order is found, then checks the base's status and that
     * orderVersion matches before returning the loaded order.
     */
    private OrderDO queryAndCheckOrder(String orderId, int orderVersion) throws SQLException {
        // 获取订单
        OrderDO orderDO = orderDao.query(orderId);
        AssertUtil.assertNotNull(orderDO, ExceptionCode.ORDER_NOT_EXIST);
        // 检查单据状态和版本号
        OrderUtil.checkOrderVersionAndStatus(orderDO.getBase(), orderVersion);

        return orderDO;
    }

    private void checkParam(ServiceFeeOperateReq req) {
        AssertUtil.assertNotNull(req, ExceptionCode.ORDER_ID_IS_NULL);
        ParamUtil.checkBaseParam(req.getOrderId(), req.getOrderVersion());
        // An empty list passes this check; no fee is changed, but the amounts are still recomputed
        // and saved with a new version.
        AssertUtil.assertNotNull(req.getServiceFeeList(), ExceptionCode.ORDER_FEE_PARAM_ERROR);
    }

    /**
     * 停止计时服务费
     *
     * @param req
     * @param baseParam
     * @return
     * @throws SQLException
     */
    public int stopTimeServiceFee(StopTimeServiceFeeReq req, BaseParam baseParam) throws SQLException {
        // 校验参数
        AssertUtil.assertNotNull(req, ExceptionCode.ORDER_ID_IS_NULL);
        ParamUtil.checkBaseParam(req.getOrderId(), req.getOrderVersion());
        // The end time must be present because it is unboxed into the long parameter of
        // modifyEndTime.
        AssertUtil.assertNotNull(req.getEndTime(), ExceptionCode.ORDER_FEE_PARAM_ERROR);

        OrderDO orderDO = queryAndCheckOrder(req.getOrderId(), req.getOrderVersion());

        // 设置计时服务费结束时间
        if (!modifyEndTime(orderDO, req.getEndTime(), baseParam)) {
            // When no fee was stopped, nothing is recalculated, saved or posted, and 0 is returned
            // instead of an order version.
            return 0;
        }
        Order order = OrderBOTransHelper.do2Bo(orderDO);
        // 计算订单金额
        orderCalculateService.calculateAmountWithNoReduce(order);
        // 保存服务费修改
        int version = doUpdateOrderFee(order, null, baseParam);
        // 发送订单事件
        orderEventService.post(req.getOrderId());
        return version;
    }

    /**
     * Only dinner orders are handled and any other business type returns false. For a union order
     * only the sub orders' fees are stopped and the main order's fee is untouched; otherwise only
     * the main order's fee is stopped.
     */
    private boolean modifyEndTime(OrderDO orderDO, long endTime, BaseParam baseParam) {
        boolean isSetEndTime = false;
        // 正餐订单
        if (OrderHelper.isDinner(orderDO.getBase().getBusinessType())) {
            // 联台订单，修改子单
            if (OrderHelper.isUnionOrder(orderDO.getBase())) {
                for (SubOrderDO sub : orderDO.getSubs()) {
                    // The call comes first so every sub order is processed; the result is true if
                    // at least one sub order's fee was stopped.
                    isSetEndTime = modifyEndTime(sub.getServiceFee(), endTime, baseParam) || isSetEndTime;
                }
            } else {
                if (!modifyEndTime(orderDO.getServiceFee(), endTime, baseParam)) {
                    return false;
                }
                isSetEndTime = true;
            }
        }
        return isSetEndTime;
    }

    /**
     * Stops a single fee only if it exists, is time-based, is valid, was not priced manually and
     * is not already stopped; each failed condition returns false without changes.
     */
    private boolean modifyEndTime(OrderServiceFeeDO serviceFee, long endTime, BaseParam baseParam) {
        // 没有服务费信息
        if (serviceFee == null) {
            return false;
        }

        if (ServiceFeeTypeEnum.TIME_BASED.getType() != serviceFee.getServiceRuleType()) {
            return false;
        }

        // 服务费无效或已手动修改时，不设置结束时间
        if (!serviceFee.getValid() || serviceFee.getManual() == 1) {
            return false;
        }

        // The rule is stored as JSON, and its input field is itself a nested JSON string holding
        // the time-based parameters.
        ServiceFeeRule rule = GsonUtil.json2T(serviceFee.getRule(), ServiceFeeRule.class);
        TimeServiceFeeInput timeServiceFeeInput = GsonUtil.json2T(rule.getInput(), TimeServiceFeeInput.class);
        if (timeServiceFeeInput == null) {
            return false;
        }
        // 已经停止
        if (NumberUtils.getIntegerValue(timeServiceFeeInput.getStop(), 0) > 0) {
            return false;
        }
        timeServiceFeeInput.setEndTime(endTime);
        timeServiceFeeInput.setStop(1);
        // The input is serialised back into the rule first, and then the rule into the fee, so the
        // nested JSON stays consistent.
        rule.setInput(GsonUtil.t2Json(timeServiceFeeInput));
        serviceFee.setRule(GsonUtil.t2Json(rule));
        serviceFee.setModifier(baseParam.getAccountId());
        return true;
    }
}
