/*
 * Records each settled order as book data in the order collectOrderData fixes: validate the order,
 * convert it to order data and pay rows, save both in one DAO call, log, then post a sync event
 * for the order id. The event is posted only after the save returns, so a failed save posts
 * nothing. Every other IBookDataService method throws UnsupportedOperationException, built by
 * notSupported with the method's name. Validation failures throw RmsException instead, so callers
 * can tell bad input from an operation this class does not offer.
 */
package com.sankuai.sjst.rms.ls.book.service;

import com.sankuai.sjst.rms.ls.book.common.BookOrderContext;
import com.sankuai.sjst.rms.ls.book.common.BusinessSystemEnum;
import com.sankuai.sjst.rms.ls.book.common.CouponTypeEnum;
import com.sankuai.sjst.rms.ls.book.common.StrikeEnum;
import com.sankuai.sjst.rms.ls.book.db.dao.BookDataDao;
import com.sankuai.sjst.rms.ls.book.db.dao.BookOrderPaySeqDao;
import com.sankuai.sjst.rms.ls.book.domain.BookOrderDataDO;
import com.sankuai.sjst.rms.ls.book.domain.BookOrderPaySeqDO;
import com.sankuai.sjst.rms.ls.book.interfaces.IBookDataService;
import com.sankuai.sjst.rms.ls.book.model.BooKIncomePaySeq;
import com.sankuai.sjst.rms.ls.book.model.BooKOrderPayIncome;
import com.sankuai.sjst.rms.ls.book.model.BookCouponStatsTO;
import com.sankuai.sjst.rms.ls.book.model.BookDebtorStats;
import com.sankuai.sjst.rms.ls.book.model.BookHandoverContext;
import com.sankuai.sjst.rms.ls.book.model.BookOrderClaimConditions;
import com.sankuai.sjst.rms.ls.book.model.BookOrderClaimStats;
import com.sankuai.sjst.rms.ls.book.model.BookOrderDataTO;
import com.sankuai.sjst.rms.ls.book.model.ItemDetailResp;
import com.sankuai.sjst.rms.ls.book.remote.BookDataRemote;
import com.sankuai.sjst.rms.ls.common.cloud.request.StatisticsReqUnit;
import com.sankuai.sjst.rms.ls.common.cloud.response.TradeOrderSimple;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderLog;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrder;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrderBase;
import com.sankuai.sjst.rms.ls.order.bo.SubOrder;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.rota.common.enums.ClaimOrderType;
import com.sankuai.sjst.rms.ls.rota.to.UnfinishedOrderItemTO;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.apache.thrift.TException;

/**
 * 收支数据服务：订单结账时记收支账单与支付流水（结账事件经 BookRemote 调 collectOrderData），记下后发布账单变更事件（SyncEvent）。
 * 对账、认领与统计类查询在本地服务中没有调用方，调用时报不支持。
 */
@Slf4j
@Singleton
public class BookDataServiceImpl implements IBookDataService {

    /**
     * Receives the converted order data together with its pay rows in a single saveOrderData call.
     */
    @Inject
    BookDataDao bookDataDao;

    @Inject
    BookOrderPaySeqDao bookOrderPaySeqDao;

    @Inject
    BookDataRemote bookDataRemote;

    @Inject
    BookDataConvertService bookDataConvertService;

    /**
     * Receives the order id of each recorded checkout, after the save.
     */
    @Inject
    BookDataSyncEventService bookDataSyncEventService;

    @Inject
    public BookDataServiceImpl() {
    }

    /**
     * 记一次结账：订单须为已结账；同一订单版本再记时替换先前的账单与流水
     */
    @Override
    public void collectOrderData(OrderBase orderBase, OrderSourceEnum orderSource, List<OrderLog> orderLogList, List<OrderPay> orderPayList, List<SubOrder> subOrderList) {
        // A missing order or order id is rejected before any conversion, lookup or write happens.
        if (orderBase == null || orderBase.getOrderId() == null) {
            throw new RmsException(ExceptionCode.BOOK_DATA_COLLECT_PARAM_ILLEGAL);
        }
        // The status constant is compared first, so a null status takes the not-supported branch
        // rather than throwing NullPointerException.
        if (!OrderStatusEnum.SETTLED.getStatus().equals(orderBase.getStatus())) {
            throw new RmsException(ExceptionCode.BOOK_ORDER_DATA_NOT_SUPPORT);
        }
        // Conversion must happen before the save. toOrderData reads the previously stored row for
        // this order to decide skipStrike, and saving first would make it find the row being
        // recorded now.
        BookOrderDataDO orderData = bookDataConvertService.toOrderData(orderBase, orderSource, orderLogList);
        List<BookOrderPaySeqDO> paySeqs = bookDataConvertService.toPaySeqs(orderBase, orderPayList, subOrderList);
        bookDataDao.saveOrderData(orderData, paySeqs);
        log.info("记收支账单, orderId={}, orderVersion={}, pays={}", orderData.getOrderId(), orderData.getOrderVersion(), paySeqs.size());
        // Posted only after the save returns, so listeners never see an order id whose data was
        // not written.
        bookDataSyncEventService.post(orderData.getOrderId());
    }

    /**
     * From here on every override throws right away without touching the DAO, the remote or the
     * event service. None of them returns a value or changes stored data.
     */
    @Override
    public boolean checkAndReload(BookOrderContext bookContext) {
        // The throw keyword sits at each call site while notSupported only builds the exception,
        // so the compiler accepts these bodies for any return type.
        throw notSupported("checkAndReload");
    }

    @Override
    public boolean checkAndReloadRefundOrder(BookOrderContext bookContext) {
        throw notSupported("checkAndReloadRefundOrder");
    }

    @Override
    public BookOrderDataTO getLastCheckOutDataByOrderId(String orderId) {
        throw notSupported("getLastCheckOutDataByOrderId");
    }

    /**
     * The order-id listings throw as well, so callers get an exception rather than an empty list
     * for any time range.
     */
    @Override
    public List<String> listOrderId(String poiId, Long startTime, Long endTime) {
        throw notSupported("listOrderId");
    }

    @Override
    public List<String> listOrderId4Vip(String poiId, Long startTime, Long endTime) {
        throw notSupported("listOrderId4Vip");
    }

    @Override
    public List<String> listRefundOrderIds(String poiId, Long startTime, Long endTime) {
        throw notSupported("listRefundOrderIds");
    }

    @Override
    public boolean doCheckRecentOrders(long startTime, long endTime) {
        throw notSupported("doCheckRecentOrders");
    }

    @Override
    public boolean doCheckRecentRefundOrders(long startTime, long endTime) {
        throw notSupported("doCheckRecentRefundOrders");
    }

    @Override
    public boolean cleanDeletedAreaId(Integer genre, List<Integer> validIds) {
        throw notSupported("cleanDeletedAreaId");
    }

    @Override
    public Long getEarliestCheckTime(String appId, long genre) {
        throw notSupported("getEarliestCheckTime");
    }

    @Override
    public Long getLatestRotaTime(int genre) {
        throw notSupported("getLatestRotaTime");
    }

    /**
     * The claim-related methods, from the count to lock and release, also throw, so nothing here
     * records claims or locks orders.
     */
    @Override
    public Integer getNeedClaimCount(Integer poiId, Long bizTime) {
        throw notSupported("getNeedClaimCount");
    }

    @Override
    public List<String> getNeedClaimCountAndAutoClaim(String poiId, Integer rotaId, Long startTime, Map<ClaimOrderType, Set<String>> claimedOrderIds, Map<ClaimOrderType, Set<String>> unclaimedOrderIds, String operator) {
        throw notSupported("getNeedClaimCountAndAutoClaim");
    }

    @Override
    public Boolean confirmClaimRota(Integer poiId, String operator, Long status) {
        throw notSupported("confirmClaimRota");
    }

    @Override
    public Map<String, List<RefundOrderBase>> getRefundOrderMap(List<String> poiIdList, String orderId, long startTime, long endTime) {
        throw notSupported("getRefundOrderMap");
    }

    @Override
    public boolean isWholeRefund(OrderBase orderBase, Map<String, List<RefundOrderBase>> refundOrderMap) {
        throw notSupported("isWholeRefund");
    }

    @Override
    public List<String> filterRotaOrderIds(String appId, List<String> orderIdList, long startTime, long endTime) {
        throw notSupported("filterRotaOrderIds");
    }

    /**
     * The local and remote income and pay listings throw before reading any argument, so null ids
     * or periods make no difference.
     */
    @Override
    public List<BooKIncomePaySeq> listIncomePaySeq(String poiId, long startTime, long endTime, Integer payType) {
        throw notSupported("listIncomePaySeq");
    }

    @Override
    public List<BooKOrderPayIncome> listPayIncome(String poiId, long startTime, long endTime) {
        throw notSupported("listPayIncome");
    }

    @Override
    public List<BooKOrderPayIncome> listPayIncomeExceptList(String poiId, long startTime, long endTime, List<Integer> exceptList) {
        throw notSupported("listPayIncomeExceptList");
    }

    @Override
    public List<BooKIncomePaySeq> listRemoteIncomePaySeq(Integer poiId, String appId, long startTime, long endTime, Integer payType) {
        throw notSupported("listRemoteIncomePaySeq");
    }

    @Override
    public List<BooKIncomePaySeq> listRemoteIncomePaySeq4Period(Integer poiId, List<StatisticsReqUnit> startEndTimes, Integer payType) {
        throw notSupported("listRemoteIncomePaySeq4Period");
    }

    @Override
    public List<BooKIncomePaySeq> listRemotePaySeqByBizSys(Integer poiId, String appId, long startTime, long endTime, BusinessSystemEnum businessSystem) {
        throw notSupported("listRemotePaySeqByBizSys");
    }

    @Override
    public List<BooKIncomePaySeq> listRemotePaySeqByBizSys4Period(Integer poiId, List<StatisticsReqUnit> startEndTimes, BusinessSystemEnum businessSystem) {
        throw notSupported("listRemotePaySeqByBizSys4Period");
    }

    @Override
    public List<BooKOrderPayIncome> listRemotePayIncome(Integer poiId, String appId, long stime, long etime) {
        throw notSupported("listRemotePayIncome");
    }

    @Override
    public List<BooKOrderPayIncome> listRemotePayIncome4Period(Integer poiId, List<StatisticsReqUnit> startEndTimes) {
        throw notSupported("listRemotePayIncome4Period");
    }

    @Override
    public List<BooKOrderPayIncome> listRemotePayIncomeByBizSys(Integer poiId, String appId, long stime, long etime, BusinessSystemEnum businessSystem) {
        throw notSupported("listRemotePayIncomeByBizSys");
    }

    @Override
    public List<BooKOrderPayIncome> listRemotePayIncomeByBizSys4Period(Integer poiId, List<StatisticsReqUnit> startEndTimes, BusinessSystemEnum businessSystem) {
        throw notSupported("listRemotePayIncomeByBizSys4Period");
    }

    @Override
    public List<BooKOrderPayIncome> transferPayIncome(List<TradeOrderSimple> tradeOrderList) {
        throw notSupported("transferPayIncome");
    }

    @Override
    public List<BooKIncomePaySeq> listDepositPaySeq(String poiId, long startTime, long endTime) {
        throw notSupported("listDepositPaySeq");
    }

    /**
     * This method declares TException, but what it actually throws is the unchecked
     * UnsupportedOperationException, so a catch for TException alone will not stop it.
     */
    @Override
    public List<BookOrderDataTO> listStrikeDetail(String poiId, Long startTime, Long endTime, StrikeEnum type) throws TException {
        throw notSupported("listStrikeDetail");
    }

    @Override
    public Map<String, Boolean> queryManualFlagByOrderId(List<String> orderIds) {
        throw notSupported("queryManualFlagByOrderId");
    }

    @Override
    public Integer getFirstCheckoutCount(String poiId, Long startTime, Long endTime) throws TException {
        throw notSupported("getFirstCheckoutCount");
    }

    @Override
    public List<BookOrderDataTO> listFirstCheckout(String poiId, Long startTime, Long endTime, Long rotaId, Long appId) throws TException {
        throw notSupported("listFirstCheckout");
    }

    @Override
    public List<BookOrderDataTO> listRefundOrder(String poiId, Long startTime, Long endTime, Integer refundOrderType) {
        throw notSupported("listRefundOrder");
    }

    /**
     * Refund orders are not recorded here. Only collectOrderData writes data in this class, and
     * this call throws.
     */
    @Override
    public void collectRefundOrderData(RefundOrder refundOrder) {
        throw notSupported("collectRefundOrderData");
    }

    @Override
    public Boolean confirmClaimPoi(Integer areaId, String operatorId, Long time) {
        throw notSupported("confirmClaimPoi");
    }

    @Override
    public List<String> queryNeedClaim(int poiId, long startTime) {
        throw notSupported("queryNeedClaim");
    }

    @Override
    public List<TradeOrderSimple> getVipRecharge(int poiId, Long startTime, Long endTime, int genre) {
        throw notSupported("getVipRecharge");
    }

    @Override
    public BookOrderClaimStats getOrderClaimStats(BookOrderClaimConditions claimConditions) {
        throw notSupported("getOrderClaimStats");
    }

    @Override
    public BookOrderClaimConditions getOrderClaimCondition(Integer poiId, Long bizTime) {
        throw notSupported("getOrderClaimCondition");
    }

    @Override
    public BookOrderClaimConditions getOrderClaimConditionByOrderIds(Integer poiId, Long bizTime,List<String> orderIds) {
        throw notSupported("getOrderClaimConditionByOrderIds");
    }

    /**
     * The handover context passed in is never read. The method throws before it uses the poi,
     * device, operator or time range.
     */
    @Override
    public ItemDetailResp queryDataDetail(BookHandoverContext context) throws TException {
        throw notSupported("queryDataDetail");
    }

    @Override
    public BookDebtorStats queryDebtorStats(String poiId, Long startTime, Long endTime) {
        throw notSupported("queryDebtorStats");
    }

    /**
     * Both queryCouponStats overloads pass the same name, so the exception message does not say
     * which overload was called.
     */
    @Override
    public List<BookCouponStatsTO> queryCouponStats(String poiId, CouponTypeEnum couponType, Integer businessSystem, Long startTime, Long endTime) throws TException {
        throw notSupported("queryCouponStats");
    }

    @Override
    public Map<Integer, List<BookCouponStatsTO>> queryCouponStats(String poiId, Integer businessSystem, Long startTime, Long endTime, List<CouponTypeEnum> couponTypes) throws TException {
        throw notSupported("queryCouponStats");
    }

    /**
     * A charge-back does not change the stored book data. The call throws instead.
     */
    @Override
    public void onChargeBack(OrderBase orderBase,List<OrderLog> orderLogList, List<OrderPay> orderPays, List<SubOrder> subOrderList, String operatorName) {
        throw notSupported("onChargeBack");
    }

    @Override
    public UnfinishedOrderItemTO getUnfinishedStats(String poiId, Collection<String> orderIds) {
        throw notSupported("getUnfinishedStats");
    }

    @Override
    public boolean lockClaimOrder(Integer genre, String operatorId, List<String> orderIds, String uuid, Long claimTime) {
        throw notSupported("lockClaimOrder");
    }

    @Override
    public BookOrderDataTO getOrderBeforeTime(String poiId, long time) {
        throw notSupported("getOrderBeforeTime");
    }

    @Override
    public boolean releaseClaimOrder(Integer genre, String operatorId, String orderId, Long bizTime) {
        throw notSupported("releaseClaimOrder");
    }

    /**
     * Returns the exception rather than throwing it, so every caller can write throw
     * notSupported(...) in methods with any return type. The message carries the method name.
     */
    private static UnsupportedOperationException notSupported(String method) {
        return new UnsupportedOperationException("本地服务的收支数据不提供 " + method);
    }
}
