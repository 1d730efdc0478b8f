/*
 * RxJava function that turns one cancellation group into a Publisher of its application histories,
 * the shape a flatMap step expects. It does this by delegating to
 * OrderDetailV2Mapper.CancellationMapper.flattenHistories. It holds no state, so the shared
 * INSTANCE can serve every stream.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO.AbortingGroup;
import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO.AbortingGroup.CancellationGroup.Application;

import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

class CancellationGroupFunction implements Function<AbortingGroup.CancellationGroup, Publisher<Application.History>> {

    public static final CancellationGroupFunction INSTANCE = new CancellationGroupFunction();

    public CancellationGroupFunction() {
    }

    @Override
    public Publisher<Application.History> apply(final AbortingGroup.CancellationGroup cancellationGroup)
            throws Exception {
        return OrderDetailV2Mapper.CancellationMapper.flattenHistories(cancellationGroup);
    }
}
