/*
 * Stateless combiner shared through INSTANCE that packs its two inputs into a Pair in order, e.g.
 * (a, b) becomes Pair(a, b).
 */
package com.sankuai.ng.mobile.table.operationtable;

import com.sankuai.ng.commonutils.Pair;

import io.reactivex.functions.BiFunction;

class ResultPairCombiner implements BiFunction {
    public static final ResultPairCombiner INSTANCE = new ResultPairCombiner();

    public ResultPairCombiner() {}

    @Override
    public Object apply(Object first, Object second) {
        return new Pair<>(first, second);
    }
}
