/*
 * Supplies the coupon SDK with an LsOrderApi by calling GroupCouponManager.createLsApi on every
 * getApi call. GroupCouponManager passes the shared INSTANCE to CouponServiceFactory.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import com.sankuai.ng.sdk.groupcoupon.net.LsOrderApi;
import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponService;

class GroupCouponNetProvider implements GroupCouponService.ApiProvider {
    public static final GroupCouponNetProvider INSTANCE = new GroupCouponNetProvider();

    public GroupCouponNetProvider() {
    }

    @Override
    public LsOrderApi getApi() {
        return GroupCouponManager.createLsApi();
    }

}
