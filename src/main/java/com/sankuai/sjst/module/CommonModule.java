/*
 * Dagger module that binds IEventService to EventServiceImpl and CommonDaoInterceptor to
 * RmsDaoInterceptor, each as a graph-wide singleton. Both methods return the injected
 * implementation unchanged.
 */
package com.sankuai.sjst.module;

import com.sankuai.sjst.local.server.db.aspectj.CommonDaoInterceptor;
import com.sankuai.sjst.rms.ls.common.db.interceptor.RmsDaoInterceptor;
import com.sankuai.sjst.rms.ls.common.event.EventServiceImpl;
import com.sankuai.sjst.rms.ls.common.event.IEventService;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class CommonModule {

    @Singleton
    @Provides
    public static IEventService provideEventServiceImpl(EventServiceImpl impl) {
        return impl;
    }

    @Singleton
    @Provides
    public static CommonDaoInterceptor provideRmsDaoInterceptor(RmsDaoInterceptor impl) {
        return impl;
    }

}
