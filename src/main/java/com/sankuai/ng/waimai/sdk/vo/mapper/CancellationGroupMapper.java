/*
 * Flat-map function from a cancellation group to a Publisher of History entries, delegating to
 * CancellationMapper.flattenCancelHistories. CancellationGroupFunction takes the same input type
 * but calls flattenHistories, so keep the two apart when wiring streams. It is stateless and
 * shared through INSTANCE.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO.AbortingGroup;
import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO.AbortingGroup.CancellationGroup.Application.History;

import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

class CancellationGroupMapper implements Function<AbortingGroup.CancellationGroup, Publisher<History>> {

    public static final CancellationGroupMapper INSTANCE = new CancellationGroupMapper();

    public CancellationGroupMapper() {
    }

    @Override
    public Publisher<History> apply(final AbortingGroup.CancellationGroup cancellationGroup)
            throws Exception {
        return OrderDetailV2Mapper.CancellationMapper.flattenCancelHistories(cancellationGroup);
    }
}
