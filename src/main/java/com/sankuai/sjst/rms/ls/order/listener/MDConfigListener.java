/*
 * Refreshes the local mandatory-dishes cache whenever the config service reports a change to that
 * module. At startup the listener subscribes an anonymous handler to ConfigChangedEvent on the
 * shared event service. Each event is checked by module name. The config is fetched again only to
 * confirm that a mandatory-dishes section exists, and only then is the cache service told to
 * reload. Dependencies are held as Lazy, so each is resolved on its first get() inside the
 * callbacks, not when the listener is built.
 */
package com.sankuai.sjst.rms.ls.order.listener;

import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.common.event.EventListener;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.config.event.ConfigChangedEvent;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.order.cache.MDConfigCacheService;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

import lombok.extern.slf4j.Slf4j;

@Singleton
@Slf4j
public class MDConfigListener extends AbstractLSContextListener {

    @Inject
    Lazy<IEventService> eventService;

    @Inject
    Lazy<ConfigServiceFacade.Iface> configServiceFacade;

    @Inject
    Lazy<MDConfigCacheService> cacheService;

    @Inject
    public MDConfigListener() {

    }

    @Override
    public void contextInitialized(ServletContextEvent sce) {

        //订阅配置的消息
        eventService.get().addEventListener(ConfigChangedEvent.class, new EventListener<ConfigChangedEvent>() {
            @Override
            public void onEvent(ConfigChangedEvent event) {
                log.info("order收到通知，module = {}", event.getModule());
                // Events for any other module are ignored after logging, so unrelated config
                // changes never reach the cache.
                if (ConfigModuleEnum.MANDATORY_DISHES.getModule().equals(event.getModule())) {
                    try {
                        ConfigRespThrift configRespThrift = configServiceFacade.get().fetchByModule(ConfigModuleEnum.MANDATORY_DISHES.getModule());
                        // A missing response or any missing nested level returns early and leaves
                        // the old cache in place, rather than refreshing to an empty state.
                        if (configRespThrift == null || configRespThrift.getConfigsTO() == null || configRespThrift.getConfigsTO().getMandatoryDishesConfig() == null) {
                            return;
                        }
                        //刷新替换本地缓存
                        cacheService.get().refresh();
                        log.info("order 收到配置变化消息通知，更新成功");
                    } catch (Exception e) {
                        log.error("order 收到配置变化消息通知出现异常", e);
                    }

                }
            }
        });

    }

    @Override
    public void contextDestroyed(ServletContextEvent sce) {

    }
}
