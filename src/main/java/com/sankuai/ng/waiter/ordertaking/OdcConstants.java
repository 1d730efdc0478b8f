/*
 * Holds the shared constants for the pending-order module: ARGB hex colour strings, a default
 * label text, a TTS type key, an API path with a {taskId} placeholder and a route path. The
 * private constructor prevents instances.
 */
package com.sankuai.ng.waiter.ordertaking;

/**
 * <p>
 * 外卖待接单模块常量
 * <p>
 */
public final class OdcConstants {
    public static final String COLOR_RED = "#FFC62D2D";
    public static final String COLOR_LIGHT_GRAY = "#FFBBBBBB";
    public static final String DEFAULT_LABEL = "不打单";
    public static final String COLOR_BACKGROUND = "#FFF8F8F8";
    public static final String COLOR_GRAY = "#FF999999";
    public static final String TTS_TYPE = "odc_tts";


    public static final String API_ACCEPT_ORDER = "/api/v1/odc/orders/{taskId}/accept";
    public static final String ROUTE_TABLE_ORDER = "/launcher/tableorder";


    private OdcConstants() {
    }

}
