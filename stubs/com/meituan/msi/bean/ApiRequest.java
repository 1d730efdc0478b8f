/*
 * 【替身】MSI 容器 SDK：一次 API 调用的请求（API 名和 JSON 入参）。
 */
package com.meituan.msi.bean;

public class ApiRequest {

    private final String name;
    private final String args;

    public ApiRequest(String name, String args) {
        this.name = name;
        this.args = args;
    }

    public String getName() {
        return name;
    }

    public String getArgs() {
        return args;
    }
}
