/*
 * Records in a preference store whether the stock guide has been shown. The key is built from the
 * app version prefix, shop id and user id, so the guide appears again for a different user, shop
 * or version prefix. needShowGuide reads the flag with a default of true, and markGuideShown
 * writes false under the same key.
 */
package com.sankuai.ng.business.stock.util;

import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.preference.Preference2;
import com.sankuai.ng.common.preference.PreferenceFactory;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.Locale;

/**
 * 只引导一次操作
 */
public final class StockGuideUtil {

    public static final String PREFERENCE_NAME = "STOCK_GUIDE";
    //格式,版本号+门店id+用户id
    public static final String FORMAT_PATTERN = "v=%1$s+m=%2$s+u=%3$d";

    /**
     * @return 是否需要提示
     */
    public static boolean needShowGuide() {
        boolean f = true;
        Preference2 preference = PreferenceFactory.getInstance().getPreference(PREFERENCE_NAME);
        if (preference != null) {
            // A missing key defaults to true, and a null preference store also means the guide is
            // shown.
            f = preference.getBoolean(buildPreferenceKey(), true);
        }
        return f;
    }

    /**
     * 标记已提示
     */
    public static void markGuideShown() {
        // Writes false under the key that needShowGuide reads, so the shop, user and version must
        // be the same at both calls for the mark to take effect.
        PreferenceFactory.getInstance().getPreference(PREFERENCE_NAME).putBoolean(buildPreferenceKey(), false).apply();
    }


    public static String buildPreferenceKey() {
        String v = getVersionPrefix();
        int m = ShopInfoManager.getInstance().getShopId();
        int u = ShopInfoManager.getInstance().getUserId();
        // With version "5.12.3", shop "100" and user 7, the key is "v=5.12+m=100+u=7".
        String key = String.format(Locale.SIMPLIFIED_CHINESE, FORMAT_PATTERN, v, m, u);
        Logger2.log(PREFERENCE_NAME, "getPreferenceKey ->" + key);
        return key;
    }

    public static String getVersionPrefix() {
        String sc = AppInfo.versionName;
        // Only version names longer than five characters keep their first four. "5.12.3" gives
        // "5.12", while "5.1.0" (five characters) gives "", so all short versions share one key.
        if (!StringUtils2.isEmpty(sc) && sc.length() > 5) {
            sc = sc.substring(0, 4);
        } else {
            sc = "";
        }
        return sc;
    }

    private StockGuideUtil() {
    }
}
