/*
 * 更新模块的设置：是否调试环境（由 UpdateManager 按宿主环境初始化）。
 */
package com.sankuai.ng.business.common.update;

public final class UpdateSettings {

    private static final UpdateSettings INSTANCE = new UpdateSettings();

    private volatile boolean debug;

    private UpdateSettings() {
    }

    public static UpdateSettings getInstance() {
        return INSTANCE;
    }

    public void init(boolean debug) {
        this.debug = debug;
    }
}
