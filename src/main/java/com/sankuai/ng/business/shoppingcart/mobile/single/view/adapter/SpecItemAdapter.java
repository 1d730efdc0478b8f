/*
 * Selectable flow adapter for SpecItem entries, labelling each entry with its name, or with an
 * empty string when the position is out of range.
 */
package com.sankuai.ng.business.shoppingcart.mobile.single.view.adapter;

import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecItem;

import java.util.List;

public class SpecItemAdapter extends SelectableFlowAdapter<SpecItem> {

    public SpecItemAdapter(final List<SpecItem> data) {
        super(data);
    }

    @Override
    public String getItemLabel(int position) {
        final SpecItem item = getItemAt(position);
        return item == null ? "" : item.getName();
    }

}
