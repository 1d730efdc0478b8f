/*
 * Router interceptor that sets the shared DealDataContext order business type before a route
 * continues. It does this only for launcher, order detail, table main, goods menu and account
 * login URIs. It chooses DINNER when the request's intent-extra Bundle holds a table object under
 * RouterConstants.TABLE_TO_KEY, and FAST_FOOD otherwise. Paths are matched with contains on the
 * whole URI string, so query text or longer paths that hold these segments also trigger the
 * switch. Errors are only logged, and the chain always continues.
 */
package com.sankuai.ng.business.common.router.intercps;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.sankuai.ng.business.common.router.constants.RouterConstants;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;

public class DinnerUriInterceptor implements UriInterceptor {

    private static final String TAG = "DinnerUriInterceptor";

    /**
       自定义拦截业务可以定制如下接口逻辑：
        1、转换uri ， 即可以根据原始uri， 替换指向另外的uri
        2、拦截本次uri路由,即后续不在响应本次uri请求
        3、decorate/调整Intent, 可以重定向好依赖的交接参数
     */
    @Override
    public void intercept(@NonNull UriRequest request, @NonNull UriCallback chain) {
        // An exception here only gets logged. The finally block always calls chain.next, so
        // routing goes on with whatever type was set before.
        try {
            dispatchOrderType(request);

        } catch (Exception e) {
            Logger2.error(TAG, e);
        } finally {
            chain.next();
        }
    }

    private void dispatchOrderType(UriRequest request) {
        String uriStr = getUriString(request);
        //快餐启动界面，订单详情页面，桌台点餐，菜单点餐，登录页面：根据是否携带桌台信息切换正餐/快餐业务类型
        if (uriStr.contains(RouterConstants.LAUNCHER_MAIN_PATH)
                || uriStr.contains(RouterConstants.ORDER_DETAIL_PATH)
                || uriStr.contains(RouterConstants.TABLE_MAIN_PATH)
                || uriStr.contains(RouterConstants.GOODS_MENU_PATH)
                || uriStr.contains(RouterConstants.ACCOUNT_LOGIN_PATH)) {
            // Extras key under which the router keeps the Intent's Bundle. With no Bundle, or no
            // tableTO entry in it, the type falls back to FAST_FOOD.
            final String ORDER_TYPE_PARAM = "com.sankuai.waimai.router.activity.intent_extra";
            Bundle bundle = request.getField(Bundle.class, ORDER_TYPE_PARAM, null);
            if (bundle != null && bundle.getSerializable(RouterConstants.TABLE_TO_KEY) != null) {
                DealDataContext.getInstance().setOrderBusinessType(OrderBusinessTypeEnum.DINNER);
            } else {
                DealDataContext.getInstance().setOrderBusinessType(OrderBusinessTypeEnum.FAST_FOOD);
            }
        }
    }

    /**
     * Returns "" for a null request, a null URI or empty text, so the contains checks never run on
     * null.
     */
    private String getUriString(UriRequest request) {
        if (request != null) {
            Uri uri = request.getUri();
            if (uri != null) {
                String url = uri.toString();
                return CollectionUtils3.isEmpty(url) ? "" : url;
            } else {
                return "";
            }
        } else {
            return "";
        }
    }
}
