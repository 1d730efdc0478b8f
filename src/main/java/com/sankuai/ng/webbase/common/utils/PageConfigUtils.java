/*
 * Static helpers for H5 page configs: parseConfig turns JSON into a config object, validateConfig
 * rejects a config whose completeUrl is missing or fails the URL check, and fillDefaultTitle sets
 * a title in place when none was given.
 */
package com.sankuai.ng.webbase.common.utils;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.webbase.common.H5ActivityPageConfig;
import com.sankuai.ng.webbase.common.H5PageConfig;

public final class PageConfigUtils {

    private PageConfigUtils() {

    }

    public static void validateConfig(H5PageConfig config) {
        // Preconditions throws NullPointerException for a null config or completeUrl, and
        // IllegalArgumentException with "URL is illegal" when UrlUtils rejects the URL string.
        Preconditions.checkNotNull(config);
        Preconditions.checkNotNull(config.completeUrl);
        Preconditions.checkArgument(UrlUtils.isValidUrl(config.completeUrl.toString()), "URL is illegal");
    }

    public static void fillDefaultTitle(@NonNull H5PageConfig config) {
        if (StringUtils2.isEmpty((CharSequence) config.title)) {
            // 若未传递Title，设置默认Title
            config.title = "通用H5容器";
        }
    }

    public static H5PageConfig parseConfig(String configJson) {
        // This is a raw substring test on the whole JSON text, so "activity" in any key or value
        // selects H5ActivityPageConfig; a null configJson throws NullPointerException.
        if (configJson.contains("activity")) {
            return JsonUtils.fromJson(configJson, H5ActivityPageConfig.class);
        } else {
            return JsonUtils.fromJson(configJson, H5PageConfig.class);
        }
    }
}
