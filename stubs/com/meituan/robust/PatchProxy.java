package com.meituan.robust;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 热修复 SDK 调用分发的替身（stand-in for the hot-patch redirect dispatcher).
 * 每个被插桩的方法先问 isSupport：只有类上装了补丁（patchRedirect 非空且支持该方法）才转发，
 * 否则执行原方法。已注册的扩展只观察调用。
 */
public class PatchProxy {

    private static final List<RobustExtension> extensions = new CopyOnWriteArrayList<>();

    public static boolean register(RobustExtension extension) {
        return extension != null && extensions.add(extension);
    }

    public static boolean isSupport(Object[] params, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                    String methodNumber, long methodValue, Class[] paramsTypes, Class returnType) {
        if (!extensions.isEmpty()) {
            RobustArguments arguments = new RobustArguments(params, current, isStatic, methodNumber, methodValue,
                    paramsTypes, returnType);
            for (RobustExtension extension : extensions) {
                // In Robust, when no patch is set, an extension that answers true takes the call
                // and accessDispatch is routed to it; here the answer is dropped, and
                // accessDispatch never reaches an extension.
                extension.isSupport(arguments);
            }
        }
        return redirect != null && redirect.isSupport(methodNumber, params);
    }

    public static boolean isSupport(Object[] params, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                    String methodNumber, long methodValue) {
        return isSupport(params, current, redirect, isStatic, methodNumber, methodValue, null, null);
    }

    public static Object accessDispatch(Object[] params, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                        String methodNumber) {
        return accessDispatch(params, current, redirect, isStatic, methodNumber, null, null);
    }

    public static Object accessDispatch(Object[] params, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                        String methodNumber, Class[] paramsTypes, Class returnType) {
        return redirect == null ? null : redirect.accessDispatch(methodNumber, params);
    }
}
