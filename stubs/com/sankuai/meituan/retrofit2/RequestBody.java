package com.sankuai.meituan.retrofit2;

/**
 * Stand-in for the maker's retrofit (not in the tree): a request body, its bytes and content type.
 */
public class RequestBody {

    private final byte[] content;
    private final String contentType;

    RequestBody(byte[] content, String contentType) {
        this.content = content;
        this.contentType = contentType;
    }
}
