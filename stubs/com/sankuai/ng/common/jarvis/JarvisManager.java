/*
 * 替身（stand-in for the Jarvis monitoring SDK）：Jarvis 的入口：启动时（JarvisInitTask）设入上报出口的提供者；这里没有监控后台，不做事。
 */
package com.sankuai.ng.common.jarvis;

public final class JarvisManager {

    private JarvisManager() {
    }

    public static void setReporterProvider(JarvisReporterProvider provider) {
    }
}
