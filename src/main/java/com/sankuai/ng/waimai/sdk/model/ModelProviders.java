/*
 * Creates and caches one instance per model class. Each instance is a dynamic proxy around a newly
 * built object, with WmPermissionsProxyHandler attached so tagged methods are permission-checked.
 * getModel reads the cache, builds on a miss through the reflective factory, and stores the
 * result.
 */
package com.sankuai.ng.waimai.sdk.model;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.waimai.sdk.model.permission.WmPermissionModel;
import com.sankuai.ng.waimai.sdk.model.permission.WmPermissionService;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.lang.reflect.Proxy;
import java.security.AccessControlException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 面向接口的ModelProviders
 */
public final class ModelProviders {

    private static final String logTag = "WM_LOG_ModelProviders";

    /**
     * A single factory, so all proxies share the permissionService it holds.
     */
    private static final ModelFactory factory = new ReflectiveModelFactory();

    /**
     * Keyed by the requested class; an entry, once stored, is never removed, so each class is
     * built at most once while the process runs.
     */
    @NonNull
    private static Map<Class<?>, WmBaseModelService> modelCache = new ConcurrentHashMap<>();

    /**
     * 禁止类实例化
     */
    private ModelProviders() {
        // Throwing here also stops reflective construction, not just ordinary construction.
        throw new UnsupportedOperationException("u can't instance me");
    }

    /**
     * 获取WmBaseModelService对应的Model实例（带权限校验代理，按类缓存）
     *
     * @param model WmBaseModelService的类对象
     * @param <T>   WmBaseModelService
     */
    @NonNull
    public static <T extends WmBaseModelService> T getModel(@Nullable Class<T> model) {
        if (model == null) {
            throw new IllegalArgumentException("model == null");
        }

        // Locks on the class object, so two threads asking for the same class build it only once,
        // while requests for different classes do not block each other.
        synchronized (model) {
            T modelInstance = (T) modelCache.get(model);
            if (modelInstance == null) {
                modelInstance = factory.createModel(model);
                modelCache.put(model, modelInstance);
            }
            return modelInstance;
        }
    }

    private static class ReflectiveModelFactory implements ModelFactory {
        /**
         * Created once and handed to every handler.
         */
        private final WmPermissionService permissionService = new WmPermissionModel();

        @Override
        @NonNull
        public <T extends WmBaseModelService> T createModel(@NonNull Class<T> modelClass) {
            try {
                // Needs an accessible no-argument constructor; otherwise InstantiationException or
                // IllegalAccessException is wrapped below.
                T modelInstance = modelClass.newInstance();
                // The proxy implements only the interfaces the class declares directly, so callers
                // reach the model through those interfaces, and every call goes through the
                // permission handler.
                T modelProxy = (T) Proxy.newProxyInstance(modelInstance.getClass().getClassLoader(),
                                                           modelInstance.getClass().getInterfaces(),
                                                           new WmPermissionsProxyHandler(modelInstance, permissionService));
                Logger2.info(logTag, "create success:modelClassName=" + modelClass.getCanonicalName()
                                 + ",proxyClassName=" + modelProxy.getClass().getCanonicalName());
                return modelProxy;
            } catch (InstantiationException | IllegalAccessException | AccessControlException e) {
                // Turns reflection failures into an unchecked exception, so getModel declares no
                // checked exceptions.
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

    private interface ModelFactory {

        @NonNull
        <T extends WmBaseModelService> T createModel(@NonNull Class<T> model);
    }

}
