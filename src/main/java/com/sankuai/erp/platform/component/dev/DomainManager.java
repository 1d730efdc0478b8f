/*
 * Holds the Domain entries used for debug-time address switching and rewrites URLs against them.
 * addDomain registers an entry and loads any value saved earlier in the default SharedPreferences.
 * updateDomain saves a new value and copies it onto matching entries. mapUrl, called by
 * DomainInterceptor for each request, swaps the URL's scheme and host for the chosen value only
 * while DebugMode is enabled.
 */
package com.sankuai.erp.platform.component.dev;

import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.DebugMode;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.platform.util.ObjectUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DomainManager {
    private List<Domain> domains = new ArrayList<>();

    public String mapUrl(String originUrl) {
        if (DebugMode.isEnabled()) {
            String originDomain = extractSchemeHost(originUrl);
            if (!TextUtils.isEmpty(originDomain)) {
                for (int i = 0; i < domains.size(); i++) {
                    Domain domain = domains.get(i);
                    if (CollectionUtils.isEmpty((Collection) domain.getMappingList())) {
                        continue;
                    }
                    for (int j = 0; j < domain
                            .getMappingList().size(); j++) {
                        if (domain.getMappingList().get(j).contains(originDomain)) {
                            originUrl = originUrl.replace(originDomain, extractSchemeHostPort(domain.getDefaultValue()));
                            return originUrl;
                        }
                    }
                }
            }
        }
        return originUrl;
    }

    public synchronized void addDomain(Domain domain) {
        domains.add(domain);
        //用保存的值初始化domain
        SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(
                BaseApplication.getInstance().getApplicationContext());
        // A value saved under the Domain's key, for example by DomainDialog, overrides the given
        // default, so a choice survives restarts. An empty saved value keeps the default.
        String domainStr = share.getString(domain.getSpKey(), domain.getDefaultValue());
        if (!TextUtils.isEmpty(domainStr)){
            domain.setDefaultValue(domainStr);
        }
    }

    public List<Domain> getDomains() {
        return domains;
    }

    private String extractSchemeHost(String url) {
        Uri uri = Uri.parse(url);
        // 返回 scheme + host
        if (uri == null) {
            return "";
        }
        return uri.getScheme() + "://" + uri.getHost();
    }

    private String extractSchemeHostPort(String url) {
        Uri uri = Uri.parse(url);
        // 返回 scheme + host + port
        if (uri == null) {
            return "";
        }
        int port = uri.getPort();
        // Uri.getPort gives -1 when the URL has no explicit port, and the port suffix is then left
        // off.
        return extractSchemeHost(url) + (port == -1 ? "" : ":" + port);
    }

    public void updateDomain(final String spKey, String domain) {
        SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(
                BaseApplication.getInstance().getApplicationContext());
        SharedPreferences.Editor editor = share.edit();
        // apply writes to disk asynchronously. The in-memory entries below are updated at once, so
        // mapUrl sees the new value before the write finishes.
        editor.putString(spKey, domain);
        editor.apply();
        for (int i = 0; i < domains.size(); i++) {
            Domain item = domains.get(i);
            if (ObjectUtils.isEqual((Object) spKey, (Object) item.getSpKey())){
                item.setDefaultValue(domain);
            }
        }
    }
}
