/*
 * Stateless predicate for a filter step over cancellation histories. It passes each History to
 * CancellationMapper.hasOperatorName and keeps the entries for which that returns true.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO.AbortingGroup.CancellationGroup.Application.History;

import io.reactivex.functions.Predicate;

class OperatorNameFilter implements Predicate<History> {

    public static final OperatorNameFilter INSTANCE = new OperatorNameFilter();

    public OperatorNameFilter() {
    }

    @Override
    public boolean test(final History history) throws Exception {
        return OrderDetailV2Mapper.CancellationMapper.hasOperatorName(history);
    }

}
