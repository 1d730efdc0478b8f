/*
 * Stream filter that casts each element to PropsControlCheckResult and keeps it when
 * CartControl.checkPropsResult returns true. It holds no state, so getInstance hands out one
 * shared instance.
 */
package com.sankuai.ng.business.shoppingcart.logic.control;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.order.PropsControlCheckResult;

/**
 * @Description 属性控制检查结果的谓词，判断交由 CartControl 处理
 */
final class PropsControlCheckPredicate implements Predicate {
    private static final PropsControlCheckPredicate INSTANCE = new PropsControlCheckPredicate();

    private PropsControlCheckPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object obj) {
        return CartControl.checkPropsResult((PropsControlCheckResult) obj);
    }
}
