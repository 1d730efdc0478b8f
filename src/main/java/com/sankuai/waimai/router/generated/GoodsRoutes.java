/*
 * Maps three /goods paths to activity class names. Every route carries an h array holding a
 * DinnerUriInterceptor.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.ng.business.common.router.intercps.DinnerUriInterceptor;
import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.common.i;
import com.sankuai.waimai.router.core.h;

/**
 * 注册页面路由
 */
public class GoodsRoutes implements e {

    @Override
    public void a(i registry) {
        // Each of the three registrations builds its own array and its own interceptor, so three
        // instances exist after a returns.
        registry.a("/goods/search", "com.sankuai.ng.business.goods.pad.search.GoodsSearchActivity", new h[]{new DinnerUriInterceptor()});
        registry.a("/goods/menu", "com.sankuai.ng.business.goods.pad.GoodsMenuActivity", new h[]{new DinnerUriInterceptor()});
        registry.a("/goods/pad/welcome", "com.sankuai.ng.business.goods.pad.welcome.PadWelcomeActivity", new h[]{new DinnerUriInterceptor()});
    }
}
