/*
 * Declares the order queries and a few writes, keyed by order-id lists, shift ids or time bounds,
 * that return order, goods and checkout or strike log data. Alongside them it records an external
 * completion callback and a pending strike reason per order and shift.
 */
package com.sankuai.sjst.rms.ls.order.interfaces;

import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderLog;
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

    List<OrderDetailTO> queryOrderBases(List<String> orderIds);

    /**
     * Returns OrderDetailTO items rather than OrderGoods.
     */
    List<OrderDetailTO> queryOrderGoods(List<String> orderIds);

    /**
     * Selects logs by order id.
     */
    List<OrderLog> queryCheckoutAndStrikeLogs(List<String> orderIds);

    /**
     * Takes no arguments, and queryUnCheckoutOrderCount is its count counterpart.
     */
    List<OrderBase> queryUnCheckoutOrderList();

    Long queryUnCheckoutOrderCount();

    /**
     * Bounds are boxed Longs, so a null start or end is allowed by the signature.
     */
    List<OrderBase> queryCheckoutOrderList(Long start, Long end);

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