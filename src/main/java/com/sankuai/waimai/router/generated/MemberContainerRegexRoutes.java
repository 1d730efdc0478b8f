/*
 * Registers one pattern route for MemberContainerActivity with a NetworkCheckInterceptor.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.ng.business.mobile.member.base.NetworkCheckInterceptor;
import com.sankuai.waimai.router.regex.a;
import com.sankuai.waimai.router.regex.b;

/**
 * 注册按正则匹配的页面路由
 */
public class MemberContainerRegexRoutes implements a {

    @Override
    public void a(b regexRegistry) {
        // Read as a Java regex, \S+ needs at least one non-whitespace character, so
        // /mobile/member/detail fits and /mobile/member/ does not.
        regexRegistry.a("/mobile/member/\\S+", "com.sankuai.ng.business.pad.member.ui.MemberContainerActivity", false, 0, new NetworkCheckInterceptor());
    }
}
