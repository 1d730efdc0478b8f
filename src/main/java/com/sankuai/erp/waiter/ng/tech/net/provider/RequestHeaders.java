/*
 * Builds the shared request headers and base parameters from stored preferences, the current
 * WaiterUser and static DeviceInfo2 values. getHeaders adds a URL-encoded user-agent query string
 * and a semicolon-joined cookie to the device, operator, store and tenant ids. getBaseParams
 * repeats the id part and adds a version string and a fixed source tag. Every value is read when
 * the method is called, so each map reflects the login and stored store at that moment. Both
 * methods assume getWaiterUser returns a non-null user.
 */
package com.sankuai.erp.waiter.ng.tech.net.provider;

import android.net.Uri;
import android.text.TextUtils;

import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.bean.WaiterUser;
import com.sankuai.erp.waiter.ng.scanbind.ScanBindManager;
import com.sankuai.erp.waiter.ng.tech.net.utils.ChannelUtils;
import com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil;
import com.sankuai.erp.waiter.service.actions.scan.DeviceInfo;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 提供公共的请求头配置
 */
@Deprecated
public final class RequestHeaders {

    /**
     * The platform and os-type codes are both "2" and are sent only in the cookie, as platform and
     * os_type.
     */
    private static final String PLATFORM_CODE = "2";

    private static final String OS_TYPE_CODE = "2";

    private static final String OS_NAME = "android";

    private static final String ROLE_NAME = "Waiter";

    public RequestHeaders() {
    }

    /**
     * The map is new on each call, so callers may change it freely.
     */
    public static HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-User-Agent", buildUserAgent());
        headers.put("Cookie", buildCookie());

        // A poi id of 0 is the default and means no store has been saved.
        int poiIdData = ComponentHolder.getComponent().getSharedPreferences().getInt("key_poi_id", 0);
        String tenantIdData = ComponentHolder.getComponent()
                .getSharedPreferences()
                .getString("TENANT_NO", "");
        WaiterUser user = ComponentHolder.getComponent().getWaiterUser();
        int bindDeviceId = user.getDeviceId();
        int operator_id = user.getId();

        headers.put("deviceId", String.valueOf(bindDeviceId));
        headers.put("operatorId", String.valueOf(operator_id));
        // Store and tenant ids are sent only as a pair. With poi 1234 and an empty tenant, neither
        // poiId nor tenantId is added.
        if (poiIdData != 0 && !TextUtils.isEmpty(tenantIdData)) {
            headers.put("poiId", String.valueOf(poiIdData));
            headers.put("tenantId", "" + tenantIdData);
        }
        return headers;
    }

    public static HashMap<String, String> getBaseParams() {
        int poiIdData = ComponentHolder.getComponent().getSharedPreferences().getInt("key_poi_id", 0);
        String tenantIdData = ComponentHolder.getComponent()
                .getSharedPreferences()
                .getString("TENANT_NO", "");
        WaiterUser user = ComponentHolder.getComponent().getWaiterUser();
        int bindDeviceId = user.getDeviceId();
        int operator_id = user.getId();

        HashMap<String, String> headers = new HashMap<>();

        headers.put("deviceId", String.valueOf(bindDeviceId));
        headers.put("operatorId", String.valueOf(operator_id));
        if (poiIdData != 0 && !TextUtils.isEmpty(tenantIdData)) {
            headers.put("poiId", String.valueOf(poiIdData));
            headers.put("tenantId", "" + tenantIdData);
        }

        // The code is turned into a String first so MessageFormat does not group its digits. Name
        // "5.2.0" with code 52000 gives "5.2.0:52000", not "5.2.0:52,000".
        headers.put("v", MessageFormat.format("{0}:{1}", DeviceInfo2.versionName, String.valueOf(DeviceInfo2.versionCode)));
        headers.put("s", "androidwaiter");
        return headers;
    }

    /**
     * Uri.Builder is used here only to percent-encode the values. getEncodedQuery then returns
     * "sdk=..&model=..&channel=..".
     */
    private static String buildUserAgent() {
        Uri.Builder builder = new Uri.Builder();
        builder.appendQueryParameter("sdk", String.valueOf(DeviceInfo2.sdkVersion));
        builder.appendQueryParameter("model", DeviceInfo2.deviceModel);
        builder.appendQueryParameter("channel", DeviceInfo2.channel);

        Uri uri = builder.build();
        return uri.getEncodedQuery();
    }

    /**
     * 拼接为 name=value 并以 ";" 分隔的 Cookie
     */
    private static String buildCookie() {
        // The builder serves as an ordered name/value list. Its values are decoded again below, so
        // the cookie carries unescaped values.
        Uri.Builder builder = new Uri.Builder();

        WaiterUser user = ComponentHolder.getComponent().getWaiterUser();
        // login_token and biz_acct_id are added only for a logged-in user. device_id and the
        // fields after it are always added.
        if (user.isLogin()) {
            builder.appendQueryParameter("login_token", user.getToken());
            builder.appendQueryParameter("biz_acct_id", "" + user.getId());
        }

        builder.appendQueryParameter("platform", PLATFORM_CODE);
        builder.appendQueryParameter("os_type", OS_TYPE_CODE);
        builder.appendQueryParameter("os", OS_NAME);
        builder.appendQueryParameter("role", ROLE_NAME);
        builder.appendQueryParameter("device_id", "" + user.getDeviceId());
        builder.appendQueryParameter("uuid", DeviceInfo2.getDeviceUuid());
        builder.appendQueryParameter("pos_brand", ChannelUtils.getChannelName());

        // config_ts is always sent as the fixed value "0".
        builder.appendQueryParameter("config_ts",
                "0");
        DeviceInfo info = LocalServerUtil.getMainPosDevInfo();
        // mpos_id is added only when main POS device info is available.
        if (info != null) {
            builder.appendQueryParameter("mpos_id", "" + info.posId);
        }
        String realTenantId = ScanBindManager.getInstance().getRealTenantId();
        if (!TextUtils.isEmpty(realTenantId)) {
            builder.appendQueryParameter("real_tenant_id", realTenantId);
            Logger.print("WaiterHeaderInterceptor", realTenantId);
        }

        Uri uri = builder.build();
        List<String> queryList = new ArrayList<>();
        // getQueryParameterNames keeps insertion order and drops repeated names. getQueryParameter
        // returns the decoded first value.
        for (String name : uri.getQueryParameterNames()) {
            queryList.add(name + "=" + uri.getQueryParameter(name));
        }
        // For example
        // "login_token=..;biz_acct_id=7;platform=2;os_type=2;os=android;role=Waiter;...", with no
        // trailing separator.
        return TextUtils.join(";", queryList);
    }
}
