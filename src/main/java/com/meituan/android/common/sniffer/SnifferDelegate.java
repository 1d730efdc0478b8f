/*
 * Routes every SnifferApi call through a static, swappable delegate that starts as a NoOpSniffer
 * and is replaced by whatever SnifferFacade.init installs. init sets up the Babel and Horn
 * libraries with the application context and lets the config Horn delivers switch
 * NoOpSniffer.enabled on or off.
 */
package com.meituan.android.common.sniffer;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Sniffer落地类
 *
 */
public final class SnifferDelegate implements SnifferApi {

    private static final String MODULE_NAME = "sniffer";
    private static final String APP_KEY = "YOUR_BABEL_APP_KEY";

    /**
     * Volatile so that a delegate swapped in on one thread by SnifferFacade.init is seen by record
     * calls on other threads; each forwarding method below reads it at call time.
     */
    static volatile SnifferApi delegate = new NoOpSniffer();

    private static final SnifferDelegate INSTANCE = new SnifferDelegate();

    private SnifferDelegate() {

    }

    public static SnifferApi getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        // Falls back to the given context when it has no application context; the Application cast
        // below requires the context to be the Application object.
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        com.meituan.android.common.babel.Babel.init((android.app.Application) context, APP_KEY);
        com.meituan.android.common.horn.Horn.init(context, null);
        com.meituan.android.common.horn.Horn.register(MODULE_NAME, new com.meituan.android.common.horn.HornCallback() {
            @Override
            public void onChanged(boolean success, String result) {
                // An empty result leaves the flag unchanged; malformed JSON or a missing or
                // non-boolean "enabled" key throws, is swallowed, and also leaves it unchanged.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        NoOpSniffer.enabled = jsonObject.getBoolean("enabled");
                    } catch (Throwable e) {
                        // do nothing
                    }
                }
            }
        }, null);
    }

    @Override
    public void record(String business, String name, String index) {
        if (delegate != null) {
            delegate.record(business, name, index);
        }
    }

    @Override
    public void recordSilently(String business, String name, String index) {
        if (delegate != null) {
            delegate.recordSilently(business, name, index);
        }
    }

    @Override
    public void recordWithKey(String business, String name, String tag, String key) {
        if (delegate != null) {
            delegate.recordWithKey(business, name, tag, key);
        }
    }

    @Override
    public void recordFull(String business, String name, String tag, String key, String extra) {
        if (delegate != null) {
            delegate.recordFull(business, name, tag, key, extra);
        }
    }
}
