/*
 * Maps /checkout/main to the CheckoutActivity class name and attaches an h array.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.ng.business.common.router.intercps.DinnerUriInterceptor;
import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.common.i;
import com.sankuai.waimai.router.core.h;

/**
 * 注册页面路由
 */
public class CheckoutRoutes implements e {

    @Override
    public void a(i registry) {
        // The array holds a single DinnerUriInterceptor built on each call to a.
        registry.a("/checkout/main", "com.sankuai.ng.checkout.pad.CheckoutActivity", new h[]{new DinnerUriInterceptor()});
    }
}
