/*
 * Defines the bookkeeping data contract for order reconciliation. It decides whether an order or
 * refund can be audited automatically, lists order and refund ids for a store and time window, and
 * reads income and pay records. Those records come from local data or remotely, filtered by app,
 * by business system or by a list of StatisticsReqUnit periods that need not be contiguous. It
 * also covers the order-claim workflow, coupon and debtor statistics, and collecting order, refund
 * and chargeback data. Time bounds are boxed Long in some methods and primitive long in others,
 * and only the boxed ones can receive null.
 */
package com.sankuai.sjst.rms.ls.book.interfaces;

import com.sankuai.sjst.rms.ls.book.common.BookOrderContext;
import com.sankuai.sjst.rms.ls.book.common.BusinessSystemEnum;
import com.sankuai.sjst.rms.ls.book.common.CouponTypeEnum;
import com.sankuai.sjst.rms.ls.book.common.StrikeEnum;
import com.sankuai.sjst.rms.ls.book.model.BooKIncomePaySeq;
import com.sankuai.sjst.rms.ls.book.model.BooKOrderPayIncome;
import com.sankuai.sjst.rms.ls.book.model.BookCouponStatsTO;
import com.sankuai.sjst.rms.ls.book.model.BookDebtorStats;
import com.sankuai.sjst.rms.ls.book.model.BookHandoverContext;
import com.sankuai.sjst.rms.ls.book.model.BookOrderClaimConditions;
import com.sankuai.sjst.rms.ls.book.model.BookOrderClaimStats;
import com.sankuai.sjst.rms.ls.book.model.BookOrderDataTO;
import com.sankuai.sjst.rms.ls.book.model.ItemDetailResp;
import com.sankuai.sjst.rms.ls.common.cloud.request.StatisticsReqUnit;
import com.sankuai.sjst.rms.ls.common.cloud.response.TradeOrderSimple;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderLog;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrder;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrderBase;
import com.sankuai.sjst.rms.ls.order.bo.SubOrder;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.rota.common.enums.ClaimOrderType;
import com.sankuai.sjst.rms.ls.rota.to.UnfinishedOrderItemTO;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.TException;

/**
 * Store ids arrive as String in some methods and Integer or int in others, so callers convert per
 * method. The BookOrderClaimConditions returned by getOrderClaimCondition or
 * getOrderClaimConditionByOrderIds has the type getOrderClaimStats accepts. lockClaimOrder and
 * releaseClaimOrder both take a genre and an operatorId, but lock works on a list of ids plus a
 * uuid, while release works on a single order id. The two queryCouponStats overloads differ in
 * argument order: the batch form takes couponTypes last and returns an Integer-keyed map. Both
 * take businessSystem as an Integer, whereas the ByBizSys listings take BusinessSystemEnum.
 */
public interface IBookDataService {
    /**
     * 能否自动化审计
     *
     * @param bookContext
     * @return
     */
    boolean checkAndReload(BookOrderContext bookContext);

    /**
     * 能否自动化审计
     *
     * @param bookContext
     * @return
     */
    boolean checkAndReloadRefundOrder(BookOrderContext bookContext);

    /**
     * 获取最后一次账单
     *
     * @param orderId
     * @return
     */
    BookOrderDataTO getLastCheckOutDataByOrderId(String orderId);

    /**
     * 查询近期流水订单
     *
     * @param poiId
     * @param startTime
     * @return
     */
    List<String> listOrderId(String poiId, Long startTime, Long endTime);

    /**
     * 查询近期流水订单-会员购买
     *
     * @param poiId
     * @param startTime
     * @return
     */
    List<String> listOrderId4Vip(String poiId, Long startTime, Long endTime);

    /**
     * 查询近期退单
     *
     * @param poiId
     * @param startTime
     * @return
     */
    List<String> listRefundOrderIds(String poiId, Long startTime, Long endTime);

    /**
     * 更新近期账单
     *
     * @param startTime
     * @param endTime
     * @return
     */
    boolean doCheckRecentOrders(long startTime, long endTime);

    /**
     * 更新近期退账单
     *
     * @param startTime
     * @param endTime
     * @return
     */
    boolean doCheckRecentRefundOrders(long startTime, long endTime);

    /**
     * 清理已删除的营业区域id
     *
     * @param genre
     * @param validIds
     * @return
     */
    boolean cleanDeletedAreaId(Integer genre, List<Integer> validIds);

    /**
     * 获取最早的对账时间
     *
     * @param appId
     * @param genre
     * @return
     */
    Long getEarliestCheckTime(String appId, long genre);

    /**
     * 获取最近的交班时间
     *
     * @param genre
     * @return
     */
    Long getLatestRotaTime(int genre);

    /**
     * 获取需认领订单数
     *
     * @param poiId
     * @param bizTime
     * @return
     */
    Integer getNeedClaimCount(Integer poiId, Long bizTime);

    /**
     * 认领总览（部队）
     *
     * @param poiId
     * @param rotaId
     * @param startTime
     * @return
     */
    List<String> getNeedClaimCountAndAutoClaim(String poiId, Integer rotaId, Long startTime, Map<ClaimOrderType, Set<String>> claimedOrderIds,
                                               Map<ClaimOrderType, Set<String>> unclaimedOrderIds, String operator);

    /**
     * 更新认领数据
     *
     * @param poiId
     * @param status
     * @return
     */
    Boolean confirmClaimRota(Integer poiId, String operator, Long status);

    /**
     * 获取退单map
     *
     * @param poiIdList
     * @param startTime
     * @return
     */
    Map<String, List<RefundOrderBase>> getRefundOrderMap(List<String> poiIdList, String orderId, long startTime, long endTime);

    /**
     * 是否全额退款
     *
     * @param orderBase
     * @param refundOrderMap
     * @return
     */
    boolean isWholeRefund(OrderBase orderBase, Map<String, List<RefundOrderBase>> refundOrderMap);

    /**
     * 过滤存在的轮渡订单
     *
     * @param appId
     * @param orderIdList
     * @param startTime
     * @param endTime
     * @return
     */
    List<String> filterRotaOrderIds(String appId, List<String> orderIdList, long startTime, long endTime);

    /**
     * 查询销售对账记录
     *
     * @param poiId
     * @param startTime
     * @param endTime
     * @param payType
     * @return
     */
    List<BooKIncomePaySeq> listIncomePaySeq(String poiId, long startTime, long endTime, Integer payType);

    /**
     * 查询销售实收
     *
     * @param poiId
     * @param startTime
     * @param endTime
     * @return
     */
    List<BooKOrderPayIncome> listPayIncome(String poiId, long startTime, long endTime);

    /**
     * 查询销售实收（排除掉类型）
     *
     * @param poiId
     * @param startTime
     * @param endTime
     * @return
     */
    List<BooKOrderPayIncome> listPayIncomeExceptList(String poiId, long startTime, long endTime, List<Integer> exceptList);

    /**
     * 查询远程销售对账记录
     *
     * @param poiId
     * @param appId
     * @param startTime
     * @param endTime
     * @param payType
     * @return
     */
    List<BooKIncomePaySeq> listRemoteIncomePaySeq(Integer poiId, String appId, long startTime, long endTime, Integer payType);

    /**
     * 查询远程销售对账记录（非连续区间）
     *
     * @param poiId
     * @param startEndTimes
     * @return
     */
    List<BooKIncomePaySeq> listRemoteIncomePaySeq4Period(Integer poiId, List<StatisticsReqUnit> startEndTimes, Integer payType);

    /**
     * 查询远程销售对账记录
     *
     * @param poiId
     * @param appId
     * @param startTime
     * @param endTime
     * @param businessSystem
     * @return
     */
    List<BooKIncomePaySeq> listRemotePaySeqByBizSys(Integer poiId, String appId, long startTime, long endTime, BusinessSystemEnum businessSystem);

    /**
     * 查询远程销售对账记录（非连续区间）
     *
     * @param poiId
     * @param startEndTimes
     * @param businessSystem
     * @return
     */
    List<BooKIncomePaySeq> listRemotePaySeqByBizSys4Period(Integer poiId, List<StatisticsReqUnit> startEndTimes, BusinessSystemEnum businessSystem);

    /**
     * 查询远程销售实收
     *
     * @param poiId
     * @param appId
     * @param stime
     * @param etime
     * @return
     */
    List<BooKOrderPayIncome> listRemotePayIncome(Integer poiId, String appId, long stime, long etime);

    /**
     * 查询远程销售实收（非连续区间）
     *
     * @param poiId
     * @param startEndTimes
     * @return
     */
    List<BooKOrderPayIncome> listRemotePayIncome4Period(Integer poiId, List<StatisticsReqUnit> startEndTimes);

    /**
     * 查询远程订单实收
     *
     * @param poiId
     * @param appId
     * @param stime
     * @param etime
     * @param businessSystem
     * @return
     */
    List<BooKOrderPayIncome> listRemotePayIncomeByBizSys(Integer poiId, String appId, long stime, long etime, BusinessSystemEnum businessSystem);

    /**
     * 查询远程订单实收（非连续区间）
     *
     * @param poiId
     * @param startEndTimes
     * @return
     */
    List<BooKOrderPayIncome> listRemotePayIncomeByBizSys4Period(Integer poiId, List<StatisticsReqUnit> startEndTimes, BusinessSystemEnum businessSystem);

    /**
     * 批量转换tradeOrder到booking
     *
     * @param tradeOrderList
     * @return
     */
    List<BooKOrderPayIncome> transferPayIncome(List<TradeOrderSimple> tradeOrderList);

    /**
     * 查询储值金信息
     *
     * @param poiId
     * @param startTime
     * @param endTime
     * @return
     */
    List<BooKIncomePaySeq> listDepositPaySeq(String poiId, long startTime, long endTime);

    /**
     * 团购券核销明细
     *
     * @param poiId
     * @param startTime
     * @param endTime
     * @param type
     * @return
     */
    List<BookOrderDataTO> listStrikeDetail(String poiId, Long startTime, Long endTime, StrikeEnum type) throws TException;

    /**
     * 获取手动对账的订单map
     *
     * @param orderIds
     * @return
     */
    Map<String, Boolean> queryManualFlagByOrderId(List<String> orderIds);

    /**
     * 首次开台数
     *
     * @param poiId
     * @param startTime
     * @param endTime
     * @return
     */
    Integer getFirstCheckoutCount(String poiId, Long startTime, Long endTime) throws TException;

    /**
     * 首次开台数
     *
     * @param poiId
     * @param startTime
     * @param endTime
     * @return
     */
    List<BookOrderDataTO> listFirstCheckout(String poiId, Long startTime, Long endTime, Long rotaId, Long appId) throws TException;

    /**
     * 查询近期退单
     *
     * @param poiId
     * @param startTime
     * @param endTime
     * @return
     */
    List<BookOrderDataTO> listRefundOrder(String poiId, Long startTime, Long endTime, Integer refundOrderType);

    /**
     * @param orderBase
     * @param orderSource
     * @param orderLogList
     * @param orderPayList
     * @param subOrderList
     */
    void collectOrderData(OrderBase orderBase, OrderSourceEnum orderSource, List<OrderLog> orderLogList, List<OrderPay> orderPayList, List<SubOrder> subOrderList);

    /**
     * @param refundOrder
     */
    void collectRefundOrderData(RefundOrder refundOrder);

    /**
     * 总览确认认领（部队）
     *
     * @param areaId
     * @param operatorId
     * @param time
     * @return
     */
    Boolean confirmClaimPoi(Integer areaId, String operatorId, Long time);

    /**
     * 查询需要认领的订单
     *
     * @param poiId
     * @param startTime
     * @return
     */
    List<String> queryNeedClaim(int poiId, long startTime);

    /**
     * 查询会员订单
     *
     * @param poiId
     * @param startTime
     * @param endTime
     * @param genre
     * @return
     */
    List<TradeOrderSimple> getVipRecharge(int poiId, Long startTime, Long endTime, int genre);

    /**
     * 获取订单认领统计信息
     * @param claimConditions
     * @return
     */
    BookOrderClaimStats getOrderClaimStats(BookOrderClaimConditions claimConditions);
    /**
     * 获取认领条件
     * @param poiId
     * @param bizTime
     * @return
     */
    BookOrderClaimConditions getOrderClaimCondition(Integer poiId, Long bizTime);

    /**
     * 获取认领条件
     * @param poiId
     * @param bizTime
     * @return
     */
    BookOrderClaimConditions getOrderClaimConditionByOrderIds(Integer poiId, Long bizTime,List<String> orderIds);

    /**
     * 获取逃单数 以及 支付类型分类的逃单数，金额
     * @param context
     * @return
     */
    ItemDetailResp queryDataDetail(BookHandoverContext context) throws TException;

    /**
     * 获取为对帐完成的挂账统计
     * @param poiId
     * @param startTime
     * @param endTime
     * @return
     */
    BookDebtorStats queryDebtorStats(String poiId, Long startTime, Long endTime);

    /**
     * 查询优惠券统计数据
     * @param poiId 门店id
     * @param couponType 券类型
     * @param businessSystem 业务系统ID
     * @param startTime 账单起始时间
     * @param endTime 账单结束时间
     * @return 优惠券统计详情列表
     * @throws TException 入参缺失
     */
    List<BookCouponStatsTO> queryCouponStats(String poiId, CouponTypeEnum couponType, Integer businessSystem, Long startTime, Long endTime) throws TException;

    /**
     * 批量查询优惠券统计数据
     * @param poiId 门店id
     * @param couponTypes 券类型列表
     * @param businessSystem 业务系统ID
     * @param startTime 账单起始时间
     * @param endTime 账单结束时间
     * @return 优惠券统计详情集合
     * @throws TException 入参缺失
     */
    Map<Integer, List<BookCouponStatsTO>> queryCouponStats(String poiId, Integer businessSystem, Long startTime, Long endTime, List<CouponTypeEnum> couponTypes) throws TException;

    /**
     * Takes the same order base, logs, pays and sub-orders, in the same order, as
     * collectOrderData, but with no OrderSourceEnum and with an operator name added at the end. It
     * declares no checked exception.
     */
    void onChargeBack(OrderBase orderBase,List<OrderLog> orderLogList, List<OrderPay> orderPays, List<SubOrder> subOrderList, String operatorName);

    /**
     * 获取未认领订单耗时统计
     *
     * @param poiId
     * @param orderIds
     * @return
     */
    UnfinishedOrderItemTO getUnfinishedStats(String poiId, Collection<String> orderIds);

    /**
     * 锁定认领订单
     *
     * @param genre
     * @param operatorId
     * @param orderIds
     * @param uuid
     * @return
     */
    boolean lockClaimOrder(Integer genre, String operatorId, List<String> orderIds, String uuid, Long claimTime);

    /**
     * 获取BookOrderDataTO
     *
     * @param poiId
     * @param time
     * @return
     */
    BookOrderDataTO getOrderBeforeTime(String poiId, long time);

    /**
     * 释放认领订单
     *
     * @param orderId
     * @param operatorId
     * @param bizTime
     * @return
     */
    boolean releaseClaimOrder(Integer genre, String operatorId, String orderId, Long bizTime);

}
