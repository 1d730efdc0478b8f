/*
 * Registers two routes of different kinds: /kds_call/main with its class name wrapped in d, and
 * /cfn/setting_main with a bare class name string.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.common.i;
import com.sankuai.waimai.router.fragment.d;

/**
 * 注册页面及Fragment路由
 */
public class CallNumberRoutes implements e {

    @Override
    public void a(i registry) {
        registry.a("/kds_call/main", new d("com.sankuai.ng.business.callnumber.call.CfnContainerFragment"));
        registry.a("/cfn/setting_main", "com.sankuai.ng.business.callnumber.setting.CfnMainSettingActivity");
    }
}
