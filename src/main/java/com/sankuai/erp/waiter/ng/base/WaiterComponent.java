/*
 * Dagger singleton-scoped component combining WaiterModule, PlatformModule and NetModule. It
 * exposes app-wide objects such as the SocketIOClient, SharedPreferences, WaiterUser and Gson, and
 * injects WaiterBaseFragment fields.
 */
package com.sankuai.erp.waiter.ng.base;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sankuai.erp.platform.component.socketio.SocketIOClient;
import com.sankuai.erp.platform.dagger.PlatformModule;
import com.sankuai.erp.waiter.ng.bean.WaiterUser;
import com.sankuai.erp.waiter.ng.tech.net.NetModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {WaiterModule.class, PlatformModule.class, NetModule.class})
@Singleton
public interface WaiterComponent {
    // application-level
    SocketIOClient getSocketIo();

    Application getApplication();

    SharedPreferences getSharedPreferences();

    SharedPreferences.Editor getSharedPreferencesEditor();

    WaiterUser getWaiterUser();

    Gson getGson();

    // Fills the injectable members of the given fragment from this component's bindings.
    void inject(WaiterBaseFragment fragment);

}
