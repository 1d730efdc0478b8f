/*
 * 顶栏新版本小红点事件：检查更新后最新的版本号。
 */
package com.sankuai.ng.business.common.update;

public class VersionBadgeEvent {

    /**
     * Final and set once in the constructor, so the event cannot change afterwards.
     */
    public final int versionCode;

    public VersionBadgeEvent(int versionCode) {
        this.versionCode = versionCode;
    }
}
