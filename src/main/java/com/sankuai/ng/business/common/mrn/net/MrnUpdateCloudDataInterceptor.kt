/*
 * Lets the request proceed, then passes the whole response body text through
 * JsonLongQuoter.convertJsMaxNumberToString and rebuilds the response with the re-encoded bytes.
 * Responses that have no body, or that carry Content-Encoding identity, pass through unchanged.
 * Reading the body into a String consumes the original stream, so the rebuilt response must
 * replace the old one.
 */
package com.sankuai.ng.business.common.mrn.net

import com.sankuai.meituan.retrofit2.Header
import com.sankuai.meituan.retrofit2.HttpHeaders
import com.sankuai.meituan.retrofit2.Interceptor
import com.sankuai.meituan.retrofit2.MediaType
import com.sankuai.meituan.retrofit2.Request
import com.sankuai.meituan.retrofit2.ResponseBody
import com.sankuai.meituan.retrofit2.raw.RawResponse
import com.sankuai.ng.business.common.mrn.net.utils.JsonLongQuoter
import java.io.ByteArrayInputStream
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class MrnUpdateCloudDataInterceptor : Interceptor {

    /**
     * rewriteResponseBody returns null only after an UnsupportedEncodingException, and the !! then
     * turns that into a NullPointerException.
     */
    override fun intercept(chain: Interceptor.Chain): RawResponse {
        var request = chain.request()
        var response = chain.proceed(request)
        response = rewriteResponseBody(request, response)
        return response!!
    }

    /*
	* 用 convertJsMaxNumberToString 处理响应体后重建响应
	* 无响应体或 Content-Encoding 为 identity 时原样返回
	* */
    private fun rewriteResponseBody(request: Request, response: RawResponse): RawResponse? {
        if (!HttpHeaders.hasBody(request.method(), response)) {
            return response
        }
        if (hasIdentityEncoding(response.headers())) {
            return response
        }

        //处理response.body()
        val body: ResponseBody = response.body()
        val rawString: String = body.string()
        val newString: String = JsonLongQuoter.convertJsMaxNumberToString(rawString)
        try {
            // The content length is taken from the re-encoded bytes because the converted text can
            // differ in length from the original.
            val newBytes = newString.toByteArray(Charset.forName(getCharsetName(body)))
            val newResponseBody: ResponseBody = body.newBuilder()
                .contentLength(newBytes.size.toLong())
                .contentType(body.contentType())
                .soure(
                    ByteArrayInputStream(newBytes)
                )
                .build()

            return RawResponse.Builder(response)
                .body(newResponseBody)
                .build()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Uses the Content-Type charset parameter: "application/json; charset=GBK" gives GBK, while a
     * missing content type or missing charset parameter gives UTF-8.
     */
    private fun getCharsetName(body: ResponseBody): String {
        val charsetName = if (body.contentType() != null) {
            val mediaType = MediaType.parse(body.contentType())
            mediaType.charset()?.name()
        } else {
            null
        }
        return charsetName ?: "UTF-8"
    }

    /**
     * The header name must match exactly, but the value is compared ignoring case.
     * "Content-Encoding: IDENTITY" matches, while "content-encoding: identity" does not. A null
     * header list counts as no match, so the body is rewritten.
     */
    private fun hasIdentityEncoding(headers: List<Header>?): Boolean {
        if (headers == null) {
            return false
        }
        for (header in headers) {
            if ("Content-Encoding" == header.name
                && "identity".equals(header.value, ignoreCase = true)
            ) {
                return true
            }
        }
        return false
    }

    companion object {
        private const val TAG = "MrnUpdateCloudDataInterceptor"
    }
}
