/*
 * Fills ${key} placeholders in a text template from a map.
 */
package com.sankuai.sjst.rms.ls.market.util;

import java.util.Map;

/**
 * 到期提示文案：把模板中的 ${key} 换成参数值（没有对应参数的占位符原样保留）
 */
public class MarketStringUtil {

    public static String getContext(String template, Map<String, String> params) {
        if (template == null || params == null) {
            return template;
        }
        String text = template;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Replacement is literal, not regex. For example, template "${days} days left" with
            // days=3 gives "3 days left". A null value becomes the text null.
            text = text.replace("${" + entry.getKey() + "}", String.valueOf(entry.getValue()));
        }
        return text;
    }
}
