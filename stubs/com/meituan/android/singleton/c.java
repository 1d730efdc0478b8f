/*
 * 替身（stand-in）：美团单例库的懒加载单例持有者（库里的混淆名 c）。b()：由子类创建实例；
 * c()：第一次调用时创建，之后一直返回同一个实例。
 */
package com.meituan.android.singleton;

public abstract class c<T> {
    private volatile T instance;

    public abstract T b();

    public final T c() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = b();
                    instance = result;
                }
            }
        }
        return result;
    }
}
