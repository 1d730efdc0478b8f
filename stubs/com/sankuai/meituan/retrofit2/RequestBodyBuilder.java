package com.sankuai.meituan.retrofit2;

/**
 * Stand-in for the maker's retrofit (not in the tree): makes request bodies.
 */
public final class RequestBodyBuilder {

    private RequestBodyBuilder() {
    }

    public static RequestBody build(byte[] content, String contentType) {
        return new RequestBody(content, contentType);
    }
}
