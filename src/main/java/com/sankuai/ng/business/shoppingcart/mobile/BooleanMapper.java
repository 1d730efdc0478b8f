/*
 * Stateless mapping step that casts each item to Boolean and returns
 * AbstractOrderCommonService.mapBooleanResult for it, using the single shared INSTANCE.
 */
package com.sankuai.ng.business.shoppingcart.mobile;

import io.reactivex.functions.Function;

class BooleanMapper implements Function {
    public static final BooleanMapper INSTANCE = new BooleanMapper();

    public BooleanMapper() {}

    @Override
    public Object apply(Object obj) {
        return AbstractOrderCommonService.mapBooleanResult((Boolean) obj);
    }
}
