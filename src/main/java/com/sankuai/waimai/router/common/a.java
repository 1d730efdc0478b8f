package com.sankuai.waimai.router.common;

import android.content.Context;

/**
 * 默认的路由请求，见 c
 */
public class a extends c {

    public a(Context context, String uri) {
        super(context, uri);
    }
}
