/*
 * 【替身】React Native 运行时（JS 引擎与桥）的替身：启动时向各 ReactPackage 要原生模块，按模块名登记；
 * JS 侧的调用由 callSync / call 代替：按方法名找到模块上标了 @ReactMethod 的方法，用给定参数反射调用。
 * 同步方法（isBlockingSynchronousMethod）直接交回返回值，异步方法的结果走参数里的 Promise。
 */
package com.facebook.react.standin;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ReactInstance {

    private final Map<String, NativeModule> modules = new HashMap<>();

    public ReactInstance(ReactApplicationContext context, ReactPackage... packages) {
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                modules.put(module.getName(), module);
            }
        }
    }

    public Object callSync(String moduleName, String methodName, Object... args) {
        return invoke(moduleName, methodName, true, args);
    }

    public void call(String moduleName, String methodName, Object... args) {
        invoke(moduleName, methodName, false, args);
    }

    private Object invoke(String moduleName, String methodName, boolean sync, Object[] args) {
        NativeModule module = modules.get(moduleName);
        if (module == null) {
            throw new IllegalArgumentException("no native module " + moduleName);
        }
        // Picks the first public method whose name, sync flag and argument count match, passing
        // args unconverted; React Native instead rejects overloaded method names and converts
        // JavaScript values to the parameter types.
        for (Method method : module.getClass().getMethods()) {
            ReactMethod reactMethod = method.getAnnotation(ReactMethod.class);
            if (reactMethod != null && method.getName().equals(methodName)
                    && reactMethod.isBlockingSynchronousMethod() == sync
                    && method.getParameterTypes().length == args.length) {
                try {
                    return method.invoke(module, args);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        }
        throw new IllegalArgumentException("no @ReactMethod " + moduleName + "." + methodName);
    }
}
