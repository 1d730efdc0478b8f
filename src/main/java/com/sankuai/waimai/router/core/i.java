/*
 * Concrete request type that makes UriRequest's protected constructors public.
 */
package com.sankuai.waimai.router.core;

import android.content.Context;
import android.net.Uri;

/**
 * 路由请求（路由表与拦截器使用的类型名），行为见 UriRequest
 */
public class i extends UriRequest {

    public i(Context context, String uri) {
        super(context, uri);
    }

    public i(Context context, Uri uri) {
        super(context, uri);
    }
}
