/*
 * 交易 SDK 所在的端：安卓 Pad、iOS Pad、安卓点菜助手（手机服务员端）。
 */
package com.sankuai.ng.deal.data.sdk;

public enum AppType {
    PAD_ANDROID,
    PAD_IOS,
    ASSISTANT_ANDROID
}
