package com.sankuai.meituan.retrofit2;

/**
 * Stand-in for the maker's retrofit (not in the tree): the call adapter type; a Factory is what
 * Retrofit.Builder.addCallAdapterFactory takes.
 */
public interface CallAdapter {

    abstract class Factory {
    }
}
