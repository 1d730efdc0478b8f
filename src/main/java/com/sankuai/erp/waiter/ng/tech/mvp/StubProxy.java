/*
 * Builds a java.lang.reflect.Proxy for an interface whose methods all return the default value of
 * their return type: false for boolean, zero for the other primitives, and null otherwise. Both
 * createStub and the handler first check PatchProxy and return its dispatched result when
 * isSupport is true. One shared stateless handler serves every stub.
 */
package com.sankuai.erp.waiter.ng.tech.mvp;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 用于生成接口的空实现，方法均返回默认值
 */
public final class StubProxy {

    public static ChangeQuickRedirect changeQuickRedirect;

    public StubProxy() {
    }

    /**
     * Holds no state, so one instance is reused by every stub createStub builds.
     */
    private static final InvocationHandler HANDLER = new NullReturnHandler();

    @SuppressWarnings("unchecked")
    public static <T> T createStub(Class<T> cls) {
        // When PatchProxy.isSupport returns true, the result of PatchProxy.accessDispatch is
        // returned and no proxy is built.
        if (PatchProxy.isSupport(new Object[]{cls}, null, changeQuickRedirect, true, "b25bd9212e476181322cabb0d5b24c98", 4611686018427387904L, new Class[]{Class.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{cls}, null, changeQuickRedirect, true, "b25bd9212e476181322cabb0d5b24c98", new Class[]{Class.class}, Object.class);
        }
        // cls must be an interface, since Proxy.newProxyInstance throws IllegalArgumentException
        // for a class; the proxy is defined in cls's own class loader.
        return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, HANDLER);
    }

    /**
     * 通过该类实现对空函数的空实现
     */
    private static class NullReturnHandler implements InvocationHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        private NullReturnHandler() {
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (PatchProxy.isSupport(new Object[]{proxy, method, args}, this, changeQuickRedirect, false, "b9df8baf36deac5fb24ce9dbd2840961", 4611686018427387904L, new Class[]{Object.class, Method.class, Object[].class}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{proxy, method, args}, this, changeQuickRedirect, false, "b9df8baf36deac5fb24ce9dbd2840961", new Class[]{Object.class, Method.class, Object[].class}, Object.class);
            }
            // Primitive return types need a boxed value because a proxy that returns null for a
            // primitive throws NullPointerException on unboxing. Object methods are routed here
            // too, so on a stub hashCode() gives 0, equals() gives false and toString() gives
            // null.
            final Class<?> returnType = method.getReturnType();

            if (returnType == boolean.class) {
                return false;
            } else if (returnType == int.class) {
                return 0;
            } else if (returnType == short.class) {
                return (short) 0;
            } else if (returnType == char.class) {
                return (char) 0;
            } else if (returnType == byte.class) {
                return (byte) 0;
            } else if (returnType == long.class) {
                return 0L;
            } else if (returnType == float.class) {
                return 0.0F;
            } else if (returnType == double.class) {
                return 0.0d;
            }
            // Reached for void, object, array and wrapper return types; a method returning Integer
            // therefore gets null, not 0.
            return null;
        }
    }
}
