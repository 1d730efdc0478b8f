/*
 * Sends config-update monitoring events to RmsMonitorManager, one event per business id. The four
 * package-private report methods all feed reportSingle, which keys one event on the message's
 * unique id, or on its trace id if that is empty. reportOperations instead sends one event per
 * operation uuid. Both paths copy the action and message cv into a ConfigUpdateBuilder and add the
 * description and error details when present. Any Exception they raise is logged and kept from the
 * caller.
 */
package com.sankuai.ng.config;

import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.business.common.monitor.bean.manage.ConfigUpdateBuilder;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.List;

public final class ReportHelper {

    /**
     * Static-only helper; the private constructor blocks instantiation.
     */
    private ReportHelper() {

    }

    /**
     * Reports a plain action with no description and no error.
     */
    static void reportAction(String action, ConfigExtParam extParam) {
        reportSingle(action, null, extParam, null);
    }

    static void reportActionWithDesc(String action, String desc, ConfigExtParam extParam) {
        reportSingle(action, desc, extParam, null);
    }

    /**
     * The error variants pass the throwable through so reportSingle can fill errMsg and result.
     */
    static void reportActionError(String action, ConfigExtParam extParam, Throwable throwable) {
        reportSingle(action, null, extParam, throwable);
    }

    static void reportActionErrorWithDesc(String action, ConfigExtParam extParam, String desc, Throwable throwable) {
        reportSingle(action, desc, extParam, throwable);
    }

    private static void reportSingle(String action, String desc, ConfigExtParam extParam, Throwable throwable) {
        try {
            // A missing action or extParam drops the report silently, with nothing logged.
            if (StringUtils2.isEmpty(action) || extParam == null) {
                return;
            }

            // Without either id there is nothing to key the event on, so nothing is sent.
            if (StringUtils2.isEmpty(extParam.msgUniqueID) && StringUtils2.isEmpty(extParam.traceId)) {
                return;
            }

            // msgUniqueID takes priority over traceId; for example, msgUniqueID "" and traceId
            // "t1" give businessId "t1". The check above ensures one id is non-empty, so the empty
            // default is always replaced.
            String businessId = "";
            if (!StringUtils2.isEmpty(extParam.msgUniqueID)) {
                businessId = extParam.msgUniqueID;
            } else if (!StringUtils2.isEmpty(extParam.traceId)) {
                businessId = extParam.traceId;
            }
            ConfigUpdateBuilder builder = ConfigUpdateBuilder.aConfigUpdateBuilder()
                    .withBusinessId(businessId)
                    .withCv(extParam.msgCv)
                    .withAction(action);
            // An empty description is left off the builder rather than sent empty.
            if (!StringUtils2.isEmpty(desc)) {
                builder.withDesc(desc);
            }
            if (throwable != null) {
                // An ApiException supplies its own error code and message; any other throwable
                // sends getMessage() with result -1.
                if (throwable instanceof ApiException) {
                    ApiException apiException = (ApiException) throwable;
                    builder.withErrMsg(apiException.getErrorMsg());
                    builder.withResult(apiException.getErrorCode());
                } else {
                    builder.withErrMsg(throwable.getMessage());
                    builder.withResult(-1);
                }
            }
            RmsMonitorManager.getInstance().report(builder.build());

        } catch (Exception e) {
            // Exceptions from building or reporting are logged and dropped, so reporting never
            // throws to the caller.
            Logger2.logError("ReportHelper", e);
        }
    }

    /**
     * Reports per operation rather than per message; msgUniqueID and traceId are not read here.
     */
    public static void reportOperations(String action, String desc, ConfigExtParam extParam, Throwable throwable) {
        try {
            if (StringUtils2.isEmpty(action) || extParam == null) {
                return;
            }

            // A null or empty operationUuids list means there is nothing to report.
            if (CollectionUtils2.isEmpty(extParam.operationUuids)) {
                return;
            }

            // report at most the first 10 operations
            int limit = 10;
            // Caps the batch at 10. With 25 uuids, only indices 0 to 9 are reported; with 3, all
            // three are.
            int minLimit = Math.min(limit, extParam.operationUuids.size());
            List<String> operations = extParam.operationUuids.subList(0, minLimit);
            for (String operation : operations) {
                // Empty entries are skipped but still use up one of the 10 slots, because the cap
                // is applied before this filter.
                if (StringUtils2.isEmpty(operation)) {
                    continue;
                }

                ConfigUpdateBuilder builder = ConfigUpdateBuilder.aConfigUpdateBuilder()
                        .withBusinessId(operation)
                        .withCv(extParam.msgCv)
                        .withAction(action);

                if (!StringUtils2.isEmpty(desc)) {
                    builder.withDesc(desc);
                }
                // Uses the same error mapping as reportSingle, so every event in the batch carries
                // the same error.
                if (throwable != null) {
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        builder.withErrMsg(apiException.getErrorMsg());
                        builder.withResult(apiException.getErrorCode());
                    } else {
                        builder.withErrMsg(throwable.getMessage());
                        builder.withResult(-1);
                    }
                }
                RmsMonitorManager.getInstance().report(builder.build());
            }

        } catch (Exception e) {
            // An exception partway through the loop stops the remaining reports; events already
            // sent are not undone.
            Logger2.logError("ReportHelper", e);
        }
    }

}
