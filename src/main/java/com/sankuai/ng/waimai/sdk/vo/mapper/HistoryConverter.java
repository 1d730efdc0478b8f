/*
 * Maps a cancellation history to a String through CancellationMapper.getReason. HistoryMapper
 * takes the same input to getOperatorName instead; both are stateless singletons.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO.AbortingGroup.CancellationGroup.Application.History;

import io.reactivex.functions.Function;

class HistoryConverter implements Function<History, String> {

    public static final HistoryConverter INSTANCE = new HistoryConverter();

    public HistoryConverter() {
    }

    @Override
    public String apply(final History history) throws Exception {
        return OrderDetailV2Mapper.CancellationMapper.getReason(history);
    }
}
