/*
 * Reports channel lifecycle and request events to the monitoring service, and works out which
 * platform the peer of the current channel runs on. Callers pass a MODULE_TYPE constant and an
 * EVENT_ code to reportEvent, which stamps the event with the time from TimeManager and hands it
 * to MonitorManager. getTargetPlatformId reads the PIKE channel description from ConnectManager2
 * and classifies it by its last two characters. Its answer therefore depends on whatever
 * description the channel holds at call time. One lazily created instance is shared by all
 * callers.
 */
package com.sankuai.ng.business.channel.common;

import com.sankuai.ng.business.channel.ConnectManager2;
import com.sankuai.ng.business.common.mobile.NetType;
import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.Map;

public class ChannelMonitor {

    private static class ChannelMonitorHolder {
        private static final ChannelMonitor INSTANCE = new ChannelMonitor();
    }

    /**
     * 花链端返回
     */
    public static final int MODULE_TYPE_REQUEST_END = 6001047;

    /**
     * Passed as moduleType by callers of reportEvent; the value is forwarded unchanged into the
     * reported event.
     */
    public static final int MODULE_TYPE_CONNECT_CHANNEL = 6001048;

    private static final String LOG_TAG = "ChannelMonitor";

    /**
     * Action codes for reportEvent. Each is sent verbatim as the event's action, so renaming one
     * changes what the monitoring side receives.
     */
    public static final String EVENT_START_INIT = "CONNECT_CHANNEL_START_INIT";

    public static final String EVENT_INIT_FAIL = "CONNECT_CHANNEL_INIT_FAIL";

    public static final String EVENT_INIT_SUCCESS = "CONNECT_CHANNEL_INIT_SUCCESS";

    public static final String EVENT_START_CONNECT = "CONNECT_CHANNEL_START_CONNECT";

    public static final String EVENT_CONNECT_TOKEN_NULL = "CONNECT_CHANNEL_CONNECT_TOKEN_NULL";

    public static final String EVENT_MERCHANT_NULL = "CONNECT_CHANNEL_MERCHANT_NULL";

    public static final String EVENT_SERVER_SUCCESS = "CONNECT_CHANNEL_SERVER_SUCCESS";

    public static final String EVENT_SERVER_FAIL = "CONNECT_CHANNEL_SERVER_FAIL";

    public static final String EVENT_SERVER_EXCEPTION = "CONNECT_CHANNEL_SERVER_EXCEPTION";

    public static final String EVENT_START_REQUEST_PIPE_ID = "CONNECT_CHANNEL_START_REQUEST_PIPE_ID";

    public static final String EVENT_REQUEST_PIPE_ID_SUCCESS = "CONNECT_CHANNEL_REQUEST_PIPE_ID_SUCCESS";

    public static final String EVENT_REQUEST_PIPE_ID_FAIL = "CONNECT_CHANNEL_REQUEST_PIPE_ID_FAIL";

    public static final String EVENT_START_REQUEST_CHECK_ALIVE = "CONNECT_CHANNEL_START_REQUEST_CHECK_ALIVE";

    public static final String EVENT_REQUEST_CHECK_ALIVE_SUCCESS = "CONNECT_CHANNEL_REQUEST_CHECK_ALIVE_SUCCESS";

    public static final String EVENT_REQUEST_CHECK_ALIVE_FAIL = "CONNECT_CHANNEL_REQUEST_CHECK_ALIVE_FAIL";

    public static final String EVENT_POLLING_START = "CONNECT_CHANNEL_POLLING_START";

    public static final String EVENT_POLLING_END_SUCCESS = "CONNECT_CHANNEL_POLLING_END_SUCCESS";

    public static final String EVENT_POLLING_END_FAIL = "CONNECT_CHANNEL_POLLING_END_FAIL";

    /**
     * Two-character endings of the PIKE channel description that getTargetPlatformId maps to the
     * Windows and Android platform ids respectively.
     */
    private static final String SUFFIX_WINDOWS = "42";

    private static final String SUFFIX_ANDROID = "41";


    public static ChannelMonitor getInstance() {
        return ChannelMonitorHolder.INSTANCE;
    }


    private ChannelMonitor() {

    }

    /**
     * Builds one CommonBusinessInfo per call. requestId becomes the business id, and desc, errMsg,
     * result and context are passed through as given, with no checks here. The event time is read
     * when this method runs, not taken from the caller.
     */
    public void reportEvent(int moduleType, String eventCode, String requestId, String desc, String errMsg, int result,
        Map<String, Object> context) {

        CommonBusinessInfo commonBusinessInfo = CommonBusinessInfo.CommonBusinessInfoBuilder.aCommonBusinessInfo()
            .withEventTime(TimeManager.getInstance().currentTimeMillis())
            .withAction(eventCode)
            .withBusinessId(requestId)
            .withModuleType(moduleType)
            .withDesc(desc)
            .withErrMsg(errMsg)
            .withResult(result)
            .withContext(context)
            .build();

        RmsMonitorManager.getInstance().report(commonBusinessInfo);
    }

    /**
     * 花链targetAppCode对应监控中心平台id
     */
    public Integer getTargetPlatformId() {
        String pipeId = ConnectManager2.getInstance().getChannelDescription(NetType.PIKE);

        // Null, empty or one-character descriptions cannot hold a two-character ending, so they
        // return the unknown platform before reaching substring.
        if (StringUtils2.isEmpty(pipeId) || pipeId.length() < 2) {
            Logger2.error(LOG_TAG, "{method = getTargetPlatformId, 参数异常，返回未知平台，pipeId = ", pipeId);
            return MonitorPlatform.UNKNOWN_PLATFORM.getPlatformId();
        }

        try {
            // Takes the last two characters. For example, "abc41" gives "41", which maps to
            // Android, and an ending of "42" maps to Windows. Any other ending falls through to
            // the unknown platform below.
            String targetAppCode = StringUtils2.substring(pipeId, pipeId.length() - 2, pipeId.length());

            Logger2.info(LOG_TAG, "{method = getTargetPlatformId, targetAppCode = }", targetAppCode);
            if (targetAppCode.equals(SUFFIX_ANDROID)) {
                return MonitorPlatform.ANDROID_PLATFORM.getPlatformId();

            } else if (targetAppCode.equals(SUFFIX_WINDOWS)) {
                return MonitorPlatform.WINDOWS_PLATFORM.getPlatformId();
            }
        } catch (Exception e) {
            // Any exception from the substring helper is logged and also ends in the unknown
            // platform.
            Logger2.error(LOG_TAG, "{method = getTargetPlatformId, try-catch-exception = }", e);
        }

        return MonitorPlatform.UNKNOWN_PLATFORM.getPlatformId();
    }
}
