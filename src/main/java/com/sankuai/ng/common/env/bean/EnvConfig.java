/*
 * Describes one selectable environment, either a base environment or a swimlane, as a list of
 * per-key URLs. It is also the JSON shape EnvManager caches in its file. getConfigByKey finds the
 * URL entry for one provider key.
 */
package com.sankuai.ng.common.env.bean;

import com.google.gson.annotations.SerializedName;
import com.sankuai.ng.common.env.AppEnv;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.List;

/**
 * 一个包含master和各个泳道的配置项
 *
 */
public class EnvConfig implements Cloneable {

    /* 描述信息 */
    @SerializedName("feature")
    public String feature;

    /* 维护人名 */
    @SerializedName("author")
    public String author;

    /* Config列表 */
    @SerializedName("configList")
    public List<Config> configList;

    /* 读取的环境 */
    @SerializedName("appEnv")
    public AppEnv appEnv = AppEnv.DEV;

    /**
     * Returns the first non-null entry whose uniqueKey equals the argument, or null for an empty
     * key or no match; configList must be non-null.
     */
    public Config getConfigByKey(String uniqueKey) {
        if (StringUtils2.isEmpty(uniqueKey)) {
            return null;
        }
        for (Config config : configList) {
            if (config == null) continue;
            if (uniqueKey.equals(config.uniqueKey)) {
                return config;
            }
        }
        return null;
    }

    @Override
    public EnvConfig clone() {
        EnvConfig result = new EnvConfig();
        result.feature = this.feature;
        result.author = this.author;
        // The copy is shallow: it shares the same configList, so editing that list or its items
        // also changes the original.
        result.configList = this.configList;
        result.appEnv = this.appEnv;
        return result;
    }

    @Override
    public String toString() {
        return "EnvConfig{" +
                "feature='" + feature + '\'' +
                ", author='" + author + '\'' +
                ", configList=" + configList +
                '}';
    }

    /**
     * 一个泳道中的配置
     */
    public static class Config {

        public String uniqueKey;

        public String url;

        public String swimlane;

        @Override
        public String toString() {
            return "Config{" +
                    "uniqueKey='" + uniqueKey + '\'' +
                    ", url='" + url + '\'' +
                    ", swimlane='" + swimlane + '\'' +
                    '}';
        }

    }

}
