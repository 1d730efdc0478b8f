/*
 * Small null-tolerant helpers for reflective lookup code. They compare array lengths, turn call
 * arguments into their runtime classes, substitute shared empty arrays for null, collect every
 * interface a class implements, and log throwables through LoganLogger. ClassMatchUtils uses
 * hasMatchingLength and EMPTY_CLASSES for its array checks. Each method first offers the call to
 * PatchProxy through changeQuickRedirect.
 */
package com.sankuai.erp.waiter.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * @desc 反射工具类
 */
public class ReflectUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero-length arrays have no elements to change, so a single instance can be returned to every
     * caller.
     */
    public static final Object[] EMPTY_ARGS = new Object[0];
    public static final Class<?>[] EMPTY_CLASSES = new Class[0];

    /**
     * 判断两个数组长度是否一致（null 与空数组视为一致）
     * @param methodTypes 方法参数
     * @param argsClasses 方法对应入参
     */
    public static boolean hasMatchingLength(Object[] methodTypes, Object[] argsClasses) {
        if (PatchProxy.isSupport(new Object[]{methodTypes, argsClasses}, null, changeQuickRedirect, true, "d4b5463e1df767fb64e3aac7b38564fd", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{methodTypes, argsClasses}, null, changeQuickRedirect, true, "d4b5463e1df767fb64e3aac7b38564fd");
        }
        // Null and empty are treated alike: null vs [] gives true, null vs null true, null vs
        // [String] false, and [a, b] vs [c] false.
        return !((null == methodTypes && null != argsClasses && argsClasses.length > 0)
                || (null == argsClasses && null != methodTypes && methodTypes.length > 0)
                || (null != methodTypes && null != argsClasses && methodTypes.length != argsClasses.length));
    }

    public static Class<?>[] getArgTypes(Object... args) {
        if (PatchProxy.isSupport(new Object[]{args}, null, changeQuickRedirect, true, "e91283db2dcc8326cf93d104a9b83ce3", 4611686018427387904L)) {
            return (Class<?>[]) PatchProxy.accessDispatch(new Object[]{args}, null, changeQuickRedirect, true, "e91283db2dcc8326cf93d104a9b83ce3");
        }
        // A null array yields null, unlike an empty array, which yields EMPTY_CLASSES.
        if (null == args)
            return null;

        if (args.length == 0)
            return EMPTY_CLASSES;

        final Class<?>[] argClasses = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            // Uses each argument's runtime class, so an int passed through varargs appears as
            // Integer.class and relies on autoboxing in ClassMatchUtils.isAssignable to match an
            // int parameter. A null argument leaves a null slot, which matches any reference
            // parameter.
            argClasses[i] = null == (args[i]) ? null : args[i].getClass();
        }
        return argClasses;
    }

    public static Class<?>[] nullToEmptyTypes(Class<?>[] types) {
        if (PatchProxy.isSupport(new Object[]{types}, null, changeQuickRedirect, true, "6d7f40760d17a4220327dbdc12983fc7", 4611686018427387904L)) {
            return (Class<?>[]) PatchProxy.accessDispatch(new Object[]{types}, null, changeQuickRedirect, true, "6d7f40760d17a4220327dbdc12983fc7");
        }
        // Non-null empty arrays are also replaced by the shared constant, so every empty result is
        // the same instance.
        return (types == null || types.length == 0) ? EMPTY_CLASSES : types;
    }

    public static Object[] nullToEmptyArray(Object[] array) {
        if (PatchProxy.isSupport(new Object[]{array}, null, changeQuickRedirect, true, "1747017ae8ba6f39a9f83f2224e2c067", 4611686018427387904L)) {
            return (Object[]) PatchProxy.accessDispatch(new Object[]{array}, null, changeQuickRedirect, true, "1747017ae8ba6f39a9f83f2224e2c067");
        }
        return (array == null || array.length == 0) ? EMPTY_ARGS : array;
    }

    public static List<Class<?>> getAllInterfaces(Class<?> clazz) {
        if (PatchProxy.isSupport(new Object[]{clazz}, null, changeQuickRedirect, true, "1d2efe7cb74f2641c3e8abbb68597ba6", 4611686018427387904L)) {
            return (List<Class<?>>) PatchProxy.accessDispatch(new Object[]{clazz}, null, changeQuickRedirect, true, "1d2efe7cb74f2641c3e8abbb68597ba6");
        }
        if (clazz == null)
            return null;

        // The LinkedHashSet drops interfaces reached through several paths while keeping the order
        // in which they were found for the returned list.
        LinkedHashSet<Class<?>> interfacesFound = new LinkedHashSet<Class<?>>();
        collectInterfaces(clazz, interfacesFound);

        return new ArrayList<Class<?>>(interfacesFound);
    }

    private static void collectInterfaces(Class<?> clazz, HashSet<Class<?>> interfacesFound) {
        if (PatchProxy.isSupport(new Object[]{clazz, interfacesFound}, null, changeQuickRedirect, true, "fafe84bbf1b71dcf20d4fd8d3f2315ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{clazz, interfacesFound}, null, changeQuickRedirect, true, "fafe84bbf1b71dcf20d4fd8d3f2315ff");
            return;
        }
        // Visits clazz and then each superclass; getSuperclass returns null for an interface, so
        // the loop runs once when clazz is an interface.
        while (clazz != null) {
            Class<?>[] interfaces = clazz.getInterfaces();
            for (Class<?> currentInterface : interfaces) {
                // Recursion happens only the first time an interface is added, so shared
                // superinterfaces are walked once. The resulting order is depth-first: a direct
                // interface, then its superinterfaces, then the next direct interface, then those
                // of the superclass.
                if (interfacesFound.add(currentInterface)) {
                    collectInterfaces(currentInterface, interfacesFound);
                }
            }
            clazz = clazz.getSuperclass();
        }
    }

    public static boolean isEmpty(final CharSequence cs) {
        if (PatchProxy.isSupport(new Object[]{cs}, null, changeQuickRedirect, true, "6aad6b5a0d55f5674c4593bd0819cfb8", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{cs}, null, changeQuickRedirect, true, "6aad6b5a0d55f5674c4593bd0819cfb8");
        }
        return cs == null || cs.length() == 0;
    }

    public static void logException(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "b07bc626170c7324316afea57ee09403", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "b07bc626170c7324316afea57ee09403");
            return;
        }
        // A null throwable is ignored without logging.
        if (null != throwable) {
            LoganLogger.logThrowable(throwable);
        }
    }
}
