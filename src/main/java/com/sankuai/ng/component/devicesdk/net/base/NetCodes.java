package com.sankuai.ng.component.devicesdk.net.base;

/**
 * rsm网络请求 code码定义
 */
public class NetCodes {

    /**
     * 请求成功状态码
     */
    public static final int SUCCESS_CODE = 11100;
}
