/*
 * Maps /mobile/member/scan to the MemberScanActivity class name with no h array. The path also
 * fits the pattern in MemberContainerRegexRoutes.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.common.i;

/**
 * 注册页面路由
 */
public class MemberScanRoutes implements e {

    @Override
    public void a(i registry) {
        registry.a("/mobile/member/scan", "com.sankuai.ng.business.pad.member.ui.MemberScanActivity");
    }
}
