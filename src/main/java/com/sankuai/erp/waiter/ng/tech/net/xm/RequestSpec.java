package com.sankuai.erp.waiter.ng.tech.net.xm;

/**
 * 请求的属性，包括路径，请求的body和超时的毫秒
 */
public interface RequestSpec {

    /**
     * 请求的http方法
     */
    String httpMethod();
    /**
     * 请求路径
     */
    String pathQuery();

    /**
     * 请求body
     */
    String bodyText();

    /**
     * 事务超时时间
     */
    long timeoutMillis();

    /**
     * 请求类型
     */
    int requestType();
}
