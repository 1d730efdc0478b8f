/*
 * RxJava Predicate over OperateLogGroup items: an item passes exactly when
 * OrderDetailVoMapper.isSuccessItem returns true, and an exception from that check reaches the
 * stream as an error.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO;

import io.reactivex.functions.Predicate;

class OperateLogItemFilter implements Predicate<WmOrderDetailV2TO.OperateLogGroup.Item> {
    public static final OperateLogItemFilter INSTANCE = new OperateLogItemFilter();

    public OperateLogItemFilter() {
    }

    @Override
    public boolean test(WmOrderDetailV2TO.OperateLogGroup.Item item) throws Exception {
        return OrderDetailVoMapper.isSuccessItem(item);
    }
}
