/*
 * Gson-mapped response: a list of swimlane entries, each with four metadata strings and a raw
 * hosts object.
 */
package com.sankuai.ng.common.env.bean;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 泳道接口 /get_domain 的返回
 */
public class SwimlaneResult {

    @SerializedName("data")
    public List<SwimlaneData> data;

    /**
     * 一个泳道：hosts 为 uniqueKey -> url
     */
    public static class SwimlaneData {

        @SerializedName("feature")
        public String feature;

        @SerializedName("author")
        public String author;

        @SerializedName("env")
        public String env;

        @SerializedName("swimlane")
        public String swimlane;

        /**
         * Kept as an untyped JsonObject, so the set of keys is not fixed at compile time.
         */
        @SerializedName("hosts")
        public JsonObject hosts;
    }
}
