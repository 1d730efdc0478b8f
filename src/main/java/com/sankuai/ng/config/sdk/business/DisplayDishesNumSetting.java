/*
 * 是否显示菜品数量（业务设置，由同步下来的 TO 转换而来）。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Holds one display flag, false by default. Unlike the copy-based builders, build() returns the
 * Builder's own instance, so calling display() after build() changes the setting already returned.
 */
public class DisplayDishesNumSetting {
    private boolean display;

    public boolean isDisplay() {
        return display;
    }

    public static class Builder {
        private final DisplayDishesNumSetting setting = new DisplayDishesNumSetting();

        public Builder display(boolean display) {
            setting.display = display;
            return this;
        }

        public DisplayDishesNumSetting build() {
            return setting;
        }
    }
}
