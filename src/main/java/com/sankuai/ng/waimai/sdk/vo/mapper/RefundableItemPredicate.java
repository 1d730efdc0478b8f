/*
 * Adapts PartRefundMapper.isNormalItem to the RxJava Predicate interface, with a shared INSTANCE
 * that getRefundableItems uses to filter order goods.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.vo.OrderVO2.OrderDetailBody.GoodsItem2;

class RefundableItemPredicate implements io.reactivex.functions.Predicate<GoodsItem2> {
    public static final RefundableItemPredicate INSTANCE = new RefundableItemPredicate();

    public RefundableItemPredicate() {
    }

    @Override
    public boolean test(GoodsItem2 item) throws Exception {
        return PartRefundMapper.isNormalItem(item);
    }

}
