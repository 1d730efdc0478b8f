/*
 * 懒加载单例：第一次 get 时调用 createInstance 创建，之后一直返回同一个实例
 */
package com.sankuai.erp.standard.singleton;

public abstract class Singleton2<T> {
    /**
     * Volatile, so a thread that sees a non-null instance outside the lock also sees it fully
     * built.
     */
    private volatile T instance;

    protected abstract T createInstance();

    public final T get() {
        // Read once into a local, so the fast path costs a single volatile read.
        T result = instance;
        if (result == null) {
            synchronized (this) {
                // Read again under the lock, because another thread may have created the instance
                // while this one waited.
                result = instance;
                if (result == null) {
                    // If createInstance throws, instance stays null and the next get tries again.
                    result = createInstance();
                    instance = result;
                }
            }
        }
        return result;
    }
}
