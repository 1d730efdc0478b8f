/*
 * Configures the push service for the waiter app by giving AbstractPushConfig its collaborators: a
 * login check, a token request config, an action-message store, a log sink and a
 * statistics-parameter provider. Login and logging go through two singletons, LoginStateChecker
 * and PushLogPrinter, which call back into the static isLoggedIn and log methods here. Those
 * methods then reach ShopInfoManager and Logger2. The token and statistics providers are new
 * anonymous objects on each call and read AppInfo, ShopInfoManager and TimeManager at call time,
 * so they report current values. isDebug and needPullMessage return false, and no callback
 * executor is supplied.
 */
package com.sankuai.erp.waiter.init.xpush;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.android.db.ActionMsgServiceImpl;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.push.config.AbstractPushConfig;
import com.sankuai.ng.common.push.config.PassportLoginInfo;
import com.sankuai.ng.common.push.config.StatisticsParamProvider;
import com.sankuai.ng.common.push.config.TokenRequestConfig;
import com.sankuai.ng.common.push.db.ActionMsgService;
import com.sankuai.ng.common.push.logger.LogPrinter;
import com.sankuai.ng.common.time.TimeManager;

import java.util.concurrent.Executor;

public class PushServiceConfig extends AbstractPushConfig {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Business line code that the token request config below reports through getBusinessLine.
     */
    public static final int BUSINESS_LINE = 600;

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public PassportLoginInfo getPassportLoginInfo() {
        // Shared singleton whose isLogin ends up in isUserLoggedIn in this class.
        return LoginStateChecker.INSTANCE;
    }

    @Override
    public TokenRequestConfig getTokenRequestConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8fe4b0a72664dff24f18038e8f918d4", 4611686018427387904L)) {
            return (TokenRequestConfig) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "e8fe4b0a72664dff24f18038e8f918d4");
        } else {
            // A fresh instance on each unpatched call; its getters read AppInfo when invoked, not
            // when the object is built.
            return new TokenRequestConfig() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int getApplicationNameCode() {
                    return AppInfo.applicationNameCode;
                }

                @Override
                public String getAppVersion() {
                    return AppInfo.appVersion;
                }

                @Override
                public int getBusinessLine() {
                    return BUSINESS_LINE;
                }
            };
        }

    }

    @Override
    public ActionMsgService getActionMsgService() {
        // Each unpatched call returns a new ActionMsgServiceImpl, so this method shares no store
        // between calls.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3b51e1ef09f3652e1ea332a7891c164", 4611686018427387904L)) {
            return (ActionMsgService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "c3b51e1ef09f3652e1ea332a7891c164");
        } else return new ActionMsgServiceImpl();
    }

    @Override
    public LogPrinter getLogPrinter() {
        // Push-library log output goes to PushLogPrinter, which forwards it to log and then to
        // dispatchLog below.
        return PushLogPrinter.INSTANCE;
    }

    /**
     * Maps the numeric priority onto the matching Logger2 method and passes the tag, message and
     * throwable through unchanged.
     */
    private static void dispatchLog(int priority, String tag, String message, Throwable tr) {
        // Because the method is static, the patch check passes null in place of this and boxes
        // priority into the argument array.
        if (PatchProxy.isSupport(new Object[]{new Integer(priority), tag, message, tr}, null, changeQuickRedirect, true, "0e744560b27047204821e1541cd2f3b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(priority), tag, message, tr}, null, changeQuickRedirect,
                    true, "0e744560b27047204821e1541cd2f3b8");
            return;
        }
        // priority levels run from 0 (verbose) to 5 (fatal)
        switch (priority) {
            case 0:
                Logger2.verbose(tag, message, tr);
                break;
            case 1:
                Logger2.debug(tag, message, tr);
                break;
            case 2:
                Logger2.info(tag, message, tr);
                break;
            case 3:
                Logger2.warn(tag, message, tr);
                break;
            case 4:
                Logger2.error(tag, message, tr);
                break;
            case 5:
                Logger2.fatal(tag, message, tr);
                break;
        }
    }

    @Override
    public StatisticsParamProvider getStatisticsParamProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39302cb8d873463308b4efceb5a68098", 4611686018427387904L)) {
            return (StatisticsParamProvider) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "39302cb8d873463308b4efceb5a68098");
        } else {
            // getPoiId and getAcctId ask ShopInfoManager on each call, so they reflect the shop
            // state at the time they are read.
            return new StatisticsParamProvider() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int getPoiId() {
                    return ShopInfoManager.getInstance().getPoiId();
                }

                @Override
                public String getUniounId() {
                    // The union id reported here is the same AppInfo.appKey that PadXpushConfig
                    // returns from getAppKey.
                    return AppInfo.appKey;
                }

                @Override
                public int getAcctId() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb06b963bc3329e350bb550174932ebe", 4611686018427387904L)) {
                        return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                                false, "bb06b963bc3329e350bb550174932ebe");
                    } else {
                        return ShopInfoManager.getInstance().getAcctId();
                    }
                }

                @Override
                public long getSntpTime() {
                    return TimeManager.getInstance().getSntpTime();
                }
            };
        }
    }

    @Override
    public boolean needPullMessage() {
        return false;
    }

    @Override
    public Executor getCallBackExecutor() {
        return null;
    }

    /**
     * Public entry used by PushLogPrinter; it only forwards to the private dispatchLog.
     */
    public static void log(int priority, String tag, String message, Throwable tr) {
        dispatchLog(priority, tag, message, tr);
    }

    /**
     * Public entry used by LoginStateChecker; it forwards to the patchable private check below.
     */
    public static boolean isLoggedIn() {
        return isUserLoggedIn();
    }

    private static boolean isUserLoggedIn() {
        // Unpatched, the login state is whatever ShopInfoManager reports at the moment of the
        // call.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ce24f2d1170107c6b98406d456e61d8d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect,
                    true, "ce24f2d1170107c6b98406d456e61d8d");
        } else return ShopInfoManager.getInstance().isLoggedIn();
    }
}
