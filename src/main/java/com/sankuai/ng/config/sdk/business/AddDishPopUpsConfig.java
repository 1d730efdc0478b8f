/*
 * 点菜弹窗设置：点菜时是否弹出规格、加料、做法的选择框。
 */
package com.sankuai.ng.config.sdk.business;

public class AddDishPopUpsConfig {

    /**
     * Nothing in this class assigns it, so a fresh instance returns null.
     */
    private AddDishPopUpsType type;

    public AddDishPopUpsType getType() {
        return type;
    }
}
