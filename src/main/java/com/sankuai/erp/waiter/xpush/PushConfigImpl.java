/*
 * Configures the push library for this app by overriding PushConfig: it reports the channel as
 * enabled and not in debug, and hands back the login state, the logger, a message store and client
 * config and info objects. The client config and client info objects read their values from
 * AppHelper, UserCenter, Statistics and SntpTime each time a getter is called, so they follow the
 * current login instead of a snapshot. Log calls reach the static log method here through
 * PushLogger, and login checks reach isLoggedIn through LoginStateProvider. Methods that call
 * PatchProxy first ask whether a redirect is registered in patchRedirect and, if so, return the
 * dispatched result instead of running their own body.
 */
package com.sankuai.erp.waiter.xpush;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.time.SntpTime;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.PlatformConfig;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.ng.common.android.db.OrmMsgStore;
import com.sankuai.ng.common.info.UserCenter;
import com.sankuai.ng.common.push.config.ClientConfig;
import com.sankuai.ng.common.push.config.ClientInfo;
import com.sankuai.ng.common.push.config.LoginState;
import com.sankuai.ng.common.push.config.PushConfig;
import com.sankuai.ng.common.push.db.ActionMessageService;
import com.sankuai.ng.common.push.PushLog;

import java.util.concurrent.Executor;

public class PushConfigImpl extends PushConfig {
    /**
     * Static redirect slot read by this class's PatchProxy checks; the anonymous ClientConfig and
     * ClientInfo classes below declare their own patchRedirect, which shadows this one inside
     * them.
     */
    public static ChangeQuickRedirect patchRedirect;
    private static final int DEFAULT_TIMEOUT_SECONDS = 600;

    /**
     * Static so LoginStateProvider can call it without an instance; it asks ComponentHolder's
     * login service on every call rather than keeping a result.
     */
    public static final boolean isLoggedIn() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "cd1449a646f4c512a87ae47921a13f5d", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "cd1449a646f4c512a87ae47921a13f5d", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return ComponentHolder.getInstance().getLoginService().isLogin();
    }

    /**
     * The body does nothing beyond the redirect check, so building a PushConfigImpl has no side
     * effects unless a redirect is registered.
     */
    public PushConfigImpl() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d0113ad5d9e811ada864bd7890cde4ca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d0113ad5d9e811ada864bd7890cde4ca", new Class[0], Void.TYPE);
        }
    }

    @Override
    public LoginState getLoginState() {
        // Returns the shared LoginStateProvider, whose isLogin routes back into isLoggedIn above.
        return LoginStateProvider.INSTANCE;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public ClientConfig getClientConfig() {
        // Each call builds a new ClientConfig whose getters read their values only when called, so
        // the version code comes from AppHelper at the moment the push library asks.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cd132cb556f48a2fa07b40da99bf976c", 4611686018427387904L, new Class[0], ClientConfig.class) ? (ClientConfig) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cd132cb556f48a2fa07b40da99bf976c", new Class[0], ClientConfig.class) : new ClientConfig() { // from class: com.sankuai.erp.waiter.xpush.PushConfigImpl.1
            public static ChangeQuickRedirect patchRedirect;

            @Override // com.sankuai.ng.common.push.config.ClientConfig
            public int getVersionCode() {
                return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "993f425c23e89caa655b0f4cea8fc40f", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "993f425c23e89caa655b0f4cea8fc40f", new Class[0], Integer.TYPE)).intValue() : AppHelper.getVersionCode();
            }

            @Override // com.sankuai.ng.common.push.config.ClientConfig
            public String getAppName() {
                return PlatformConfig.APP_NAME;
            }

            @Override // com.sankuai.ng.common.push.config.ClientConfig
            public int getTimeout() {
                // The literal 600 has the same value as DEFAULT_TIMEOUT_SECONDS, but the two are
                // written separately, so changing one leaves the other as it is.
                return 600;
            }
        };
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public ActionMessageService getMessageService() {
        // A new OrmMsgStore is built on every call, so calling this twice yields two separate
        // store objects.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "21ed0c395c34a78dcd70555a07b26a40", 4611686018427387904L, new Class[0], ActionMessageService.class) ? (ActionMessageService) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "21ed0c395c34a78dcd70555a07b26a40", new Class[0], ActionMessageService.class) : new OrmMsgStore();
    }

    @Override
    public PushLog getLogger() {
        // PushLogger.INSTANCE forwards every log call back to the static log method below.
        return PushLogger.INSTANCE;
    }

    /**
     * Maps the push library's numeric level onto LoganLogger: 0 verbose, 1 debug, 2 info, 3 warn,
     * 4 error, 5 fatal, passing tag, message and throwable through unchanged; for example log(3,
     * tag, msg, null) ends in LoganLogger.warn(tag, msg, null).
     */
    public static final void log(int i, String str, String str2, Throwable th) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str, str2, th}, null, patchRedirect, true, "fc8fc04d723de8b65f2987d4876a6cec", 4611686018427387904L, new Class[]{Integer.TYPE, String.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str, str2, th}, null, patchRedirect, true, "fc8fc04d723de8b65f2987d4876a6cec", new Class[]{Integer.TYPE, String.class, String.class, Throwable.class}, Void.TYPE);
            return;
        }
        switch (i) {
            case 0:
                LoganLogger.verbose(str, str2, th);
                return;
            case 1:
                LoganLogger.debug(str, str2, th);
                return;
            case 2:
                LoganLogger.info(str, str2, th);
                return;
            case 3:
                LoganLogger.warn(str, str2, th);
                return;
            case 4:
                LoganLogger.error(str, str2, th);
                return;
            case 5:
                LoganLogger.fatal(str, str2, th);
                return;
            // Levels outside 0 to 5, such as -1 or 6, land here and the message is dropped with no
            // output.
            default:
                return;
        }
    }

    @Override
    public ClientInfo getClientInfo() {
        // Each call builds a new ClientInfo whose getters query their sources on every call, so
        // the poi id and account id reflect whoever is logged in when the push library reads them,
        // not when this object was created.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d89f062432a769e08d437d2d9a6f061f", 4611686018427387904L, new Class[0], ClientInfo.class) ? (ClientInfo) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d89f062432a769e08d437d2d9a6f061f", new Class[0], ClientInfo.class) : new ClientInfo() { // from class: com.sankuai.erp.waiter.xpush.PushConfigImpl.2
            public static ChangeQuickRedirect patchRedirect;

            @Override // com.sankuai.ng.common.push.config.ClientInfo
            public int getPoiId() {
                return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1df68aa93956e2f4db42ca9123216cca", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1df68aa93956e2f4db42ca9123216cca", new Class[0], Integer.TYPE)).intValue() : UserCenter.getInstance().getPoiId();
            }

            @Override // com.sankuai.ng.common.push.config.ClientInfo
            public String getUniounId() {
                return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "af3fd45909207f2360c78ec5e95fffdc", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "af3fd45909207f2360c78ec5e95fffdc", new Class[0], String.class) : Statistics.getUnionId();
            }

            @Override // com.sankuai.ng.common.push.config.ClientInfo
            public long getSntpTime() {
                // Time comes from SntpTime.currentTimeMillis rather than System.currentTimeMillis,
                // so it follows whatever clock SntpTime keeps.
                return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f1addf190a340122bddc152782da0be3", 4611686018427387904L, new Class[0], Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f1addf190a340122bddc152782da0be3", new Class[0], Long.TYPE)).longValue() : SntpTime.currentTimeMillis();
            }

            @Override // com.sankuai.ng.common.push.config.ClientInfo
            public int getAcctId() {
                // Read from UserCenter separately from getPoiId, so each id is fetched at its own
                // call.
                return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6ac58a552dc01ffc9f1628e3c46ac9e6", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6ac58a552dc01ffc9f1628e3c46ac9e6", new Class[0], Integer.TYPE)).intValue() : UserCenter.getInstance().getAccountId();
            }
        };
    }

    @Override
    public Executor getExecutor() {
        return null;
    }
}
