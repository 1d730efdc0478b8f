/*
 * Maps /shopping/batch to the SelectGoodsActivity class name and attaches an h array that holds
 * one DinnerUriInterceptor.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.ng.business.common.router.intercps.DinnerUriInterceptor;
import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.common.i;
import com.sankuai.waimai.router.core.h;

/**
 * 注册页面路由
 */
public class ShoppingBatchRoutes implements e {

    @Override
    public void a(i registry) {
        // A new DinnerUriInterceptor is built each time a runs, so each registration gets its own
        // instance.
        registry.a("/shopping/batch", "com.sankuai.ng.business.shoppingcart.mobile.select.SelectGoodsActivity", new h[]{new DinnerUriInterceptor()});
    }
}
