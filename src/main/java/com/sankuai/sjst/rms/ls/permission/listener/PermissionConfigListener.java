/*
 * On context start, subscribes to ConfigChangedEvent. When a change belongs to the permission
 * module, it clears PermissionConfigService's cached configuration, so the next
 * getPermissionConfig call fetches it again. Events for other modules are ignored. Both
 * dependencies are Lazy: the event service is resolved at startup, and the config service only on
 * the first matching event.
 */
package com.sankuai.sjst.rms.ls.permission.listener;

import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.common.event.EventListener;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.config.event.ConfigChangedEvent;
import com.sankuai.sjst.rms.ls.permission.service.PermissionConfigService;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

/**
 * 权限模块的配置变更后，权限配置下次使用时重新读取。
 */
@Singleton
public class PermissionConfigListener extends AbstractLSContextListener {

    @Inject
    Lazy<IEventService> eventService;

    @Inject
    Lazy<PermissionConfigService> permissionConfigService;

    @Inject
    public PermissionConfigListener() {
    }

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        eventService.get().addEventListener(ConfigChangedEvent.class, new EventListener<ConfigChangedEvent>() {
            @Override
            public void onEvent(ConfigChangedEvent event) {
                // The enum's module value is the receiver of equals, so an event with a null
                // module simply fails the check.
                if (ConfigModuleEnum.PERMISSION.getModule().equals(event.getModule())) {
                    permissionConfigService.get().refresh();
                }
            }
        });
    }

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {
    }
}
