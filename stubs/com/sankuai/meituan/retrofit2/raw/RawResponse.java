package com.sankuai.meituan.retrofit2.raw;

/**
 * Stand-in for the maker's retrofit (not in the tree): the raw response a call factory returns.
 */
public interface RawResponse {
}
