package com.meituan.android.common.sniffer.assist;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the sniffer SDK's report detail (not in the tree): the parts attached to a
 * realtime report, written out as one JSON object.
 */
public class AssistReport {

    private final JSONObject json;

    private AssistReport(JSONObject json) {
        this.json = json;
    }

    public String toJson3() {
        return json.toString();
    }

    public static class Builder {
        private final JSONObject json = new JSONObject();

        private Builder put(String key, String value) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                // a string value under a non-null key does not fail
            }
            return this;
        }

        public Builder setNetworkState(String value) {
            return put("networkState", value);
        }

        public Builder setTrace(String value) {
            return put("trace", value);
        }

        public Builder setNetwork(String value) {
            return put("network", value);
        }

        public Builder setMethod(String value) {
            return put("method", value);
        }

        public Builder setTrack(String value) {
            return put("track", value);
        }

        public Builder setExts(String value) {
            return put("exts", value);
        }

        public AssistReport build() {
            return new AssistReport(json);
        }
    }
}
