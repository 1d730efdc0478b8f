/*
 * Turns the refund pays of an in-store order into RefundInfoVO rows for display. convert first
 * keeps the pays of type REFUND from the current show-pay list. It then runs them through
 * RefundPayPredicate (which calls hasRefundRecord), describeRefund, NonEmptyEntryPredicate and
 * RefundEntryMapper. RefundEntryMapper reads each entry's first pay and calls back
 * formatAmountWithLabel for the amount. The helper classes in this package hold this provider, so
 * they can reach its package-private methods.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.vo.instore.RefundInfoVO;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.business.order.utils.AdjustOrderUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;

import java.util.Collection;
import java.util.List;

/**
 * 将{@link OrderInStoreDetail} 中的退款信息转换为
 * 退款相关的VO ({@link RefundInfoVO})
 * <p>
 */

public class RefundVOProvider implements Converter2<OrderInStoreDetail, List<RefundInfoVO>> {

    @Override
    public List<RefundInfoVO> convert(final OrderInStoreDetail detail) {
        List<OrderPay> refundPays = filterPaysByType(detail, OrderPayTypeEnum.REFUND);
        // No REFUND pays, or a null detail, yields null rather than an empty list, so callers must
        // handle null.
        if (CollectionUtils2.isEmpty((Collection<?>) refundPays)) {
            return null;
        }
        // RefundEntryMapper reads each entry as a String with a list of OrderPay;
        // NonEmptyEntryPredicate runs before it so no entry with an empty list reaches it.
        return Stream.a(Lists.b(refundPays))
                .a(RefundPayPredicate.of(this, detail))
                .i(new Function<OrderPay, String>() {
                    @Override
                    public String apply(OrderPay value) {
                        // The order source is read from detail on each call, so detail.getBase()
                        // must be non-null here.
                        return describeRefund(value, detail.getBase().getSource() == OrderSourceEnum.THIRD_APPLET);
                    }
                })
                .a(NonEmptyEntryPredicate.getInstance())
                .b(RefundEntryMapper.of(this, detail))
                .i();
    }

    /**
     * 生成退款流水分组用的标识
     */
    private String describeRefund(OrderPay orderPay, boolean isThirdApplet) {
        // A third-applet pay with an empty refund number is described by its own toString. A
        // group-pay type joins refund number, reason, operator name and status, e.g. R1, dup, op,
        // S give "refundNo:R1reason:dupstaff:opstatus:S". Any other pay is described by its refund
        // number alone.
        return isThirdApplet && TextUtils.isEmpty(orderPay.getRefundNo()) ? orderPay.toString() :
                (PayHelper.isGroupPayType(orderPay.getPayType()) ? new StringBuffer().append("refundNo:").append(orderPay.getRefundNo())
                        .append("reason:").append(orderPay.getReason()).append("staff:").append(orderPay.getOperatorName())
                        .append("status:").append(orderPay.getStatus()).toString() :
                        orderPay.getRefundNo());
    }

    /**
     * 是否有退款记录：包含退款流水号，或为第三方小程序订单
     */
    boolean hasRefundRecord(OrderPay pay, OrderSourceEnum source) {
        // Both pay and source must be non-null; a third-applet order passes even without a refund
        // number, while any other source needs a non-empty refund number.
        return pay != null && source != null && (!TextUtils.isEmpty(pay.getRefundNo()) || source == OrderSourceEnum.THIRD_APPLET);
    }

    /**
     * 按照 OrderPayTypeEnum 对orderPay列表进行过滤
     */
    private List<OrderPay> filterPaysByType(OrderInStoreDetail orderDetailTO, OrderPayTypeEnum payType) {
        // A null detail or an empty show-pay list returns null, which convert treats as having no
        // refunds.
        if (orderDetailTO == null || CollectionUtils2.isEmpty((Collection<?>) orderDetailTO.getCurrentShowPayList())) {
            return null;
        }

        // Guava's toList returns an immutable list of the pays whose getType is exactly payType.
        return FluentIterable.from((Iterable) orderDetailTO.getCurrentShowPayList())
                .filter(PayTypeMatcher.of(payType))
                .toList();
    }

    final String formatAmountWithLabel(List<OrderPay> paylist, String payLabel, boolean isNegative) {
        // totalPayed is built from each pay's getPayed value through PayedAmountFunction.
        long totalPayed = Stream.b(paylist).a(PayedAmountFunction.getInstance()).g();

        String amountDesc = AdjustOrderUtils.prefixNegativeSign(MoneyUtils.formatAmount(Long.valueOf(totalPayed)), isNegative);
        // With a label the amount text is followed by the label in parentheses, e.g. amount text A
        // and label Cash give "A(Cash)"; an empty label returns the amount text alone.
        if (!StringUtils2.isEmpty((CharSequence) payLabel)) {
            return String.format("%1$s(%2$s)", amountDesc, payLabel);
        }
        return amountDesc;
    }
}
