/*
 * Holds constants for the PAD post-login guide: the welcome page route, plus the shared-preference
 * file name and key that record whether the guide has been shown.
 */
package com.sankuai.ng.business.goods.mobile.pad;

/**
 * PAD登录后指引配置
 */
public final class PostGuideConfig {

    /**
     * 欢迎页路由地址
     */
    public static final String WELCOME_PATH = "/goods/pad/welcome";

    /**
     * 引导页是否已经弹出的标志存储sharedpreference
     */
    public static final String PAD_POST_GUIDE_PREFERENCE_NAME = "PAD_POST_GUIDE_PREFERENCE";

    /**
     * 引导页是否已经弹出状态
     */
    public static final String PAD_POST_GUIDE_SHOW_STATUS_KEY = "PAD_POST_GUIDE_SHOW_STATUS";

    /**
     * The private constructor keeps this a constants holder that is never instantiated.
     */
    private PostGuideConfig() {
    }
}
