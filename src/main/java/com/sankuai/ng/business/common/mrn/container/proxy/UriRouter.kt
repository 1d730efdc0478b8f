/*
 * Routes between MRN pages and native Android screens. Callers first call initConfig and register
 * MRN-to-native mappings in uriPaths or pagePaths. openMrnPage builds an MRN URL from the
 * configured prefix and starts it from an Activity or Fragment. openNativeUrl takes an intent
 * arriving from MRN, checks its scheme and host, copies its query into a Bundle and starts the
 * mapped native target. Both maps are plain HashMaps shared through this object.
 */
package com.sankuai.ng.business.common.mrn.container.proxy

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.TextUtils
import com.sankuai.ng.common.log.Logger2
import com.sankuai.waimai.router.common.c
import com.sankuai.waimai.router.core.d
import com.sankuai.waimai.router.core.i

/**
 * MRN路由工具
 */
object UriRouter {
    const val TAG: String = "UriRouter"

    /**
     * 表示是从MRN发起的跳转的标记
     */
    const val IS_FROM_MRN = "is_from_mrn"

    /**
     * 映射到Android的实际路径
     */
     private const val NATIVE_REALPATH_KEY = "mrn_native_realpath" 

    /**
     * MRN中和本地页面uri映射的pathMap
     */
    val uriPaths = HashMap<String, String>()
    val pagePaths = HashMap<String, String>()

    fun registerUriPath(mrnPath: String, androidPath: String) {
        // A later registration for the same MRN path replaces the earlier target. For a path
        // present in both maps, uriPaths is checked first.
        uriPaths.put(mrnPath, androidPath)
    }

    fun registerPagePath(mrnPath: String, androidPath: String) {
        pagePaths.put(mrnPath, androidPath)
    }

    /**
     * MRN路由初始化方法
     * @param scheme MRN路由scheme
     * @param host MRN路由host
     * @param path MRN路由path
      */
    fun initConfig(scheme: String, host: String = "erp.example", path:String = "/mrn") {
        UriConfig.apply {
            this.scheme = scheme
            this.host = host
            this.path = path
        }
    }

    /**
     * 从MRN的路由进来
     */
    fun openNativeUrl(activity: UriProxyActivity, intent: Intent?) {
        Logger2.debug(TAG, "startNativeUrl ${intent?.dataString}")
        // 校验scheme和host是否匹配
        val uri = UriConfig.matchUri(intent?.data) ?: return

        // 取出query参数并转换成bundle
        val bundle = Bundle()
        // Every query value is copied as a string, including the realpath key itself, so the
        // target receives it too.
        uri.queryParameterNames?.forEach {
            bundle.putString(it, uri.getQueryParameter(it))
        }
        // 增加MRN标记
        if (bundle.keySet().isNotEmpty()) {
            bundle.putBoolean(IS_FROM_MRN, true)
        }

        //取出到Android真实路由
        val mrnRoutPath = uri.getQueryParameter(NATIVE_REALPATH_KEY) ?: return

        // 打开页面
        val request = if (uriPaths[mrnRoutPath].isNullOrEmpty().not()) {
            c(activity, uriPaths[mrnRoutPath] ?: "")
        } else if (pagePaths[mrnRoutPath].isNullOrEmpty().not()){
            com.sankuai.waimai.router.common.a(activity, pagePaths[mrnRoutPath] ?: "")
        } else {
            Logger2.error(TAG, "startNativeUrl:请先调用[registerDefaultUriPath]或[registerDefaultPageUriPath]注册")
            null
        }
        // The chain passes FLAG_ACTIVITY_FORWARD_RESULT, the query bundle and a JumpCallback
        // before calling l. A null request skips the whole chain.
        request?.d(Intent.FLAG_ACTIVITY_FORWARD_RESULT)?.a(bundle)?.a(JumpCallback())?.l()

    }

    /**
     * Only logs: the one-argument a reports success, and the variant with an error code reports
     * failure without logging the code.
     */
    private class JumpCallback : d {
        override fun a(request: i) {
            Logger2.debug(TAG, "跳转链接页面成功")
        }

        override fun a(request: i, errorCode: Int) {
            Logger2.error(TAG, "跳转链接页面失败")
        }
    }

    /**
     * 打开MRN页面
     * @param from 传入Activity或Fragment
     * @param requestCode 不需要回调值的话传-1
     * @param bundle 请求参数
     * @param mrnComponent MRN组件名称
     * @param mrnEntry MRN入口路径
     * @param backupUrl MRN加载失败的降级页面url
     */
    fun <T> openMrnPage(from: T,
                        requestCode: Int,
                        bundle: Bundle?,
                        mrnEntry: String,
                        mrnComponent: String,
                        backupUrl: String?) {
        // A caller's bundle is reused, not copied, so the backup URL is added to the caller's own
        // object.
        val params = bundle ?: Bundle()
        val defaultUri = "${UriConfig.buildUrlPrefix()}?mrn_biz=rms&mrn_entry=${mrnEntry}&mrn_component=${mrnComponent}"
        var uri = if (!TextUtils.isEmpty(backupUrl)) {
            params.putCharSequence("mrn_backup_url", backupUrl)
            // The backup URL goes into both the bundle and the query string, encoded in the query.
            Uri.parse(defaultUri + "&mrn_backup_url=${Uri.encode(backupUrl)}")
        } else {
            Uri.parse(defaultUri)
        }
        Logger2.debug(TAG, "打开MRN页面 from=${(from as Any).javaClass.simpleName} " +
                "-> uri=$uri -> params=$params")


        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = uri
            putExtras(params)
        }
        // Any other type of from starts nothing. A requestCode of -1 starts the page without
        // expecting a result.
        when(from) {
            is Activity -> from.startActivityForResult(intent, requestCode)
            is Fragment -> from.startActivityForResult(intent, requestCode)
        }
    }
}
