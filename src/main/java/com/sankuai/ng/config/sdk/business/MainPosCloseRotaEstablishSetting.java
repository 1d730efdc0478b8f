/*
 * 主收银关闭时交班设置的开关（业务设置，由同步下来的 TO 转换而来）。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Holds one switch flag, false by default. build() returns the exact object the Builder writes
 * into, so switchStatus calls made after build() change the setting already returned.
 */
public class MainPosCloseRotaEstablishSetting {
    private boolean switchStatus;

    public boolean isSwitchStatus() {
        return switchStatus;
    }

    public static class Builder {
        private final MainPosCloseRotaEstablishSetting setting = new MainPosCloseRotaEstablishSetting();

        public Builder switchStatus(boolean switchStatus) {
            setting.switchStatus = switchStatus;
            return this;
        }

        public MainPosCloseRotaEstablishSetting build() {
            return setting;
        }
    }
}
