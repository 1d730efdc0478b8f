/*
 * Rejects requests whose signature does not verify before they go further down the chain. The
 * request is first wrapped so its body is buffered; check then validates the time token, requires
 * sign to be the last query parameter, and compares an HMAC-SHA1 of either the JSON body plus
 * token or the query string without sign. A bad token throws SIGNATURE_TOKEN_ERROR, any other
 * failure SIGNATURE_ERROR, and a passing request continues as the wrapper.
 */
package com.sankuai.sjst.rms.ls.common.filter;

import com.google.common.io.ByteStreams;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.utils.CryptoUtil;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.filter.LocalServerFilter;
import com.sankuai.sjst.rms.ls.common.crypto.SecureUtil;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.servlet.FilterChain;
import javax.servlet.ReadListener;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.ServletInputStream;

import lombok.extern.slf4j.Slf4j;

/**
 * @Description 签名校验过滤器
 *
 */
@Slf4j
public class SignFilter extends LocalServerFilter {

    private static final String POST_METHOD = "POST";
    private static final String PUT_METHOD = "PUT";
    private static final String TOKEN = "token";
    private static final String SIGN = "sign";
    public static final String SKIP_CHECK = "ls-skip-sign-check";
    /**
     * Allowed skew in seconds between the token and the local clock.
     */
    private static final Long TWO_MIN = 120L;

    public void filter(HttpServletRequest servletRequest, HttpServletResponse servletResponse, FilterChain filterChain)
            throws IOException, ServletException {
        // Outside the online environment, any non-blank ls-skip-sign-check header sends the
        // original request on unchecked.
        if (!HostContext.getAppEnv().getEnv().isOnline() && StringUtils
                .isNotBlank(servletRequest.getHeader(SKIP_CHECK))) {
            filterChain.doFilter(servletRequest, servletResponse);
        } else {
            SignHttpServletRequestWrapper requestWrapper = new SignHttpServletRequestWrapper(servletRequest);
            if (!check(requestWrapper)) {
                log.warn("check sign fail, url={}, body={}",
                        requestWrapper.getRequestURL(),
                        requestWrapper.getBodyString());
                throw new RmsException(ExceptionCode.SIGNATURE_ERROR);
            }
            // The wrapper is passed on instead of the original request because the original stream
            // was drained while buffering.
            filterChain.doFilter(requestWrapper, servletResponse);
        }
    }

    /**
     * A bad token ends the check by throwing rather than returning false; the sign is then checked
     * against the body for JSON POST/PUT and against the query string otherwise.
     */
    private boolean check(SignHttpServletRequestWrapper request) {
        String token = request.getParameter(TOKEN);
        if (!isValidToken(token)) {
            log.warn("sign check token is invalid: {} now: {}", token, DateUtils.getTime());
            throw new RmsException(ExceptionCode.SIGNATURE_TOKEN_ERROR);
        }
        String sign = request.getParameter(SIGN);
        boolean isValidSign;
        if (!isValidSign(request)) {
            log.warn("sign check sign is invalid: {}", sign);
            isValidSign = false;
        } else if (isJsonBody(request)) {
            // 请求体
            isValidSign = isValidBodySign(request.getBodyString(), sign, token);
        } else {
            isValidSign = isValidUrlSign(request, sign);
        }
        return isValidSign;
    }

    /**
     * The token is compared with DateUtils.getTime() divided by 1000; with now at 1000, tokens 880
     * through 1120 pass. On a miss it calls shutdown on the TimeManager instance and reads the
     * clock again before the final comparison. A non-numeric token makes Long.parseLong throw
     * NumberFormatException.
     */
    private boolean isValidToken(String token) {
        if (StringUtils.isBlank(token)) {
            return false;
        }
        long time = Long.parseLong(token);
        long now = DateUtils.getTime() / 1000;
        if (Math.abs(now - time) > TWO_MIN || time <= 0) {
            log.warn("token验证失败, token={}, time={}, now={}", token, time, now);
            log.info("retry sync time");
            TimeManager.getInstance().shutdown();
            now = DateUtils.getTime() / 1000;
        }
        return Math.abs(now - time) <= TWO_MIN && time > 0;
    }

    /**
     * Passes only when the first "&sign" sits at the last '&', so sign must be the final
     * parameter: "a=1&sign=x" gives 3 == 3. A query with no '&' gives -1 == -1 and also passes.
     */
    private boolean isValidSign(HttpServletRequest servletRequest) {
        String queryString =
                StringUtils.isNotEmpty(servletRequest.getQueryString()) ? servletRequest.getQueryString() : "";
        return queryString.indexOf("&sign") == queryString.lastIndexOf("&");
    }

    /**
     * The content type must equal application/json;charset=utf-8 once spaces are removed, ignoring
     * case, so a bare application/json takes the URL check.
     */
    private boolean isJsonBody(HttpServletRequest servletRequest) {
        String method = servletRequest.getMethod();
        String contentType = servletRequest.getContentType();
        return (method.equalsIgnoreCase(POST_METHOD) || method.equalsIgnoreCase(PUT_METHOD)) && StringUtils
                .isNotEmpty(contentType) && contentType.replace(" ", "")
                .equalsIgnoreCase("application/json;charset=utf-8");
    }

    private boolean isValidBodySign(String bodyString, String sign, String token) {
        // The expected sign is HMAC-SHA1 of the body text with the token appended, keyed by the LS
        // sign key; letter case is ignored in the comparison.
        String expect = CryptoUtil.HmacSHA1(bodyString + token, SecureUtil.getLSSignKey());
        boolean isValid = StringUtils.equalsIgnoreCase(expect, sign);
        if (!isValid) {
            log.warn("check body sign failed, body={}, actualSign={}, token={}",
                    bodyString, sign, token);
        }
        return isValid;
    }

    private boolean isValidUrlSign(HttpServletRequest servletRequest, String sign) {
        String queryString = StringUtils.isEmpty(servletRequest.getQueryString()) ? ""
                : servletRequest.getQueryString().replaceAll("&sign=.*?$", "");
        String expect = CryptoUtil.HmacSHA1(queryString, SecureUtil.getLSSignKey());
        boolean isValid = StringUtils.equalsIgnoreCase(expect, sign);
        if (!isValid) {
            log.warn("check url sign failed, queryString={}, actualSign={}",
                    queryString, sign);
        }
        return isValid;
    }

    private class SignHttpServletRequestWrapper extends HttpServletRequestWrapper {

        /**
         * The whole request body, read once in the constructor.
         */
        private byte[] data;

        /**
         * Drains the original input stream into memory; a read failure is logged and turned into
         * SYSTEM_ERROR.
         */
        public SignHttpServletRequestWrapper(HttpServletRequest request) {
            super(request);
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                ByteStreams.copy(request.getInputStream(), buffer);
                data = buffer.toByteArray();
            } catch (IOException e) {
                log.error("sign copy inputstream error", e);
                throw new RmsException(ExceptionCode.SYSTEM_ERROR);
            }
        }

        public String getBodyString() {
            return new String(data, StandardCharsets.UTF_8);
        }

        @Override
        public ServletInputStream getInputStream() throws IOException {
            // Each call returns a new stream starting at the first buffered byte, so the sign
            // check and later readers all see the full body.
            final ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
            return new ServletInputStream() {
                @Override
                public int read() throws IOException {
                    return inputStream.read();
                }

                @Override
                public boolean isFinished() {
                    // Finished once the in-memory stream has no bytes left; the stream always
                    // reports ready and rejects read listeners.
                    return inputStream.available() == 0;
                }

                @Override
                public boolean isReady() {
                    return true;
                }

                @Override
                public void setReadListener(ReadListener readListener) {
                    throw new UnsupportedOperationException();
                }
            };
        }
    }
}
