/*
 * Turns one union bucket, keyed by union uuid, into a single display entity.
 * buildUnionGoodsCustomInfos streams its buckets through this mapper, which captures the order so
 * it can resolve excluded goods. The header comes from the first discount, amounts are summed,
 * numbers are listed, and the not-discounted goods of every discount in the bucket are merged.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.sankuai.ng.business.discount.common.bean.DiscountInfoEntity;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.util.OrderGoodsUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.AbstractCustomDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class UnionGroupInfoMapper implements Function<Map.Entry<String, List<OrderDiscount>>, DiscountInfoEntity> {
    private final Order order;

    private UnionGroupInfoMapper(Order order) {
        this.order = order;
    }

    public static Function<Map.Entry<String, List<OrderDiscount>>, DiscountInfoEntity> create(Order order) {
        return new UnionGroupInfoMapper(order);
    }

    @Override
    public DiscountInfoEntity apply(Map.Entry<String, List<OrderDiscount>> itr) {
        // The list is never empty, because buckets are created only when a discount is added, so
        // get(0) is valid. That first discount supplies the id, title, status and createTime.
        List<OrderDiscount> orderDiscounts = itr.getValue();
        DiscountInfoEntity.Builder builder = DiscountInfoHelper.newBuilderFrom(orderDiscounts.get(0));
        // Sums every discount in the bucket; for example, 100 and 250 give a total of 350.
        builder.setTotalDiscountAmount(
                Stream.of(orderDiscounts)
                        .mapToLong(UnionAmountExtractor.getInstance())
                        .sum()
        );
        builder.setDiscountNos(
                Stream.of(orderDiscounts)
                        .map(UnionDiscountNoExtractor.getInstance())
                        .toList()
        );
        builder.setDiscounts(orderDiscounts);
        List<IGoods> excludeGoods = new ArrayList<>();
        // Each discount's not-discounted goods numbers are resolved against the order and merged
        // into one list through CollectionUtils2.merge. The cast assumes that every detail is an
        // AbstractCustomDetail.
        for (OrderDiscount orderDiscount : orderDiscounts) {
            excludeGoods = CollectionUtils2.merge(excludeGoods, OrderGoodsUtils.findGoods(order, ((AbstractCustomDetail) orderDiscount.getCampaignDetail()).getNotDiscountGoodsList()));
        }
        builder.setExcludeGoods(excludeGoods);
        return builder.build();
    }
}
