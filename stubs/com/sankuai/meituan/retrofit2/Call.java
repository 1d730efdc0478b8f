package com.sankuai.meituan.retrofit2;

import java.io.IOException;

/**
 * Stand-in for the maker's retrofit (not in the tree): one call of a service method.
 */
public interface Call<T> {

    Response<T> execute() throws IOException;
}
