/*
 * Sends requests as JSON envelopes through LargeDataHandler and keeps each one pending until a
 * reply or a timeout arrives. Each pending task is keyed by the session id from the envelope
 * header, and a second map links the transfer uuid to that session id. ResponseDispatcher uses
 * popSessionId and removeTask to settle a task. A delayed message on a private handler thread
 * fails the task if it is still pending after its timeout. Whichever path removes the task first
 * calls the callback, so it fires at most once.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.waiter.ng.tech.net.xm.bean.RequestData;
import com.sankuai.erp.waiter.ng.tech.net.xm.bean.RequestTask;
import com.sankuai.erp.waiter.ng.tech.net.xm.bean.XMData;
import com.sankuai.erp.waiter.ng.tech.net.xm.bean.XMHeader;
import com.sankuai.erp.waiter.ng.tech.net.xm.callback.XmSendListener;
import com.sankuai.erp.waiter.ng.tech.net.xm.utils.UniqueIdGenerator;
import com.sankuai.erp.waiter.ng.tech.net.xm.utils.XMJsonUtils;
import com.sankuai.erp.xm.LargeDataHandler;
import com.sankuai.erp.xm.UserInfo;
import com.sankuai.ng.retrofit2.Header;
import com.sankuai.xm.base.AccountInfo;
import com.sankuai.xm.login.LoginManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class RequestManager {
    private static final String TAG = "RequestManager";

    private static volatile RequestManager sharedInstance;

    /**
     * Guards both maps together, so a task and its uuid entry are always added and removed as a
     * pair.
     */
    private Object lock = new Object();
    private Map<String, RequestTask> pendingTasks = new HashMap<>();// sessionId->request task
    /**
     * Lets callbacks that only know the transfer uuid, such as a send error or an unparseable
     * reply, find the session id.
     */
    private Map<String, String> uuidToSessionId = new HashMap<>();

    /**
     * Runs on its own "XMRequest" thread; each timeout message uses the hash of its session id as
     * its what value.
     */
    private Handler timeoutHandler;

    public RequestManager() {
        HandlerThread thread = new HandlerThread("XMRequest");
        thread.start();
        timeoutHandler = new Handler(thread.getLooper(), new TimeoutCallback());
    }

    public static RequestManager getInstance() {
        if (sharedInstance == null) {
            synchronized (RequestManager.class) {
                if (sharedInstance == null) {
                    sharedInstance = new RequestManager();
                }
            }
        }
        return sharedInstance;
    }

    /**
     * Code 0 means go ahead. Either no session body or no user infos turns it into
     * CODE_UNAUTHORIZED, and then nothing is sent.
     */
    public void sendRequest(XMRequest request, RequestCallback callBack) {
        String sessionId = "";
        String taskUuid = "";
        int code = 0;
        boolean hasBody = XMSessionManager.getInstance().hasBody();
        if (!hasBody) {
            code = XMException.CODE_UNAUTHORIZED;
        }
        List<UserInfo> userInfos = XMSessionManager.getInstance().getUserInfos();
        if (userInfos == null || userInfos.isEmpty()) {
            code = XMException.CODE_UNAUTHORIZED;
        }
        if (code == 0) {
            XMData xmData = new XMData();
            // 1 表示请求
            xmData.type = 1;

            RequestData requestData = new RequestData();
            requestData.path = request.getPath();
            // For example path "/order" with query "id=3" becomes "/order?id=3"; an empty query
            // adds no "?".
            if (!TextUtils.isEmpty(request.getQuery())) {
                requestData.path += "?" + request.getQuery();
            }
            requestData.body = request.getBody();
            requestData.method = request.getMethod();
            requestData.headers = request.getHeaders();
            AccountInfo accountInfo = LoginManager.getInstance().getAccountInfo();
            if (accountInfo != null) {
                requestData.headers.add(new Header("dxid", String.valueOf(accountInfo.getUid())));
            }

            xmData.data = requestData;
            xmData.header = buildHeader();
            // The reply carries this value back in its header, which is how handleResponse finds
            // the task.
            sessionId = xmData.header.sessionId;

            // Identifies this transfer; the large-data error callback reports it, not the session
            // id.
            taskUuid = UUID.randomUUID().toString();
            String jsonData = XMJsonUtils.getGson().toJson(xmData);
            // Any non-zero return from sendLargeData is treated below as a send failure.
            code = LargeDataHandler.getInstance().sendLargeData(jsonData.getBytes(), taskUuid, (short) 1023, userInfos, XmSendListener.getInstance());
        }
        XmLogger.logRequest(request, sessionId, code);

        // Failures are reported at once on the caller's thread, and no task or timeout is
        // registered.
        if (code != 0) {
            if (callBack != null) {
                callBack.onFailure(new Throwable("xm request send failed, code=" + code));
            }
            return;
        }

        if (callBack == null) {
            XmLogger.logRequest(request, sessionId, code);
            return;
        }

        RequestTask task = new RequestTask();
        task.sessionId = sessionId;
        task.taskUuid = taskUuid;
        task.callBack = callBack;
        task.request = request;
        // 20 seconds, used as the delay of the timeout message.
        task.timeout = 20 * 1000;

        scheduleTask(task);
    }

    /**
     * Builds a session id of the form accessToken:deviceUuid:generatedId; String.valueOf turns a
     * null token into "null".
     */
    private XMHeader buildHeader() {
        String sessionPrefix = String.valueOf(XMSessionManager.getInstance().getAccessToken());
        String deviceUuid = DeviceInfo2.getDeviceUuid();
        sessionPrefix += ":" + deviceUuid + ":" + UniqueIdGenerator.generateId();

        XMHeader header = new XMHeader();
        header.sessionId = sessionPrefix;
        header.time = SystemClock.elapsedRealtime();
        return header;
    }

    /**
     * Cancels the pending timeout before removing the task. It returns null when the task already
     * timed out or was answered, which keeps the callback from running twice.
     */
    public RequestTask removeTask(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return null;
        }

        timeoutHandler.removeMessages(sessionId.hashCode());

        RequestTask task;
        synchronized (lock) {
            task = pendingTasks.get(sessionId);
            pendingTasks.remove(sessionId);
            if (task != null) {
                uuidToSessionId.remove(task.taskUuid);
            }
            return task;
        }
    }

    /**
     * Returns "" for an empty uuid and null for an unknown one, and removes the mapping so a
     * second call gets null.
     */
    public String popSessionId(String taskUuid) {
        if (TextUtils.isEmpty(taskUuid)) {
            return "";
        }
        synchronized (lock) {
            String sessionId = uuidToSessionId.get(taskUuid);
            uuidToSessionId.remove(taskUuid);
            return sessionId;
        }
    }

    private void scheduleTask(RequestTask task) {
        if (task == null || TextUtils.isEmpty(task.sessionId)) {
            return;
        }

        String sessionId = task.sessionId;

        synchronized (lock) {
            // A repeated session id is logged and the new task is dropped with no timeout, so its
            // callback is never called from here.
            if (pendingTasks.containsKey(sessionId)) {
                Log.e(TAG, "sessionId is added");
                return;
            }
            pendingTasks.put(sessionId, task);
            uuidToSessionId.put(task.taskUuid, sessionId);
        }

        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        // A wall-clock start, used only to log how long the request waited before timing out.
        bundle.putLong("startTime", System.currentTimeMillis());
        message.what = sessionId.hashCode();
        message.setData(bundle);

        timeoutHandler.sendMessageDelayed(message, task.timeout);

    }

    /**
     * Fails a task whose timeout message arrives while it is still pending.
     */
    class TimeoutCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg == null || msg.getData() == null) {
                return false;
            }
            String sessionId = msg.getData().getString("sessionId");
            // The callback runs on the XMRequest thread while the lock is held, so a slow callback
            // also stalls removeTask and popSessionId.
            synchronized (lock) {
                RequestTask task = pendingTasks.get(sessionId);
                pendingTasks.remove(sessionId);

                if (task == null) {
                    return false;
                }
                //清除uuid -> sessionId
                uuidToSessionId.remove(task.taskUuid);
                //回调超时
                if (task.callBack != null) {
                    task.callBack.onFailure(new Throwable("xm response timeout"));
                }
                XmLogger.logTimeout(task, sessionId, (System.currentTimeMillis() - msg.getData().getLong("startTime")));
            }
            // Returning false passes the message on to the Handler's own handleMessage, which this
            // plain Handler leaves empty.
            return false;
        }
    }

}
