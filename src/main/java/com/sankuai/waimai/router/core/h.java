package com.sankuai.waimai.router.core;

/**
 * 路由拦截器：处理完后调用 callback.a() 继续，或 callback.a(code) 结束本次跳转
 */
public interface h {
    void a(i request, f callback);
}
