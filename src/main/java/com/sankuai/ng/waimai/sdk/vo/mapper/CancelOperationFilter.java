/*
 * Predicate over cancellation histories that keeps an entry exactly when
 * OrderDetailV2Mapper.CancellationMapper.isCancelOperation accepts it. Being stateless, the shared
 * INSTANCE can be reused in any filter step.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO.AbortingGroup.CancellationGroup.Application.History;

import io.reactivex.functions.Predicate;

class CancelOperationFilter implements Predicate<History> {

    public static final CancelOperationFilter INSTANCE = new CancelOperationFilter();

    public CancelOperationFilter() {
    }

    @Override
    public boolean test(final History history) throws Exception {
        return OrderDetailV2Mapper.CancellationMapper.isCancelOperation(history);
    }

}
