/*
 * A stateless shared function that passes one list of DiscountGoods to Stream.ofNullable (a
 * null list gives an empty stream). This lets calculateCustomReduces turn the request's
 * goods-count entries, each of them a list, into a single run of DiscountGoods.
 */
package com.sankuai.ng.business.discount.utils;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountGoods;

import java.util.List;

final class ListToStreamFunction implements Function<List<DiscountGoods>, Stream<DiscountGoods>> {
    private static final ListToStreamFunction INSTANCE = new ListToStreamFunction();

    private ListToStreamFunction() {

    }

    public static Function<List<DiscountGoods>, Stream<DiscountGoods>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Stream<DiscountGoods> apply(List<DiscountGoods> discountGoods) {
        return Stream.ofNullable(discountGoods);
    }
}
