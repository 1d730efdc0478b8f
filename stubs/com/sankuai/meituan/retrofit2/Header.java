package com.sankuai.meituan.retrofit2;

/**
 * Stand-in for the maker's retrofit (not in the tree): one response header.
 */
public final class Header {

    private final String name;
    private final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
