/*
 * 未解析的网络应答：应答体原文（JSON 文本），由调用方自行反序列化。
 */
package com.sankuai.ng.common.network;

public class NetResponse {

    /**
     * Body text exactly as given; nothing here checks it for null.
     */
    private final String body;

    public NetResponse(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
