/*
 * 点菜弹窗方式：正常弹出（有规格、加料或做法时弹出）、不弹出、必选时弹出；未配置时按正常弹出。
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.sdk.TypedEnum;

public enum AddDishPopUpsType implements TypedEnum {
    /**
     * Codes start at 1 and differ from ordinal(). For example, NOT_SHOW has ordinal 1 but type 2,
     * so compare getType().
     */
    NORMAL(1),
    NOT_SHOW(2),
    MUST_SELECT(3);

    private final int type;

    AddDishPopUpsType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
