/*
 * Stand-in for the maker's app-init library (com.sankuai.erp.component.appinit): the base of an @AppInit start-up
 * class. The library's runner is not here; whoever runs an init hands it the Application through attach, which keeps
 * it in mApplication and calls onCreate.
 */
package com.sankuai.erp.component.appinit.api;

import android.app.Application;

public abstract class SimpleAppInit {
    protected Application mApplication;

    public void onCreate() {
    }

    public final void attach(Application application) {
        mApplication = application;
        onCreate();
    }
}
