/*
 * Carries a selection flag that toggleSelected flips and that isSelected reports for Checkable,
 * plus the attached BusinessConfig settings.
 */
package com.sankuai.ng.business.order.common.data.vo.instore;

import com.sankuai.ng.config.sdk.business.BusinessConfig;

public class SelectableItem implements Checkable {
    public boolean selected = false;
    public BusinessConfig settings;

    public void toggleSelected() {
        this.selected = !this.selected;
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }
}
