/*
 * Copies caller-supplied request headers into a RequestContext.Context for one request, so code
 * further down the filter chain can read them through RequestContext. The filter builds the
 * context from fixed header names, adds the client IP and the MDC trace id, installs it, runs the
 * rest of the chain, and clears it afterwards.
 */
package com.sankuai.sjst.rms.ls.common.filter;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.filter.LocalServerFilter;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.MDC;

/**
 * @Description RequestContext 提取过滤
 *
 */
public class RequestContextFilter extends LocalServerFilter {

    public void filter(HttpServletRequest servletReq, HttpServletResponse servletResp, FilterChain filterChain)
            throws IOException, ServletException {
        // RequestHelper reads each header below and converts it to the given class; each short
        // header name feeds the builder field it is passed to.
        RequestContext.Context.ContextBuilder contextBuilder = RequestContext.Context.builder();
        contextBuilder.poiId(
                (Integer) RequestHelper.getHeader(servletReq, "p",
                        Integer.class));
        contextBuilder.accountId(
                (Integer) RequestHelper.getHeader(servletReq, "a",
                        Integer.class));
        contextBuilder.deviceId(
                (Integer) RequestHelper.getHeader(servletReq, "d",
                        Integer.class));
        // The dt header is read as an Integer and turned into a DeviceType value through
        // getByType.
        contextBuilder.deviceType(
                DeviceType.getByType((Integer) RequestHelper.getHeader(servletReq, "dt",
                        Integer.class)));
        contextBuilder.version(
                (Integer) RequestHelper.getHeader(servletReq, "v",
                        Integer.class));
        contextBuilder.configVersion(
                (Long) RequestHelper.getHeader(servletReq, "cv",
                        Long.class));
        contextBuilder.unionId(
                (String) RequestHelper.getHeader(servletReq, "u",
                        String.class));
        contextBuilder.macAddress(
                (String) RequestHelper.getHeader(servletReq, "ma",
                        String.class));
        contextBuilder.mock(
                (Boolean) RequestHelper.getHeader(servletReq, "mock",
                        Boolean.class));
        contextBuilder.mockToken(
                (String) RequestHelper.getHeader(servletReq, "mockToken",
                        String.class));
        // The IP is not read from a header of its own but from forwarding headers or the socket;
        // see getClientIp.
        contextBuilder.ipAddress(getClientIp(servletReq));
        contextBuilder.appCode(
                (Integer) RequestHelper.getHeader(servletReq, "appCode",
                        Integer.class));
        contextBuilder.appCodeFlavor(
                (Integer) RequestHelper.getHeader(servletReq, "appCodeFlavor",
                        Integer.class));
        contextBuilder.loginToken(
                (String) RequestHelper.getHeader(servletReq, "loginToken",
                        String.class));
        contextBuilder.lsCompatibleVersion(
                (Integer) RequestHelper.getHeader(servletReq, "lsVersion",
                        Integer.class));

        RequestContext.Context context = contextBuilder.build();
        // The trace id comes from the logging MDC of the current thread, so the context carries
        // the same id as this request's log lines.
        context.setTraceId(MDC.get("traceId"));
        RequestContext.set(context);
        try {
            filterChain.doFilter(servletReq, servletResp);
        } finally {
            // Clearing in finally removes the context even when the chain throws.
            RequestContext.clear();
        }
    }

    private String getClientIp(HttpServletRequest request) {
        String xforwardedForHeader = request.getHeader("X-FORWARDED-FOR");
        if (StringUtils.isBlank(xforwardedForHeader)) {
            xforwardedForHeader = request.getHeader("X-Forwarded-For");
        }
        if (StringUtils.isBlank(xforwardedForHeader)) {
            return request.getRemoteAddr();
        } else {
            return xforwardedForHeader;
        }
    }
}
