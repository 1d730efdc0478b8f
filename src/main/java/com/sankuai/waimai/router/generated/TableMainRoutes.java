/*
 * Maps /table/main to the MainActivity class name and attaches an h array.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.ng.business.common.router.intercps.DinnerUriInterceptor;
import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.common.i;
import com.sankuai.waimai.router.core.h;

/**
 * 注册页面路由
 */
public class TableMainRoutes implements e {

    @Override
    public void a(i registry) {
        // The array holds one DinnerUriInterceptor, created anew each time a runs.
        registry.a("/table/main", "com.sankuai.ng.component.home.pad.activity.MainActivity", new h[]{new DinnerUriInterceptor()});
    }
}
