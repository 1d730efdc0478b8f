/*
 * Persists two lists of advertisement image URLs, one for login and one for logo, as JSON strings
 * under separate keys of the "account_vi_data" preference. A single instance is created lazily
 * through a holder class. Every method goes through getPreference, which fetches the preference
 * again if the field is null. Reads turn a missing, empty or empty-parsed value into an empty
 * list, so callers never receive null.
 */
package com.sankuai.ng.account.common.store;

import com.google.gson.reflect.TypeToken;
import com.sankuai.ng.common.preference.Preference2;
import com.sankuai.ng.common.preference.PreferenceFactory;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.Collections;
import java.util.List;

/**
 * @Description: VIP广告数据
 */
public final class VipAdStore {

    /**
     * The holder class is loaded only on the first getInstance call, so the instance is built
     * lazily and exactly once; class initialisation makes that step thread-safe.
     */
    private static class InstanceHolder {
        private static final VipAdStore INSTANCE = new VipAdStore();
    }

    public static VipAdStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final String STORE_TAG = "VIStoreManager";
    private static final String PREFERENCE_NAME = "account_vi_data";
    private static final String LOGIN_AD_URLS_KEY = "vip_ad_login_url";
    private static final String LOGO_AD_URLS_KEY = "vip_ad_logo_url";

    private Preference2 preference;

    private VipAdStore() {
        preference = PreferenceFactory.getInstance().getPreference(PREFERENCE_NAME);
    }

    /**
     * 保存vip登录广告图
     */
    public void saveLoginAdUrls(List<String> adUrl) {
        String value = JsonUtils.toJson(adUrl);
        getPreference().putString(LOGIN_AD_URLS_KEY, value).apply();
    }

    /**
     * 保存vip logo广告图
     */
    public void saveLogoAdUrls(List<String> url){
        String value = JsonUtils.toJson(url);
        getPreference().putString(LOGO_AD_URLS_KEY, value).apply();

    }

    /**
     * 获取store
     *
     * @return 存储类
     */
    private Preference2 getPreference() {
        if (preference == null) {
            preference = PreferenceFactory.getInstance().getPreference(PREFERENCE_NAME);
        }
        return preference;
    }

    /**
     * 获取登录广告URL地址
     */
    public List<String> getLoginAdUrls() {
        // The "" default sends a missing key down the empty-string branch below, so it never
        // reaches the JSON parser.
        String urls = getPreference().getString(LOGIN_AD_URLS_KEY, "");
        if (StringUtils2.isEmpty(urls)) {
            return Collections.emptyList();
        }
        // The TypeToken carries the List<String> element type, which a plain List.class would lose
        // to erasure.
        List<String> result = (List<String>) JsonUtils.fromJson(urls, new TypeToken<List<String>>(){}.getType());
        if (CollectionUtils2.isEmpty(result)) {
            // Collections.emptyList is immutable, so callers must copy the list before adding to
            // it.
            return Collections.emptyList();
        }
        return result;
    }

    /**
     * 获取logo广告URL地址
     */
    public List<String> getLogoAdUrls() {
        String urls = getPreference().getString(LOGO_AD_URLS_KEY, "");
        if (StringUtils2.isEmpty(urls)) {
            return Collections.emptyList();
        }
        List<String> result = (List<String>) JsonUtils.fromJson(urls, new TypeToken<List<String>>(){}.getType());
        if (CollectionUtils2.isEmpty(result)) {
            return Collections.emptyList();
        }
        return result;
    }

    /**
     * 清除广告数据
     */
    public void clearAdUrls() {
        // Both keys are removed in one chained call that ends in a single apply.
        getPreference().remove(LOGIN_AD_URLS_KEY).remove(LOGO_AD_URLS_KEY).apply();
    }

    /**
     * 清除登录广告数据
     */
    public void clearLoginAdUrls() {
        getPreference().remove(LOGIN_AD_URLS_KEY).apply();
    }

    /**
     * 清除logo广告数据
     */
    public void clearLogoAdUrls() {
        getPreference().remove(LOGO_AD_URLS_KEY).apply();
    }
}
