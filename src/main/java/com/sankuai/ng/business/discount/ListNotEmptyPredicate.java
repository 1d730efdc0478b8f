/*
 * A stateless singleton that keeps a sku-id list only when CampaignAutoUseManager.isNotEmpty
 * returns true for it.
 */
package com.sankuai.ng.business.discount;

import java.util.List;

/**
 * 列表过滤函数
 */
final class ListNotEmptyPredicate implements com.annimon.stream.function.az<List<Long>> {
    private static final ListNotEmptyPredicate INSTANCE = new ListNotEmptyPredicate();

    private ListNotEmptyPredicate() {

    }

    public static ListNotEmptyPredicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(List<Long> value) {
        return CampaignAutoUseManager.isNotEmpty(value);
    }
 }
