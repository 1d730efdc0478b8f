package com.sankuai.waimai.router.common;

import android.support.v4.app.Fragment;

/**
 * 由 Fragment 发起的路由请求：带 requestCode 时结果回到该 Fragment 的 onActivityResult
 */
public class d extends a {

    public static final String FIELD_FRAGMENT = "com.sankuai.waimai.router.activity.fragment";

    public d(Fragment fragment, String uri) {
        super(fragment.getContext(), uri);
        putField(FIELD_FRAGMENT, fragment);
    }
}
