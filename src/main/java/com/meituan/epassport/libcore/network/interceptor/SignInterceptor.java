/*
 * Rewrites each outgoing request to add common query parameters and a signature. For form bodies
 * it drops the isWaiMaiLogin field, remembering that it was present, and appends a fingerprint. It
 * then merges fixed values, the login token for non-exempt URLs and the URL's own query
 * parameters, sorts them by key and chains them onto the app secret. The result is hashed with
 * SHA1, and every sorted pair plus sign is written back into the query. toHex, sortParams and
 * ParamKeyComparator serve only this signing step.
 */
package com.meituan.epassport.libcore.network.interceptor;

import android.text.TextUtils;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.AccountParams;
import com.sankuai.meituan.retrofit2.FormBody;
import com.sankuai.meituan.retrofit2.HttpUrl;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class SignInterceptor implements Interceptor {

    // Paths that are requested without the login token
    private static final List<String> tokenExemptPaths = new ArrayList<>();

    static {
        tokenExemptPaths.add("/bizapi/loginv3");
        tokenExemptPaths.add("/bizapi/loginv4");
        tokenExemptPaths.add("/bizapi/loginv5");
        tokenExemptPaths.add("/bizapi/mobilelogin");
        tokenExemptPaths.add("/bizapi/mobileloginv2");
        tokenExemptPaths.add("/bizapi/mobileloginv3");
        tokenExemptPaths.add("/bizapi/signup");
        tokenExemptPaths.add("/bizapi/signupv2");
        tokenExemptPaths.add("/bizapi/signupv3");
        tokenExemptPaths.add("/bizapi/signupv4");
        tokenExemptPaths.add("/bizapi/captcha");
        tokenExemptPaths.add("/bizapi/sendsmssignup");
        tokenExemptPaths.add("/bizapi/refreshtoken");

        tokenExemptPaths.add("/bizapi/mobilesignup");
        tokenExemptPaths.add("/bizapi/mobileLoginViaVoice");
        tokenExemptPaths.add("/bizapi/mobileLoginViaVoiceV2");
    }

    @Deprecated
    private static final List<String> deprecatedPaths = new ArrayList<>();

    static {
        deprecatedPaths.add("/bizapi/loginv3");
        deprecatedPaths.add("/bizapi/mobileloginv2");
        deprecatedPaths.add("/bizverify/sendMobileLoginSms");
    }

    @Override
    public RawResponse intercept(Chain chain) throws IOException {
        // Stays null for exempt URLs, and an empty token is also skipped below, so such requests
        // carry no bizlogintoken.
        String token = null;
        Request originalRequest = chain.request();
        if (!isExemptUrl(originalRequest.url())) {
            token = EPassportSDK.getInstance().getToken(EPassportSDK.getInstance().getContext());
        }
        Request.Builder requestBuilder = originalRequest.newBuilder();
        Map<String, String> getData = new HashMap<String, String>();
        HttpUrl url = null;
        AccountParams accountParams = AccountGlobal.INSTANCE.getAccountParams();

        boolean isWaimaiLogin = false;

        // Only FormBody requests are rebuilt; other bodies keep their content, get no fingerprint,
        // and never turn on the sub-brand keys.
        if (originalRequest.body() instanceof FormBody) {
            final FormBody formBody = (FormBody) originalRequest.body();
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            for (int i = 0; i < formBody.size(); i++) {
                // The field's presence alone turns on the sub-brand keys, whatever its value, and
                // the field itself is not forwarded.
                if (TextUtils.equals(formBody.encodedName(i), "isWaiMaiLogin")) {
                    isWaimaiLogin = true;
                } else {
                    formBodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                }
            }
            // Always appended after the copied fields, as an empty string when no fingerprint is
            // set.
            formBodyBuilder.addEncoded("fingerprint", TextUtils.isEmpty(accountParams.getFingerprint()) ? "" : accountParams.getFingerprint());
            requestBuilder.body(formBodyBuilder.build());
            originalRequest = requestBuilder.build();
        }

        // Fixed entries go in first, so a query parameter of the same name already on the URL
        // overrides them in the merge below.
        getData.put("utm_medium", "android");
        getData.put("uuid", TextUtils.isEmpty(accountParams.getUuid()) ? "" : accountParams.getUuid());
        getData.put("utm_campaign", "uisdk6.0.1.0");
        getData.put("sdk_version", "6.0.1.0");
        // Falls back to the main app key when the sub-brand key is empty, even if isWaiMaiLogin
        // was sent.
        if (isWaimaiLogin && !TextUtils.isEmpty(accountParams.getSubBrandWaimaiAppKey())) {
            getData.put("appkey", accountParams.getSubBrandWaimaiAppKey());
        } else {
            getData.put("appkey", accountParams.getAppKey());
        }
        getData.put("utm_term", accountParams.getAppVersion());
        // Whole seconds since the epoch, e.g. 12345678 ms becomes 12345.
        getData.put("reqtime", String.valueOf(System.currentTimeMillis() / 1000));
        getData.put("bg_source", String.valueOf(accountParams.getBgSource()));
        getData.put("language", accountParams.getLanguageEnv());
        if(!TextUtils.isEmpty(token)){
            getData.put("bizlogintoken", token);
        }
        url=HttpUrl.get(new URL(originalRequest.url()));
        for(String key : url.queryParameterNames()){
            getData.put(key, url.queryParameter(key));
        }

        // Sign: SHA1 of the secret followed by the sorted non-empty, non-zero key/value pairs
        Map<String, String> sortMap = sortParams(getData);
        String sign = null;
        String appSecret;
        // Chosen by the same rule as the app key, but it tests only the sub-brand secret, so key
        // and secret are checked independently.
        if (isWaimaiLogin && !TextUtils.isEmpty(accountParams.getSubBrandWaimaiAppSecret()))
            appSecret = accountParams.getSubBrandWaimaiAppSecret();
        else
            appSecret = accountParams.getAppSecret();

        for (Map.Entry<String, String> entry : sortMap.entrySet()) {
            // Null, empty and "0" values are left out of the chain but still sent. For example,
            // secret S with sorted a=1, b=0, c=x gives Sa1, then Sa1cx; b is skipped.
            if (entry.getValue() != null && entry.getValue().length() != 0 && !entry.getValue().equals("0")) {
                sign = appSecret + entry.getKey() + entry.getValue();
                // appSecret carries the running string, so after the loop it holds the full input,
                // or the bare secret if every value was skipped.
                appSecret = sign;
            }

        }

        try {
            // Hashes the chained string's bytes in the platform default charset and renders the
            // 20-byte digest as 40 lowercase hex characters.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            messageDigest.update(appSecret.getBytes());
            sign = toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e)
        {
            sign = appSecret;
        }
        // sign is added after hashing, so it is sent but never part of its own input; the TreeMap
        // places it in key order with the rest.
        sortMap.put("sign", sign);

        HttpUrl.Builder builder = HttpUrl.get(new URL(originalRequest.url())).newBuilder();
        for (Map.Entry<String, String> entry : sortMap.entrySet()) {
            // Removing before adding leaves exactly one value per key, including keys whose empty
            // or "0" values were not signed.
            builder.removeAllQueryParameters(entry.getKey());
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }

        return chain.proceed(originalRequest.newBuilder().url(builder.build().url().toString()).build());
    }

    private boolean isExemptUrl(String url){
        if(TextUtils.isEmpty(url)){
            return false;
        }
        for(String path : tokenExemptPaths){
            // A substring test on the whole URL, so /bizapi/signup also matches any URL containing
            // /bizapi/signupv2; an empty or null URL is never exempt.
            if(url.contains(path)){
                return true;
            }
        }
        return false;
    }

    /**
     * Each byte becomes two characters, high nibble first, e.g. 0x3F gives "3f".
     */
    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();

        for (byte b : bytes) {
            // The mask removes the sign bits that a negative byte gains when widened to int, so
            // 0xAB yields 0xA rather than a value above 15.
            int nibble = b >>> 4 & 0x0f;
            char hexChar;

            // high nibble first, then low nibble
            for (int half = 0; half < 2; half++)
            {
                if (nibble >= 0 && nibble <= 9) {
                    hexChar = (char) (nibble + 48);
                } else {
                    hexChar = (char) (nibble + 97 - 10);
                }
                sb.append(hexChar);

                nibble = b & 0x0f;
            }
        }

        return sb.toString().toLowerCase(Locale.getDefault());
    }

    private static Map<String, String> sortParams(Map<String, String> paramsMap) {
        // Returns null for null or empty input; intercept always passes at least the fixed
        // entries, so it always gets a map back.
        if (paramsMap == null || paramsMap.isEmpty())
            return null;
        TreeMap treeMap = new TreeMap(new ParamKeyComparator());
        treeMap.putAll(paramsMap);
        return treeMap;
    }

    private static class ParamKeyComparator implements Comparator {

        @Override
        public int compare(Object key1, Object key2) {
            return compareKeys((String) key1, (String) key2);
        }

        public int compareKeys(String key1, String key2) {
            // Plain String.compareTo orders keys by UTF-16 code units and is case-sensitive, so
            // "Z" sorts before "a".
            return key1.compareTo(key2);
        }
    }

}
