/*
 * 向 Jarvis 提供上报出口。
 */
package com.sankuai.ng.common.jarvis;

public interface JarvisReporterProvider {
    JarvisReporter getReporter();
}
