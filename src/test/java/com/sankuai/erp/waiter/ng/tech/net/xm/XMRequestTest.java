/*
 * 旧版 IM 通道的请求（XMRequest.copyFrom，XMClient 发送前用它）：路径与查询取自 url，JSON 请求体原样成文，
 * 其他类型的请求体转成 Base64，并补上 Content-Type 头；没有路径的请求建不成。
 */
package com.sankuai.erp.waiter.ng.tech.net.xm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.RequestBodyBuilder;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XMRequestTest {

    @Test
    public void jsonBodyStaysTextOtherBodiesBecomeBase64() {
        // The url carries both a path and a query string, and copyFrom has to split them: getPath
        // gets no query and getQuery gets no leading question mark.
        Request json = new Request.Builder().url("http://xm.waiter/api/v1/orders?id=3").addHeader("a", "7")
                .method("POST", RequestBodyBuilder.build("{\"n\":1}".getBytes(StandardCharsets.UTF_8), XMRequest.JSON_CONTENT_TYPE))
                .build();
        XMRequest request = new XMRequest.XMRequestBuilder().copyFrom(json).build();
        assertEquals("/api/v1/orders", request.getPath());
        assertEquals("id=3", request.getQuery());
        assertEquals("POST", request.getMethod());
        assertEquals("{\"n\":1}", request.getBody());
        // Headers keep their insertion order: the caller's a: 7 comes first, then the Content-Type
        // taken from the body's media type is appended after it.
        assertEquals("[a: 7, Content-Type: " + XMRequest.JSON_CONTENT_TYPE + "]", request.getHeaders().toString());

        Request bytes = new Request.Builder().url("http://xm.waiter/upload")
                .method("POST", RequestBodyBuilder.build(new byte[]{1, 2, 3}, "application/octet-stream")).build();
        // The three bytes 1, 2, 3 encode to AQID. trim drops any trailing line break the Base64
        // encoding may add.
        assertEquals("AQID", new XMRequest.XMRequestBuilder().copyFrom(bytes).build().getBody().trim());
    }

    @Test
    public void requestWithoutPathIsRefused() {
        // A host-only url has no path, so build rejects it with IllegalArgumentException carrying
        // exactly the message checked below.
        Request request = new Request.Builder().url("http://xm.waiter").method("GET", null).build();
        try {
            new XMRequest.XMRequestBuilder().copyFrom(request).build();
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("path can not be null", e.getMessage());
        }
    }
}
