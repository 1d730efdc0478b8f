/*
 * Maps /checkout/bscanc to the BScanCActivity class name through the two-argument registry.a, with
 * no h array.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.common.i;

/**
 * 注册页面路由
 */
public class BScanCRoutes implements e {

    @Override
    public void a(i registry) {
        registry.a("/checkout/bscanc", "com.sankuai.ng.checkout.mobile.pay.scan.view.BScanCActivity");
    }
}
