/*
 * Wraps every HTTP request and turns any failure into a response code and message for the caller.
 * It puts default headers on the response, gives the thread a fresh trace id, logs the request and
 * runs the rest of the chain. Afterwards it also treats a cloud auth failure or a disk-full
 * condition, which downstream code leaves in thread-local contexts, as an error. The chosen error
 * is written as a thrift Status or a JSON RestResponse. The finally block logs the outcome,
 * reports latency and clears the MDC and both contexts, so the next request on the pooled thread
 * starts empty.
 */
package com.sankuai.sjst.rms.ls.web.filter;

import com.sankuai.cyss.metrics.CrashReport;
import com.sankuai.cyss.metrics.CrashReportDelegate;
import com.sankuai.sjst.local.server.config.PlatformType;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.http.response.json.RestResponse;
import com.sankuai.sjst.local.server.http.response.thrift.Status;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.LSThriftUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.local.server.utils.context.thread.pool.MDCTraceContext;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.filter.LocalServerFilter;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.ls.DispatcherServlet;
import com.sankuai.sjst.rms.ls.common.context.CloudSysExceptionContext;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.context.SystemContext;
import com.sankuai.sjst.rms.ls.common.exception.CloudAuthException;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.monitor.CatUtil;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.eclipse.jetty.io.EofException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;

/**
 * 1.cloud异常捕获并返回自定义状态码<br>
 * 2.未知异常捕获,并返回系统异常状态码
 */
@Slf4j
public class ExceptionHandlerFilter extends LocalServerFilter {

    /**
     * Header names set on every response, whether or not the request fails.
     */
    private static final String IP = "Ip";

    private static final String VERSION_CODE = "lsVersion";

    private static final String RESPOSNE_CODE = "Response-Code";
    private static final Logger REQUEST_LOG = LoggerFactory.getLogger("request");

    /**
     * Metric names are built from the module and the lower-cased mapping URI; the second format is
     * used outside production.
     */
    private static String API_PRO_FORMAT = "rms.ls.localhost.%s%s";
    private static String API_TEST_FORMAT = "rms.ls.localhost.test.%s%s";

    @Override
    public void filter(final HttpServletRequest request, final HttpServletResponse response,
            final FilterChain chain) throws IOException, ServletException {
        // Zero is the success code; it is sent as the header at first and replaced only when an
        // error is handled.
        int code = 0;
        String message = null;
        long start = DateUtils.getTime();
        response.setIntHeader(RESPOSNE_CODE, code);
        response.setIntHeader(VERSION_CODE, AppProperties.getInstance().getVersionCode());
        response.setHeader(IP, MasterPosContext.getIp());
        try {
            String traceId = UUIDUtil.randomUUID();
            MDC.put("traceId", traceId);
            MDCTraceContext.set(traceId);
            logRequest(request);
            chain.doFilter(request, response);

            // A recorded cloud auth failure fails the request even when the chain returned
            // normally; other recorded cloud exceptions matter only once something is thrown.
            if (CloudSysExceptionContext.get() != null && CloudSysExceptionContext.get() instanceof CloudAuthException) {
                throw CloudSysExceptionContext.get();
            }
            // A disk-full condition recorded during the chain also fails an otherwise successful
            // request.
            RmsException diskFullException = SystemContext.getDiskFullException();
            if (diskFullException != null) {
                throw diskFullException;
            }
        } catch (Exception e) {
            Exception localException = e;
            // A recorded cloud exception that differs from the caught one is reported instead of
            // it.
            if (CloudSysExceptionContext.get() != null && !e.equals(CloudSysExceptionContext.get())) {
                log.warn("[CLOUD HTTP RESPONSE] ERROR, cloudException={}, localException={}",
                        CloudSysExceptionContext.get(), e.getMessage(), e);
                localException = CloudSysExceptionContext.get();
            }
            // Disk full outranks both the cloud and the local exception.
            Exception exception = SystemContext.getDiskFullException();
            exception = exception != null ? exception : localException;
            // Business codes come from an RmsException, either directly or wrapped as the raw
            // cause of an LSHttpException; anything else becomes SYSTEM_ERROR.
            if (exception instanceof RmsException) {
                code = ((RmsException) exception).getCode();
                message = exception.getMessage();
            } else if (exception instanceof LSHttpException && ((LSHttpException) exception).getRaw()
                    instanceof RmsException) {
                code = ((RmsException) ((LSHttpException) exception).getRaw()).getCode();
                message = ((LSHttpException) exception).getRaw().getMessage();
            } else if (exception instanceof LSHttpException && ((LSHttpException) exception).getRaw()
                    instanceof EofException) {
                log.warn("connection closed", exception);
                // The client has gone, so no body is written; the finally block still runs and
                // logs code 0 with a null message.
                return;
            } else {
                log.error("request返回非业务异常", exception);
                code = ExceptionCode.SYSTEM_ERROR.getCode();
                message = ExceptionCode.SYSTEM_ERROR.getMsg();
            }
            log.warn("[HTTP RESPONSE] ERROR, CODE={}, MESSAGE={}", code, message);
            // The caller can pick the error format: sending application/x-thrift here gets a
            // thrift Status, and any other value or none gets JSON.
            String expectType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isNotBlank(expectType)) {
                response.setContentType(expectType);
            }
            response.setIntHeader(RESPOSNE_CODE, code);
            // Only an exact match on application/x-thrift selects thrift, so a value with a
            // charset suffix falls through to JSON.
            if (response.getContentType() != null && response.getContentType()
                    .equals("application/x-thrift")) {
                response.getOutputStream()
                        .write(LSThriftUtil.serialize(null, new Status().setCode(code).setMessage(message)));
            } else {
                response.setContentType("application/json;charset=utf-8");
                GsonUtil.writeStream(response.getOutputStream(), new RestResponse<>(code, message, null));
            }
        } catch (Throwable bz) {
            // Only throwables that are not Exceptions reach here; reportCrash may end the process,
            // otherwise the throwable propagates unchanged.
            reportCrash(bz);
            throw bz;
        } finally {
            // Failures in logging, metrics or clearing are logged rather than thrown, so they
            // cannot replace the response already sent.
            try {
                logResponse(code, message);
                reportApiCost(request, start, code);
                MDC.clear();
                CloudSysExceptionContext.clear();
                SystemContext.clear();
            } catch (Exception e) {
                log.warn("http request final handle error", e);
            }
        }
    }

    private void reportCrash(final Throwable bz) {
        // The process exits only when an OutOfMemoryError appears somewhere in the cause chain and
        // the host is Windows; on other platforms the error is just rethrown.
        if (isOOM(bz) && HostContext.getPlatformType().equals(PlatformType.WINDOWS)) {
            // A crash capture is taken only when crash reporting has a config, but the exit
            // happens either way.
            if (CrashReportDelegate.getInstance().getConfig() != null) {
                CrashReport.capture(Thread.currentThread(), bz);
            }
            log.error("出现crash，{}", bz.getMessage(), bz);
            System.exit(1);
        }
    }

    /**
     * Sends one API metric per request with the elapsed milliseconds, for example module order and
     * URI /Api/List give rms.ls.localhost.order/api/list in production; no metric is sent when the
     * dispatcher reports no module.
     */
    private void reportApiCost(final HttpServletRequest request, final long start, final int code) {
        long current = DateUtils.getTime();
        String module = DispatcherServlet.getModule();
        if (module != null) {
            CatUtil.api(current,
                    String.format(HostContext.getAppEnv().getEnv().isProd() ? API_PRO_FORMAT : API_TEST_FORMAT,
                            module, RequestHelper.getMappingUri(request).toLowerCase()), code, 0, 0,
                    (int) (current - start));
        }
    }

    /**
     * Writes one line to the request log holding the method, the full URL and every header as
     * key:value pairs separated by spaces.
     */
    private void logRequest(final HttpServletRequest request) {
        Enumeration<String> headers = request.getHeaderNames();
        StringBuilder headersBuilder = new StringBuilder("");
        if (headers != null) {
            while (headers.hasMoreElements()) {
                String key = headers.nextElement();
                headersBuilder.append(key).append(":").append(request.getHeader(key)).append(" ");
            }
        }
        REQUEST_LOG.info("[HttpRequest] method={},url={},headers={}", request.getMethod(), request.getRequestURL(),
                headersBuilder);
    }

    private void logResponse(final int code, final String message) {
        REQUEST_LOG.info("[HttpResponse] code={},message={}", code, message);
    }

    /**
     * 是否是OOM导致的异常
     *
     * @param throwable 异常栈
     */
    public static boolean isOOM(final Throwable throwable) {
        // Walks the cause chain, so an OutOfMemoryError wrapped at any depth counts.
        if (throwable instanceof OutOfMemoryError) {
            return true;
        } else {
            Throwable cause = throwable.getCause();
            return cause != null && isOOM(cause);
        }
    }
}
