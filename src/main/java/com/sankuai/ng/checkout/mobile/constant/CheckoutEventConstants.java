/*
 * Holds statistics event codes used by checkout and one helper that reports an event. reportEvent
 * builds a parameter map with the shop's poi_id and a custom JSON object carrying business_time,
 * then passes the code and map to CheckoutStatistics. The codes are opaque strings passed through
 * exactly as given.
 */
package com.sankuai.ng.checkout.mobile.constant;

import com.sankuai.ng.checkout.helper.CheckoutStatistics;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class CheckoutEventConstants {
    /**
     * Private constructor: only the static constants and reportEvent are meant to be used.
     */
    private CheckoutEventConstants() {
    }

    public static final String CODE_EVENT_01 = "c_eco_r2nay3zv";
    public static final String CODE_EVENT_02 = "c_eco_21eqdxml";
    public static final String CODE_EVENT_03 = "b_eco_vzz454ws_mv";
    public static final String CODE_EVENT_04 = "b_eco_vzz454ws_mc";
    public static final String CODE_EVENT_05 = "b_eco_dkzx1asb_mv";
    public static final String CODE_EVENT_06 = "b_eco_dkzx1asb_mc";
    public static final String CODE_EVENT_07 = "b_eco_ko82di71_mv";
    public static final String CODE_EVENT_08 = "b_eco_ko82di71_mc";
    public static final String CODE_EVENT_09 = "b_eco_gv5uprzl_mc";
    public static final String CODE_EVENT_10 = "b_eco_1zv5ryt0_mc";
    public static final String CODE_EVENT_11 = "b_eco_ua2llbh5_mc";
    public static final String CODE_EVENT_12 = "b_eco_p6mhezqf_mc";
    public static final String CODE_EVENT_13 = "b_eco_ci7370xd_mc";
    public static final String CODE_EVENT_14 = "b_eco_y1sgl2ju_mc";
    public static final String CODE_EVENT_15 = "b_eco_hato7kym_mc";
    public static final String CODE_EVENT_16 = "b_eco_0v2rjcjv_mc";
    public static final String CODE_EVENT_17 = "b_eco_y6fbeavk_mv";
    public static final String CODE_EVENT_18 = "b_eco_kzmoli1h_mv";
    public static final String CODE_EVENT_19 = "b_eco_vco4f1di_mv";
    public static final String CODE_EVENT_20 = "b_eco_pbhmbi82_mc";
    public static final String CODE_EVENT_21 = "b_eco_4xvfr186_mc";
    public static final String CODE_EVENT_22 = "b_eco_y6fbeavk_mv";
    public static final String CODE_EVENT_23 = "b_eco_djvk5a5s_mv";
    public static final String CODE_EVENT_24 = "b_eco_ja9ug1i7_mv";
    public static final String CODE_EVENT_25 = "b_eco_o377txxb_mc";
    public static final String CODE_EVENT_26 = "b_eco_3sz2w73p_mv";
    public static final String CODE_EVENT_27 = "eco_6irvtjgm";
    public static final String CODE_EVENT_28 = "eco_jfy4i0gg";
    public static final String CODE_EVENT_29 = "b_eco_fyeghpxe_mc";

    /**
     * eventCode is sent as given, with no check against the constants above; businessTime is
     * stored unchanged under business_time.
     */
    public static void reportEvent(String eventCode, long businessTime) {
        HashMap<String, Object> params = new HashMap<>();
        // The poi id is read from the ShopInfoManager singleton at call time, so it reflects the
        // shop current when the event is reported.
        params.put("poi_id", ShopInfoManager.getInstance().getPoiId());
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put declares the checked JSONException. If it is thrown, the error is logged
        // and the method returns, so no event is ever reported without its custom data.
        try {
            jsonObject.put("business_time", businessTime);
            params.put("custom", jsonObject);
        } catch (JSONException e) {
            Logger2.error(e);
            return;
        }
        CheckoutStatistics.getInstance().reportEvent(eventCode, params);
    }
}
