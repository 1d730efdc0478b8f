/*
 * RxJava Function that casts each element to an OperateLogGroup and returns
 * OrderDetailVoMapper.getSuccessItems for it; a wrongly typed element throws ClassCastException.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO;

class OperateLogGroupMapper implements io.reactivex.functions.Function {
    public static final OperateLogGroupMapper INSTANCE = new OperateLogGroupMapper();

    public OperateLogGroupMapper() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return OrderDetailVoMapper.getSuccessItems((WmOrderDetailV2TO.OperateLogGroup) o);
    }
}
