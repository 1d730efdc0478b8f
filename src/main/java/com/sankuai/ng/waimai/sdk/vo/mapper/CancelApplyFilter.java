/*
 * filter step after CancellationHistoriesFn: keeps only history entries whose behavior is
 * CANCELLATION_APPLY, so later steps in getTodoMessageTime see only apply entries.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO;

import io.reactivex.functions.Predicate;

class CancelApplyFilter implements Predicate {

    public static final CancelApplyFilter INSTANCE = new CancelApplyFilter();

    public CancelApplyFilter() {
    }

    @Override
    public boolean test(Object o) throws Exception {
        return OrderDetailVoMapper.isCancelApply((WmOrderDetailV2TO.AbortingGroup.CancellationGroup.Application.History) o);
    }
}
