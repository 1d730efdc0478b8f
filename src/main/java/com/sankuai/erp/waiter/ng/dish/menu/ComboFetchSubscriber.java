/*
 * Handles results of the merge-table request in fetchTableCombo: each emitted value is cast to
 * TableComboTO and passed to onComboFetched, which ignores null.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

public final class ComboFetchSubscriber implements rx.functions.Action1 {
    private final DishBasePresenter presenter;

    public ComboFetchSubscriber(DishBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        presenter.onComboFetched((TableComboTO) o);
    }

}
