/*
 * 外卖设置：门店是否启用美团外卖、饿了么。
 */
package com.sankuai.ng.config.sdk.waimai;

/**
 * Only getters are declared and nothing here assigns the flags, so a plainly constructed instance
 * reports both as false.
 */
public class WaimaiSetting {

    private boolean meituanEnabled;

    private boolean elemeEnabled;

    public boolean isMeituanEnabled() {
        return meituanEnabled;
    }

    public boolean isElemeEnabled() {
        return elemeEnabled;
    }
}
