package com.sankuai.ng.retrofit2;

/**
 * 一条 HTTP 头
 */
public final class Header {
    private final String name;
    private final String value;

    public Header(String name, String value) {
        if (name == null) {
            throw new NullPointerException("name == null");
        }
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name + ": " + value;
    }
}
