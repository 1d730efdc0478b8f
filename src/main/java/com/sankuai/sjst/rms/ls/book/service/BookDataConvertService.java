/*
 * Turns a settled order into one BookOrderDataDO and a list of BookOrderPaySeqDO rows.
 * BookDataServiceImpl.collectOrderData calls both conversions before it saves anything.
 * toOrderData copies the order base, takes the operator from the newest settle log, and sets
 * strikeFlag when the order has been struck. It sets skipStrike by looking up the previously
 * stored order data for the same order id and asking RemoteRotaService whether that checkout's
 * rota is finished. toPaySeqs merges the main order's pays with every sub-order's pays and keeps
 * only paid records.
 */
package com.sankuai.sjst.rms.ls.book.service;

import com.sankuai.sjst.local.server.db.entity.SyncFlagEnum;
import com.sankuai.sjst.rms.ls.book.common.BusinessSystemEnum;
import com.sankuai.sjst.rms.ls.book.common.BusinessTypeEnum;
import com.sankuai.sjst.rms.ls.book.common.IncomeTypeEnum;
import com.sankuai.sjst.rms.ls.book.common.Whether;
import com.sankuai.sjst.rms.ls.book.db.dao.BookDataDao;
import com.sankuai.sjst.rms.ls.book.domain.BookOrderDataDO;
import com.sankuai.sjst.rms.ls.book.domain.BookOrderPaySeqDO;
import com.sankuai.sjst.rms.ls.book.remote.RemoteRotaService;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderLog;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.bo.SubOrder;
import com.sankuai.sjst.rms.ls.order.common.OrderLogConstant;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 结账的订单转为收支账单与支付流水
 */
@Singleton
public class BookDataConvertService {

    @Inject
    BookDataDao bookDataDao;

    @Inject
    RemoteRotaService remoteRotaService;

    @Inject
    public BookDataConvertService() {
    }

    /**
     * 结账账单：操作人取最近一条结账日志的操作人（没有时取收银员）；反结过的订单若上次结账已在交班后的班次之外，标记不需上游红冲
     */
    public BookOrderDataDO toOrderData(OrderBase base, OrderSourceEnum orderSource, List<OrderLog> orderLogs) {
        // Read once, so syncVersion, createdTime and modifyTime all carry the same timestamp.
        long now = System.currentTimeMillis();
        BookOrderDataDO orderData = new BookOrderDataDO();
        orderData.setPoiId(base.getPoiId());
        orderData.setBusinessSystem(BusinessSystemEnum.ORDER.getCode());
        orderData.setBusinessType(BusinessTypeEnum.ORDER_POI.getCode());
        orderData.setOrderKind(base.getType());
        orderData.setOrderId(base.getOrderId());
        orderData.setOrderNo(base.getOrderNo());
        orderData.setOrderVersion(base.getOrderVersion());
        // An explicit source from the caller wins. A null one falls back to the source stored on
        // the order base.
        orderData.setSource(orderSource == null ? base.getSource() : orderSource.getSource());
        orderData.setDeviceId(String.valueOf(base.getDeviceId()));
        orderData.setRealMoney(base.getPayed());
        orderData.setIncome(base.getIncome());
        orderData.setExpense(base.getExpense());
        orderData.setCheckoutTime(base.getCheckoutTime());
        orderData.setRemark(base.getComment());
        // The cashier is the default operator. The settle log found below overrides it when one
        // exists.
        orderData.setOperatorId(String.valueOf(base.getCashier()));
        orderData.setOperatorName(base.getCashierName());
        OrderLog settledLog = lastSettledLog(orderLogs);
        if (settledLog != null) {
            orderData.setOperatorId(String.valueOf(settledLog.getCreator()));
            orderData.setOperatorName(settledLog.getCreatorName());
        }
        // A strike count above 0 means the order was reverse-checked-out at least once before this
        // checkout.
        boolean struck = base.getStrikeCount() > 0;
        orderData.setStrikeFlag(struck ? Whether.YES_VALUE : Whether.NO_VALUE);
        // The && short-circuits, so the DAO and rota lookups run only for struck orders.
        // collectOrderData converts before it saves, so queryLastOrderData cannot see the row
        // being built here. Example: an order first checked out at time 100 in a rota that is now
        // finished, then reversed and checked out again, gets strikeFlag YES and skipStrike YES.
        orderData.setSkipStrike(struck && lastCheckoutInFinishedRota(base) ? Whether.YES_VALUE : Whether.NO_VALUE);
        // Every new row starts unsynchronized, whatever its strike state.
        orderData.setSyncFlag(SyncFlagEnum.NO_SYNCHRONIZED.getValue());
        orderData.setSyncVersion(now);
        orderData.setCreatedTime(now);
        orderData.setModifyTime(now);
        return orderData;
    }

    /**
     * 支付流水：主单与子单中已支付的支付记录；支付与撤销找零为收款，退款与找零为退款
     */
    public List<BookOrderPaySeqDO> toPaySeqs(OrderBase base, List<OrderPay> orderPays, List<SubOrder> subOrders) {
        // Merges into a new list, so the caller's lists are not changed. Main-order pays come
        // first, then the pays of each sub-order in list order. A null list, or a sub-order with
        // null pays, adds nothing.
        List<OrderPay> pays = new ArrayList<>();
        if (orderPays != null) {
            pays.addAll(orderPays);
        }
        if (subOrders != null) {
            for (SubOrder subOrder : subOrders) {
                if (subOrder.getPays() != null) {
                    pays.addAll(subOrder.getPays());
                }
            }
        }
        List<BookOrderPaySeqDO> paySeqs = new ArrayList<>();
        for (OrderPay pay : pays) {
            // The constant is on the left of equals, so a pay with a null status is skipped
            // instead of throwing.
            if (!OrderPayStatusEnum.PAID.getStatus().equals(pay.getStatus())) {
                continue;
            }
            // Only REFUND and CHANGE pays count as money going back. Every other paid type,
            // including one with a null type, is recorded as PAY_IN. Example: a paid REFUND of 500
            // becomes PAY_BACK with payMoney 500.
            boolean back = OrderPayTypeEnum.REFUND.getCode().equals(pay.getType())
                    || OrderPayTypeEnum.CHANGE.getCode().equals(pay.getType());
            BookOrderPaySeqDO paySeq = new BookOrderPaySeqDO();
            paySeq.setPoiId(base.getPoiId());
            paySeq.setOrderId(base.getOrderId());
            paySeq.setOrderVersion(base.getOrderVersion());
            paySeq.setPayNo(pay.getPayNo());
            paySeq.setPayMethod(pay.getPayType());
            paySeq.setPayMethodName(pay.getPayTypeName());
            paySeq.setIncomeType(back ? IncomeTypeEnum.PAY_BACK.getCode() : IncomeTypeEnum.PAY_IN.getCode());
            paySeq.setPayMoney(pay.getPayed());
            paySeq.setPayTime(pay.getCreatedTime());
            paySeq.setCheckoutTime(base.getCheckoutTime());
            paySeqs.add(paySeq);
        }
        return paySeqs;
    }

    private OrderLog lastSettledLog(List<OrderLog> orderLogs) {
        OrderLog last = null;
        if (orderLogs == null) {
            return null;
        }
        for (OrderLog orderLog : orderLogs) {
            if (OrderLogConstant.OrderLogTypeEnum.ORDER_SETTLED.getCode() == orderLog.getType()
                    && (last == null || orderLog.getCreatedTime() > last.getCreatedTime())) {
                last = orderLog;
            }
        }
        return last;
    }

    private boolean lastCheckoutInFinishedRota(OrderBase base) {
        BookOrderDataDO last = bookDataDao.queryLastOrderData(base.getOrderId());
        // A missing earlier row, or one without a checkout time, means the strike is not skipped
        // and the rota service is not called.
        return last != null && last.getCheckoutTime() != null
                && remoteRotaService.isRotaFinished(base.getPoiId(), last.getCheckoutTime());
    }
}
