/*
 * 替身（stand-in for the Jarvis monitoring SDK）：向 Jarvis 提供上报出口。
 */
package com.sankuai.ng.common.jarvis;

public interface JarvisReporterProvider {
    JarvisReporter getReporter();
}
