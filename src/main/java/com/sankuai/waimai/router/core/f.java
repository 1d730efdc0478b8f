package com.sankuai.waimai.router.core;

/**
 * 拦截器回调：a() 交给下一步处理，a(resultCode) 以该结果结束跳转
 */
public interface f {
    void a();

    void a(int resultCode);
}
