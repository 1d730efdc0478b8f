/*
 * Receives finished large-data transfers and raw data, parses them as JSON XMData envelopes, and
 * routes them by type. Responses (type 2) are matched to pending requests through
 * RequestManager.removeTask using the session id in their header, converted into a RawResponse2
 * and passed to the request's callback. Pushes (type 3) go to MessageDispatcher. Transfer errors
 * and envelopes that parse to null are matched back to a request through the transfer uuid. Begin,
 * progress and connection callbacks are ignored.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm;

import android.text.TextUtils;

import com.sankuai.erp.waiter.ng.tech.net.xm.bean.RequestTask;
import com.sankuai.erp.waiter.ng.tech.net.xm.bean.ResponseData;
import com.sankuai.erp.waiter.ng.tech.net.xm.bean.XMData;
import com.sankuai.erp.waiter.ng.tech.net.xm.utils.XMJsonUtils;
import com.sankuai.erp.xm.LargeDataController;
import com.sankuai.erp.xm.UserInfo;
import com.sankuai.erp.xm.XmProtocolHandler;
import com.sankuai.ng.commonutils.Base64Utils;
import com.sankuai.ng.retrofit2.Header;
import com.sankuai.xm.login.beans.LoginMessage;
import com.sankuai.xm.login.manager.ConnectionListener;

import java.net.HttpURLConnection;
import java.util.Locale;

public final class ResponseDispatcher implements LargeDataController.RecvListener, ConnectionListener {

    /**
     * Handles payloads of the one onData type that is not parsed as XMData.
     */
    private XmProtocolHandler xmProtocol;

    public ResponseDispatcher() {
        xmProtocol = new XmProtocolHandler();
    }

    @Override
    public void onBegin(String uuid, UserInfo sender, short type, int totalDataSize) {

    }

    @Override
    public void onProgress(String uuid, UserInfo sender, short type, int progress) {

    }

    @Override
    public void onEnd(String uuid, UserInfo sender, short type, byte[] outData) {
        handleRaw(uuid, outData);
    }

    private void handleRaw(String uuid, byte[] data) {
        // An empty payload is dropped without touching any task, so the matching request waits for
        // its timeout.
        if (data == null || data.length <= 0) {
            return;
        }
        String json = new String(data);
        XMData xmData = XMJsonUtils.getGson().fromJson(json, XMData.class);
        handleData(uuid, xmData);
    }

    private void handleData(String uuid, XMData data) {
        if (data == null) {
            // Raw data from onData passes uuid "", so popSessionId returns "", removeTask returns
            // null, and the null reply is only logged.
            String sessionId = RequestManager.getInstance().popSessionId(uuid);
            XmLogger.logInfo("receive response, but xmData is null");
            handleResponse(sessionId, null);
            return;
        }
        // Type 1 is what RequestManager sends as a request; it and any other type are ignored
        // here.
        switch (data.type) {
            // 响应
            case 2:
                handleResponse(data.header.sessionId, data.data);
                break;
            // 推送
            case 3:
                XmLogger.logPush(data.data);
                // Listeners run synchronously on the thread that delivered the data.
                MessageDispatcher.getInstance().dispatch(data.data);
                break;
            default:
                break;
        }
    }

    private void handleResponse(String sessionId, Object data) {
        // Also cancels the timeout. A null task means the request already timed out or was never
        // registered here.
        RequestTask task = RequestManager.getInstance().removeTask(sessionId);
        if (task == null || task.callBack == null) {
            XmLogger.logInfo("receive response： " + sessionId);
            XmLogger.logInfo("receive response： request task is null!");
            return;
        }

        ResponseData responseData = null;
        if (data instanceof ResponseData) {
            responseData = (ResponseData) data;
            XmLogger.logResponse(task, XMJsonUtils.getGson().toJson(responseData));
        }

        String mimeType = "application/json; charset=UTF-8";
        if (responseData != null && responseData.headers != null) {
            for (Header header : responseData.headers) {
                if (TextUtils.equals(header.getName().toLowerCase(), "content-type")) {
                    mimeType = header.getValue();
                    break;
                }
            }
        }
        RawResponse2.RawResponseBuilder builder = new RawResponse2.RawResponseBuilder();
        // Without a ResponseData the status is 204. The reason always joins path and query with
        // "?", even when the query is empty.
        builder.setStatusCode(responseData == null ? HttpURLConnection.HTTP_NO_CONTENT : responseData.code)
                .setContentType("")
                .setReason(task.request == null ? "" : task.request.getPath() + "?" + task.request.getQuery())
                .setMimeType(mimeType);
        if (responseData == null || responseData.body == null) {
            builder.setContent((byte[]) null);
        } else {
            // json 直接取字节，其他类型先解码
            String lowerMimeType = mimeType.toLowerCase(Locale.ROOT);
            // The check is reversed: the lower-cased mime type must be contained in one of the
            // literals. So "application/json" counts as JSON, while "application/json;
            // charset=utf-8; v=1" does not.
            if ("application/json; charset=utf-8".contains(lowerMimeType) || "application/json;charset=utf-8".contains(lowerMimeType)) {
                builder.setContent(responseData.body.getBytes());
            } else {
                // Any other body is taken to be Base64 text and decoded to bytes.
                builder.setContent(Base64Utils.decode(responseData.body));
            }
        }
        task.callBack.onResponse(builder.build());
    }

    @Override
    public void onError(String uuid, UserInfo sender, short type, int code) {
        // Only the transfer uuid is known here, so it is first mapped to the session id and then
        // to the task.
        String sessionId = RequestManager.getInstance().popSessionId(uuid);
        RequestTask task = RequestManager.getInstance().removeTask(sessionId);
        if (task == null || task.callBack == null) {
            return;
        }
        // 服务器返回错误
        task.callBack.onFailure(new Throwable("xm response data error! code=" + code));
    }

    @Override
    public void onData(int type, byte[] payload) {
        // Other types are parsed as an XMData envelope with no transfer uuid.
        if (type == 72155148) {
            xmProtocol.handle(payload);
        } else {
            handleRaw("", payload);
        }
    }

    @Override
    public void onConnectChanged(boolean isConnected) {

    }

    @Override
    public void onStatus(int type) {

    }

    @Override
    public void onLoginStateChanged(long uid, int state) {

    }

    @Override
    public void onLoginMessage(LoginMessage msg) {

    }


}
