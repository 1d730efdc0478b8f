/*
 * KMP 网络层的 JSON 应答：应答体原文，由 KMP 一侧按目标类型反序列化。
 */
package com.sankuai.ng.common.network;

public class KmpJsonResponseBodyWrapper {

    private final String body;

    public KmpJsonResponseBodyWrapper(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
