/*
 * Process-wide singleton that wires up push. init stores the config and tunnel, picks the
 * token-binding and polling handlers (falling back to defaults), registers networking and the log
 * printer, then runs the tunnel's init. After that, callers drive the tunnel, token binding
 * (attempted only while the config reports a logged-in user) and offline polling. Polling goes
 * through a lazily built InstructionsPollingProcessor fed by the config's message store. Handlers
 * are registered on the shared MsgDispatcher. Nearly every method reads state set by init, so init
 * must run first.
 */
package com.sankuai.ng.common.push;

import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.push.bean.PollingResult;
import com.sankuai.ng.common.push.bind.DefaultBindTokenHandler;
import com.sankuai.ng.common.push.config.BindTokenHandler;
import com.sankuai.ng.common.push.config.PollingService;
import com.sankuai.ng.common.push.config.PushConfig2;
import com.sankuai.ng.common.push.handler.MessageHandler;
import com.sankuai.ng.common.push.handler.MsgDispatcher;
import com.sankuai.ng.common.push.handler.MsgHandler;
import com.sankuai.ng.common.push.handler.NotifyHandler;
import com.sankuai.ng.common.push.handler.PushLogListener;
import com.sankuai.ng.common.push.net.PushApiFactory;
import com.sankuai.ng.common.push.pull.DefaultPullMsgHandler;
import com.sankuai.ng.common.push.pull.InstructionsPollingProcessor;
import com.sankuai.ng.common.push.utils.XPushStatisticsUtils;
import com.sankuai.ng.common.threadpool.ThreadPools;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PushManager {
    private static final String TAG = "xpush::PushManager";
    private AtomicBoolean initialized = new AtomicBoolean(false);
    private AtomicBoolean enabled = new AtomicBoolean(true);
    private InstructionsPollingProcessor pullManager;
    private PushConfig2 pushConfig;
    private BindTokenHandler bindManager;
    private PollingService pullConfig;
    private PushTunnel tunnel;


    private Executor callbackExecutor;


    /**
     * Holder idiom: the JVM builds INSTANCE once, on the first getInstance call, without explicit
     * locking.
     */
    private static final class SingletonHolder {
        private static final PushManager INSTANCE = new PushManager();
    }

    public static PushManager getInstance() {
        return PushManager.SingletonHolder.INSTANCE;
    }

    private PushManager() {
    }

    public boolean isInitialized() {
        return initialized.get();
    }

    public void init(PushConfig2 pushConfig, PushTunnel pushTunnel) {
        if (pushConfig == null || pushTunnel == null) {
            throw new IllegalArgumentException("push config or tunnel can not be null");
        }
        // A second init is ignored after logging a warning. Without a registered printer the
        // warning goes to AppLog instead.
        if (initialized.get()) {
            try {
                PushLog.warn(TAG, "PushManager has been init");
            } catch (IllegalStateException e) {
                AppLog.warn(TAG, "PushManager has been init", e);
            }
            return;
        }
        this.pushConfig = pushConfig;
        this.tunnel = pushTunnel;

        initConfigs();
        initTunnel();

        // The flag is set last. If initConfigs or tunnel.init throws, it stays false and a later
        // init call runs again.
        initialized.compareAndSet(false, true);
    }

    private void initConfigs() {
        // A handler supplied by the config wins; a null getter means the default is built here.
        if (pushConfig.getBindTokenHandler() == null) {
            bindManager = new DefaultBindTokenHandler();
        } else {
            bindManager = pushConfig.getBindTokenHandler();
        }

        if (pushConfig.getPollingService() == null) {
            pullConfig = new DefaultPullMsgHandler();
        } else {
            pullConfig = pushConfig.getPollingService();
        }

        //注册下网络
        if (pushConfig.getHttpConfig() != null) {
            PushApiFactory.registerNetwork(pushConfig.getHttpConfig());
        }

        // The log config becomes the PushLog printer, replacing any printer set earlier, such as
        // one from setLogHandler. A later setLogHandler call replaces it in turn.
        if (pushConfig.getLogConfig() != null) {
            PushLog.addPrinter(pushConfig.getLogConfig());
        }

    }

    private void initTunnel() {
        tunnel.init();
    }

    public PushConfig2 getPushConfig() {
        return this.pushConfig;
    }

    public PushTunnel getTunnel() {
        return this.tunnel;
    }


    public String getTunnelId() {
        return this.tunnel.getId();
    }

    /**
     * 推送 token：通道的 token，空表示还没有
     */
    public String getPushToken() {
        return this.tunnel.getToken();
    }

    /**
     * 建立长连接（登录前即可连上）
     */
    public void connect() {
        tunnel.start();
    }

    /**
     * 用户登录或退出时由宿主调用；绑定、解绑 token 时的登录状态由推送配置的 getPushSettings().isLogin() 给出
     * （服务员端取 ShopInfoManager），这里不另记
     */
    public void setLoggedIn(boolean loggedIn) {
    }

    /**
     * 推送日志交给 listener：每行为 "[tag] msg"，带异常时附上异常
     */
    public void setLogHandler(final PushLogListener listener) {
        // The level is dropped and only text reaches the listener. For example, tag "sync" and
        // message "done" give "[sync] done".
        PushLog.addPrinter(new PushLog.Printer2() {
            @Override
            public void print(int level, String tag, String msg, Throwable t) {
                listener.onLog("[" + tag + "] " + msg + (t == null ? "" : " " + t));
            }
        });
    }


    public BindTokenHandler getBindManager() {
        return this.bindManager;
    }

    public PollingService getPullConfig() {
        return this.pullConfig;
    }

    /**
     * 设置开启关闭
     */
    public void setEnabled(boolean enabled) {
        this.enabled.set(enabled);
    }


    public boolean isEnabled() {
        return this.enabled.get();
    }

    /**
     * 绑定token
     */
    public void bindToken() {
        // Login state is read from the config's push settings on every call. unbindToken and
        // unbindAllTokens use the same guard.
        if (!pushConfig.getPushSettings().isLogin()) {
            PushLog.warn(TAG, "bind token but not login");
            return;
        }
        bindManager.bindToken();
    }

    /**
     * 解绑token
     */
    public void unbindToken() {
        if (!pushConfig.getPushSettings().isLogin()) {
            PushLog.warn(TAG, "unbind token but not login");
            return;
        }
        bindManager.unbindToken();
    }

    /**
     * 解绑所有token
     */
    public void unbindAllTokens() {
        if (!pushConfig.getPushSettings().isLogin()) {
            PushLog.warn(TAG, "unbind token but not login");
            return;
        }
        bindManager.unbindTokenSync();
    }

    public void pullOfflineMsg() {
        if (!pushConfig.isPollingEnabled()) {
            PushLog.info(TAG, "don't need pull nsg");
            return;
        }

        // Each call replaces the processor. The old one is stopped first, then a new one is built
        // from the current message store and polling service and started.
        if (pullManager != null) {
            pullManager.stop();
        }
        pullManager = new InstructionsPollingProcessor(getPushConfig().getMsgStore(), pullConfig);
        getPullManager().start();
    }

    public void stopPull() {
        // Goes through getPullManager, so if no processor exists yet, one is created (and the
        // dispatcher initialised) just to be stopped.
        getPullManager().stop();
    }

    public void startPush() {
        // A tunnel start failure is only logged, so MsgDispatcher.init still runs.
        try {
            tunnel.start();
        } catch (Exception e) {
            PushLog.warn(TAG, "startPush exception: " + e);
        }
        MsgDispatcher.getInstance().init();
    }

    public void stopTunnel() {
        tunnel.stop();
    }


    public void stopPush() {
        // Stops in this order: the tunnel, then polling, then the dispatcher.
        tunnel.stop();
        stopPull();
        MsgDispatcher.getInstance().stop();
    }

    public void registerHandler(String type, MsgHandler handler) {
        MsgDispatcher.getInstance().registerHandler(type, handler);
    }

    public void setErrorHandler(MessageHandler messageHandler) {
        MsgDispatcher.getInstance().setErrorHandler(messageHandler);
    }

    public void setNotifyHandler(NotifyHandler notifyHandler) {
        MsgDispatcher.getInstance().setNotifyHandler(notifyHandler);
    }

    public void setAlias(String orgId) {
        XPushStatisticsUtils.recordHandle(orgId);
    }

    BindTokenHandler getBindManagerRaw() {
        return this.bindManager;
    }

    /**
     * 按type拉取离线消息
     */
    public PollingResult pullOfflineMsgByType(int businessType) {
        // Failures are logged to AppLog rather than PushLog and returned as null, so callers must
        // check for null.
        try {
            return getPullManager().pullByBusinessType(businessType);
        } catch (Exception e) {
            AppLog.warn(TAG, "pullOfflineMsgByTypeForce::", e);
            return null;
        }
    }

    /**
     * 处理拉取到的离线消息
     */
    public void handleOfflineMsgByForce(PollingResult finalPullResult) {
        try {
            // Uses the same processor as pullOfflineMsgByType, so a result from that call can be
            // handed back here. Exceptions are logged and swallowed.
            getPullManager().onPollingResult(finalPullResult);
        } catch (Exception e) {
            AppLog.warn(TAG, "handleOfflineMsgByForce::", e);
        }
    }


    /**
     * 发送消息
     *
     * @param message ：消息
     */
    public void sendMessage(String message) {
        getTunnel().send(message);
    }


    private InstructionsPollingProcessor getPullManager() {
        // Built on first use. Creating it also calls MsgDispatcher.init, as startPush does.
        if (pullManager == null) {
            pullManager = new InstructionsPollingProcessor(getPushConfig().getMsgStore(), pullConfig);
            MsgDispatcher.getInstance().init();
        }
        return pullManager;
    }


    public Executor getCallbackExecutor() {
        // Resolved once and then cached: the config's executor if it has one, otherwise a new pool
        // named "xpush-callback". Later changes to the config's executor are not picked up.
        if (callbackExecutor == null) {
            callbackExecutor = pushConfig.getExecutor();
        }
        if (callbackExecutor == null) {
            callbackExecutor = ThreadPools.createExecutor("xpush-callback");
        }
        return callbackExecutor;
    }

}
