/*
 * Maps three /mobile/member paths to fragment classes, with each class name wrapped in a new d and
 * no h array.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.common.i;
import com.sankuai.waimai.router.fragment.d;

/**
 * 注册Fragment路由
 */
public class MemberManagerFragmentRoutes implements e {

    @Override
    public void a(i registry) {
        // These paths also fit the /mobile/member/\S+ pattern registered in
        // MemberContainerRegexRoutes.
        registry.a("/mobile/member/detail", new d("com.sankuai.ng.business.mobile.member.manager.ui.detail.MemberDetailFragment"));
        registry.a("/mobile/member/change/card", new d("com.sankuai.ng.business.mobile.member.manager.ui.change.MemberCardChangeFragment"));
        registry.a("/mobile/member/view/coupons", new d("com.sankuai.ng.business.mobile.member.manager.ui.coupon.MemberCouponViewFragment"));
    }
}
