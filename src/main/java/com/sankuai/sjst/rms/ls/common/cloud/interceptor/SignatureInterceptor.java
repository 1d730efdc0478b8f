/*
 * Signs each outgoing request with CandyUtils and sends the signed version. It gathers the
 * User-Agent, a content type and a copy of all original headers, then calls the CandyUtils
 * processor that matches POST, GET or any other method, passing the body bytes where the method
 * has them. When a processor returns a URI, the request is rebuilt with that URI as its URL, plus
 * every entry the processor left in mOverHeaderMap. When none returns a URI, or the URL cannot be
 * parsed, the request goes on unchanged.
 */
package com.sankuai.sjst.rms.ls.common.cloud.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.candy.CandyUtils;
import com.meituan.android.common.candy.CandyVersion;
import com.sankuai.ng.common.utils.ContextHolder;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.raw.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public class SignatureInterceptor implements Interceptor {
    /**
     * Obtained once per interceptor instance and handed to every CandyUtils call.
     */
    private final Context mContext = ContextHolder.getContext();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Both maps are new on each call: mOverHeaderMap is read back after processing and each
        // entry added as a header, while mPostBodyHeaderMap holds the original headers for
        // signing.
        final Map<String, String> mOverHeaderMap = new HashMap<>();
        final Map<String, String> mPostBodyHeaderMap = new HashMap<String, String>();
        String userAgent = request.header("User-Agent");
        String contenType = "";

        // The content type from request.body() takes priority; the Content-Type header is used only
        // when that value is null or empty.
        if (request.body()!=null&&request.body().contentType()!=null) {
            contenType = request.body().contentType();
        }
        if (TextUtils.isEmpty(contenType)) {
            contenType = request.header("Content-Type");
        }
        //获取旧请求的header，之后交给签名处理
        initOriginalHeaders(mPostBodyHeaderMap,request);
        try{
            URI mConverGetReqUri = null, mConverPostReqUri = null;
            // Method names are compared case-insensitively, so post and POST both take this
            // branch.
            if (request.method().equalsIgnoreCase("post")) {
                ByteArrayOutputStream postbodyByteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    request.body().writeTo(postbodyByteArrayOutputStream);
                    byte[] postbodyByteArray = postbodyByteArrayOutputStream
                            .toByteArray();
                    // If request.url() is not a valid URI, the exception is swallowed below,
                    // mConverPostReqUri stays null, and the null check further down sends the
                    // request unsigned.
                    mConverPostReqUri = CandyUtils.candyProcessorPost(mContext, new URI(request.url()),
                            postbodyByteArray, userAgent, contenType,
                            mOverHeaderMap, mPostBodyHeaderMap, CandyVersion.Ver1_1,null);
                    Request.Builder builder = request.newBuilder();
                    request = builder.build();
                } catch (URISyntaxException e) {
                } finally {
                    if (postbodyByteArrayOutputStream != null) {
                        postbodyByteArrayOutputStream.close();
                    }
                }
            } else if (request.method().equalsIgnoreCase("get")) {
                mConverGetReqUri = CandyUtils.candyProcessorGet(mContext, new URI(request.url()), userAgent,
                        contenType, mOverHeaderMap, CandyVersion.Ver1_1,null);
            } else {
                ByteArrayOutputStream postbodyByteArrayOutputStream = null;
                byte[] postbodyByteArray = null;
                // Body bytes are read only when request.body() exists and its contentLength() is positive;
                // otherwise the processor receives a null array.
                if (request.body() != null && request.body().contentLength() > 0) {
                    try {
                        postbodyByteArrayOutputStream = new ByteArrayOutputStream();
                        request.body().writeTo(postbodyByteArrayOutputStream);
                        postbodyByteArray = postbodyByteArrayOutputStream
                                .toByteArray();
                    } finally {
                        if (postbodyByteArrayOutputStream != null) {
                            postbodyByteArrayOutputStream.close();
                        }
                    }
                }
                // Unlike the GET branch, this call also passes the method name and the original
                // headers.
                mConverPostReqUri = CandyUtils.candyProcessorOther(mContext, new URI(request.url()),
                        postbodyByteArray, userAgent, contenType,
                        mOverHeaderMap, request.method(), mPostBodyHeaderMap,CandyVersion.Ver1_1,null);
            }

            // A null result from every processor leaves nothing to replace, so the request is sent
            // as it stands.
            if (mConverGetReqUri==null&&mConverPostReqUri == null) {
                return chain.proceed(request);
            }else {
                Request.Builder builder = request.newBuilder();
                // The GET URI is used when present, otherwise the POST or other one; toASCIIString
                // percent-encodes any non-ASCII characters.
                builder.url(mConverGetReqUri==null?mConverPostReqUri.toASCIIString():mConverGetReqUri.toASCIIString());
                // 如果get header有内容进行更新
                for (Map.Entry<String, String> map : mOverHeaderMap.entrySet()) {
                    // Each returned entry goes through addHeader on a builder made from the
                    // current request.
                    builder.addHeader(map.getKey(), map.getValue());
                }
                return chain.proceed(builder.build());
            }

        } catch (URISyntaxException e) {
        }

        // Reached only when a URISyntaxException escaped the GET or other-method branch, and then
        // the original request is sent.
        return chain.proceed(request);
    }

    /**
     * Keys are header names in a HashMap, so when a header repeats in request.headers() only its last
     * value is kept, and names differing only in case stay separate.
     */
    private void initOriginalHeaders(Map<String, String> mPostBodyHeaderMap, Request request) {
        for (int i = 0,length =request.headers().size();i<length;i++){
            mPostBodyHeaderMap.put(request.headers().get(i).getName(),request.headers().get(i).getValue());
        }
    }
}
