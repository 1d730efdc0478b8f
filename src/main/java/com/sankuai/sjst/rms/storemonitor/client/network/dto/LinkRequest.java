/*
 * Packs a batch of LinkEvent records into the JSON body of an okhttp request. buildReqContent
 * builds a one-element array. That element is a header object (uuid, channel, app name and
 * version, session id) with an evs list holding one item per event. buildRequestBody sends that
 * text as is when the config's online flag is false, and gzip-compressed when it is true. Each
 * event draws a number from SessionManager's shared sequence, so every build advances that
 * counter.
 */
package com.sankuai.sjst.rms.storemonitor.client.network.dto;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankuai.sjst.rms.storemonitor.client.configuration.LinkConfigManager;
import com.sankuai.sjst.rms.storemonitor.client.constant.LinkConstants;
import com.sankuai.sjst.rms.storemonitor.client.entity.LinkConfig;
import com.sankuai.sjst.rms.storemonitor.client.entity.LinkEvent;
import com.sankuai.sjst.rms.storemonitor.client.helper.Gzips;
import com.sankuai.sjst.rms.storemonitor.client.helper.Strings;
import com.sankuai.sjst.rms.storemonitor.client.message.LinkMessageManager;
import com.sankuai.sjst.rms.storemonitor.client.network.SessionManager;

import java.util.List;

import okhttp3.RequestBody;

/**
 * @Description LinkEventRequest构造类
 */
public class LinkRequest {

    /**
     * 构建okhttp中的body请求
     *
     * @param linkEventList linkEvent列表
     * @return okhttp中的body
     */
    public static RequestBody buildRequestBody(List<LinkEvent> linkEventList) {
        RequestBody body = null;
        if (linkEventList != null && !linkEventList.isEmpty()) {
            String reqContent = buildReqContent(linkEventList);
            // Offline mode sends plain JSON text. Online mode sends the gzip bytes under the same
            // media type.
            if (!LinkConfigManager.getInstance().getLinkConfig().getOnline()) {
                body = RequestBody.create(LinkConstants.MEDIA_TYPE_JSON, reqContent);
            } else {
                // 不去掉gzip
                byte[] gzipContent = Gzips.gzipContent(reqContent);
                body = RequestBody.create(LinkConstants.MEDIA_TYPE_JSON, gzipContent);
            }
        }
        return body;
    }

    /**
     * 构建请求中的内容，也就是requestBody中的content
     *
     * @param linkEventList linkEvent列表
     * @return requestBody中的content
     */
    public static String buildReqContent(List<LinkEvent> linkEventList) {
        String reqContent = "";
        // Returns "" when the list is empty or the config is not initialized. For the second case
        // buildRequestBody still builds a body from that empty text.
        if (linkEventList != null && !linkEventList.isEmpty() && LinkConfigManager.getInstance().isInitialized()) {
            LinkConfig config = LinkConfigManager.getInstance().getLinkConfig();
            // 如果linkEvent自带uuid，则用linkEvent的uuid，否则用全局的
            String uuid = config.getLinkDevice().getUuid();
            // Only the first event's device is checked, and its uuid then labels the whole batch.
            if (linkEventList.get(0).hasDevice()) {
                uuid = linkEventList.get(0).getLinkDevice().getUuid();
            }
            // 组建请求内容中的内容
            JsonArray root = new JsonArray();
            JsonObject tmp = new JsonObject();
            root.add(tmp);
            tmp.addProperty("uuid", uuid);
            // union_id carries the same value as uuid.
            tmp.addProperty("union_id", uuid);
            tmp.addProperty("sdk_ver", "0.1.0");
            tmp.addProperty("category", config.getChannel());
            tmp.addProperty("appnm", config.getAppName());
            tmp.addProperty("app", config.getAppVersion());
            // The session id is read before the loop. If the session has expired, this call resets
            // the counter, so this batch's seq values start at 1.
            tmp.addProperty("msid", SessionManager.getInstance().getSessionId());
            tmp.addProperty("ct", "server");
            JsonArray evs = new JsonArray();
            tmp.add("evs", evs);
            JsonObject evsItem;
            for (int i = 0; i < linkEventList.size(); i++) {
                LinkEvent linkEvent = linkEventList.get(i);
                evsItem = new JsonObject();
                // The item is added before it is filled. The array keeps the reference, so the
                // properties set later still appear in the output.
                evs.add(evsItem);
                // 如果reqId为空，则令其为默认值
                String reqId = Strings.isEmpty(linkEvent.getReqId()) ? LinkMessageManager.getInstance().getRequestId() :
                        linkEvent.getReqId();
                // A timestamp of 0 is replaced by the current millis, and the value is sent as a
                // string. getTimeStamp is unboxed, so it must not be null.
                String time = "" + (linkEvent.getTimeStamp().longValue() == 0L ?
                        System.currentTimeMillis() : linkEvent.getTimeStamp().longValue());
                evsItem.addProperty("nt", 5);
                evsItem.addProperty("nm", "MV");
                evsItem.addProperty("isauto", 7);
                evsItem.addProperty("tm", time);
                evsItem.addProperty("val_cid", linkEvent.getCid());
                evsItem.addProperty("val_bid", linkEvent.getBid());
                evsItem.addProperty("req_id", reqId);
                // refer_req_id repeats the same request id as req_id.
                evsItem.addProperty("refer_req_id", reqId);
                // Each event takes the next value. For example, three events in a fresh session
                // get "1", "2" and "3".
                evsItem.addProperty("seq", SessionManager.getInstance().getSequence());
                JsonObject valLab = new JsonObject();
                evsItem.add("val_lab", valLab);
                // The event's own extra object is used. When offline, the online flag is written
                // into that caller-owned object.
                JsonObject extra = linkEvent.getExtra();
                if (extra == null) {
                    extra = new JsonObject();
                }
                if (!LinkConfigManager.getInstance().getLinkConfig().getOnline()) {
                    extra.addProperty("online", "false");
                }
                valLab.add("custom", extra);
            }
            reqContent = root.toString();
        }
        return reqContent;
    }

}
