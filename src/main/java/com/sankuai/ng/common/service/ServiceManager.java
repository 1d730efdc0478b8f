/*
 * Static facade that forwards every lookup to ServiceLocator, either by type alone or by type plus
 * registered name.
 */
package com.sankuai.ng.common.service;

/**
 * 服务查找入口，与 ServiceLocator 共用同一登记表
 */
public final class ServiceManager {

    private ServiceManager() {
    }

    public static <T> T getService(Class<T> cls) {
        return ServiceLocator.getService(cls);
    }

    /**
     * 按登记名取服务
     */
    public static <T> T getService(Class<T> cls, String name) {
        return ServiceLocator.getServiceByName(cls, name);
    }
}
