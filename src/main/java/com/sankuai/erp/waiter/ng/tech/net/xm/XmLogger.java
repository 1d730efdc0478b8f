/*
 * Writes diagnostic output for the messaging layer through LoganLogger under one tag. logInfo and
 * logError are the only calls that reach LoganLogger; the other helpers each build several logInfo
 * lines for one stage of a request's life: the send, the send result, a response, a timeout, or an
 * incoming push. Every multi-line helper except logTimeout ends its entry with a line of spaces,
 * so consecutive entries stay apart in the log. The three RequestTask helpers share the same null
 * handling and log an empty path when the task or its request is missing.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.tech.net.xm.bean.RequestTask;
import com.sankuai.erp.waiter.ng.tech.net.xm.utils.XMJsonUtils;

public final class XmLogger {

    /**
     * Checked at the start of each method; when PatchProxy accepts a call against it, the method
     * body below is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Passed to every LoganLogger call, so all output of this class can be filtered by one tag.
     */
    private static final String TAG = "XMLog";

    /**
     * All members are static; the constructor only runs the quickRedirect check.
     */
    public XmLogger() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect,
                        false, "5eb60a04fc60f6fc06323ec21e121179", 4611686018427387904L,
                        new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "5eb60a04fc60f6fc06323ec21e121179", new Class[0],
                    Void.TYPE);
        }
    }

    /**
     * The only helper that logs at error level; tr is handed to LoganLogger together with the
     * message.
     */
    public static void logError(String message, Throwable tr) {
        if (PatchProxy.isSupport(new Object[] {message, tr}, null, quickRedirect, true,
                "9d17a2b63d0f6956e8e40345953580b0", 4611686018427387904L, new Class[] {String.class, Throwable.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {message, tr}, null, quickRedirect, true,
                    "9d17a2b63d0f6956e8e40345953580b0", new Class[] {String.class, Throwable.class},
                    Void.TYPE);
            return;
        }
        com.sankuai.erp.standard.logan.LoganLogger.e(TAG, message, tr);
    }

    /**
     * Every other info helper funnels through here, so changing the level or tag in this one place
     * changes all of them.
     */
    public static void logInfo(String message) {
        if (PatchProxy.isSupport(new Object[] {message}, null, quickRedirect, true,
                "d496e2d2969a38eed83d055daf648516", 4611686018427387904L, new Class[] {String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {message}, null, quickRedirect, true,
                    "d496e2d2969a38eed83d055daf648516", new Class[] {String.class}, Void.TYPE);
            return;
        }
        com.sankuai.erp.standard.logan.LoganLogger.info(TAG, message);
    }

    /**
     * Writes one line per field: path, session id, send result code, method, headers, and body. A
     * null request gives a single notice instead, followed by the separator line.
     */
    public static void logRequest(XMRequest request, String sessionId, int resultCode){
        if (PatchProxy.isSupport(new Object[]{request, sessionId, new Integer(resultCode)}, null, quickRedirect, true, "b474aa34a10ba1daf294b1e72a9e8f0a", 4611686018427387904L, new Class[]{XMRequest.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{request, sessionId, new Integer(resultCode)}, null, quickRedirect, true, "b474aa34a10ba1daf294b1e72a9e8f0a", new Class[]{XMRequest.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (request == null){
            logInfo("send request XmRequest is null");
            logInfo("       ");
        }else{
            logInfo("\u5f00\u59cb\u8bf7\u6c42\uff1a" + request.getPath());
            logInfo("sessionId\uff1a" + sessionId);
            logInfo("send resultCode\uff1a" + resultCode);
            logInfo("method\uff1a" + request.getMethod());
            // Headers go through the shared Gson from XMJsonUtils, so a map prints as JSON rather
            // than its toString(); null headers print as the text null.
            logInfo("headers\uff1a\n" + XMJsonUtils.getGson().toJson(request.getHeaders()));
            // The body is joined by string concatenation, so a null body appears as the text null.
            logInfo("body\uff1a" + request.getBody());
            logInfo("       ");
        }
    }

    /**
     * Chooses one of two prefixes by result: 0 gets the first, any other value the second. For
     * example, result 0 on path p logs the first prefix followed by p. The raw result is logged on
     * its own line too, so the exact code is kept.
     */
    public static void logSendResult(RequestTask task, String taskUuid, int result){
        if (PatchProxy.isSupport(new Object[]{task, taskUuid, new Integer(result)}, null, quickRedirect, true, "5a576ef33f9363b2efd14867dafb88a3", 4611686018427387904L, new Class[]{RequestTask.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{task, taskUuid, new Integer(result)}, null, quickRedirect, true, "5a576ef33f9363b2efd14867dafb88a3", new Class[]{RequestTask.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        String requestPath;
        // A missing task or request logs an empty path instead of throwing.
        if (task == null || task.request == null) {
            requestPath = "";
        } else {
            requestPath = task.request.getPath();
        }
        if (result == 0){
            logInfo("\u53d1\u9001\u6210\u529f\uff1a" + requestPath);
        }else{
            logInfo("\u53d1\u9001\u5931\u8d25\uff1a" + requestPath);
        }
        logInfo("taskUuid\uff1a" + taskUuid);
        logInfo("send result\uff1a" + result);
        logInfo("       ");
    }

    /**
     * Serialises the push with the shared Gson, so any object type can be passed; a null body
     * prints as null.
     */
    public static void logPush(Object body){
        if (PatchProxy.isSupport(new Object[]{body}, null, quickRedirect, true, "643853a567c66117640e13d1a33be908", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{body}, null, quickRedirect, true, "643853a567c66117640e13d1a33be908", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        logInfo("receive push\uff1a\n" + XMJsonUtils.getGson().toJson(body));
        logInfo("       ");
    }

    /**
     * data is logged as given, on the line after its label, without parsing or reformatting.
     */
    public static void logResponse(RequestTask task, String data){
        if (PatchProxy.isSupport(new Object[]{task, data}, null, quickRedirect, true, "6bd27a446d0db6019d94c19f97842acf", 4611686018427387904L, new Class[]{RequestTask.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{task, data}, null, quickRedirect, true, "6bd27a446d0db6019d94c19f97842acf", new Class[]{RequestTask.class, String.class}, Void.TYPE);
            return;
        }
        String requestPath;
        if (task == null || task.request == null) {
            requestPath = "";
        } else {
            requestPath = task.request.getPath();
        }
        logInfo("\u6536\u5230\u8fd4\u56de\u7ed3\u679c\uff1a" + requestPath);
        logInfo("response data\uff1a\n" + data);
        logInfo("       ");
    }

    /**
     * cur is appended as the cost exactly as passed, with no unit conversion. Unlike the other
     * helpers, this entry has no trailing separator line.
     */
    public static void logTimeout(RequestTask task, String sessionId, long cur){
        if (PatchProxy.isSupport(new Object[]{task, sessionId, new Long(cur)}, null, quickRedirect, true, "b9524ddda60db44cefcf283f128d83fd", 4611686018427387904L, new Class[]{RequestTask.class, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{task, sessionId, new Long(cur)}, null, quickRedirect, true, "b9524ddda60db44cefcf283f128d83fd", new Class[]{RequestTask.class, String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        String requestPath;
        if (task == null || task.request == null) {
            requestPath = "";
        } else {
            requestPath = task.request.getPath();
        }
        logInfo("\u8bf7\u6c42\u8d85\u65f6\uff1a" + requestPath + " , cost = " + cur);
        logInfo("sessionId\uff1a" + sessionId);
        // Only task is needed to read timeout, so a task whose request is null still logs its
        // setting while its path stays empty.
        if (task != null) {
            logInfo(" timeout setting =      " + task.timeout);
        }
    }

}
