/*
 * Gives request beans a shared way to turn their own fields into a flat map of query parameters
 * and to render an integer list as a JSON array string, logging instead of throwing when Gson
 * fails.
 */
package com.sankuai.ng.business.mobile.member.manager.api.bean.req;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.common.log.LevelLogger;
import com.sankuai.ng.common.log.LogLevel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class BaseReq {

    /**
     * Marked transient so Gson skips it; otherwise the logger itself would be serialized into the
     * map.
     */
    private transient LevelLogger logger = new LevelLogger();

    private static final String TAG = "BaseReq";

    public Map<String, String> convertToMap() {
        Map<String, String> map = null;
        try {
            Gson gson = new GsonBuilder().create();
            // A failure is logged and the method returns null, not an empty map.
            map = gson.fromJson(gson.toJsonTree(this), HashMap.class);
        } catch (Exception e) {
            logger.log(LogLevel.ERROR, TAG, "convertToMap error", e);
        }
        return map;
    }

    protected String convertArray(List<Integer> list) {
        // Starts as an empty string, so a failed conversion yields "" rather than null; for
        // example, [1, 2] becomes "[1,2]".
        String result = "";
        try {
            Gson gson = new GsonBuilder().create();
            result = gson.toJson(list);
        } catch (Exception e) {
            logger.log(LogLevel.ERROR, TAG, "convertToMap error", e);
        }

        return result;
    }
}
