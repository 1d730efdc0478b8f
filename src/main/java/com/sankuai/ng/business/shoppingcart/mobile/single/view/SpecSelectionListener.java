/*
 * Bridges a selectable flow of spec details to the dish panel. Each instance is bound to one
 * SpecGroup and forwards every select or deselect to DishDetailMethodView.notifyMethodClick together
 * with that group.
 */
package com.sankuai.ng.business.shoppingcart.mobile.single.view;

import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecDetail;
import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecGroup;
import com.sankuai.ng.business.shoppingcart.mobile.single.view.adapter.SelectableFlowAdapter;

/**
 * 功能：规格规格详情选中/反选中的时候通知规格view面板
 */

class SpecSelectionListener implements SelectableFlowAdapter.SelectionListener {

    private final DishDetailMethodView view;
    private final SpecGroup spec;

    public SpecSelectionListener(final DishDetailMethodView view, final SpecGroup spec) {
        this.view = view;
        this.spec = spec;
    }

    @Override
    public void onSelected(final Object item, final boolean select) {
        // The listener is raw-typed, so the item is cast here, and it must be a SpecDetail or a
        // ClassCastException follows.
        view.notifyMethodClick(spec, (SpecDetail) item, select);
    }
}
