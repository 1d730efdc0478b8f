/*
 * Builds the on-account order detail view from an OrderDetailTO. It copies a few base fields
 * directly and hands each section to its own converter from OrderConverter: goods, discounts,
 * abnormal pays, base, pays, vip, service fees, on-account data, logs, invoices, sub-orders and
 * staffs. Order of steps matters. The converted base must exist before the vip branch reads its
 * extra. Goods and discounts must be set before CalculateHelper.mapGoodsWithDiscount runs.
 * Operator logs and operate logs are narrowed to the current local id. Only this direction is
 * supported.
 */
package com.sankuai.ng.business.order.common.data.to.converter.account;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.order.common.data.to.account.OrderDetailTO;
import com.sankuai.ng.business.order.common.data.to.account.OrderLogDetailTO;
import com.sankuai.ng.business.order.common.data.to.account.OrderLogVO;
import com.sankuai.ng.business.order.common.data.to.converter.account.goods.GoodsOnAccountConverter;
import com.sankuai.ng.business.order.common.data.to.converter.instore.helper.CalculateHelper;
import com.sankuai.ng.business.order.common.data.to.converter.instore.helper.OrderPayUtils;
import com.sankuai.ng.business.order.common.data.to.instore.OrderVip;
import com.sankuai.ng.business.order.common.data.to.onaccount.OnAccountOrderDetail;
import com.sankuai.ng.business.order.constants.enums.InvoiceStatusEnum;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderExtra;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;
import com.sankuai.sjst.rms.ls.order.bo.ReservationBase;
import com.sankuai.sjst.rms.ls.trade.model.OrderBusinessTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OnAccountDetailConverter extends BaseConverter<OrderDetailTO, OnAccountOrderDetail> {
    /**
     * Value of the order base's haveAbnormalPay that marks the order as having a payment
     * exception; any other value sets the flag to false.
     */
    public static final int PAY_EXCEPTION_STATUS = 1;

    @Override
    protected OnAccountOrderDetail fromInternal(@NotNull OrderDetailTO orderDetailTO) {
        // getOrderBase() is read without a null check here and throughout, so the input must carry
        // a non-null order base.
        Logger2.info("business_order", "business_order=>订单详情转换(入)：" + orderDetailTO.toString());
        OnAccountOrderDetail order = new OnAccountOrderDetail();

        order.setPayException(PAY_EXCEPTION_STATUS == orderDetailTO.getOrderBase().getHaveAbnormalPay());
        order.localId = orderDetailTO.getOrderBase().getLocalId();
        order.adjustReason = orderDetailTO.getOrderBase().getAdjustReason();
        order.originOrderNo = orderDetailTO.getOrderBase().getOriginalLocalId();
        // The order id is the numeric id as text, e.g. 12345 becomes "12345"; sub-orders use their
        // local id instead.
        order.setOrderId(String.valueOf(orderDetailTO.getOrderBase().getId()));

        // The goods converter takes the whole detail object rather than a single list, so it can
        // read any part of the order.
        order.setGoods(OrderConverter.getConverter(GoodsOnAccountConverter.class).from(orderDetailTO));
        order.setDiscounts(OrderConverter.getConverter(OrderDiscountConverter.class).fromList(orderDetailTO.getDiscountList()));
        order.setPoiId(orderDetailTO.getOrderBase().getPoiId());

        // Yields an empty list when there are no abnormal pays, so the exception pay list is never
        // left unset by this step.
        order.setExceptionPayList(OrderConverter.getConverter(OnAccountExceptionPayConverter.class).from(orderDetailTO));

        order.setBase(OrderConverter.getConverter(OrderBaseConverter.class).from(orderDetailTO.getOrderBase()));
        // Split-union flag is forced to 1 on every converted base, whatever the source carried.
        order.getBase().setSplitUnionOrder(1);

        // Pays pass through OrderPayUtils.filterGroupOnFailed before conversion, so the shown list
        // reflects that filter rather than the raw pay list.
        order.setPays(OrderConverter.getConverter(OrderPayConverter.class).fromList(OrderPayUtils.filterGroupOnFailed(orderDetailTO.getPayList())));

        // A non-empty third-party vip card id takes precedence over the vip object. Member type is
        // fixed to 1. Name and mobile come from the converted base's extra, which is why the base
        // is set above. Without an extra, only the card number is filled.
        if (!StringUtils2.isEmpty(orderDetailTO.getOrderBase().getThirdVipCardId())) {
            OrderVip orderVip = new OrderVip();
            orderVip.setCardNo(orderDetailTO.getOrderBase().getThirdVipCardId());
            orderVip.setMemberType(1);
            if (order.getBase().getExtra() != null) {
                orderVip.setName(order.getBase().getExtra().getVipName());
                orderVip.setMobile(order.getBase().getExtra().getVipMobile());
            }
            order.setVip(orderVip);
        } else {
            order.setVip(OrderConverter.getConverter(OrderVipConverter.class).from(orderDetailTO.getVip()));
        }

        order.setServiceFees(OrderConverter.getConverter(OrderServiceFeeConverter.class).fromList(orderDetailTO.getServiceFees()));
        order.setOnAccount(OrderConverter.getConverter(OrderOnAccountConverter.class).from(orderDetailTO.getOnAccount()));

        // Null entries are skipped. The history is only assigned when the source list is
        // non-empty; otherwise it keeps the detail's default.
        if (!CollectionUtils2.isEmpty(orderDetailTO.getLogList())) {
            BaseConverter logConverter = new OrderLogConverter();
            List logs = new ArrayList<>();
            for (OrderLogVO log : orderDetailTO.getLogList()) {
                if (log == null) {
                    continue;
                }
                // keep logs without a local id and those of the current order
                if (StringUtils2.isEmpty(log.getLocalId()) ||
                        StringUtils2.isEqual(orderDetailTO.getCurrentLocalId(), log.getLocalId())) {
                    logs.add(logConverter.from(log));
                }
            }
            order.setOrderOperatorHistory(logs);
        }

        // Each invoice info is converted one by one; without an invoice object the invoice list is
        // left unset.
        if (orderDetailTO.getInvoice() != null) {
            order.setOrderInvoice(Stream.of(orderDetailTO.getInvoice().getInvoiceInfos()).map(invoiceInfo -> OrderConverter.getConverter(OrderInvoiceConverter.class).from(invoiceInfo)).toList());
        }

        order.setSubOrders(OrderConverter.getConverter(OnAccountSubOrderConverter.class).fromList(orderDetailTO.getSubOrderList()));
        order.setStaffs(OrderConverter.getConverter(OrderStaffConverter.class).fromList(orderDetailTO.getStaffs()));

        // Runs only after goods and discounts are assigned, so it receives an order that already
        // holds both.
        CalculateHelper.mapGoodsWithDiscount(order);

        // Unlike the operator history above, entries with an empty local id are dropped here; only
        // exact matches with the current local id survive.
        if (!CollectionUtils2.isEmpty(orderDetailTO.getOpLogList())) {
            List<OrderLogDetailTO> logs = Stream.of(orderDetailTO.getOpLogList())
                    .filter(op -> StringUtils2.isEqual(orderDetailTO.getCurrentLocalId(), op.getLocalId())).toList();
            order.setOperateLogs(OrderConverter.getConverter(OrderLogDetailItemConverter.class)
                    .fromList(logs));
        }
        // Any hasInvoice code other than the NOT code counts as invoiced.
        order.setInvoiced(orderDetailTO.getOrderBase().getHasInvoice() != InvoiceStatusEnum.NOT.getCode());
        // Slashes become dashes, so a yyyy/MM/dd value turns into yyyy-MM-dd. A null or empty
        // business time shows "--".
        if (!StringUtils2.isEmpty(orderDetailTO.getOrderBase().getBusinessTime())) {
            order.setBusinessDate(orderDetailTO.getOrderBase().getBusinessTime().replace("/", "-"));
        } else {
            order.setBusinessDate("--");
        }

        // Banquet orders get a ReservationBase built from the order base's booking fields; the
        // pickup number serves as the reservation name.
        if (orderDetailTO.getOrderBase().getBusinessType() == OrderBusinessTypeEnum.BANQUET.getType()) {
            ReservationBase reservationBase = new ReservationBase();
            reservationBase.setStatus(orderDetailTO.getOrderBase().getBookStatus());
            reservationBase.setName(orderDetailTO.getOrderBase().getPickupNo());
            reservationBase.setOrderNo(orderDetailTO.getOrderBase().getDcOrderNo());
            reservationBase.setBusinessTypeName(orderDetailTO.getOrderBase().getReservationBusinessTypeName());
            reservationBase.setEatTime(orderDetailTO.getOrderBase().getBookTime());
            reservationBase.setCreatedTime(orderDetailTO.getOrderBase().getUserOrderTime());
            reservationBase.setGender(orderDetailTO.getOrderBase().getBookGender());
            reservationBase.setTelephone(orderDetailTO.getOrderBase().getBookPhone());
            reservationBase.setTableCount(orderDetailTO.getOrderBase().getTableCount());
            reservationBase.setSellerName(orderDetailTO.getOrderBase().getSellerName());
            reservationBase.setCustomerName(orderDetailTO.getOrderBase().getBookName());
            order.setBanquetInfo(reservationBase);
        }
        // Only for the fixed source name and an existing extra: booking fields are copied into
        // that same extra object, and setExtra writes it back.
        if (StringUtils2.isEqual(orderDetailTO.getOrderBase().getSourceName(), "预点餐") && order.getBase().getExtra() != null) {
            OrderExtra orderExtra = order.getBase().getExtra();
            orderExtra.setBookGender(orderDetailTO.getOrderBase().getBookGender());
            orderExtra.setBusinessOrderNo(orderDetailTO.getOrderBase().getDcOrderNo());
            orderExtra.setUserOrderTime(orderDetailTO.getOrderBase().getUserOrderTime());
            orderExtra.setBookName(orderDetailTO.getOrderBase().getBookName());
            orderExtra.setBookPhone(orderDetailTO.getOrderBase().getBookPhone());
            order.getBase().setExtra(orderExtra);
        }
        Logger2.info("business_order", "business_order=>订单详情转换(出)：" + order.toString());
        return order;
    }

    @Override
    protected OrderDetailTO toInternal(@NotNull OnAccountOrderDetail sourceData) {
        // Reverse conversion always throws, so callers must only use the from direction.
        throw new UnsupportedOperationException("暂不支持转换");
    }
}
