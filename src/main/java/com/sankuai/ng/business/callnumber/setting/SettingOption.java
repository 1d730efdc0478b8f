/*
 * 设置项的一个可选值：编码、显示名称、是否选中。
 */
package com.sankuai.ng.business.callnumber.setting;

/**
 * Code and name are fixed at construction; only the selection changes.
 */
public class SettingOption {

    private final int code;

    private final String name;

    private boolean selected;

    public SettingOption(int code, String name, boolean selected) {
        this.code = code;
        this.name = name;
        this.selected = selected;
    }

    public int getCode() {
        return code;
    }

    /**
     * 选项的值，即编码
     */
    public int getValue() {
        // Same value as getCode.
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * 已选中的选项
     */
    public boolean isEnabled() {
        // Same flag as isSelected; setSelected changes both.
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
