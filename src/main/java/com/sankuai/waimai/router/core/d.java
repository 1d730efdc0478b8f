package com.sankuai.waimai.router.core;

/**
 * 跳转结束的监听：a(request) 成功，a(request, resultCode) 失败
 */
public interface d {
    void a(i request);

    void a(i request, int resultCode);
}
