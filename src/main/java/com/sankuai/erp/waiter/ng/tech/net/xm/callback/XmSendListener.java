/*
 * Receives per-recipient send status for outgoing requests and turns send failures into request
 * errors. Only onReceiverError acts. A zero result code is logged as normal. A nonzero code is
 * mapped from request id to session id through RequestManager, the pending RequestTask under that
 * session is removed, and its callback is failed. One shared instance is built lazily by
 * getInstance.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm.callback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.tech.net.xm.RequestManager;
import com.sankuai.erp.waiter.ng.tech.net.xm.XmLogger;
import com.sankuai.erp.waiter.ng.tech.net.xm.bean.RequestTask;
import com.sankuai.erp.xm.LargeDataController.TaskCallback;
import com.sankuai.erp.xm.UserInfo;

import java.util.List;

/**
 * 消息发出状态回调
 */
public final class XmSendListener implements TaskCallback {
    /**
     * When PatchProxy.isSupport reports a redirect for a method, the call goes through
     * PatchProxy.accessDispatch and the normal body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static volatile XmSendListener instance;

    public XmSendListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de449c31a4b1f2d77eee64ce67ffee24", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de449c31a4b1f2d77eee64ce67ffee24", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * 获取实例对象
     *
     * @return instance
     */
    public static XmSendListener getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a07786e805b13294d8bb97539c2b0b34", 4611686018427387904L, new Class[0], XmSendListener.class)) {
            return (XmSendListener) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a07786e805b13294d8bb97539c2b0b34", new Class[0], XmSendListener.class);
        }
        // Double-checked creation: the volatile field lets the unlocked first check see a fully
        // built instance, and the second check inside the lock stops two threads from each
        // creating one.
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new XmSendListener();
                }
            }
        }
        return instance;
    }

    @Override
    public void onTaskSuccess(String s) {

    }

    @Override
    public void onReceiverSuccess(String s, UserInfo userInfo, int i) {

    }

    @Override
    public void onReceiverError(String requestId, UserInfo userInfo, int resCode) {
        if (PatchProxy.isSupport(new Object[]{requestId, userInfo, new Integer(resCode)}, this, changeQuickRedirect, false, "1ef83d58c1e6f5825c740afed754525e", 4611686018427387904L, new Class[]{String.class, UserInfo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestId, userInfo, new Integer(resCode)}, this, changeQuickRedirect, false, "1ef83d58c1e6f5825c740afed754525e", new Class[]{String.class, UserInfo.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Code 0 means the send went through, so no task is touched and the result is only logged
        // without a task.
        if (resCode == 0) { //发送成功，属于正常状态
            XmLogger.logSendResult((RequestTask) null, requestId, resCode);
            return;
        }
        // The pending task is stored under the session id rather than the request id, so that
        // mapping is resolved before the task is removed.
        String currentSessionId = RequestManager.getInstance().popSessionId(requestId);
        RequestTask task = RequestManager.getInstance().removeTask(currentSessionId);
        if (task != null && task.callBack != null) {
            XmLogger.logSendResult(task, currentSessionId, resCode);
            // The caller sees a Throwable whose message carries the code, e.g. code 3 gives "xm
            // request send failed! resCode=3".
            task.callBack.onFailure(new Throwable("xm request send failed! resCode=" + resCode));
            return;
        }
        // With no task or no callback, the error is only logged against the raw request id.
        XmLogger.logSendResult((RequestTask) null, requestId, resCode);
    }

    @Override
    public void onTaskFinish(String s, List<UserInfo> list, List<UserInfo> list1) {

    }
}
