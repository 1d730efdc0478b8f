/*
 * Turns partial-refund data into view objects. mapGoods converts server refund lines into
 * GoodsItem2 rows. buildPartRefund and buildPartRefundFromOrder wrap a goods list, reject reasons
 * and an order id into a PartRefundVO, with totalCount summed from the rows' count text.
 * getRefundableItems starts from an existing OrderVO2, resets every item's selection pair and
 * keeps only plain dishes through RefundableItemPredicate, which calls back into isNormalItem. The
 * class holds no state.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.PairUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.sjst.rms.ls.wm.model.enumeration.UnifiedWmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.api.bean.result.PartRefundGoodInfoTO;
import com.sankuai.ng.waimai.sdk.constant.WmDishItemShowTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmDishTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmInvoiceTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.vo.OrderVO2;
import com.sankuai.ng.waimai.sdk.vo.OrderVO2.OrderDetailBody.GoodsItem2;
import com.sankuai.ng.waimai.sdk.vo.PartRefundVO;
import com.sankuai.ng.waimai.sdk.vo.RefundOrderShowVO;
import com.sankuai.ng.waimai.sdk.vo.RejectReasonVO;
import com.sankuai.sjst.rms.ls.wm.model.enumeration.order.item.UnifiedWmOrderItemTypeEnum;

import io.reactivex.z;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 *
 * 部分退菜 mapper
 */

public final class PartRefundMapper {
    private static final String LOG_TAG = "WM_LOG_" + PartRefundMapper.class.getSimpleName();

    /**
     * Throwing here stops instantiation even through reflection, so every member is used
     * statically.
     */
    private PartRefundMapper() {
        throw new UnsupportedOperationException("u can't instance me");
    }

    @NonNull
    public static List<GoodsItem2> mapGoods(@NonNull List<PartRefundGoodInfoTO> goodInfos) {
        // An empty input yields the shared immutable empty list, so callers must not add to the
        // result.
        if (CollectionUtils2.isEmpty((Collection) goodInfos)) {
            Logger2.e(LOG_TAG, "mapGoods empty");
            return Collections.emptyList();
        }

        List<GoodsItem2> items = new ArrayList<>();
        for (PartRefundGoodInfoTO goodInfo : goodInfos) {
            // id and sku both take platformSku, and price and originalPrice are the same formatted
            // foodPrice, so refund rows never show a discount; countPair starts at (0, 0), meaning
            // nothing is chosen yet.
            GoodsItem2 item = GoodsItem2.builder()
                    .showType(WmDishItemShowTypeEnum.NORMAL)
                    .dishType(WmDishTypeEnum.NORMAL)
                    .id(goodInfo.platformSku)
                    .sku(goodInfo.platformSku)
                    .name(goodInfo.foodName)
                    .countText(OrderDetailMapper.DishMapper.buildQuantityText(goodInfo.count + ""))
                    .price(MoneyUtils.formatCents(goodInfo.foodPrice))
                    .originalPrice(MoneyUtils.formatCents(goodInfo.foodPrice))
                    .countPair(PairUtils.of(0, 0))
                    .build();

            items.add(item);
        }
        return items;
    }

    @NonNull
    public static PartRefundVO buildPartRefund(
            String orderId, WmPlatformTypeEnum platformEnum,
            @NonNull List<GoodsItem2> goods,
            List<RejectReasonVO> reasons
    ) {
        // Unlike buildPartRefundFromOrder, this leaves refundAmount unset.
        return PartRefundVO.builder()
                .orderId(orderId)
                .platformType(platformEnum)
                .goods(goods)
                .totalCount(totalCount(goods))
                .reasons(reasons)
                .invoiceType(WmInvoiceTypeEnum.OTHER)
                .build();
    }

    @NonNull
    public static PartRefundVO buildPartRefundFromOrder(
            @NonNull UnifiedWmPlatformTypeEnum platformEnum,
            @NonNull RefundOrderShowVO refundOrderShowVO,
            @NonNull List<RejectReasonVO> reasons
    ) {
        // The unified platform enum is converted through WmPlatformTypeEnum.getType, and
        // refundAmount starts at zero cents.
        return PartRefundVO.builder()
                .orderId(refundOrderShowVO.orderId)
                .platformType(WmPlatformTypeEnum.getType(platformEnum))
                .goods(refundOrderShowVO.goods)
                .totalCount(totalCount(refundOrderShowVO.goods))
                .reasons(reasons)
                .refundAmount(MoneyUtils.fromCents(0L))
                .invoiceType(WmInvoiceTypeEnum.OTHER)
                .build();
    }

    /**
     * Strips every "x" from countText, parses the rest and counts unparsable text as 0; rows "x2"
     * and "x3" total 5, while a row "abc" adds nothing.
     */
    static int totalCount(@NonNull List<GoodsItem2> goods) {
        int count = 0;

        if (CollectionUtils2.isEmpty((Collection) goods)) {
            return count;
        }

        for (GoodsItem2 item : goods) {
            count += NumberUtils.parseInt(item.countText.replace("x", ""), 0);
        }

        return count;
    }

    public static List<GoodsItem2> getRefundableItems(@NonNull OrderVO2 order) {
        // The reset changes the order's own goods in place, clearing any earlier selection before
        // the list is filtered.
        for (GoodsItem2 item : order.body.goods) {
            item.countPair = PairUtils.of(0, 0);
        }

        // The goods are filtered with RefundableItemPredicate, which defers to isNormalItem.
        return z.fromIterable(order.body.goods)
                .filter(RefundableItemPredicate.INSTANCE)
                .toList()
                .d();
    }

    // Only normal dishes that are not the default box item can be refunded
    static boolean isNormalItem(GoodsItem2 item) throws Exception {
        // Both conditions must hold: a NORMAL dish that is a DEFAULT_BOX item is still excluded,
        // and any other dish type fails whatever its itemType.
        return WmDishTypeEnum.NORMAL.equals(item.dishType) &&
               item.itemType != UnifiedWmOrderItemTypeEnum.DEFAULT_BOX.getCode();
    }
}
