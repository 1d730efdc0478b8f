/*
 * Per-item function used by buildChargeGoods. It holds the provider, the order/goods pair and the
 * refundMode flag, and forwards each goods to mapGoods, which converts it with the provider's
 * private toChargeGoods. One mapper is created for each buildChargeGoods call, including the
 * nested calls made for combo children.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.function.q;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.List;

final class ChargeGoodsMapper implements q {
    private final ChargePartBackGoodsProvider owner;
    private final Pair<OrderInStoreDetail, List<IGoods>> goodsPair;
    private final boolean refundMode;

    private ChargeGoodsMapper(ChargePartBackGoodsProvider owner, Pair<OrderInStoreDetail, List<IGoods>> goodsPair, boolean refundMode) {
        this.owner = owner;
        this.goodsPair = goodsPair;
        this.refundMode = refundMode;
    }

    public static q of(ChargePartBackGoodsProvider owner, Pair<OrderInStoreDetail, List<IGoods>> goodsPair, boolean refundMode) {
        return new ChargeGoodsMapper(owner, goodsPair, refundMode);
    }

    @Override
    public Object apply(Object goods) {
        // refundMode is passed as the subGood flag, so mappers built for combo children price by
        // combo add price only.
        return ChargePartBackGoodsProvider.mapGoods(owner, goodsPair, refundMode, (IGoods) goods);
    }
}
