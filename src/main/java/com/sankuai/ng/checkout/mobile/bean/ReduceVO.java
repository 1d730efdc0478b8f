/*
 * Holds one selectable reduction option for a BaseSingleItem list. It carries a display name, a
 * type code from the constants below, an optional amount string, and selected and enabled flags
 * that the overridden getters return unchanged.
 */
package com.sankuai.ng.checkout.mobile.bean;

public class ReduceVO extends BaseSingleItem {

    public static final int TYPE_FEN = 0;
    public static final int TYPE_JIAO = 1;
    public static final int TYPE_YUAN = 2;
    public static final int TYPE_CUSTOME = 3;
    public static final int TYPE_NONE = 4;
    public String name;
    public int type;
    public String num;
    public boolean isSelected;
    public boolean isEnabled;

    public ReduceVO(String name, int type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    @Override
    public String getDesc() {
        // Reduction options carry no description, so this always returns null.
        return null;
    }

    @Override
    public boolean isSelect() {
        return isSelected;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public String getNum() {
        return num;
    }
}
