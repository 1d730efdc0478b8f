/*
 * Result codes using HTTP status numbers; only 200 reaches a listener's success method.
 */
package com.sankuai.waimai.router.core;

/**
 * 跳转结果码
 */
public final class UriResult {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_ERROR = 500;

    private UriResult() {
    }
}
