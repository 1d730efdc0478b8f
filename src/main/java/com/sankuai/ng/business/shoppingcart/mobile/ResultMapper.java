/*
 * Stateless mapping step that turns each ResultWrapper into whatever
 * AbstractOrderCommonService.getOrderFromResult returns. Since it holds no state, the single
 * INSTANCE serves every stream.
 */
package com.sankuai.ng.business.shoppingcart.mobile;

import com.sankuai.ng.commonutils.ResultWrapper;

import io.reactivex.functions.Function;

class ResultMapper implements Function {
    public static final ResultMapper INSTANCE = new ResultMapper();

    public ResultMapper() {}

    @Override
    public Object apply(Object obj) {
        return AbstractOrderCommonService.getOrderFromResult((ResultWrapper) obj);
    }
}
