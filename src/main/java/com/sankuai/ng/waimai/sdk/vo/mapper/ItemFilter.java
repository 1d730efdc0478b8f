/*
 * Filter predicate over Item1 entries that keeps an item exactly when ItemMapper.hasDish returns
 * true; it is stateless and shared via INSTANCE.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO.ItemGroup.Item1;

import io.reactivex.functions.Predicate;

class ItemFilter implements Predicate<Item1> {

    public static final ItemFilter INSTANCE = new ItemFilter();

    public ItemFilter() {
    }

    @Override
    public boolean test(final Item1 item) throws Exception {
        return OrderDetailV2Mapper.ItemMapper.hasDish(item);
    }
}
