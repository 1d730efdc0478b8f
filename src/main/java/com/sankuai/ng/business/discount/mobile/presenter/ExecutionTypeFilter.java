/*
 * Predicate bound to one ExecutionType at construction. Each test passes that type and the item,
 * cast to IDiscount, to CampaignPickPresenter2.matchesExecutionType and returns its answer
 * unchanged.
 */
package com.sankuai.ng.business.discount.mobile.presenter;

import com.annimon.stream.function.Predicate;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ExecutionType;
import com.sankuai.ng.deal.data.sdk.bean.campain.IDiscount;

class ExecutionTypeFilter implements Predicate {
    private final ExecutionType executionType;

    public ExecutionTypeFilter(ExecutionType executionType) {
        this.executionType = executionType;
    }

    @Override
    public boolean test(Object obj) {
        return CampaignPickPresenter2.matchesExecutionType(executionType, (IDiscount) obj);
    }
}
