/*
 * A stateless singleton that turns an entry of sku-id list and count into an int through
 * CampaignAutoUseManager.getEntryCount.
 */
package com.sankuai.ng.business.discount;

import java.util.List;
import java.util.Map;

final class EntryCountMapper implements com.annimon.stream.function.bt<Map.Entry<List<Long>, Integer>> {
    private static final EntryCountMapper INSTANCE = new EntryCountMapper();
 
    private EntryCountMapper() {

    }

    public static EntryCountMapper getInstance() {
        return INSTANCE;
    }

    @Override
    public int applyAsInt(Map.Entry<List<Long>, Integer> value) {
        return CampaignAutoUseManager.getEntryCount(value);
    }
 }
