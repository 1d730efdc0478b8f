/*
 * Maps /order/confirm to the OrderConfirmActivity class name and attaches an h array.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.ng.business.common.router.intercps.DinnerUriInterceptor;
import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.common.i;
import com.sankuai.waimai.router.core.h;

/**
 * 注册页面路由
 */
public class OrderConfirmRoutes implements e {

    @Override
    public void a(i registry) {
        // The array holds one DinnerUriInterceptor, created fresh on every call to a.
        registry.a("/order/confirm", "com.sankuai.ng.business.shoppingcart.pad.confirm.OrderConfirmActivity", new h[]{new DinnerUriInterceptor()});
    }
}
