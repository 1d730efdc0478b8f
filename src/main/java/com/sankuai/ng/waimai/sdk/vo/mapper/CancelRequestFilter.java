/*
 * Stateless filter predicate over cancellation histories that passes each one to
 * CancellationMapper.isCancelRequest. This differs from CancelOperationFilter, which runs
 * isCancelOperation on the same History type.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO.AbortingGroup.CancellationGroup.Application.History;

import io.reactivex.functions.Predicate;

class CancelRequestFilter implements Predicate<History> {

    public static final CancelRequestFilter INSTANCE = new CancelRequestFilter();

    public CancelRequestFilter() {
    }

    @Override
    public boolean test(final History history) throws Exception {
        return OrderDetailV2Mapper.CancellationMapper.isCancelRequest(history);
    }

}
