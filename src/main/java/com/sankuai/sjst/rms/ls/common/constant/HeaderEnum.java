/*
 * Single constant; getName returns the header key string fixed in the constructor.
 */
package com.sankuai.sjst.rms.ls.common.constant;

/**
 * 本地服务调用云端时加的请求头：是否业务测试门店（与 App 直连云端时的 businessTest 头同名）
 */
public enum HeaderEnum {
    BUSINESS_TEST("businessTest");

    private final String name;

    HeaderEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
