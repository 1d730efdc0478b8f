/*
 * Static constants for the home module: fixed download and support link strings, a hotline text,
 * three span values and a POS base URL. All are compile-time constants, so callers must be
 * recompiled to pick up a change.
 */
package com.sankuai.ng.component.home.interfaces;

/**
 * Home模块常量定义
 *
 */
public final class HomeConstants {

    public static final String TV_APK_URL = "https://storage.example/v1/mss_bucket/horai/horai_tv_release_v2.7.3.0_2730-20201022155444.apk";

    public static final String QUEUE_WECHAT_URL = "http://paidui.example/app/queue-merchant-wechat.html?channel=rms";

    public static final String HOTLINE_TEXT = "7*24小时热线：400-000-0000";

    public static final String SMART_POS_SUPPORT_URL = "https://support.example/csCenter/access/Android_shouyinzhineng_smart_ZHINENG_POS";

    public static final String PORTAL_SUPPORT_URL = "https://support.example/csCenter/access/shouyinzhinengban_smart_portal_POS";

    /**
     * Private so the holder is never instantiated.
     */
    private HomeConstants() {
    }

    public final static int SPAN_LARGE = 7;

    public final static int SPAN_MEDIUM = 5;

    public final static int SPAN_SMALL = 6;

    public final static String POS_BASE_URL = "https://pos.example";
}
