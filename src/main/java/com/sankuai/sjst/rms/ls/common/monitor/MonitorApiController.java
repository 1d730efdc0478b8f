/*
 * Exposes operational endpoints on a singleton REST controller: liveness and connectivity checks,
 * a multi-level logging probe, time-manager shutdown, JVM exit, stopping and starting the
 * PushManager pull and push channels, posting an event to the event bus, and running an update
 * statement against a named data source. The methods do not call one another, and eventBusPush is
 * the only one that uses injected state, through the event service.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import com.sankuai.ng.common.push.PushManager;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.local.server.db.datasource.DataSourceContext;
import com.sankuai.sjst.local.server.db.datasource.connection.JdbcConnectionSource;
import com.sankuai.sjst.local.server.db.util.SqlUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.NetUtil;
import com.sankuai.sjst.rms.ls.common.event.IEventService;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

@RestController
@Slf4j
@Singleton
public class MonitorApiController {

    @Inject
    CloudApi cloudApi;

    @Inject
    IEventService eventService;

    @Inject
    public MonitorApiController() {
    }

    public void alive() {
    }

    public void error() {
        // Each call passes one placeholder value plus a trailing exception, which SLF4J prints as
        // the throwable with its stack trace; the debug line appears only when that level is
        // enabled.
        log.error("test error {}", "haha", new RuntimeException("jjjaaa"));
        log.info("test error {}", "haha", new RuntimeException("jjjaaa"));
        log.warn("test error {}", "haha", new RuntimeException("jjjaaa"));
        log.debug("test error {}", "haha", new RuntimeException("jjjaaa"));
    }

    public Boolean ping() {
        return NetUtil.isOnline();
    }

    public Boolean pingWithCache() {
        return NetUtil.isOnlineWithCache();
    }

    public void resetTime() {
        // When no time manager instance exists, the method does nothing.
        if (TimeManager.getInstance() != null) {
            TimeManager.getInstance().shutdown();
        }
    }

    public void stop() {
        // Ends the whole JVM with status 0, so nothing after this line runs.
        System.exit(0);
    }

    public void stopMnsPull() {
        PushManager.getInstance().stopPull();
    }

    public void startMnsPull() {
        // Enabling the manager comes before the offline pull, and the token bind comes last.
        PushManager.getInstance().setEnabled(true);
        PushManager.getInstance().pullOfflineMsg();
        PushManager.getInstance().bindToken();
    }

    public void stopMnsPush() {
        PushManager.getInstance().stopTunnel();
    }

    public void startMnsPush() {
        // Same order as the pull start: enable first, then start pushing, then bind the token.
        PushManager.getInstance().setEnabled(true);
        PushManager.getInstance().startPush();
        PushManager.getInstance().bindToken();
    }

    public String eventbusPush(PushBody pushBody) {
        Object event;
        try {
            // Gson first serialises whatever payload arrived, then parses that JSON into the class
            // named by eventClassName; an unknown name returns the failure message and nothing is
            // posted.
            event = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(pushBody.getEvent()),
                    Class.forName(pushBody.getEventClassName()));
        } catch (ClassNotFoundException e) {
            log.warn("push event error ", e);
            return "发送失败，请检查eventClassName是否正确";
        }
        eventService.post(event);
        log.info("push event success, event is {}", event);
        return "发送成功";
    }

    public String runSql(String module, String sql) {
        try {
            // Only SQLException becomes the returned text; a failed cast or lookup error
            // propagates to the caller.
            JdbcConnectionSource dataSource = (JdbcConnectionSource) DataSourceContext.getDataSourceBean(module);
            SqlUtils.executeUpdate(dataSource.getSqlConnection(), sql);
            return "success";
        } catch (SQLException exception) {
            return exception.getMessage();
        }
    }

    @Data
    public static class PushBody {
        String eventClassName;
        Object event;
    }


}
