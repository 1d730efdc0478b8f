/*
 * Matches category commission entries against one category ID fixed at construction, delegating
 * the comparison to OrderDishUtils.matchesCategoryId.
 */
package com.sankuai.erp.waiter.ng.dish.menu.utils;

import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rms.commission.scheme.thrift.model.GoodsCategoryCommTO;

/**
 * 判断是否分类提成配置与分类 ID 是否匹配
 */
public final class CategoryCommissionMatcher implements CollectionUtils2.Matcher2 {
    private final long categoryId;

    public CategoryCommissionMatcher(long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public boolean compare(Object obj) {
        // The cast throws ClassCastException for any element that is not a GoodsCategoryCommTO.
        return OrderDishUtils.matchesCategoryId(categoryId, (GoodsCategoryCommTO) obj);
    }
}
