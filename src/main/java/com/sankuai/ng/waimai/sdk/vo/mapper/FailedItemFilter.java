/*
 * RxJava Predicate over OperateLogGroup failed items: an item passes exactly when
 * OrderDetailVoMapper.isAcceptanceConfirmed returns true for it, and being typed it needs no cast.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO;

import io.reactivex.functions.Predicate;

class FailedItemFilter implements Predicate<WmOrderDetailV2TO.OperateLogGroup.FailedItem> {
    public static final FailedItemFilter INSTANCE = new FailedItemFilter();

    public FailedItemFilter() {
    }

    @Override
    public boolean test(WmOrderDetailV2TO.OperateLogGroup.FailedItem failedItem) throws Exception {
        return OrderDetailVoMapper.isAcceptanceConfirmed(failedItem);
    }
}
