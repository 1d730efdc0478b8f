/*
 * Turns a list of order pays into a newline-separated description of voucher, coupon and points
 * payments. buildPayDescription converts the input with OrderPayTransfer and sorts each pay into
 * one of three buckets. mergePays combines the voucher and coupon buckets, buildPayLines turns the
 * merged list into name lines, and one points line is appended last. Names come from the coupon
 * extra data parsed by OrderPayExtraHelper when it has them, otherwise from PayHelper's fallback
 * name. CouponDealIdFunction and OrderPayTransfer call back into the package-private helpers here.
 */
package com.sankuai.ng.checkout.helper;

import com.annimon.stream.Collectors;
import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.transfer.OrderPayExtraHelper;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;

import java.util.ArrayList;
import java.util.List;

public final class OrderPayHelper { //NOSONAR

    /**
     * 拼接支付方式名称，每行一种
     *
     * @param orderPays
     * @return
     */
    public static String buildPayDescription(List<OrderPay> orderPays) {
        if (CollectionUtils2.isEmpty(orderPays)) {
            return "";
        }
        // Converts each pay through OrderPayTransfer into the deal-side OrderPay type that the
        // rest of this method works on.
        final List<com.sankuai.ng.deal.data.sdk.bean.order.OrderPay> finalPayList = OrderConverter.transferList(orderPays, OrderPayTransfer.INSTANCE);
        final List<com.sankuai.ng.deal.data.sdk.bean.order.OrderPay> couponList = new ArrayList<>();
        final List<com.sankuai.ng.deal.data.sdk.bean.order.OrderPay> voucherList = new ArrayList<>();
        final List<com.sankuai.ng.deal.data.sdk.bean.order.OrderPay> otherPay = new ArrayList<>();

        for (com.sankuai.ng.deal.data.sdk.bean.order.OrderPay orderPay : finalPayList) { //NOSONAR
            // Pays without a trade number are dropped before they are sorted.
            if (orderPay == null || StringUtils2.isEmpty(orderPay.getTradeNo())) continue;

            int payType = orderPay.getPayType();
            // The checks run in this order, so a virtual pay type always goes to vouchers even if
            // its detail type would also mark it an offline voucher. Pays that match none of the
            // three checks produce no line.
            if (PayHelper.isVirtualPayType(payType)) {
                voucherList.add(orderPay);
            } else if (PayHelper.isOfflineVoucherDetail(PayDetailTypeEnum.getByType(orderPay.getPayDetailType()))) {
                couponList.add(orderPay);
            } else if (PayHelper.isCrmPointPayType(payType)) {
                //混合支付此处的积分只取一个
                otherPay.add(orderPay);
            }
        }

        List<com.sankuai.ng.deal.data.sdk.bean.order.OrderPay> resPay = mergePays(couponList, voucherList);
        List<String> payList = buildPayLines(resPay);
        // Only the first points pay in input order contributes a line, and that line always
        // follows all voucher and coupon lines; two points pays still give a single points line.
        if (!CollectionUtils2.isEmpty(otherPay)) {
            payList.add(PayHelper.getPayTypeNameFallback(otherPay.get(0).getPayType(), otherPay.get(0).getPayTypeName()));
        }
        return Stream.ofNullable(payList).collect(Collectors.joining("\n"));
    }

    static com.sankuai.ng.deal.data.sdk.bean.order.OrderPay convertPay(com.sankuai.sjst.rms.ls.order.bo.OrderPay orderPay) {
        // The converter result is cast to the deal-side OrderPay type.
        return (com.sankuai.ng.deal.data.sdk.bean.order.OrderPay) OrderConverter.payConverter().from(orderPay);
    }

    /**
     * 组装名称数据
     *
     * @param resPay
     * @return
     */
    private static List<String> buildPayLines(List<com.sankuai.ng.deal.data.sdk.bean.order.OrderPay> resPay) {
        List<String> payList = new ArrayList<>();
        if (CollectionUtils2.isEmpty(resPay)) {
            return payList;
        }
        for (com.sankuai.ng.deal.data.sdk.bean.order.OrderPay s : resPay) {
            int payType = s.getPayType();
            // A virtual pay is named by its deal title when the extra data has one, and otherwise
            // by the fallback name. An offline voucher always uses the fallback name, and any
            // other pay adds nothing.
            if (PayHelper.isVirtualPayType(payType)) {
                String name = getDealTitle(s);
                if (StringUtils2.isEmpty(name)) {
                    payList.add(PayHelper.getPayTypeNameFallback(payType, s.getPayTypeName()));
                } else {
                    payList.add(name);
                }
            } else if (PayHelper.isOfflineVoucherDetail(PayDetailTypeEnum.getByType(s.getPayDetailType()))) {
                payList.add(PayHelper.getPayTypeNameFallback(payType, s.getPayTypeName()));
            }
        }
        return payList;
    }

    /**
     * 获取卡券名称
     * @param orderPay
     * @return
     */
    private static String getDealTitle(com.sankuai.ng.deal.data.sdk.bean.order.OrderPay orderPay) {
        // Returns null when the extra cannot be parsed into a CouponExtra, which makes
        // buildPayLines fall back to the pay type name.
        OrderPayExtraHelper.CouponExtra extra = OrderPayExtraHelper.parseCouponExtra(orderPay.getExtra());
        return extra == null ? null : extra.getDealTitle();
    }

    /**
     * Package-private so that CouponDealIdFunction can read the coupon deal id; returns null when
     * the extra yields none.
     */
    static String getCouponDealId(com.sankuai.ng.deal.data.sdk.bean.order.OrderPay orderPay) {
        OrderPayExtraHelper.CouponExtra extra = OrderPayExtraHelper.parseCouponExtra(orderPay.getExtra());
        return extra == null ? null : extra.getCouponDealId();
    }

    /**
     * 合并卡券支付和券支付
     *
     * @param couponList
     * @param voucherList
     * @return
     */
    private static List<com.sankuai.ng.deal.data.sdk.bean.order.OrderPay> mergePays(List<com.sankuai.ng.deal.data.sdk.bean.order.OrderPay> couponList, List<com.sankuai.ng.deal.data.sdk.bean.order.OrderPay> voucherList) {
        // Voucher results are added before coupon results, so voucher lines always come first in
        // the description. Vouchers are kept one per coupon deal id (CouponDealIdFunction), coupons
        // one per pay type.
        List<com.sankuai.ng.deal.data.sdk.bean.order.OrderPay> orderPays = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(voucherList)) {
            orderPays.addAll(Stream.ofNullable(voucherList).distinctBy(CouponDealIdFunction.INSTANCE).toList());
        }
        if (!CollectionUtils2.isEmpty(couponList)) {
            orderPays.addAll(Stream.ofNullable(couponList).distinctBy(new Function<com.sankuai.ng.deal.data.sdk.bean.order.OrderPay, Integer>() {
                @Override
                public Integer apply(com.sankuai.ng.deal.data.sdk.bean.order.OrderPay value) {
                    return value.getPayType();
                }
            }).toList());
        }
        return orderPays;
    }
}
