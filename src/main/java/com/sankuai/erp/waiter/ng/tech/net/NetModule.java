/*
 * Dagger module that supplies two singletons for networking. One is a Gson configured for API
 * responses. The other is a SocketIOClient that encodes messages with the Gson Dagger injects and
 * sends its log output to the platform Logger. The class also keeps connection constants and a
 * deprecated reconnect method that only logs the local host.
 */
package com.sankuai.erp.waiter.ng.tech.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.component.net.base.ErrorDeserializer;
import com.sankuai.erp.platform.component.socketio.GsonMessageCodec;
import com.sankuai.erp.platform.component.socketio.SocketIOClient;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class NetModule {

    public static ChangeQuickRedirect patchRedirect;
    public static final boolean DEBUG_ENABLED = true;

    public static final int CONNECT_TIMEOUT = 3000;
    public static final int PORT_7983 = 7983;
    public static final int PORT_3029 = 3029;

    private static final String HTTP_PREFIX = "http://";
    private static final String HTTPS_PREFIX = "https://";

    private static final int RETRY_COUNT = 5;
    private static final int RETRY_DELAY = 15;
    private static final int MAX_RETRY_COUNT = 25;

    public NetModule() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a2fcf90566833c0da4fcb652d29be625", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a2fcf90566833c0da4fcb652d29be625", new Class[0], Void.TYPE);
        }
    }

    @Deprecated
    public static void reconnectSocketIo() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "e87e7149e79a6f8b177b5b22ad70f40a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "e87e7149e79a6f8b177b5b22ad70f40a", new Class[0], Void.TYPE);
            return;
        }
        // No reconnect happens: the method returns early when NetConfig.getHost() is empty and
        // otherwise only logs the host, and getHost may itself run the local server lookup.
        if (TextUtils.isEmpty(NetConfig.getHost())) {
            return;
        }
        Logger.print("NetModule", "[reConnectSocketIO]\n" + "host:" + NetConfig.getHost());
    }

    @Provides
    @Singleton
    public SocketIOClient provideSocketIo(Gson gson) {
        if (PatchProxy.isSupport(new Object[]{gson}, this, patchRedirect, false, "54de2681d343a9560bcaa8008de2104c", 4611686018427387904L, new Class[]{Gson.class}, SocketIOClient.class)) {
            return (SocketIOClient) PatchProxy.accessDispatch(new Object[]{gson}, this, patchRedirect, false, "54de2681d343a9560bcaa8008de2104c", new Class[]{Gson.class}, SocketIOClient.class);
        }
        SocketIOClient socketIOClient = new SocketIOClient();
        // The codec wraps whatever Gson Dagger injects, so socket messages are encoded and decoded
        // with that Gson's rules.
        socketIOClient.setMessageCodec(new GsonMessageCodec(gson));
        // The anonymous logger keeps the tag, forwarding plain messages to Logger.print and
        // throwables to Logger.error.
        socketIOClient.setLogger(new SocketIOClient.Logger() {

            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void log(String tag, String message) {
                if (PatchProxy.isSupport(new Object[]{tag, message}, this, patchRedirect, false, "0dede4300ce940a7a26139dd4002cc50", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tag, message}, this, patchRedirect, false, "0dede4300ce940a7a26139dd4002cc50", new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                Logger.print(tag, message);
            }

            @Override
            public void logError(String tag, Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{tag, throwable}, this, patchRedirect, false, "688fe935729b9a1e12c78985421e73a5", 4611686018427387904L, new Class[]{String.class, Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tag, throwable}, this, patchRedirect, false, "688fe935729b9a1e12c78985421e73a5", new Class[]{String.class, Throwable.class}, Void.TYPE);
                    return;
                }
                Logger.error(tag, throwable);
            }
        });
        return socketIOClient;
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6c4ad491355d003182849f20c7bda4a4", 4611686018427387904L, new Class[0], Gson.class)) {
            return (Gson) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6c4ad491355d003182849f20c7bda4a4", new Class[0], Gson.class);
        }
        // serializeNulls writes null fields as JSON null instead of dropping them, and
        // ErrorDeserializer takes over parsing of ApiResponse.Error values.
        return new GsonBuilder()
                .serializeNulls()
                .registerTypeAdapter(ApiResponse.Error.class, new ErrorDeserializer())
                .create();
    }
}
