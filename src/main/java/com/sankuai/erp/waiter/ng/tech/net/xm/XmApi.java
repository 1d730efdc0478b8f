/*
 * Static entry point that wires the messaging SDK together and forwards each call to the singleton
 * that does the work. init sets up the SDK LoginManager and the Logan network log. It registers
 * one ResponseDispatcher both for received type 1023 data and for connection events, then hands
 * the RequestSpec to XMSessionManager and the FinishCallback to XmLoginManager. connect and
 * disconnect go through XmLoginManager, sendRequest through RequestManager, and listener
 * registration through MessageDispatcher, while isConnected reads the SDK login state itself. Each
 * method first asks PatchProxy whether quickRedirect replaces it and, if so, returns the
 * replacement's result without running its own body.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.AppConfig;
import com.sankuai.xm.network.setting.EnvType;

public final class XmApi {

    /**
     * Shared by every method here: when PatchProxy.isSupport accepts a call against it,
     * PatchProxy.accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Holds no state; all useful members are static, so only the quickRedirect check runs here.
     */
    public XmApi() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect,
                false, "d7ce49f58dbfe4616071cfb2f1b0caff", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0],
                    this, quickRedirect,
                    false, "d7ce49f58dbfe4616071cfb2f1b0caff", new Class[0],
                    Void.TYPE);
            return;
        }
    }

    /**
     * Order matters: LoginManager is initialised before any listener is attached to it. If
     * XmLoginManager has not been created yet, the getInstance call at the end creates it, and its
     * constructor adds it as a second connection listener on the same LoginManager.
     */
    public static void init(Context context, EnvType url, @NonNull RequestSpec apiSpec,
            com.sankuai.erp.waiter.ng.tech.net.xm.callback.FinishCallback callback) {
        if (PatchProxy.isSupport(
                new Object[] { context, url, apiSpec, callback }, null, quickRedirect, true,
                "2154dc5426f6a71f2c36d801b70919ee", 4611686018427387904L, new Class[] { Context.class, EnvType.class,
                        RequestSpec.class,
                        com.sankuai.erp.waiter.ng.tech.net.xm.callback.FinishCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { context, url, apiSpec, callback }, null,
                    quickRedirect, true, "2154dc5426f6a71f2c36d801b70919ee",
                    new Class[] { Context.class, EnvType.class,
                            RequestSpec.class,
                            com.sankuai.erp.waiter.ng.tech.net.xm.callback.FinishCallback.class},
                    Void.TYPE);
            return;
        }
        // url is passed through as the EnvType the SDK login layer is initialised with.
        com.sankuai.xm.login.LoginManager.getInstance().init(context, (short) 43, url);
        // appVersionNo is unboxed with intValue(), so it must be non-null before init is called or
        // this line throws.
        com.dianping.networklog.Logan.init(context, AppConfig.appVersionNo.intValue());
        // one dispatcher serves both the message type 1023 handler and the login manager
        ResponseDispatcher dispatcher = new ResponseDispatcher();
        com.sankuai.erp.xm.LargeDataController.getInstance().addRecvListener((short) 1023, dispatcher);
        com.sankuai.xm.login.LoginManager.getInstance().addConnectionListener(dispatcher);
        // XMSessionManager keeps apiSpec; XmLoginManager.connect later asks it for hasBody,
        // getAccessToken and getPassportJson.
        XMSessionManager.getInstance().setRequest(apiSpec);
        // Replaces any FinishCallback set by an earlier init; null turns off the onComplete
        // notifications in XmLoginManager.
        XmLoginManager.getInstance().setCallback(callback);
    }

    /**
     * No connection state is checked here; request and callback go to RequestManager unchanged.
     */
    public static void sendRequest(XMRequest request,
            RequestCallback callback) {
        if (PatchProxy.isSupport(
                new Object[] { request, callback }, null, quickRedirect, true,
                "f3d68a6d702503dcb3124cf7911fbc96", 4611686018427387904L,
                new Class[] { XMRequest.class, RequestCallback.class },
                Void.TYPE)) {
            PatchProxy.accessDispatch(
                    new Object[] { request, callback },
                    null, quickRedirect,
                    true, "f3d68a6d702503dcb3124cf7911fbc96",
                    new Class[] { XMRequest.class, RequestCallback.class },
                    Void.TYPE);
            return;
        }
        RequestManager.getInstance().sendRequest(request, callback);
    }

    /**
     * callback may be answered before this returns (no session body, empty token, or already
     * logged in as the same user), or later from a connection event.
     */
    public static void connect(com.sankuai.erp.waiter.ng.tech.net.xm.callback.ResultCallback callback) {
        if (PatchProxy.isSupport(new Object[] { callback },
                null, quickRedirect,
                true, "51226dfc1e91f1a5100b33d0b3591ced", 4611686018427387904L,
                new Class[] { com.sankuai.erp.waiter.ng.tech.net.xm.callback.ResultCallback.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { callback },
                    null, quickRedirect,
                    true, "51226dfc1e91f1a5100b33d0b3591ced",
                    new Class[] { com.sankuai.erp.waiter.ng.tech.net.xm.callback.ResultCallback.class }, Void.TYPE);
            return;
        }
        XmLoginManager.getInstance().connect(callback);
    }

    /**
     * Only calls LoginManager.logout() through XmLoginManager; callbacks still queued by connect
     * are not answered by this call itself.
     */
    public static void disconnect() {
        if (PatchProxy.isSupport(new Object[0], null,
                quickRedirect, true, "fa7ca772ef95ef472a9a906948f56a61", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0],
                    null, quickRedirect,
                    true, "fa7ca772ef95ef472a9a906948f56a61",
                    new Class[0], Void.TYPE);
            return;
        }
        XmLoginManager.getInstance().disconnect();
    }

    /**
     * Reads the SDK state directly instead of asking XmLoginManager; 4 is the same value onStatus
     * and onLoginMessage treat as success.
     */
    public static boolean isConnected() {
        if (PatchProxy.isSupport(new Object[0], null,
                quickRedirect, true, "3a097335c916c91e6f4c7101c213c0c8", 4611686018427387904L,
                new Class[0], boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0],
                    null, quickRedirect,
                    true, "3a097335c916c91e6f4c7101c213c0c8",
                    new Class[0], boolean.class);
        }
        return com.sankuai.xm.login.LoginManager.getInstance().getLoginState() == 4;
    }

    /**
     * The listener list lives in MessageDispatcher, not here; remove the same instance with
     * unregisterListener when it is no longer wanted.
     */
    public static void registerListener(com.sankuai.erp.waiter.ng.tech.net.xm.message.MessageListener listener) {
        if (PatchProxy.isSupport(new Object[] { listener },
                null, quickRedirect,
                true, "e0eebb35ab5f73a325c62ef1f189fd06", 4611686018427387904L,
                new Class[] {com.sankuai.erp.waiter.ng.tech.net.xm.message.MessageListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { listener },
                    null, quickRedirect,
                    true, "e0eebb35ab5f73a325c62ef1f189fd06",
                    new Class[] {com.sankuai.erp.waiter.ng.tech.net.xm.message.MessageListener.class}, Void.TYPE);
            return;
        }
        MessageDispatcher.getInstance().addListener(listener);
    }

    public static void unregisterListener(com.sankuai.erp.waiter.ng.tech.net.xm.message.MessageListener listener) {
        if (PatchProxy.isSupport(new Object[] { listener },
                null, quickRedirect,
                true, "117ec6e6f2e6babb5f5345ea9a217679", 4611686018427387904L,
                new Class[] {com.sankuai.erp.waiter.ng.tech.net.xm.message.MessageListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { listener },
                    null, quickRedirect,
                    true, "117ec6e6f2e6babb5f5345ea9a217679",
                    new Class[] {com.sankuai.erp.waiter.ng.tech.net.xm.message.MessageListener.class}, Void.TYPE);
            return;
        }
        MessageDispatcher.getInstance().removeListener(listener);
    }

}
