/*
 * A stateless stream predicate whose answer for each element, cast to SwitchVO, comes from
 * ShoppingCartPresenter.access$17600; the shared INSTANCE can serve every stream.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.SwitchVO;

class SwitchVoFilter implements Predicate {
    public static final SwitchVoFilter INSTANCE = new SwitchVoFilter();

    public SwitchVoFilter() {}

    @Override
    public boolean test(Object switchVO) {
        return ShoppingCartPresenter.access$17600((SwitchVO) switchVO);
    }
}
