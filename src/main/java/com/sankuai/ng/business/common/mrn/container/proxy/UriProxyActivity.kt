/*
 * Acts as a screen-less step on the way from MRN to native pages. On creation it checks shop
 * login, then either hands the incoming intent to UriRouter.openNativeUrl or asks the account
 * login module to open login.
 */
package com.sankuai.ng.business.common.mrn.container.proxy

import android.os.Bundle
import com.sankuai.ng.account.common.interfaces.IWaiterAccountLoginModule
import com.sankuai.ng.common.base.BaseActivity
import com.sankuai.ng.common.info.ShopInfoManager
import com.sankuai.ng.common.log.Logger2
import com.sankuai.ng.common.service.ServiceLocator

class UriProxyActivity: BaseActivity() {
    override fun getLayoutId(): Int {
        return 0;
    }

    override fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isLogin = ShopInfoManager.getInstance().isLogin();
        Logger2.info("UriProxyActivity", "onCreate:login=$isLogin")
        if (isLogin) {
            UriRouter.openNativeUrl(this, intent)
        } else {
            // 未登录时候跳转登陆
            ServiceLocator.getService(IWaiterAccountLoginModule::class.java).jumpToLogin()
        }
        // finish runs on both branches, so this activity always closes after one routing attempt.
        finish()
    }
}
