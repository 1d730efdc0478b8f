/*
 * Forwards business messages and events to the sniffer SDK's SnifferFacade, tagged with a business
 * name fixed per instance. initialize must run first: it stores the shared JSON provider, registers
 * a SnifferCallback whose getUuid() returns the current UUID and whose getCityId() returns the
 * CityLocation city id, and passes the flush flag to SnifferFacade.setDebug. Message methods send
 * plain strings through SnifferFacade.logBusiness, while event methods go through
 * SnifferFacade.logBusinessEvent with a JSON payload. That
 * payload starts from the provider's object and may gain a log string or a throwable's message
 * and stack trace.
 */
package com.sankuai.erp.standard.sniffer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.meituan.android.common.sniffer.SnifferCallback;
import com.meituan.android.common.sniffer.SnifferFacade;
import com.sankuai.erp.base.service.utils.LogUtils;
import com.sankuai.erp.standard.location.CityLocation;
import com.sankuai.erp.standard.uuid.UuidManager;

import javax.inject.Provider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 默认使用{@link #DEFAULT_INSTANCE}
 */

public final class SnifferReporter {

    /**
     * Tagged with the business name DEF_BUSINESS; code that needs another tag builds its own
     * instance with the public constructor.
     */
    public static final SnifferReporter DEFAULT_INSTANCE = new SnifferReporter("DEF_BUSINESS");

    /**
     * Static and shared by every instance, so a later initialize replaces the payload source for
     * all reporters; while it is null, payloads start as empty objects.
     */
    private static Provider<JSONObject> jsonProvider;
    private final String businessName;

    public SnifferReporter(String businessName) {
        this.businessName = businessName;
    }

    public static void initialize(Context context, boolean flush, Provider<JSONObject> jsonBuilder) {
        jsonProvider = jsonBuilder;

        SnifferFacade.init(context, new SnifferCallback() {
            @NonNull
            @Override
            public String getUuid() {
                return UuidManager.getUuid();
            }

            @Override
            public String getCityId() {
                // Evaluated on each call, so it yields -1 until CityLocation has a visible fix and
                // the stored city id after that.
                return String.valueOf(CityLocation.getInstance().getCityId());
            }
        });

        SnifferFacade.setDebug(flush);
    }

    public void logMessage(@NonNull String message) {
        // An empty third argument marks a message with no value; logMessageWithValue fills that
        // slot instead.
        SnifferFacade.logBusiness(businessName, message, "");
    }

    public void logMessageWithValue(@NonNull String message, @NonNull String value) {
        SnifferFacade.logBusiness(businessName, message, value);
    }

    public void logEvent(@NonNull String event) {
        SnifferFacade.logBusinessEvent(businessName, event, "", "", buildBaseJson().toString());
    }

    public void logEventWithValue(@NonNull String event, @NonNull String item) {
        SnifferFacade.logBusinessEvent(businessName, event, item, "", buildBaseJson().toString());
    }

    public void logEventWithDetail(@NonNull String event, @NonNull String item, String detail) {
        SnifferFacade.logBusinessEvent(businessName, event, item, detail, buildBaseJson().toString());
    }

    public void logEventWithLog(@NonNull String event, @NonNull String item, String detail, String log) {
        SnifferFacade.logBusinessEvent(businessName, event, item, detail, buildLogJson(log).toString());
    }

    public void logErrorEvent(@NonNull String event, @NonNull String item, String detail, Throwable log) {
        SnifferFacade.logBusinessEvent(businessName, event, item, detail, buildErrorJson(log).toString());
    }

    public void logException(@NonNull String event, Throwable log) {
        SnifferFacade.logBusinessEvent(businessName, event, "", "", buildErrorJson(log).toString());
    }

    /**
     * Falls back to a new empty JSONObject when the provider is missing, returns null or throws,
     * so callers never receive null; each call invokes get() again.
     */
    private static JSONObject buildBaseJson() {
        JSONObject result = null;
        try {
            result = jsonProvider != null ? jsonProvider.get() : null;
            if (result == null) {
                result = new JSONObject();
            }
        } catch (Exception e) {
            result = new JSONObject();
        }

        return result;
    }

    private static JSONObject buildLogJson(String log) {
        JSONObject result = null;
        try {
            // If put throws, the catch builds a new base object without the log key instead of
            // reusing the partial one, which calls the provider a second time.
            result = buildBaseJson().put("log", log);
        } catch (JSONException e) {
            LogUtils.error(e);
            result = buildBaseJson();
        }
        return result;
    }

    private static JSONObject buildErrorJson(Throwable throwable) {
        JSONObject result = null;
        try {
            // A null throwable yields just the base fields; otherwise err_msg gets the message and
            // log gets the full stack trace text.
            if (throwable == null) {
                result = buildBaseJson();
            } else {
                result = buildBaseJson().put("err_msg", throwable.getMessage())
                        .put("log", Log.getStackTraceString(throwable));
            }
        } catch (JSONException e) {
            LogUtils.error(e);
            result = buildBaseJson();
        }
        return result;
    }
}
