/*
 * 是否隐藏“不打印制作单”按钮（业务设置，由同步下来的 TO 转换而来）。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * One flag, false by default, set through the Builder. build() returns the Builder's own instance
 * rather than a copy, so using the Builder again after build() alters settings already handed out.
 */
public class HideNotPrintMakeButtonSwitchSetting {
    private boolean hideNotPrintMakeButtonSwitch;

    public boolean isHideNotPrintMakeButtonSwitch() {
        return hideNotPrintMakeButtonSwitch;
    }

    public static class Builder {
        private final HideNotPrintMakeButtonSwitchSetting setting = new HideNotPrintMakeButtonSwitchSetting();

        public Builder hideNotPrintMakeButtonSwitch(boolean hideNotPrintMakeButtonSwitch) {
            setting.hideNotPrintMakeButtonSwitch = hideNotPrintMakeButtonSwitch;
            return this;
        }

        public HideNotPrintMakeButtonSwitchSetting build() {
            return setting;
        }
    }
}
