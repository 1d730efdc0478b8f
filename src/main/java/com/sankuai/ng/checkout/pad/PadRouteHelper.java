/*
 * Holds two route path strings. On each call it builds a new com.sankuai.waimai.router.common.a
 * from the activity and path and returns it typed as core.i.
 */
package com.sankuai.ng.checkout.pad;

import android.app.Activity;

public class PadRouteHelper {


    public static final String MAIN_PAD_NAVIGATE_PATH = "/main/pad_navigate";
    public static final String ORDER_PAD_PATH = "/order/pad_order";


    public static com.sankuai.waimai.router.core.i createRouterRequest(Activity activity, String path) {
        return new com.sankuai.waimai.router.common.a(activity, path);
    }

}
