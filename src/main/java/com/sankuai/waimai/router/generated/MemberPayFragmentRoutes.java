/*
 * Maps five /mobile/member paths to fragment classes. Each class name is wrapped in a new d
 * instance instead of being passed as a bare string.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.ng.business.mobile.member.pay.ui.benefit.LoginInterceptor;
import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.common.i;
import com.sankuai.waimai.router.core.h;
import com.sankuai.waimai.router.fragment.d;

/**
 * 注册Fragment路由
 */
public class MemberPayFragmentRoutes implements e {

    @Override
    public void a(i registry) {
        // Every path here also fits the /mobile/member/\S+ pattern in MemberContainerRegexRoutes,
        // so any change to these paths should be checked against that pattern.
        registry.a("/mobile/member/login", new d("com.sankuai.ng.business.mobile.member.pay.ui.login.MemberLoginFragment"));
        registry.a("/mobile/member/pay/recharge", new d("com.sankuai.ng.business.mobile.member.pay.ui.recharge.MemberRechargeFragment"));
        // Only the benefit route carries an h array, which holds a LoginInterceptor. The login,
        // recharge, campaign and coupon routes use the form without one.
        registry.a("/mobile/member/pay/benefit", new d("com.sankuai.ng.business.mobile.member.pay.ui.benefit.MemberBenefitFragment"), new h[]{new LoginInterceptor()});
        registry.a("/mobile/member/change/campaigns", new d("com.sankuai.ng.business.mobile.member.pay.ui.campaign.MemberCampaignSelectFragment"));
        registry.a("/mobile/member/change/coupons", new d("com.sankuai.ng.business.mobile.member.pay.ui.coupon.MemberCouponSelectFragment"));
    }
}
