package com.sankuai.meituan.retrofit2.raw;

/**
 * 替身（stand-in for the maker's retrofit raw call）：底层一次请求；Factory 造请求。
 */
public interface RawCall {

    interface Factory {
    }
}
