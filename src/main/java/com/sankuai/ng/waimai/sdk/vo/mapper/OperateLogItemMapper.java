/*
 * RxJava Function that casts each element to an OperateLogGroup item and returns
 * OrderDetailVoMapper.getOnlineType for it; a wrongly typed element throws ClassCastException.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO;

class OperateLogItemMapper implements io.reactivex.functions.Function {
    public static final OperateLogItemMapper INSTANCE = new OperateLogItemMapper();

    public OperateLogItemMapper() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return OrderDetailVoMapper.getOnlineType((WmOrderDetailV2TO.OperateLogGroup.Item) o);
    }
}
