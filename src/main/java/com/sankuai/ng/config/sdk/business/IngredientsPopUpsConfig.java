/*
 * 配菜弹框设置：点菜时配菜（加料、做法）选择框的显示尺寸。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Private field with no setter; getDisplayType returns null unless the field was populated.
 */
public class IngredientsPopUpsConfig {

    private IngredientsPopUpsDisplayType displayType;

    public IngredientsPopUpsDisplayType getDisplayType() {
        return displayType;
    }
}
