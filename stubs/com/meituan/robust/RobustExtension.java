package com.meituan.robust;

/**
 * 热修复 SDK 扩展接口的替身（stand-in）：注册后可观察每次经过 PatchProxy 的调用。
 */
public interface RobustExtension {

    String describeSelfFunction();

    void notifyListner(String msg);

    boolean isSupport(RobustArguments arguments);

    Object accessDispatch(RobustArguments arguments);
}
