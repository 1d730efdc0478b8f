/*
 * Turns a dish refund calculation response into a CalculateDishRefundVO. Discount reminders become
 * prompt sentences plus a count map keyed by item. Up to three payment kinds are kept only when
 * valid, then counted and summed. The mapper is a lazily created singleton reached through
 * getInstance, with map2 as the untyped Mapper entry.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.waimai.sdk.api.bean.result.WmRefundCalculateDishTO;
import com.sankuai.ng.waimai.sdk.vo.CalculateDishRefundVO;
import com.sankuai.sjst.local.server.utils.CollectionUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RefundCalculateDishMapper implements Mapper {
    private static final String LOG_TAG = "WM_LOG_" + "WmRefundCalculateDishMapper";

    @Override
    @Nullable
    public Object map2(@NonNull Object to) {
        // Any other argument type fails here with a ClassCastException.
        return toRefundCalculateVO((WmRefundCalculateDishTO) to);
    }

    @Nullable
    public CalculateDishRefundVO toRefundCalculateVO(@NonNull WmRefundCalculateDishTO to) {
        // Both stay null, not empty, when the response has no discount reminders, and are passed
        // to the view object that way.
        List<String> discountText = null;
        Map<String, Integer> discountItems = null;

        if (!CollectionUtils2.isEmpty(to.discountReminds)) {
            discountText = new ArrayList<>();
            discountItems = new HashMap<>();
            for (WmRefundCalculateDishTO.DiscountRemind d : to.discountReminds) {
                // A reminder without a name or related items produces no sentence at all.
                if (d.discountName == null || CollectionUtils.isEmpty(d.relatedItems)) {
                    Logger2.d(LOG_TAG, "map: discountName or relatedItems is null");
                    continue;
                }

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < d.relatedItems.size(); i++) {
                    WmRefundCalculateDishTO.DiscountRemind.Item item = d.relatedItems.get(i);
                    if (item.itemNo == null || item.name == null) {
                        Logger2.d(LOG_TAG, "map: item is null");
                        continue;
                    }
                    // The full-width comma goes between the names of the items that are kept.
                    if (sb.length() > 0) {
                        sb.append("，");
                    }
                    sb.append(item.name);

                    // Counts for the same itemNo add up across reminders; item A with count 1.0 in
                    // two reminders ends at 2.
                    if (discountItems.containsKey(item.itemNo)) {
                        discountItems.put(item.itemNo, discountItems.get(item.itemNo) + toIntAmount(item.count));
                    } else {
                        discountItems.put(item.itemNo, toIntAmount(item.count));
                    }
                }
                // One sentence per usable reminder, naming the discount and the joined item names.
                discountText.add(MessageFormat.format("检测到“{0}”的凑门槛菜品将全部退菜，“优惠商品：{1}”需要一并退菜吗？", d.discountName, sb.toString()));
            }
        }

        int totalTypes = 0;
        long totalAmount = 0;
        // A payment that passes validPayment adds 1 to paymentCount and its totalRefund to the
        // sum; online 500 and assets 300 with an empty point payment give a count of 2 and a total
        // of 800.
        WmRefundCalculateDishTO.OnlinePayment onlinePayment = validPayment(to.onlinePayment);
        if (onlinePayment != null) totalTypes++;
        if (onlinePayment != null) totalAmount += onlinePayment.totalRefund;
        WmRefundCalculateDishTO.MemberPointPayment memberPointPayment = validPayment(to.memberPointPayment);
        if (memberPointPayment != null) totalTypes++;
        if (memberPointPayment != null) totalAmount += memberPointPayment.totalRefund;
        WmRefundCalculateDishTO.MemberAssetsPayment memberAssetsPayment = validPayment(to.memberAssetsPayment);
        if (memberAssetsPayment != null) totalTypes++;
        if (memberAssetsPayment != null) totalAmount += memberAssetsPayment.totalRefund;

        // totalRefundAmount is copied from the response and does not depend on the summed
        // totalRefund.
        return CalculateDishRefundVO.builder()
                .orderId(String.valueOf(to.orderId))
                .totalRefundAmount(to.totalRefundAmt)
                .discountReminds(discountText)
                .discountItemCounts(discountItems)
                .paymentCount(totalTypes)
                .totalRefund(totalAmount)
                .onlinePayment(onlinePayment)
                .memberPointPayment(memberPointPayment)
                .memberAssetsPayment(memberAssetsPayment)
                .build();
    }

    static int toIntAmount(Double amount) {
        // Rounds half up to two decimals, then intValue drops the fraction: 2.5 gives 2 and 1.996
        // gives 2.
        return BigDecimal.valueOf(amount).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().intValue();
    }

    // A payment counts only when it has a name and a non-zero refund
    static <P extends WmRefundCalculateDishTO.Payment> P validPayment(@Nullable P payment) {
        if (payment == null) {
            return null;
        }

        // A payment with no name, or with a totalRefund of 0, is treated as absent.
        if (payment.payName == null || NumberUtils.toLong(Long.valueOf(payment.totalRefund), 0L) == 0L) {
            return null;
        }

        return payment;
    }

    private RefundCalculateDishMapper() {
    }

    /**
     * The holder class delays creating the instance until getInstance first runs, and class
     * initialisation ensures it is created once.
     */
    private static class InstanceHolder {
        static final RefundCalculateDishMapper INSTANCE = new RefundCalculateDishMapper();
    }

    public static RefundCalculateDishMapper getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
