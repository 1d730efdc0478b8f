/*
 * 替身（stand-in）：127.0.0.1 上的云端收银网关与会员云。本地服务按自己的网关设置（gateway 的域名）经 HTTP 调来；
 * 请求照 CloudApi 的声明（@GET/@POST/@PUT/@DELETE 的路径，@Body 的 JSON，@Query 的参数，@Header 的请求头）还原成一次
 * CloudApi 调用交给 PayCloud 作答，答案按网关的信封（code、message、data）写回：成功 code 为 0，业务错误带 PayCloud 的
 * 错误码与说明；在线检测（健康检查）回正常。应用经 rmsAPI 调的支付网关（PaySdkService 的声明）同样还原成一次
 * PaySdkService 调用交给 PayCloud。PayCloud 没有的接口回 HTTP 404（本地服务当作网关超时）。
 */
package com.sankuai.sjst.cloud.standin;

import com.sankuai.erp.ng.paysdk.intf.PaySdkService;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.DELETE;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.Header;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.PUT;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.sjst.rms.ls.common.cloud.ApiCall;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.exception.CloudBusinessException;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PayCloudServer {

    /** 在线检测调的健康检查（HealthCheckApi） */
    private static final String HEALTH_CHECK = "/api/v1/cashier/health-check";

    private final Gson gson = new Gson();

    private final CloudApi api;

    private final PaySdkService cashier;

    private final Server server = new Server();

    /** 调到网关的路径，按先后 */
    private final List<String> calls = new CopyOnWriteArrayList<>();

    public PayCloudServer(PayCloud cloud) {
        this.api = cloud.api();
        this.cashier = cloud.cashier();
    }

    /** 起在 127.0.0.1 的空闲端口上，返回网关地址 */
    public String start() throws Exception {
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        server.addConnector(connector);
        ServletContextHandler handler = new ServletContextHandler();
        handler.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                answer(req, resp);
            }
        }), "/*");
        server.setHandler(handler);
        server.start();
        return "http://127.0.0.1:" + connector.getLocalPort();
    }

    public void stop() throws Exception {
        server.stop();
    }

    public List<String> calls() {
        return calls;
    }

    private void answer(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        calls.add(req.getRequestURI());
        resp.setContentType("application/json;charset=utf-8");
        if (HEALTH_CHECK.equals(req.getRequestURI())) {
            resp.getWriter().write("{\"code\":0}");
            return;
        }
        Object face = api;
        Method method = find(CloudApi.class, req.getMethod(), req.getRequestURI());
        if (method == null) {
            face = cashier;
            method = find(PaySdkService.class, req.getMethod(), req.getRequestURI());
        }
        if (method == null) {
            resp.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        Object[] args = new Object[method.getParameterCount()];
        Class<?>[] types = method.getParameterTypes();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            for (Annotation a : annotations[i]) {
                if (a instanceof Body) {
                    args[i] = gson.fromJson(req.getReader(), types[i]);
                } else if (a instanceof Query) {
                    args[i] = value(req.getParameter(((Query) a).value()), types[i]);
                } else if (a instanceof Header) {
                    args[i] = value(req.getHeader(((Header) a).value()), types[i]);
                }
            }
        }
        JsonObject envelope = new JsonObject();
        try {
            Object call = method.invoke(face, args);
            Object data;
            if (call instanceof ApiCall) {
                data = ((ApiCall<?>) call).get();
            } else {
                com.sankuai.ng.common.network.ApiResponse<?> answer =
                        ((io.reactivex.Observable<com.sankuai.ng.common.network.ApiResponse<?>>) call).blockingFirst();
                if (!answer.isSuccessful()) {
                    throw new CloudBusinessException(answer.getErrorCode(), answer.getErrorMsg());
                }
                data = answer.getData();
            }
            envelope.addProperty("code", 0);
            envelope.add("data", gson.toJsonTree(data));
        } catch (java.lang.reflect.InvocationTargetException | IllegalAccessException e) {
            throw new IOException(e);
        } catch (CloudBusinessException e) {
            envelope.addProperty("code", e.getCode());
            envelope.addProperty("message", e.getMsg());
        } catch (RuntimeException e) {
            // PayCloud 没有这个接口
            resp.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        resp.getWriter().write(gson.toJson(envelope));
    }

    /** 按请求方法与路径找 face（CloudApi 或 PaySdkService）上声明的接口 */
    private static Method find(Class<?> face, String verb, String path) {
        for (Method method : face.getMethods()) {
            String declared = null;
            if ("GET".equals(verb) && method.isAnnotationPresent(GET.class)) {
                declared = method.getAnnotation(GET.class).value();
            } else if ("POST".equals(verb) && method.isAnnotationPresent(POST.class)) {
                declared = method.getAnnotation(POST.class).value();
            } else if ("PUT".equals(verb) && method.isAnnotationPresent(PUT.class)) {
                declared = method.getAnnotation(PUT.class).value();
            } else if ("DELETE".equals(verb) && method.isAnnotationPresent(DELETE.class)) {
                declared = method.getAnnotation(DELETE.class).value();
            }
            if (path.equals(declared)) {
                return method;
            }
        }
        return null;
    }

    private static Object value(String text, Class<?> type) {
        if (text == null) {
            return null;
        }
        if (type == Long.class || type == long.class) {
            return Long.valueOf(text);
        }
        if (type == Integer.class || type == int.class) {
            return Integer.valueOf(text);
        }
        return text;
    }
}
