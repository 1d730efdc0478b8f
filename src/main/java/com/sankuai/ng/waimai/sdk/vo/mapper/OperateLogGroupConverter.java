/*
 * RxJava Function that casts each element to an OperateLogGroup and returns
 * OrderDetailVoMapper.convertOperateLogGroup for it; same input as OperateLogGroupMapper,
 * different target method.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO;

class OperateLogGroupConverter implements io.reactivex.functions.Function {
    public static final OperateLogGroupConverter INSTANCE = new OperateLogGroupConverter();

    public OperateLogGroupConverter() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return OrderDetailVoMapper.convertOperateLogGroup((WmOrderDetailV2TO.OperateLogGroup) o);
    }
}
