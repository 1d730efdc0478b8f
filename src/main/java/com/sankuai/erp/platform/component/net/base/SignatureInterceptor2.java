/*
 * Signs each request by merging fixed client parameters (channel, version, device, app key,
 * request time) with the URL's own query parameters. It hashes them together with a secret and
 * rewrites the URL with all of them plus a sign parameter. Subclasses supply only the app key and
 * the secret. The request time is server-synced time in seconds.
 */
package com.sankuai.erp.platform.component.net.base;

import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.platform.util.DateUtils2;
import com.sankuai.erp.platform.util.ObjectUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class SignatureInterceptor2 implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl url = chain.request().url();
        List<NameValueEntry> nvps = new ArrayList<NameValueEntry>();
        nvps.add(new BasicNameValuePair("utm_medium", "android"));
        nvps.add(new BasicNameValuePair("utm_source", DeviceInfo2.channel));
        nvps.add(new BasicNameValuePair("utm_term", DeviceInfo2.versionName));
        // Device id and model are URL-encoded here, and addQueryParameter encodes them again
        // later. The URL therefore carries them double-encoded, while the signature uses the
        // single-encoded form.
        nvps.add(new BasicNameValuePair("utm_content", urlEncode(DeviceInfo2.deviceId)));
        nvps.add(new BasicNameValuePair("c_model", urlEncode(DeviceInfo2.deviceModel)));
        nvps.add(new BasicNameValuePair("c_sdk", String.valueOf(DeviceInfo2.sdkVersion)));
        nvps.add(new BasicNameValuePair("appkey", getAppKey()));
        nvps.add(new BasicNameValuePair("reqtime", String.valueOf(DateUtils2.currentServerTimeMillis() / 1000)));

        Comparator<NameValueEntry> comparator = new Comparator<NameValueEntry>() {
            public int compare(NameValueEntry lhs, NameValueEntry rhs) {
                return lhs.getName().compareTo(rhs.getName());
            }
        };
        // URL parameters come after the fixed ones, so a name present in both appears twice in the
        // list. Every value of a repeated name is kept.
        for (String key : url.queryParameterNames()) {
            for (String value : url.queryParameterValues(key)) {
                nvps.add(new BasicNameValuePair(key, value));
            }
        }
        // Sorting is by name only, and Collections.sort is stable. Entries with the same name
        // therefore keep their insertion order, with fixed values ahead of URL ones.
        Collections.sort(nvps, comparator);

        String source = getSecret();
        for (int i = 0; i < nvps.size(); i++) {
            NameValueEntry pair = nvps.get(i);
            // Null, empty and "0" values are left out of the signed string. That string is the
            // secret followed by each name and value joined with no separators, for example secret
            // + "appkeyKc_sdk28...".
            if (pair.getValue() != null && pair.getValue().length() != 0 && !ObjectUtil.equalsSafe(pair.getValue(), "0")) {
                source += pair.getName() + pair.getValue();
            }
        }

        String sign;
        try {
            MessageDigest digester = MessageDigest.getInstance("SHA1");
            digester.update(source.getBytes());
            sign = toHexString(digester.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e.getMessage());
        }

        // sign is appended after hashing, so it is not part of its own input.
        nvps.add(new BasicNameValuePair("sign", sign));

        HttpUrl.Builder newHttpUrl = chain.request().url().newBuilder();
        // Every listed name is first cleared from the URL and then re-added. The final URL holds
        // one parameter per list entry, including the unsigned empty or "0" values and a name
        // present both as fixed and in the URL.
        for (NameValueEntry nvp : nvps) {
            newHttpUrl.removeAllQueryParameters(nvp.getName());
        }
        for (NameValueEntry nvp : nvps) {
            newHttpUrl.addQueryParameter(nvp.getName(), nvp.getValue());
        }

        Request newRequest = chain.request().newBuilder().url(newHttpUrl.build()).build();

        try {
            return chain.proceed(newRequest);
        } catch (SecurityException e) {
            throw new IOException(e.getMessage());
        }
    }

    abstract public String getAppKey();

    abstract public String getSecret();

    public static String toHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            int value = b;
            for (int i = 0; i < 2; i++) {
                // Each byte yields two hex digits, high nibble first. For 0xAB the int is
                // sign-extended, and the first pass takes bits 4–7 (0xA gives 'a'). Shifting left
                // by 4 then brings bits 0–3 into place (0xB gives 'b').
                int d = value >>> 4 & 0xf;
                if (d >= 0 && d <= 9)
                    hex.append((char) (d + '0'));
                else
                    hex.append((char) (d - 10 + 'a'));
                value <<= 4;
            }
        }
        return hex.toString().toLowerCase(Locale.getDefault());
    }

    public static String urlEncode(String text) {
        try {
            // Any exception, including one from a null text, returns the input unchanged.
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
