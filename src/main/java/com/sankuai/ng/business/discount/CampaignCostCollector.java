/*
 * Holds a manager and the maps, level list, limit and counter that the caller passes in. For each
 * Long it receives, it calls collectCampaignCost with the same references every time. Any state
 * that collectCampaignCost keeps in those maps or the counter is shared with the code that built
 * the collector.
 */
package com.sankuai.ng.business.discount;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class CampaignCostCollector implements com.annimon.stream.function.h<Long> {
    private final CampaignAutoUseManager manager;
    /**
     * The maps and list are raw types, so their element types are not checked here.
     */
    private final Map countMap;
    private final List levels;
    private final int maxCount;
    private final Map skuCounts;
    private final Map costMap;
    /**
     * The counter is shared by reference, so other users of the same AtomicInteger see every
     * change.
     */
    private final AtomicInteger counter;

    private CampaignCostCollector(CampaignAutoUseManager manager, Map countMap, List levels, int maxCount, Map skuCounts, Map costMap, AtomicInteger counter) {
        this.manager = manager;
        this.countMap = countMap;
        this.levels = levels;
        this.maxCount = maxCount;
        this.skuCounts = skuCounts;
        this.costMap = costMap;
        this.counter = counter;
    }

    public static CampaignCostCollector of(CampaignAutoUseManager manager, Map countMap, List levels, int maxCount, Map skuCounts, Map costMap, AtomicInteger counter) {
        return new CampaignCostCollector(manager, countMap, levels, maxCount, skuCounts, costMap, counter);
    }

    @Override
    public void accept(Long value) {
        manager.collectCampaignCost(countMap, levels, maxCount, skuCounts, costMap, counter, value);
    }
 }
