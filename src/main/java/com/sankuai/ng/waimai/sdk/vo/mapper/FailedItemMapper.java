/*
 * RxJava Function that casts each element to an OperateLogGroup failed item and returns
 * OrderDetailVoMapper.getOperateFailedReason for it; a wrongly typed element throws
 * ClassCastException.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO;

class FailedItemMapper implements io.reactivex.functions.Function {
    public static final FailedItemMapper INSTANCE = new FailedItemMapper();

    public FailedItemMapper() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return OrderDetailVoMapper.getOperateFailedReason((WmOrderDetailV2TO.OperateLogGroup.FailedItem) o);
    }
}
