/*
 * Base class for servlet filters that only handle HTTP requests. init and destroy do nothing, so a
 * subclass only has to implement filter(). doFilter casts both objects before delegating.
 */
package com.sankuai.sjst.local.sever.http.filter;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 本地服务过滤器基类：只处理 http 请求，子类实现 filter
 */
public abstract class LocalServerFilter implements Filter {

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        // Any request or response that is not HTTP fails here with a ClassCastException before the
        // subclass is called.
        filter((HttpServletRequest) request, (HttpServletResponse) response, chain);
    }

    public abstract void filter(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws IOException, ServletException;

    @Override
    public void destroy() {
    }
}
