/*
 * 替身（stand-in for the Jarvis monitoring SDK）：Jarvis 的入口：启动时（JarvisInitTask）设入上报出口的提供者。
 */
package com.sankuai.ng.common.jarvis;

public final class JarvisManager {

    private static volatile JarvisReporterProvider reporterProvider;

    private JarvisManager() {
    }

    public static void setReporterProvider(JarvisReporterProvider provider) {
        reporterProvider = provider;
    }
}
