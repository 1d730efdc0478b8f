/*
 * Runs the base init step first, then points ShopInfoManager at the absolute path of the app's
 * internal files directory.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.utils.AppContext;

/**
 * 类UserCenterInit.java的实现描述：UserCenter基础数据管理初始化
 *
 */

public class UserCenterInit extends BaseInit {

    @Override
    public void runInit() {
        super.runInit();
        ShopInfoManager.init(AppContext.getContext().getFilesDir().getAbsolutePath());
    }

    @Override
    public String getInitName() {
        return "UserCenterInit";
    }
}
