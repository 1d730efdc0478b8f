/*
 * RxJava Function that casts each element to a cancellation-application History and returns
 * whatever OrderDetailVoMapper.getCancelCreatedTime gives for it.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO;

class AbortingHistoryMapper implements io.reactivex.functions.Function {
    public static final AbortingHistoryMapper INSTANCE = new AbortingHistoryMapper();

    public AbortingHistoryMapper() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return OrderDetailVoMapper.getCancelCreatedTime((WmOrderDetailV2TO.AbortingGroup.CancellationGroup.Application.History) o);
    }
}
