/*
 * RxJava Function that casts each element to a refunding-application History and returns
 * OrderDetailVoMapper.getRefundingCreatedTime for it, the refunding counterpart of
 * AbortingHistoryMapper.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO;

class RefundingHistoryMapper implements io.reactivex.functions.Function {
    public static final RefundingHistoryMapper INSTANCE = new RefundingHistoryMapper();

    public RefundingHistoryMapper() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return OrderDetailVoMapper.getRefundingCreatedTime((WmOrderDetailV2TO.AbortingGroup.RefundingGroup.Application.History) o);
    }
}
