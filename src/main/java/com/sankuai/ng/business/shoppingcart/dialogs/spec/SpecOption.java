/*
 * 点菜弹窗中可选的一项（规格、做法）：是否已选、是否可选。
 */
package com.sankuai.ng.business.shoppingcart.dialogs.spec;

/**
 * Shared selection state for specs and cook methods: selected starts false and can be set, while
 * available starts true and has no setter here.
 */
public abstract class SpecOption {

    private boolean selected;
    private boolean available = true;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isAvailable() {
        return available;
    }
}
