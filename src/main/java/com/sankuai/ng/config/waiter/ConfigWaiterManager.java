/*
 * 点餐助手（服务员端）的配置分发：只注册服务员端用到的配置处理器，按注册顺序解析与合并；
 * getHandlerTypes 给出这些处理器的配置模块（逗号分隔），作为向本地服务拉配置时的模块过滤。
 * 处理器列表存放在 ConfigDispatcher 的静态字段里，与收银端的 ConfigHandlerRegistry 共用，
 * 所以每次取分发器时都重新设为服务员端的列表。
 */
package com.sankuai.ng.config.waiter;

import com.google.common.base.Joiner;
import com.sankuai.ng.config.ConfigDispatcher;
import com.sankuai.ng.config.ConfigMergeable;
import com.sankuai.ng.config.handler.BusinessConfigHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigWaiterManager extends ConfigDispatcher {

    private static final List<ConfigMergeable> WAITER_HANDLERS;

    private static final String HANDLER_TYPES;

    static {
        List<ConfigMergeable> handlerList = new ArrayList<>();
        handlerList.add(new BusinessConfigHandler()); // 经营配置
        WAITER_HANDLERS = Collections.unmodifiableList(handlerList);

        List<String> types = new ArrayList<>(WAITER_HANDLERS.size());
        for (ConfigMergeable handler : WAITER_HANDLERS) {
            types.add(handler.getModuleType().getType());
        }
        HANDLER_TYPES = Joiner.on(",").join(types);
    }

    private static class InstanceHolder {
        static final ConfigWaiterManager INSTANCE = new ConfigWaiterManager();
    }

    private ConfigWaiterManager() {
    }

    public static ConfigWaiterManager getInstance() {
        setHandlers(WAITER_HANDLERS);
        handlerCount = WAITER_HANDLERS.size();
        return InstanceHolder.INSTANCE;
    }

    /**
     * 与 getInstance 相同：分发器本身不带状态
     */
    public static ConfigWaiterManager create() {
        return getInstance();
    }

    public static String getHandlerTypes() {
        return HANDLER_TYPES;
    }
}
