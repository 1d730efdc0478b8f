/*
 * A singleton that, once enabled, replaces the running Jetty server's top-level handler with a
 * ProfileHandler wrapping the handler that was there before, so later requests pass through it.
 * Enabling also builds the per-URL RequestInfo map and the flame graph store and loads the profile
 * config. Until enable() succeeds, requestInfoMap and flameGraphService stay null. Most accessors
 * treat that as empty, false or null. ProfileHandler and HttpProfileProcess are given this
 * instance. Each task made by newProfileTask turns its trace log into a flame graph when it ends
 * and stores it through addFlameGraph.
 */
package com.sankuai.sjst.rms.ls.common.monitor.profile;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.Appender;

import com.sankuai.sjst.local.server.monitor.profile.BaseProfileTask;
import com.sankuai.sjst.local.server.monitor.profile.FlameGraph;
import com.sankuai.sjst.local.server.monitor.profile.FlameGraphInfo;
import com.sankuai.sjst.local.server.monitor.profile.FlameGraphService;
import com.sankuai.sjst.local.server.monitor.profile.ProfileConfigService;
import com.sankuai.sjst.local.server.monitor.profile.ProfileTask;
import com.sankuai.sjst.local.server.monitor.profile.RequestInfo;
import com.sankuai.sjst.local.server.utils.ProfileUtil;
import com.sankuai.sjst.local.sever.http.HttpServer;
import com.sankuai.sjst.local.sever.http.HttpServerBootStrap;
import com.sankuai.sjst.rms.ls.common.listener.SystemListener;
import com.sankuai.sjst.rms.ls.common.logger.SecureAsyncAppender;
import com.sankuai.win.util.DateFormatUtil;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.HandlerWrapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 动态 Profile 服务，通过替换 Jetty 的 Handler 采集请求并生成火焰图
 */
@Slf4j
public class ProfileService {

    /**
     * Shared by all callers so that two threads missing the same URL at once still create only one
     * RequestInfo for it.
     */
    private static final Object REQUEST_MAP_LOCK = new Object();
    private static final ProfileService INSTANCE = new ProfileService();
    @Getter
    private final ProfileConfigService profileConfigService = new ProfileConfigService();
    private FlameGraphService flameGraphService;
    /**
     * Keyed by request URL or method string; it stays null until init runs inside a successful
     * enable call.
     */
    private Map<String, RequestInfo> requestInfoMap;
    /**
     * 是否启用，只初始化一次
     */
    private boolean enable;
    /**
     * Kept after creation, so a later enable attempt reuses this wrapper instead of wrapping the
     * server's handler a second time.
     */
    private Handler profileHandler;

    public static ProfileService getInstance() {
        return INSTANCE;
    }

    /**
     * 启用 Profile
     */
    public synchronized boolean enable() {
        // Enabling is one-way and idempotent: once set, later calls return immediately without
        // touching the server.
        if (enable) {
            return true;
        }
        Server server = getServer();
        if (server == null) {
            return false;
        }
        try {
            // Server extends Jetty's HandlerWrapper, so the field declared there with type Handler
            // holds the server's current handler. Writing it swaps the handler in place without
            // restarting the server.
            Field handlerField = getFieldByType(HandlerWrapper.class, Handler.class);
            if (handlerField == null) {
                log.error("enableProfile fail handlerField==null");
                return false;
            }
            // Runs before the handler swap, so the request map and flame graph service exist
            // before any request reaches ProfileHandler.
            init();
            if (profileHandler == null) {
                // server.getHandler() is read before the field is overwritten, so the wrapper
                // delegates to the original handler chain.
                profileHandler = new ProfileHandler(server.getHandler(), this);
            }
            handlerField.set(server, profileHandler);
            ProfileUtil.setProfileProcess(new HttpProfileProcess(this));
            enable = true;
        } catch (Exception e) {
            log.error("enableProfile fail", e);
        }
        // Any exception above is logged and leaves enable false, so the caller sees failure.
        return enable;
    }

    private void init() {
        try {
            // A logging setup failure is logged and skipped and does not stop profiling from being
            // enabled.
            initLog();
        } catch (Exception e) {
            log.error("initLog fail", e);
        }
        requestInfoMap = new ConcurrentHashMap<>(128);
        flameGraphService = new FlameGraphService();
        flameGraphService.init();
        profileConfigService.loadConfig();
    }

    private void initLog() {
        Logger slf4jLogger = LoggerFactory.getLogger("com.sankuai.sjst.rms.ls.common.monitor.profile");
        // Only takes effect under logback; with another SLF4J binding the profile package logs as
        // before.
        if (slf4jLogger instanceof ch.qos.logback.classic.Logger) {
            ch.qos.logback.classic.Logger logger = (ch.qos.logback.classic.Logger) slf4jLogger;
            // Non-additive, so profile events go only to the appenders added here and not also to
            // the ancestor loggers' appenders.
            logger.setAdditive(false);
            SecureAsyncAppender appender = new SecureAsyncAppender();
            appender.setName("profile");
            appender.setContext(logger.getLoggerContext());
            appender.start();
            logger.addAppender(appender);
            Appender<ILoggingEvent> monitorAppender = logger.getLoggerContext().getLogger("ROOT").getAppender("monitor");
            if (monitorAppender != null) {
                logger.addAppender(monitorAppender);
            }
        }
    }

    /**
     * Returns null when neither source gives a server, which makes enable() return false.
     */
    private static Server getServer() {
        Server server = null;
        // 优先使用 SystemListener 中的 Server
        Server listenerServer = SystemListener.getServer();
        if (listenerServer != null) {
            server = listenerServer;
        } else {
            // 否则通过反射从 HttpServerBootStrap 的 HttpServer 中取得 Server
            HttpServer httpServer = HttpServerBootStrap.httpServer;
            if (httpServer == null) {
                log.warn("HttpServerBootStrap.httpServer==null");
            } else {
                try {
                    // Uses the first field declared on HttpServer whose type is exactly Server. If
                    // there is none, the result stays null.
                    Field field = getFieldByType(HttpServer.class, Server.class);
                    server = field == null ? null : (Server) field.get(httpServer);
                } catch (Exception e) {
                    log.error("getServer fail", e);
                }
            }
        }
        return server;
    }

    /**
     * Matches the declared type exactly, so fields whose type is a subclass or interface are never
     * picked. It returns the first match in the order reflection gives and returns null when none
     * matches or reflection throws.
     */
    private static Field getFieldByType(Class<?> clazz, Class<?> type) {
        try {
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    return field;
                }
            }
        } catch (Exception e) {
            log.error("getFieldByType fail clazz=" + clazz + " type=" + type, e);
        }
        return null;
    }

    /**
     * Returns false before profiling has been enabled.
     */
    public boolean clear() {
        return flameGraphService != null && flameGraphService.clear();
    }

    public List<RequestInfo> listRequestInfo() {
        List<RequestInfo> requestInfoList;
        if (requestInfoMap == null || requestInfoMap.isEmpty()) {
            requestInfoList = Collections.emptyList();
        } else {
            // Returns a new list holding a snapshot of the current entries, with eight spare slots
            // of capacity.
            requestInfoList = new ArrayList<>(requestInfoMap.size() + 8);
            requestInfoList.addAll(requestInfoMap.values());
        }
        return requestInfoList;
    }

    public List<FlameGraphInfo> listFlameGraph() {
        return flameGraphService == null ? Collections.emptyList() : flameGraphService.listFlameGraph();
    }

    /**
     * Double-checked creation: a lock-free lookup first, then a second lookup under
     * REQUEST_MAP_LOCK before inserting. Returns null when profiling is not enabled.
     */
    public RequestInfo getRequestInfo(String method) {
        Map<String, RequestInfo> map = requestInfoMap;
        RequestInfo requestBean = null;
        if (map != null) {
            requestBean = map.get(method);
            if (requestBean == null) {
                synchronized (REQUEST_MAP_LOCK) {
                    requestBean = map.get(method);
                    if (requestBean == null) {
                        requestBean = new RequestInfo(method);
                        map.put(method, requestBean);
                    }
                }
            }
        }
        return requestBean;
    }

    /**
     * 记录请求路径及请求次数
     *
     * @param url 请求路径
     */
    public int onRequestUrl(final String url, long maxThread) {
        RequestInfo requestInfo = getRequestInfo(url);
        // Returns 0 before enable. The long maxThread is narrowed to int, so values beyond the int
        // range wrap.
        return requestInfo == null ? 0 : requestInfo.addCount((int) maxThread);
    }

    /**
     * 获取任务 ID
     *
     * @param url 请求路径
     */
    public int getRequestId(String url) {
        RequestInfo requestInfo = getRequestInfo(url);
        // Returns 0 before enable; otherwise the next id from this URL's RequestInfo.
        return requestInfo == null ? 0 : requestInfo.getNextId();
    }

    /**
     * 添加火焰图
     *
     * @param info         火焰图信息
     * @param flameGraph   火焰图
     */
    public void addFlameGraph(FlameGraphInfo info, FlameGraph flameGraph) {
        if (flameGraphService != null) {
            flameGraphService.addFlameGraph(info, flameGraph);
        }
    }

    /**
     * 获取 FlameGraphs 页面
     *
     * @param name 文件名称
     * @return 页面内容
     */
    public byte[] getFlameGraphHtml(String name) {
        // Null both before enable and whenever the service finds no page for that name.
        return flameGraphService == null ? null : flameGraphService.getFlameGraphHtml(name);
    }

    /**
     * 删除 FlameGraphs
     *
     * @param id FlameGraphInfo id
     * @return 是否成功
     */
    public boolean removeFlameGraph(String id) {
        return flameGraphService != null && flameGraphService.removeFlameGraph(id);
    }

    public BaseProfileTask newProfileTask(final String url, long count, final long localTime) {
        // The returned task captures url and localTime. Its onEnd hook is where the finished trace
        // becomes a stored flame graph.
        return new ProfileTask(url, count) {
            @Override
            protected void onEnd() {
                try {
                    String flameGraphsLog = getTraceLog().toString();
                    // The title combines the thread name and the formatted localTime; the stored
                    // file name is derived from it plus ".html".
                    FlameGraph flameGraph = new FlameGraph(getThreadName() + " " + DateFormatUtil.format(localTime));
                    flameGraph.parse(new StringReader(flameGraphsLog));
                    String title = getFileName(flameGraph.getTitle());
                    String file = title + ".html";
                    FlameGraphInfo info = new FlameGraphInfo();
                    info.setTime(localTime);
                    info.setUrl(url);
                    // The record's count is the task's id, not the count passed to newProfileTask.
                    info.setCount(getId());
                    info.setName(file);
                    info.setUseTime(getUseTime());
                    ProfileService.this.addFlameGraph(info, flameGraph);
                } catch (Exception e) {
                    ProfileService.log.error("addFlameGraph fail", e);
                }
            }
        };
    }
}
