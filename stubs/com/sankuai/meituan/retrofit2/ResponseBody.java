package com.sankuai.meituan.retrofit2;

import java.io.InputStream;

/**
 * Stand-in for the maker's retrofit (not in the tree): a response body, as text or as a stream.
 */
public interface ResponseBody {

    long contentLength();

    InputStream source();

    String string();
}
