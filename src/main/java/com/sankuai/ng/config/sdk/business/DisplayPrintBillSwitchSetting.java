/*
 * 结账单打印开关是否可切换（业务设置，由同步下来的 TO 转换而来）。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Holds one flag, false by default. build() hands back the very object the Builder fills rather
 * than a copy, so every build() on one Builder returns the same instance, and later canSwitch
 * calls show through it.
 */
public class DisplayPrintBillSwitchSetting {
    private boolean canSwitch;

    public boolean isCanSwitch() {
        return canSwitch;
    }

    public static class Builder {
        private final DisplayPrintBillSwitchSetting setting = new DisplayPrintBillSwitchSetting();

        public Builder canSwitch(boolean canSwitch) {
            setting.canSwitch = canSwitch;
            return this;
        }

        public DisplayPrintBillSwitchSetting build() {
            return setting;
        }
    }
}
