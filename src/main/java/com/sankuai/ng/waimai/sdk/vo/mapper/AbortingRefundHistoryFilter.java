/*
 * RxJava Predicate over refunding-application History entries: an entry passes exactly when
 * OrderDetailVoMapper.isCancelApply returns true for it, and being typed it needs no cast.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO;

import io.reactivex.functions.Predicate;

class AbortingRefundHistoryFilter implements Predicate<WmOrderDetailV2TO.AbortingGroup.RefundingGroup.Application.History> {
    public static final AbortingRefundHistoryFilter INSTANCE = new AbortingRefundHistoryFilter();

    public AbortingRefundHistoryFilter() {
    }

    @Override
    public boolean test(WmOrderDetailV2TO.AbortingGroup.RefundingGroup.Application.History history) throws Exception {
        return OrderDetailVoMapper.isCancelApply(history);
    }
}
