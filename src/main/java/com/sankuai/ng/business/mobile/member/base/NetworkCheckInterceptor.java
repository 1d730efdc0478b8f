/*
 * Router interceptor that stops navigation when the device has no network, showing a toast and
 * ending the request; otherwise it lets the chain continue.
 */
package com.sankuai.ng.business.mobile.member.base;

import android.support.annotation.NonNull;

import com.sankuai.common.utils.NetworkUtils;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;

public class NetworkCheckInterceptor implements UriInterceptor {
    @Override
    public void intercept(@NonNull UriRequest request, @NonNull UriCallback callback) {
        if (!NetworkUtils.isNetworkAvailable(request.getContext())) {
            ToastUtils.show("当前网络不可用，请检查你的网络设置");
            // Completing here with code 200, instead of calling onNext, ends the chain after the
            // toast rather than passing the request on.
            callback.onComplete(200);
        } else {
            callback.onNext();
        }
    }
}
