/*
 * Maps /env/list to the EnvListActivity class name through the two-argument registry.a, with no h
 * array.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.common.i;

/**
 * 注册页面路由
 */
public class EnvListRoutes implements e {

    @Override
    public void a(i registry) {
        registry.a("/env/list", "com.sankuai.ng.business.env.android.EnvListActivity");
    }
}
