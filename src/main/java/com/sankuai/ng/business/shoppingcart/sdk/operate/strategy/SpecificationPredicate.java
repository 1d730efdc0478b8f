/*
 * Wraps a SpecificationChecker as an az implementation so that StruckOperate can test each target
 * goods in temp mode. The caller supplies the checker, and one instance is shared by every goods
 * tested in the same run.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.specifications.SpecificationChecker;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

/**
 * 以规格校验菜品的断言
 */
final class SpecificationPredicate implements com.annimon.stream.function.az {
    private final SpecificationChecker checker;

    private SpecificationPredicate(final SpecificationChecker checker) {

        this.checker = checker;
    }

    public static com.annimon.stream.function.az create(SpecificationChecker checker) {
        return new SpecificationPredicate(checker);
    }

    @Override
    public boolean test(final Object goods) {
        // The cast requires every tested element to be an IGoods.
        return checker.isSatisfiedBy((IGoods) goods);
    }
}
