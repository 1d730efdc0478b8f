/*
 * Signs every outgoing request. It reads the body as text, appends a whole-second timestamp, and
 * computes an HMAC-SHA1 over that string with the class's fixed key. The request then continues
 * down the chain with the timestamp and the signature added as headers.
 */
package com.sankuai.sjst.local.server.thirdparty.remote.interceptor;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.raw.Response;
import com.sankuai.sjst.local.server.utils.CryptoUtil;
import com.sankuai.sjst.local.server.utils.DateUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 签名拦截器
 */
public class SignatureInterceptor implements Interceptor {

    private static final Logger log = LoggerFactory.getLogger(SignatureInterceptor.class);

    private static final String KEY = "YOUR_HMAC_SIGN_KEY";
    private static final String KEY_SIGN = "sign";
    private static final String KEY_TOKEN = "signToken";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Integer division by 1000 turns the DateUtils time into a whole-number token, e.g.
        // 1234567 becomes "1234"; the same string is both hashed and sent in the signToken header.
        String signToken = String.valueOf(DateUtils.getTime() / 1000);
        String requestBody = copyRequestBody(request);

        // A null request or body contributes "", so the signature then covers only the token.
        String data = requestBody + signToken;

        String sign = CryptoUtil.HmacSHA1(data, KEY);

        Request signRequest = chain.request().
                newBuilder()
                .addHeader(KEY_TOKEN, signToken)
                .addHeader(KEY_SIGN, sign)
                .build();
        try {
            return chain.proceed(signRequest);
        } catch (SecurityException e) {
            Logger2.log("add sign to request error", e);
            // A SecurityException from the rest of the chain is rethrown as IOException, the only
            // checked type intercept declares, keeping just its message.
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Writes the body of a rebuilt copy into memory and returns it decoded as UTF-8, or "" when
     * the request or its body is null.
     */
    public static String copyRequestBody(Request request) throws IOException {
        String result = "";
        if (request == null || request.body() == null) {
            return result;
        }
        Request copy = request.newBuilder().build();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        copy.body().writeTo(outputStream);
        return outputStream.toString("UTF-8");
    }
}
