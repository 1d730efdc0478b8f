/*
 * Rx predicate that lets a statistic response through only when the presenter reports it as the
 * first one or a changed one.
 */
package com.sankuai.ng.presenter.tablemainpresenter;

import com.sankuai.sjst.rms.ls.order.to.TablePageStatisticResp;

import io.reactivex.functions.Predicate;

class TableMainStatisticFilter
        implements Predicate {
    private final TableMainPosPresenter presenter;

    public TableMainStatisticFilter(TableMainPosPresenter tableMainPosPresenter) {
        this.presenter = tableMainPosPresenter;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        // The raw Predicate receives Object, so the value is cast before delegating.
        return this.presenter.shouldUpdateStatistic((TablePageStatisticResp) obj);
    }
}
