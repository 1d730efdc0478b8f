package com.sankuai.meituan.retrofit2;

/**
 * Stand-in for the maker's retrofit (not in the tree): the converter type; a Factory is what
 * Retrofit.Builder.addConverterFactory takes (the stand-in engine makes no HTTP call, so it converts nothing).
 */
public interface Converter {

    abstract class Factory {
    }
}
