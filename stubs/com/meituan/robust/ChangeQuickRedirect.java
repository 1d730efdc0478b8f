package com.meituan.robust;

/**
 * 热修复补丁入口的替身（stand-in for the hot-patch SDK's redirect interface).
 * 补丁类实现它；本工程不加载补丁，故各类的 patchRedirect 字段保持为 null。
 */
public interface ChangeQuickRedirect {

    boolean isSupport(String methodName, Object[] params);

    Object accessDispatch(String methodName, Object[] params);
}
