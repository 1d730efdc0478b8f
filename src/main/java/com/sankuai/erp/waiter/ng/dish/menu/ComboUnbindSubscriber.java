/*
 * Handles results of the transfer-table request in unbindTableCombo: each emitted value is cast to
 * TableComboTO and passed to onComboUnbound, which ignores null.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

public final class ComboUnbindSubscriber implements rx.functions.Action1 {
    private final DishBasePresenter presenter;

    public ComboUnbindSubscriber(DishBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        presenter.onComboUnbound((TableComboTO) o);
    }

}
