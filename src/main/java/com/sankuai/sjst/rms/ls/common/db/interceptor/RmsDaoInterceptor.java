/*
 * Passes each Throwable given to afterThrowing on to CommonInterceptor.handleDiskFullError, along
 * with the injected event service, and is registered as a singleton under the CommonDaoInterceptor
 * interface.
 */
package com.sankuai.sjst.rms.ls.common.db.interceptor;

import com.sankuai.sjst.local.server.annotation.BeanMap;
import com.sankuai.sjst.local.server.annotation.Service;
import com.sankuai.sjst.local.server.db.aspectj.CommonDaoInterceptor;
import com.sankuai.sjst.rms.ls.common.event.IEventService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Dao 拦截器 <br>
 *
 */
@BeanMap(mapIfaces = CommonDaoInterceptor.class)
@Singleton
@Service
public class RmsDaoInterceptor implements CommonDaoInterceptor {

    /**
     * Filled by field injection after construction, so it is still null inside the constructor.
     */
    @Inject
    IEventService eventService;

    @Inject
    public RmsDaoInterceptor() {
    }

    @Override
    public void afterThrowing(Throwable e) {
        CommonInterceptor.handleDiskFullError(e, eventService);
    }
}
