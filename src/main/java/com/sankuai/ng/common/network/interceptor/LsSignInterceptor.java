/*
 * Signs each request by adding a token query parameter, holding the provider's current time in
 * seconds, and a sign parameter holding the HMAC-SHA1 of the signed data. A JSON POST or PUT is
 * signed as its body text followed by the token. Any other request signs the URL's query string,
 * which already includes the token. The signed URL replaces the original, and the body is sent as
 * it was.
 */
package com.sankuai.ng.common.network.interceptor;

import com.sankuai.ng.common.network.NetworkProvider;
import com.sankuai.ng.retrofit2.HttpUrl;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.RequestBody;
import com.sankuai.ng.retrofit2.raw.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 描述：ls签名拦截器
 **/
public class LsSignInterceptor extends AbstractSignInterceptor {

    private static final String TOKEN_PARAM = "token";
    private static final String SIGN_PARAM = "sign";

    public LsSignInterceptor(NetworkProvider networkProvider) {
        super(networkProvider);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder urlBuilder = HttpUrl.parse(chain.request().url()).newBuilder();
        // Example: a current time of 12345678 ms gives token "12345".
        String token = String.valueOf(config.getCurrentTime() / 1000);
        urlBuilder.addQueryParameter(TOKEN_PARAM, token);

        String encryptData;
        if (isJsonBody(request)) {
            // JSON 请求以请求体加 token 作为签名数据
            Request requestCopy = request.newBuilder().build();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            RequestBody requestBody = requestCopy.body();
            // The body is written into a buffer only to read its text for signing; out.toString
            // uses the platform default charset.
            requestBody.writeTo(out);
            encryptData = out.toString() + token;
        } else {
            // Includes the existing parameters and the token, for example "a=1&token=12345"; sign
            // is added afterwards, so it is not part of its own input.
            encryptData = urlBuilder.build().query();
        }

        String sign = hmacSha1(encryptData, getSecret());
        urlBuilder.addQueryParameter(SIGN_PARAM, sign);

        request = chain.request().newBuilder().url(urlBuilder.build().toString()).build();
        try {
            return chain.proceed(request);
        } catch (SecurityException e) {
            // Same unchecked-to-IOException wrapping as the other interceptors; only the message
            // is kept.
            throw new IOException(e.getMessage());
        }
    }


}
