/*
 * Passes the regex interface a.class, its own name string, the MemberContainerRegexRoutes class
 * and false to g.a. It is the only loader keyed on a.class.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.MemberContainerRegexRoutes;
import com.sankuai.waimai.router.regex.a;
import com.sankuai.waimai.router.service.g;

/**
 * 登记对应的正则路由注册类
 */
public class MemberContainerRegexLoader {

    public static void a() {
        g.a(a.class,
                "com.sankuai.waimai.router.generated.RegexAnnotationInit_92f1f4043e4c5b566e784a326def596d",
                MemberContainerRegexRoutes.class,
                false);
    }
}
