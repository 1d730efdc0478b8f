/*
 * Maps each cancellation history to a String by delegating to CancellationMapper.getOperatorName.
 * It keeps no state, so the single INSTANCE is shared by every stream that uses it.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO.AbortingGroup.CancellationGroup.Application.History;

import io.reactivex.functions.Function;

class HistoryMapper implements Function<History, String> {

    public static final HistoryMapper INSTANCE = new HistoryMapper();

    public HistoryMapper() {
    }

    @Override
    public String apply(final History history) throws Exception {
        return OrderDetailV2Mapper.CancellationMapper.getOperatorName(history);
    }

}
