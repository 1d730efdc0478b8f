/*
 * Handles results of the join-table request in bindTableCombo: each emitted value is cast to
 * TableComboTO and passed to onComboBound, which ignores null.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

public final class ComboBindSubscriber implements rx.functions.Action1 {
    private final DishBasePresenter presenter;

    public ComboBindSubscriber(DishBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        presenter.onComboBound((TableComboTO) o);
    }

}
