/*
 * Builds the order-list row for an in-store order and, for a main order, one child row per sub
 * order. toVO fills times, name, number, payment method, status, refund label, price text and a
 * list of icon codes from the base order and the detail's flags. It then either turns the row into
 * a sub-order row or attaches child rows built through SubOrderMapper, which calls back into
 * buildSubOrderVO. describePickupNo and formatPrice supply the name and price text for both kinds
 * of row.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.order.common.data.queryparams.OrderQueryParams;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.vo.common.OrderListVO;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.business.order.utils.AdjustOrderUtils;
import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.consants.enums.AdjustTypeEnum;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.bean.order.SubOrder;
import com.sankuai.sjst.rms.ls.order.common.OrderRefundStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;

public class OrderListVOProvider implements Converter2<OrderInStoreDetail, OrderListVO> {

  private static final String TAG = "OrderListVOProvider";

  @Override
  public OrderListVO toVO(OrderInStoreDetail orderInStoreDetail) {
    OrderBase displayOrder = orderInStoreDetail.getOrderBaseShowInBaseInfo();
    // This is a reference comparison: the detail counts as a sub order when the base shown in base
    // info is a different object from getBase(). After this block displayOrder is always
    // getBase(), so the comparison only sets isSubOrder.
    boolean isSubOrder = displayOrder != orderInStoreDetail.getBase();
    if (isSubOrder) {
      displayOrder = orderInStoreDetail.getBase();
    }

    // Writes back into the caller's detail. Pays are replaced by the entries this predicate
    // accepts (non-null, with a nonzero paid amount), and every later reader of this detail sees
    // the trimmed list.
    orderInStoreDetail.setPays(Stream.b(orderInStoreDetail.getPays()).a(new Predicate<OrderPay>() {
      @Override
      public boolean test(OrderPay value) {
        return value != null && value.getPayed() != 0;
      }
    }).i());

    OrderListVO orderListVO = new OrderListVO();

    orderListVO.setHasInvoice(displayOrder.getInvoice() != 0);
    orderListVO.setmOrderBusinessTime(displayOrder.getBusinessDate());
    orderListVO.setmOrderPlaceTime(displayOrder.getOrderTime());
    orderListVO.setmOrderCheckoutTime(displayOrder.getCheckoutTime());
    orderListVO.mOrderId = displayOrder.getOrderId();
    orderListVO.setOrderName(describePickupNo(displayOrder));
    orderListVO.setBusinessDate(DateUtils.formatDate(displayOrder.getBusinessDate(),
            "yyyy/MM/dd"));
    orderListVO.setPlaceTime(DateUtils.formatDate(displayOrder.getOrderTime(),
            "MM/dd HH:mm"));
    orderListVO.setCheckoutTime(DateUtils.formatDate(displayOrder.getCheckoutTime(),
            "MM/dd HH:mm"));
    // Read from the shared OrderQueryParams singleton, so it reflects the current query rather
    // than the order.
    orderListVO.timeType = OrderQueryParams.getInstance().getTimeType();
    orderListVO.mNo = OrderDisplayUtils.formatOrderTailNo (StringUtils2.isEmpty((CharSequence) displayOrder.getOrderNo()) ? "--" : displayOrder.getOrderNo(), true);
    orderListVO.setPayMethod(OrderDisplayUtils.joinPayTypeNames(orderInStoreDetail.getPays(), false));
    orderListVO.mStatus = displayOrder.getStatus().getName();
    // Must be set before the price below, which reads isNegativeAdjustType from this adjust type.
    orderListVO.setAdjustType(displayOrder.getAdjustType());
    orderListVO.setOriginOrderId(displayOrder.getOriginOrderId());
    if (OrderStatusEnum.SETTLED == displayOrder.getStatus() && (displayOrder.getPartRefundCount() > 0 || displayOrder.isPartRefund())) {
      orderListVO.setRefundStatus("部分退");
      orderListVO.setRefundStatusColor(0xFF8D8D98);
      orderListVO.setRefundStatusBG(2000);
    }
    if (OrderStatusEnum.ORDERED == displayOrder.getStatus() && OrderRefundStatusEnum.REFUND_FAIL.getStatus() == displayOrder.getRefundStatus()) {
      orderListVO.setRefundStatus("退单失败");
      orderListVO.setRefundStatusColor(0xFFC62D2D);
      orderListVO.setRefundStatusBG(2100);
    }
    // Settled orders show the paid amount and all others the receivable. For example, an ordered
    // order shows "顾客应付：" followed by the receivable, with a minus sign added by
    // prefixNegativeSign when the adjust type is negative.
    String price = AdjustOrderUtils.prefixNegativeSign(displayOrder.getStatus() == OrderStatusEnum.SETTLED

        ? MoneyUtils.format(displayOrder.getPayed())

        : MoneyUtils.format(displayOrder.getReceivable()), orderListVO.isNegativeAdjustType());
    orderListVO.mPrice = String.format(displayOrder.getStatus() == OrderStatusEnum.SETTLED ?
        "%s" : "顾客应付：%s", price);
    orderListVO.isPayException = orderInStoreDetail.isPayException();

    if (displayOrder.getSource() != null) {
      orderListVO.getDrawIconTypes().add(displayOrder.getSource().getSource());
    }
    // The strike icon is left out when the order itself is in CHARGE_BACK status.
    if (orderInStoreDetail.isStrike() && !OrderStatusEnum.CHARGE_BACK.equals(displayOrder.getStatus())) {
      orderListVO.getDrawIconTypes().add(400);
    }

    if (orderInStoreDetail.isInvoiced()) {
      orderListVO.getDrawIconTypes().add(800);
    }


    if (orderInStoreDetail.isTransferTable()) {
      orderListVO.getDrawIconTypes().add(1000);
    }

    if (orderInStoreDetail.isShareTable()) {
      orderListVO.getDrawIconTypes().add(500);
    }

    if (orderInStoreDetail.getBase().getVipCardId() > 0L || !StringUtils2.isEmpty((CharSequence) orderInStoreDetail.getBase().getThirdVipCardId())) {
      orderListVO.getDrawIconTypes().add(1100);
    }

    // The banquet and union icons exclude each other, and banquet takes precedence.
    if (orderInStoreDetail.getBase().isBanquet()) {
      orderListVO.getDrawIconTypes().add(900);
    } else if (orderInStoreDetail.isUnionTable()) {
      orderListVO.getDrawIconTypes().add(300);
    }

    if (AdjustOrderUtils.isAdjust(orderInStoreDetail.getOrderBaseShowInBaseInfo().getAdjustType())) {
      orderListVO.getDrawIconTypes().add(1900);
    }

    // True when at least one refund record has a status other than REFUND_FAILED, as tested by
    // RefundSuccessPredicate.
    boolean hasSuccessRefund = !CollectionUtils2.isEmpty(orderInStoreDetail.getRefundOrderInfos())
            && Stream.a(orderInStoreDetail.getRefundOrderInfos()).a(RefundSuccessPredicate.getInstance()).i().size() > 0;

    if (hasSuccessRefund) {
      orderListVO.getDrawIconTypes().add(2200);
    }

    if (isSubOrder) {
      // For a sub order, the row built so far becomes the parent, and the value returned is the
      // child row from buildSubOrderVO, linked to it through setMainOrder.
      orderListVO = buildSubOrderVO(orderInStoreDetail.getCurrentChild(), orderListVO, orderInStoreDetail);
    } else {
      // Each child row is built with this row as its parent; the count is 0 when there are no
      // child rows.
      orderListVO.subOrders = Stream.b(orderInStoreDetail.getSubOrders()).b(SubOrderMapper.create(this, orderListVO, orderInStoreDetail)).i();
      orderListVO.setSubOrderCount(CollectionUtils2.isEmpty(orderListVO.subOrders) ? 0 : orderListVO.subOrders.size());

      if (orderListVO.isExpandable()) {
        orderListVO.type = 4;
      } else {
        orderListVO.type = 0;
      }
    }
    return orderListVO;
  }

  final OrderListVO buildSubOrderVO(SubOrder subOrder, OrderListVO parent, OrderInStoreDetail orderDetail) {
    OrderListVO subVO = new OrderListVO();
    // A missing sub order or base logs an error and yields a blank row with no type, name or
    // price, rather than throwing.
    if (subOrder == null || subOrder.getBase() == null) {
      Logger2.e("OrderListVOProvider", "suborder is null");
      return subVO;
    }
    subVO.type = 1;
    // Each part is cut to 12 characters by ellipsize before the two are joined with a space: the
    // child's pickup number first, then the parent's name.
    subVO.setOrderName(StringUtils2.ellipsize(describePickupNo(subOrder.getBase()),
        12, true) + " " +
        StringUtils2.ellipsize(parent.getOrderName(), 12, true));
    if (subOrder.getBase().getSource() != null) {
      subVO.getDrawIconTypes().add(subOrder.getBase().getSource().getSource());
    }
    subVO.isPayException = parent.isPayException;
    subVO.mPrice = formatPrice(subOrder.getBase(), orderDetail);
    subVO.mStatus = "子单";
    subVO.mOrderId = subOrder.getBase().getOrderId();
    subVO.mNo = OrderDisplayUtils.formatOrderTailNo(subOrder.getBase().getOrderNo(), true);
    subVO.setMainOrder(parent);
    return subVO;
  }

  protected String describePickupNo(OrderBase base) {
    if (base == null) {
      return "-";
    }
    if (StringUtils2.isEmpty((CharSequence) base.getPickupNo())) {
      return "-";
    } else {
      return base.getPickupNo();
    }
  }

  private String formatPrice(OrderBase orderBase, OrderInStoreDetail orderInStoreDetail) {
    if (orderBase == null) {
      return "-";
    }
    // Union children whose split info hasn't synced show "--". Example: if MoneyUtils.format gives
    // "12.00", an unsettled NEGATIVE order shows "顾客应付：-12.00" and a settled one shows "12.00".
    if (orderBase.getUnionType() == OrderUnionTypeEnum.CHILDREN && !orderInStoreDetail.isSplitUnionInfoSync()) {
      return "--";
    }
    String priceStrPrefix = "顾客应付：";
    String price = orderBase.getStatus() == OrderStatusEnum.SETTLED ? MoneyUtils
            .format(orderBase.getPayed())
            : MoneyUtils
                    .format(orderBase.getReceivable());
    if (orderBase.getStatus() == OrderStatusEnum.SETTLED) {
      priceStrPrefix = "%s";
    } else if (AdjustTypeEnum.NEGATIVE == orderBase.getAdjustType()) {
      priceStrPrefix += "-%s";
    } else {
      priceStrPrefix += "%s";
    }

    return String.format(priceStrPrefix, price);
  }
}
