/*
 * Turns the SDK's asynchronous connection events into one yes or no answer per connect caller.
 * connect checks the session data in XMSessionManager, queues the caller's ResultCallback, logs
 * out a conflicting SDK session and starts LoginManager.connect. The ConnectionListener methods,
 * registered in the constructor, later answer and clear the whole queue through notifyCallbacks.
 * The queue is guarded by the lock on the class object, the same monitor used when the singleton
 * is created. A separate FinishCallback, set by XmApi.init, gets onComplete on every login state
 * change and on a failed login whose result code is 19.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.tech.net.xm.callback.FinishCallback;
import com.sankuai.erp.waiter.ng.tech.net.xm.callback.ResultCallback;
import com.sankuai.xm.base.AccountInfo;
import com.sankuai.xm.login.LoginManager;
import com.sankuai.xm.login.beans.LoginMessage;
import com.sankuai.xm.login.manager.ConnectionListener;

import java.util.ArrayList;
import java.util.List;

public final class XmLoginManager implements ConnectionListener {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Created lazily by getInstance with double-checked locking; volatile ensures that threads
     * skipping the synchronized block see a fully built instance.
     */
    private static volatile XmLoginManager instance;
    /**
     * Callbacks waiting for the current connection attempt. Several connect calls made before an
     * outcome all queue here and are answered together; it is touched only under the
     * XmLoginManager.class lock.
     */
    private List<ResultCallback> pendingCallbacks;
    /**
     * FinishCallback from XmApi.init; it may be null, and each use checks for that.
     */
    private FinishCallback callback;

    /**
     * The listener is registered before the list is created, so an event delivered in between
     * reaches notifyCallbacks with a null list, which that method tolerates.
     */
    public XmLoginManager() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect,
                false, "8e38edc7fb3c5ddc9600c3f99c084136", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0],
                    this, quickRedirect,
                    false, "8e38edc7fb3c5ddc9600c3f99c084136", new Class[0],
                    Void.TYPE);
            return;
        }
        LoginManager.getInstance().addConnectionListener(this);
        pendingCallbacks = new ArrayList<>();
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance and registering twice with LoginManager.
     */
    public static XmLoginManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null,
                quickRedirect, true, "72e470bb1c74ecfdc699c586b47dfe52", 4611686018427387904L,
                new Class[0], XmLoginManager.class)) {
            return (XmLoginManager) PatchProxy.accessDispatch(
                    new Object[0],
                    null, quickRedirect,
                    true, "72e470bb1c74ecfdc699c586b47dfe52",
                    new Class[0], XmLoginManager.class);
        }
        if (instance == null) {
            synchronized (XmLoginManager.class) {
                if (instance == null) {
                    instance = new XmLoginManager();
                }
            }
        }
        return instance;
    }

    public void setCallback(FinishCallback callback) {
        this.callback = callback;
    }

    /**
     * callback must be non-null: the early exits call it directly, and otherwise it is queued and
     * called later. A missing session body or an empty access token answers false at once, without
     * touching the queue or the SDK.
     */
    public void connect(ResultCallback callback) {
        if (PatchProxy.isSupport(new Object[] { callback },
                this, quickRedirect,
                false, "edc50c6f3b9bbcf35fcf924b2fdc4908", 4611686018427387904L,
                new Class[] { ResultCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { callback },
                    this, quickRedirect,
                    false, "edc50c6f3b9bbcf35fcf924b2fdc4908",
                    new Class[] { ResultCallback.class }, Void.TYPE);
            return;
        }
        if (!XMSessionManager.getInstance().hasBody()) {
            callback.onResult(false);
            return;
        }

        // The access token is used as the SDK user id and compared with the stored account's app
        // user id below; TextUtils.isEmpty also rejects null.
        String userId = XMSessionManager.getInstance().getAccessToken();
        if (TextUtils.isEmpty(userId)) {
            callback.onResult(false);
            return;
        }

        // Queue before any login call, so an outcome reported during connect(userId, token) still
        // reaches this callback.
        synchronized (XmLoginManager.class) {
            pendingCallbacks.add(callback);
        }

        AccountInfo currentUser = LoginManager.getInstance().getAccountInfo();
        // When isLogin() is true and the stored user's app user id equals userId, every queued
        // callback is answered true and connect(userId, token) is skipped.
        if (LoginManager.getInstance().isLogin()) {
            // already connected as the same user: report success right away
            if (currentUser != null && TextUtils.equals(userId, currentUser.getAppUserId())) {
                notifyCallbacks(true);
                return;
            }
            // With isLogin() true but a different or null current user, logout() runs before logging
            // in with the new id.
            LoginManager.getInstance().logout();
        } else {
            // With isLogin() false, logout() runs only for a matching stored user. A different or
            // null user goes straight to connect(userId, token).
            if (currentUser != null && TextUtils.equals(userId, currentUser.getAppUserId())) {
                LoginManager.getInstance().logout();
            }
        }

        // The passport JSON is sent as the login token. The queued callback is answered only when
        // a listener method below calls notifyCallbacks, not by this call.
        String token = XMSessionManager.getInstance().getPassportJson();
        XmLogger.logInfo("connect xm, userId = " + userId);
        LoginManager.getInstance().connect(userId, token);
    }

    public void disconnect() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect,
                false, "014bbec50009cf2b25fa97d20620b377", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0],
                    this, quickRedirect,
                    false, "014bbec50009cf2b25fa97d20620b377", new Class[0],
                    Void.TYPE);
            return;
        }
        // Pending callbacks are not answered here; they stay queued until a listener event calls
        // notifyCallbacks.
        LoginManager.getInstance().logout();
    }

    /**
     * Callbacks are answered false before logout() runs. Any event that logout() raises then finds
     * an empty queue and does nothing.
     */
    @Override
    public void onConnectTimeout(int i) {
        if (PatchProxy.isSupport(new Object[] { new Integer(i) },
                this, quickRedirect,
                false, "a9189b79b16e48920066040635768221", 4611686018427387904L,
                new Class[] { int.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(i) },
                    this, quickRedirect,
                    false, "a9189b79b16e48920066040635768221",
                    new Class[] { int.class }, Void.TYPE);
            return;
        }
        XmLogger.logInfo("connect xm failed: timeout");
        notifyCallbacks(false);
        LoginManager.getInstance().logout();
    }

    /**
     * Only status 4 and the codes accepted by isRetryCode touch the queue; any other status leaves
     * the callbacks waiting. For example, 4 answers true, -3 answers false, and 1 does nothing.
     */
    @Override
    public void onStatus(int i) {
        if (PatchProxy.isSupport(new Object[] { new Integer(i) },
                this, quickRedirect,
                false, "05e8507e01fbe4b5566a77e7dc630aa2", 4611686018427387904L,
                new Class[] { int.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(i) },
                    this, quickRedirect,
                    false, "05e8507e01fbe4b5566a77e7dc630aa2",
                    new Class[] { int.class }, Void.TYPE);
            return;
        }
        // status 4: logged in
        if (i == 4) {
            notifyCallbacks(true);
        } else if (isRetryCode(i)) {
            XmLogger.logInfo("connect xm failed: status=" + i);
            notifyCallbacks(false);
        }
    }

    /**
     * Success is judged from getLoginState() == 4, not from loginResult. A null loginResult logs an
     * empty resCode and counts as failure unless getLoginState() is 4.
     */
    @Override
    public void onLoginMessage(LoginMessage loginResult) {
        if (PatchProxy.isSupport(new Object[] { loginResult },
                this, quickRedirect,
                false, "22aeb86ce3dc97c6a2b4476fd697482c", 4611686018427387904L,
                new Class[] { LoginMessage.class },
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { loginResult },
                    this, quickRedirect,
                    false, "22aeb86ce3dc97c6a2b4476fd697482c", new Class[] { LoginMessage.class },
                    Void.TYPE);
            return;
        }
        if (LoginManager.getInstance().getLoginState() == 4) {
            notifyCallbacks(true);
        } else {
            XmLogger.logInfo("connect xm failed: resCode=" + (loginResult == null ? "" : loginResult.getResCode()));
            notifyCallbacks(false);
            // A failure with result code 19 also fires FinishCallback.onComplete, after the queue
            // has already been answered false.
            if (loginResult != null && loginResult.getResCode() == 19 && callback != null) {
                callback.onComplete();
            }
        }
    }

    /**
     * Fires onComplete for any state change, whatever l and i are; the pending queue is not
     * touched here.
     */
    @Override
    public void onLoginStateChanged(long l, int i) {
        if (PatchProxy.isSupport(new Object[] { new Long(l), new Integer(i) },
                this, quickRedirect,
                false, "fe688e826271889dbe96f6411ba13867", 4611686018427387904L,
                new Class[] { long.class, int.class },
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Long(l), new Integer(i) },
                    this, quickRedirect,
                    false, "fe688e826271889dbe96f6411ba13867", new Class[] { long.class, int.class },
                    Void.TYPE);
            return;
        }
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Connection flag changes are ignored; outcomes come only from onStatus, onLoginMessage and
     * onConnectTimeout.
     */
    @Override
    public void onConnectChanged(boolean flag) {

    }

    /**
     * Incoming data is not handled here; XmApi.init registers a ResponseDispatcher as a separate
     * receiver.
     */
    @Override
    public void onData(int i, byte[] bytes) {

    }

    /**
     * Answers every queued callback with the same result, then clears the queue, so a second
     * outcome for the same attempt finds nothing to do. Callbacks run while the class lock is
     * held, so connect calls on other threads wait to queue until they return.
     */
    public void notifyCallbacks(boolean success) {
        if (PatchProxy.isSupport(new Object[] { new Byte(success ? (byte) 1 : (byte) 0) },
                this, quickRedirect,
                false, "0362c7339d492a1410b9accfb1d156d0", 4611686018427387904L,
                new Class[] { boolean.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Byte(success ? (byte) 1 : (byte) 0) },
                    this, quickRedirect,
                    false, "0362c7339d492a1410b9accfb1d156d0",
                    new Class[] { boolean.class }, Void.TYPE);
            return;
        }
        synchronized (XmLoginManager.class) {
            if (pendingCallbacks == null || pendingCallbacks.isEmpty()) {
                return;
            }

            for (ResultCallback callback : pendingCallbacks) {
                callback.onResult(success);
            }
            pendingCallbacks.clear();
        }
    }

    /**
     * Only -2, -3 and -4 count; onStatus answers the queue false for them and ignores every other
     * non-4 status.
     */
    private boolean isRetryCode(int code) {
        if (PatchProxy.isSupport(new Object[] { new Integer(code) },
                this, quickRedirect,
                false, "0b9decd189d6828dc2b786731e0134f8", 4611686018427387904L,
                new Class[] { int.class }, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[] { new Integer(code) },
                    this, quickRedirect,
                    false, "0b9decd189d6828dc2b786731e0134f8",
                    new Class[] { int.class }, Boolean.TYPE);
        }
        return code == -2 || code == -3 || code == -4;
    }

}
