/*
 * Filters StatisticInfo items by whether they occur in a fixed list. It is an annimon Stream
 * Predicate whose test hands each item to TableMainPosPresenter.containsInfoType.
 */
package com.sankuai.ng.presenter.tablemainpresenter;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.tablemodel.bean.StatisticInfo;

import java.util.List;

class StatisticInfoPredicate implements Predicate {

    private final List statisticInfos;

    public StatisticInfoPredicate(List statisticInfos) {
        this.statisticInfos = statisticInfos;
    }

    @Override
    public boolean test(Object value) {
        // The raw cast throws ClassCastException for any value that is not a StatisticInfo.
        return TableMainPosPresenter.containsInfoType(statisticInfos, (StatisticInfo) value);
    }
}
