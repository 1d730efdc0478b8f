/*
 * Resolves service interfaces to implementation instances by reflection, using a fixed table of
 * class-name strings. init fills the static services map through registerServices: the map is
 * keyed by the interface's fully qualified name, and each value maps a per-interface registration
 * name to an implementation class name. getServices, and the getService and getServiceByName
 * wrappers that take its first element, look up that table, load each class through the stored
 * class loader and build new instances with createInstance. The table, the class loader and the
 * initialized flag are static state shared by all callers. Lookups run init lazily, so no call
 * order is required, but the loader chosen by the first successful init stays in effect. Loading
 * and construction failures are swallowed and show up as a null result or a shorter list.
 */
package com.sankuai.ng.common.service;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @ClassName ServiceLocator
 * @Description 服务发现
 **/
public final class ServiceLocator {

    /**
     * Interface name, as returned by Class.getName, mapped to a map from registration name to
     * implementation class name. It is null until registerServices first runs, and each
     * registration replaces it with a fresh ConcurrentHashMap.
     */
    private static Map<String, Map<String, String>> services;

    /**
     * Loader used for every implementation lookup. It is set on each init that gets past the
     * initialized check, and defaults to the calling thread's context class loader when init
     * receives null.
     */
    private static ClassLoader classLoader;

    /**
     * Becomes true only after registerServices returns without throwing. It is read without
     * locking, so once it is true, lookups skip the synchronized init entirely.
     */
    private static AtomicBoolean initialized = new AtomicBoolean();

    private ServiceLocator() {
    }

    /**
     * Lock-free read that reports whether a registration has completed without throwing.
     */
    public static boolean isInitialized() {
        return initialized.get();
    }

    /**
     * @param classLoader 服务的类加载器
     * @description 服务发现 初始化
     */
    public static synchronized void init(ClassLoader classLoader) {
        // After a success, further init calls do nothing, so a class loader passed to a later init
        // is ignored. Because the method is synchronized, two threads cannot register at the same
        // time.
        if (isInitialized()) {
            return;
        }
        // getServices calls init with the current static value, which is null before the first
        // success. A lazy first lookup therefore falls back to the context class loader of
        // whichever thread made it.
        ServiceLocator.classLoader = classLoader != null ? classLoader : Thread.currentThread().getContextClassLoader();

        // Drops entries left by an earlier attempt; registerServices then assigns a new map in any
        // case.
        if (services != null && !services.isEmpty()) {
            services.clear();
        }

        // A throw from registration is swallowed and leaves initialized false, so the next
        // getServices call retries init.
        try {
            registerServices();
            // Set last, after the table is complete, so a thread that later reads true through
            // isInitialized also sees the filled services map.
            initialized.set(true);
        } catch (Throwable e) {
        }
    }

    /**
     * 如果有多个实现类，默认获取第一个实现类的实例(注意:不是第一个添加)
     *
     * @Description 服务发现,通过接口获取对应的实现类实例
     */
    public static <T> T getService(final Class<T> cls, final Object... params) {
        // Passes a null name, so every registration of cls is instantiated before the first one is
        // returned. With several registrations, which one comes first follows the inner HashMap's
        // iteration order.
        List<T> list = getServices(cls, null, params);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 如果有多个实现类，默认获取第一个实现类的实例(注意:不是第一个添加)
     *
     * @Description 服务发现,通过接口获取对应的实现类名为name的实例
     */
    public static <T> T getServiceByName(final Class<T> cls, final String name, final Object... params) {
        // When name is non-empty this path builds at most one instance, so the first element is
        // the only one. A null or empty name behaves exactly like getService.
        List<T> list = getServices(cls, name, params);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * @param cls       指定要获取服务的接口名
     * @param name      如果为null，获取该接口在app中所有的实现类,名称不为null，获取该接口在app中指定名称的实现类
     * @param params    实现类的构造参数
     * @Description 服务发现, 通过接口获取对应的实现类实例
     */
    public static <T> List<T> getServices(final Class<T> cls, final String name, final Object... params) {
        // A null interface returns before init, so it never triggers registration.
        if (cls == null) {
            return Collections.emptyList();
        }

        // Lazy init: the first lookup registers the table if nobody called init explicitly.
        if (!isInitialized()) {
            init(classLoader);
        }

        /**
         *  如果没有正常初始化,则不处理并返回空列表
         */
        if (services == null || services.isEmpty()) {
            // Reached when no table was built, for example after a failed init; each such call has
            // already retried init just above.
            return Collections.emptyList();
        }

        /**
         * 获取该服务接口的所有实现类
         */
        Map<String, String> servicesName = services.get(cls.getName());
        // An interface absent from registerServices gives an empty list here, which getService and
        // getServiceByName turn into null.
        if (servicesName == null || servicesName.isEmpty()) {
            return Collections.emptyList();
        }

        // 缓存该服务当前需要初始化的实现类列表
        Collection<String> impls;

        // Both a null and an empty name select all registrations of the interface.
        if (name != null && name.length() != 0) {
            /**
             * name不为null，只需实例化该接口名称为name的实现类
             */
            String implPath = servicesName.get(name);
            // An unknown name gives a singleton holding null, which the loop below skips, so the
            // result is empty. Keys match exactly, case included:
            // getServiceByName(IStockModule.class, "Stock") finds nothing, because the registered
            // name is "stock".
            impls = Collections.singleton(implPath);
        } else {
            /**
             * 实例化该接口的所有实现类
             */
            impls = servicesName.values();
        }

        if (impls == null) {
            return Collections.emptyList();
        }

        // 缓存需要初始化的实现类实例
        List<T> objects = new ArrayList<>(impls.size());

        // Local copy so that every implementation built in this call uses the same loader.
        ClassLoader classLoader = ServiceLocator.classLoader;

        // Every call constructs fresh objects and nothing caches them, so two getService calls for
        // the same interface return two different instances.
        for (String implPath : impls) {
            // Skips the null produced by an unknown name and any empty registration value.
            if (implPath == null || implPath.length() <= 0) {
                continue;
            }

            // Classes that fail to load, have no usable public constructor, or throw in their
            // constructor come back null and are left out, so the list can be shorter than impls.
            T obj = createInstance(classLoader, implPath, params);
            if (obj != null) {
                objects.add(obj);
            }
        }
        return objects;
    }

    /**
     * @param cl      类加载器
     * @param path    服务的实现类路径
     * @param params  实现类的构造参数
     * @Description 通过反射创建路径是path的实现类的实例
     */
    private static <T> T createInstance(final ClassLoader cl, final String path, final Object... params) {
        // Stays null on every failure; problems are reported only through this null result.
        T instance = null;
        // With no arguments, the class's no-argument constructor is used through
        // Class.newInstance. A class without one, or whose constructor throws, yields null.
        if (params.length == 0) {
            try {
                // Loaded through the loader chosen at init, not the caller's own loader.
                Class<?> clazz = cl.loadClass(path);
                // The cast is unchecked. If the loaded class does not implement T, no error arises
                // here, and the mismatch shows up only where the caller uses the element as T.
                instance = (T) clazz.newInstance();
            } catch (Throwable e) {
            }
        } else {
            // Constructor matching is driven by the runtime classes of the arguments, not by the
            // declared types of the caller's variables.
            Class[] classes = new Class[params.length];
            for (int i = 0; i < params.length; i++) {
                // A null element has no runtime class to match against, so construction is
                // reported as failed through a null result, like other failures.
                if (params[i] == null) {
                    return null;
                }
                classes[i] = params[i].getClass();
            }
            try {
                // 1、先通过Class的getConstructors()方法找到对应的Constructor，然后再调用Constuctor的newInstance(Object[])
                Constructor<?>[] constructors = cl.loadClass(path).getConstructors();
                // Pass one compares each public constructor's parameter types with the argument
                // classes as they are, which means wrapper types for boxed numbers. The loop stops
                // at the first match, so when several constructors fit, only the first matching
                // one in the getConstructors array is invoked.
                for (Constructor<?> constructor : constructors) {
                    Class<?>[] parameterTypes = constructor.getParameterTypes();
                    // Arity must match exactly; constructors with a different parameter count are
                    // never considered.
                    if (classes.length == parameterTypes.length) {
                        int i = 0;
                        while (i < classes.length) {
                            // isAssignableFrom accepts subclasses and implemented interfaces, so a
                            // constructor declaring Object matches a String argument. A declared
                            // int does not match an Integer argument in this pass.
                            if (parameterTypes[i].isAssignableFrom(classes[i])) {
                                // Reaching the last index means every position matched. The
                                // constructor is then fetched again by its exact parameter types
                                // and invoked with the original arguments.
                                if (i == classes.length - 1) {
                                    // If this invocation throws, control leaves the whole
                                    // constructor loop for the catch below, so later constructors
                                    // are not tried in this pass.
                                    instance = (T) cl.loadClass(path).getConstructor(parameterTypes).newInstance(params);
                                    return instance;
                                }
                                i++;
                            } else {
                                // The first mismatching position rules this constructor out.
                                break;
                            }
                        }
                    }
                }
            } catch (Throwable e) {
            }
            // 2、如果方法一还是没有找到合适的Constructor，尝试把Object[]这样的具体的类型改为具体类型的原始类型
            if (instance == null) {
                // 判断改变后是否需要继续返回新的参数
                boolean recyleNewClasses = false;
                // Pass two runs only when pass one built nothing. It replaces each wrapper
                // argument class with its primitive so that constructors declared with primitives
                // can match. Example: an Integer argument starts as Integer.class; Integer.TYPE is
                // int.class, which is primitive, so the entry becomes int.class, and a constructor
                // Foo(int) now passes int.class.isAssignableFrom(int.class).
                for (int i = 0; i < params.length; i++) {
                    boolean flagType = false;
                    // 1. 如果是有这个.TYPE，
                    Class<?> clazzTemp = null;
                    try {
                        // Reads the public static TYPE field. A class without one, such as String,
                        // throws NoSuchFieldException, which leaves flagType false and the entry
                        // unchanged.
                        clazzTemp =
                                (Class<?>) classes[i].getField("TYPE").get(null);
                        if (clazzTemp != null) {
                            // Only a primitive TYPE value counts, so an argument class whose TYPE
                            // field holds some other Class is left as it is.
                            if (clazzTemp.isPrimitive()) {
                                flagType = true;
                            }
                        }
                    } catch (Throwable e) {
                        flagType = false;
                    }
                    if (flagType) {
                        // 2. 初步判断是基本类型变更
                        try {
                            classes[i] = clazzTemp;
                        } catch (Throwable e) {
                        }
                        // Marks that at least one entry changed; without any change, pass two
                        // would only repeat pass one.
                        recyleNewClasses = true;
                    }
                }
                // Every wrapper entry is converted together, so a constructor that needs a
                // primitive at one position and the wrapper type at another fits neither pass. For
                // (Integer, Integer) arguments, Foo(int, Integer) fails in pass one at index 0,
                // and fails here at index 1 because Integer.class.isAssignableFrom(int.class) is
                // false.
                if (recyleNewClasses) {
                    try {
                        // 根据新的参数类型去查找
                        Constructor<?>[] constructors = cl.loadClass(path).getConstructors();
                        for (Constructor<?> constructor : constructors) {
                            Class<?>[] parameterTypes = constructor.getParameterTypes();
                            if (classes.length == parameterTypes.length) {
                                int i = 0;
                                while (i < classes.length) {
                                    // Same matching rule as pass one, now against the
                                    // primitive-adjusted classes; arguments that had no primitive
                                    // form keep their original class.
                                    if (parameterTypes[i].isAssignableFrom(classes[i])) {
                                        if (i == classes.length - 1) {
                                            // The original boxed arguments are passed, and
                                            // reflective invocation unboxes them for primitive
                                            // parameters, so an Integer 5 reaches an int parameter
                                            // as 5.
                                            instance = (T) cl.loadClass(path).getConstructor(parameterTypes).newInstance(params);
                                            return instance;
                                        }
                                        i++;
                                    } else {
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Throwable e) {
                    }
                }
            }
        }
        // Null when neither pass found and successfully invoked a matching constructor.
        return instance;
    }

    /**
     * Builds the whole table from fixed strings without loading any class. A misspelled or missing
     * class name therefore surfaces only later, as an absent instance in getServices.
     */
    private static void registerServices() {

        // A new ConcurrentHashMap replaces any earlier table, so re-registration never mixes old
        // and new entries.
        services = new ConcurrentHashMap<>();

        // Reused variable. Each block assigns a fresh HashMap before filling it, so no two
        // interfaces share an inner map, and this method never touches an inner map again after
        // storing it.
        Map<String, String> impls0x = null;
        // com.sankuai.ng.account.common.interfaces.IAccountLogoutModule
        impls0x = new HashMap<>();
        // Each inner map pairs a registration name, which getServiceByName matches exactly, with
        // the fully qualified class name that createInstance loads.
        impls0x.put("waiter_account_logout", "com.sankuai.ng.account.waiter.pad.service.AccountLogoutModule");
        // The outer key must equal Class.getName of the interface later passed to getServices. For
        // a nested interface, that is the binary name containing a dollar sign, not the dotted
        // source name.
        services.put("com.sankuai.ng.account.common.interfaces.IAccountLogoutModule", impls0x);
        // com.sankuai.ng.account.common.interfaces.IAccountModule
        impls0x = new HashMap<>();
        impls0x.put("waiter_account", "com.sankuai.ng.account.waiter.pad.service.AccountModule");
        services.put("com.sankuai.ng.account.common.interfaces.IAccountModule", impls0x);
        // com.sankuai.ng.account.common.interfaces.IAccountServiceControlModule
        impls0x = new HashMap<>();
        impls0x.put("waiter_account_service_control", "com.sankuai.ng.account.waiter.service.AccountServiceControlModule");
        services.put("com.sankuai.ng.account.common.interfaces.IAccountServiceControlModule", impls0x);
        // com.sankuai.ng.account.common.interfaces.IEpassportParamsModule
        impls0x = new HashMap<>();
        impls0x.put("epassport_params", "com.sankuai.ng.account.waiter.pad.service.EpassportParamsModule");
        services.put("com.sankuai.ng.account.common.interfaces.IEpassportParamsModule", impls0x);
        // com.sankuai.ng.account.common.interfaces.IWaiterAccountLoginModule
        impls0x = new HashMap<>();
        impls0x.put("pad_account_login", "com.sankuai.ng.account.waiter.pad.service.WaiterAccountLoginModule");
        services.put("com.sankuai.ng.account.common.interfaces.IWaiterAccountLoginModule", impls0x);
        // com.sankuai.ng.account.common.interfaces.IWaiterTestEnvModule
        impls0x = new HashMap<>();
        impls0x.put("waiter_test_env_water_mask", "com.sankuai.ng.account.waiter.service.WaiterTestEnvModule");
        services.put("com.sankuai.ng.account.common.interfaces.IWaiterTestEnvModule", impls0x);
        // com.sankuai.ng.account.common.interfaces.IXMConfigProviderModule
        impls0x = new HashMap<>();
        impls0x.put("waiter_xm_config_provider", "com.sankuai.ng.account.waiter.service.XMConfigProviderModule");
        services.put("com.sankuai.ng.account.common.interfaces.IXMConfigProviderModule", impls0x);
        // com.sankuai.ng.account.waiter.service.IAccountAdapter
        impls0x = new HashMap<>();
        impls0x.put("waiter_account_adapter", "com.sankuai.ng.account.waiter.pad.service.AccountAdapter");
        services.put("com.sankuai.ng.account.waiter.service.IAccountAdapter", impls0x);
        // com.sankuai.ng.business.callnumber.ICallNumberRouterService
        impls0x = new HashMap<>();
        impls0x.put("CallNumberRouterService", "com.sankuai.ng.business.callnumber.setting.CfnCallNumberRouterServiceIml");
        services.put("com.sankuai.ng.business.callnumber.ICallNumberRouterService", impls0x);
        // com.sankuai.ng.business.callnumber.ICallNumberService
        impls0x = new HashMap<>();
        impls0x.put("CallNumberService", "com.sankuai.ng.business.callnumber.service.CallNumberService");
        services.put("com.sankuai.ng.business.callnumber.ICallNumberService", impls0x);
        // com.sankuai.ng.business.callnumber.call.service.ICallNumberDialogService
        impls0x = new HashMap<>();
        impls0x.put("callnumber_dialog", "com.sankuai.ng.business.callnumber.call.service.CallNumberDialogService");
        services.put("com.sankuai.ng.business.callnumber.call.service.ICallNumberDialogService", impls0x);
        // com.sankuai.ng.business.callnumber.config.ICfnConfigService
        impls0x = new HashMap<>();
        impls0x.put("CfnConfigService", "com.sankuai.ng.business.callnumber.config.CfnConfigService");
        services.put("com.sankuai.ng.business.callnumber.config.ICfnConfigService", impls0x);
        // com.sankuai.ng.business.callnumber.config.ICfnSettingProvider
        impls0x = new HashMap<>();
        impls0x.put("cfnSettingProvider", "com.sankuai.ng.business.callnumber.config.CfnSettingProvider");
        services.put("com.sankuai.ng.business.callnumber.config.ICfnSettingProvider", impls0x);
        // com.sankuai.ng.business.callnumber.provider.IOrderProvider
        impls0x = new HashMap<>();
        impls0x.put("orderProvider", "com.sankuai.ng.business.callnumber.provider.OrderProvider");
        services.put("com.sankuai.ng.business.callnumber.provider.IOrderProvider", impls0x);
        // com.sankuai.ng.business.common.service.IAppModeService
        impls0x = new HashMap<>();
        impls0x.put("appModeService", "com.sankuai.ng.business.common.pad.IAppModeServiceImpl");
        services.put("com.sankuai.ng.business.common.service.IAppModeService", impls0x);
        // com.sankuai.ng.business.common.update.ICheckUpdateCallback
        impls0x = new HashMap<>();
        impls0x.put("CHECK_UPDATE_CALLBACK", "com.sankuai.ng.business.common.update.AppCheckUpdateCallback");
        services.put("com.sankuai.ng.business.common.update.ICheckUpdateCallback", impls0x);
        // com.sankuai.ng.business.dailysettlement.services.IDailyModuleService
        impls0x = new HashMap<>();
        impls0x.put("daily-settlement", "com.sankuai.ng.business.dailysettlement.ui.module.DailyModuleServiceImpl");
        services.put("com.sankuai.ng.business.dailysettlement.services.IDailyModuleService", impls0x);
        // com.sankuai.ng.business.deal.host.common.interfaces.IDealHostModule
        impls0x = new HashMap<>();
        impls0x.put("host", "com.sankuai.ng.business.deal.host.DealHostModuleImpl");
        services.put("com.sankuai.ng.business.deal.host.common.interfaces.IDealHostModule", impls0x);
        // com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService
        impls0x = new HashMap<>();
        impls0x.put("DiscountCheckService", "com.sankuai.ng.business.discount.mobile.pad.DiscountCheckServiceImpl");
        services.put("com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService", impls0x);
        // com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService
        impls0x = new HashMap<>();
        impls0x.put("IDiscountModuleService", "com.sankuai.ng.business.discount.mobile.pad.DiscountModuleServiceImpl");
        services.put("com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService", impls0x);
        // com.sankuai.ng.business.goods.common.interfaces.IGoodsMemberProvider
        impls0x = new HashMap<>();
        impls0x.put("MobileGoodsMemberProviderImpl", "com.sankuai.ng.business.goods.mobile.MobileGoodsMemberProviderImpl");
        services.put("com.sankuai.ng.business.goods.common.interfaces.IGoodsMemberProvider", impls0x);
        // com.sankuai.ng.business.goods.common.interfaces.IGoodsMenuModule
        impls0x = new HashMap<>();
        impls0x.put("goods", "com.sankuai.ng.business.goods.model.module.GoodsMenuModule");
        services.put("com.sankuai.ng.business.goods.common.interfaces.IGoodsMenuModule", impls0x);
        // com.sankuai.ng.business.goods.common.interfaces.IGoodsMenuService
        impls0x = new HashMap<>();
        impls0x.put("GoodsMenuServiceImpl", "com.sankuai.ng.business.serviceimpl.GoodsMenuServiceImpl");
        services.put("com.sankuai.ng.business.goods.common.interfaces.IGoodsMenuService", impls0x);
        // com.sankuai.ng.business.goods.common.interfaces.IGoodsPadService
        impls0x = new HashMap<>();
        impls0x.put("goods-pad-service", "com.sankuai.ng.business.goods.pad.welcome.GoodsPadServiceImpl");
        services.put("com.sankuai.ng.business.goods.common.interfaces.IGoodsPadService", impls0x);
        // com.sankuai.ng.business.goods.common.interfaces.IGoodsPadServiceModule
        impls0x = new HashMap<>();
        impls0x.put("goods-pad", "com.sankuai.ng.business.goods.pad.base.GoodsPadServiceModule");
        services.put("com.sankuai.ng.business.goods.common.interfaces.IGoodsPadServiceModule", impls0x);
        // com.sankuai.ng.business.goods.interfaces.IGoodsMemberService
        impls0x = new HashMap<>();
        impls0x.put("MobileGoodsMemberServiceImpl", "com.sankuai.ng.business.goods.mobile.MobileGoodsMemberServiceImpl");
        services.put("com.sankuai.ng.business.goods.interfaces.IGoodsMemberService", impls0x);
        // com.sankuai.ng.business.mobile.member.common.manager.component.IMemberManagerComponent
        impls0x = new HashMap<>();
        impls0x.put("member-manager", "com.sankuai.ng.business.mobile.member.manager.ui.component.MemberManagerComponentImpl");
        services.put("com.sankuai.ng.business.mobile.member.common.manager.component.IMemberManagerComponent", impls0x);
        // com.sankuai.ng.business.mobile.member.common.pay.IMemberComponent
        impls0x = new HashMap<>();
        impls0x.put("member-pay", "com.sankuai.ng.business.mobile.member.pay.componentimpl.IMemberComponentImpl");
        services.put("com.sankuai.ng.business.mobile.member.common.pay.IMemberComponent", impls0x);
        // com.sankuai.ng.business.mobile.member.common.ui.manager.component.IMemberManagerUIComponent
        impls0x = new HashMap<>();
        impls0x.put("member-manager-ui", "com.sankuai.ng.business.mobile.member.manager.ui.component.MemberManagerUIComponentImpl");
        services.put("com.sankuai.ng.business.mobile.member.common.ui.manager.component.IMemberManagerUIComponent", impls0x);
        // com.sankuai.ng.business.mobile.member.pay.command.interfaces.IViewService
        impls0x = new HashMap<>();
        impls0x.put("member-view", "com.sankuai.ng.business.mobile.member.pay.ui.component.ViewServiceImpl");
        services.put("com.sankuai.ng.business.mobile.member.pay.command.interfaces.IViewService", impls0x);
        // com.sankuai.ng.business.mobile.member.pay.common.ui.IMemberPayUIComponent
        impls0x = new HashMap<>();
        impls0x.put("member-pay-ui", "com.sankuai.ng.business.mobile.member.pay.ui.component.login.MemberPayUIComponentImpl");
        services.put("com.sankuai.ng.business.mobile.member.pay.common.ui.IMemberPayUIComponent", impls0x);
        // com.sankuai.ng.business.permission.role.interfaces.IPermissionRoleFlowSPI
        impls0x = new HashMap<>();
        impls0x.put("permission-flow-role", "com.sankuai.ng.business.permission.role.PermissionRoleFlow");
        services.put("com.sankuai.ng.business.permission.role.interfaces.IPermissionRoleFlowSPI", impls0x);
        // com.sankuai.ng.business.permission.role.interfaces.IPermissionRoleViewSPI
        impls0x = new HashMap<>();
        impls0x.put("permission-role", "com.sankuai.ng.business.permission.role.PermissionService");
        services.put("com.sankuai.ng.business.permission.role.interfaces.IPermissionRoleViewSPI", impls0x);
        // com.sankuai.ng.business.rms.gesture.IGestureInterface
        impls0x = new HashMap<>();
        impls0x.put("GestureInterfaceImpl", "com.sankuai.ng.business.monitor.rms.gesture.GestureInterfaceImpl");
        services.put("com.sankuai.ng.business.rms.gesture.IGestureInterface", impls0x);
        // com.sankuai.ng.business.setting.com.interfaces.autologin.ISettingAutoLoginService
        impls0x = new HashMap<>();
        impls0x.put("SETTING_AUTO_LOGIN_CONFIG_SERVICE", "com.sankuai.ng.business.setting.services.SettingAutoLoginService");
        services.put("com.sankuai.ng.business.setting.com.interfaces.autologin.ISettingAutoLoginService", impls0x);
        // com.sankuai.ng.business.setting.com.interfaces.slave.ISettingSlavePosService
        impls0x = new HashMap<>();
        impls0x.put("SETTING_SLAVE_POS_CONFIG_SERVICE", "com.sankuai.ng.business.setting.services.SlavePosSettingService");
        services.put("com.sankuai.ng.business.setting.com.interfaces.slave.ISettingSlavePosService", impls0x);
        // com.sankuai.ng.business.setting.common.interfaces.backup.IBackupService
        impls0x = new HashMap<>();
        impls0x.put("KEY_SETTING_BACK_UP_SERVICE", "com.sankuai.ng.business.setting.services.BackupService");
        services.put("com.sankuai.ng.business.setting.common.interfaces.backup.IBackupService", impls0x);
        // com.sankuai.ng.business.setting.common.interfaces.backup.IRestoreService
        impls0x = new HashMap<>();
        impls0x.put("KEY_SETTING_RESTORE_SERVICE", "com.sankuai.ng.business.setting.services.RestoreService");
        services.put("com.sankuai.ng.business.setting.common.interfaces.backup.IRestoreService", impls0x);
        // com.sankuai.ng.business.setting.common.interfaces.backup.module.ISettingBackupConfigService
        impls0x = new HashMap<>();
        impls0x.put("SETTING_BACKUP_CONFIG_SERVICE", "com.sankuai.ng.business.setting.services.SettingBackupConfigService");
        services.put("com.sankuai.ng.business.setting.common.interfaces.backup.module.ISettingBackupConfigService", impls0x);
        // com.sankuai.ng.business.setting.common.interfaces.backup.module.ISettingConfigSwitchService
        impls0x = new HashMap<>();
        // The registration name need not resemble the interface or the implementation:
        // getServiceByName(ISettingConfigSwitchService.class, "TABLE_CONFIG_SERVICE") is the
        // lookup that reaches this entry.
        impls0x.put("TABLE_CONFIG_SERVICE", "com.sankuai.ng.service.SettingService");
        services.put("com.sankuai.ng.business.setting.common.interfaces.backup.module.ISettingConfigSwitchService", impls0x);
        // com.sankuai.ng.business.setting.common.interfaces.callformeal.ISettingCallForMealService
        impls0x = new HashMap<>();
        impls0x.put("KEY_SETTING_CALL_FOR_MEAL_SERVICE", "com.sankuai.ng.business.setting.services.SettingCallForMealService");
        services.put("com.sankuai.ng.business.setting.common.interfaces.callformeal.ISettingCallForMealService", impls0x);
        // com.sankuai.ng.business.setting.common.interfaces.customershow.ICustomerShowService
        impls0x = new HashMap<>();
        impls0x.put("KEY_CUSTOMER_SHOW_SERVICE", "com.sankuai.ng.business.setting.services.CustomerShowService");
        services.put("com.sankuai.ng.business.setting.common.interfaces.customershow.ICustomerShowService", impls0x);
        // com.sankuai.ng.business.setting.common.interfaces.keyboard.ISettingKeyBoardConfigService
        impls0x = new HashMap<>();
        impls0x.put("SETTING_KEYBOARD_CONFIG_SERVICE", "com.sankuai.ng.business.setting.biz.pos.keyboard.SettingKeyBoardConfigService");
        services.put("com.sankuai.ng.business.setting.common.interfaces.keyboard.ISettingKeyBoardConfigService", impls0x);
        // com.sankuai.ng.business.setting.common.interfaces.lockscreen.ISettingLockScreenConfigService
        impls0x = new HashMap<>();
        impls0x.put("KEY_SETTING_LOCK_SCREEN_SERVICE", "com.sankuai.ng.business.setting.services.SettingLockScreenConfigService");
        services.put("com.sankuai.ng.business.setting.common.interfaces.lockscreen.ISettingLockScreenConfigService", impls0x);
        // com.sankuai.ng.business.setting.common.interfaces.payment.ISettingOfflineVoucherConfigService
        impls0x = new HashMap<>();
        impls0x.put("ISettingOfflineVoucherConfigService", "com.sankuai.ng.business.setting.services.SettingOfflineVoucherConfigService");
        services.put("com.sankuai.ng.business.setting.common.interfaces.payment.ISettingOfflineVoucherConfigService", impls0x);
        // com.sankuai.ng.business.setting.common.interfaces.payment.ISettingPaymentTypeService
        impls0x = new HashMap<>();
        impls0x.put("KEY_SETTING_PAYMENT_TYPE_SERVICE", "com.sankuai.ng.business.setting.services.SettingPaymentTypeService");
        services.put("com.sankuai.ng.business.setting.common.interfaces.payment.ISettingPaymentTypeService", impls0x);
        // com.sankuai.ng.business.setting.common.interfaces.scale.ISettingEScaleService
        impls0x = new HashMap<>();
        impls0x.put("KEY_SETTING_E_SCALE_SERVICE", "com.sankuai.ng.business.setting.services.SettingEScaleService");
        services.put("com.sankuai.ng.business.setting.common.interfaces.scale.ISettingEScaleService", impls0x);
        // com.sankuai.ng.business.setting.common.interfaces.scalelabel.IEScaleLabelConfigService
        impls0x = new HashMap<>();
        impls0x.put("KEY_SETTING_E_SCALE_LABEL_CONFIG_SERVICE", "com.sankuai.ng.business.setting.services.EScaleLabelConfigService");
        services.put("com.sankuai.ng.business.setting.common.interfaces.scalelabel.IEScaleLabelConfigService", impls0x);
        // com.sankuai.ng.business.setting.common.interfaces.screen.ISettingSecondaryScreenConfigService
        impls0x = new HashMap<>();
        impls0x.put("SETTING_SECONDARY_SCREEN_CONFIG_SERVICE", "com.sankuai.ng.business.setting.services.SettingSecondaryScreenConfigService");
        services.put("com.sankuai.ng.business.setting.common.interfaces.screen.ISettingSecondaryScreenConfigService", impls0x);
        // com.sankuai.ng.business.setting.common.interfaces.smartplate.ISettingSmartPlateService
        impls0x = new HashMap<>();
        impls0x.put("KEY_SETTING_SMART_PLATE_SERVICE", "com.sankuai.ng.business.setting.services.SettingSmartPlateService");
        services.put("com.sankuai.ng.business.setting.common.interfaces.smartplate.ISettingSmartPlateService", impls0x);
        // com.sankuai.ng.business.setting.common.interfaces.smartpos.ISmartPosConfigService
        impls0x = new HashMap<>();
        impls0x.put("KEY_SETTING_SMART_POS_CONFIG_SERVICE", "com.sankuai.ng.business.setting.services.SettingsSmartPosConfigService");
        services.put("com.sankuai.ng.business.setting.common.interfaces.smartpos.ISmartPosConfigService", impls0x);
        // com.sankuai.ng.business.setting.common.interfaces.voice.ISettingVoiceConfigService
        impls0x = new HashMap<>();
        impls0x.put("KEY_SETTING_VOICE_CONFIG_SERVICE", "com.sankuai.ng.business.setting.services.SettingVoiceConfigService");
        services.put("com.sankuai.ng.business.setting.common.interfaces.voice.ISettingVoiceConfigService", impls0x);
        // com.sankuai.ng.business.setting.common.interfaces.waiter.payment.ISettingMobilePaymentTypeService
        impls0x = new HashMap<>();
        impls0x.put("KEY_SETTING_MOBILE_PAYMENT_TYPE_SERVICE", "com.sankuai.ng.business.setting.ui.mobile.biz.payment.quick.SettingMobilePaymentTypeService");
        services.put("com.sankuai.ng.business.setting.common.interfaces.waiter.payment.ISettingMobilePaymentTypeService", impls0x);
        // com.sankuai.ng.business.setting.ui.mobile.backup.IMobileBackupService
        impls0x = new HashMap<>();
        impls0x.put("KEY_MOBILE_BACK_UP_SERVICE", "com.sankuai.ng.business.setting.ui.mobile.backup.MobileBackupService");
        services.put("com.sankuai.ng.business.setting.ui.mobile.backup.IMobileBackupService", impls0x);
        // com.sankuai.ng.business.setting.ui.mobile.common.VoiceServiceSettings
        impls0x = new HashMap<>();
        impls0x.put("KEY_SETTING_COMMON_VOICE_SERVICE", "com.sankuai.ng.business.setting.ui.mobile.common.MobileVoiceServiceSettings");
        services.put("com.sankuai.ng.business.setting.ui.mobile.common.VoiceServiceSettings", impls0x);
        // com.sankuai.ng.business.setting.ui.mobile.restore.IMobileRestoreService
        impls0x = new HashMap<>();
        impls0x.put("KEY_SETTING_MOBILE_RESTORE_SERVICE", "com.sankuai.ng.business.setting.ui.mobile.restore.MobileRestoreService");
        services.put("com.sankuai.ng.business.setting.ui.mobile.restore.IMobileRestoreService", impls0x);
        // com.sankuai.ng.business.shoppingcart.mobile.common.init.IDialogLoaderInit
        impls0x = new HashMap<>();
        impls0x.put("IDialogLoaderInit", "com.sankuai.ng.business.shoppingcart.pad.dialog.DialogLoaderInit");
        services.put("com.sankuai.ng.business.shoppingcart.mobile.common.init.IDialogLoaderInit", impls0x);
        // com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOperationCommonService
        impls0x = new HashMap<>();
        impls0x.put("operationCommonService", "com.sankuai.ng.business.shoppingcart.mobile.OperationCommonService");
        services.put("com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOperationCommonService", impls0x);
        // com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderCommonService
        impls0x = new HashMap<>();
        impls0x.put("orderCommonService", "com.sankuai.ng.business.shoppingcart.pad.OrderCommonService");
        services.put("com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderCommonService", impls0x);
        // com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderFlowService
        impls0x = new HashMap<>();
        impls0x.put("orderFlow", "com.sankuai.ng.business.shoppingcart.pad.OrderFlowService");
        services.put("com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderFlowService", impls0x);
        // com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IPickGoodsService
        impls0x = new HashMap<>();
        impls0x.put("pickService", "com.sankuai.ng.business.shoppingcart.pad.PickGoodsServiceImpl");
        services.put("com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IPickGoodsService", impls0x);
        // com.sankuai.ng.business.stock.common.interfaces.IStockModule
        impls0x = new HashMap<>();
        impls0x.put("stock", "com.sankuai.ng.business.stock.mobile.StockModuleImpl");
        services.put("com.sankuai.ng.business.stock.common.interfaces.IStockModule", impls0x);
        // com.sankuai.ng.business.table.common.ITableComponentWaiter
        impls0x = new HashMap<>();
        impls0x.put("iTableComponentWaiter", "com.sankuai.ng.mobile.table.component.TableComponentMobileImpl");
        services.put("com.sankuai.ng.business.table.common.ITableComponentWaiter", impls0x);
        // com.sankuai.ng.checkout.mobile.service.IPayTypesService
        impls0x = new HashMap<>();
        impls0x.put("PayTypeService", "com.sankuai.ng.checkout.pad.service.PayTypesServiceImpl");
        services.put("com.sankuai.ng.checkout.mobile.service.IPayTypesService", impls0x);
        // com.sankuai.ng.checkout.service.common.ICkCommonMobileService
        impls0x = new HashMap<>();
        impls0x.put("ICkCommonMobileService", "com.sankuai.ng.checkout.mobile.ICkCommonMobileServiceImpl");
        services.put("com.sankuai.ng.checkout.service.common.ICkCommonMobileService", impls0x);
        // com.sankuai.ng.checkout.service.common.ICkMobileSelfService
        impls0x = new HashMap<>();
        impls0x.put("ICkMobileSelfService", "com.sankuai.ng.checkout.pad.service.ICkMobileSelfServiceImpl");
        services.put("com.sankuai.ng.checkout.service.common.ICkMobileSelfService", impls0x);
        // com.sankuai.ng.common.download.IDownloadListener
        impls0x = new HashMap<>();
        // An implementation may sit in a different package from its interface. Called without
        // params, getServices builds it only if it has a public no-argument constructor; otherwise
        // the params given must fit one of its public constructors.
        impls0x.put("DOWNLOAD_COMPLETE_CALLBACK", "com.sankuai.ng.business.common.update.UpdateDialog");
        services.put("com.sankuai.ng.common.download.IDownloadListener", impls0x);
        // com.sankuai.ng.common.network.IConfigProvider
        impls0x = new HashMap<>();
        impls0x.put("CHECK_UPDATE_CONFIG_PROVIDER", "com.sankuai.ng.business.common.update.AppCheckUpdateConfigProvider");
        services.put("com.sankuai.ng.common.network.IConfigProvider", impls0x);
        // com.sankuai.ng.component.permission.interfaces.IPermissionViewSPI
        impls0x = new HashMap<>();
        impls0x.put("permission", "com.sankuai.ng.component.permission.WaiterAndroidPermissionService");
        services.put("com.sankuai.ng.component.permission.interfaces.IPermissionViewSPI", impls0x);
        // com.sankuai.ng.config.interfaces.IConfigSPI
        impls0x = new HashMap<>();
        impls0x.put("config-init", "com.sankuai.ng.config.WaiterConfigSPI");
        services.put("com.sankuai.ng.config.interfaces.IConfigSPI", impls0x);
        // com.sankuai.ng.config.interfaces.IConfigService
        impls0x = new HashMap<>();
        impls0x.put("config", "com.sankuai.ng.config.impl.ConfigService");
        services.put("com.sankuai.ng.config.interfaces.IConfigService", impls0x);
        // com.sankuai.ng.config.interfaces.IConfigSyncService
        impls0x = new HashMap<>();
        impls0x.put("config-sync", "com.sankuai.ng.config.ConfigSyncService");
        services.put("com.sankuai.ng.config.interfaces.IConfigSyncService", impls0x);
        // com.sankuai.ng.config.interfaces.IConfigSyncServiceWaiter
        impls0x = new HashMap<>();
        impls0x.put("config-sync-waiter", "com.sankuai.ng.config.ConfigSyncServiceWaiter");
        services.put("com.sankuai.ng.config.interfaces.IConfigSyncServiceWaiter", impls0x);
        // com.sankuai.ng.deal.common.sdk.goodsOperationLog.operation.OperationFactory
        impls0x = new HashMap<>();
        impls0x.put("operationFactory", "com.sankuai.ng.deal.common.sdk.goodsOperationLog.operation.OperationFactoryImpl");
        services.put("com.sankuai.ng.deal.common.sdk.goodsOperationLog.operation.OperationFactory", impls0x);
        // com.sankuai.ng.deal.data.sdk.interfaces.IOrderMonitorService
        impls0x = new HashMap<>();
        impls0x.put("orderMonitor", "com.sankuai.ng.deal.common.sdk.monitor.OrderMonitorServiceImpl");
        services.put("com.sankuai.ng.deal.data.sdk.interfaces.IOrderMonitorService", impls0x);
        // com.sankuai.ng.permission.interfaces.IPermissionFlowSPI
        impls0x = new HashMap<>();
        impls0x.put("permission-flow", "com.sankuai.ng.permission.PermissionFlow");
        services.put("com.sankuai.ng.permission.interfaces.IPermissionFlowSPI", impls0x);
        // com.sankuai.ng.waimai.sdk.service.WmCommonService
        impls0x = new HashMap<>();
        impls0x.put("wmCommonService", "com.sankuai.ng.waimai.sdk.service.WmCommonServiceImpl");
        services.put("com.sankuai.ng.waimai.sdk.service.WmCommonService", impls0x);
        // com.sankuai.ng.waiter.business.ordertaking.common.IOrderTakingComponent
        impls0x = new HashMap<>();
        // Adding a service means adding another block like this one. A second put into the same
        // inner map would leave the choice made by getService to HashMap iteration order, not to
        // position in this method.
        impls0x.put("order_taking_common", "com.sankuai.ng.waiter.ordertaking.OrderTakingComponent");
        services.put("com.sankuai.ng.waiter.business.ordertaking.common.IOrderTakingComponent", impls0x);

    }
}
