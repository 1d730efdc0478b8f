package com.sankuai.meituan.retrofit2;

import java.util.List;

/**
 * Stand-in for the maker's retrofit (not in the tree): a received response.
 */
public interface Response<T> {

    int code();

    boolean isSuccessful();

    T body();

    List<Header> headers();
}
