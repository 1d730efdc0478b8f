/*
 * 单选列表的一项（BaseSingleChoicePopupWindowFragment 逐行显示）：名字、说明、数额文字，是否选中、是否可选。
 */
package com.sankuai.ng.checkout.mobile.bean;

public abstract class BaseSingleItem {

    public abstract String getName();

    public abstract String getDesc();

    public abstract boolean isSelect();

    public abstract boolean isEnabled();

    /**
     * Returns a String, so each subclass formats its own amount before the list shows it.
     */
    public abstract String getNum();
}
