/*
 * Declares the order queries and a few writes, keyed by order-id lists, shop and tenant ids, shift
 * ids or time bounds, that return order, goods, refund and checkout or strike log data. Alongside
 * them it records an external completion callback and a pending strike reason per order and shift.
 */
package com.sankuai.sjst.rms.ls.order.interfaces;

import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderLog;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrder;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrderBase;
import com.sankuai.sjst.rms.ls.order.common.ModeDiscountsTO;
import com.sankuai.sjst.rms.ls.order.to.OrderDetailTO;
import com.sankuai.sjst.rms.ls.order.to.RotaCheckoutOrderQueryReq;
import com.sankuai.sjst.rms.ls.order.to.RotaCompleteCallbackReq;

import java.util.List;
import java.util.Map;

/**
 * @description 用于rota定义的查询
 */
public interface OrderRotaInterface {

    /**
     * Map key constant; as an interface field it is implicitly public static final.
     */
    String KEY_COUNT = "count";

    String KEY_AMOUNT = "amount";

    /**
     * Has the same parameter and return types as queryOrderBasesByIds, so the signature alone does
     * not tell the two apart.
     */
    List<OrderDetailTO> queryOrderBases(List<String> orderIds);

    /**
     * 根据订单id，查询订单信息
     */
    OrderDetailTO queryOrderDetailById(String orderId);

    /**
     * Returns OrderDetailTO items rather than OrderGoods; queryOrderGoodsByOrderIdAndStatus is the
     * variant that returns OrderGoods.
     */
    List<OrderDetailTO> queryOrderGoods(List<String> orderIds);

    /**
     * 根据订单Id类表查询订单
     */
    List<OrderDetailTO> queryOrderBasesByIds(List<String> orderIds);

    /**
     * 根据订单id，查询退单
     */
    List<RefundOrder> queryRefundOrder(List<String> orderIds);

    /**
     * 根据订单id，查询退单
     */
    List<RefundOrderBase> queryRefundOrderBase(List<String> orderIds);

    /**
     * @param userId 员工id
     * @return 返回orderIds
     * @description 查询账号用户订单orderIds
     */
    List<String> queryBoundVipOrderIds(Long userId, Long shopId);

    /**
     * 统计折扣前金额，折扣后金额，折扣
     *
     * @param orderIds，可添加满减信息
     */
    Map<String, ModeDiscountsTO> discountStatistics(List<String> orderIds, List<String> modeDiscountTags);

    /**
     * Selects logs by order id; the two time-bounded variants further down select by beginTime and
     * endTime, or by beforeTime with lastId.
     */
    List<OrderLog> queryCheckoutAndStrikeLogs(List<String> orderIds);

    /**
     * 退单追偿服务
     *
     * @return RefundOrderBase
     */
    List<RefundOrderBase> queryRefundOrderLimit(long shopId, long tenantId);

    /**
     * Takes only shop and tenant ids, the same parameters as queryRefundOrderLimit, so no time
     * frame is passed in by the caller.
     */
    List<RefundOrderBase> queryRefundOrderByTimeFrame(long shopId,long tenantId);

    /**
     * Takes no arguments, and queryUnCheckoutOrderCount is its count counterpart.
     */
    List<OrderBase> queryUnCheckoutOrderList();

    Long queryUnCheckoutOrderCount();

    /**
     * Bounds are boxed Longs, so a null start or end is allowed by the signature.
     */
    List<OrderBase> queryCheckoutOrderList(Long start, Long end);

    List<OrderBase> queryPreDcUnCheckoutOrderList(Long startTime, Long endTime);

    /**
     * Narrows the goods by an Integer type alongside the order ids.
     */
    List<OrderGoods> queryOrderGoodsByOrderIdAndStatus(List<String> orderIds, Integer type);

    List<OrderGoods> queryStatsByOrderIds(List<String> orderIds);

    /**
     * All filters arrive in one request object instead of separate parameters.
     */
    List<OrderBase> queryCheckoutOrders(RotaCheckoutOrderQueryReq rotaCheckoutOrderQueryReq);

    /**
     * rota通过回传接口修改local 订单状态
     */
    void rotaCompleteCallback(RotaCompleteCallbackReq rotaCompleteCallbackReq);

    /**
     * 保存挂起rota侧反结账原因
     */
    boolean saveRotaStrikeReason(String orderId,Integer shiftId,String rotaReason);

    /**
     * 查询挂起rota侧反结账原因
     */
    String queryRotaStrikeReason(String orderId,Integer shiftId);

    /**
     * 查询beginTime~endTime 区间内结账or反结账订单
     * @param beginTime beginTime
     * @param endTime endTime
     * @return result
     */
    List<OrderLog> queryCheckoutAndStrikeLogBetweenTime(Long beginTime, Long endTime);

    /**
     * 查询beforeTime前的结账or反结账订单
     * @param beforeTime beforeTime
     * @return result
     */
    List<OrderLog> queryCheckoutAndStrikeLogsBefore(long beforeTime,long lastId);

    /**
     * 查询出来当前正在使用中的订单金额和头寸总账控制值对比
     * * 计算订单收入、支出，配菜收入支出，会员消费支出等
     *
     * @param orderId
     */
    Order calcIncomeAndExpenseByOrderId(String orderId);

    /**
     * Returns a map of String keys to Long values rather than a list of orders.
     */
    Map<String, Long> queryUnSyncOrderList();

    /**
     * 挂起订单离线支付不关联反结账订单
     *
     * @param cntShiftId  班次id
     */
    Long queryStrikeUnCheckoutOrderCount(Integer cntShiftId, List<Integer> orderChannels, Integer scenario);
}
