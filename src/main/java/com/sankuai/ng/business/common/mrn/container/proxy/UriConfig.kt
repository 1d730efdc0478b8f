/*
 * Holds the scheme, host and path that UriRouter.initConfig sets, and uses them to build the MRN
 * URL prefix and to recognise incoming URIs. All three start empty, so buildUrlPrefix throws until
 * initConfig has run. matchUri compares only scheme and host and returns the same URI or null.
 */
package com.sankuai.ng.business.common.mrn.container.proxy

import android.net.Uri
import android.text.TextUtils
import com.sankuai.ng.commonutils.StringUtils2

object UriConfig {

    var scheme = ""

    var host = ""

    var path = ""

    /**
     * 获取拼装后的URL前缀：scheme://host + path
     */
    fun buildUrlPrefix(): String {
        if (scheme.isEmpty() || host.isEmpty() || path.isEmpty()) {
            throw IllegalStateException(
                "Please call UriRouter#init() first!"
            )
        }
        return "$scheme://$host$path"
    }


    /**
     * 检查uri是否匹配
     */
    fun matchUri(uri: Uri?): Uri? {
        if (uri == null) {
            return null
        }
        if (!TextUtils.equals(scheme, uri.scheme)) {
            return null
        }
        return if (!TextUtils.equals(host, uri.host)) {
            null
        } else uri
    }

    /**
     * 判断该url的scheme和host是否匹配，且是映射URL
     */
    fun isMappedUrl(url: String?): Boolean {
        // The URI path is looked up in uriPaths first, then in pagePaths. A different scheme or
        // host, an unregistered path or an empty target all give false.
        val uri = matchUri(Uri.parse(url)) ?: return false
        val targetPath = UriRouter.uriPaths[uri.path] ?: UriRouter.pagePaths[uri.path]
        return !StringUtils2.isEmpty(targetPath)
    }
}
