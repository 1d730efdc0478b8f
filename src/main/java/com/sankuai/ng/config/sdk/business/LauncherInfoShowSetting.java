/*
 * 启动页展示的信息项（业务设置，由同步下来的 TO 转换而来）。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Holds a raw, untyped list, so element types are unchecked and callers must cast. build() returns
 * the Builder's own instance, and the list is stored by reference rather than copied.
 */
public class LauncherInfoShowSetting {
    private java.util.List launcherInfoShow;

    public java.util.List getLauncherInfoShow() {
        return launcherInfoShow;
    }

    public static class Builder {
        private final LauncherInfoShowSetting setting = new LauncherInfoShowSetting();

        public Builder launcherInfoShow(java.util.List launcherInfoShow) {
            setting.launcherInfoShow = launcherInfoShow;
            return this;
        }

        public LauncherInfoShowSetting build() {
            return setting;
        }
    }
}
