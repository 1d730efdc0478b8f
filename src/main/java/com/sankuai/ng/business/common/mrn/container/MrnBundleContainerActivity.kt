/*
 * Hosts an MRN page. When no shop login exists and the page is not the debug panel, it re-launches
 * the incoming URI as an implicit intent and closes itself. onCreate must read the debug-host flag
 * before anything else, because the overridden startActivity and finish both consult it. On a
 * local-debug URL finish is ignored, and the activity is closed right after it starts the next
 * one.
 */
package com.sankuai.ng.business.common.mrn.container

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.meituan.android.mrn.container.MRNBaseActivity
import com.meituan.android.mrn.container.ReactSceneCompatDelegate
import com.sankuai.ng.common.info.ShopInfoManager
import com.sankuai.ng.common.log.Logger2

class MrnBundleContainerActivity : MRNBaseActivity() {
    private var containDebugHost: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        checkContainDebugHost()
        super.onCreate(savedInstanceState)
        if (!ShopInfoManager.getInstance().isLogin() && isNotMrnDebugPanel()) {
            Logger2.warn(TAG, "打开MRN页面失败，登录信息为空")
            gotoUriProxyActivity()
        }
    }

    /**
     * 根据 Url query 参数 `server` 中是否包含本地地址来判断是否走的本地调试 url
     */
    private fun checkContainDebugHost() {
        intent?.data?.getQueryParameter("server")?.let {
            this.containDebugHost = it.contains("127.0.0.1")
        }
    }

    private fun isNotMrnDebugPanel(): Boolean {
        // If the intent, data or string is null, the comparison with true fails. The method then
        // returns true and the page counts as not being the debug panel.
        return intent?.data?.toString()?.contains("mrn_entry=boss-debug-panel") != true
    }

    private fun gotoUriProxyActivity() {
        val uriString = intent?.data?.toString() ?: run { finish(); return }
        val intent = Intent()
        // The new intent carries only the URI, with no component or extras, so the system resolves
        // the target from the URI alone.
        intent.data = Uri.parse(uriString)
        Logger2.warn(TAG, intent.toString())
        startActivity(intent)
        finish()
    }

    override fun startActivity(intent: Intent?) {
        getIntent()
        // This adds FLAG_ACTIVITY_FORWARD_RESULT to the flags the caller set. A result owed
        // to this activity's caller therefore goes to the started activity.
        intent!!.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        super.startActivity(intent)
        // 本地调试时 finish() 不生效，跳转后在此直接关闭当前页面
        if (containDebugHost) {
            super.finish()
        }
    }

    override fun finish() {
        if (!containDebugHost) {
            super.finish()
        }
    }

    protected override fun createReactSceneCompatDelegate(): ReactSceneCompatDelegate {
        val delegate = super.createReactSceneCompatDelegate()
        return delegate
    }

    companion object {
        const val TAG = "MrnBundleContainerActivity"
        const val PARAMS = "userInfo"
    }
}
