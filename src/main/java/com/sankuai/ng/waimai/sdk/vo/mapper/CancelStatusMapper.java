/*
 * RxJava Function that casts its input to an AbortingGroup and delegates to getCancelStatus, so a
 * missing cancellation branch becomes a stream error.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO;

import io.reactivex.functions.Function;

class CancelStatusMapper implements Function {
    public static final CancelStatusMapper INSTANCE = new CancelStatusMapper();

    public CancelStatusMapper() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return OrderDetailVoMapper.getCancelStatus((WmOrderDetailV2TO.AbortingGroup) o);
    }
}
