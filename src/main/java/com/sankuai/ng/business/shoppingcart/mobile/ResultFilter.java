/*
 * Stateless predicate that keeps a ResultWrapper in the stream only when
 * AbstractOrderCommonService.isValidResult returns true for it. INSTANCE is shared by all callers.
 */
package com.sankuai.ng.business.shoppingcart.mobile;

import com.sankuai.ng.commonutils.ResultWrapper;

import io.reactivex.functions.Predicate;

class ResultFilter implements Predicate {
    public static final ResultFilter INSTANCE = new ResultFilter();

    public ResultFilter() {}

    @Override
    public boolean test(Object obj) {
        return AbstractOrderCommonService.isValidResult((ResultWrapper) obj);
    }
}
