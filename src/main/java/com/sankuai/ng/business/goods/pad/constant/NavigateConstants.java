/*
 * Holds the route path of the pad navigate page; cannot be instantiated.
 */
package com.sankuai.ng.business.goods.pad.constant;

public final class NavigateConstants {

    public static final String navigatePath = "/main/pad_navigate";

    private NavigateConstants() {

    }

}
