/*
 * Turns request objects into a flat string map or JSON array text for sending as parameters, with
 * a fresh default Gson built on every call. convertToMap serializes the subclass's public fields
 * into a JSON tree and reads that back as a ParameterMap. Conversion failures are logged and never
 * thrown to the caller.
 */
package com.sankuai.ng.business.mobile.member.pay.api.bean.req;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sankuai.ng.business.mobile.member.pay.api.bean.resp.ParameterMap;
import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.common.log.LogLevel;
import com.sankuai.ng.common.log.ElogLogger;
import com.sankuai.ng.common.log.Logger;

import java.util.List;
import java.util.Map;

@Keep
public class BaseReq {

    /**
     * Gson skips transient fields by default, so the logger stays out of the map that convertToMap
     * builds.
     */
    private transient Logger logger = new ElogLogger();

    private static final String TAG = "BaseReq";

    public Map<String, String> convertToMap() {
        // Stays null if serialization or conversion throws, so callers must handle a null map.
        Map<String, String> map = null;
        try {
            Gson gson = new GsonBuilder().create();
            map = gson.fromJson(gson.toJsonTree(this), ParameterMap.class);
        } catch (Exception e) {
            logger.log(LogLevel.ERROR, TAG, "convertToMap error", e);
        }
        return map;

    }

    protected String convertArray(List<Integer> dataList) {
        // The empty string is returned, never null, when serialization fails; a null list
        // serializes to the JSON text "null".
        String body = "";
        try {
            Gson gson = new GsonBuilder().create();
            body = gson.toJson(dataList);
        } catch (Exception e) {
            logger.log(LogLevel.ERROR, TAG, "convertToMap error" , e);
        }
        return body;

    }


    protected String convertArrayL(List<Long> dataList) {
        // Same contract as convertArray but for Long elements: empty string on failure, "null" for
        // a null list.
        String body = "";
        try {
            Gson gson = new GsonBuilder().create();
            body = gson.toJson(dataList);
        } catch (Exception e) {
            logger.log(LogLevel.ERROR, TAG, "convertToMap error", e);
        }
        return body;

    }


}
