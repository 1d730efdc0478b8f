/*
 * Sets up link-event reporting and turns caller-supplied extras into a JSON payload on each event.
 * initialize validates the link configuration, then initializes the database manager, sets the
 * shared init flag only when both succeed, and starts the message sender. Any failure is logged
 * and rethrown as an unchecked RuntimeException. report refuses events before initialization or
 * when null, copies the extra fields onto the event, checks the event's validity, and queues it
 * with the message manager. parseExtra runs before the validity check, so the check sees the event
 * with its extra attached.
 */
package com.sankuai.sjst.rms.storemonitor.client;

import com.google.gson.JsonObject;
import com.sankuai.sjst.rms.storemonitor.client.configuration.LinkConfigManager;
import com.sankuai.sjst.rms.storemonitor.client.db.LinkDbManager;
import com.sankuai.sjst.rms.storemonitor.client.entity.LinkConfig;
import com.sankuai.sjst.rms.storemonitor.client.entity.LinkEvent;
import com.sankuai.sjst.rms.storemonitor.client.entity.LinkExtra;
import com.sankuai.sjst.rms.storemonitor.client.helper.LinkLogs;
import com.sankuai.sjst.rms.storemonitor.client.helper.Strings;
import com.sankuai.sjst.rms.storemonitor.client.message.LinkMessageManager;
import com.sankuai.sjst.rms.storemonitor.client.message.LinkMessageSender;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LinkReporter {

    private static final Logger log = LoggerFactory.getLogger(LinkReporter.class);

    /**
     * Becomes true only after both the config and database managers are initialized, and is only
     * ever set to true in this class.
     */
    private static boolean init = false;

    private LinkReporter() {}

    public static void initialize(LinkConfig linkConfig) {
        try {
            LinkConfigManager.getInstance().initialize(linkConfig);

            if (LinkConfigManager.getInstance().isInitialized()) {
                LinkDbManager.getInstance().init();

                if (LinkDbManager.getInstance().isInitialized()) {
                    init = true;
                }
            }

            // Covers both a rejected config and a database manager that failed to initialize,
            // since either leaves init false.
            if (!init) {
                throw new RuntimeException("rms-store-monitor-client-link LinkReporter initialize error");
            }

            LinkLogs.info(log, "rms-store-monitor-client-link initialize success");
            LinkLogs.info(log, "rms-store-monitor-client-link config is " + linkConfig.toString());
            LinkLogs.info(log, "rms-store-monitor-client-link message's waitCount is " + LinkMessageManager.getInstance().getWaitCount());

            LinkLogs.info(log, "rms-store-monitor-client-link start to run message sender");
            LinkMessageSender.getInstance().initialize();
        } catch (Exception e) {
            LinkLogs.error(log, "rms-store-monitor-client-link LinkReporter initialize error", e);
            throw new RuntimeException(e);
        }
    }

    public static boolean isInitialized() {
        return init;
    }

    public static boolean report(LinkEvent event, LinkExtra extra) {
        if (!isInitialized()) {
            LinkLogs.info(log, "rms-store-monitor-client-link LinkReporter report, !isInitialized()");
            return false;
        }

        if (event == null) {
            LinkLogs.info(log, "rms-store-monitor-client-link LinkReporter report, event == null");
            return false;
        }

        // When extra is null, parseExtra returns at once and the event keeps whatever extra it
        // already carried.
        parseExtra(event, extra);

        if (!event.isValid()) {
            LinkLogs.info(log, "rms-store-monitor-client-link LinkReporter report, !event.isValid(), " + event.toString());
            return false;
        }

        // True only means the event was queued for the sender.
        LinkMessageManager.getInstance().commitEvent(event);
        return true;
    }

    /**
     * Builds a fresh JSON object holding only the fields that are set: strings must be non-empty,
     * ids must be non-null and nonzero, and data only needs to be non-null. For example, tenantId
     * 0, poiId 42 and type "order" give {"poi_id":42,"type":"order"}. The object replaces the
     * event's extra even when no field qualifies, leaving an empty object.
     */
    private static void parseExtra(LinkEvent event, LinkExtra extra) {
        if (event == null || extra == null) {
            return;
        }

        JsonObject jsonObject = new JsonObject();
        if (Strings.isNotEmpty(extra.getUniqueKey())) {
            jsonObject.addProperty("unique_key", extra.getUniqueKey());
        }
        // Zero is treated the same as absent, so an id of 0 is never sent.
        if (extra.getTenantId() != null && extra.getTenantId() != 0L) {
            jsonObject.addProperty("tenant_id", extra.getTenantId());
        }
        if (extra.getPoiId() != null && extra.getPoiId() != 0L) {
            jsonObject.addProperty("poi_id", extra.getPoiId());
        }
        if (extra.getAcctId() != null && extra.getAcctId() != 0L) {
            jsonObject.addProperty("acct_id", extra.getAcctId());
        }
        if (Strings.isNotEmpty(extra.getType())) {
            jsonObject.addProperty("type", extra.getType());
        }
        if (Strings.isNotEmpty(extra.getAction())) {
            jsonObject.addProperty("action", extra.getAction());
        }
        if (Strings.isNotEmpty(extra.getMessage())) {
            jsonObject.addProperty("message", extra.getMessage());
        }
        if (extra.getData() != null) {
            // data is added as a JSON element rather than a primitive property, so its nested
            // structure is kept.
            jsonObject.add("data", extra.getData());
        }
        if (Strings.isNotEmpty(extra.getBrand())) {
            jsonObject.addProperty("brand", extra.getBrand());
        }

        event.setExtra(jsonObject);
    }
}
