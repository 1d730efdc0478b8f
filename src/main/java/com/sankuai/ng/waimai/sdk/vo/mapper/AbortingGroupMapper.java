/*
 * RxJava Function that casts each element to an AbortingGroup and returns
 * OrderDetailVoMapper.getRefundingStatus for it; the INSTANCE holds no state and can be shared.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO;

class AbortingGroupMapper implements io.reactivex.functions.Function {
    public static final AbortingGroupMapper INSTANCE = new AbortingGroupMapper();

    public AbortingGroupMapper() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return OrderDetailVoMapper.getRefundingStatus((WmOrderDetailV2TO.AbortingGroup) o);
    }
}
