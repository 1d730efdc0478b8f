/*
 * Routes profiled calls through one pluggable, process-wide ProfileProcess, or runs them directly
 * when none is set. setProfileProcess replaces the handler in a static field under the class lock
 * and closes the previous one. needProfile and profile read the field once into a local, so each
 * call uses a single handler. Any Throwable from the handler or the call is rethrown unchanged,
 * checked ones included.
 */
package com.sankuai.sjst.local.server.utils;

/**
 * 方法性能监控
 */
public class ProfileUtil {

    private static volatile ProfileProcess profileProcess;

    /**
     * 设置性能监控处理接口 旧的处理接口会被关闭
     * 
     * @param profileProcess
     */
    public static synchronized void setProfileProcess(ProfileProcess profileProcess) {
        // Setting the same instance again does nothing and does not close it; passing null closes
        // the current handler and turns profiling off.
        if (ProfileUtil.profileProcess != profileProcess) {
            if (ProfileUtil.profileProcess != null) {
                ProfileUtil.profileProcess.close();
            }
            ProfileUtil.profileProcess = profileProcess;
        }
    }

    /**
     * 根据接口路径判断是否需要性能监控 避免不必要的AOP调用
     * 
     * @param path
     * @param startOrFinish
     * @return
     */
    public static boolean needProfile(String path, boolean startOrFinish) {
        // With no handler set, nothing is profiled and this returns false.
        ProfileProcess tmp = ProfileUtil.profileProcess;
        return ((tmp != null) && (tmp.needProfile(path, startOrFinish)));
    }

    /**
     * 性能监控处理 未设置处理接口时直接执行.
     *
     * @param joinPoint AOP的节点
     * @param path 路径
     * @param requestNo
     * @param startOrReqOrFinish
     * @param requestOrFinish
     * @return
     */
    public static <T> T profile(JoinPoint<T> joinPoint, String path, int requestNo, boolean startOrReqOrFinish,
                                boolean requestOrFinish) {
        try {
            ProfileProcess tmp = ProfileUtil.profileProcess;
            if (tmp != null) {
                return tmp.profile(joinPoint, path, requestNo, startOrReqOrFinish, requestOrFinish);
            }
            // With no handler, the join point simply proceeds.
            return joinPoint.proceed();
        } catch (Throwable throwable) {
            // The throw keyword only satisfies the compiler; toRuntimeException throws the
            // original throwable itself and never returns.
            throw toRuntimeException(throwable);
        }
    }

    /**
     * 原样抛出异常 (包括受检异常) 不做包装, 不会正常返回
     *
     * @param throwable
     * @return
     */
    public static RuntimeException toRuntimeException(Throwable throwable) {
        throw ProfileUtil.<RuntimeException>sneakyThrow(throwable);
    }

    /**
     * E is inferred as RuntimeException at the call site, so no throws clause is needed; the cast
     * is erased at run time, so the original checked or unchecked throwable is thrown as is.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }

    /** 性能监控的接口 */
    public static interface ProfileProcess {

        /** 判断是否需要性能监控 */
        boolean needProfile(String path, boolean startOrFinish);

        /**
         * 性能监控处理接口.
         *
         * @param joinPoint AOP的节点
         * @param path 路径
         * @param requestNo
         * @param startOrReqOrFinish
         * @param requestOrFinish
         * @return
         * @throws Throwable
         */
        <T> T profile(JoinPoint<T> joinPoint, String path, int requestNo, boolean startOrReqOrFinish,
                      boolean requestOrFinish) throws Throwable;

        /** 处理接口被替换时关闭 */
        void close();
    }

}
